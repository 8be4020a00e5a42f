package com.velvalin.denali.classification;

/**
 * Class for exception indicating that a classification type could not be found with the
 * specified name.
 * 
 */
public class ClassificationTypeNotFoundException extends ClassificationException {
	private static final long serialVersionUID = 1L;

	/**
	 * ClassificationLibrary passes the missing type name as the message.
	 */
	public ClassificationTypeNotFoundException(String msg) {
		super(msg);
	}
}
