package com.velvalin.core.util;

/**
 * WrappingException
 *
 * <p>This RuntimeException extension wraps a nested exception using the "Cause" APIs
 * of Throwable.  It provides no custom code.  
 *
 * <p><i>Note: The two-argument constructor deviates from the Throwable constructor by declaring
 * the parameters in opposite order.</i>
 *
 * @see Throwable#Throwable(java.lang.String, java.lang.Throwable)
 */
public class WrappingException extends RuntimeException
{
  /**
   * The message becomes the cause's toString(), per Throwable(Throwable).
   */
  public WrappingException(Throwable t)
  {
    super(t);
  }

  /**
   * This constructor deviates from the normal Throwable signature, in that it declares Throwable before
   * String.
   */
  public WrappingException(Throwable t, String s)
  {
    // Passed on in Throwable's (message, cause) order; swapping them fails to compile.
    super(s, t);
  }

  /**
   * @deprecated Use {@link #getCause()}
   */
  @Deprecated
  public Throwable getNestedException()
  {
    return getCause();
  }
}
