/*
 * Starts programs in a fresh JVM that uses the test's own Java installation and class path, and
 * checks the text they print along with their exit status. A few programs that return normally are
 * run in this JVM through MainOutput instead.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The programs that end with System.exit run in a child JVM.
 */
public class ProgramsTest {

    private static String run(String... classAndArgs) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        cmd.addAll(Arrays.asList(classAndArgs));
        // Standard error is merged into the captured output, so anything a program prints there
        // also takes part in the comparison.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The child must end within 60 seconds and exit with status 0, or the assertion fails
        // before its output is read.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, p.exitValue());
        return new String(p.getInputStream().readAllBytes()).replace(System.lineSeparator(), "\n");
    }

    @Test
    public void escapeCharInserterQuotesTheDomainName() throws Exception {
        // The value after -domainName is wrapped in backslash-escaped quotes because it contains a
        // space; the other arguments are copied as they are, each followed by a space.
        assertEquals("set ARGS=-domainName \\\"my dom\\\" -x y \n",
                run("com.velvalin.core.util.EscapeCharInserter", "-domainName", "my dom", "-x", "y"));
    }

    @Test
    public void timeStampEnvVarSetterWritesStdoutOrFile() throws Exception {
        assertTrue(run("com.velvalin.core.util.TimeStampEnvVarSetter")
                .matches("set TIME_STAMP=\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d\n"));
        File f = File.createTempFile("stamp", ".bat");
        // With -filename the set line goes to that file, so nothing at all is printed.
        assertEquals("", run("com.velvalin.core.util.TimeStampEnvVarSetter", "-filename", f.getPath()));
        assertTrue(new String(Files.readAllBytes(f.toPath())).startsWith("set TIME_STAMP="));
        f.delete();
    }

    @Test
    public void memoizedBeanInfoMainListsProperties() throws Exception {
        // The first argument names the bean class and the second the locale; each property line
        // shows the name and then the display name, with the properties in alphabetical order.
        assertEquals("locale: fr\nclass - class\nlocation - location\nx - x\ny - y\n",
                MainOutput.of(() -> MemoizedBeanInfo.main(new String[] {"java.awt.Point", "fr"})));
    }
}
