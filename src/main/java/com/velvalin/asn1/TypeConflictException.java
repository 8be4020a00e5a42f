package com.velvalin.asn1;

/**
 * This exception is thrown when a mib defines an object again with a type that
 * cannot be merged with the definition already loaded.
 */
public class TypeConflictException extends MibLoadException {
   TypeConflictException(String msg) { super(msg); }
}
