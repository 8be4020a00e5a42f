/*
 * Chains several sources into one Iterator that yields every element of the first source, then the
 * second, and so on. The sources come from a meta-iterator. hasNext pulls the next source whenever
 * the current one is missing or exhausted, and accepts an Iterator, a Collection, another Iterable
 * or an Object[], skipping null entries. next and remove both act through the current source, so
 * next relies on hasNext to have moved to a source that still has elements.
 */
package com.velvalin.core.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class MultiIterator implements Iterator {

    /**
     * A null collection is replaced by CollectionIterator.EMPTY_ITERATOR instead of having
     * iterator() called on it.
     */
    public static Iterator iterateCollections(Collection col1, Collection col2) {
        return new MultiIterator(col1 == null ? CollectionIterator.EMPTY_ITERATOR : col1.iterator(),
                col2 == null ? CollectionIterator.EMPTY_ITERATOR : col2.iterator());
    }

    public static Iterator iterateCollections(Collection col1, Collection col2, Collection col3) {
        return new MultiIterator(col1 == null ? CollectionIterator.EMPTY_ITERATOR : col1.iterator(),
                col2 == null ? CollectionIterator.EMPTY_ITERATOR : col2.iterator(),
                col3 == null ? CollectionIterator.EMPTY_ITERATOR : col3.iterator());
    }

    public static Iterator iterateCollections(Collection col1, Collection col2, Collection col3, Collection col4) {
        return new MultiIterator(col1 == null ? CollectionIterator.EMPTY_ITERATOR : col1.iterator(),
                col2 == null ? CollectionIterator.EMPTY_ITERATOR : col2.iterator(),
                col3 == null ? CollectionIterator.EMPTY_ITERATOR : col3.iterator(),
                col4 == null ? CollectionIterator.EMPTY_ITERATOR : col4.iterator());
    }

    public MultiIterator(Iterator i1, Iterator i2) {
        this(new Iterator[]{i1, i2});
    }

    public MultiIterator(Iterator i1, Iterator i2, Iterator i3) {
        this(new Iterator[]{i1, i2, i3});
    }

    public MultiIterator(Iterator i1, Iterator i2, Iterator i3, Iterator i4) {
        this(new Iterator[]{i1, i2, i3, i4});
    }

    public MultiIterator(Iterator[] array) {
        // Arrays.asList sends the array to the Collection constructor, so the sources are visited
        // in index order.
        this(Arrays.asList(array));
    }

    public MultiIterator(Iterator iteratorOfIterators) {
        metaIterator = iteratorOfIterators;
    }

    public MultiIterator(Collection collectionOfIterators) {
        metaIterator = collectionOfIterators.iterator();
    }

    public boolean hasNext() {
        // Loops past null and empty sources: with sources [a, b], null, [] and [c], the calls
        // yield a, b, c, and hasNext then returns false once the meta-iterator runs out.
        while (currentIterator == null || !currentIterator.hasNext()) {
            if (metaIterator.hasNext()) {
                Object next = metaIterator.next();
                if (next instanceof Iterator) {
                    currentIterator = (Iterator) next;
                } else if (next instanceof Collection) {
                    currentIterator = ((Collection) next).iterator();
                } else if (next instanceof Iterable) {
                    currentIterator = ((Iterable) next).iterator();
                } else if (next instanceof Object[]) {
                    currentIterator = new ArrayIterator((Object[]) next);
                } else if (next == null) {
                    currentIterator = null;
                } else {
                    // Any other kind of entry, such as a String, fails here inside hasNext rather
                    // than in next.
                    throw new IllegalStateException("Not an Iterator, Collection, or Object[]: " + next);
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public Object next() {
        if (hasNext()) {
            return currentIterator.next();
        } else {
            throw new NoSuchElementException();
        }
    }

    public void remove() {
        currentIterator.remove();
    }

    protected Iterator metaIterator;

    protected Iterator currentIterator;
}
