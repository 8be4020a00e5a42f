/*
 * Holds one classification entry's configured fields as a bean: name, display name, parent entry
 * names and inverse entry name. ClassificationLibrary.buildType reads these to link entries into a
 * tree, and an entry with no parent names becomes the root.
 */
package com.velvalin.denali.classification;

import com.velvalin.denali.beanserver.beans.AbstractBean;
import com.velvalin.denali.beanserver.beans.ArrayInfo;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

/**
 * Definition of one classification entry.
 * 
 */
public class ClassificationEntryDefinition extends AbstractBean {
	private static final long serialVersionUID = 1L;

	static {
		// Only entryName and parentEntryNames are registered with the bean metadata, each
		// described by StringInfo.singleLineNonEmptyString; displayName and inverseEntryName get
		// no registration here.
		XmlBeanInfo.getBeanInfo(ClassificationEntryDefinition.class)
		    .add("entryName", StringInfo.singleLineNonEmptyString)
		    .add("parentEntryNames", new ArrayInfo(StringInfo.singleLineNonEmptyString));
	}
	protected String entryName = null;
	protected String displayName = null;
	/**
	 * Null or empty marks a root entry; with several names buildType logs a warning, yet still
	 * adds this entry as a child of every listed parent it finds.
	 */
	protected String[] parentEntryNames = null;
	protected String inverseEntryName = null;
	
	protected ClassificationEntryDefinition() {
	}
	
	public String getEntryName() {
		return entryName;
	}
	
	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public void setDisplayName(String dn) {
		displayName = dn;
	}
	
	public String[] getParentEntryNames() {
		return parentEntryNames;
	}
	
	public void setParentEntryNames(String[] arr) {
		parentEntryNames = arr;
	}
	
	public String getInverseEntryName() {
		return inverseEntryName;
	}
	
	public void setInverseEntryName(String ien) {
		inverseEntryName = ien;
	}
}
