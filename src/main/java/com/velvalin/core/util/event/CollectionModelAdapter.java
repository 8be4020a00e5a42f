package com.velvalin.core.util.event;

/**
 * Non-abstract adapter class that implements the {@link CollectionModelListener}
 * interface with no-op methods, so subclass instances can selectively implement
 * some methods.
 */
public class CollectionModelAdapter implements CollectionModelListener {
	/**
	 * Each method is empty, so a subclass overrides only the events it needs.
	 */
	public void elementsAdded(CollectionModelEvent e) {
	}
	public void elementsRemoved(CollectionModelEvent e) {
	}
	public void elementsChanged(CollectionModelEvent e) {
	}
}
