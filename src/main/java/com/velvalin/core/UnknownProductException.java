/*
 * Package-private unchecked exception that carries only the detail message it is given.
 */
package com.velvalin.core;

class UnknownProductException extends RuntimeException {
  UnknownProductException(String details) {
    super(details);
  }
}
