/*
 * Adds nothing to AbstractBean except a fixed serialization version number.
 */
package com.velvalin.denali.relation;

import com.velvalin.denali.beanserver.beans.AbstractBean;

public class RelationParameters extends AbstractBean  {

  private static final long serialVersionUID = 1L;
  
}
