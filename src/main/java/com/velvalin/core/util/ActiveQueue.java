package com.velvalin.core.util;

import com.velvalin.core.logging.CoreLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/**
 * Basic thread pool implementation, that manages a queue of entries
 * that are processed as quickly as possible. ActiveQueue instances
 * transient in nature and as such are created on-demand.  The default
 * constructor configures a timeout of 1 sec, which
 * means that if no entries are added to the list before the timeout
 * occurs, the queue's dispatcher is stopped.  Basic usage is:
 *
 * <tt><pre>
 * Processor processor = new RunnableProcessor();
 * ActiveQueue queue = new ActiveQueue( processor );
 * queue.enqueue( someRunnable );
 * ...
 * </tt></pre>
 *
 * Depending on the use-case a timeout value of -1 may be set which
 * indicates that no timeout is to occur, which means only explicit
 * stopping of the queue will result in its removal.
 *
 * Normally the ThreadPool is responsible for servicing an
 * ActiveQueue in order to avoid creation and destruction of threads
 * on-the-fly. This is accomplished by packaging up the queue's single
 * entry-processing routine as a task that is assigned to a thread in
 * the ThreadPool - thus if the task is not stopped properly it will
 * remain idle in the pooled thread indefinitely (or until the
 * application is shut down).
 *
 * It it ever does become necessary to stop an idle queue, calling
 * stop() on it results in whatever thread that was servicing the
 * queue returning to the pool.
 *
 * In general though it is <i>transient queues should always be stopped when
 * no longer required</i>.
 *
 */
public class ActiveQueue {

   /**
    * Log instance for ActiveQueue
    */
   protected static CoreLogger log = CoreLogger.getLog(ActiveQueue.class);

   /**
    * Returns true if the given object is an ActiveQueue dispatcher.
    */
   static public boolean containsDispatcher(Object o) {
      return ( o instanceof ActiveQueue.Dispatcher);
   }

   /**
    * Main queue data structure. This is a simple FIFO queue used to
    * hold processing entries.
    */
   protected ArrayQueue queue;

   /**
    * Processor instance used to process the ActiveQueue entries.
    */
   protected Processor processor;

   /**
    * Name of this queue. Used for logging purposes.
    */
   protected String name;

   /**
    * Reference to threadId.
    */
   protected static int threadId = 0;

   /**
    * Thread Id Lock for synchronized access.
    */
   protected static Object threadIdLock = new Object();

   /**
    * Thread id provider.
    */
   protected static int nextThreadId() {
      synchronized ( threadIdLock ) {
         // Post-increment under the lock, so ids are unique and the first one handed out is 0.
         return threadId++;
      }
   }

   /**
    * If this queue is stopped, this flag is true. Used by all
    * dispatchers to know that the queue is stopped.
    */
   protected boolean stopped;

   /**
    * Max number of threads allowed.
    */
   protected int maxThreads;
   protected int runningThreads; /* Number of threads running ActiveQueue */
   protected int waitingThreads; /* Number of threads waiting */

   /**
    * ActiveQueue timeout. If no entries are dequeued from this
    * ActiveQueue after this amount of millis, then the dispatcher is
    * asked to stop. If this value is < 0 then this queue will never
    * timeout.
    */
   protected long timeout;

   /**
    * TimeoutListener instance.
    */
   protected ActiveQueue.TimeoutListener timeoutListener;

   /**
    * Dispatcher instance used for all queue threads.
    */
   protected Dispatcher dispatcher;

   /**
    * Thread priority.
    */
   protected int threadPriority;

   /**
    * Default runnable executor.
    */
   public static RunnableExecutor runnableExecutor = RunnableExecutor.defaultRunnableExecutor;

   /**
    * Creates a new ActiveQueue with a default timeout and a
    * MultiRunnableProcessor.
    */
   public ActiveQueue() {
      // The default queue batches Runnables and lets its dispatcher stop after 1000 ms with no new
      // entries.
      this( new MultiRunnableProcessor(), 1000, null );
   }

