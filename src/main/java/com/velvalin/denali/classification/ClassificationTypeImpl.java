/*
 * Holds one classification type and an index of its entries by name. The index is built only when
 * setRootEntry installs the tree, so lookups by name see the tree as it was at that moment.
 */
package com.velvalin.denali.classification;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Classification type built by ClassificationLibrary: a name, an optional inverse type name and a
 * tree of entries.
 */
class ClassificationTypeImpl implements ClassificationType {
	private final String typeName;
	private final String inverseTypeName;
	private ClassificationEntryImpl rootEntry = null;
	/**
	 * Empty until setRootEntry runs, so getEntryByName throws for every name before that.
	 */
	private final HashMap entriesByName = new HashMap();

	ClassificationTypeImpl(String typeName, String inverseTypeName) {
		this.typeName = typeName;
		this.inverseTypeName = inverseTypeName;
	}

	/**
	 * Sets the finished tree and indexes its entries by name. An entry found under several parents
	 * is indexed at its first place in depth-first order.
	 */
	void setRootEntry(ClassificationEntryImpl root) {
		rootEntry = root;
		// Cleared first, so entries of a previously set tree do not stay in the index.
		entriesByName.clear();
		Iterator iter = root.descendants(true);
		while (iter.hasNext()) {
			ClassificationEntry entry = (ClassificationEntry) iter.next();
			if (!entriesByName.containsKey(entry.getEntryName()))
				entriesByName.put(entry.getEntryName(), entry);
		}
	}

	public String getTypeName() {
		return typeName;
	}

	public ClassificationEntry getRootEntry() {
		return rootEntry;
	}

	public String getInverseTypeName() {
		return inverseTypeName;
	}

	public ClassificationEntry getEntryByName(String entryName)
	  throws ClassificationEntryNotFoundException {
		ClassificationEntry entry = (ClassificationEntry) entriesByName.get(entryName);
		// A missing name is reported by an exception, never by returning null.
		if (entry == null)
			throw new ClassificationEntryNotFoundException(entryName);
		return entry;
	}
}
