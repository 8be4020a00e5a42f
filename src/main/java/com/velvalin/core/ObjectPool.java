package com.velvalin.core;

import java.util.ArrayList;

/**
 * A bounded pool of reusable objects. take hands out a pooled object or a new one; offer cleans
 * an object and keeps it for reuse while the pool holds fewer than maxSize. Thread-safe.
 */
public class ObjectPool<T> {

    /**
     * Makes and cleans the pooled objects.
     */
    public interface Assistant<T> {
        /** A new object for the pool. */
        T create();

        /** Resets obj for reuse and returns the object to keep. */
        T clean(T obj);
    }

    private final int maxSize;
    private final Assistant<T> assistant;
    private final ArrayList<T> pool = new ArrayList<T>();

    public ObjectPool(int maxSize, Assistant<T> assistant) {
        this.maxSize = maxSize;
        this.assistant = assistant;
    }

    public T take() {
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return pool.remove(pool.size() - 1);
            }
        }
        return assistant.create();
    }

    public void offer(T obj) {
        T cleaned = assistant.clean(obj);
        synchronized (pool) {
            if (pool.size() < maxSize) {
                pool.add(cleaned);
            }
        }
    }
}
