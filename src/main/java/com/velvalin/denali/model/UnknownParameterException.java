package com.velvalin.denali.model;

/**
 * Exception thrown when an unknown parameter is requested by name.
 */

public class UnknownParameterException extends RuntimeException
	{
	/**
	 * Unchecked, so callers need not declare or catch it.
	 */
	public UnknownParameterException(String message)
		{
		super(message);
		}
	};
