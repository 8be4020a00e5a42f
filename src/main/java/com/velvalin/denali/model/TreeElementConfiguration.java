/*
 * A serializable type that declares nothing beyond its serialization version id.
 */
package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * The configuration of a tree element, as seen by its stub. No code here reads it.
 */
public class TreeElementConfiguration implements Serializable {
    static final long serialVersionUID = 1L;
}
