package com.velvalin.core.util;

import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.StringTokenizer;

/**

  An implementation of <code>SortedMap</code> that may be used
  like any <code>HashMap</code>, but that has a number of
  unique features.

  <ul>
  <li> Objects in the <code>SortedArrayMap</code> are sorted
       according to a natural or specified <code>Comparator</code>, 
       which can be configured at construction time.
  <li> Internally, index-bases array access as well
       as binary search is used (hence the name), which
       makes the use of <code>SortedArrayMap</code> most
       useful with rather small amounts of data.
  <li> Entries handed out by the entry set write changes
       made through <code>setValue</code> back into the map.
  <li> Provides index based methods such as

         {@link #getKeyAt(int)} <br>
         {@link #getValueAt(int)} <br>
         {@link #setValueAt(int,Object)} <br>
         {@link #indexOfKey(Object)} <br>
         {@link #indexOfValue(Object)} <br>
         {@link #remove(int)} <br>
         {@link #search(Object)} <br>

  </ul>

  It should be emphasized that <code>SortedArrayMap</code> 
  is <b>not</b> a replacement for <code>HashMap</code>.
*/
public class SortedArrayMap extends AbstractMap implements SortedMap, Serializable, Cloneable
{
    //===================================
    // fields
    //===================================
    private static final long serialVersionUID = 1L;

    /**
     * Capacity for the constructors that take none. A full buffer grows to (size+1)*2 in put, so
     * 32 becomes 66.
     */
    private static final int DEFAULT_SIZE = 32;
    
    /**
     * Rule: keys[0..size) are sorted by the comparator with no two comparing equal, values[i]
     * belongs to keys[i], and every slot from size on is null.
     */
    private Object [] keys;
    private Object [] values;
    private int size;
    private Comparator comparator;

    /**
     * Views are created on first request and bound to this instance; clone resets them.
     */
    private transient Set keySet;
    private transient Collection valueCollection;
    private transient Set entrySet;

    //===================================
    // constructors
    //===================================

    /**
       Creates an empty map with the default capacity.
       The natural comparator will be used as
       default.
    */
    public SortedArrayMap()
    {
	this(DEFAULT_SIZE, Comparators.natural);
    }

    public SortedArrayMap(final Comparator comparator)
    {
	this(DEFAULT_SIZE, comparator);
    }

    public SortedArrayMap(final int initialCapacity)
    {
	this(initialCapacity, Comparators.natural);
    }

    /**
     * A capacity of zero is allowed; the first put then grows the buffers to 2. The comparator
     * must accept every key ever put, since search passes each stored key to it.
     */
    public SortedArrayMap(final int initialCapacity, final Comparator comparator)
    {
	this.keys   = new Object[initialCapacity];
	this.values = new Object[initialCapacity];
	this.comparator = comparator;
    }

    //===================================
    // public
    //===================================

    // inherited from Object

    /**
     * @see java.lang.Object#clone()
     */
    public Object clone()
	{
	    try {
		// super.clone copies size and comparator. The arrays are cloned below so puts and removes
		// on the copy don't shift entries here; keys and values themselves stay shared.
		final SortedArrayMap copy = (SortedArrayMap)super.clone();
		copy.keys   = this.keys.clone();
		copy.values = this.values.clone();
		// The views are inner instances tied to the map that created them; without this the copy
		// would hand out views of the original.
		copy.keySet = null;
		copy.valueCollection = null;
		copy.entrySet = null;
		return copy;
	    } catch(final CloneNotSupportedException ex) {
		// Assertion.
		throw new IllegalStateException(ex.toString());
	    }
	}


    // custom index-based helper function (SortedArrayMap only)

    /**
       Return the index of the <code>key</code> in this
       <code>SortedArrayMap</code>, or <code>-(i+1)</code>,
       where i is the index of the next highest key.
    */
    public int search(final Object key)
	{
	    // Binary search over the first size slots only. Example: keys a, c, e and key d ends with
	    // low 2 and returns -3; put turns that back into slot 2.
	    final Object [] keys = this.keys;

	    int low = 0;
	    int high = size-1;
	    while(low <= high) {
		final int i = (low+high)/2;
		final Object mid = keys[i];
		// Key equality is decided by the comparator, not by equals.
		final int compare = comparator.compare(mid, key);
		if(compare < 0) {
		    low = i+1;
		} else if(compare > 0) {
		    high = i-1;
		} else {
		    return i;
		}
	    }
	    return -(low+1);
	}

