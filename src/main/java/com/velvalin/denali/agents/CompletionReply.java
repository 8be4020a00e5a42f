package com.velvalin.denali.agents;

/**
 * This type of reply indicates that a call has finished processing and provides information
 * about execution status. This can be used only with methods that do not return any value.
 */
public class CompletionReply extends AsynchronousReply {

  private static final long serialVersionUID = 1l;
	
	public CompletionReply(Agent agent) {
		super(agent);
	}

  public CompletionReply(boolean methodReturned) {
		super(methodReturned);
  }
	
	public CompletionReply(Exception ex) {
		super(ex);
	}
	
	/**
	 * This is a convenience method for void methods.
	 */
	public void setComplete() {
    // This behaves the same as methodCompleted(null). It throws unless this is a RUNNING actual
    // reply.
    super.methodCompleted(null);
	}

	/**
	 * This method is here only to make it
	 * impossible to return other than null from a method
	 * with CompletionReply signature.
	 */
	public void methodCompleted(Object returnValue) {
		// A non-null value throws before any state change, so the reply stays RUNNING.
		if (returnValue != null) {
			throw new IllegalArgumentException("No return value is expected.");
		}
    super.methodCompleted(null);
	}

}
