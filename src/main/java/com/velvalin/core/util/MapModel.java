/*
 * A Map wrapper that forwards to a base map and reports additions and removals to
 * MapModelListeners through an EventMulticaster created with the first listener. Map methods
 * synchronize on the MapModel. Listener registration and firing use listenerLock, so mutators fire
 * while holding this lock and then listenerLock. The collection views are cached unmodifiable
 * wrappers and, like the multicaster, transient: after deserialization they are rebuilt and
 * listeners are gone.
 */
package com.velvalin.core.util;

import com.velvalin.core.util.event.MapModelEvent;
import com.velvalin.core.util.event.MapModelListener;
import com.velvalin.denali.model.EventMulticaster;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Model of a map whose entries are observable.  Also useful for providing
 * access to a map using a read-only interface, since this class does not
 * allow any transformations (other than add/remove) upon the map&#146;s
 * content&#151;every access to a key in the map returns the original
 * (non-serialized copy) corresponding value.
 *
 * @see MapModel
 * @see MapModelListener
 * @see MapModelEvent
 *
 */
public class MapModel implements Map, Serializable {
	private Map baseMap;
	
	/**
	 * A separate lock, so adding or removing a listener does not wait for the map's monitor.
	 */
	private Object listenerLock = new SerializableObject();
	
	private boolean asyncEvents;
	
	// Cache:
	private transient Set keySet;
	private transient Set entrySet;
	private transient Collection values;

	/**
	 * Stays null until a listener is added. fireEvent then builds no events at all.
	 */
	private transient EventMulticaster eventMulticaster;
	
	public String toString()
	{
		return "<MapModel " + baseMap + ">";
	}

	/**
	 * Creates a new model of an empty hash map that sends events asynchronously.
	 */
	public MapModel() {
		this(new HashMap(), true);
	}

	/**
	 * Creates a new model of the specified map that sends events asynchronously.
	 *
	 * @param baseMap the base map.
	 */
	public MapModel(Map baseMap) {
		this(baseMap, true);
	}
	
	/**
	 * Creates a new model of the specified map.
	 *
	 * @param baseMap the base map.
	 * @param asyncEvents the flag indicating whether to fire events
	 * asynchronously; if true, set the 'asyncEvents' field of the underlying
	 * event multicaster to <code>true</code>.
	 */
	public MapModel(Map baseMap, boolean asyncEvents) {
		this.baseMap = baseMap;
		this.asyncEvents = asyncEvents;
	}
	
	public void addMapModelListener(MapModelListener listener) {
		synchronized (listenerLock) {
			if (eventMulticaster == null) {
				eventMulticaster =
					new EventMulticaster(MapModelListener.class,
										 MapModelEvent.class,
										 asyncEvents);
			}
				
			eventMulticaster.addListener(listener);
		}
	}
	
	public void removeMapModelListener(MapModelListener listener) {
		synchronized (listenerLock) {
			if (eventMulticaster != null) {
				eventMulticaster.removeListener(listener);
			}
		}
	}
	
	// java.util.Map //
	
	public synchronized void clear() {
		// The entry view is live and would be empty after clear, so the entries are copied into an
		// exactly sized array beforehand.
		Map.Entry[] removed = new Map.Entry[baseMap.size()];
		entrySet().toArray(removed);
						   
		baseMap.clear();
		fireEvent(MapModelEvent.ENTRIES_REMOVED, removed);
	}
	
	public synchronized boolean containsKey(Object key) {
		return baseMap.containsKey(key);
	}
	
	public synchronized boolean containsValue(Object value) {
		return baseMap.containsValue(value);
	}

	public synchronized Set entrySet() {
		if (entrySet == null) {
			entrySet = Collections.unmodifiableSet(baseMap.entrySet());
		}
        return entrySet;
	}
	
	public synchronized Object get(Object key) {
		return baseMap.get(key);
	}
	
	public synchronized boolean isEmpty() {
		return baseMap.isEmpty();
	}
	
