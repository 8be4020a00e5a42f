package com.velvalin.core.util.event;

import java.util.EventListener;

/**
 * A map model listener is notified when a MapModel changes.
 */
public interface MapModelListener extends EventListener {
	/**
	 * Called when a MapModel has had one or more entries added.
	 * @param e The generated event.  Never null.
	 */
	public void entriesAdded(MapModelEvent e);

	/**
	 * Called when a MapModel has had one or more elements removed,
	 * or the model was cleared.
	 * @param e The generated event.  Never null.
	 */
	public void entriesRemoved(MapModelEvent e);
}