   public ActiveQueue( ActiveQueue.Processor processor ) {
      // A timeout of -1 means dispatchers wait indefinitely, and only one dispatcher thread is
      // ever started.
      this( processor, -1, null, 1 );
   }

   public ActiveQueue( ActiveQueue.Processor processor, int maxThreads ) {
      this( processor, -1, null, maxThreads );
   }

   /**
    * Creates a new ActiveQueue with the given name and processor, and no timeout.
    */
   public ActiveQueue( ActiveQueue.Processor processor, String name ) {
      this( processor, name, -1, null );
   }

   /**
    * Creates a new ActiveQueue with the given timeout.
    */
   public ActiveQueue( ActiveQueue.Processor processor, long timeout, TimeoutListener timeoutListener ) {
      // The default name comes from the processor's toString(), e.g.
      // "ActiveQueue(RunnableProcessor)".
      this( processor, "ActiveQueue("+processor+")", timeout, timeoutListener );
   }

   /**
    * Creates a new ActiveQueue with the given timeout and TimeoutListener.
    */
   public ActiveQueue( ActiveQueue.Processor processor, long timeout, TimeoutListener timeoutListener, int maxThreads ) {
      this( processor, "ActiveQueue("+processor+")", timeout, timeoutListener, maxThreads );
   }

   /**
    * Creates a new ActiveQueue with the given name, processor, and
    * timeout.
    */
   public ActiveQueue( ActiveQueue.Processor processor, String name, long timeout, TimeoutListener timeoutListener ) {
      this( processor, name, timeout, timeoutListener, 1 );
   }

   /**
    * Creates a new ActiveQueue with the given name, processor, and
    * timeout.
    */
   public ActiveQueue( ActiveQueue.Processor processor, String name, long timeout, TimeoutListener timeoutListener, int maxThreads ) {
      this.dispatcher     = new Dispatcher();
      this.threadPriority = ThreadPool.defaultThreadPoolPriority;

      if ( processor==null ) {
         throw new IllegalArgumentException( "Queue processor cannot be null!" );
      }
      if ( name==null ) {
         throw new IllegalArgumentException( "name cannot be null!" );
      }
      
      this.processor       = processor;
      this.name            = name;
      this.timeout         = timeout;
      this.timeoutListener = timeoutListener;
      this.maxThreads      = maxThreads;
      // The hook is registered last, once every field it may use through stop() is set.
      this.queue           = new ArrayQueue();

      // Register a shutdown hook to ensure termination of ActiveQueue.
      ShutdownHelper.registerShutdownHook( this, new Thread("ActiveQueue ShutdownHook: "+getName()){
              public void run() {
                 if ( log.debug ) {
                    log.debug( "Stopping ActiveQueue: "+ActiveQueue.this.getName() );
                 }
                 ActiveQueue.this.stop();
              }
           } );
   }

   public Processor getProcessor() {
      return processor;
   }

   /**
    * Returns this ActiveQueue's name. This is usually the name of the
    * processor impl but can be set via a constructor arg.
    */
   public String getName() {
      return name;
   }

   public void setThreadPriority( int priority ) {
      threadPriority = priority;
   }

   /**
    * Notifies this ActiveQueue that it should stop, meaning no
    * subsequent entries are to be queued.
    */
   public void stop() {
      if ( log.debug ) {
         log.fine( "[" +name+ "] stoping..." );
      }
      synchronized ( queue ) {
         // Removes the hook registered in the constructor, which was keyed by this queue.
         ShutdownHelper.removeShutdownHook( this );
         stopped = true;
         // Wakes every waiting dispatcher so each sees stopped and exits. Entries still queued are
         // never dispatched after this.
         queue.notifyAll();
      }
   }

   /**
    * Returns true if this ActiveQueue is stopped.
    */
   public boolean isStopped() {
      return stopped;
   }

   /**
    * Clears queue contents.
    */
   public void clear() {
      synchronized( queue ) {
         queue.clear();
      }
   }

   /**
    * Returns true if no pending entries exist.
    */
   public boolean isEmpty() {
      synchronized( queue ) {
         return queue.isEmpty();
      }
   }

