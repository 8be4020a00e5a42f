package com.velvalin.core.util.event;

import java.util.EventListener;

/**
 * A collection model listener is notified when a CollectionModel changes.
 */
public interface CollectionModelListener extends EventListener {
	/**
	 * Called when a CollectionModel has had one or more elements added.
	 * @param e The generated event.  Never null.
	 */
	public void elementsAdded(CollectionModelEvent e);

	/**
	 * Called when a CollectionModel has had one or more elements removed, or cleared.
	 * @param e The generated event.  Never null.
	 */
	public void elementsRemoved(CollectionModelEvent e);

	/**
	 * Called when a CollectionModel has changed.
	 * @param e The generated event.  Never null.
	 */
	public void elementsChanged(CollectionModelEvent e);
}
