/*
 * Abstraction for running a Runnable, optionally with a request object; the shared default runs it
 * at once on the calling thread and ignores the request, so any exception reaches the caller.
 */
package com.velvalin.core.util;

/**
 * A generic definition for something that can execute a Runnable.
 */

public interface RunnableExecutor {
    /**
     * Execute the Runnable. 
     */
    public void execute(Runnable r);

    /**
     * Execute the Runnable with an additional request object.
     */
    public void execute(Runnable r, Object request);

    /**
     * A RunnableExecutor that executes a Runnable in the current thread synchronously. 
     */

    public static final RunnableExecutor defaultRunnableExecutor = new RunnableExecutor() {
        public void execute(Runnable r) {
            r.run();
        }
        public void execute(Runnable r, Object request) {
            r.run();
        }
    };
}
