/*
 * Read-only List view over a range of a primitive array; AbstractList makes add, set and remove
 * throw, and get boxes each element through Array.get.
 */
package com.velvalin.core.util;

import java.lang.reflect.Array;
import java.util.AbstractList;

/**
 * An immutable list backed by a primitive array.
 */

public class PrimitiveArrayList extends AbstractList {

  public PrimitiveArrayList(Object array)
  {
    this(array, 0, Array.getLength(array));
  }

  public PrimitiveArrayList(Object array, int start, int end)
  {
    Class clazz = array.getClass();
    if (!clazz.isArray() || !clazz.getComponentType().isPrimitive())
    {
      throw new IllegalArgumentException("not a primitive array: " + array);
    }
    this.array = array;
    this.start = start;
    this.end = end;
    // end is exclusive: for int[]{1, 2, 3, 4} with start 1 and end 3, size is 2 and get(0) returns
    // 2.
    this.size = end - start;
  }

  public int size()
  {
    return size;
  }

  public Object get(int index)
  {
    return Array.get(array, start + index);
  }

  protected Object array;
  protected int start, end;
  protected int size;
}
