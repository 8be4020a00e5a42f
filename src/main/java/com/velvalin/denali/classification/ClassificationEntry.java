package com.velvalin.denali.classification;

import java.util.Iterator;

/**
 * One classification entry. Classification entries exist in a tree structure, with
 * the definition of classification entries being a flat list of entries, each with
 * a potential parent entry.
 * 
 */
public interface ClassificationEntry {
	ClassificationType getClassificationType();

	String getEntryName();

	String getDisplayName();

	ClassifiedValue getClassifiedValue();

	/**
	 * Entries built by ClassificationLibrary give the root entry a null parent.
	 */
	ClassificationEntry getParentEntry();

	/**
	 * In entries built by ClassificationLibrary, an entry listed under several parents is built
	 * once under each of them.
	 */
	ClassificationEntry[] getChildEntries();

	/**
	 * Return an iterator over the classification entries represented by this entry class,
	 * and all entries that are children (or "descendants") of this entry class.  Entries are
	 * returned in a depth-first traversal order.
	 * 
	 * @param includeSelf if true, the iterator will begin with this entry itself,
	 * 		otherwise, it will begin with the first instance of one of its
	 * 		child entry classes
	 * 
	 * @return	an iterator over the entry classes
	 */
	Iterator descendants(boolean includeSelf);

	/**
	 * Defined by the implementation; callers compare entries through this rather than by name.
	 */
	boolean isA(ClassificationEntry entry);

	/**
	 * Return the inverse entry is this entry has one.  This is used with inverse
	 * typed relationships, which are like inheritance, only in reverse.  For example,
	 * the "control" relationship is an inverse of the "zone" relationship.
	 * 
	 * @return	the inverse entry, or null if there isn't one
	 */
	ClassificationEntry getInverseEntry();

	int hashCode();

	boolean equals(Object o);
}
