/*
 * An ItemMessage subtype that adds no fields or methods.
 */
package com.velvalin.denali.model;

/**
 * Carries the state of one port of a node, as part of a NodeMessage.
 */
public class TerminalMessage extends ItemMessage {
    static final long serialVersionUID = 1L;
}
