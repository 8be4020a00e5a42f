package com.velvalin.core.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Collection map.
 * The CollectionMap class is an object useful in building maps of objects to collections of
 * some type
 */
public class CollectionMap implements Map, Serializable {
	/**
	 * The default constructor
	 */
	public CollectionMap() {
		this(new HashMap());
	}
	/**
	 * The constructor
	 *
	 * @param map the map of objects keyed to a collection
	 */
	public CollectionMap(Map map) {
		this(map, ArrayList.class);
	}
	/**
	 * The constructor
	 *
	 * @param baseMap the map of objects keyed to the Collection
	 * @param clazz the class of the Collections to create
	 */
	public CollectionMap(Map baseMap, Class clazz) {
		// Checked here so the cast in newValueCollection cannot fail. The class still needs an
		// accessible no-arg constructor, or the first put throws.
		if (!Collection.class.isAssignableFrom(clazz)) {
			throw new IllegalArgumentException("Not a collection: " + clazz.getName());
		}
		this.baseMap = baseMap;
		collectionClass = clazz;
	}
	/**
	 * Clears this map of entries
	 */
	public void clear() {
		baseMap.clear();
	}
	/**
	 * Calls the same method on the contained map
	 *
	 * @param key Object to check for containment
	 * @return true if key is found
	 */
	public boolean containsKey(Object key) {
		return baseMap.containsKey(key);
	}
	/**
	 * Calls the same method on the contained map
	 *
	 * @param value Object to check for containment
	 * @return true if value is found
	 */
	public boolean containsValue(Object value) {
		// Compares against whole stored collections, not individual items. Use containsPair or
		// getOwnerForValue for items.
		return baseMap.containsValue(value);
	}
	/**
	 * Searches the sub-collections and checks for containment
	 *
	 * @param key Object to search for
	 * @param value Object to search for
	 * @return true if found pair (key, value)
	 */
	public boolean containsPair(Object key, Object value) {
		Collection sub = getValues(key);
		return sub != null && sub.contains(value);
	}
	/**
	 * Searches the sub-collections and returns the key associated with the value
	 *
	 * @param value Object to search for
	 * @return null if not found, else the key for which value is found
	 */
	public Object getOwnerForValue(Object value) {
		// This is a linear scan. If several keys hold the value, the first key in the base map's
		// iteration order is returned.
		Iterator i = baseMap.keySet().iterator();
		while (i.hasNext()) {
			Object key = i.next();
			if (containsPair(key, value)) {
				return key;
			}
		}
		return null;
	}
	/**
	 * Gets the entries of the top-level set
	 *
	 * @return the set of entries
	 */
	public Set entrySet() {
		// These are the base map's live views, so changes through them reach this map.
		return baseMap.entrySet();
	}
	/**
	 * Gets the values at the key
	 *
	 * @param key the key to load values for
	 * @return the values associated with the key (a Collection)
	 */
	@SuppressWarnings("unchecked")
	public Object get(Object key) {
		// Returns the whole Collection stored for the key, or null.
		return baseMap.get(key);
	}
	/**
	 * Gets the values at the key
	 *
	 * @param key the key to load values for
	 * @return the values associated with the key (a Collection)
	 */
	public Collection getValues(Object key) {
		return (Collection) baseMap.get(key);
	}
	/**
	 * Gets the values at the key
	 *
	 * @param key the key to load values for
	 * @param createIfEmpty if true a key will be added with the value being a new Collection
	 * @return the values associated with the key (a Collection)
	 */
	@SuppressWarnings("unchecked")
	public Collection getValues(Object key, boolean createIfEmpty) {
		Collection items = (Collection) baseMap.get(key);
		if (items == null && createIfEmpty) {
			// With createIfEmpty, an empty collection stays stored under the key.
			items = newValueCollection();
			baseMap.put(key, items);
		}
		return items;

	}
	/**
	 * Returns true if the underlying structure is empty
	 *
	 * @return true if the underlying Set is empty
	 */
	public boolean isEmpty() {
		return baseMap.isEmpty();
	}
	/**
	 * Gets the key set
	 *
	 * @return the key set of the underlying Map
	 */
	public Set keySet() {
		return baseMap.keySet();
	}
	/**
	 * Associates a new value with the key
	 *
	 * @param key the index for the Collection
	 * @param value the Object to add to the Collection associated with the Key
	 * @return the Collection associated with key
	 */
	@SuppressWarnings("unchecked")
	public Object put(Object key, Object value) {
		// Adds to the key's collection instead of replacing it, and returns that collection, not a
		// previous value as Map.put does.
		Collection items = (Collection) baseMap.get(key);
		if (items == null) {
			items = newValueCollection();
			baseMap.put(key, items);
		}
		items.add(value);
		return items;
	}
	/**
	 * Associates a new value with the key
	 *
	 * @param key the index for the Collection
	 * @param value the Object to add to the Collection associated with the Key
	 * @return the result of Collection.add()
	 */
	@SuppressWarnings("unchecked")
	public boolean add(Object key, Object value) {
		Collection items = (Collection) baseMap.get(key);
		if (items == null) {
			items = newValueCollection();
			baseMap.put(key, items);
		}
		// May be false, for example with a Set that already holds the value. The new empty
		// collection then stays in the map.
		return items.add(value);
	}
	/**
	 * Adds more entries to the CollectionMap
	 *
	 * @param map the Map of keys and sub-collections
	 */
	@SuppressWarnings("unchecked")
	public void putAll(Map map) {
		Iterator i = map.entrySet().iterator();
		while(i.hasNext()) {
			Map.Entry entry = (Map.Entry)i.next();
			Object key = entry.getKey();
			Object value = entry.getValue();
			// Each incoming value becomes one element: putAll({k: [a, b]}) gives k -> [[a, b]],
			// not [a, b].
			put(key, value);
		}
	}
	/**
	 * Sets the sub-collection for a key
	 *
	 * @param key the index for the Collection
	 * @param value the Collection to set as the sub-collection
	 * @return the result of Map.put()
	 */
	@SuppressWarnings("unchecked")
	public Collection set(Object key, Collection value) {
		// Replaces the collection as is; it need not be of collectionClass.
		return (Collection) baseMap.put(key,value);
	}
	/**
	 * Removes a key from the map
	 *
	 * @param key the key to remove
	 * @return the result of Map.remove()
	 */
	@SuppressWarnings("unchecked")
	public Object remove(Object key) {
		return baseMap.remove(key);
	}
	/**
	 * Removes a key from the map
	 *
	 * @param key the key to remove
	 * @return the result of Map.remove()
	 */
	@SuppressWarnings("unchecked")
	public Collection removeValues(Object key) {
		return (Collection) baseMap.remove(key);
	}
	/**
	 * Removes a value from a sub-collection
	 *
	 * @param key the key to lookup
	 * @param value the item to remove
	 * @return true if the removal went OK
	 */
	@SuppressWarnings("unchecked")
	public boolean remove(Object key, Object value) {
		return remove(key, value, true);
	}
	/**
	 * Removes a value from a sub-collection
	 *
	 * @param key the key to lookup
	 * @param value the item to remove
	 * @param removeIfEmpty if true and the sub-collection is empty, the key is also removed
	 * @return true if the removal went OK
	 */
	@SuppressWarnings("unchecked")
	public boolean remove(Object key, Object value, boolean removeIfEmpty) {
		boolean removed = false;
		Collection items = (Collection) baseMap.get(key);
		if (items != null) {
			removed = items.remove(value);
			// The key is dropped once its collection is empty, even if value was not found in it.
			if (removeIfEmpty && items.isEmpty()) {
				baseMap.remove(key);
			}
		}
		return removed;
	}
	/**
	 * The size of the top-level map
	 *
	 * @return the size of the top-level Map
	 */
	public int size() {
		// Counts keys, not the values inside the collections.
		return baseMap.size();
	}
	/**
	 * Returns the set of top-level collections
	 *
	 * @return the top-level Collection objects
	 */
	public Collection values() {
		return baseMap.values();
	}
	/**
	 * A factory method used to create collections for keys as needed
	 *
	 * @return a new Collection object
	 */
	public Collection newValueCollection() {
		if (collectionClass.equals(ArrayList.class)) {//an optimization
			// Capacity 8 and no reflection for the default collection type.
			return new ArrayList(8);
		} else try {
			return (Collection) collectionClass.newInstance();
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	public String toString() {
		return "<CollectionMap:" + baseMap.toString() + ">";
	}
	private Map baseMap;
	private Class collectionClass;
}
