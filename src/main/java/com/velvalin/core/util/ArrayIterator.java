package com.velvalin.core.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Non-modifiable iterator over the elements of an Object array from index start up to, not
 * including, index end (the same bounds as PrimitiveArrayIterator).
 */
public class ArrayIterator implements Iterator {
    private final Object[] array;
    private int index;
    private final int end;

    public ArrayIterator(Object[] array) {
        this(array, 0, array.length);
    }

    public ArrayIterator(Object[] array, int start, int end) {
        this.array = array;
        this.index = start;
        this.end = end;
    }

    public boolean hasNext() {
        return index < end;
    }

    public Object next() {
        if (index >= end) {
            throw new NoSuchElementException();
        }
        return array[index++];
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