   /**
    * Peeks lookahead entries into the queue, which must be at least
    * this size or else a NoSuchElementException would be thrown.
    */
   public Object peek( int lookahead ) {
      synchronized( queue ) {
         // Lookahead 0 is the head entry.
         return queue.peek(lookahead);
      }
   }

   /**
    * Returns the current number of pending entries in this queue.
    */
   public int size() {
      synchronized( queue ) {
         return queue.size();
      }
   }

   /**
    * Adds the given entry to this monitor's work queue.
    */
   public void enqueue( Object element ) {
      enqueue( element, false );
   }

   /**
    * Adds the given entry to this monitor's work queue.
    */
   public void enqueue( Object element, boolean first ) {
      if ( log.debug ) {
         log.fine( "[" +name+ "] enqueuing " +element+ ", first="+first );
      }
      synchronized ( queue ) {
         // Checked under the same lock stop() takes, so no entry can be added once stop() has
         // returned.
         if ( stopped ) {
            throw new IllegalStateException( "ActiveQueue has been stopped!" );
         }

         if( first ) {
            // The entry goes to the head and is dispatched before everything already queued.
            queue.pushBack( element );
         } else {
            queue.enqueue( element );
         }

         // An idle dispatcher is woken before any new thread is started. Only one entry was added,
         // so one notify is enough.
         if ( waitingThreads > 0 ) {
            queue.notify();
         } else if ( runningThreads < maxThreads ) {
            if ( log.debug ) {
               log.fine( "[" +name+ "] creating new processing thread..." );
            }
            // Every thread runs the same Dispatcher instance; all of its state is read from this
            // queue. runningThreads is counted here and decremented only when a dispatcher exits.
            ThreadPool.execute( name, dispatcher, threadPriority );
            runningThreads++;
         }
      }
   }

   public void enqueueAll( Collection c ) {
      if (log.debug) {
         log.fine( "[" +name+ "] enqueuing all: " +c );
      }
      synchronized (queue) {
         if (stopped) throw new IllegalStateException( "ActiveQueue has been stopped!" );

         // A RandomAccess collection must also be a List, because it is cast to one for
         // index-based access.
         if( c instanceof RandomAccess ) {
            List list = (List)c;
            int size = list.size();
            for ( int i=0; i < size; i++ ) {
               queue.enqueue( list.get(i) );
            }
         } else {
            Iterator iterator = c.iterator();
            while ( iterator.hasNext() ) {
               queue.enqueue( iterator.next() );
            }
         }

         // Only one waiting dispatcher is woken, however many entries were added. With no waiter
         // and fewer than maxThreads running, one new dispatcher is started.
         if ( waitingThreads > 0 ) {
            queue.notify();
         } else if ( runningThreads < maxThreads ) {
            if ( log.debug ) {
               log.fine( "[" +name+ "] creating new processing thread..." );
            }
            ThreadPool.execute( name, dispatcher, threadPriority );
            runningThreads++;
         }
      }
   }

   public void enqueueAll( Object[] elts ) {
      enqueueAll( elts, 0, elts.length );
   }

   /**
    * end is exclusive: elements start to end-1 are queued.
    */
   public void enqueueAll( Object[] elts, int start, int end ) {
      if (log.debug) log.fine( "[" +name+ "] enqueuing all: " +elts+ " " +start+ "-" +end );
      synchronized (queue) {
         if ( stopped ) throw new IllegalStateException( "ActiveQueue has been stopped!" );

         for ( int i=start; i < end; i++ ) {
            queue.enqueue( elts[i] );
         }

         if ( waitingThreads > 0 ) {
            queue.notify();
         } else if ( runningThreads < maxThreads ) {
            if ( log.debug ) {
               log.fine( "[" +name+ "] creating new processing thread..." );
            }
            ThreadPool.execute( name, dispatcher, threadPriority );
            runningThreads++;
         }
      }
   }

   public void collect( Collection c ) {
      synchronized ( queue ) {
         // Drains whatever is queued without waiting, unlike batchDequeue().
         queue.dequeue( c );
      }
   }

