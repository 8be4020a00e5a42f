package com.velvalin.denali.classification;

/**
 * Class for exception indicating that a classification entry could not be found with the
 * specified name.
 * 
 */
public class ClassificationEntryNotFoundException extends ClassificationException {
	
	/**
	 * The message is passed unchanged to ClassificationException.
	 */
	public ClassificationEntryNotFoundException(String msg) {
		super(msg);
	}
}
