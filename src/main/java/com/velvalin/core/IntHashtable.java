package com.velvalin.core;

import java.util.Hashtable;

/**
 * A synchronized hash table keyed by int.
 */
public class IntHashtable {
    private final Hashtable<Integer, Object> table;

    public IntHashtable() {
        table = new Hashtable<Integer, Object>();
    }

    public IntHashtable(int initialCapacity) {
        table = new Hashtable<Integer, Object>(initialCapacity);
    }

    /**
     * The value stored for key, or null.
     */
    public Object get(int key) {
        return table.get(Integer.valueOf(key));
    }

    /**
     * Stores value for key and returns the value stored before, or null.
     */
    public Object put(int key, Object value) {
        return table.put(Integer.valueOf(key), value);
    }
}
