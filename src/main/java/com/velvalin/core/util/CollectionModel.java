/*
 * Wraps a caller-supplied Collection so that each successful change made through this model also
 * notifies CollectionModelListeners with a CollectionModelEvent listing the affected elements.
 * Mutating and query methods synchronize on this object, forward to the wrapped collection, and
 * then call fireEvent. fireEvent does nothing until a listener has created the multicaster, or
 * while firing is switched off. Listener registration uses a separate lock, so it does not wait on
 * collection operations. Changes made directly to the wrapped collection produce no events.
 */
package com.velvalin.core.util;

import com.velvalin.core.util.event.CollectionModelEvent;
import com.velvalin.core.util.event.CollectionModelListener;
import com.velvalin.denali.model.EventMulticaster;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class CollectionModel implements java.util.Collection, Serializable
{
	private Collection baseCollection;
	private Object listenerLock = new SerializableObject();
	private boolean fireEvents = true;
	private boolean asyncEvents;
	/**
	 * Transient, so after deserialization no listeners remain, and events stay silent until
	 * addCollectionModelListener builds a new multicaster.
	 */
	private transient EventMulticaster eventMulticaster;

	public CollectionModel(Collection baseCollection)
	{
		this(baseCollection, false);
	}

	public CollectionModel(Collection baseCollection, boolean asyncEvents)
	{
		this.baseCollection = baseCollection;
		this.asyncEvents = asyncEvents;
	}

	public void addCollectionModelListener(CollectionModelListener listener)
	{
		synchronized (listenerLock)
		{
			// The multicaster is created on first registration, using the async flag fixed at
			// construction.
			if (eventMulticaster == null)
				eventMulticaster = new EventMulticaster(CollectionModelListener.class, CollectionModelEvent.class, asyncEvents);

			eventMulticaster.addListener(listener);
		}
	}

	public void removeCollectionModelListener(CollectionModelListener listener)
	{
		synchronized (listenerLock)
		{
			if (eventMulticaster != null)
				eventMulticaster.removeListener(listener);
		}
	}

	/**
	 * Only suppresses events: mutations still reach the wrapped collection, and changes made while
	 * firing is off are never replayed.
	 */
	public void setFireEvents(boolean fireEvents)
	{
		this.fireEvents = fireEvents;
	}

	/**
	 * @return whether this collection model will fire collection model events.
	 */
	public boolean getFireEvents()
	{
		return fireEvents;
	}

	// Event types: 0 = added, 1 = removed, 2 = changed.
	public synchronized void clear()
	{
		// The elements are copied out before clearing so the event can report them; an empty
		// collection still fires a removal event with an empty array.
		Object[] os = new Object[baseCollection.size()];
		baseCollection.toArray(os);

		baseCollection.clear();

		fireEvent(CollectionModelEvent.ELEMENTS_REMOVED, os);
	}

	public synchronized boolean add(Object value)
	{
		if (baseCollection.add(value))
		{
			fireEvent(CollectionModelEvent.ELEMENTS_ADDED, new Object[] { value });
			return true;
		}
		else
		{
			return false;
		}
	}

	public synchronized boolean addAll(Collection c)
	{
		ArrayList list = new ArrayList(c.size());
		// Only elements the wrapped collection accepted are reported, e.g. a set holding {a} given
		// [a, b] fires ELEMENTS_ADDED for [b] and returns true.
		for (Object o : c)
			if (baseCollection.add(o))
				list.add(o);

		if (list.size() > 0)
		{
			Object[] os = new Object[list.size()];
			list.toArray(os);
			fireEvent(CollectionModelEvent.ELEMENTS_ADDED, os);
			return true;
		}
		else
		{
			return false;
		}
		
	}

	public synchronized boolean remove(Object value)
	{
		if (baseCollection.remove(value))
		{
			fireEvent(CollectionModelEvent.ELEMENTS_REMOVED, new Object[] { value });
			return true;
		}
		else
		{
			return false;
		}
	}

	public synchronized boolean removeAll(Collection c)
	{
		ArrayList list = new ArrayList(c.size());
		// Removes one match per element of c, so a list holding x twice keeps one x when c is [x].
		for (Object o : c)
			if (baseCollection.remove(o))
				list.add(o);

		if (list.size() > 0)
		{
			Object[] os = new Object[list.size()];
			list.toArray(os);
			fireEvent(CollectionModelEvent.ELEMENTS_REMOVED, os);
			return true;
		}
		else
		{
			return false;
		}
	}

	public synchronized boolean retainAll(Collection c)
	{
		ArrayList list = new ArrayList(baseCollection.size());
		// Elements absent from c are gathered first and then removed in one call, so the event
		// lists exactly them; if none are found there is no event and the result is false.
		for (Object o : baseCollection)
			if (!c.contains(o))
				list.add(o);

		if (list.size() > 0)
		{
			baseCollection.removeAll(list);
			Object[] os = new Object[list.size()];
			list.toArray(os);
			fireEvent(CollectionModelEvent.ELEMENTS_REMOVED, os);
			return true;
		}
		else
		{
			return false;
		}

	}

	public synchronized boolean contains(Object value)
	{
		return baseCollection.contains(value);
	}

	public synchronized boolean containsAll(Collection c)
	{
		for (Iterator iterator = c.iterator(); iterator.hasNext();)
			if (!baseCollection.contains(iterator.next()))
				return false;

		return true;
	}

	public synchronized boolean change(Object value)
	{
		// Removing and re-adding signals an update; for a list this moves the element to the end.
		// Absent elements are not added.
		if (baseCollection.remove(value))
		{
			baseCollection.add(value);
			fireEvent(CollectionModelEvent.ELEMENTS_CHANGED, new Object[] { value });
			return true;
		}
		else
		{
			return false;
		}
	}

	public synchronized boolean changeAll(Collection c)
	{
		boolean changed = false;
		ArrayList list = new ArrayList();

		for (Object o : c)
		{
			if (baseCollection.remove(o))
			{
				changed = true;
				baseCollection.add(o);
				list.add(o);
			}
		}

		if (!list.isEmpty())
		{
			Object[] os = new Object[list.size()];
			list.toArray(os);
			fireEvent(CollectionModelEvent.ELEMENTS_CHANGED, os);
		}

		return changed;
	}

	/**
	 * @return an object filter that only allows objects in this collection to pass.
	 */
	public ObjectFilter createInclusionFilter()
	{
		return new ObjectFilter()
		{
			// Membership is checked at call time, so the filter follows later changes to the
			// model.
			public boolean accept(Object obj)
			{
				return CollectionModel.this.contains(obj);
			}
		};
	}

	/**
	 * @return an object filter that only allows objects NOT in this collection to pass.
	 */
	public ObjectFilter createExclusionFilter()
	{
		return new ObjectFilter()
		{
			public boolean accept(Object obj)
			{
				return !CollectionModel.this.contains(obj);
			}
		};
	}

	public Iterator iterator()
	{
		// Not synchronized. Removal through the returned iterator fires a removal event for the
		// element last returned by next.
		return new Iter(baseCollection.iterator());
	}

	public synchronized boolean isEmpty()
	{
		return baseCollection.isEmpty();
	}

	public synchronized int size()
	{
		return baseCollection.size();
	}

	public synchronized Object[] toArray()
	{
		return baseCollection.toArray();
	}

	public synchronized Object[] toArray(Object[] array)
	{
		return baseCollection.toArray(array);
	}

	protected void fireEvent(int eventType, Object[] elements)
	{
		// Runs while the calling synchronized mutator still holds this model's monitor.
		if (fireEvents && eventMulticaster != null)
		{
			CollectionModelEvent event = new CollectionModelEvent(this, eventType, elements);
			eventMulticaster.fire(event.getListenerMethodName(), event);
		}
	}

	public String toString()
	{
		return "<CollectionModel " + baseCollection + ">";
	}

	private class Iter implements Iterator
	{
		private Iterator iter;
		private Object last;

		Iter(Iterator iter)
		{
			this.iter = iter;
		}

		public boolean hasNext()
		{
			return iter.hasNext();
		}

		public Object next()
		{
			return last = iter.next();
		}

		public void remove()
		{
			iter.remove();
			fireEvent(CollectionModelEvent.ELEMENTS_REMOVED, new Object[] { last });
		}
	}
}
