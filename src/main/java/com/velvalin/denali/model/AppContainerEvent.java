/*
 * Carries one batch of model changes from an AppContainer server: item messages, connection
 * messages, command references, optional bounds and a sequence state. All fields are final and set
 * once by the constructors, but the arrays are stored and returned as they are, never copied. The
 * sequence predicates only compare sequenceState with the four constants. merge builds a new event
 * that joins this event's arrays with a later one's, and neither input is changed. toString prints
 * every field except commands.
 */
package com.velvalin.denali.model;

import com.velvalin.core.DebugUtil;

/**
 * Event fired by an AppContainer server.
 *
 *
 */
public class AppContainerEvent extends DenaliEvent {
    /**
     * Constant <code>serialVersionUID=1L</code>
     */
    static final long serialVersionUID = 1L;

    /**
     * Only SINGLE_EVENT and SEQUENCE_LAST make isUpdateComplete true; SEQUENCE_MIDDLE has no
     * predicate of its own.
     */
    static final int SINGLE_EVENT = 0;
    static final int SEQUENCE_FIRST = 1;
    static final int SEQUENCE_MIDDLE = 2;
    static final int SEQUENCE_LAST = 3;

    /**
     * Any of the three arrays may be null; merge reads null as nothing to add.
     */
    final ItemMessage[] itemMessages;
    final ConnectionMessage[] connectionMessages;
    final SharedDefinitionReference[] commands;
    final VisualInfo bounds;
    final int sequenceState;


    /**
     * <p>
     * Constructor for AppContainerEvent.
     * </p>
     *
     * @param source
     *            a {@link java.lang.Object} object.
     */
    public AppContainerEvent(Object source, ItemMessage[] itms, ConnectionMessage[] cms) {
        // Commands and bounds are null and the state is SINGLE_EVENT, so isSingleEvent and
        // isUpdateComplete both return true.
        this(source, itms, cms, null, null, SINGLE_EVENT);
    }


    /**
     * <p>
     * Constructor for AppContainerEvent.
     * </p>
     *
     * @param source
     *            a {@link java.lang.Object} object.
     * @param itms
     *            an array of {@link com.velvalin.denali.model.ItemMessage}
     *            objects.
     * @param cms
     *            an array of
     *            {@link com.velvalin.denali.model.ConnectionMessage} objects.
     */
    public AppContainerEvent(Object source, ItemMessage[] itms, ConnectionMessage[] cms,
            SharedDefinitionReference[] coms, VisualInfo vi, int ss)
    {
        // ss is not checked, and a value outside 0 to 3 makes every sequence predicate return
        // false.
        super(source);
        itemMessages = itms;
        connectionMessages = cms;
        commands = coms;
        bounds = vi;
        sequenceState = ss;
    }


    /**
     * <p>
     * getItemMessages.
     * </p>
     *
     * @return an array of {@link com.velvalin.denali.model.ItemMessage}
     *         objects.
     */
    public ItemMessage[] getItemMessages() {
        // The caller gets the stored array, so writing into it changes this event and any merged
        // event that shares the array.
        return itemMessages;
    }


    /**
     * <p>
     * getConnectionMessages.
     * </p>
     *
     * @return an array of
     *         {@link com.velvalin.denali.model.ConnectionMessage} objects.
     */
    public ConnectionMessage[] getConnectionMessages() {
        return connectionMessages;
    }
    
    /**
	* Return the VisualInfo associated with this event, if there is one.
	*/
	public VisualInfo getBounds() {
	    return bounds;
	}
	
	/**
	* return the command messages.
	*/
	public SharedDefinitionReference[] getCommands() {
	    return commands;
	}


	
	public boolean isSingleEvent() {
	    return sequenceState == SINGLE_EVENT;
	}
	
	public boolean isFirstInSequence() {
	    return sequenceState == SEQUENCE_FIRST;
	}

	
	public boolean isLastInSequence() {
	    return sequenceState == SEQUENCE_LAST;
	}
	
	/**
	 * True for a lone event or the last of a sequence, false for the first or a middle event.
	 */
	public boolean isUpdateComplete() {
	    return sequenceState == SINGLE_EVENT || sequenceState == SEQUENCE_LAST;
	}
	
	
	
	/** 
	* combine the two events into a single event.
	*/
	AppContainerEvent merge(AppContainerEvent newEvent) {
	    // Each of the three arrays is handled the same way. A null new array keeps the old one,
	    // and a null old array takes the new array itself. Otherwise both are copied into a fresh
	    // array: 2 old items and 3 new give 5, with the old ones at indexes 0 to 1 and the new at
	    // 2 to 4. The result keeps this event's source, bounds and sequenceState, and newEvent's
	    // bounds and state are dropped.
	    ItemMessage[] newItemMessages = newEvent.getItemMessages();
	    ItemMessage[] oldItemMessages = getItemMessages();
	    if(newItemMessages != null) {
	        if(oldItemMessages == null)
	            oldItemMessages = newItemMessages;
            else {
                ItemMessage[] itemMessages = new ItemMessage[oldItemMessages.length + newItemMessages.length];
                combineArrays(oldItemMessages, newItemMessages, itemMessages);
                oldItemMessages = itemMessages;
            }
        }
        
	    ConnectionMessage[] newConnMessages = newEvent.getConnectionMessages();
	    ConnectionMessage[] oldConnMessages = getConnectionMessages();
	    if(newConnMessages != null) {
	        if(oldConnMessages == null)
	            oldConnMessages = newConnMessages;
	        else {
	            ConnectionMessage[] connMessages =
	                 new ConnectionMessage[oldConnMessages.length + newConnMessages.length];
	            combineArrays(oldConnMessages, newConnMessages, connMessages);
                oldConnMessages = connMessages;
             }
	    }
	    
	    SharedDefinitionReference[] newCommands = newEvent.getCommands();
	    SharedDefinitionReference[] oldCommands = getCommands();
	    if(newCommands != null) {
	        if(oldCommands == null)
	            oldCommands = newCommands;
	        else {
	            SharedDefinitionReference[] commands = 
	                new SharedDefinitionReference[oldCommands.length + newCommands.length];
	            combineArrays(oldCommands, newCommands, commands);
	            oldCommands = commands;
	        }
	    }
	    
        return new AppContainerEvent(getSource(), oldItemMessages,
                oldConnMessages, oldCommands, bounds, sequenceState);
	}    
	
	/**
	 * resultArray must hold at least array1.length + array2.length elements. array2 is copied to
	 * start right after array1.
	 */
	private static void combineArrays(Object[] array1, Object[] array2, Object[] resultArray) {
        System.arraycopy(array1, 0, resultArray, 0, array1.length);
        System.arraycopy(array2, 0, resultArray, array1.length, array2.length);
	}


    /**
     * <p>
     * toString.
     * </p>
     */
    public String toString() {
        // commands are left out of this string.
        return super.toString() + " [itemMessages = " + DebugUtil.printArray(itemMessages) + ", " +
        "connectionMessages = " + DebugUtil.printArray(connectionMessages) + ", visualInfo = " 
        + bounds + " ss=" + sequenceState + "]";
    }

}
