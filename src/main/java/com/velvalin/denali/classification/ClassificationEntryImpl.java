/*
 * One node of a classification tree. It holds its type, its names, its parent and its children,
 * and answers ancestry and subtree queries by walking parent links and child arrays. It finds its
 * inverse entry by name through the global ClassificationLibrary. Identity is by type name and
 * entry name, so two equal entries may be different objects.
 */
package com.velvalin.denali.classification;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Classification entry built by ClassificationLibrary. The children array is kept by reference,
 * because the library fills it after the entry is created.
 */
class ClassificationEntryImpl implements ClassificationEntry {
	private final ClassificationTypeImpl type;
	private final String entryName;
	private final String displayName;
	private final ClassificationEntryImpl parentEntry;
	/**
	 * getChildEntries hands out this same array, so changes made through it alter the tree.
	 */
	private final ClassificationEntryImpl[] childEntries;
	private final String inverseEntryName;

	ClassificationEntryImpl(ClassificationTypeImpl type,
	                        String entryName,
	                        String displayName,
	                        ClassificationEntryImpl parentEntry,
	                        ClassificationEntryImpl[] childEntries,
	                        String inverseEntryName) {
		this.type = type;
		this.entryName = entryName;
		this.displayName = displayName;
		this.parentEntry = parentEntry;
		this.childEntries = childEntries;
		this.inverseEntryName = inverseEntryName;
	}

	public ClassificationType getClassificationType() {
		return type;
	}

	public String getEntryName() {
		return entryName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public ClassifiedValue getClassifiedValue() {
		return new ClassifiedValue(type.getTypeName(), entryName);
	}

	public ClassificationEntry getParentEntry() {
		return parentEntry;
	}

	public ClassificationEntry[] getChildEntries() {
		return childEntries;
	}

	public Iterator descendants(boolean includeSelf) {
		ArrayList entries = new ArrayList();
		addDescendants(entries, includeSelf);
		return entries.iterator();
	}

	/**
	 * Pre-order: a parent comes before its children, and children follow array order. For root R
	 * with children A and B, where A has child C, the list is R, A, C, B.
	 */
	private void addDescendants(ArrayList entries, boolean includeSelf) {
		if (includeSelf)
			entries.add(this);
		for (int i = 0; i < childEntries.length; ++i)
			childEntries[i].addDescendants(entries, true);
	}

	/**
	 * True if the given entry is this entry or one of its ancestors.
	 */
	public boolean isA(ClassificationEntry entry) {
		// Walks parent links up to the root, whose parent is null. It compares with equals, so an
		// equal entry held in another object also matches.
		for (ClassificationEntry e = this; e != null; e = e.getParentEntry()) {
			if (e.equals(entry))
				return true;
		}
		return false;
	}

	/**
	 * Looks the inverse entry name up in the inverse type of the global classification library.
	 */
	public ClassificationEntry getInverseEntry() {
		String inverseTypeName = type.getInverseTypeName();
		// Null when this entry or its type has no inverse, when no library is available, or when
		// the lookup throws.
		if (inverseEntryName == null || inverseTypeName == null)
			return null;
		ClassificationLibrary lib = ClassificationLibrary.getClassificationLibrary();
		if (lib == null)
			return null;
		try {
			return lib.getClassificationType(inverseTypeName).getEntryByName(inverseEntryName);
		} catch (ClassificationException e) {
			return null;
		}
	}

	/**
	 * Entries are equal when their type names and entry names are.
	 */
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ClassificationEntry))
			return false;
		ClassificationEntry entry = (ClassificationEntry) o;
		return type.getTypeName().equals(entry.getClassificationType().getTypeName())
		    && entryName.equals(entry.getEntryName());
	}

	public int hashCode() {
		// Combines the same two names that equals compares, so equal entries hash alike.
		return type.getTypeName().hashCode() ^ entryName.hashCode();
	}
}