   public void collect( Collection c, int max ) {
      synchronized ( queue ) {
         queue.dequeue( c, max );
      }
   }

   /**
    * Returns the next object in the queue, or null if queue is empty.
    */
   public Object next() {
      // Never blocks. Callers get null on an empty queue.
      synchronized ( queue ) {
         if ( !queue.isEmpty() ) {
            return queue.dequeue();
         }
         return null;
      }
   }


   // Dequeue element.  Will wait based on pre-configured timeout
   // values if queue is empty and not stopped. Returns queued
   // element, else null.
   protected Object dequeue() {
      synchronized ( queue ) {
         // A timeout of 0 skips waiting entirely, so an empty queue makes the dispatcher exit at
         // once.
         while ( (!stopped && queue.isEmpty() && (timeout !=0)) ) {
            try {
               waitingThreads++;

               if ( timeout > 0 ) {
                  if ( log.debug) {
                     log.fine( "[" +name+ "] queue empty, waiting "+timeout+"ms..." );
                  }
                  // Any wakeup, whether by notify, by timeout or spurious, leaves the loop after
                  // this single wait. A queue still empty then ends the dispatcher.
                  queue.wait( timeout );
                  if ( log.debug) {
                     log.fine( "[" +name+ "] done waiting" );
                  }
                  // A timed wait happens only once, then the queue is checked.
                  break;
               } else {
                  // Here, queue is empty & timeout is < 1 (Wait indefinately).
                  if ( log.debug) {
                     log.fine( "[" +name+ "] queue empty, waiting indefinately..." );
                  }
                  // Loops back and waits again until an entry arrives or the queue is stopped.
                  queue.wait();      
                  if ( log.debug) {
                     log.fine( "[" +name+ "] done waiting" );
                  }
               }
            } catch ( InterruptedException ie ) {
               // DO NOTHING
            } finally {
               // Decremented in finally so the counter stays balanced even when the wait is
               // interrupted.
               waitingThreads--; // notify() automatically waits on lock, decrement waitingThreadCount
            }
         }

         // Return first entry, if not stopped and queue not empty.
         if ( !stopped && !queue.isEmpty() ) {
            if ( log.debug ) {
               log.fine( "[" +name+ "] dequeuing entry..." );
            }
            return queue.dequeue();
         } 
      
         if ( log.debug ) {
            log.fine( "[" +name+ "] stopped=" +stopped+ ", queue.isEmpty()=" +queue.isEmpty() );
         }
         // Reached only when this dispatcher is about to exit. Lowering the count lets the next
         // enqueue start a fresh thread.
         runningThreads--;
         return null;
      }
   }



   // Batch dequeue entries.  Will wait based on pre-configured
   // timeout values if queue is empty and not stopped. Returns true
   // on if entries were dequeued.
   //
   protected boolean batchDequeue( Collection c, int max )  {
      // Same waiting rules as dequeue(), but moves up to max entries into c at once.
      synchronized ( queue ) {
         while ( !stopped && queue.isEmpty() && (timeout !=0) ) {
            try {
               waitingThreads++;

               if ( timeout > 0 ) {
                  if ( log.debug) {
                     log.fine( "[" +name+ "] queue empty, waiting "+timeout+"ms..." );
                  }
                  queue.wait( timeout );
                  if ( log.debug) {
                     log.fine( "[" +name+ "] done waiting" );
                  }
                  // A timed wait happens only once, then the queue is checked.
                  break;
               } else {
                  // Here, queue is empty & timeout is < 1 (Wait indefinately).
                  if ( log.debug) {
                     log.fine( "[" +name+ "] queue empty, waiting indefinately..." );
                  }
                  queue.wait();      
                  if ( log.debug) {
                     log.fine( "[" +name+ "] done waiting" );
                  }
               }
            } catch ( InterruptedException ie ) {
               // DO NOTHING
            } finally {
               waitingThreads--; // notify() automatically waits on lock, decrement waitingThreadCount
            }
         }
      
         /* Return queue contents if not stopped and queue not empty. */
         if ( !stopped && !queue.isEmpty() ) {
            if ( log.debug) {
               log.fine( "[" +name+ "] dequeuing entries..." );
            }
            queue.dequeue( c, max );
            return true;
         }
      
         /* Adjust # of running threads for *OUR* ThreadPool handler, IF applicable */

         if ( log.debug ) {
            log.fine( "[" +name+ "] stopped=" +stopped+ ", queue.isEmpty()=" +queue.isEmpty() );
         }
         // As in dequeue(), the running count drops only when the dispatcher is about to exit.
         runningThreads--;
         return false;
      }
   }

