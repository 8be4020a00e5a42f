/*
 * A serializable type that declares only its serialization version id.
 */
package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * The path to a tree element, as seen by its stub. No code here reads it.
 */
public class TreePathData implements Serializable {
    static final long serialVersionUID = 1L;
}
