/*
 * Runs DeviceMIB's main with no arguments and checks its three printed lookups.
 */
package com.velvalin.snmp.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DeviceMIBTest {
    @Test
    public void mainGetsAndGetsNext() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            DeviceMIB.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Lines are checked by suffix only; the text before each -> is not fixed by the test.
        String[] lines = buf.toString().split("\n");
        assertEquals(3, lines.length);
        assertTrue(lines[0], lines[0].endsWith(" -> <Binding .1.2.3: <BERInteger 33>>"));
        assertTrue(lines[1], lines[1].endsWith(" -> <Binding .1.2.4: <BERInteger 44>>"));
        // The third lookup finds nothing and prints null.
        assertTrue(lines[2], lines[2].endsWith(" -> null"));
    }
}
