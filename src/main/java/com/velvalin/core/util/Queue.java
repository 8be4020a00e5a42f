package com.velvalin.core.util;

import java.util.Collection;

/**
 * A kind of Collection that stores Object's in a "first in first out" queue.
 */

public interface Queue extends Collection {
    /**
     * Pushes an Object on the end of the queue.
     *
     * @param object the Object to push on the queue
     * @throws IllegalStateException if this Queue stores only certain types of objects, and an
     *                               an Object of some incompatible type is attempted to be enqueued.
     */

    public void enqueue(Object object);

    /**
     * Removes an Object from the front of the queue and returns it.
     *
     * @return an Object from the front of the queue.
     */

    public Object dequeue();

    /**
     * Pushes an Object on the front of the queue.
     *
     * @throws IllegalStateException if this Queue stores only certain types of objects, and an
     *                               an Object of some incompatible type is attempted to be enqueued.
     */

    public void pushBack(Object object);

    /**
     * Peeks at the Object on the front of the queue, without removing it.
     *
     * @return the Object on the top of the Queue
     */

    public Object peek();
}
