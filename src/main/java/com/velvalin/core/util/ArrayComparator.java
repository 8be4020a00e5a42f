/*
 * Orders arrays by the element at one fixed index, handing the two elements to a delegate
 * comparator. A null delegate falls back to Comparators.natural, so compare and equals never see a
 * null comparator.
 */
package com.velvalin.core.util;

import java.lang.reflect.Array;
import java.util.Comparator;

/**
 * Comparator impl that operates on indexed values in an Object array.
 */
public class ArrayComparator implements Comparator {

   private int        index;
   private Comparator comparator;
   
   /**
    * Constructor.
    */
   public ArrayComparator( int index, Comparator comparator ) {
      this.index      = index;
      this.comparator = ( comparator==null ) ? Comparators.natural : comparator;
   }

   /**
    * Constructor.
    */
   public ArrayComparator( int index ) {
      this( index, null );
   }

   /**
    * @return see Comparator#compare( Object, Object )
    */
   public int compare( Object o1, Object o2 ) {
      // Array.get accepts any array type, boxing primitive elements. With index 1, {"b","a"}
      // against {"a","c"} compares "a" with "c".
      Object lhs = Array.get(o1,index);
      Object rhs = Array.get(o2,index);
      return this.comparator.compare( lhs, rhs );
   }

   public boolean equals( Object o ) {
      if ( o instanceof ArrayComparator ) {
         ArrayComparator comp = (ArrayComparator)o;
         return ( (comp.index==this.index) &&
                  (comp.comparator.equals( this.comparator ) ) );
      }
      return false;
   }
}
