/*
 * Keeps a clock time and runs one-time and cyclic tasks in order of their start times. Scheduling
 * adds each task's key to a sorted set. A driver thread created by start loops over that set: it
 * waits while paused or empty, waits until the first task is due, removes it, runs it and puts it
 * back if it should run again. In real-time mode the clock follows the system time plus an offset;
 * otherwise it jumps straight to each task's start time, so tasks run back-to-back. Tasks run
 * inline on the driver thread or on execution-queue threads, and all shared state is guarded by
 * one lock.
 */
package com.velvalin.denali.services;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.ActiveQueue;
import com.velvalin.core.util.ShutdownHelper;
import com.velvalin.core.util.ThreadPool;
import com.velvalin.denali.model.EventMulticaster;
import com.velvalin.denali.services.Task.TaskKey;

import java.util.Date;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * A clock that keeps its own time and schedules one-time and cyclic
 * tasks, either in real time or by processing the tasks back-to-back.
 */
public class Clock {
    private static final CoreLogger log = CoreLogger.getLog(Clock.class);

    // transitions
    private static final int STARTED = 1;
    /**
     * notifyListeners maps each of these four codes to a listener method name; any other code
     * fires nothing.
     */
    private static final int PAUSED = 2;
    private static final int RESUMED = 3;
    private static final int RESET = 4;

    /**
     * Read once at class load; Integer.getInteger falls back to 1000 when the property is missing
     * or not an integer.
     */
    private static int DEFAULT_MAX_THREADS = Integer.getInteger("com.velvalin.denali.services.Clock.maxThreads", 1000).intValue();

    private static Clock globalClock;

    /**
     * Creates the shared clock on the first call, in real-time mode with queue threads, already
     * started. Later calls return that same instance, even after it has been reset.
     */
    public static synchronized Clock getGlobalClock() {
        if (globalClock == null) {
            globalClock = new Clock(true, true, "GlobalClock");
            globalClock.start();
        }
        return globalClock;
    }

    /**
     * Cyclic task with no command that logs the clock's time, its pending-task count and the next
     * due task each cycle, until cancelled.
     */
    private class HeartbeatTask extends Task {

        public HeartbeatTask(Object obj, long time, long cyc) {
            // The identity hash in hex tells apart objects whose toString values are equal.
            super(Clock.this.name+":HeartbeatTask for "+obj+" ("+
                  Integer.toHexString(System.identityHashCode(obj))+")",
                  null, Thread.NORM_PRIORITY, time, true, cyc);
        }

        /**
         * The flag is set before unscheduling so that shouldRunAgain turns false. Without it, a
         * run in progress would be put back by the driver after it finishes.
         */
        public synchronized void cancel() {
            cancelled = true;
            clock.unscheduleTask(this);
            super.cancel();
        }

        /**
         * Ignores clockTime and returns the grid slot after the one that just fired. Example: first
         * time 1000 with cycle 500 gives slots 1500, 2000, 2500 and so on.
         */
        protected synchronized long computeNextStartTime(long clockTime) {
            return startTime + cycleTime;
        }

        public synchronized boolean isCancelled() {
            return cancelled;
        }

        /**
         * Keeps the heartbeat cycling until cancel is called.
         */
        public synchronized boolean shouldRunAgain(long clockTime) {
            return !cancelled;
        }

