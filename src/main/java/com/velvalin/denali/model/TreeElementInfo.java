/*
 * A serializable type whose only member is its serialization version id.
 */
package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * A description of a tree element, as seen by its stub. No code here reads it.
 */
public class TreeElementInfo implements Serializable {
    static final long serialVersionUID = 1L;
}
