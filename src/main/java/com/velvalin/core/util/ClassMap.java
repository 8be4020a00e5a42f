package com.velvalin.core.util;

import java.util.HashMap;

/**
  * This is very similar to HashMap except that it retains a mapping between Classes
  * and values. When looking up values with get(), if no value is found for that class,
  * it walks up the class tree looking for values that are found for superclasses and
  * interfaces. This is to support methods that do lookups based on Classes but also
  * provide a way to associate a value with a large group of classes.
  */
public class ClassMap extends HashMap {
	public Object get(String nameOrNull) throws ClassNotFoundException {
		return get(nameOrNull, null);
	}
	public Object get(String nameOrNull, ObjectFilter abortCondition) throws ClassNotFoundException {
		return get(GenericClassLoader.loader.loadClass(nameOrNull),
			       abortCondition != null ? abortCondition : ObjectFilter.nonNullFilter);
	}
	public Object get(Class clazz) {
		return get(clazz, ObjectFilter.nonNullFilter);
	}
	//return the value for "clazz" or null. Does not walk up the class tree.
	public Object getExact(Class clazz, ObjectFilter abortCondition) {
		if (clazz == null) {
			return null;
		} else {
			Object result = super.get(clazz);
			// A null condition falls back to nonNullFilter.
			return  abortCondition == null ? (ObjectFilter.nonNullFilter.accept(result) ? result : null) :
			        (abortCondition.accept(result) ? result : null);
		}
	}
	public Object getExact(String nameOrNull, ObjectFilter abortCondition) throws ClassNotFoundException {
		return getExact(SystemUtilities.loadClass(nameOrNull), abortCondition);
	}
	public Object getExact(String nameOrNull) throws ClassNotFoundException {
		return getExact(nameOrNull, null);
	}
	/**
	 * The search order is: exact class, then each interface (recursively, in declaration order),
	 * then the superclass. The first accepted value wins. The result is null once the superclass
	 * is null. abortCondition must not be null here.
	 */
	public Object get(Class clazz, ObjectFilter abortCondition) {
		if (clazz == null) {
			return null;
		} else {
			Object result = super.get(clazz);
			if (abortCondition.accept(result)) {
				return result;
			} else {
				Class[] intf = clazz.getInterfaces();
				for (int i = 0; i < intf.length; i++) {
					result = get(intf[i], abortCondition);
					if (abortCondition.accept(result)) {
						return result;
					}
				}
				return get(clazz.getSuperclass(), abortCondition);
			}
		}
	}
	public Object put(String nameOrNull, Object value) throws ClassNotFoundException {
		return put(GenericClassLoader.loader.loadClass(nameOrNull), value);
	}
	public Object remove(String nameOrNull) throws ClassNotFoundException {
		return remove(GenericClassLoader.loader.loadClass(nameOrNull));
	}

	public static void main(String[] args) {
		ClassMap map = new ClassMap();
		try {
			// Stores args[0] under its own class, then prints what the lookup of args[1] finds.
			map.put(args[0], args[0]);
			System.out.println(map.get(args[1]));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static final long serialVersionUID = -38458840023L;
}
