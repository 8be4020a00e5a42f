/*
 * A checked exception with only a message; no constructor takes a cause, so none is chained.
 */
package com.velvalin.remotemonitoring;

/**
 * Thrown by a FilterEvaluator when a filter cannot be set, stored, found or evaluated.
 */
public class FilterException extends Exception
{
	private static final long serialVersionUID = 1L;

	public FilterException(String message)
	{
		super(message);
	}
}
