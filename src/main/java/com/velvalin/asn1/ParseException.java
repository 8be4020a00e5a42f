/*
 * Checked parse failure that keeps its line number in a field.
 */
package com.velvalin.asn1;

/**
 * A ParseException is thrown in reaction to any error in parsing a mib
 * file. The parse exception includes the line number that was read at
 * the time the parse fails.
 */
public class ParseException extends Exception {
   int lineNumber;
   ParseException(String msg, int lineNumber) {
      super("at line " + lineNumber + ": " + msg);
      this.lineNumber = lineNumber;
   }
}