   // Handles each ActiveQueue thread event.
   //
   protected class Dispatcher implements Runnable {
      /**
       * Runs until the queue stops or nothing is dequeued, then returns its pooled thread. The
       * processor and batch mode are fixed once, when the thread starts.
       */
      public void run() {
         Object element = null;
         Processor localProcessor  = processor;
         boolean batch = localProcessor instanceof MultiProcessor;
         ActiveQueue.MultiProcessor multi = batch ?
                                   (ActiveQueue.MultiProcessor)localProcessor : null;
         ArrayList batchList = batch ? new ArrayList() : null;
         while ( !stopped ) {
            boolean dispatch;
            if ( batch ) {
               // Fills this dispatcher's own list with up to maxSize entries.
               dispatch  = batchDequeue( batchList, multi.maxSize );
            } else {
               element   = dequeue();
               dispatch  = element!=null;
            }

            // Depending on whether or not entries were dequeued, we
            // process or handle the timeout.
            //
            if ( dispatch ) {
               try {
                  if ( batch ) {
                     synchronized ( multi ) {
                        multi.list.addAll( batchList );
                        batchList.clear();
                        if ( log.debug ) {
                           log.debug( "[" +name+ "] processing " + multi.list.size() +" elements...");
                        }
                        // Clears multi.list afterwards, even if processing throws.
                        multi.process();
                     }
                  } else {
                     if ( log.debug ) {
                        log.debug( "[" +name+ "] processing: " +element );
                     }
                     localProcessor.process( element );
                  }
               } catch ( Exception e ) {
                  // Catch any transients and throw on the floor.
                  e.printStackTrace();
               }
            } else {
               if ( log.debug ) {
                  log.fine( "[" +name+ "] no element dequeued" );
               }
               // The listener fires only on an idle exit, not after stop(). runningThreads has
               // already been decremented, so an enqueue from the listener starts a new
               // dispatcher.
               if ( !stopped && timeoutListener!=null ) {
                  if ( log.debug ) {
                     log.fine( "[" +name+ "] informing timeout listener" );
                  }
                  timeoutListener.timeoutOccurred( ActiveQueue.this );
               }
               break;
            }
         }
      }
   }

   /**
    * Interface that handles individual enqueued entries.  A default
    * implementation really simply knows how to handle oriented data
    * so its more prudant to create more specific Processor
    * instances based on the application in question.
    */
   public static interface Processor {
      public void process( Object element );
   }

   /**
    * Handler impl used to process entry callbacks that may be
    * included as part of the entry that is enqueued.
    */
   public static interface CallbackHandler {
      public void handleCompletion( Runnable r );
   }

   /**
    * Simple impl that treats entries as Runnables and hands them to
    * the runnable executor.
    */
   public static class RunnableProcessor
   implements ActiveQueue.Processor {

      /**
       * Constructor.
       */
      public RunnableProcessor() {
      }

      /**
       * Treats job as a Runnable and executes it via the runnable
       * executor. Subclasses should override this method to implement
       * application or entry specific processing logic.
       */
      public void process( Object element ) {
         // Entries that are not Runnable cause a ClassCastException, which the dispatcher
         // swallows.
         runnableExecutor.execute( (Runnable)element );
      }

      /**
       * Human readable representation.
       */
      public String toString() {
         return "RunnableProcessor";
      }
   }

