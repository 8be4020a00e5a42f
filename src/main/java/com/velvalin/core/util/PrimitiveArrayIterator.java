/*
 * Iterates any array reflectively, returning each element boxed by Array.get, from the start index
 * up to but not including size; remove is unsupported.
 */
package com.velvalin.core.util;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class PrimitiveArrayIterator implements Iterator {
    private int index;
    private Object array;
    private int size;

    public PrimitiveArrayIterator(Object array)
    {
        this(array, 0, Array.getLength(array));
    }

    public PrimitiveArrayIterator(Object array, int size)
    {
        this(array, 0, size);
    }

    /**
     * size is an end index, not a count: (arr, 2, 5) yields elements 2, 3 and 4, and the
     * two-argument form starts at 0.
     */
    public PrimitiveArrayIterator(Object array, int start, int size)
    {
        this.array = array;
        this.index = start;
        this.size = size;
    }

    public boolean hasNext()
    {
        return (index < size);
    }

    public Object next()
    {
        if (index < size)
        {
            return Array.get(array, index++);
        }
        else
        {
            throw new NoSuchElementException();
        }
    }

    public void remove()
    {
        throw new UnsupportedOperationException();
    }
}
