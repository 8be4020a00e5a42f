package com.velvalin.core.util.event;

import com.velvalin.core.util.MapModel;

import java.util.EventObject;
import java.util.Map;

/**
 * An  object of this class represents an event occurring in a map model.
 * These event objects also encapsulate the changes that caused the event.
 */
public class MapModelEvent extends EventObject {
	/**
	 * Indicates that one or more entries have been added to the map.
	 */
	public static final int ENTRIES_ADDED = 0;

	/**
	 * Indicates that one or more entries have been removed from the map.
	 */
	public static final int ENTRIES_REMOVED = 1;

	//indexed directly with type
	public static final String[] listenerMethodNames = {
			"entriesAdded",
			"entriesRemoved"};

	/**
	 * Used as an index into listenerMethodNames, so only 0 or 1 works later; the constructor does
	 * not check it.
	 */
	private int type;
	private Map.Entry[] entries;

	/**
	 * Constructs a map model event object.
	 * @param sender The map that sent the event.
	 * @param type The type of event.
	 * 	This should be one of the public fields of this class.
	 * @param entries The elements that were changed.
	 */
	public MapModelEvent(MapModel sender, int type, Map.Entry[] entries) {
		super(sender);
		this.type = type;
		this.entries = entries;
	}

	/**
	 * Returns the map that sent this event.
	 */
	public MapModel getMapModel() {
		// The cast holds because the constructor only takes a MapModel as the sender.
		return (MapModel)getSource();
	}

	/**
	 * Returns the type of this event.
	 */
	public int getType() {
		return type;
	}

	/**
	 * Returns the name of the method that will be invoked on listeners
	 * when event distribution is started.
	 */
	public String getListenerMethodName() {
		// The listenerMethodNames order must follow ENTRIES_ADDED and ENTRIES_REMOVED.
		return listenerMethodNames[type];
	}

	/**
	 * Returns the entries that have been added or removed,
	 * depending on the event type.
	 */
	public Map.Entry[] getEntries() {
		return entries;
	}
}
