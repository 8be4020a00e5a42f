package com.velvalin.denali.services;

import com.velvalin.core.logging.CoreLogger;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Turns Schedules into SchedulerTasks on a Clock, and records them in activeTasks so they can all
 * be cancelled later.
 */
public class Scheduler {
    private static final CoreLogger log = CoreLogger.getLog(Scheduler.class);

    protected Clock clock;
    /**
     * Guarded by synchronizing on the set itself.
     */
    protected HashSet activeTasks = new HashSet();

    /**
     * Creates a scheduler instance with its own Clock, which is started here.
     * To share a Clock, use the constructor that takes one.
     */
    public Scheduler()
    {
        clock = new Clock(true);
        clock.start();
    }

    public Scheduler(Clock clock)
    {
        this.clock = clock;
    }

    public SchedulerTask[] schedule(Schedule[] schedule, Runnable commandToRun)
    {
        return schedule(schedule, commandToRun, null);
    }

    public SchedulerTask[] schedule(Schedule[] schedule, Task timeoutTask)
    {
        return schedule(schedule, timeoutTask.runnable, timeoutTask);
    }

    /**
     * Creates one task per schedule, all running the same command. An entry is null when its
     * schedule has no future occurrence.
     */
    protected SchedulerTask[] schedule(Schedule[] schedule, Runnable commandToRun, Task timeoutTask)
    {
        SchedulerTask[] tasks = new SchedulerTask[schedule.length];
        for (int i = 0; i < schedule.length; i++)
        {
            tasks[i] = schedule(schedule[i], commandToRun, timeoutTask);
        }
        return tasks;
    }

    public SchedulerTask schedule(Schedule schedule, Runnable commandToRun)
    {
        return schedule(schedule, commandToRun, null);
    }

    public SchedulerTask schedule(Schedule schedule, Task timeoutTask)
    {
        return schedule(schedule, timeoutTask.runnable, timeoutTask);
    }

    /**
     * Schedules an event at the scheduled time. No effort is made
     * to ensure only one of these events is pending, each is scheduled in its own
     * right.
     * 
     * @return the scheduled task, or null if there won't be another scheduled
     *         occurrence.
     */
    protected SchedulerTask schedule(Schedule schedule, Runnable commandToRun, Task timeoutTask)
    {
        SchedulerTask task = new SchedulerTask(this, schedule, commandToRun, timeoutTask);
        synchronized (activeTasks)
        {
            activeTasks.add(task);
        }
        if (schedule(task))
        {
            return task;
        }
        // No occurrence to run, so it is no active task.
        synchronized (activeTasks)
        {
            activeTasks.remove(task);
        }
        return null;
    }

    protected boolean schedule(SchedulerTask task)
    {
        if (log.debug)
        {
            log.debug("scheduling: {0}", task);
        }
        // This happens for an exhausted schedule or a cancelled task.
        if (task.nextOccurrence == null)
        {
            if (log.debug)
            {
                log.debug("  no nextOccurrence for task.");
            }
            return false;
        }
        if (log.debug)
        {
            log.debug("  nextOccurrence={0}", task.nextOccurrence);
        }
        clock.scheduleTask(task);
        return true;
    }

    /**
     * Reschedule the SchedulerTask for its next occurrence.
     */
    protected void reschedule(SchedulerTask task)
    {
        if (log.debug)
        {
            log.debug("rescheduling: {0}", task);
        }
        // Advancing first gives the clock the following start time rather than the one just
        // reached.
        task.advanceNextOccurrence();
        if (!schedule(task))
        {
            synchronized (activeTasks)
            {
                activeTasks.remove(task);
            }
        }
    }

    /**
     * Cancels all pending occurrences of this task.
     */
    public void cancel(SchedulerTask task)
    {
        if (log.debug)
        {
            log.debug("cancelling: {0}", task);
        }
        // Cancelling first clears nextOccurrence, so a reschedule running at the same time finds
        // nothing left to schedule.
        task.cancelInternal();
        synchronized (activeTasks)
        {
            activeTasks.remove(task);
        }
    }

    public void cancelAllTasks()
    {
        synchronized (activeTasks)
        {
            // Uses cancelInternal, not cancel, because cancel would call back into this scheduler
            // and modify the set during iteration. Removal goes through the iterator for the same
            // reason.
            for (Iterator i = activeTasks.iterator(); i.hasNext();)
            {
                SchedulerTask task = (SchedulerTask) i.next();
                if (log.debug)
                {
                    log.debug("cancelling: {0}", task);
                }
                task.cancelInternal();
                i.remove();
            }
        }
    }

    /** Copies activeTasks into a SchedulerTask[] and returns that. */
    public SchedulerTask[] getAllActiveTasks()
    {
        SchedulerTask[] results;
        synchronized (activeTasks)
        {
            results = new SchedulerTask[activeTasks.size()];
            activeTasks.toArray(results);
        }
        return results;
    }
}
