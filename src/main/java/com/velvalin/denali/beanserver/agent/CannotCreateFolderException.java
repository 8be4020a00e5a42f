/*
 * A BeanServerException that carries its BeanPath and uses the path's toString as the message; a
 * null path throws NullPointerException.
 */
package com.velvalin.denali.beanserver.agent;

public class CannotCreateFolderException extends BeanServerException {

  static final long serialVersionUID = 1;
  
  private final BeanPath beanSetPath;
  
  public CannotCreateFolderException(BeanPath beanSetPath) {
    super(beanSetPath.toString());
    this.beanSetPath = beanSetPath;
  }

  public BeanPath getBeanSetPath() {
    return beanSetPath;
  }
}
