/*
 * Stores members as keys of a WeakHashMap whose value is always Boolean.TRUE, so each Set
 * operation is the matching key operation, and a member the garbage collector clears disappears
 * from size and iteration without any remove.
 */
package com.velvalin.core.util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.WeakHashMap;

/**
 * A Set that holds its members weakly: a member no longer referenced elsewhere drops out, and
 * iteration skips it. Not synchronized.
 */
public class WeakHashSet<E> extends AbstractSet<E> {
    private final WeakHashMap<E, Boolean> map;

    public WeakHashSet() {
        map = new WeakHashMap<E, Boolean>();
    }

    public WeakHashSet(int initialCapacity) {
        map = new WeakHashMap<E, Boolean>(initialCapacity);
    }

    public boolean add(E o) {
        // put returns the old value, which is TRUE for a member already present, so only a new
        // member gives true.
        return map.put(o, Boolean.TRUE) == null;
    }

    public boolean remove(Object o) {
        return map.remove(o) != null;
    }

    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    public Iterator<E> iterator() {
        return map.keySet().iterator();
    }

    public int size() {
        return map.size();
    }
}
