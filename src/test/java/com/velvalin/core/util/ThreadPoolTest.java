/*
 * Checks that ThreadPool workers take more tasks than the pool has threads and that a priority
 * given to start is applied to the thread running the task. Tasks report back through latches and
 * shared collections, and the test waits with a timeout before it reads them.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ThreadPoolTest {

    @Test
    public void pooledWorkersRunEveryTaskPastTheThreadLimit() throws InterruptedException {
        // The factory TPThread::new builds the worker threads, which is why the task threads are
        // checked as TPThread instances below.
        ThreadPool pool = new ThreadPool("testPool", 2, 1000, true, TPThread::new);
        final CountDownLatch done = new CountDownLatch(6);
        // Workers add to this set at the same time, so it is wrapped to be synchronized.
        final Set<Thread> threads = Collections.synchronizedSet(new HashSet<Thread>());
        for (int i = 0; i < 6; i++) {
            pool.start("task" + i, () -> {
                threads.add(Thread.currentThread());
                done.countDown();
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Six tasks ran on at most two distinct threads, so workers are reused rather than one
        // thread being made for each task.
        assertTrue(threads.size() <= 2);
        assertTrue(threads.iterator().next() instanceof TPThread);
    }

    @Test
    public void startWithPriorityRunsAtThatPriority() throws InterruptedException {
        ThreadPool pool = new ThreadPool("priorityPool", 10);
        // A one-element array carries the priority out of the lambda; reading it after the latch
        // await sees the worker's write.
        final int[] seen = new int[1];
        final CountDownLatch done = new CountDownLatch(1);
        pool.start(() -> {
            seen[0] = Thread.currentThread().getPriority();
            done.countDown();
        }, 3);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(3, seen[0]);
    }
}