   /**
    * Simple impl that treats entries as Runnables, and execute them. 
    * Calls CallbackHandler to handle the completion of the execution
    */
   public static class CallbackProcessor
   implements ActiveQueue.Processor {

      private CallbackHandler handler;

      /**
       * Constructor.
       */
      public CallbackProcessor( CallbackHandler handler ) {
         this.handler = handler;
      }

      public void setHandler( CallbackHandler handler ) {
         this.handler = handler;
      }

      /**
       * Treats job as a Runnable and executes it via the runnable
       * executor. Subclasses should override this method to implement
       * application or entry specific processing logic.
       */
      public void process( Object element ) {
         Runnable req = (Runnable) element;
         runnableExecutor.execute( req );

         if( handler != null ) {
            // The handler is called once execute() returns, and only when one is set.
            handler.handleCompletion( req );
         }
      }

      /**
       * Human readable representation.
       */
      public String toString() {
         return "CallbackProcessor";
      }
   }

   /**
    * Abstract MultiProcessor implementation that defines default
    * behavior of dequeueing some # of entries and then processing
    * them at once. This can be used by Processor instances that be
    * able to batch events for example.  ActiveQueue instances
    * configured with these types of Processor instances remain within
    * processing threads for longer periods of time than those with
    * non- MultiProcessor instances.
    */
   public static abstract class MultiProcessor
   implements ActiveQueue.Processor {

      /**
       * Maximum # of entries processed at once.
       */
      protected int     maxSize;

      /**
       * Array used when processing entries.
       */
      protected ArrayList list;

      /**
       * Simple constructor configuring this class for normal use.
       */
      protected MultiProcessor() {
         // Batches hold at most 1000 entries; the list starts with room for 250.
         this( 1000, 250 );
      }

      /**
       * Explicit constuctor to set max size and initial capacity.
       */
      protected MultiProcessor( int maxSize, int initialCapacity ) {
         this.maxSize = maxSize;
         this.list    = new ArrayList( initialCapacity );
      }

      /**
       * Simple process impl that depends on internal processing
       * logic.  This OVERRIDES the Processor interface and is only
       * provided to retain API conformity.
       */
      public void process( Object element ) {
         // DO NOTHING
      }

      /**
       * Simple internal process method, calls process( List ) and
       * clears the list.
       */
      protected void process() {
         try {
            // The list is cleared in finally so the next batch starts empty even after a failure.
            process( this.list );
         } finally {
            this.list.clear();
         }
      }

      /**
       * Calls process( Object ) on all entries contained in the given
       * List instance.
       *
       * @param list entries to process
       */
      public void process( ArrayList list ) {
         final int size = list.size();
         for ( int i=0; i < size; i++ ) {
            try {
               // Each element is guarded on its own, so a failure does not skip the rest of the
               // batch.
               process( list.get( i ) );
            } catch ( Exception e ) {
               log.warning( "Exception caught in ActiveQueue.MultiProcessor: ", e );
            }
         }
      }

      /**
       * Simple and meaningless toString() impl that merely returns
       * this class' name.
       */
      public String toString() {
         String name = this.getClass().getName();
         // For example, "a.b.Foo" gives "Foo"; with no dot, lastIndexOf returns -1 and the whole
         // name is kept.
         return name.substring(name.lastIndexOf('.')+1);
      }
   }

   /**
    * Simple RunnableProcessor that extends MultiProcessor as intended.
    */
   public static class MultiRunnableProcessor
   extends MultiProcessor {

      /**
       * Simple constructor.
       */
      public MultiRunnableProcessor() {
         super();
      }

      /**
       * Treats entry as a Runnable and executes it via the runnable
       * executor.
       */
      public void process( Object element ) {
         runnableExecutor.execute( (Runnable)element );
      }

      /**
       * Human readable representation.
       */
      public String toString() {
         return "MultiRunnableProcessor";
      }
   }

   /**
    * Interface used to be notified of ActiveQueue timeouts.
    */
   public static interface TimeoutListener {
      public void timeoutOccurred( ActiveQueue activeQueue );
   }
}
