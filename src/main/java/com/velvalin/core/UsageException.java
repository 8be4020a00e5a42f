/*
 * Checked exception that checkUsage throws when help is requested or the switches are invalid.
 */
package com.velvalin.core;

public class UsageException
    extends Exception {
  public UsageException() {
    super();
  }

  public UsageException(String details) {
    super(details);
  }
}
