package com.velvalin.core.util;

import static org.junit.Assert.assertEquals;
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
        assertEquals("01234", a.toString());
        assertEquals("01234", b.toString());
    }
}
