/*
 * Tests the logging classes. It covers CoreLogger lookup by class or name, level inheritance from
 * a parent, the layouts of the formatters, the rotating LogFileStream, and LogWriter without a
 * logger. Loggers outlive a test, so any handler added to one is removed in finally.
 */
package com.velvalin.core.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.junit.Test;

public class LoggingTest {

    @Test
    public void loggerLogsThroughHandlerWithCallerAndDetailFormat() {
        CoreLogger log = CoreLogger.getLog(LoggingTest.class);
        // Lookup by class and by the same name return one instance.
        assertSame(log, CoreLogger.getLog("com.velvalin.core.logging.LoggingTest"));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        StreamHandler h = new StreamHandler(buf, new DefaultFormatter());
        log.addHandler(h);
        try {
            // The assertion below requires this debug message to be filtered out at the logger's
            // level.
            log.debug("hidden");
            log.warning("careful", new IllegalStateException("boom"));
            // StreamHandler buffers its output, so it is flushed before the buffer is read.
            h.flush();
        } finally {
            log.removeHandler(h);
        }
        String s = buf.toString();
        assertFalse(s.contains("hidden"));
        // Layout: level, timestamp to milliseconds, caller's simple class and method, then the
        // message. The exception's stack trace follows on the next line.
        assertTrue(s, s.matches("(?s)\\[WARNING \\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} "
                + "LoggingTest\\.loggerLogsThroughHandlerWithCallerAndDetailFormat\\] careful\\R"
                + "java\\.lang\\.IllegalStateException: boom.*"));
    }

    @Test
    public void childFollowsLaterLevelChangesOfItsParent() {
        CoreLogger parent = CoreLogger.getLog("com.velvalin.test.levels");
        parent.setLevel(Level.FINE);
        CoreLogger child = CoreLogger.getLog("com.velvalin.test.levels.Child");
        // The child has no level of its own (null), so it takes its flags from the parent set just
        // before.
        assertTrue(child.debug);
        assertNull(child.getLevel());
        // A later change on the parent must reach the child's cached flags: INFO clears debug, and
        // FINER sets debug2.
        parent.setLevel(Level.INFO);
        assertFalse(child.debug);
        assertFalse(child.isLoggable(Level.FINE));
        parent.setLevel(Level.FINER);
        assertTrue(child.debug2);
    }

    @Test
    public void verboseFormatAddsSequenceThreadAndLogger() {
        LogRecord r = new LogRecord(Level.INFO, "m {0}");
        r.setParameters(new Object[] {"x"});
        r.setLoggerName("a.b");
        r.setSourceClassName("a.b.C");
        r.setSourceMethodName("run");
        String s = new VerboseFormatter().format(r);
        // Compared with the plain layout, this adds the sequence number, the thread id and the
        // logger name. The {0} parameter is replaced by x.
        assertTrue(s, s.matches("\\[INFO .* #" + r.getSequenceNumber() + " thread=\\d+ a\\.b C\\.run\\] m x\\R"));
    }

    @Test
    public void logFileRotatesKeepsCountAndRepeatsPreamble() throws Exception {
        // All-null arguments give null instead of a stream.
        assertNull(LogFileStream.getNewInstance(null, null, null, null, true));
        File dir = Files.createTempDirectory("logs").toFile();
        // With these arguments, five 11-byte writes rotate through files and leave exactly two.
        // The first file is gone, and every file that remains begins with the preamble.
        LogFileStream s = LogFileStream.getNewInstance(new File(dir, "app-").getPath(), "yyyy", "20", "2", true);
        s.setPreamble("P\n".getBytes(), false);
        String first = s.getOutputFileName();
        for (int i = 0; i < 5; i++) {
            s.write("0123456789\n".getBytes());
        }
        s.close();
        File[] files = dir.listFiles();
        assertEquals(2, files.length);
        assertFalse(new File(first).exists());
        for (File f : files) {
            assertTrue(new String(Files.readAllBytes(f.toPath())).startsWith("P\n0123456789\n"));
        }
        // Names are the prefix, four digits from the yyyy pattern, a dash and one sequence digit,
        // then .log.
        assertTrue(new File(s.getOutputFileName()).getName().matches("app-\\d{4}-\\d\\.log"));
    }

    @Test
    public void writerWithoutLoggerLogsThroughGlobalLogger() {
        // A null logger falls back to the global logger; the test passes if nothing throws.
        LogWriter.createPrintWriter(null, LoggingTest.class).println("no logger");
    }

    @Test
    public void simpleAndNoTagFormatRecordsWithoutSourceClass() {
        LogRecord r = new LogRecord(Level.INFO, "m");
        // With no source class, NoTagFormatter writes only the message, while SimpleFormatter
        // still puts a tag before it.
        r.setSourceClassName(null);
        assertEquals("m" + System.lineSeparator(), new NoTagFormatter().format(r));
        assertTrue(new SimpleFormatter().format(r).endsWith("] m" + System.lineSeparator()));
    }
}
