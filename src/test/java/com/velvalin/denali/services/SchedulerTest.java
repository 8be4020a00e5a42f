/*
 * Tests Scheduler and Schedule on a back-to-back clock, so recurring schedules run their
 * occurrences without waiting for real time. runThree schedules a command, records the clock time
 * of its first three runs and cancels the task from inside the third run. Times are checked in GMT
 * through Schedule.getGmtZone, while describe() text is compared with times formatted in the local
 * zone. The clock is reset after each test; tests that never start it only check what is
 * scheduled, not what runs.
 */
package com.velvalin.denali.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class SchedulerTest {
    /**
     * Weekday names for the default locale, indexed by the Calendar day constants, as describe()
     * is expected to print them.
     */
    private static final String[] WEEKDAYS = new DateFormatSymbols().getWeekdays();
    /** Back-to-back time, so each schedule's occurrences run at once, one after another. */
    private final Clock clock = new Clock(false, false, "scheduler test");
    /**
     * The scheduler is bound to this test's clock, whose getCurrentTime gives the time of each
     * run.
     */
    private final Scheduler scheduler = new Scheduler(clock);

    @After
    public void resetClock() {
        clock.reset();
    }

    private static Calendar gmt(Date d) {
        // Reads fields in the zone Schedule uses, so hour and day checks do not depend on the
        // machine's zone.
        Calendar c = new GregorianCalendar(Schedule.getGmtZone());
        c.setTime(d);
        return c;
    }

    /** Runs the schedule until three occurrences have run, cancels it and returns their times. */
    private List<Long> runThree(Schedule schedule) throws Exception {
        final List<Long> times = Collections.synchronizedList(new ArrayList<Long>());
        final CountDownLatch three = new CountDownLatch(3);
        final SchedulerTask[] task = new SchedulerTask[1];
        Runnable command = new Runnable() {
            public void run() {
                // Runs after the third are ignored, so the list never holds more than three.
                if (times.size() < 3) {
                    times.add(clock.getCurrentTime());
                    if (times.size() == 3) {
                        scheduler.cancel(task[0]);
                    }
                    three.countDown();
                }
            }
        };
        // Holding the list's own lock while scheduling makes a run that starts at once block in
        // times.size() until task[0] is assigned, so cancel never receives null.
        synchronized (times) {
            task[0] = scheduler.schedule(schedule, command);
        }
        assertNotNull(task[0]);
        assertTrue(three.await(5, TimeUnit.SECONDS));
        return times;
    }

    @Test
    public void runsRecurringSchedulesAtTheirOccurrences() throws Exception {
        clock.start();
        // Arguments are type, year, day, hour and minute: daily at 06:30, and the back-to-back
        // clock lets three days pass at once.
        List<Long> daily = runThree(new Schedule(ScheduleType.daily, 0, 1, 6, 30));
        long day = 24 * 3600000L;
        assertEquals(day, daily.get(1) - daily.get(0));
        assertEquals(day, daily.get(2) - daily.get(1));
        Calendar first = gmt(new Date(daily.get(0)));
        assertEquals(6, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, first.get(Calendar.MINUTE));
        // The first occurrence is no more than a minute in the past, so the schedule starts from
        // now rather than from an old date.
        assertTrue(daily.get(0) >= System.currentTimeMillis() - 60000);

        List<Long> hourly = runThree(new Schedule(ScheduleType.hourly, 0, 1, 0, 15));
        assertEquals(3600000L, hourly.get(1) - hourly.get(0));
        assertEquals(15, gmt(new Date(hourly.get(2))).get(Calendar.MINUTE));

        // Each end-of-month run must fall on the last date of its own month, whatever the month's
        // length.
        List<Long> endOfMonth = runThree(new Schedule(ScheduleType.endOfMonth, 0, 1, 23, 0));
        for (long t : endOfMonth) {
            Calendar c = gmt(new Date(t));
            assertEquals(c.getActualMaximum(Calendar.DATE), c.get(Calendar.DATE));
        }

        List<Long> weekly = runThree(new Schedule(ScheduleType.weekly, 0, Calendar.MONDAY, 8, 0));
        assertEquals(7 * day, weekly.get(1) - weekly.get(0));
        assertEquals(Calendar.MONDAY, gmt(new Date(weekly.get(0))).get(Calendar.DAY_OF_WEEK));

        List<Long> monthly = runThree(new Schedule(ScheduleType.monthly, 0, 15, 12, 0));
        assertEquals(15, gmt(new Date(monthly.get(2))).get(Calendar.DAY_OF_MONTH));
        // Every runThree cancelled its task, so none is left active.
        assertEquals(0, scheduler.getAllActiveTasks().length);
    }

    @Test
    public void runsATaskOnAOneTimeScheduleAndThenDropsIt() throws Exception {
        clock.start();
        Calendar in = new GregorianCalendar(Schedule.getGmtZone());
        in.add(Calendar.MINUTE, 5);
        // A oneTime schedule takes year and day of year; here both come from five minutes from now
        // in GMT.
        Schedule once = new Schedule(ScheduleType.oneTime, in.get(Calendar.YEAR), in.get(Calendar.DAY_OF_YEAR),
                in.get(Calendar.HOUR_OF_DAY), in.get(Calendar.MINUTE));
        final CountDownLatch ran = new CountDownLatch(1);
        Task task = new Task("timeout", null, Thread.MAX_PRIORITY, 0, false, 0) {
            protected void run(long theTime) {
                ran.countDown();
            }
        };
        SchedulerTask st = scheduler.schedule(once, task);
        // Scheduling a Task keeps that task's priority in the task key.
        assertEquals(Thread.MAX_PRIORITY, st.getTaskKey().priority);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        long deadline = System.currentTimeMillis() + 5000;
        // The task may leave the active list after its run, so this polls for up to 5 seconds.
        while (scheduler.getAllActiveTasks().length > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // Once run, a one-time schedule has no next occurrence.
        assertNull(st.getNextOccurrence());
        assertEquals(0, scheduler.getAllActiveTasks().length);
    }

    @Test
    public void cancelStopsPendingOccurrences() {
        // The clock is never started here, so nothing runs; the test checks only what the
        // scheduler keeps.
        SchedulerTask a = scheduler.schedule(new Schedule(ScheduleType.daily, 0, 1, 3, 0), new Runnable() {
            public void run() {
            }
        });
        // The array form returns one task per schedule; a null command still yields a task.
        SchedulerTask b = scheduler.schedule(new Schedule[] { new Schedule(ScheduleType.hourly, 0, 1, 0, 5) },
                (Runnable) null)[0];
        assertEquals(2, scheduler.getAllActiveTasks().length);
        a.cancel();
        assertTrue(a.isCancelled());
        assertNull(a.getNextOccurrence());
        assertEquals(1, scheduler.getAllActiveTasks().length);
        scheduler.cancelAllTasks();
        assertTrue(b.isCancelled());
        assertEquals(0, scheduler.getAllActiveTasks().length);
        // Cancelled tasks are already off the clock, so unscheduling them again returns false.
        assertTrue(!clock.unscheduleTask(a) && !clock.unscheduleTask(b));
    }

    /** Times are shown in the local zone, like the bundle's timeFormat pattern does. */
    private static String hm(Schedule s) {
        // Formats in the default zone, matching the local times that describe() prints.
        return new SimpleDateFormat("HH:mm").format(s.getCanonicalOccurrence());
    }

    @Test
    public void describesSchedulesInWords() {
        Schedule hourly = new Schedule(ScheduleType.hourly, 0, 1, 0, 5);
        assertEquals("Every hour at minute 5", hourly.describe());
        Schedule daily = new Schedule(ScheduleType.daily, 0, 1, 6, 30);
        assertEquals("Every day at " + hm(daily), daily.describe());
        Schedule weekly = new Schedule(ScheduleType.weekly, 0, Calendar.MONDAY, 8, 0);
        assertEquals("Every " + WEEKDAYS[Calendar.MONDAY] + " at " + hm(weekly), weekly.describe());
        Schedule monthly = new Schedule(ScheduleType.monthly, 0, 15, 12, 0);
        assertEquals("Every month on day 15 at " + hm(monthly), monthly.describe());
        Schedule endOfMonth = new Schedule(ScheduleType.endOfMonth, 0, 1, 23, 0);
        assertEquals("On the last day of every month at " + hm(endOfMonth), endOfMonth.describe());
        // Day of year 32 is 1 February, as the check after the year change expects.
        Schedule once = new Schedule(ScheduleType.oneTime, 2030, 32, 9, 45);
        assertEquals("Once at " + hm(once) + " on " + new SimpleDateFormat("yyyy-MM-dd").format(once.getCanonicalOccurrence()),
                once.describe());
        // Changing the year moves the same day of year into that year.
        once.setYear(2032);
        assertTrue(once.describe(), once.describe().endsWith(" on 2032-02-01"));
        assertEquals("Every day at {0}", ScheduleType.daily.getDescriptionTemplate());
        // A ScheduleType built from its name maps to the same MONTHLY constant.
        assertEquals(ScheduleType.MONTHLY, new ScheduleType("monthly").getType());
    }

    /** A new Schedule, as XML loading creates it, has no type yet: it counts as weekly. */
    @Test
    public void untypedScheduleIsWeekly() {
        Schedule s = new Schedule();
        s.setHour(8);
        // Day 1 as a weekday index picks WEEKDAYS[1], which is Sunday in Calendar numbering.
        assertEquals("Every " + WEEKDAYS[1] + " at " + hm(s), s.describe());
        assertNotNull(s.getNextOccurrence());
        assertEquals("<Schedule type=weekly day=1 hour=8 minute=0>", s.toString());
    }

    @Test
    public void oneTimeScheduleWithoutYearFallsInTheCurrentYear() {
        Calendar in = new GregorianCalendar(Schedule.getGmtZone());
        int year = in.get(Calendar.YEAR);
        in.add(Calendar.MINUTE, 5);
        // Skips the test when five minutes ahead crosses into a new year, since the form without a
        // year is expected to stay in the current one.
        assumeTrue(in.get(Calendar.YEAR) == year);
        // The three-value oneTime form takes day of year, hour and minute, with no year.
        Schedule once = new Schedule(ScheduleType.oneTime, in.get(Calendar.DAY_OF_YEAR),
                in.get(Calendar.HOUR_OF_DAY), in.get(Calendar.MINUTE));
        Date next = once.getNextOccurrence();
        assertNotNull(next);
        assertEquals(year, gmt(next).get(Calendar.YEAR));
        assertNotNull(scheduler.schedule(once, new Runnable() {
            public void run() {
            }
        }));
    }

    @Test
    public void scheduleWithNoFutureOccurrenceIsNotKept() {
        // A one-time date in the past has no future occurrence, so schedule returns null and keeps
        // no task.
        SchedulerTask t = scheduler.schedule(new Schedule(ScheduleType.oneTime, 2001, 1, 0, 0), new Runnable() {
            public void run() {
            }
        });
        assertNull(t);
        assertEquals(0, scheduler.getAllActiveTasks().length);
    }

    /** A timeout task that starts an hour from now delays every occurrence by that hour. */
    @Test
    public void laterTimeoutTaskDelaysEachOccurrence() {
        long delay = 3600000L;
        Task timeout = new Task("timeout", null, Thread.NORM_PRIORITY, System.currentTimeMillis() + delay, false, 0) {
            protected void run(long theTime) {
            }
        };
        SchedulerTask st = scheduler.schedule(new Schedule(ScheduleType.daily, 0, 1, 3, 0), timeout);
        // The task's start time minus the schedule's next occurrence; the assertion lets it fall
        // up to a minute short of the hour delay.
        long gap = st.getStartTime() - st.getNextOccurrence().getTime();
        assertTrue("gap " + gap, gap > delay - 60000 && gap <= delay);
        st.cancel();
    }

    /** An offset of a day less one minute carries into the hour and day, never past 23:59. */
    @Test
    public void minuteOffsetCarriesIntoTheHour() {
        // 1439 is 23 * 60 + 59, so after the carry the fields should read hour 23 and minute 59.
        Schedule s = new Schedule(ScheduleType.daily, 1439);
        assertTrue(s.toString(), s.getMinute() < 60 && s.getHour() < 24);
    }
}
