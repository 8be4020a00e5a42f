package com.velvalin.core.util.event;

import com.velvalin.core.util.ArrayIterator;
import com.velvalin.core.util.CollectionModel;
import com.velvalin.core.util.StringUtils;

import java.util.EventObject;
import java.util.Iterator;

/**
 * An object of this class represents an event occurring in a collection model.
 * These event objects also encapsulate the changes that caused the event.
 */
public class CollectionModelEvent extends EventObject {
	/**
	 * Indicates that one or more elements have been added to the collection.
	 */
	public static final int ELEMENTS_ADDED = 0;

	/**
	 * Indicates that one or more elements have been removed from the collection.
	 */
	public static final int ELEMENTS_REMOVED = 1;

	/**
	 * Indicates that one or more elements have changed in the collection.
	 */
	public static final int ELEMENTS_CHANGED = 2;

	//indexed directly with type
	public static final String[] listenerMethodNames = {
			"elementsAdded",
			"elementsRemoved",
			"elementsChanged"};

	/**
	 * Not checked by the constructor; a value outside 0 to 2 only fails later, in
	 * getListenerMethodName or sendTo.
	 */
	private int type;
	private Object[] elements;

	/**
	 * Constructs the event object.
	 * @param sender The collection that sent the event.
	 *	Do not pass null for this value.
	 * @param type The type of event.
	 *	This should be one of the public fields of this class.
	 * @param elements The elements that were changed.
	 */
	public CollectionModelEvent(CollectionModel sender, int type, Object[] elements) {
		super(sender);
		this.type = type;
		this.elements = elements;
	}

	/**
	 * Returns the collection that sent this event.
	 */
	public CollectionModel getCollection() {
		// The cast holds because the constructor only takes a CollectionModel as the sender.
		return (CollectionModel)getSource();
	}

	/** Returns the event type. */
	public int getType() {
		return type;
	}

	/**
	 * Returns the name of the method that will be invoked on listeners
	 * when event distribution is started.
	 */
	public String getListenerMethodName() {
		// The listenerMethodNames order must match ELEMENTS_ADDED, ELEMENTS_REMOVED and
		// ELEMENTS_CHANGED; any other type throws ArrayIndexOutOfBoundsException.
		return listenerMethodNames[type];
	}

	/**
	 * Returns the elements that have been added, removed,
	 * or changed, depending on the setting of the type field of this event object.
	 */
	public Object[] getElements () {
		// Returns the constructor's array itself, so a listener that changes it affects every
		// later listener.
		return elements;
	}

	/**
	 * Returns an iterator of the elements that have been added, removed,
	 * or changed, depending on the setting of the type field of this event object.
	 */
	public Iterator iterator () {
		return new ArrayIterator(elements);
	}

	/**
	 * Sends this event to the specified collection model listener.
	 */
	public void sendTo(CollectionModelListener l) {
		switch (type) {
			case ELEMENTS_ADDED: l.elementsAdded(this); break;
			case ELEMENTS_REMOVED: l.elementsRemoved(this); break;
			case ELEMENTS_CHANGED: l.elementsChanged(this); break;
			// An unknown type is rejected here instead of being dropped.
			default: throw new IllegalStateException("type=" + type);
		}
	}

	/**
	 * Prints the type and elements of this event.
	 */
	public String toString() {
		return "type=" + type + ", elements=" + StringUtils.toString(elements, Integer.MAX_VALUE);
	}
}
