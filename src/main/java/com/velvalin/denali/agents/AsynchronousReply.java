package com.velvalin.denali.agents;

import com.velvalin.core.logging.CoreLogger;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The AsynchronousReply object is a return message that may have an associated return value or
 * exception. Unlike in a standard method call, however, an AsynchronousReply object is not always ready when the method returns. Because
 * this object will eventually contain a return value, the AsynchronousReply object is frequently referred to as a <i>promise</i>.
 */
public class AsynchronousReply implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * IDs start at 1 and are unique only within this JVM. equals pairs the ID with sourceHostID.
   */
  private static long highestID = 1;
  private static Object idLock = new Object();
	/**
	 * Status value indicating that the result of an asynchronous call has not been determined.
	 */
	public static final int RUNNING = 0;
	/**
	 * Status value indicating that an asynchronous call has completed, but may not have provided a return value.
	 */
	public static final int METHOD_RETURNED = 1;
	/**
	 * Status value indicating that an asynchronous call has completed and return a value.
	 */
	public static final int VALUE_RETURNED = 2;
	/**
	 * Status value indicating that an asynchronous call has failed due to an exception.
	 */
	public static final int EXCEPTION_THROWN = 3;
	/**
	 * Status value indicating that an asynchronous call can not be delivered, since the agent could not be reached.
	 */
	public static final int AGENT_NOT_AVAILABLE = 4;
	
	/**
	 * ORIGINAL_REPLY is the caller's promise, and ACTUAL_REPLY is created where the method runs.
	 * Most methods accept only one mode.
	 */
	static final int ORIGINAL_REPLY = 1;
	static final int ACTUAL_REPLY = 2;

	private static final CoreLogger log = CoreLogger.getLog(AsynchronousReply.class);

  private static long nextId() {
      synchronized(idLock) {
          return highestID++;
      }
  }

  /**
   * This records the creating host. It is serialized with the reply, so dispatchReply can find
   * that host's container.
   */
  final AgentHostID sourceHostID = AgentHostID.agentHostID;
	final int mode;

	//////////ORIGINAL REPLY SIDE variables /////////////
	/** Unique ID of the original reply
  */
	long id;
	
	/**
	 * The exception, if the return status is EXCEPTION_THROWN
	 */
	private Exception exception;
	/**
	 * The return value, if any
	 */
	private Object returnValue;
	/**
	 * The return status. [RUNNING, METHOD_RETURNED, VALUE_RETURNED, EXCEPTION_THROWN,
    * AGENT_NOT_AVAILABLE]
	 */
	private int state = RUNNING;
	/**
	 * The agent that executes the method.
	 */
	private transient Agent agent;
	/**
	 * Listeners, the agent and originalReply are transient, so a serialized copy carries none of
	 * them.
	 */
	private transient ArrayList listeners;
	
	////////// ACTUAL REPLY SIDE variables ////////////
	private transient AsynchronousReply originalReply;
	
	public AsynchronousReply(Agent agent) {
		mode = ORIGINAL_REPLY;
		state = RUNNING;
		// Only original replies get an ID. Actual replies keep ID 0, and hashCode is then 0.
		id = nextId();
		this.agent = agent;
	}
    
	/**
	 * Creates a simple immediate return status with state METHOD_RETURNED.
	 */
	public AsynchronousReply() {
		mode = ACTUAL_REPLY;
		state = AsynchronousReply.METHOD_RETURNED;
	}

	/**
	 * Creates a simple return status that is either already METHOD_RETURNED or still RUNNING.
	 */
	public AsynchronousReply(boolean returned) {
		mode = ACTUAL_REPLY;
		state = returned ? AsynchronousReply.METHOD_RETURNED : RUNNING;
	}

	/**
	 * Creates a completed return status carrying the given return value.
	 */
  public AsynchronousReply(Object returnValue) {
    mode = ACTUAL_REPLY;
    // This still uses METHOD_RETURNED, even with a value. Nothing here sets VALUE_RETURNED.
    state = METHOD_RETURNED;
    this.returnValue = returnValue;
  }
  
  
  /**
   * Creates an asynchronous return message that represents a RPC exception thrown on the ACTUAL reply side 
   * */
  
  public AsynchronousReply(Exception ex) {
  	mode = ACTUAL_REPLY;
	state = EXCEPTION_THROWN;
	this.exception = ex;
  }

  // Original Reply related operations ////////////////////
  
	/**
	 * The agent that processes the message
	 */
	public Agent getAgent() {
		return agent;
	}
	/**
	 *  Returns AsynchronousReply state values - [RUNNING, METHOD_RETURNED, VALUE_RETURNED, EXCEPTION_THROWN,
    * AGENT_NOT_AVAILABLE]
	 */
	public int getState() {
		return state;
	}
	/**
	 * The return value of the method, if any.
	 */
	public Object getReturnValue() {
		return returnValue;
	}
	/**
	 * If status = EXCEPTION_THROWN, the exception. This is the exception that was thrown by the method
	 * on the ACTUAL_REPLY side.
	 */
	public Exception getException() {
		return exception;
	}

	/**
	 * Returns true when processing completed on the ACTUAL_REPLY side and the ORIGINAL_REPLY has this information
	 */
	public synchronized boolean isAvailable() {
		// Every state above RUNNING counts as available, including EXCEPTION_THROWN and
		// AGENT_NOT_AVAILABLE.
		return state > RUNNING;
	}
	/**
	 * Returns true if the ORIGINAL_REPLY side has the state = RUNNING;
	 */
	public synchronized boolean isPending() {
		return mode == ORIGINAL_REPLY && state == RUNNING;
	}
	/**
	 *  Waits for reply for an indefinite amount of time
	 */
	public synchronized void waitForReply() {
		if (mode != ORIGINAL_REPLY) {
			throw new IllegalStateException("waitForReply should only be called on ORIGINAL replys");
		}
		boolean interrupted = false;
		while (state == RUNNING) {
			try {
				// This waits until the state leaves RUNNING. Interrupts do not end the wait, and
				// the interrupt status is restored on return.
				wait();
			} catch (InterruptedException ex) {
				interrupted = true;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}
	/**
	 * Waits for a message to arrive for the specifid amount of time. Return happens either when a message arrives of when
	 * the timeout provided expires 
	 */
	public synchronized void waitForReply(long timeout) {
		if (mode != ORIGINAL_REPLY) {
			throw new IllegalStateException("waitForReply should only be called on ORIGINAL replys");
		}
		if (state == RUNNING) {
			try {
				// A timeout of 0 waits indefinitely. On return the state may still be RUNNING.
				wait(timeout);
			} catch (InterruptedException ex) {}
		}
	}
	/**
	 * Adds an asynchronous listener to the ORIGINAL_REPLY for a message arrival. Multiple listeners can be added
	 */
	public synchronized void addAsynchronousReplyListener(AsynchronousReplyListener l) {
		if (mode != ORIGINAL_REPLY) {
			throw new IllegalStateException(
				"addAsynchronousReplyListener should only be called on ORIGINAL replys");
		}
		if (state > RUNNING) {
			// On a completed reply the listener runs immediately on this thread, under this lock,
			// and is not stored.
			l.isAvailable(new AsynchronousReplyEvent(this, state));
		}
		else {
			if (listeners == null) {
				listeners = new ArrayList(1);
			}
			listeners.add(l);
		}
	}
	/**
	 * Internal method that copies the return message to the local ORIGINAL_REPLY block upon response arrival.
	 */
	protected synchronized void applyFrom(AsynchronousReply msg) {
		if (mode != ORIGINAL_REPLY) {
			throw new IllegalStateException("applyFrom should only be called on ORIGINAL replys");
		}
		// Only state, value and exception are copied. Waiters and listeners are woken separately,
		// through informListeners.
		this.state = msg.state;
		this.returnValue = msg.returnValue;
		this.exception = msg.exception;
	}

	/**
	 * Marks a running reply as completed without a return value.
	 */
	synchronized void methodCompletedWithNoReply() {
		if (mode != ACTUAL_REPLY) {
			throw new IllegalStateException("methodCompletedWithNoReply should only be called on ACTUAL replys");
		}
		// A second completion throws, so the state moves out of RUNNING only once.
		if (state != RUNNING) {
			throw new IllegalStateException("methodCompletedWithNoReply should only be called on RUNNING replys");
		}
		this.state = METHOD_RETURNED;
		this.returnValue = null;
		dispatchReplyIfAllConditionsAreSatisfied();
	}

  // Actual Reply Side code ////////////////////
  
	/**
	 * Used on the actual reply side to signal method completion. It is equivalent to
	 * {@link #methodCompleted(Object) methodCompleted(null)}.
	 */
	public synchronized void methodCompleted() {
		methodCompleted(null);
	}
	/**
	 * Signals completion of the method. Be used on the actual reply side. If the original reply is non-null, then it is
	 * immediately copied to the orignal reply side and the pending requests should be signalled
	 * and listeners should be notified.
	 */
	public synchronized void methodCompleted(Object returnValue) {
		if (mode != ACTUAL_REPLY) {
			throw new IllegalStateException("methodCompleted should only be called on ACTUAL replys");
		}
		// The reply completes only once. A second call throws before any field changes.
		if (state != RUNNING) {
			throw new IllegalStateException("methodCompleted should only be called on RUNNING replys");
		}
		this.state = METHOD_RETURNED;
		this.returnValue = returnValue;
		dispatchReplyIfAllConditionsAreSatisfied();
	}
	
	/**
	 * Sets execution exception on actual reply side. Once set, the original reply will then be dispatched
	 * back to the calling thread.  
	 */
	public synchronized void exceptionThrown(Exception exception) {
		// Unlike methodCompleted, this has no mode check. It still requires RUNNING.
		if (state != RUNNING) {
			throw new IllegalStateException("exceptionThrown should only be called on RUNNING replys");
		}
		this.state = EXCEPTION_THROWN;
		this.exception = exception;
		dispatchReplyIfAllConditionsAreSatisfied();
	}	
	
	/**
	 * Internal method used by the AgentContainer infrastructure to register the Original reply
	 */
	synchronized void setOriginalReply(AsynchronousReply originalReply) {
		if (mode != ACTUAL_REPLY) {
			throw new IllegalStateException("setOriginalReply should only be called on ACTUAL replys");
		}
		// Completion and registration may happen in either order, and whichever comes second
		// triggers the dispatch.
		this.originalReply = originalReply;
		dispatchReplyIfAllConditionsAreSatisfied();
	}
	
	private void dispatchReplyIfAllConditionsAreSatisfied() {
		// The reply is dispatched only once the call has finished and the original reply is known.
		if ((state == METHOD_RETURNED || state == EXCEPTION_THROWN) && originalReply != null) {
			// This runs under this reply's lock and then takes the original reply's lock, so the
			// locks nest actual first, then original.
			originalReply.applyFrom(this);
			originalReply.dispatchReply();
		}
	}
	/**
	 * Dispatches completion information on the ORIGINAL reply side.
	 */
	void dispatchReply() {
		if (mode == ORIGINAL_REPLY) {
			// On the ORIGINAL reply side, enqueue the reply in the agent container of the source host
			AgentContainer host = AgentBootstrap.getAgentContainer(sourceHostID);
			// If the source host has no container, the reply is dropped with only a debug log.
			if (host == null) {
				if (log.debug) {
					log.debug(
						"agent host not found for reply "
							+ String.valueOf(this)
							+ "; agent host="
							+ sourceHostID);
				}
			} else {
				host.enqueueAsynchronousReply(this);
			}
		} else if (originalReply != null) {
			originalReply.applyFrom(this);
			originalReply.dispatchReply();
		}
	}
	//////////////////////////// other utilities ////////////////////////
	
	/**
	 * Sets the execution status to be AGENT_NOT_AVAILABLE and notifies listeners
	 */
	synchronized void agentNotAvailable() {
		if (mode != ORIGINAL_REPLY) {
			throw new IllegalStateException(
				"agentNotAvailable should only be called on ORIGINAL replys");
		}
		// This overwrites the state whatever it was, then wakes waiters and fires listeners.
		this.state = AGENT_NOT_AVAILABLE;
		notifyAll();
		fireEvent();
	}	
	
	/**
	 * Sends a message listeners that are interested in an asynchronous call completing
	 */
	synchronized void informListeners() {
		if (mode != ORIGINAL_REPLY) {
			throw new IllegalStateException("informListeners should only be called on ORIGINAL replys");
		}
		notifyAll();
		fireEvent();
	}
	
	private void fireEvent() {
		// Each listener is called with the lock held. A listener's exception is logged and the
		// remaining listeners still run.
		if (listeners != null) {
			AsynchronousReplyEvent event = new AsynchronousReplyEvent(this, state);
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				try {
					((AsynchronousReplyListener)listeners.get(i)).isAvailable(event);
				} catch (Exception ex) {
					log.info("Error informing listener of event", ex);
				}
			}
			// The list is cleared so each listener fires at most once. Later additions fire
			// immediately because the state is past RUNNING.
			listeners = null;
		}
	}
	/**
	 * For debugging
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<AsynchronousReply state=");
		switch (state) {
			case RUNNING :
				buffer.append("RUNNING");
				break;
			case METHOD_RETURNED :
				buffer.append("METHOD_RETURNED");
				break;
			case VALUE_RETURNED :
				buffer.append("VALUE_RETURNED value=").append(returnValue);
				break;
			case EXCEPTION_THROWN :
				buffer.append("EXCEPTION_THROWN value=").append(exception);
				break;
			default :
				buffer.append(state);
		}
		buffer.append(">");
		return buffer.toString();
	}

	@Override
	public int hashCode() {
		// The long ID is truncated to int. Replies with equal IDs from different hosts share a
		// hash.
		return (int)id;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof AsynchronousReply)) {
			return false;
		}
		AsynchronousReply that = (AsynchronousReply)obj;
		return this.id == that.id && this.sourceHostID.equals(that.sourceHostID);
	}
}
