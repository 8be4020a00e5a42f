package com.velvalin.core.util;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <p>Useful BitSet code.</p>
 */
public class BitSetUtils
implements Serializable {

   private static final long serialVersionUID = 1L;

   /**
    * Private constructor to prevent instantiation.
    */
   private BitSetUtils() { }

   /**
    * <p>Fills bits from a user-created set.</p>
    *
    * @param bs BitSet instance to fill
    * @param include Set containing values to include in bit set
    * @param source Set containing source values
    */
   public static void set( BitSet bs, Set include, Set source ) {
      // Bits are only ever set, never cleared. An empty include set leaves bs unchanged.
      if( include.isEmpty() ) {
         return;
      }

      // Check all values in source Set against the include Set.
      // If true, set the bit accordingly.
      int index = 0;
      // A bit's index is the value's position in the source's iteration order, so source must
      // iterate the same way whenever its bits are read back.
      for( Iterator i = source.iterator(); i.hasNext(); ) {
         if( include.contains( i.next() ) ) {
            bs.set( index );
         }
         index++;
      }
   }

   /**
    * <p>Returns a Map containing key:value pairs that correspond to the
    * on bits in the bitset against the user-created Map.
    *
    * @param bs BitSet instance used as a reference
    * @param source Map containing all key:value pairs to check
    * @return Map instance containing all bits that were set in BitSet
    */
   public static Map get( BitSet bs, Map source ) {
      // Both return paths give an unmodifiable map.
      if( bs.isEmpty() ) {
         return Collections.unmodifiableMap( Collections.EMPTY_MAP );
      }

      // Check all keys in source Map against the BitSet.
      // If the bit is set, copy the entry.
      int index = 0;
      Map rv    = new HashMap();
      // Keys are matched to bits by iteration position. For example, keys a, b, c with bits 0 and
      // 2 set yield a and c.
      for( Iterator it = source.keySet().iterator(); it.hasNext(); ) {
         Object key = it.next();
         if( bs.get( index ) ) {
            rv.put( key, source.get( key ) );
         }
         index++;
      }

      return Collections.unmodifiableMap( rv );
   }
}
