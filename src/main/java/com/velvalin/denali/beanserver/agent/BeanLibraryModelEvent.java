/*
 * Carries a type code and an array of models, both set at construction; the event source is the
 * BeanLibraryModel class object itself, not a model instance.
 */
package com.velvalin.denali.beanserver.agent;

import java.util.EventObject;

/**
 * Tells a BeanLibraryModelListener of bean library models: type 1 lists the models present when
 * the listener was added, type 2 a model added, type 3 a model removed.
 */
public class BeanLibraryModelEvent extends EventObject
{
  private static final long serialVersionUID = 1L;

  private final int type;
  private final BeanLibraryModel[] libraries;

  public BeanLibraryModelEvent(int type, BeanLibraryModel[] libraries)
  {
    super(BeanLibraryModel.class);
    this.type = type;
    // The array is kept as passed, not copied, so changes to it show through getLibraries.
    this.libraries = libraries;
  }

  public int getType()
  {
    return type;
  }

  public BeanLibraryModel[] getLibraries()
  {
    return libraries;
  }
}