    /**
       Return the index of the <code>key</code> in this
       <code>SortedArrayMap</code>, or <code>-1</code> if not
       found. Equivalent with

       <pre>
       final int res = sortedArrayMap.search(key);
       return res >= 0 ? res : -1;
       </pre>
    */
    public int indexOfKey(final Object key)
	{
	    final int res = search(key);
	    return res<0 ? -1 : res;
	}

    /**
       Return the integer index of the first element with <code>equals(value)</code>,
       or <code>-1</code> if such a value is not found.
    */
    public int indexOfValue(final Object value)
	{
	    for(int i = 0; i < size; ++i) {
		// Null-safe comparison. Values are not sorted, so this is a linear scan.
		if(values[i]==null ? value==null : values[i].equals(value)) {
		    return i;
		}
	    }
	    return -1;
	}

    /**
       Return the <code>Object</code> at the given index.
    */
    public Object getKeyAt(final int index)
	{
	    // The index is checked only against the array length; an index between size and capacity
	    // returns null instead of throwing.
	    return keys[index];
	}

    /**
       Return the value <code>Object</code> at the given index.
    */
    public Object getValueAt(final int index)
	{
	    return values[index];
	}

    /**
       Set the value <code>Object</code> at the given index.
       The original value of the element is returned.
    */
    public Object setValueAt(final int index, final Object value)
	{
	    final Object res = values[index];
	    values[index] = value;
	    return res;
	}

    //===================
    // interface SortedMap
    //===================



    /**
     * @see java.util.SortedMap#comparator()
     */
    public Comparator comparator()
    {
	return comparator;
    }


    /**
     * @see java.util.SortedMap#firstKey()
     */
    public Object firstKey()
	throws NoSuchElementException
	{
	    if(size == 0) {
		throw new NoSuchElementException();
	    }
	    return keys[0];
	}

    /**
     * @see java.util.SortedMap#lastKey()
     */
    public Object lastKey()
    {
	if(size == 0) {
	    throw new NoSuchElementException();
	}
	return keys[size-1];
    }

    /**
     * @see java.util.SortedMap#headMap(Object)
     */
    public SortedMap headMap(final Object toKey)
    {
        throw new IllegalStateException("not yet implemented!");
    }


    /**
     * @see java.util.SortedMap#subMap(Object,Object)
     */
    public SortedMap subMap(final Object fromKey, final Object toKey)
    {
	throw new IllegalStateException("not yet implemented!");
    }

    /**
     * @see java.util.SortedMap#tailMap(Object)
     */
    public SortedMap tailMap(final Object fromKey)
    {
	throw new IllegalStateException("not yet implemented!");
    }

    //===================
    // interface Map
    //===================

    /**
       Removes all mappings from this <code>SortedArrayMap</code>.
       Yet, the internal array buffers will
       keep their size.
    */
    public void clear()
    {
	// Slots from size on are already null, so only the occupied range needs clearing.
	Arrays.fill(keys, 0, size, null);
	Arrays.fill(values, 0, size, null);
	size = 0;
    }

    /*
      Trim the array buffers to have exactly as 
      many buffers as this <code>SortedArrayMap</code>
      has entries. Equivalent with <code>trimToSize(0)</code>.
*/
    public void trimToSize()
    {
	trimToSize(0);
    }

    /*
      Trim the array buffers to have exactly as many
      buffers as this <code>SortedArrayMap</code> has
      entries, but only if the buffers exceed the number
      of entries by more than <code>tolerance</code>.
*/
    public void trimToSize(final int tolerance)
    {
	// Example: size 5, capacity 32, tolerance 10 gives 15 < 32, so buffers shrink to 5. At size 0
	// they shrink to length 0, which put handles by growing to 2.
	if(size+tolerance < keys.length) {
	    final Object [] newKeys = new Object[size];
	    final Object [] newValues = new Object[size];
	    System.arraycopy(keys, 0, newKeys, 0, size);
	    System.arraycopy(values, 0, newValues, 0, size);
	    keys = newKeys;
	    values = newValues;
	}
    }

    /**
     * @see java.util.Map#containsKey(Object)
     */
    public boolean containsKey(final Object key)
    {
	return search(key) >= 0;
    }


    /**
     * @see java.util.Map#containsValue(Object)
     */
    public boolean containsValue(final Object value)
    {
	return indexOfValue(value) >= 0;
    }


    /**
     * @see java.util.Map#entrySet()
     */
    public Set entrySet()
    {
	if(entrySet == null) {
	    entrySet = new ArrayEntrySet();
	}
	return entrySet;
    }


    /**
     * @see java.util.Map#get(Object)
     */
    public Object get(final Object key)
    {
	final int i = search(key);
	return i < 0 ? null : values[i];
    }