	public synchronized Set keySet() {
		if (keySet == null) {
			keySet = Collections.unmodifiableSet(baseMap.keySet());
		}
		return keySet;
	}
	
	public synchronized Object put(Object key, Object value) {
		// ENTRIES_ADDED fires even when an existing key is replaced or the value is unchanged. The
		// previous value is only returned, not reported.
		Object previousValue = baseMap.put(key, value);
		fireEvent(MapModelEvent.ENTRIES_ADDED, new MapEntry(key, value).toArray());
		return previousValue;
	}
	
	public synchronized void putAll(Map t) {
		Set entries = t.entrySet();
		// The event carries t's own entry objects, snapshotted before any put.
		Map.Entry[] modified = new Map.Entry[entries.size()];
		entries.toArray(modified);
		Iterator i = entries.iterator();
		while (i.hasNext()) {
			Map.Entry entry = (Map.Entry) i.next();
			baseMap.put(entry.getKey(), entry.getValue());
		}
		fireEvent(MapModelEvent.ENTRIES_ADDED, modified);
	}

	public synchronized void putAll(Object[] keys, Object[] values) {
		// Mismatched lengths are rejected before any put, so the map is never partly updated.
		if (keys.length != values.length) {
			throw new IllegalArgumentException("keys.length=" + keys.length
				+ ", values.length=" + values.length);
		}
		
		int length = keys.length;
		Map.Entry[] modified = new Map.Entry[length];
		for (int i = 0; i < length; i++) {
			Object key = keys[i];
			Object value = values[i];
			baseMap.put(key, value);
			modified[i] = new MapEntry(key, value);
		}
		fireEvent(MapModelEvent.ENTRIES_ADDED, modified);
	}
	
	public synchronized Object remove(Object key) {
		Object value = baseMap.remove(key);
		// A null result fires no event. This covers both an absent key and a key that was mapped
		// to null.
		if (value != null) {
			fireEvent(MapModelEvent.ENTRIES_REMOVED, new MapEntry(key, value).toArray());
		}
		return value;
	}
	
	public synchronized int size() {
		return baseMap.size();
	}

	public synchronized Collection values() {
		if (values == null) {
			values = Collections.unmodifiableCollection(baseMap.values());
		}
		return values;
	}
	
	/**
	 * Called while holding the map's monitor. The multicaster dispatches using the method name the
	 * event supplies.
	 */
	private void fireEvent(int eventKey, Map.Entry[] entries) {
		synchronized (listenerLock) {
			if (eventMulticaster != null) {
				MapModelEvent event =
					new MapModelEvent(this, eventKey, entries);
				eventMulticaster.fire(event.getListenerMethodName(), event);
			}
		}
	}

	/** Utility class for using map entries. */
	private class MapEntry implements Map.Entry, Serializable {
		private Object key;
		private Object value;
		
		MapEntry(Object key, Object value) {
			this.key = key;
			this.value = value;
		}
		
		public Object getKey() {
			return key;
		}
		
		public Object getValue() {
			return value;
		}
		
		public Object setValue(Object value) {
			Object oldValue = this.value;
			this.value = value;
			// Setting a value on this entry writes through to the model, so it updates the base
			// map and fires ENTRIES_ADDED.
			MapModel.this.put(key, value);
			return oldValue;
		}

		public int hashCode() {
			return ((key == null) ? 0 : key.hashCode());
		}

		public boolean equals(Object obj) {
			if (obj instanceof Map.Entry) {
				Map.Entry entry = (Map.Entry) obj;
				return ((key == null) ? (entry.getKey() == null) : key.equals(entry.getKey()))
					&& ((value == null) ? (entry.getValue() == null) : value.equals(entry.getValue()));
			
			} else {
				return false;
			}
		}

		/**
		 * Wraps the single entry in an array to match fireEvent's signature.
		 */
		public Map.Entry[] toArray() {
			return new Map.Entry[] { this };
		}
	}

}
