package com.velvalin.denali.classification;

import com.velvalin.denali.beanserver.beans.AbstractBean;

/**
 * A classification type value pair, this represents a classified value that 
 * is part of a classification type.  Thus, a classified value can be considered 
 * the "leaf" or sub-ordinate classification object that is part of a branch 
 * represented by a classification type tree.
 * 
 */
public class ClassifiedValue extends AbstractBean {
	private static final long serialVersionUID = 1L;
	
	protected String typeName;
	protected String entryName;
	
	/**
	 * Leaves both names null. equals and hashCode dereference both names, so both must be set
	 * before either is used.
	 */
	public ClassifiedValue() {
		typeName = null;
		entryName = null;
	}
	
	/**
	 * Rejects nulls, so values built this way can serve as hash keys right away.
	 */
	public ClassifiedValue(String typeName, String entryName) {
		if (typeName == null)
			throw new IllegalArgumentException("typeName may not be null");
		if (entryName == null)
			throw new IllegalArgumentException("entryName may not be null");
		this.typeName = typeName;
		this.entryName = entryName;
	}
	
	public String getTypeName() {
		return typeName;
	}
	
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
	public String getEntryName() {
		return entryName;
	}
	
	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}
	
	/**
	 * Shows only the entry name; the type name is omitted.
	 */
	public String toString() {
		return entryName;
	}
	
	public boolean equals(Object o) {
		if (o == this)
			return true;

		if (!(o instanceof ClassifiedValue))
			return false;

		ClassifiedValue cv = (ClassifiedValue) o;

		if (!typeName.equals(cv.typeName))
			return false;
		if (!entryName.equals(cv.entryName))
			return false;
		return true;
	}
	
	/**
	 * XOR of both name hashes, consistent with equals comparing both names.
	 */
	public int hashCode() {
		return typeName.hashCode() ^ entryName.hashCode();
	}
}
