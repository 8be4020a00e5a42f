/*
 * Checked exception for dependency checks that may carry the Dependency that caused it. The
 * Dependency comes from the constructor that also uses its toString as the message, or later from
 * the chainable initDependency.
 */
package com.velvalin.denali.beanserver.agent;

public class DependencyCheckerException extends Exception
{
  private Dependency dependency;

  public DependencyCheckerException(String msg)
  {
    super(msg);
  }

  public DependencyCheckerException(Dependency dependency)
  {
    super(dependency.toString());
    this.dependency = dependency;
  }

  public DependencyCheckerException(String msg, Throwable nested)
  {
    super(msg, nested);
  }

  /**
   * Null when the exception was built from a message alone and initDependency was never called.
   */
  public Dependency getDependency()
  {
    return dependency;
  }

  public DependencyCheckerException initDependency(Dependency dependency)
  {
    this.dependency = dependency;
    return this;
  }

}
