/*
 * A serializable type with no fields of its own beyond its version id.
 */
package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * The definitions a Populator puts into a module. No code here reads it.
 */
public class ModuleDefinition implements Serializable {
    static final long serialVersionUID = 1L;
}