    /**
     * @see java.util.Map#isEmpty()
     */
    public boolean isEmpty()
    {
	return size == 0;
    }

    /**
     * @see java.util.Map#keySet()
     */
    public Set keySet()
    {
	if(keySet == null) {
	    keySet = new ArrayKeySet();
	}
	return keySet;
    }

    /**
     * @see java.util.Map#put(Object,Object)
     */
    public Object put(final Object key, final Object value)
    {
	final int i = search(key);
	if(i >= 0) {
	    final Object ret = values[i];
	    values[i] = value;
	    return ret;
	}

	// Turns search's negative result into the slot that keeps the keys sorted.
	final int pos = -(i + 1);
	if(size == keys.length) {
	    // The two-part copy around pos leaves the gap for the new entry in the same pass.
	    final int newSize = (size + 1) << 1;

	    final Object [] newKeys   = new Object[newSize];
	    final Object [] newValues = new Object[newSize];

	    System.arraycopy(keys, 0, newKeys, 0, pos);
	    System.arraycopy(values, 0, newValues, 0, pos);
	    System.arraycopy(keys, pos, newKeys, pos+1, size-pos);
	    System.arraycopy(values, pos, newValues, pos+1, size-pos);

	    keys = newKeys;
	    values = newValues;
	} else {
	    // Shift the tail right by one; System.arraycopy handles the overlapping ranges.
	    System.arraycopy(keys, pos, keys, pos+1, size-pos);
	    System.arraycopy(values, pos, values, pos+1, size-pos);
	}

	keys[pos] = key;
	values[pos] = value;
	size++;

	return null;
    }
    
    /**
     * @see java.util.Map#putAll(Map)
     */
    public void putAll(final Map t)
    {
	for(final Iterator i = t.entrySet().iterator(); i.hasNext();) {
	    final Map.Entry e = (Map.Entry)i.next();
	    put(e.getKey(), e.getValue());
	}
    }

    /**
     * @see java.util.Map#remove(Object)
     */
    public Object remove(final Object key)
    {
	final int i = search(key);
	if(i < 0) {
	    return null;
	}
	return remove(i);
    }

    //===================
    // additional methods
    //===================

    /**
       Remove the element at a specified index in the <code>SortedArrayMap</code>.
       Return the removed value <code>Object</code>.
    */
    public Object remove(final int index)
    {
	final Object ret = values[index];
	// Decrement first so size-index counts the entries after index. Example: size 4, index 1
	// leaves size 3 and moves 2 entries down.
	--size;
	System.arraycopy(keys, index+1, keys, index, size-index);
	System.arraycopy(values, index+1, values, index, size-index);
	// Null the vacated last slot so slots from size on stay null and no reference is kept.
	keys[size] = null;
	values[size] = null;
	return ret;
    }

    /**
       Publicly accessible convenience method equivalent 
       with {@link #remove(int) remove(0)}.
    */
    public Object removeFirst()
    {
	return remove(0);
    }

    /**
       Publicly accessible convenience method equivalent 
       with {@link #remove(int) remove(size()-1)}.
    */
    public Object removeLast()
    {
	return remove(size-1);
    }




    //=================================

    /**
     * @see java.util.Map#size()
     */
    public int size()
    {
	return size;
    }

    // inherited
    // equals
    
    /**
     * @see java.util.Map#values()
     */
    public Collection values()
    {
	if(valueCollection == null) {
	    valueCollection = new ArrayCollection();
	}
	return valueCollection;
    }
    

    /**
       Returns an ascii representation of this 
       SortedMap instance, subject to future change.
    */
    public String toString()
    {
	final StringBuffer buf = new StringBuffer(1024);
	buf.append("<SortedArrayMap ");
	for(int i = 0; i < size; ++i) {
	    if(i > 0) {
		buf.append(", ");
	    }
	    buf.append("(").append(keys[i]).append(",").append(values[i]).append(")");
	}
	buf.append(">");
	return buf.toString();
    }


