/*
 * Tests the Clock scheduling service: its main demo in a child JVM, one-time and cyclic tasks in
 * real time, back-to-back runs when the first constructor flag is false, lifecycle and overtime
 * listeners, and heartbeats on a clock built with both flags true. Each test that creates a clock
 * stores it in the shared field, so the @After hook resets it even when an assertion fails. A test
 * that resets the clock itself clears the field afterwards so the hook does not reset it again.
 */
package com.velvalin.denali.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

public class ClockTest {
    private Clock clock;

    @After
    public void resetClock() {
        if (clock != null) {
            clock.reset();
        }
    }

    /** The demo never ends by itself, so it runs in its own JVM and is stopped once a run finished. */
    @Test
    public void mainRunsTheDemoTaskEachCycle() throws Exception {
        // Builds the path of the running JVM's java launcher and reuses the test class path, so
        // the child runs Clock's main with the same classes.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Clock.class.getName())
                .redirectErrorStream(true).start();
        final StringBuffer out = new StringBuffer();
        try {
            final BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // A separate thread drains the output, so the child cannot stall on a full pipe while
            // this thread polls for the run line.
            Thread reader = new Thread() {
                public void run() {
                    try {
                        for (String line; (line = r.readLine()) != null;) {
                            out.append(line).append('\n');
                        }
                    } catch (Exception e) {
                    }
                }
            };
            // Daemon, so it cannot keep the test JVM alive if the stream never closes.
            reader.setDaemon(true);
            reader.start();
            long deadline = System.currentTimeMillis() + 15000;
            // Waits up to 15 seconds for "ran in"; if the deadline passes first, the text
            // assertions below fail and show what was read.
            while (out.indexOf("ran in") < 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }
            // The child still being alive shows main keeps going after its first run.
            assertTrue(p.isAlive());
        } finally {
            // Destroying the child in finally stops the never-ending demo even after a failed
            // assertion; the bounded waitFor keeps a stuck child from hanging the test.
            p.destroy();
            p.waitFor(10, TimeUnit.SECONDS);
        }
        String text = out.toString();
        assertTrue(text, text.startsWith("cycle time is 5000\nsleep time is 2000\nrunning @ "));
        assertTrue(text, text.contains("finished @ "));
        assertTrue(text, text.contains("ran in 2 seconds\n"));
    }

    @Test
    public void runsOneTimeAndCyclicTasksInRealTime() throws Exception {
        clock = new Clock(true);
        clock.start();
        CountDownLatch once = new CountDownLatch(1);
        CountDownLatch cycles = new CountDownLatch(3);
        // The delays of 20 are short next to the 5-second waits, so both latches should reach zero
        // well before those waits give up.
        clock.scheduleOneTimeTask("once", once::countDown, 20);
        Task cyclic = clock.scheduleCyclicTask("cyclic", cycles::countDown, 20);
        assertTrue(once.await(5, TimeUnit.SECONDS));
        assertTrue(cycles.await(5, TimeUnit.SECONDS));
        cyclic.cancel();
    }

