package com.velvalin.denali.classification;

/**
 * Description of a classification type.  Each classification type defines a labeling
 * schema dealing with one conceptual type of object.  Different schemas are needed 
 * for different objects, since one object may belong under any number of unrelated
 * classification schemas.
 * 
 * Classification entries are represented as ClassificationEntry objects, with each
 * one being a member of one ClassificationType.
 * 
 */
public interface ClassificationType {

	/**
	 * Return the name of this classification type
	 * 
	 * @return the name of the type
	 */
	String getTypeName();
	
	/**
	 * Return the root entry of the tree used to define this classification 
	 * 
	 * @return the root entry
	 */
	ClassificationEntry getRootEntry();
	
	/**
	 * Inverse type. This is used with inverse
	 * typed relationships, which are like inheritance, only in reverse.  For ex,
	 * the "control" relationship is an inverse of the "zone" relationship.
	 * 
	 * @return	the inverse type, or null if there isn't one
	 */
	String getInverseTypeName();
	
	/**
	 * Throws ClassificationEntryNotFoundException instead of returning null when no entry of this
	 * type has the name.
	 */
	ClassificationEntry getEntryByName(String entryName)
	  throws ClassificationEntryNotFoundException;
}