        protected synchronized void run(long clockTime) {
            try {
                // The passed time is replaced by a fresh reading, since on a queue thread the run
                // may start some time after the driver handed it over.
                clockTime = getCurrentTime();
                StringBuffer msg = new StringBuffer(taskName);
                msg.append( " currentTime=");
                msg.append( clockTime);
                msg.append( " (");
                msg.append( new Date( clockTime));
                msg.append( ") timeRelativeToStart=");
                msg.append( clockTime - startTime);
                msg.append( " cycleTime=");
                msg.append( cycleTime);
                msg.append( " pendingTaskCount=");
                Task.TaskKey nextTaskKey = null;
                int nTasks;

                // Size and first key are read in one hold of the lock so that they describe the
                // same state of the set; the message itself is built outside the lock.
                synchronized (lock) {
                    nTasks = futureTasks.size();
                    if (nTasks > 0) {
                        nextTaskKey = (Task.TaskKey)futureTasks.first();
                    }
                }

                msg.append( nTasks);
                msg.append( "/");
                msg.append( expectedMaxPendingTasks);
                if (nextTaskKey != null) {
                    msg.append( " nextTask=");
                    msg.append( nextTaskKey.task);
                    msg.append( " nextTaskTime=");
                    msg.append( nextTaskKey.startTime);
                    msg.append( " (");
                    msg.append( new Date( nextTaskKey.startTime));
                    msg.append( ") nextTaskTimeRelativeToStart=");
                    // Positive when the next task is overdue; with clock 10,000 and next start
                    // 9,500 this prints 500.
                    msg.append( clockTime - nextTaskKey.startTime);
                }
                msg.append( " expectedMaxSleepTime=");
                msg.append( expectedMaxSleepTime);
                log.info( msg.toString());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Constructs an unnamed Clock that runs its tasks on the threads
     * of an execution queue.
     *
     * @param realTime boolean indicating real-time mode.
     */
    public Clock(boolean realTime) {
        this(realTime, true, null, DEFAULT_MAX_THREADS);
    }

    public Clock(boolean realTime, boolean doAutoStartThreads, String clockName) {
        this(realTime, doAutoStartThreads, clockName, DEFAULT_MAX_THREADS);
    }

    /**
     * Constructs a named Clock with configurable execution characteristics.
     *
     * @param realTime boolean true means "use System.currentTimeMillis()"
     * underneath.  Otherwise, "process the tasks back-to-back".
     * @param doAutoStartThreads boolean true means "run the tasks on the
     * threads of an execution queue"; otherwise tasks run on the driver thread.
     * @param clockName String name of the clock, used for thread names
     * @param maxConcurrentThreads int maximum number of concurrent threads
     * to start for processing tasks.
     */
    public Clock(boolean realTime, boolean doAutoStartThreads, String clockName, int maxConcurrentThreads) {
        // A null name becomes "Anonymous Clock", which also names the driver thread.
        if (clockName == null) {
            clockName = "Anonymous Clock";
        }
        this.name = clockName;
        this.isRealTime = realTime;
        this.startsNewThreads = doAutoStartThreads;

        if (doAutoStartThreads) {
            // Each task taken from the queue goes to TaskProcessor, which runs it through
            // executeTaskSynchronous on a queue thread.
            executionQueue = new ActiveQueue(new TaskProcessor(clockName),
                                             1000L * 60,
                                             null,
                                             maxConcurrentThreads
                             );
        } else {
            // In driver-thread mode executeTask never enqueues, so this queue is only a
            // placeholder.
            executionQueue = new ActiveQueue();
        }
    }

    public void setRealTime(boolean b) {
        // Setting the same mode again does nothing and wakes nobody.
        if (isRealTime != b) {
            isRealTime = b;
            if (b) {
                // reset the offset
                offset = theTime - System.currentTimeMillis();
            }

            synchronized(lock) {
                // Wakes the driver from a timed wait so that it recomputes the wait under the new
                // mode.
                lock.notify();
            }
        }
    }

    public void start() {
        synchronized (lock) {
            // reset sets driverThread back to null, so a reset clock can be started again.
            if (driverThread != null) {
                throw new IllegalStateException("Clock has already bean started!");
            }

            driverThread = new DriverThread();
            // The time is set before the thread starts so the driver's first reading matches what
            // listeners receive.
            theTime = offset + System.currentTimeMillis();
            driverThread.start();
            notifyListeners(STARTED);

            // The hook is registered under this clock as key, so reset can remove it again; at JVM
            // shutdown it resets the clock.
            ShutdownHelper.registerShutdownHook( this, new Thread("Clock ShutdownHook: "+name) {
                public void run() {
                    if (log.debug) {
                        log.debug("Resetting Clock: "+Clock.this.name);
                    }

                    Clock.this.reset();
                }
            });
        }
    }

    /**
     * Stays true while paused; only reset makes it false.
     */
    public boolean isRunning() {
        return (driverThread != null);
    }

    /**
     * Only sets the flag. The driver sees it the next time it picks a task, so a task it is
     * already waiting for does not fire, while running tasks carry on. It does nothing before
     * start or when already paused.
     */
    public void pause() {
        synchronized (lock) {
            if (driverThread != null) {
                if (!paused) {
                    paused = true;
                    notifyListeners(PAUSED);
                }
            }
        }
    }

    public void resume() {
        synchronized (lock) {
            if (driverThread != null) {
                // notifyAll wakes the driver blocked in getNextTaskKey so it can pick up tasks
                // again.
                if (paused) {
                    paused = false;
                    lock.notifyAll();
                    notifyListeners(RESUMED);
                }
            }
        }
    }

    /**
     * Stops the current driver thread by setting its own quit flag and waking it, then drops every
     * scheduled task. Tasks already queued or running are not stopped. paused is left unchanged,
     * so a clock reset while paused is still paused after the next start.
     */
    public void reset() {
        synchronized (lock) {
            ShutdownHelper.removeShutdownHook( this);

            if (driverThread != null) {
                driverThread.quit = true;
                driverThread = null;
                futureTasks.clear();
                lock.notifyAll();
                notifyListeners(RESET);
            }
        }
    }

    /**
     * Called with the lock held by start, pause, resume and reset, so listeners run while holding
     * the clock's lock. The event carries theTime.
     */
    private void notifyListeners(int transition) {
        if (clockListeners != null) {
            if (clockListeners.listenersExist()) {
                ClockEvent evt = new ClockEvent(this, theTime);

                switch (transition) {
                    case STARTED: {
                        clockListeners.fire("clockStarted", evt);
                        break;
                    }

                    case PAUSED: {
                        clockListeners.fire("clockPaused", evt);
                        break;
                    }

                    case RESUMED: {
                        clockListeners.fire("clockResumed", evt);
                        break;
                    }

                    case RESET: {
                        clockListeners.fire("clockReset", evt);
                        break;
                    }

                    default: {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Fires taskTookTooLong with the task and its running time, but only once an overtime listener
     * has been added.
     */
    void notifyOvertimeTaskListeners(Task task, long runningTime) {
        if (overtimeTaskListeners != null) {
            if (overtimeTaskListeners.listenersExist()) {
                OvertimeTaskEvent evt = new OvertimeTaskEvent(this, task, runningTime);
                overtimeTaskListeners.fire("taskTookTooLong", evt);
            }
        }
    }

    /**
     * Driver loop, run on the DriverThread. It ends when quit is set, through the QuitException
     * thrown by getNextTaskKey.
     */
    private void run(DriverThread thread) {
        TaskKey nextKey;

        try {
            while (!thread.quit) {
                synchronized (lock) {
                    nextKey = getNextTaskKey(thread);

                    // In back-to-back mode the clock jumps to the task's own start, so the check
                    // below never waits.
                    if (isRealTime) {
                        theTime = offset + System.currentTimeMillis();
                    } else {
                        theTime = nextKey.startTime;
                    }

                    // Waits for the gap, for example 250 ms when theTime is 1,000 and the start is
                    // 1,250. A notify (earlier task, mode change, reset) ends the wait early, and
                    // continue starts over because the first key may have changed.
                    if (nextKey.startTime > theTime) {
                        long waitTime = nextKey.startTime - theTime;
                        // expectedMaxSleepTime defaults to Long.MAX_VALUE, so this warning stays
                        // off until it is set.
                        if (waitTime > expectedMaxSleepTime) {
                            log.warning("unexpectedly long sleep time (" +
                                        waitTime+" ms) for "+nextKey.task);
                        }

                        try {
                            lock.wait(waitTime);
                        } catch (InterruptedException ie) {
                            // NoOp
                        }
                        continue;
                    }

                    // Removal happens in the same hold of the lock as the first() read. If it
                    // fails, the IllegalStateException is not caught by this loop.
                    if (!futureTasks.remove(nextKey)) {
                        log.severe("!!!!!!!! cannot remove key for "+
                                   nextKey.task);
                        throw new IllegalStateException("!!!!!!!!"+
                                                        " cannot remove key for "+nextKey.task);
                    }
                }

                // Runs outside the lock, so other threads and the task itself can schedule while
                // it executes.
                executeTask(nextKey.task);

                // In queue mode the task may still be running when it is put back.
                if (nextKey.task.shouldRunAgain(theTime)) {
                    rescheduleTask(nextKey.task);
                }
            }
        } catch (QuitException qe) {
        }
    }

    /**
     * Blocks while the clock is paused or has nothing scheduled, ignoring interrupts. It returns
     * the first key without removing it and throws QuitException once quit is set, even during a
     * wait. The caller already holds the lock, which is reentrant.
     */
    private TaskKey getNextTaskKey(DriverThread thread) throws QuitException {
        TaskKey key;

        synchronized (lock) {
            while (!thread.quit && (paused || futureTasks.isEmpty())) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    // NoOp
                }
            }

            if (thread.quit) {
                throw new QuitException();
            } else {
                key = (TaskKey)futureTasks.first();
            }
        }

        return key;
    }

    private void executeTask(Task task) {
        if (startsNewThreads) {
            executionQueue.enqueue(task);
        } else {
            executeTaskSynchronous(task);
        }
    }

    /**
     * Runs on the calling thread, whether driver or queue thread. Priority, and with debug logging
     * the thread name, are switched to the task's and restored in finally. A throwing task is
     * logged, so it does not end the driver loop or the queue thread.
     */
    private void executeTaskSynchronous(Task task) {
        Thread currentThread = Thread.currentThread();
        int origPriority = currentThread.getPriority();
        String origName = null;
        currentThread.setPriority(task.priority);

        if (log.debug) {
            origName = currentThread.getName();
            currentThread.setName(task.taskName);
        }

        try {
            task.currentThread = currentThread;
            task.start(theTime);
        } catch (Throwable t) {
            log.warning("", t);
        } finally {
            task.currentThread = null;
            currentThread.setPriority(origPriority);
            // origName is only saved when debug was on before the task, so this guard covers debug
            // being switched on during the run.
            if (log.debug && (origName != null)) {
                currentThread.setName(origName);
            }
        }
    }

    public void dumpClockState(boolean verbose) {
        System.out.println("Denali Clock " + this + " with " +
                           futureTasks.size() + " future tasks");
    }

    /**
     * Real time gives a fresh wall-clock reading plus the offset; otherwise it gives the time the
     * driver last set.
     */
    public long getCurrentTime() {
        return (isRealTime) ? (offset + System.currentTimeMillis()) : theTime;
    }

    public Task scheduleCyclicTask(String taskName, Runnable command, long cycleTime) {
        // The first run is one cycle from the system time, not from getCurrentTime, so the offset
        // is not applied. For example, cycle 500 at system time 10,000 starts at 10,500.
        return scheduleCyclicTask(taskName, command, System.currentTimeMillis() + cycleTime, cycleTime);
    }

    public Task scheduleCyclicTask(String taskName, Runnable command, long startTime, long cycleTime) {
        return scheduleTask(taskName, command, Thread.NORM_PRIORITY,
                            startTime, true, cycleTime);
    }

    public Task scheduleOneTimeTask(String taskName, Runnable command, long delay) {
        // Non-cyclic, with -1 as cycle time; the start is the system time plus the delay.
        return scheduleTask(taskName, command, Thread.NORM_PRIORITY,
                            System.currentTimeMillis() + delay, false, -1);
    }

    public Task scheduleTask(String taskName, Runnable command, int priority,
                             long startTime, boolean isCyclic, long cycleTime) {
        return scheduleTask(new Task(taskName, command, priority,
                                     startTime, isCyclic, cycleTime));
    }

    /**
     * Moves a task to its next start computed from theTime. The key is removed first, so the
     * driver cannot pick the old entry while startTime changes.
     */
    public Task rescheduleTask(Task task) {
        TaskKey key = task.getTaskKey();
        boolean found;

        synchronized (lock) {
            found = futureTasks.remove(key);
        }

        long oldStartTime = task.startTime;
        task.startTime = task.computeNextStartTime(theTime);
        if (found && log.debug) {
            log.debug("*** rescheduling " + task);
        }
        if (found) {
            // If the task was still pending and the new start is more than a cycle ahead, the old
            // start is kept. For example, with theTime 1,000, cycle 500 and a pending start of
            // 1,200 giving 1,700: 1,700 - 500 = 1,200 > 1,000, so it stays at 1,200.
            if (task.startTime - task.cycleTime > theTime) {
                log.info("*** resettingTime for " + task +
                         " from " + task.startTime + " to " + oldStartTime +
                         " with clockTime at " + theTime);
                task.startTime = oldStartTime;
            }
        }
        return scheduleTask(task);
    }

    /**
     * Binds the task to this clock and adds its key; TreeSet.add ignores a key equal to one
     * already present.
     */
    public Task scheduleTask(Task task) {
        task.setClock(this);
        TaskKey key = task.getTaskKey();

        synchronized (lock) {
            futureTasks.add(key);
            // expectedMaxPendingTasks defaults to Integer.MAX_VALUE, which leaves this check off
            // until it is set.
            if (futureTasks.size() > expectedMaxPendingTasks) {
                int difference = futureTasks.size() - expectedMaxPendingTasks;
                long currentTime = getCurrentTime();
                TaskKey nextKey = (TaskKey)futureTasks.first();
                log.warning("unexpectedly large number of pending tasks (" +
                            futureTasks.size() + "/" + expectedMaxPendingTasks + ") when adding " +
                            task + "; waiting for " + nextKey.task +
                            "; currentTime= " + currentTime +
                            " ("+new Date(currentTime)+
                            " nextTaskTime=" + nextKey.startTime +
                            " ("+new Date(nextKey.startTime)+
                            ") nextTaskTimeRelativeToStart=" +
                            (currentTime - nextKey.startTime));
                // The stack and the full list are dumped only when the excess exceeds the largest
                // seen so far. With limit 100, sizes 103, 102 and 105 dump at 103 and 105, but not
                // at 102.
                if (difference > pendingTasksDifference) {
                    Thread.dumpStack();
                    Iterator iter = futureTasks.iterator();
                    while (iter.hasNext()) {
                        System.out.println("pending task: " + ((TaskKey)iter.next()).task);
                    }
                    pendingTasksDifference = difference;
                }
            }

            // Only awaken the driver thread if this is the next task
            if (futureTasks.first() == key) {
                lock.notify();
            }
        }
        return task;
    }

    /**
     * Returns true only if the key was scheduled. A run in progress is not stopped, and the driver
     * may still put a cyclic task back afterwards if shouldRunAgain is true.
     */
    public boolean unscheduleTask(Task task) {
        TaskKey key = task.getTaskKey();
        boolean wasScheduled;

        synchronized (lock) {
            wasScheduled = futureTasks.remove(key);
        }
        return wasScheduled;
    }

    public void addClockListener(ClockListener l) {
        // Lazy creation under the lock so that two threads cannot each create a multicaster; the
        // add happens outside the lock.
        synchronized (lock) {
            if (clockListeners == null) {
                clockListeners = new EventMulticaster(ClockListener.class, ClockEvent.class);
            }
        }

        clockListeners.addListener(l);
    }

    public void removeClockListener(ClockListener l) {
        // Before any listener has been added this is a no-op.
        if (clockListeners != null) {
            clockListeners.removeListener(l);
        }
    }

    public void addOvertimeTaskListener(OvertimeTaskListener l) {
        synchronized (lock) {
            if (overtimeTaskListeners == null) {
                overtimeTaskListeners = new EventMulticaster(OvertimeTaskListener.class, OvertimeTaskEvent.class);
            }
        }

        overtimeTaskListeners.addListener(l);
    }

    public void removeOvertimeTaskListener(OvertimeTaskListener l) {
        if (overtimeTaskListeners != null) {
            overtimeTaskListeners.removeListener(l);
        }
    }

    /**
     * Processor for the execution queue. Each queued object is a Task and is run through
     * executeTaskSynchronous on the queue thread.
     */
    private class TaskProcessor implements ActiveQueue.Processor {
        private String name;

        TaskProcessor(String name) {
            this.name = name;
        }

        public void process(Object queueObj) {
            executeTaskSynchronous((Task)queueObj);
        }

        public String toString() {
            return "<TaskProcessor "+name+"; hash="+System.identityHashCode(this)+">";
        }
    }

    // Private members
    private long offset = 0;
    /**
     * Clock time as last set by start or the driver; in back-to-back mode it is the start of the
     * last task taken.
     */
    private long theTime = 0;
    private final String name;
    private final boolean startsNewThreads;
    private EventMulticaster clockListeners;
    private EventMulticaster overtimeTaskListeners;
    /**
     * Non-null from start until reset; guarded by lock.
     */
    private DriverThread driverThread;
    private boolean paused = false;
    private boolean isRealTime;
    /**
     * TaskKeys sorted so that first() is the next task to run; guarded by lock.
     */
    private TreeSet futureTasks = new TreeSet();
    private ActiveQueue executionQueue;
    /**
     * Guards the task set, the paused flag and the driver thread. The driver waits on it and
     * scheduling wakes it.
     */
    private final Object lock = new Object();
    private long expectedMaxSleepTime = Long.MAX_VALUE;
    private int expectedMaxPendingTasks = Integer.MAX_VALUE;
    /**
     * Largest excess over expectedMaxPendingTasks seen so far; it controls when scheduleTask dumps
     * the pending list.
     */
    private int pendingTasksDifference = 0;

    private class DriverThread extends Thread {
        /**
         * Volatile because reset sets it from another thread. Each driver has its own flag, so
         * after reset and start the old thread still sees true and ends.
         */
        volatile boolean quit;

        DriverThread() {
            super(name);
        }

        /**
         * Wraps the driver loop in a Runnable and passes it, with the clock name, to
         * ThreadPool.executeSynchronousAndTrack.
         */
        public void run() {
            Runnable task = new Runnable() {
                    public void run() {
                        Clock.this.run(DriverThread.this);
                    }
                };

            ThreadPool.executeSynchronousAndTrack(name, task);
        }
    }

    /**
     * Thrown by getNextTaskKey to unwind the driver loop once quit is set.
     */
    private static final class QuitException extends Exception {
        QuitException() {
        }
    }

    public long getExpectedMaxSleepTime() {
        synchronized (lock) {
            return expectedMaxSleepTime;
        }
    }

    public void setExpectedMaxSleepTime(long expectedMaximumSleepTime) {
        synchronized (lock) {
            this.expectedMaxSleepTime = expectedMaximumSleepTime;
        }
    }

    public int getExpectedMaxPendingTasks() {
        synchronized (lock) {
            return expectedMaxPendingTasks;
        }
    }

    public void setExpectedMaxPendingTasks(int expectedMaximumPendingTasks) {
        synchronized (lock) {
            expectedMaxPendingTasks = expectedMaximumPendingTasks;
        }
    }

    public void addHeartbeatTask(Object obj, long cyc) {
        // The first slot is the current clock time, so the first heartbeat is due at once.
        HeartbeatTask task = new HeartbeatTask(obj, getCurrentTime(), cyc);
        scheduleTask(task);
    }

    /**
     * Demo: a clock in driver-thread mode runs a task every 5 seconds, and each run spawns a
     * thread that sleeps 2 seconds and reports timing.
     */
    public static void main(String[] opts) {
        System.out.println("cycle time is 5000");
        System.out.println("sleep time is 2000");

        Clock clock = new Clock(true, false, "My Test Clock");
        clock.start();
        clock.addOvertimeTaskListener(new OvertimeTaskListener() {
                public void taskTookTooLong(OvertimeTaskEvent evt) {
                    System.out.println("task is overtime "+evt);
                }
            });

        final long cycleTime = 5000;  // every five seconds
        final long sleepTime = 2000;

        Task task = new Task("Test", null, Thread.NORM_PRIORITY, System.currentTimeMillis(),
                             true, cycleTime, cycleTime) {
                public String toString() {
                    return "<Test>";
                }

                final Object runLock = new Object();
                boolean running;
                final Task thisTask = this;
                long prevStart = -1;

                protected void run(long currentTime) {
                    synchronized (runLock) {
                        // Skips this cycle while the previous run's thread is still sleeping.
                        if (running) {
                            return;
                        }
                        running = true;
                    }

                    Thread t = new Thread(new Runnable() {
                            public void run() {
                                long startTime = System.currentTimeMillis();
                                if (prevStart != -1) {
                                    System.out.println("start diff: "+(startTime-prevStart));
                                }

                                System.out.println("running @ "+new Date());
                                try {
                                    Thread.sleep(sleepTime);
                                } catch (InterruptedException ie) {
                                    // finally still runs after an interrupt, clearing the flag and
                                    // rescheduling before the return.
                                    return;
                                } finally {
                                    System.out.println("finished @ "+new Date());
                                    synchronized (runLock) {
                                        running = false;
                                    }
                                    prevStart = startTime;
                                    long tt = System.currentTimeMillis() - startTime;
                                    System.out.println("ran in "+
                                                       (tt/1000) + " seconds"+
                                                       (tt > cycleTime ? "; TOO SLOW WARNING" : ""));
                                    // The worker reschedules the task itself when done. If the
                                    // task is still queued, rescheduleTask's rollback check can
                                    // keep its pending start instead of pushing it a further cycle
                                    // out.
                                    thisTask.clock.rescheduleTask(thisTask);
                                }
                            }
                        });

                    t.start();
                }
            };

        clock.scheduleTask(task);
    }
}
