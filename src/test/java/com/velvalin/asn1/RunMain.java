/*
 * Test helper shared by the other test classes. run starts the given class in a fresh java process
 * that uses the current runtime and class path, waits for it with a time limit, and returns its
 * exit code and captured text. useLoopbackRmi sets up RMI for the current VM. resource maps a
 * resource name under this package to a File.
 */
package com.velvalin.asn1;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URISyntaxException;
import java.rmi.server.RMISocketFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a program's main in its own VM, as its users start it, for mains that end by
 * System.exit. The wait is bounded.
 */
public class RunMain {
    public final int exitCode;
    public final String out;
    public final String err;

    private RunMain(int exitCode, String out, String err) {
        this.exitCode = exitCode;
        this.out = out;
        this.err = err;
    }

    public static RunMain run(Class<?> main, String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<String>();
        // Uses the java launcher of the running VM, so the child runs on the same runtime.
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        // The child's RMI stubs also name loopback.
        command.add("-Djava.rmi.server.hostname=127.0.0.1");
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add(main.getName());
        command.addAll(Arrays.asList(args));
        // Output goes to temp files rather than pipes, so a child that writes a lot cannot block
        // on a full pipe while this thread waits.
        File outFile = File.createTempFile("main", ".out");
        File errFile = File.createTempFile("main", ".err");
        try {
            Process process = new ProcessBuilder(command).redirectOutput(outFile).redirectError(errFile).start();
            // On timeout the child is killed and the AssertionError fails the calling test. The
            // finally block still deletes both files.
            if (!process.waitFor(60, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new AssertionError(main.getName() + " did not end within 60 seconds");
            }
            // The files are read only after the process has exited, so they hold its complete
            // output.
            return new RunMain(process.exitValue(), read(outFile), read(errFile));
        } finally {
            outFile.delete();
            errFile.delete();
        }
    }

    private static String read(File file) throws IOException {
        // Decoded as UTF-8, whatever the child's default charset.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Makes the RMI servers that this VM exports from now on listen on loopback only and name
     * 127.0.0.1 in their stubs. Called before a test exports a remote object.
     */
    public static synchronized void useLoopbackRmi() throws IOException {
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // setSocketFactory throws if a factory is already set for the VM, hence the null check and
        // synchronized. A later call, for example from another test class, keeps the first factory
        // and only sets the hostname again.
        if (RMISocketFactory.getSocketFactory() == null) {
            RMISocketFactory.setSocketFactory(new RMISocketFactory() {
                public Socket createSocket(String host, int port) throws IOException {
                    return new Socket(host, port);
                }

                public ServerSocket createServerSocket(int port) throws IOException {
                    // Backlog of 50, bound to the loopback address only.
                    return new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
                }
            });
        }
    }

    /** The folder or file of a test resource of this package. */
    public static File resource(String name) {
        try {
            // getResource returns null for a missing name, which makes this throw
            // NullPointerException. new File(URI) works only for file: URLs, so the resource must
            // live in a folder rather than a jar.
            return new File(RunMain.class.getResource(name).toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
