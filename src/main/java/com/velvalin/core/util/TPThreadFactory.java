package com.velvalin.core.util;

/**
 * Makes the worker threads of a ThreadPool.
 */
public interface TPThreadFactory {
    TPThread newThread(ThreadGroup threadGroup, Runnable runnable);
}
