/*
 * The serializable base of NodeVisualInfo and ConnectionVisualInfo; it declares no fields.
 */
package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * Where and how a graph element is drawn. No code here reads it.
 */
public class VisualInfo implements Serializable {
    static final long serialVersionUID = 1L;
}
