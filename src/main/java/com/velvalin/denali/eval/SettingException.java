/*
 * Checked exception carrying only a message, declared by RuntimeEnvironment.setValue.
 */
package com.velvalin.denali.eval;

public class SettingException extends Exception {

    public SettingException (String message) {
        super (message);
    }
}
