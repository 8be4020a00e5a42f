package com.velvalin.denali.beanserver.agent;

import java.util.Collection;

/**
 * Implementations report what depends on a named resource; failures surface as
 * DependencyCheckerException.
 */
public interface DependencyChecker
{
  /**
   * @param name The name of the resource.
   * @param resource The resource to check.
   * @return The dependencies on the resource.
   */
  public Collection getDependenciesOn(String name, Object resource) throws DependencyCheckerException;
}
