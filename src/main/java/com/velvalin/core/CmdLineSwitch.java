/*
 * Describes one command line switch: its name, a type code, whether it is required or published,
 * help texts and an optional environment variable name. Every field is final, so the two copy
 * methods return a new instance with one field changed and leave the original untouched.
 */
package com.velvalin.core;

public class CmdLineSwitch {
    
    // Constants for type argument
    public static final int STRING_TYPE = 1;
    public static final int STRING_ARRAY_TYPE = 2;
    public static final int BOOLEAN_TYPE = 3;
    public static final int INTEGER_TYPE = 4;
    public static final int DOUBLE_TYPE = 5;
    public static final int LONG_TYPE = 6;
    
    public final String name;
    /**
     * Expected to hold one of the _TYPE constants above, but the constructors store any int
     * without checking it.
     */
    public final int type;
    public final boolean required;
    public final boolean published;
    public final String switchDescription;
    public final String argDescription;
    /**
     * Stays null when the six-argument constructor is used.
     */
    public final String envVar;
    
    
    public CmdLineSwitch(String name,
                         boolean published,
                         boolean required,
                         int type,
                         String switchDescription,
                         String argDescription) {
        this(name, published, required, type, switchDescription, argDescription, null);
    }
    
    public CmdLineSwitch(String name,
                         boolean published,
                         boolean required,
                         int type,
                         String switchDescription,
                         String argDescription,
                         String envVar) {
        this.name = name;
        this.published = published;
        this.required = required;
        this.type = type;
        this.switchDescription = switchDescription;
        this.argDescription = argDescription;
        this.envVar = envVar;
    }
    
    /**
     * Copies every field except envVar, so the switch can be tied to a different variable.
     */
    public CmdLineSwitch cloneWithEnvVar(String envVar) {
        return new CmdLineSwitch(name, published, required, type, switchDescription, argDescription, envVar);
    }
    
    
    /**
     * Replaces only switchDescription and keeps the current envVar.
     */
    public CmdLineSwitch changeDescription(String description) {
        return new CmdLineSwitch(name, published, required, type, description, argDescription, envVar);
    }

}
