/*
 * A serializable type with no fields beyond its serialization version id.
 */
package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * A child of a tree element as sent to a client, as seen by its stub. No code here reads it.
 */
public class TreeElementMessage implements Serializable {
    static final long serialVersionUID = 1L;
}
