/*
 * Package-private base for serializable server requests: subclasses add their own arguments beside
 * the bean set path and user data and implement execute against the server's BeanSetImpl. Both
 * fields are serialized with the task, so their types must be serializable.
 */
package com.velvalin.denali.beanserver.agent;

import java.io.Serializable;

/**
 * A request sent to the bean server through {@link BeanServerAgent#execute(Object)}. The server
 * runs {@link #execute(BeanSetImpl)} against the bean set at the task's path.
 */
abstract class BeanSetTask implements Serializable
{
  private static final long serialVersionUID = 1L;

  /** The path of the bean set the task runs against. */
  final BeanPath beanSetPath;
  /** The user on whose behalf the task runs. */
  final BeanServerUserData userData;

  BeanSetTask(BeanPath beanSetPath, BeanServerUserData userData)
  {
    this.beanSetPath = beanSetPath;
    this.userData = userData;
  }

  abstract Object execute(BeanSetImpl beanSet) throws BeanServerException;
}
