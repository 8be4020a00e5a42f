/*
 * Tests ActiveQueue with its RunnableProcessor. Runnables run on the queue's thread in the order
 * they were enqueued, and stop ends that thread. A VM that exits while a queue is running must
 * print nothing. main is the child program for the last test.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ActiveQueueTest {

    @Test
    public void runnablesAreProcessedInOrderUntilStopped() throws InterruptedException {
        ActiveQueue q = new ActiveQueue(new ActiveQueue.RunnableProcessor(), "testQueue");
        // The list is written on the queue's thread and read on this one, so access to it is
        // synchronized. The latch waits for all five runnables.
        final List<Integer> order = new ArrayList<Integer>();
        final CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            final int n = i;
            // The cast gives the lambda its Runnable target type.
            q.enqueue((Runnable) () -> {
                synchronized (order) {
                    order.add(n);
                }
                done.countDown();
            });
        }
        // A bounded wait, so a stuck queue fails the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("[0, 1, 2, 3, 4]", order.toString());
        q.stop();
        assertTrue(q.isStopped());
    }

    /** Run in a child JVM: exits while a queue is running. */
    public static void main(String[] args) {
        // The queue is still running when System.exit starts the shutdown hooks.
        new ActiveQueue(new ActiveQueue.RunnableProcessor(), "exitQueue").enqueue((Runnable) () -> { });
        System.exit(0);
    }

    @Test
    public void shutdownHookStopsARunningQueueQuietly() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                ActiveQueueTest.class.getName()).redirectErrorStream(true).start();
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        // The child has exited, so this read returns all of its output, which must be empty.
        assertEquals("", new String(p.getInputStream().readAllBytes()));
    }
}
