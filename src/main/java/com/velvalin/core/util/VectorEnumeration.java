package com.velvalin.core.util;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Enumeration over a Collection, with the same single-element shortcut as CollectionIterator,
 * which can take over its state (size, singleton, vector).
 */
public class VectorEnumeration implements Enumeration {
    int size;
    Object singleton;
    Collection vector;
    private boolean returnedSingleton = false;
    private Iterator iterator;

    public VectorEnumeration(Collection collection) {
        if (collection == null) {
            size = 0;
        } else {
            size = collection.size();
            if (size == 1) {
                singleton = collection.iterator().next();
            } else {
                vector = collection;
            }
        }
    }

    public boolean hasMoreElements() {
        switch (size) {
            case 0:
                return false;
            case 1:
                return !returnedSingleton;
            default:
                if (iterator == null) {
                    iterator = vector.iterator();
                }
                return iterator.hasNext();
        }
    }

    public Object nextElement() {
        switch (size) {
            case 0:
                throw new NoSuchElementException();
            case 1:
                if (returnedSingleton) {
                    throw new NoSuchElementException();
                }
                returnedSingleton = true;
                return singleton;
            default:
                if (iterator == null) {
                    iterator = vector.iterator();
                }
                return iterator.next();
        }
    }
}
