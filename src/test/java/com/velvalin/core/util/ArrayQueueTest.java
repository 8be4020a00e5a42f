/*
 * Checks ArrayQueue on a capacity-4 array: FIFO order, wrap-around of the head and tail, pushBack
 * at the head, growth when full, and iteration or toArray in queue order whether or not the
 * contents wrap.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.NoSuchElementException;

import org.junit.Test;

public class ArrayQueueTest {

    @Test
    public void fifoWithWrapPushBackAndGrowth() {
        ArrayQueue q = new ArrayQueue(4);
        q.enqueue("a");
        q.enqueue("b");
        q.enqueue("c");
        assertEquals("a", q.dequeue());
        // After a is removed the head is at slot 1, so d fills slot 3 and e wraps to slot 0,
        // filling the array. pushBack and the next enqueue therefore need it to grow, and the
        // order must survive the copy.
        q.enqueue("d");
        q.enqueue("e");
        q.pushBack("z");
        q.enqueue("f");
        assertEquals(6, q.size());
        assertEquals("f", q.getLast());
        // The pushed-back entry comes first, followed by the enqueued ones in order.
        assertArrayEquals(new Object[] {"z", "b", "c", "d", "e", "f"}, q.toArray(new Object[6]));
        assertEquals("z", q.dequeue());
        assertEquals("b", q.peek());
    }

    @Test
    public void iteratorCoversUnwrappedWrappedAndFullQueues() {
        ArrayQueue q = new ArrayQueue(4);
        q.enqueue("e0");
        q.enqueue("e1");
        q.enqueue("e2");
        q.dequeue();
        q.dequeue();
        // Head at slot 2 with one entry, so there is no wrap yet.
        assertEquals("[e2]", q.toString());
        assertTrue(q.contains("e2"));
        q.enqueue("e3");
        // e3 takes slot 3 and e4 wraps to slot 0.
        q.enqueue("e4");
        assertEquals("[e2, e3, e4]", q.toString());
        // e5 takes slot 1 and the queue is full, head at slot 2, with no growth.
        q.enqueue("e5");
        assertEquals("[e2, e3, e4, e5]", q.toString());
        assertArrayEquals(new Object[] {"e2", "e3", "e4", "e5"}, q.toArray());
    }

    @Test
    public void peekAheadStopsAtTheLastEntry() {
        ArrayQueue q = new ArrayQueue(4);
        q.enqueue("a");
        q.enqueue("b");
        // Offsets count from the head, so 1 is the second of two entries and 2 is past the end.
        assertEquals("b", q.peek(1));
        try {
            q.peek(2);
            fail();
        } catch (NoSuchElementException expected) {
        }
    }
}
