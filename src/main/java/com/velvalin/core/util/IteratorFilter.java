/*
 * Wraps an iterator lazily so that only elements the filter accepts come out, using a one-element
 * look-ahead. hasNext in START pulls from the source until an element is accepted, caches it, and
 * moves to GOT_NEXT. next hands back the cached value and returns to START. When the source runs
 * out, or with abortOnReject at the first rejected element, the state becomes DONE and stays
 * there. With no filter, every element is accepted.
 */
package com.velvalin.core.util;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Filters out objects not accepted by the given filter.
 *
 * @see ObjectFilter
 * @see IteratorFilter
 *
 */
public class IteratorFilter implements Iterator, ObjectFilter {
	
	/**
	 * START means nothing is cached, GOT_NEXT means nextValue holds an accepted element, and DONE
	 * means no element will ever be returned again.
	 */
	private static final int START = 0;
	private static final int GOT_NEXT = 1;
	private static final int DONE = 2;
	
	private Iterator iter;
	private ObjectFilter filter;
	private int state = START;
	private Object nextValue;
	private boolean abortOnReject;
	
	public IteratorFilter(Iterator i) {
		this(i, null);
	}

	public IteratorFilter(Iterator i, ObjectFilter filter) {
		this.iter = i;
		this.filter = filter;
	}
	
	/**
	 * If 'abortOnReject' is true, reject any object in the source iterator
	 * once an object is rejected by this filter.
	 */
	public IteratorFilter(Iterator i, boolean abortOnReject) {
		// filter stays null here, so accept passes every element and abortOnReject has no effect
		// unless a subclass overrides accept.
		this.iter = i;
		this.abortOnReject = abortOnReject;
	}
	
	/**
	 * The class is itself an ObjectFilter, so a subclass can override accept instead of passing in
	 * a filter.
	 */
	public boolean accept(Object o) {
		if (filter == null)
			return true;
		else
			return filter.accept(o);
	}
	
	public boolean hasNext() {
		switch (state) {
			case START:
				return loadNext();
			case GOT_NEXT:
				return true;
			case DONE:
				return false;
		}
		
		throw new IllegalStateException();
	}
	
	/**
	 * Loads the next accepted element from the iterator, if found.
	 * Returns true if an element was found, false otherwise.
	 */
	private boolean loadNext() {
		while (iter.hasNext()) {
			Object e = iter.next();
			if (accept(e)) {
				nextValue = e;
				state = GOT_NEXT;
				return true;
			} else if (abortOnReject) {
				// The rejected element has already been taken from the source and is dropped. The
				// state then falls through to DONE.
				break;
			}
		}
		
		state = DONE;
		return false;
	}
	
	public Object next() {
		switch (state) {
			case START:
				if (loadNext()) {
					// loadNext left the state at GOT_NEXT. Resetting it to START makes the next
					// call load a fresh element rather than return this one again.
					state = START;
					return nextValue;
				} else
					throw new NoSuchElementException();
			case GOT_NEXT:
				state = START;
				return nextValue;
			case DONE:
				throw new NoSuchElementException();
		}
		
		throw new IllegalStateException();
	}
	
	public void remove() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Demo over a HashSet, so the output order is not fixed. For example, "zero" (4 letters)
	 * appears in the even list and "one" (3 letters) in the odd list.
	 */
	public static void main(String[] args) {
		Collection c = new HashSet();
		c.add("zero");
		c.add("one");
		c.add("two");
		c.add("three");
		c.add("four");
		c.add("five");
		c.add("six");
		c.add("seven");
		c.add("eight");
		c.add("nine");
		c.add("ten");
		
		System.out.println("even length:");
		Iterator i = new IteratorFilter(c.iterator(), new ObjectFilter() {
			public boolean accept(Object o) {
				return ((o.toString().length() % 2) == 0);
			}
		});
		while (i.hasNext())
			System.out.println(i.next());
		
		System.out.println();
		System.out.println("odd length:");
		Iterator i2 = new IteratorFilter(c.iterator(), new ObjectFilter() {
			public boolean accept(Object o) {
				return ((o.toString().length() % 2) == 1);
			}
		});
		while (i2.hasNext())
			System.out.println(i2.next());
	}
}
