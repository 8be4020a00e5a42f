package com.velvalin.denali.services;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.RunnableExecutor;

/**
 * A class used to schedule code for execution by a Clock.
 * Tasks may be cyclic - when executed they are rescheduled to run again after
 * the specified cycle elapses. Tasks have a name, a priority, and other various
 * pieces of information that are important to a more detailed discussion of
 * methods.
 */
public class Task {
    private static final CoreLogger log = CoreLogger.getLog(Task.class);

    /**
     * Ensures that serial numbers increment atomically.
     */
    private static final Object serialLock = new Object();

    /**
     * The serial number the next task will be given; guarded by serialLock.
     */
    private static long highestSerial;

    /**
     * Shared by every Task; replacing it changes how every default run(long) executes.
     */
    public static RunnableExecutor runnableExecutor = RunnableExecutor.defaultRunnableExecutor;

    /**
     * Unique and increasing, and the last tie-breaker in TaskKey ordering.
     */
    final long serial;
    final String taskName;
    final int priority;
    /**
     * Not final because SchedulerTask moves it for each occurrence. TaskKey takes a copy of it.
     */
    long startTime;
    protected boolean isCyclic;
    protected long cycleTime;
    protected Clock clock;
    protected final Runnable runnable;
    // time in ms for execution of associated runnable
    protected long expectedExecutionTime = -1;
    /**
     * Volatile so that a cancel made on another thread is seen by start().
     */
    protected volatile boolean cancelled;

    /**
     * The thread currently executing this task, if any; interrupted on cancel.
     */
    Thread currentThread;

    protected Task(String taskName, Runnable target, int priority, long startTime, boolean isCyclic, long cycleTime)
    {
        this(taskName, target, priority, startTime, isCyclic, cycleTime, -1);
    }

    protected Task(String taskName, Runnable target, int priority, long startTime, boolean isCyclic, long cycleTime,
            long expectedExecutionTime)
    {
        // Same range as Thread.MIN_PRIORITY to Thread.MAX_PRIORITY.
        if (priority < 1 || priority > 10)
        {
            throw new IllegalArgumentException("priority out of range");
        }

        synchronized (serialLock)
        {
            // Taken under the lock so that no two tasks share a serial. The first task gets 0.
            this.serial = highestSerial++;
        }
        if (taskName == null)
        {
            taskName = "Task" + serial;
        }

        // Lets a subclass that implements Runnable pass null and run itself.
        if (target == null && this instanceof Runnable)
        {
            target = (Runnable) this;
        }

        this.taskName = taskName;
        this.runnable = target;
        this.priority = priority;
        this.startTime = startTime;
        this.isCyclic = isCyclic;
        this.cycleTime = cycleTime;
        this.expectedExecutionTime = expectedExecutionTime;
    }

    /**
     * Associates this task with the given clock; fails if it already belongs
     * to a different one.
     */
    void setClock(Clock clock)
    {
        // Setting the same clock again is allowed; a task belongs to at most one clock.
        if (this.clock != null && this.clock != clock)
        {
            throw new IllegalStateException("Task already associated with a different clock: " + this);
        }
        this.clock = clock;
    }

    public Clock getClock()
    {
        return clock;
    }

    /**
     * Does this task have its execution time monitored?
     * 
     * @return true if its execution time is monitored
     */
    public boolean isExecutionTimeMonitored()
    {
        return isExecutionTimeMonitoredInternal();
    }

    private final boolean isExecutionTimeMonitoredInternal()
    {
        return expectedExecutionTime != -1;
    }

    /**
     * Sets the expected execution time; -1 turns monitoring off.
     * 
     * @param t
     *            long expectedExecutionTime
     */
    public void setExpectedExecutionTime(long t)
    {
        expectedExecutionTime = t;
    }

    /**
     * Returns the anticipated task execution time.
     * 
     * @return long expectedExecutionTime
     */

    public long getExpectedExecutionTime()
    {
        return expectedExecutionTime;
    }

    /**
     * Returns the task's scheduled start time
     */
    public long getStartTime()
    {
        return startTime;
    }

    /**
     * Returns the next start time for rescheduling, currentStartTime+cycleTime.
     * This method may be overridden by subclasses.
     */
    protected long computeNextStartTime(long currentStartTime)
    {
        return currentStartTime + cycleTime;
    }

    /**
     * Invoked by the clock to make the task execute. Does nothing once the
     * task is cancelled.
     */
    public final void start(long theTime)
    {
        long t0;
        if (isExecutionTimeMonitoredInternal())
        {
            t0 = System.currentTimeMillis();
        }
        else
        {
            // Unused when not monitored, because the overtime check returns early.
            t0 = 0;// shut up compiler
        }
        try
        {
            // A cancelled task does nothing here, but the finally block still runs.
            if (!cancelled)
            {
                run(theTime);
            }
        }
        finally
        {
            // In a finally block so that overtime is reported even when run throws.
            handleOvertimeNotificationIfNecessary(t0);
        } // end try-finally
    }

