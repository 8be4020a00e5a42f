/*
 * Builds a three-namespace network with ip commands before each test and deletes the namespaces
 * after it. The test runs the trace route from the client namespace in a child JVM and matches the
 * lines that child prints. The parent JVM stays in its own namespace, so main is rerun under ip
 * netns exec to send from the client side. Setup order matters: first the namespaces, then the
 * veth pairs that join them, then the addresses, then the default routes through the router, and
 * last forwarding on the router.
 */
package com.velvalin.icmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Trace routes through a router, over IPv4 and IPv6. The test makes three network namespaces of
 * its own (client, router, host; needs root): the client half runs in a second JVM started in
 * the client namespace, through main below.
 */
public class TraceRouteThroughRouterTest
{
    /**
     * The process id makes the namespace names unique, so separate test JVMs on one host do not
     * collide.
     */
    private final String suffix = Long.toString(ProcessHandle.current().pid());
    private final String client = "icmpc" + suffix, router = "icmpr" + suffix, host = "icmph" + suffix;
    
    /** Runs a command and returns its output; fails the test on a non-zero exit. */
    private static String run(String... command) throws Exception
    {
        final Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        final boolean ended = p.waitFor(60, TimeUnit.SECONDS);
        final String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!ended)
            p.destroyForcibly();
        // On timeout the process is killed first. The assertion message then carries the command
        // and its output, so a failed setup step names itself.
        assertTrue(Arrays.toString(command) + ": " + out, ended && p.exitValue() == 0);
        return out;
    }
    
    @Before
    public void makeNetwork() throws Exception
    {
        run("ip", "netns", "add", client);
        run("ip", "netns", "add", router);
        run("ip", "netns", "add", host);
        run("ip", "link", "add", "c0", "netns", client, "type", "veth", "peer", "name", "r0", "netns", router);
        run("ip", "link", "add", "h0", "netns", host, "type", "veth", "peer", "name", "r1", "netns", router);
        final String[][] addresses = {
            {client, "c0", "198.51.100.2/24", "fd91::2/64"}, {router, "r0", "198.51.100.1/24", "fd91::1/64"},
            {router, "r1", "203.0.113.1/24", "fd92::1/64"}, {host, "h0", "203.0.113.2/24", "fd92::2/64"}};
        for (String[] a : addresses) {
            run("ip", "-n", a[0], "addr", "add", a[2], "dev", a[1]);
            // nodad skips duplicate address detection, so the IPv6 addresses can be used at once
            // instead of staying tentative.
            run("ip", "-n", a[0], "addr", "add", a[3], "dev", a[1], "nodad");
            run("ip", "-n", a[0], "link", "set", a[1], "up");
        }
        run("ip", "-n", client, "route", "add", "default", "via", "198.51.100.1");
        run("ip", "-n", client, "-6", "route", "add", "default", "via", "fd91::1");
        run("ip", "-n", host, "route", "add", "default", "via", "203.0.113.1");
        run("ip", "-n", host, "-6", "route", "add", "default", "via", "fd92::1");
        // Without forwarding, the router would not pass packets between its two links and the host
        // would never be reached.
        run("ip", "netns", "exec", router, "sysctl", "-qw", "net.ipv4.ip_forward=1",
            "net.ipv6.conf.all.forwarding=1");
    }
    
    @After
    public void removeNetwork() throws Exception
    {
        // Deletion goes around run and ignores exit codes, so a partly built network is still
        // cleaned up without failing the test a second time.
        for (String ns : new String[] {client, router, host})
            new ProcessBuilder("ip", "netns", "del", ns).start().waitFor(30, TimeUnit.SECONDS);
    }
    
    @Test
    public void traceRouteNamesTheRouterThenTheHost() throws Exception
    {
        final String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The child reuses this JVM's class path and native library path, so it loads the same
        // classes and native libraries.
        final String out = run("ip", "netns", "exec", client, java,
            "-cp", System.getProperty("java.class.path"),
            "-Djava.library.path=" + System.getProperty("java.library.path"),
            TraceRouteThroughRouterTest.class.getName(), "203.0.113.2", "fd92::2");
        // The child prints the result code as 0, then the router's near-side address as the first
        // hop and the host as the second.
        assertTrue(out, out.contains("203.0.113.2: 0 198.51.100.1 203.0.113.2\n"));
        // IPv6 hops appear uncompressed because Inet6Address.getHostAddress writes out all eight
        // groups.
        assertTrue(out, out.contains("fd92::2: 0 fd91:0:0:0:0:0:0:1 fd92:0:0:0:0:0:0:2\n"));
    }
    
    /**
     * The client half: prints "target: result hop..." for each target.
     */
    public static void main(String[] args) throws Exception
    {
        for (String target : args) {
            final TraceRouteResult result = ICMPSocket.traceRoute(target, 4);
            final List<String> hops = new ArrayList<String>();
            for (TraceRouteHop hop : result.getRoute())
                hops.add(String.valueOf(hop.getAddress() == null ? null : hop.getAddress().getHostAddress()));
            System.out.println(target + ": " + result.getResult() + " " + String.join(" ", hops));
        }
    }
}
