/*
 * A serializable type that declares nothing but its serialization version id.
 */
package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * The configuration of a multi-view container, as seen by its stubs. No code here reads it.
 */
public class MultiViewContainerConfig implements Serializable {
    static final long serialVersionUID = 1L;
}
