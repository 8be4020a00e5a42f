/*
 * A read-only iterator over zero, one or many elements whose behaviour is chosen by size. Size 0
 * yields nothing, size 1 hands out the stored singleton, and larger sizes delegate to an iterator
 * created lazily from the collection. The static getIterator factories map null input, and also
 * empty input in the Collection variant, to the shared EMPTY_ITERATOR. The Map variant yields
 * values rather than entries.
 */
package com.velvalin.core.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Collection iterator.
 * A class to implement a non-modifiable iterator over an object, Collection
 * or Enumeration.
 */
public class CollectionIterator implements Iterator, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * It has size 0, so its hasNext and next never change state, and one instance can be shared.
	 */
	public static final CollectionIterator EMPTY_ITERATOR = new CollectionIterator();
	public static Iterator getIterator(Collection coll) {
		return coll == null || coll.isEmpty() ? EMPTY_ITERATOR : new CollectionIterator(coll);
	}
	public static Iterator getIterator(Object obj) {
		return obj == null ? EMPTY_ITERATOR : new CollectionIterator(obj);
	}
	public static Iterator getIterator(VectorEnumeration enumeration) {
		return enumeration == null ? EMPTY_ITERATOR : new CollectionIterator(enumeration);
	}
	public static Iterator getIterator(Map map) {
		return map == null ? EMPTY_ITERATOR : new MapEntryIterator(map);
	}
	/**
	 * Walks the entry set of the map but returns each entry's value, so keys are never exposed.
	 */
	static class MapEntryIterator extends CollectionIterator {
		public MapEntryIterator(Map map) {
			super(map.entrySet());
		}
		@SuppressWarnings("unchecked")
		public Object next() {
			Map.Entry entry = (Map.Entry) super.next();
			Object result = entry.getValue();
			return result;
		}
		Map map;
	}

	public CollectionIterator() { }
	/**
	 * Size is fixed here. A one-element collection is stored as the singleton and is not
	 * referenced again, so later changes to it are not seen.
	 */
	public CollectionIterator(Collection collection) {
		if (collection == null) {
			size = 0;
		} else {
			size = collection.size();
			if (size == 1) {
				singleton = collection.iterator().next();
			} else {
				this.collection = collection;
			}
		}
	}
	/**
	 * Takes size, singleton and vector directly from the enumeration's fields, so the same
	 * size-based dispatch applies.
	 */
	public CollectionIterator(VectorEnumeration en) {
		size = en.size;
		singleton = en.singleton;
		collection = en.vector;
	}
	public CollectionIterator(Object obj) {
		singleton = obj;
		size = obj == null ? 0 : 1;
	}
	public boolean hasNext() {
		switch (size) {
			case 0:
				return false;
			case 1:
				return !returnedSingleton;
			default:
				if (iterator == null) {
					iterator = collection.iterator();
				}
				return iterator.hasNext();
		}
	}
	public Object next() {
		switch (size) {
			case 0:
				throw new NoSuchElementException();
			case 1:
				// Setting the flag makes hasNext return false after the single element has been
				// handed out.
				returnedSingleton = true;
				return singleton;
			default:
				if (iterator == null) {
					iterator = collection.iterator();
				}
				return iterator.next();
		}
	}
	public void remove() {
		throw new UnsupportedOperationException();
	}

	private boolean returnedSingleton = false;
	private int        size;
	private Object singleton;
	private Collection collection;
	/**
	 * Transient, so after deserialization it is null and is recreated on first use, starting again
	 * from the beginning of the collection.
	 */
	private transient Iterator iterator;
}
