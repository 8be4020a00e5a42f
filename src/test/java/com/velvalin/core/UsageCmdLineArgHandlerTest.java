/*
 * Tests the usage-checking handler in three ways. Its main reads environment definitions from
 * standard input. A switch missing from the command line is filled from the process environment.
 * An unknown switch is reported through checkUsage and printUsage. System streams are swapped and
 * restored in finally so that other tests are unaffected.
 */
package com.velvalin.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UsageCmdLineArgHandlerTest {

    /**
     * Only -path has a seventh argument, "PATH", and the test below shows -path falling back to
     * that environment variable.
     */
    private static final CmdLineSwitch[] USAGE = {
        new CmdLineSwitch("-path", true, true, CmdLineSwitch.STRING_TYPE, "search path", "dirs", "PATH"),
        new CmdLineSwitch("-name", true, false, CmdLineSwitch.STRING_TYPE, "a name", "name"),
    };

    @Test
    public void mainReadsEnvironmentDefinitionsFromStdin() {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // The input is a '*' comment, a plain definition, a quoted value continued on the next
        // line after a trailing comma, and an unquoted value continued the same way. The expected
        // output drops the quotes and joins the continuations: B is "x yz" and C is "p,q". All 6
        // input lines are counted.
        System.setIn(new ByteArrayInputStream("* comment\nA=1\nB=\"x y\",\n\"z\"\nC=p,\nq\n".getBytes()));
        System.setOut(new PrintStream(buf, true));
        try {
            // With no arguments, main reads the definitions from standard input.
            UsageCmdLineArgHandler.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Line separators are normalized so the comparison holds on any platform.
        assertEquals("EnvironmentReader: reading\nEnvironmentReader: A=1\nEnvironmentReader: B=x yz\n"
                + "EnvironmentReader: C=p,q\nEnvironmentReader: 6 lines read\n",
                buf.toString().replace(System.lineSeparator(), "\n"));
    }

    @Test
    public void missingSwitchComesFromEnvironment() throws UsageException {
        // The fallback check below means something only when PATH is set in the test environment.
        assertNotNull(System.getenv("PATH"));
        UsageCmdLineArgHandler h = new UsageCmdLineArgHandler(new String[] {"-name", "n"}, USAGE);
        // checkUsage passes even though -path is absent, because the environment supplies it.
        h.checkUsage();
        assertEquals(System.getenv("PATH"), h.getOptionValue("-path"));

        // the command line wins over the environment
        h = new UsageCmdLineArgHandler(new String[] {"-path", "/x"}, USAGE);
        // checkUsage is not called here; the command-line value is returned directly.
        assertEquals("/x", h.getOptionValue("-path"));
    }

    @Test
    public void unknownSwitchFailsUsageCheck() {
        UsageCmdLineArgHandler h = new UsageCmdLineArgHandler(new String[] {"-bogus"}, USAGE);
        try {
            h.checkUsage();
            fail();
        } catch (UsageException e) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            h.printUsage(new PrintStream(buf, true));
            // The unknown switch is named in the printed usage report, not only in the exception.
            assertTrue(buf.toString(), buf.toString().contains("problem with the -bogus switch, unknown switch"));
        }
    }
}