    protected void run(long theTime)
    {
        if (runnable == null)
        {
            throw new IllegalStateException("Either runnable must be non-null or run(long) most be overridden in "
                    + this);
        }
        Task.runnableExecutor.execute(runnable);
    }

    /**
     * Notifies the clock's overtime listeners when a monitored task ran longer
     * than expected.
     * 
     * @param t0
     *            time the run started
     */
    void handleOvertimeNotificationIfNecessary(long t0)
    {
        if (!isExecutionTimeMonitoredInternal()) return;
        long elapsed = System.currentTimeMillis() - t0;

        // Without a clock there is no one to notify. For example, with 500 expected and 750
        // elapsed, listeners receive 750.
        if (elapsed > expectedExecutionTime && clock != null)
        {
            // task is overtime
            if (log.debug)
            {
                log.debug("task is overtime, notifying listeners. elapsedTime=" + elapsed + "; expectedTime="
                        + expectedExecutionTime + "; task=" + this);
            }
            clock.notifyOvertimeTaskListeners(this, elapsed);

        }

    }

    /**
     * Cyclic tasks should override this method. This method should indicate
     * whether or not the task should run again. A convenience implementation is
     * provided by this class.
     * 
     * @return Boolean true if the task should be run again.
     */
    public boolean shouldRunAgain(long theTime)
    {
        return !cancelled && isCyclic;
    }

    public void cancel()
    {
        cancelled = true;
        if (currentThread != null)
        {
            // Interrupts a run that is already in progress.
            currentThread.interrupt();
        }
        if (clock != null)
        {
            // Removes any pending entry from the clock's queue.
            clock.unscheduleTask(this);
        }
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public String toString()
    {
        StringBuffer rc = new StringBuffer();
        rc.append(super.toString()).append("[ser=").append(serial).append(" name=\"").append(taskName).append(
                "\" run=");

        // Avoids infinite recursion when the task is its own runnable.
        if (runnable == this)
        {
            rc.append("this");
        }
        else
        {
            try
            {
                // A runnable's toString may throw; in that case its class name is printed instead.
                rc.append(runnable.toString());
            }
            catch (Exception e)
            {
                rc.append((runnable == null ? "null" : runnable.getClass().getName()));
            }
        }
        rc.append(" pri=").append(priority).append(" cyc=").append(
                isCyclic ? Long.toString(cycleTime) : "no").append(" start=").append(startTime).append(" expect=")
                .append(expectedExecutionTime).append(" cncl=").append(cancelled).append("]");
        return rc.toString();
    }

    public boolean equals(Object rhsObject)
    {
        if (rhsObject instanceof Task)
        {
            Task rhs = (Task) rhsObject;
            // Two tasks are equal only when start time, priority and serial all match. Because
            // serials are unique, that means the same task.
            return getTaskKey().compareTo(rhs.getTaskKey()) == 0;
        }
        return false;
    }

    /**
     * Captures an ordering dependent upon the state of a particular task. Note
     * that a TaskKey is only valid at a single point in time, after which
     * mutations of the Task it reflects may cause its ordering to become
     * invalid.
     */
    public static final class TaskKey implements Comparable {
        /**
         * A snapshot taken under the task's lock, so the three fields belong to one moment.
         */
        final Task task;
        final long startTime;
        final int priority;
        final long serial;

        public TaskKey(Task task)
        {
            this.task = task;
            synchronized (task)
            {
                startTime = task.startTime;
                priority = task.priority;
                serial = task.serial;
            }
        }

        public String toString()
        {
            return String.valueOf(task);
        }

        /**
         * Earlier start comes first. On equal start, higher priority comes first: at start 1000,
         * priority 7 precedes priority 5. After that, the lower serial comes first.
         */
        public int compareTo(Object rhsObject)
        {
            TaskKey rhs = (TaskKey) rhsObject;
            if (rhs == this)
            {
                return 0;
            }
            // larger means later
            // is startTime first
            if (startTime < rhs.startTime)
            {
                return -1;
            }
            if (startTime > rhs.startTime)
            {
                return 1;
            }
            // then priority
            if (priority > rhs.priority)
            {
                return -1;
            }
            if (priority < rhs.priority)
            {
                return 1;
            }
            // then serial
            if (serial < rhs.serial)
            {
                return -1;
            }
            if (serial > rhs.serial)
            {
                return 1;
            }
            if (task == rhs.task)
            {
                return 0;
            }
            // Equal keys from different tasks would need a shared serial, which the serial lock
            // prevents.
            throw new IllegalStateException("Two tasks keys are identical but not the same: " + this + ", " + rhs);
        }
    }

    public TaskKey getTaskKey()
    {
        return new TaskKey(this);
    }

    public long getCycleTime()
    {
        return cycleTime;
    }

}
