package com.velvalin.core.util;

/**
 * Single operation mapping one String argument to another String.
 */
public interface StringTransform
{  
  /**
    Transform the argument <code>String</code>.
  */
  public String transform(final String arg);

}
