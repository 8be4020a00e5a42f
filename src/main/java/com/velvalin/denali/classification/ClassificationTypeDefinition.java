/*
 * Bean holding a classification type's name, optional inverse type name and its entry definitions;
 * ClassificationLibrary.addTypeDefinition turns one into a ClassificationType stored under
 * typeName.
 */
package com.velvalin.denali.classification;

import com.velvalin.denali.beanserver.beans.AbstractBean;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

/**
 * Definition object for a classification type.
 * 
 */
public class ClassificationTypeDefinition extends AbstractBean {
	private static final long serialVersionUID = 1L;
	
	static {
		// Only typeName is registered with the bean metadata, described by
		// StringInfo.singleLineNonEmptyString.
		XmlBeanInfo.getBeanInfo(ClassificationTypeDefinition.class).
		    add("typeName", StringInfo.singleLineNonEmptyString);
	}
	

	protected String typeName = null;
	protected String inverseTypeName = null;
	/**
	 * May stay null; buildType then skips this definition and the resulting type has no root
	 * entry.
	 */
	protected ClassificationEntryDefinition entryDefs[] = null;
	
	protected ClassificationTypeDefinition() {
	}
	
	public String getTypeName() {
		return typeName;
	}
	
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
	public String getInverseTypeName() {
		return inverseTypeName;
	}
	
	public void setInverseTypeName(String itn) {
		inverseTypeName = itn;
	}
	
	public ClassificationEntryDefinition[] getEntryDefinitions() {
		return entryDefs;
	}
	
	public void setEntryDefinitions(ClassificationEntryDefinition[] defs) {
		entryDefs = defs;
	}
}
