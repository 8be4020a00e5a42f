/*
 * A filter that accepts an object when it is an instance of at least one include class, or of
 * anything when the include list is null, and of no exclude class. The static block registers both
 * class-name arrays as bean properties with XmlBeanInfo. The name setters resolve names through
 * Class.forName, so configuring by names or by Class arrays leads to the same state.
 */
package com.velvalin.core.util;

import com.velvalin.denali.beanserver.beans.AbstractBean;
import com.velvalin.denali.beanserver.beans.ArrayInfo;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

import java.io.Serializable;

public class ClassFilter extends AbstractBean implements ObjectFilter, Serializable {
	static {
		XmlBeanInfo bi = XmlBeanInfo.getBeanInfo(ClassFilter.class);
		bi.add("classNamesToInclude", new ArrayInfo(StringInfo.singleLineNonEmptyString))
		  .add("classNamesToExclude", new ArrayInfo(StringInfo.singleLineNonEmptyString));
	}
	private static final long serialVersionUID = 1L;

	public ClassFilter(Class[] toInclude, Class[] toExclude) {
		classesToInclude = toInclude;
		classesToExclude = toExclude;
	}
	public ClassFilter() {
	}
	public ClassFilter(Class include) {
		this(new Class[] {include}, null);
	}
	public ClassFilter(String includeName) throws ClassNotFoundException {
		// A ClassNotFoundException from Class.forName reaches the caller, and nothing is excluded.
		this(new Class[] {Class.forName(includeName)}, null);
	}
	/**
	 * A null include list accepts every object, but an empty include array rejects everything.
	 * Exclusion is checked only after inclusion and always overrides it, so including Number and
	 * excluding Integer accepts a Long and rejects an Integer.
	 */
	public boolean accept(Object object) {
		boolean ret = false;
		if (classesToInclude == null) {
			ret = true;
		} else {
			for (int i = 0; i < classesToInclude.length; i++) {
				if (classesToInclude[i].isInstance(object)) {
					ret = true;
				}
			}
		}
		if (ret) {
			if (classesToExclude != null) {
				for (int i = 0; i < classesToExclude.length; i++) {
					if (classesToExclude[i].isInstance(object)) {
						ret = false;
						break;
					}
				}
			}
		}
		return ret;
	}
	public String[] getClassNamesToInclude() {
		return getClassNames(classesToInclude);
	}
	public void setClassNamesToInclude(String[] classNames) {
		classesToInclude = getClasses(classNames);
	}
	public String[] getClassNamesToExclude() {
		return getClassNames(classesToExclude);
	}
	public void setClassNamesToExclude(String[] classNames) {
		classesToExclude = getClasses(classNames);
	}
	private String[] getClassNames(Class [] classes) {
		if (classes != null) {
			String[] names = new String[classes.length];
			for (int i = 0; i < classes.length; i++) {
				names[i] = classes[i].getName();
			}
			return names;
		} else {
			return null;
		}
	}
	/**
	 * A null input gives null, which means no restriction in accept. A name that cannot be found
	 * aborts the whole setter with a RuntimeException, and the field keeps its previous value.
	 */
	private Class[] getClasses(String[] classNames) {
		if (classNames != null) {
			Class[] classes = new Class[classNames.length];
			for (int i = 0; i < classNames.length; i++) {
				try {
					classes[i] = Class.forName(classNames[i]);
				} catch (ClassNotFoundException e) {
					throw new RuntimeException("Couldn't find class " + classNames[i]);
				}
			}
			return classes;
		} else {
			return null;
		}
	}
	public String toString() {
		return "<ClassFilter include:" + StringUtils.toString(classesToInclude,Integer.MAX_VALUE) +
		       ";exclude=" + StringUtils.toString(classesToExclude,Integer.MAX_VALUE) + ">";
	}
	private Class[] classesToInclude;
	private Class[] classesToExclude;
}
