/*
 * Reads and writes named values at run time; each of the two operations declares its own checked
 * exception.
 */
package com.velvalin.denali.eval;

public interface RuntimeEnvironment {

    public Object getValue (String name) throws UnboundVariableException;
    public void   setValue (String name, Object value) throws SettingException;
}
