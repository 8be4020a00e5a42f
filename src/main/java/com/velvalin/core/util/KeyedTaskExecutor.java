/*
 * Runs Runnables so that tasks sharing a key run one at a time in submission order, while
 * different keys run concurrently. keyedTasks maps a key to noQueue while a handler thread runs
 * only its first task, and to a Queue once later tasks arrive. execute starts a handler through
 * ThreadPool for an unseen key. The handler runs the first task, drains the queue, waits up to
 * queueTimeout for more work, and removes the key's entry before exiting. keyedTasks is always
 * locked before a queue, and no shown path takes keyedTasks while holding a queue lock.
 */
package com.velvalin.core.util;

import com.velvalin.core.logging.CoreLogger;

import java.util.HashMap;

/**
 * Threads must synchronize on keyedTasks for all uses.
 *
 */
public class KeyedTaskExecutor {
	
	protected static final CoreLogger log
		= CoreLogger.getLog(KeyedTaskExecutor.class);
	
	/** special place holder used in 'keyedTasks' map;
	    indicates key has been seen but not queued */
	protected static final Object noQueue = new SerializableObject();
	
	/**
	 * Guarded by its own monitor. Every read and write of an entry happens inside synchronized
	 * (keyedTasks).
	 */
	protected HashMap keyedTasks = new HashMap();
	
	/** timeout, in millis, for keyed queue threads */
	protected long queueTimeout = 5000;
	
	/**
	 * If 'true', assume keys are unique per-object, not per-class.  
	 * In other words, use '==' instead of 'equals' for
	 * comparing keys.
	 */
	protected boolean useIdentityKeys;

	/**
	 * Public static runnable executor to customize the way key-queued tasks are
	 * executed (i.e., to delegate the execution to a thread pool for speed).
	 */
	public static RunnableExecutor runnableExecutor = RunnableExecutor.defaultRunnableExecutor;

	public KeyedTaskExecutor() {
		this(5000);
	}

	public KeyedTaskExecutor(boolean useIdentityKeys) {
		this(5000, useIdentityKeys);
	}

	public KeyedTaskExecutor(long queueTimeout) {
		this.queueTimeout = queueTimeout;
	}

	public KeyedTaskExecutor(long queueTimeout, boolean useIdentityKeys) {
		this.queueTimeout = queueTimeout;
		this.useIdentityKeys = useIdentityKeys;
	}
	
	/**
	 * Removes all outstanding tasks for 'key'.
	 *
	 * The currently executing task, if there is one, is allowed to complete.
	 */
	public void removeAllTasks(Object key) {
		if (log.debug)
			log.debug("removing all tasks for " + key);
		
		// A fresh Key is built for each call, but Key compares the wrapped object by ==, so
		// lookups still find the earlier entry.
		if (useIdentityKeys)
			key = new Key(key);

		synchronized (keyedTasks) {
			Object entry = keyedTasks.get(key);
			// noQueue means nothing is queued, so there is nothing to clear. The entry is removed
			// first, so the handler's later check at 609 fails and it exits without touching a
			// newer entry. A later execute for this key starts a new handler even while the
			// current task still runs.
			if (entry != null && entry != noQueue) {
				keyedTasks.remove(key);
				Queue queue = (Queue) entry;
				synchronized (queue) {
					queue.clear();
					// let waiting threads terminate
					queue.notifyAll();
				}
			} else {
				if (log.debug)
					log.debug("  no outstanding tasks");
			}
		}
	}
	
	/**
	 * Executes 'r' immediately, unless there is currently a task running with
	 * the same 'key', in which case 'r' executed when the current task
	 * completes.
	 */
	public void execute(Object key, Runnable r) {
		if (log.debug) {
			log.debug("enqueuing keyed task: key=" + key
					  + ", runnable=" + r);
		}
		
		if (useIdentityKeys)
			key = new Key(key);
		
		synchronized(keyedTasks) {
			Object entry = keyedTasks.get(key);
			if (entry == null) {
				if (log.debug)
					log.debug("creating task handler for key...");
				// The placeholder goes in before the handler starts, so further execute calls for
				// this key queue their task instead of starting a second handler.
				keyedTasks.put(key, noQueue);
				ThreadPool.execute(
					"KeyedTaskHandler for " + key,
					createKeyedTaskHandler(key, r));
			} else {
				/** there is an existing task-handler thread for this key */
				if (entry == noQueue) {
					if (log.debug)
						log.debug("creating queue for key...");
					// there's no queue yet for this key; queue task
					Queue queue = createQueue();
					// No notify is needed here: no thread can be waiting on a queue that is not
					// yet in the map. The handler picks it up at 564 after its first task.
					queue.enqueue(r);
					keyedTasks.put(key, queue);
				} else {
					Queue queue = (Queue) entry;
					if (log.debug)
						log.debug("adding task to existing queue...");
					synchronized (queue) {
						queue.enqueue(r);
						// Wakes a thread blocked in wait on this queue, such as the handler
						// waiting at 580.
						queue.notify();
					}
				}
			}
		}
	}
	
