/*
 * Lets compile-time code ask whether a name is defined and which Java class a variable of that
 * name has.
 */
package com.velvalin.denali.eval;

public interface CompileEnvironment {

    public boolean isDefined (String name);
    public Class   getVariableType (String name);
}
