/*
 * Callback interface for bean library models coming and going; each method receives a
 * BeanLibraryModelEvent whose type code names the situation it reports.
 */
package com.velvalin.denali.beanserver.agent;

import java.util.EventListener;

/**
 * Listener for the bean library models that BeanLibraryModel creates and removes.
 *
 * @see BeanLibraryModel#addListener(BeanLibraryModelListener, boolean)
 */
public interface BeanLibraryModelListener extends EventListener
{
  /** Invoked once when the listener is added, with the models present then (if asked for). */
  public void subscriptionAccepted(BeanLibraryModelEvent event);

  public void libraryAdded(BeanLibraryModelEvent event);

  public void libraryRemoved(BeanLibraryModelEvent event);
}
