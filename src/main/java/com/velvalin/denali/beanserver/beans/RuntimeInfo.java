/*
 * Describes a value whose class is known only at runtime, with type Object by default; INSTANCE is
 * a shared, nullable one.
 */
package com.velvalin.denali.beanserver.beans;

public class RuntimeInfo extends ReferenceInfo {

    public static final RuntimeInfo INSTANCE = new RuntimeInfo();

    public RuntimeInfo() {
        super(Object.class);
    }

    public RuntimeInfo(Class type) {
        super(type);
    }

    public RuntimeInfo(boolean isNullable) {
        super(Object.class, isNullable);
    }
}
