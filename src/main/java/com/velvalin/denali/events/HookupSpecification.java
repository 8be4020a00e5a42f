/*
 * Holds no fields; being Serializable with a fixed serialVersionUID lets it travel by value inside
 * messages.
 */
package com.velvalin.denali.events;

import java.io.Serializable;

/**
 * How a connection hooks its ends together, as carried by a ConnectionMessage. No code here reads
 * it.
 */
public class HookupSpecification implements Serializable {
    private static final long serialVersionUID = 1L;
}