	/**
	 * Waits for the backlog of tasks for 'key' to finish.
	 */
	public void waitUntilQueueIsEmpty(Object key) {
		if (log.debug)
			log.debug("waitUntilQueueIsEmpty: key=" + key);
		
		if (useIdentityKeys)
			key = new Key(key);
		
		Queue queue = null;
		synchronized (keyedTasks) {
			Object entry = keyedTasks.get(key);
			// Only a queued backlog is waited for. A first task still running under noQueue does
			// not block this call.
			if (entry == null || entry == noQueue) {
				if (log.debug)
					log.debug("no queue for key");
				return;
			} else
				queue = (Queue) entry;
		}
		
		// a queue must have existed for key; wait until it is emptied by the
		// keyed task handler thread
		synchronized (queue) {
			// The loop re-checks because a wakeup does not guarantee the queue is empty. An
			// interrupt ends the wait early.
			while (!queue.isEmpty()) {
				try {
					queue.wait();
				} catch (InterruptedException ie) {
					return;
				}
			}
		}
	}
	
	/**
	 * Override to provide a custom queue implementation.
	 */
	protected Queue createQueue() {
		// Called while keyedTasks is locked, once per key each time a backlog starts.
		return new ArrayQueue(8);
	}
	
	/**
	 * Override to provide a custom keyed task handler implementation.
	 */
	protected Runnable createKeyedTaskHandler(final Object key, final Runnable firstTask) {
		return new Runnable() {
			public void run() {
				// The first task runs without holding any lock.
				runKeyedTask(key, firstTask);
				
				// look for more work, or timeout
				Queue queue;
				synchronized (keyedTasks) {
					Object entry = keyedTasks.get(key);
					// No task arrived during the first one. Removing the entry makes the next
					// execute start a new handler rather than queue behind this exiting thread.
					if (entry == noQueue) {
						keyedTasks.remove(key);
						return;
					} else if (entry == null) {
						return;
					} else
						queue = (Queue) entry;
				}
				for (;;) {
					Runnable r = null;
					synchronized (queue) {
					
						// wait if no work, until timeout expires
						if (queue.isEmpty()) {
							try {
								// Waits at most queueTimeout milliseconds. An interrupt is
								// swallowed and treated like a timeout, so r stays null unless
								// work arrived.
								queue.wait(queueTimeout);
							} catch (InterruptedException ie) {
							}
						}
					
						if (!queue.isEmpty()) {
							r = (Runnable) queue.dequeue();
							if (queue.isEmpty()) {
								// This releases waitUntilQueueIsEmpty callers as soon as the last
								// task is dequeued, before runKeyedTask runs it.
								queue.notifyAll();
							}
						}
					}
					
					if (r != null)
						runKeyedTask(key, r);
					else {
						// still no work; remove task entry for this key and end
						// this task-handler thread
						synchronized (keyedTasks) {
							
							// make sure queue is still empty (another 'exec' may
							// have event have cut it close with the timeout)
							if (!queue.isEmpty()) {
								// execute enqueues while holding keyedTasks. Re-checking under
								// that lock means no task can slip in between this check and the
								// removal below.
								continue;
							}
							
							if (log.debug)
								log.debug("queue timeout; removing keyed task queue: key=" + key);
							
							// The entry is removed only if it is still this queue. removeAllTasks
							// may have removed it, and a newer handler may have registered
							// another.
							if (keyedTasks.get(key) == queue)
								keyedTasks.remove(key);
							return;
						}
					}
				}
			}
		};
	}
	
	/**
	 * Override to provide a custom keyed task running implementation.
	 *
	 * <p>
	 * Currently provides extra logging; would be more natural to override
	 * 'execute' method.
	 */
	protected void runKeyedTask(Object key, Runnable task) {
		try {
			if (log.debug) {
				log.debug("executing keyed task: key=" + key
						  + ", runnable=" + task);
			}
			
			// runnableExecutor is static and shared by every instance. Any Exception is caught
			// below, so one failing task does not stop the handler from running the rest of the
			// queue.
			runnableExecutor.execute(task);
			
			if (log.debug) {
				log.debug("done executing keyed task: key=" + key
						   + ", runnable=" + task);
			}
			
		} catch (Exception e) {
			log.info("Error running keyed task: key=" + key
					 + ", runnable=" + task, e);
		}
	}
	
	/**
	 * Wraps a key so HashMap compares by identity. equals casts its argument, so it must only be
	 * compared with other Key objects.
	 */
	protected static final class Key {
		
		Object obj;
		int hashCode;
		
		Key(Object obj) {
			set(obj);
		}
		
		void set(Object obj) {
			this.obj = obj;
			// The hash is cached when the key is set, so it always matches equals, which tests the
			// same reference.
			this.hashCode = System.identityHashCode(obj);
		}
		
		public final int hashCode() {
			return hashCode;
		}
		
		public final boolean equals(Object that) {
			return (obj == ((Key) that).obj);
		}
	}
}
