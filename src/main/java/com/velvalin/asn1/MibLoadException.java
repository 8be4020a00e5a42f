/*
 * Checked exception carrying only a message, constructed solely within this package.
 */
package com.velvalin.asn1;

/**
 * This exception is thrown when a module cannot be located on the mib path.
 */
public class MibLoadException extends Exception {
   MibLoadException(String msg) { super(msg); }
}
