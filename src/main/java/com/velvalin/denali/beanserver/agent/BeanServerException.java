/*
 * Checked exception that bean server operations declare for failures; its constructors only hand a
 * message, a cause, or both to Exception.
 */
package com.velvalin.denali.beanserver.agent;

public class BeanServerException extends Exception
{
  static final long serialVersionUID = 1L;

  public BeanServerException(final String message)
  {
    super(message);
  }

  public BeanServerException(final Exception subException)
  {
    super(subException);
  }

  public BeanServerException(final String message, final Throwable throwable)
  {
    super(message, throwable);
  }
}
