/*
 * A VisualInfo for nodes that adds no fields of its own.
 */
package com.velvalin.denali.model;

/**
 * Where and how a node is drawn. No code here reads it.
 */
public class NodeVisualInfo extends VisualInfo {
    static final long serialVersionUID = 1L;
}