    /** Back-to-back time jumps to each start, so an hourly task runs many times at once. */
    @Test
    public void runsTasksBackToBackWhenNotRealTime() throws Exception {
        clock = new Clock(false, false, "sim");
        clock.start();
        final AtomicInteger runs = new AtomicInteger();
        final List<Long> times = Collections.synchronizedList(new ArrayList<Long>());
        final CountDownLatch done = new CountDownLatch(1);
        // Starts an hour ahead; a back-to-back clock reaches it without waiting, so five hourly
        // runs end well inside five seconds.
        long start = System.currentTimeMillis() + 3600000L;
        clock.scheduleTask(new Task("hourly", null, Thread.NORM_PRIORITY, start, true, 3600000L) {
            protected void run(long theTime) {
                times.add(theTime);
                // Cancelling inside the fifth run stops a sixth, so times holds exactly start,
                // start + 1 h, through start + 4 h.
                if (runs.incrementAndGet() == 5) {
                    cancel();
                    done.countDown();
                }
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(5, times.size());
        for (int i = 0; i < 5; i++) {
            // Each theTime is the scheduled start, i hours after the first; e.g. the third run is
            // start + 2 * 3600000 = start + 7200000.
            assertEquals(start + i * 3600000L, times.get(i).longValue());
        }
    }

    @Test
    public void pauseResumeResetAndOvertimeReachListeners() throws Exception {
        // Listeners are added before start so that the started event is recorded.
        clock = new Clock(true, false, "listened");
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        clock.addClockListener(new ClockListener() {
            public void clockStarted(ClockEvent evt) { events.add("started"); }
            public void clockPaused(ClockEvent evt) { events.add("paused"); }
            public void clockResumed(ClockEvent evt) { events.add("resumed"); }
            public void clockReset(ClockEvent evt) { events.add("reset"); }
        });
        final CountDownLatch overtime = new CountDownLatch(1);
        final String[] overtimeEvent = new String[1];
        clock.addOvertimeTaskListener(new OvertimeTaskListener() {
            public void taskTookTooLong(OvertimeTaskEvent evt) {
                overtimeEvent[0] = evt.toString();
                overtime.countDown();
            }
        });
        clock.start();
        // Pausing before scheduling lets the test show that nothing runs while the clock is
        // paused.
        clock.pause();
        final CountDownLatch ran = new CountDownLatch(1);
        // The last argument reappears as expectedTime=10 in the overtime event; the 60 slept in
        // run exceeds it, so resuming must report overtime.
        Task slow = new Task("slow", null, Thread.NORM_PRIORITY, System.currentTimeMillis(), false, -1, 10) {
            protected void run(long theTime) {
                try {
                    Thread.sleep(60);
                } catch (InterruptedException e) {
                }
                ran.countDown();
            }
        };
        clock.scheduleTask(slow);
        assertFalse("a paused clock runs nothing", ran.await(200, TimeUnit.MILLISECONDS));
        clock.resume();
        assertTrue(overtime.await(5, TimeUnit.SECONDS));
        Matcher m = Pattern.compile("runningTime=(\\d+) expectedTime=10>").matcher(overtimeEvent[0]);
        // The reported runningTime must be at least the 60 spent sleeping.
        assertTrue(overtimeEvent[0], m.find() && Long.parseLong(m.group(1)) >= 60);
        clock.reset();
        assertFalse(clock.isRunning());
        // One event per lifecycle call, in the order of the calls.
        assertEquals(List.of("started", "paused", "resumed", "reset"), events);
        // Cleared so the @After hook does not reset the clock a second time.
        clock = null;
    }

    /** On a pooled clock each heartbeat slot fires once, not again until the queued run advanced it. */
    @Test
    public void heartbeatOnAPooledClockRunsOncePerCycle() throws Exception {
        clock = new Clock(true, true, "pooled");
        clock.start();
        final AtomicInteger beats = new AtomicInteger();
        // Heartbeat runs are counted through the Clock log, by messages that start with the
        // clock's name followed by HeartbeatTask.
        java.util.logging.Handler counter = new java.util.logging.Handler() {
            public void publish(java.util.logging.LogRecord r) {
                if (r.getMessage().startsWith("pooled:HeartbeatTask")) {
                    beats.incrementAndGet();
                }
            }
            public void flush() {}
            public void close() {}
        };
        java.util.logging.Logger log = com.velvalin.core.logging.CoreLogger.getLog(Clock.class);
        log.addHandler(counter);
        try {
            // With a period of 60000 and a sleep of 500, a count above one would mean the slot
            // fired again before its run advanced it.
            clock.addHeartbeatTask("beat", 60000);
            Thread.sleep(500);
        } finally {
            log.removeHandler(counter);
        }
        assertEquals(1, beats.get());
    }
}
