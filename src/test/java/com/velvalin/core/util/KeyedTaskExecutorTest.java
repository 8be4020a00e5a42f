/*
 * Checks that KeyedTaskExecutor runs the tasks for one key one at a time in submission order,
 * while tasks for different keys run independently. Latches block the tasks so the test can decide
 * exactly when each one may finish. The second test checks that removeAllTasks does not let a
 * newly submitted task overlap the one that is still running.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class KeyedTaskExecutorTest {

    @Test
    public void tasksOfOneKeyRunOneAfterAnotherInOrder() throws InterruptedException {
        KeyedTaskExecutor executor = new KeyedTaskExecutor();
        final StringBuffer a = new StringBuffer();
        final StringBuffer b = new StringBuffer();
        // Ten counts, five tasks each for keys "a" and "b"; the timed await fails the test instead
        // of hanging it.
        final CountDownLatch done = new CountDownLatch(10);
        for (int i = 0; i < 5; i++) {
            final int n = i;
            executor.execute("a", () -> {
                a.append(n);
                done.countDown();
            });
            executor.execute("b", () -> {
                b.append(n);
                done.countDown();
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // StringBuffer is synchronized, so appends from different worker threads are safe; the
        // exact order "01234" shows the tasks ran one after another.
        assertEquals("01234", a.toString());
        assertEquals("01234", b.toString());
    }

    @Test
    public void tasksExecutedAfterRemoveAllTasksStillRunOneAtATime() throws InterruptedException {
        KeyedTaskExecutor executor = new KeyedTaskExecutor(50);
        final CountDownLatch first = new CountDownLatch(1);
        final CountDownLatch second = new CountDownLatch(1);
        final CountDownLatch running = new CountDownLatch(1);
        final CountDownLatch third = new CountDownLatch(1);
        final CountDownLatch ran = new CountDownLatch(1);
        // The first task holds key "k" until the latch "first" is released, so the second task
        // waits in the queue.
        executor.execute("k", () -> await(first));
        executor.execute("k", () -> { running.countDown(); await(second); });
        first.countDown();
        assertTrue(running.await(10, TimeUnit.SECONDS));
        // The second task is running at this point, so removeAllTasks is called while a task of
        // this key is still active.
        executor.removeAllTasks("k");
        executor.execute("k", () -> await(third));
        second.countDown();
        // This sleep gives the second task time to finish and the third task time to start and
        // block on "third".
        Thread.sleep(500);
        executor.execute("k", ran::countDown);
        // Because the third task still holds the key, the fourth must not run within this wait.
        assertFalse(ran.await(500, TimeUnit.MILLISECONDS));
        third.countDown();
        assertTrue(ran.await(10, TimeUnit.SECONDS));
    }

    /**
     * Swallowing the interrupt lets this helper be used in Runnable lambdas, which cannot throw
     * InterruptedException.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
        }
    }
}
