/*
 * Checked exception whose message is the variable name, declared by RuntimeEnvironment.getValue.
 */
package com.velvalin.denali.eval;

public class UnboundVariableException extends Exception {

    public UnboundVariableException (String name) {
        super (name);
    }
}
