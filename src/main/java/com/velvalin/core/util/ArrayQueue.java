package com.velvalin.core.util;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Simple array based queue implementation. This queue does not employ
 * any locking whatsoever and as such is meant to be used exclusively
 * within thread local or sychronized contexts.  Queue provides basic
 * queue behavior in addition to a few methods specifically handy when
 * this queue is used within an ActiveQueue context.
 */
public class ArrayQueue extends AbstractCollection implements Queue {

   /**
    * Default initial capacity.
    */
   public static final int DEFAULT_INITIAL_CAPACITY = 16;

   /**
    * Our queue.
    */
   private Object[] queue;

   /**
    * Get and put pointers into the queue.
    */
   private int put;
   private int get;

   /**
    * Current size and capacity.
    */
   private int size;
   private int capacity;


   /**
    * Simple constructor.
    */
   public ArrayQueue() {
      this( DEFAULT_INITIAL_CAPACITY );
   }


   /**
    * Constructor with explicit initial capacity.
    */
   public ArrayQueue( int initialCapacity ) {
      // Capacity is at least 2, even for a requested 0 or a negative value.
      this.capacity  = Math.max( 2, initialCapacity );
      this.queue     = new Object[capacity];
      this.put       = 0;
      this.get       = 0;
      this.size      = 0;
   }

   /**
    * {@inheritDoc}
    */
   public int size() {
      return size;
   }

   /**
    * {@inheritDoc}
    */
   public boolean isEmpty() {
      return size==0;
   }

   /**
    * {@inheritDoc}
    */
   public void clear() {
      Arrays.fill( queue, null );
      put  = 0;
      get  = 0;
      size = 0;
   }

   /**
    * {@inheritDoc}
    */
   public void enqueue( Object o ) {
      this.add( o );
   }

   /**
    * {@inheritDoc}
    */
   public boolean add( Object o ) {
      if( o == null ) {
         throw new IllegalArgumentException( "Cannot add null to queue" );
      }

      // size equal to the array length means full. The array grows before writing, so put never
      // overwrites a live entry.
      if( size == queue.length ) {
         enlargeQueue();
      }
      queue[put] = o;
      put = (put + 1) % capacity;
      size ++;
      return true;
   }

   /**
    * {@inheritDoc}
    */
   public void pushBack( Object o ) {
      if( size == queue.length ) {
         enlargeQueue();
      }

      // Moves the head back one slot, wrapping. For example, get 0 with capacity 16 becomes 15.
      get = get == 0 ? capacity - 1 : get - 1;
      queue[get] = o;
      size ++;
   }

   /**
    * {@inheritDoc}
    */
   public Object dequeue() {
      if( size == 0 ) {
         throw new NoSuchElementException();
      }

      Object o = queue[get];
      // The slot is cleared so the queue holds no reference to the removed entry.
      queue[get] = null;
      get = (get + 1) % queue.length;
      size --;
      return o;
   }

   /**
    * Dequeues all contents and puts them in the given Collection
    * instance.
    */
   public int dequeue( Collection c ) {
      int count = 0;
      while( size > 0 ) {
         c.add( dequeue() );
         count++;
      }
      return count;
   }

   /**
    * Dequeues some # of entries and places them in the given
    * Collection instance.
    */
   public int dequeue( Collection c, int max ) {
      int count = 0;
      while( size > 0 && max > 0 ) {
         c.add( dequeue() );
         count++;
         max--;
      }
      return count;
   }

   /**
    * {@inheritDoc}
    */
   public Object peek() {
      if( size == 0 ) {
         throw new NoSuchElementException();
      }

      return queue[get];
   }

   /**
    * Peeks lookahead entries into the queue.
    */
   public Object peek( int lookahead ) {
      if( lookahead >= size ) {
         throw new NoSuchElementException();
      }

      // Offset from the head, wrapping. For example, with get 14, lookahead 3 and length 16, slot
      // 1 is read.
      return queue[(get + lookahead) % queue.length];
   }

   /**
    * Returns that last entry enqueued.  Does not dequeue it
    * however.
    */
   public Object getLast() {
      if( size == 0 ) {
         throw new NoSuchElementException();
      }
      // put 0 means the newest entry sits in the last slot.
      if( put == 0 ) {
         return queue[queue.length - 1];
      }
      return queue[put - 1];
   }

   /**
    * Called when the backing array is full.
    */
   private void enlargeQueue() {
      // Doubles the array and unrolls the contents to start at 0. For example, a full queue of
      // capacity 4 with get = put = 2 copies slots 2..3 and then 0..1, giving get 0 and put 4.
      int newCapacity = capacity << 1;
      Object newQueue[] = new Object[newCapacity];

      if( get < put ) {
         // Easy case, just copy.
         System.arraycopy( queue, get, newQueue, 0, size );
      } else {
         // Harder case, we cannot just copy, we have to copy
         // between get and the end, copy between 0 and
         // put.

         int lengthFromGet = capacity - get;

         int oriput = put;
         System.arraycopy( queue, get, newQueue, 0, lengthFromGet );
         System.arraycopy( queue, 0, newQueue, lengthFromGet, oriput );
      }
      capacity = newCapacity;
      get = 0;
      put = size;
      queue = newQueue;
   }

   /**
    * {@inheritDoc}
    */
   public Iterator iterator() {
      return get + size <= capacity ?
             (Iterator)new ArrayIterator( queue, get, get + size ) :
             (Iterator)new MultiIterator(
                  new ArrayIterator( queue, get, capacity ),
                  new ArrayIterator( queue, 0, put ) );
   }

   /**
    * {@inheritDoc}
    */
   public Object[] toArray( Object[] a ) {
      if( a.length < size ) {
         // A too-small array is left to AbstractCollection, which allocates a new one.
         return super.toArray( a );
      }

      // Contents are contiguous when they do not wrap past the end.
      if( get + size <= capacity ) {
         System.arraycopy( queue, get, a, 0, size );
         return a;
      }

      // Copy array.
      int lengthFromGet = capacity - get;
      System.arraycopy( queue, get, a, 0, lengthFromGet );
      System.arraycopy( queue, 0, a, lengthFromGet, put );
      return a;
   }

   /**
    * {@inheritDoc}
    */
   public boolean remove( Object o ) {
      if( o == null ) {
         return false;
      }

      int i = indexOf( o );
      if( i == -1 ) {
         return false;
      }

      // Shift the following entries back by one slot, wrapping around.
      int last = ( put == 0 ? capacity : put ) - 1;
      for( int j = i; j != last; j = (j + 1) % capacity ) {
         queue[j] = queue[(j + 1) % capacity];
      }
      queue[last] = null;
      put = last;
      size --;

      return true;
   }

   /**
    * Returns an array slot, not a position in the queue, or -1 when absent. o must be non-null.
    */
   protected int indexOf( Object o ) {
      // Easy case. Straight forward search.
      if( get < put ) {
         return indexOf( o, get, put );
      }

      // Harder. Search get-capacity and 0-put.
      int index = indexOf( o, get, capacity );
      return index >= 0 ? index : indexOf( o, 0, put );
   }

   protected int indexOf( Object o, int start, int end ) {
      for( int i = start; i < end; i ++ ) {
         if( o.equals( queue[i] ) ) {
            return i;
         }
      }

      return -1;
   }

}
