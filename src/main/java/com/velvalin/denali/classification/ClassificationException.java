/*
 * Checked exception carrying only a message, which callers must catch or declare.
 */
package com.velvalin.denali.classification;

/**
 * Base class for the classification lookup exceptions.
 * 
 */
public class ClassificationException extends Exception {
	private static final long serialVersionUID = 1L;

	public ClassificationException(String msg) {
		super(msg);
	}
}
