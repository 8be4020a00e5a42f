package com.velvalin.core.util;

/**
 * A ThreadPool worker thread. The Runnable given to the constructor is the pool's Worker, which
 * this thread runs.
 */
public class TPThread extends Thread {
    /**
     * The task the thread is running, if any; cleared by the pool after each task so the thread
     * keeps no reference to it.
     */
    Runnable runnable;

    /**
     * Number of times ThreadPool.cancelTask tried to stop the current task.
     */
    int killAttemptCount;

    public TPThread(ThreadGroup threadGroup, Runnable runnable) {
        super(threadGroup, runnable);
    }

    /**
     * Called by the thread itself before each task and when it leaves the pool: forgets the kill
     * attempts and clears an interrupt left over from a cancelled task.
     */
    public void reset() {
        killAttemptCount = 0;
        Thread.interrupted();
    }
}