	/**
	   Main method currently prints command-line 
	   behaviour of a <code>SortedArrayMap</code>
	   which may be used for debugging purposes
	*/
	public static void main(final String [] args)
	    {
		try {
		    final SortedArrayMap map = new SortedArrayMap();
		    
		    // Commands are space-separated: "quit", "put key value", "remove key". Any other line
		    // just prints the map.
		    final SafeBufferedReader in = new SafeBufferedReader(new InputStreamReader(System.in));
		    final PrintWriter out = new PrintWriter(System.out);
		    
		    for(;;) {
			try {
			    // prompt
			    out.print("=> ");
			    out.flush();
			    
			    // read
			    final String line = in.readLine();
			    if(line == null) {
				// end of input ends the program like "quit"
				return;
			    }
			    final String [] command = parseCommand(line);
			    
			    // process
			    if(command.length > 0) {
				final String handle = command[0];
				
				if(handle.equals("quit")) {
				    System.exit(0);
				} else if(handle.equals("put")) {
				    map.put(command[1], command[2]);
				} else if(handle.equals("remove")) {
				    map.remove(command[1]);
				}
			    }
			    
			    // spit
			    out.println(map);
			    out.println();
			    out.flush();
			} catch(final Exception ex) {
			    // A failing line, such as put with fewer than two arguments, prints its stack
			    // trace and the loop goes on.
			    ex.printStackTrace();
			    continue;
			}
		    }

		} catch(final Exception ex) {
		    ex.printStackTrace();
		}
	    }

    private static String [] parseCommand(final String line)
	{
	    final StringTokenizer tok = new StringTokenizer(line, " ");
	    final String [] res = new String[tok.countTokens()];
	    
	    int i = 0;
	    while(tok.hasMoreTokens()) {
		res[i] = tok.nextToken();
		++i;
	    }
	    
	    return res;
	}

    //==================================
    // private classes
    //==================================

    private class ArrayIterator implements Iterator
    {
	/**
	 * Slot that the next call to next returns.
	 */
	int index;
	boolean yieldKeys;
	boolean yieldValues;

	ArrayIterator(final boolean yieldKeys, final boolean yieldValues)
	{
	    this.index = 0;
	    this.yieldKeys   = yieldKeys;
	    this.yieldValues = yieldValues;
	}

	public boolean hasNext()
	{
	    return index < size;
	}

	public Object next()
	{
	    // Both flags yield entries, keys only yields keys, otherwise values.
	    return yieldKeys ?
		(yieldValues ? (Object)(new MapEntry(index++)) : keys[index++]) :
		values[index++];
	}
	
	public void remove()
	    {
		// Step back to the element just returned. Removing it shifts later entries down, so index
		// then points at the next unreturned one.
		SortedArrayMap.this.remove(--index);
	    }

    } // end class ArrayIterator

    private class MapEntry implements Map.Entry
    {
	/**
	 * Key and value are copied when the entry is made; later map changes don't show in getValue.
	 */
	Object key;
	Object value;

	MapEntry(final int index)
	{
	    this.key   = keys[index];
	    this.value = values[index];
	}

	// interface Map.Entry
	
	public Object getKey()
	{
	    return key;
	}

	public Object getValue()
	{
	    return value;
	}

	public Object setValue(final Object value)
	    {
		final Object res = this.value;
		this.value = value;
		// Writes back by key through put, so the change lands at whatever slot holds the key now,
		// or inserts the key again if it was removed.
		SortedArrayMap.this.put(key, value);
		return res;
	    }

	public boolean equals(final Object o)
	    {
		return o instanceof Map.Entry && equals((Map.Entry)o);
	    }

	public boolean equals(final Map.Entry e)
	    {
		return (key==null ? e.getKey()==null : key.equals(e.getKey())) &&
		    (value==null ? e.getValue()==null : value.equals(e.getValue()));
	    }

	public int hashCode()
	    {
		return (key==null ? 0 : key.hashCode()) ^
		    (value==null ? 0 : value.hashCode());
	    }
	
    } // end class MapEntry

    private class ArrayKeySet extends AbstractSet implements Serializable
    {
	public Iterator iterator()
	{
	    return new ArrayIterator(true,false);
	}

	public int size()
	{
	    return size;
	}

	public boolean contains(final Object key)
	    {
		return containsKey(key);
	    }
	

    } // end class ArrayKeySet

    private class ArrayEntrySet extends AbstractSet implements Serializable
    {
	public Iterator iterator()
	{
	    return new ArrayIterator(true,true);
	}

	public int size()
	{
	    return size;
	}

	public boolean contains(final Object o)
	    {
		// The argument must be a Map.Entry; anything else raises ClassCastException.
		final Map.Entry e = (Map.Entry)o;
		final Object key = e.getKey();
		if(containsKey(key)) {
		    final Object value = get(key);
		    return value==null ? e.getValue()==null : value.equals(e.getValue());
		}
		return false;
	    }
	

    } // end class ArrayEntrySet

    private class ArrayCollection extends AbstractCollection implements Serializable
    {
	public Iterator iterator()
	{
	    return new ArrayIterator(false,true);
	}

	public int size()
	{
	    return size;
	}

	public boolean contains(final Object value)
	    {
		return containsValue(value);
	    }
	

    } // end class ArrayCollection
	



} // end class SortedArrayMap
