/*
 * Checked exception that carries only a message, for reporting compilation failures.
 */
package com.velvalin.denali.eval;

public class CompilerException extends Exception {

    public CompilerException (String message) {
        super (message);
    }
}
