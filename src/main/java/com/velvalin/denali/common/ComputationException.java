/*
 * Checked exception; only the default constructor exists, so it carries no message.
 */
package com.velvalin.denali.common;

/**
 * A computation on a ComputeServer failed.
 */
public class ComputationException extends Exception {
    private static final long serialVersionUID = 1L;
}
