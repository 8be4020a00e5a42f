package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * The UIM provides a conduit through which a module may communicate with the user,
 * requesting data of one or more kinds.
 */
public interface UserInputMediator {

  /**
   * Get user input in the form of an array of serializable objects.
   *
   * @return a non-null and possibly zero length array of objects
   */
  public Serializable[] getUserInput();

  /**
   * Parameter-style properties to set when instantiating this type.  Return a non-null array which may be zero length.
   */
  public DefinitionParameter[] getNodeProperties();

  /**
   * Create a new Java object from a bean recipe.
   */
  public boolean createBeanFromRecipe();

  /**
   * Find a bean defined by the user and instantiate that and return it.
   */
  public Object findBean();
}
