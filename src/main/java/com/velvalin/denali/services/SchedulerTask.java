package com.velvalin.denali.services;

import java.util.Date;

/**
 * This class acts as a wrapper around a timing-related Task. This class
 * implements most of the same methods as a regular Task, but there are a number
 * of semantic differences.
 */
public class SchedulerTask extends Task {
    protected Scheduler scheduler;
    protected Schedule schedule;
    protected Date nextOccurrence;
    protected long offsetTime;
    protected String name;
    protected Task subtask;

    SchedulerTask(Scheduler scheduler, Schedule schedule, Runnable commandToRun, Task timeoutTask)
    {
        // Repetition is driven by the Scheduler's reschedule, not by Task cycling, so the task is
        // built as non-cyclic. It takes the timeout task's priority, or the normal thread priority
        // when there is none.
        super("Scheduler Task", commandToRun, (timeoutTask == null ? Thread.NORM_PRIORITY : timeoutTask.priority), 0,
                false, 0);
        this.scheduler = scheduler;
        this.schedule = schedule;

        nextOccurrence = schedule.getNextOccurrence();
        // -1 marks that there is no occurrence to run.
        startTime = (nextOccurrence == null ? -1 : nextOccurrence.getTime());
        name = "Scheduled Task: " + commandToRun;
        if (timeoutTask != null)
        {
            subtask = timeoutTask;
            long currentTime = System.currentTimeMillis();
            if (timeoutTask.startTime > currentTime)
            {
                offsetTime = timeoutTask.startTime - currentTime;
                startTime += offsetTime;
            }
        }
    }

    /**
     * Returns the schedule for this task
     */
    public Schedule getSchedule()
    {
        return schedule;
    }

    /**
     * Returns the runnable for this task
     */
    public Runnable getRunnable()
    {
        return runnable;
    }

    /**
     * Returns the task that will be scheduled
     */
    public Task getSubtask()
    {
        return subtask;
    }

    /**
     * Returns the next occurrence for this task
     */
    public Date getNextOccurrence()
    {
        return nextOccurrence;
    }

    /**
     * Sets the internal nextOccurrence to its next occurrence
     */
    protected Date advanceNextOccurrence()
    {
        // Stays -1 unless a further occurrence is found.
        startTime = -1;
        // Once the wrapped task is cancelled, the series ends.
        if (subtask != null && subtask.cancelled)
        {
            nextOccurrence = null;
        }
        else if (nextOccurrence != null)
        {
            nextOccurrence = schedule.getNextOccurrence(nextOccurrence);
            if (nextOccurrence != null)
            {
                startTime = nextOccurrence.getTime() + offsetTime;
                return nextOccurrence;
            }
        }
        return null;
    }

    public void cancel()
    {
        // Goes through the scheduler so that the task also leaves activeTasks.
        scheduler.cancel(this);
    }

    protected void cancelInternal()
    {
        super.cancel();
        nextOccurrence = null;
    }

    protected void run(long theTime)
    {
        // Rescheduling before the run queues the next occurrence even if this run throws.
        scheduler.reschedule(this);
        if (subtask != null)
        {
            // The subtask runs on this task's clock. Its start() does nothing if it has been
            // cancelled.
            subtask.clock = clock;
            subtask.start(theTime);
        }
        else
        {
            runnable.run();
        }
    }

    public String toString()
    {
        return "<SchedulerTask schedule=" + schedule + " runnable=" + runnable + " nextOccurrence=" + nextOccurrence
                + ">";
    }
}
