/*
 * Runs Archive's update, load and fullDump commands against a live agent, each through main with
 * System.out captured into a string. Each test gets its own temporary folder.
 */
package com.velvalin.snmp.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Archive's commands against the snmpd that .ci/run starts on 127.0.0.1:161 with the read
 * community "public".
 */
public class ArchiveTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * System.out is restored in finally so a failing main does not swallow later output.
     */
    static String run(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            Archive.main(args);
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void updateThenLoadAndFullDump() throws Exception {
        String dir = tmp.getRoot().getPath();
        // The arguments are the archive directory, the command, the community and the agent
        // address.
        String update = run(dir, "update", "public", "127.0.0.1");
        assertTrue(update, update.contains("mib had addresses = [/127.0.0.1"));
        // The archive file name is the address with dots replaced by underscores.
        assertTrue(new File(dir, "127_0_0_1.arc").isFile());

        // loopback is never mapped; the agent's other interfaces are
        String load = run(dir, "load");
        assertTrue(load, load.startsWith("deviceMIBs {/"));
        assertFalse(load, load.contains("/127.0.0.1="));

        String dump = run(dir, "fullDump");
        assertTrue(dump.contains("\nwalk for device at addresses [/127.0.0.1"));
        // The dump holds sysDescr.0 and the ipAdEntAddr entry for 127.0.0.1.
        assertTrue(dump.contains("\nbinding <Binding .1.3.6.1.2.1.1.1.0: <BEROctetString"));
        assertTrue(dump.contains("\nbinding <Binding .1.3.6.1.2.1.4.20.1.1.127.0.0.1: "));
    }

    /** snmpd does not answer a wrong community: the walk ends in QueryTimeoutException */
    @Test
    public void updateWithWrongCommunityTimesOutAndStoresNothing() throws Exception {
        String dir = tmp.getRoot().getPath();
        PrintStream err = System.err;
        ByteArrayOutputStream errBuf = new ByteArrayOutputStream();
        // Error output is captured too, because the timeout is reported there.
        System.setErr(new PrintStream(errBuf, true));
        String update;
        try {
            update = run(dir, "update", "wrong", "127.0.0.1");
        } finally {
            System.setErr(err);
        }
        assertTrue(update, update.contains("failed to walk device at /127.0.0.1 with wrong"));
        assertTrue(errBuf.toString(), errBuf.toString().startsWith("com.velvalin.snmp.QueryTimeoutException: No response from /127.0.0.1:161"));
        // The failed walk leaves the folder empty, so no archive file is written.
        assertEquals(0, tmp.getRoot().list().length);
    }
}
