/*
 * A VisualInfo for connections that adds no fields of its own.
 */
package com.velvalin.denali.model;

/**
 * Where and how a connection is drawn. No code here reads it.
 */
public class ConnectionVisualInfo extends VisualInfo {
    static final long serialVersionUID = 1L;
}
