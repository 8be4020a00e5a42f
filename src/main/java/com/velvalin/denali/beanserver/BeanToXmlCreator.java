package com.velvalin.denali.beanserver;

import com.velvalin.core.util.XmlPrinter;
import com.velvalin.denali.beanserver.beans.AbstractBean;
import com.velvalin.denali.beanserver.beans.BeanVersion;
import com.velvalin.denali.beanserver.beans.CollectionInfo;
import com.velvalin.denali.beanserver.beans.DateInfo;
import com.velvalin.denali.beanserver.beans.MapInfo;
import com.velvalin.denali.beanserver.beans.PropertyInfo;
import com.velvalin.denali.beanserver.beans.ReferenceInfo;
import com.velvalin.denali.beanserver.beans.RuntimeInfo;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.UnhandledPropertyInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

/**
 *
 * This class converts a bean into a XML document, optionally 
 * referencing the corresponding xml schema.
 * 
 *
 */
public class BeanToXmlCreator {

	/**
	 * When non-null, this prefix always ends with "/". Null means no xsi:noNamespaceSchemaLocation
	 * attribute is written.
	 */
	private final String noNamespaceSchemaLocationPrefix;
	
	private boolean omitDefaultValues = false;

	/**
	 * If non-null, a specific DateFormat object to use for converting dates 
	 * into strings. 
	 */
	private DateFormat customDateFormat;

	/**
	 * In e4x mode a bean element is named by the last segment of its class name and carries a
	 * longName attribute. A simple, collection or map value that has no wrapping element becomes a
	 * "type" attribute on the element already open.
	 */
	private boolean e4xMode;
	
	/**
	 * Produces an xml creator that allows a URL location for the schema document for each class,
	 * where each value will be of the form <code>$(schemaLocationPrefix)$(classname).xsd</code>
	 * and the location will be appended as the xsi:noNamespaceSchemaLocation value.
	 * 
	 * @param schemaLocationPrefix prefix of the schema locations, or null for none
	 * @param e4xMode whether to write the e4x-style format
	 */
	public BeanToXmlCreator(String schemaLocationPrefix, boolean e4xMode) {
		// This normalises the prefix so that prefix + class name + ".xsd" forms a path. For
		// example, "schemas" becomes "schemas/", and class a.B then maps to "schemas/a.B.xsd".
		if (schemaLocationPrefix != null && !schemaLocationPrefix.endsWith("/")) {
			schemaLocationPrefix += "/";
		}
		this.noNamespaceSchemaLocationPrefix = schemaLocationPrefix;
		this.e4xMode = e4xMode;
	}

	
	/**
	 * Constructs an XmlCreator with e4x mode turned off.
	 * 
	 */
	public BeanToXmlCreator(String schemaLocationPrefix) {
		this(schemaLocationPrefix, false);
	}

	/**
	 * Specifies the date format to use when converting dates into strings.
	 * By default, DateFormat will be handled using the default date handling  
	 * built into the DateInfo class.  
	 * @param df optional DateFormat to use. 
	 */
	public void setDateFormat(DateFormat df)
	{
		this.customDateFormat = df;
	}

	/**
	 * If true, then the writer will omit all properties whose value is the default value.  For example,
	 * a boolean property whose default value is "false", and which has an actual value of "false", will be written
	 * only if omitDefaultValues is false.
	 */
	public void omitDefaultValues(boolean b) {
		this.omitDefaultValues = b;
	}

	public void createXmlFromBean(Object bean, OutputStream os) throws IOException {
		createXmlFromBean(null, bean, os);
	}
	
	public void createXmlFromBean(Object bean, OutputStream os, Map beanClassNameToVersionMap) throws IOException {
		createXmlFromBean(null, bean, os, beanClassNameToVersionMap);
	}

	public void createXmlFromBean(String elementName, Object bean, OutputStream os) throws IOException {
		createXmlFromBean(elementName, bean, os, null);
	}

	/**
	 * Creates an xml element out of any bean.
	 * @param elementName first segment of the i18n resource path, may be null
	 * @param bean the bean to write
	 * @param xmlOut XmlPrinter for output
	 */

	public void createXmlFromBean(String elementName, Object bean, XmlPrinter xmlOut)
	throws IOException
	{
		createXmlFromBean(elementName, bean, xmlOut, null);
	}

	public void createXmlFromBean(String elementName, Object bean, OutputStream os, Map beanClassNameToVersionMap) throws IOException {
		XmlPrinter out = new XmlPrinter(os);
		createXmlFromBean(elementName, bean, out, beanClassNameToVersionMap);
		// Flush so buffered output reaches the stream. The stream is not closed here.
		out.flush();
	}

	public void createXmlFromBean(String elementName, Object bean, XmlPrinter xmlOut, Map beanClassNameToVersionMap) throws IOException {
		// Segments of the i18n resource path, joined with dots by toI18nKey. Every push below must
		// be matched by a pop, so the stack always mirrors the current nesting.
		Stack resourcePath = new Stack();
		if (elementName != null) {
			resourcePath.push(elementName);
		}
		// Only the root element declares the xsi namespace and the schema location. Nested beans
		// pass false for both.
		writeBean(bean, true, true, xmlOut, resourcePath, beanClassNameToVersionMap, false);
	}

	private void writeBean(Object bean, boolean includeXsiNamespace, boolean includeSchemaAttribute, XmlPrinter out, Stack resourcePath, Map beanClassNameToVersionMap, boolean skipRoot) {
		XmlBeanInfo beanInfo = XmlBeanInfo.getBeanInfo(bean.getClass());
		String beanClassName = beanInfo.getBeanClassName();
		BeanVersion beanVersion = beanInfo.getBeanVersion();
		if (beanClassNameToVersionMap != null) {
			beanClassNameToVersionMap.put(beanClassName, beanVersion);
		}

		if (e4xMode) {
			// skipRoot is true when the caller has already opened the property element. In e4x
			// mode the bean's attributes and properties then go onto that element instead of a new
			// one. Outside e4x mode skipRoot is ignored.
			if (!skipRoot) {
				// For example, "com.x.Foo" gives the element "Foo" with longName="com.x.Foo".
				String[] ss = beanClassName.split("\\.");
				out.start(ss[ss.length-1]);
			}
			out.addAttribute("longName", beanClassName);
		} else {
			out.start(beanClassName);
		}
		if (includeXsiNamespace) {
			out.addAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		}

		if (includeSchemaAttribute && noNamespaceSchemaLocationPrefix != null) {
			out.addAttribute("xsi:noNamespaceSchemaLocation", noNamespaceSchemaLocationPrefix + beanInfo.getBeanClassName() + ".xsd");
		}


		// Version 1 is left implicit. Any other version is written as an attribute.
		if (!beanVersion.equals(BeanVersion.version1)) {
			out.addAttribute("version", beanVersion.toString());
		}

		// beanInfo appears twice: once as the class level to write, and once as the leaf whose
		// defaults decide what is omitted.
		writeProperties(bean, beanInfo, beanInfo, out, resourcePath, beanClassNameToVersionMap);
		if (e4xMode) {
			if (!skipRoot) {
				out.end();
			}
		} else {
			out.end();
		}
	}

	private void writeProperties(Object bean, XmlBeanInfo beanInfo, XmlBeanInfo leafBeanInfo, XmlPrinter out, Stack resourcePath, Map beanClassNameToVersionMap) {
		// Superclass properties are written first, so inherited properties come before declared
		// ones in the document.
		XmlBeanInfo superBeanInfo = beanInfo.getSuperBeanInfo();
		if (superBeanInfo != null) {
			writeProperties(bean, superBeanInfo, leafBeanInfo, out, resourcePath, beanClassNameToVersionMap);
		}
		for (PropertyInfo propInfo : beanInfo.getPropertyInfos()) {
			Object value = propInfo.getValue(bean);
			// Defaults come from the leaf bean info, so a subclass's defaults also govern its
			// inherited properties.
			if (omitDefaultValues && leafBeanInfo.isDefaultPropertyValue(propInfo, value)) {
				continue;
			}
			out.start(propInfo.getPropertyName());
			// A null value becomes an empty element with xsi:nil="true", and no path segment is
			// pushed for it.
			if (value == null) {
				out.addAttribute("xsi:nil", "true");
			} else {
				resourcePath.push(propInfo.getPropertyName());
				writeRuntimeValue(value, propInfo, out, resourcePath, beanClassNameToVersionMap);
				resourcePath.pop();
			}
			out.end();
		}
	}

	private void writePropertyValue(Object value, PropertyInfo declaredPropInfo, PropertyInfo runtimePropInfo, XmlPrinter out, Stack resourcePath, Map beanClassNameToVersionMap, boolean hasWrappingElement) {
		if (runtimePropInfo.isCollection()) {
			writeCollection(value, (CollectionInfo) runtimePropInfo, out, resourcePath, beanClassNameToVersionMap, hasWrappingElement);
		} else if (runtimePropInfo.isMap()) {
			writeMap(value, (MapInfo) runtimePropInfo, out, resourcePath, beanClassNameToVersionMap, hasWrappingElement);
		} else if (runtimePropInfo.isXmlBean()) {
			if (value != null) {
				writeBean(value, false, false, out, resourcePath, beanClassNameToVersionMap, !hasWrappingElement);
			} else {
				String name = runtimePropInfo.getTypeName();
				if (e4xMode) {
					String[] ss = name.split("\\.");
					out.start(ss[ss.length-1]);
					out.addAttribute("longName", name);
				} else {
					out.start(name);
				}
				out.addAttribute("xsi:nil", "true").end();
			}
		} else if (runtimePropInfo.isSimpleProperty()) {
			// With no wrapping element in e4x mode, the value goes straight into the property
			// element. The matching end at the bottom is then skipped.
			if (e4xMode && !hasWrappingElement) {
				out.addAttribute("type", runtimePropInfo.getValueElementName());
			} else {
				out.start(runtimePropInfo.getValueElementName());
			}

			if (runtimePropInfo.isString() && ((StringInfo)runtimePropInfo).isInternationalized()) {
				// The key is the joined resource path, for example ["root","title"] gives
				// "root.title".
				out.addAttribute("i18nkey", toI18nKey(resourcePath));
			}
			if (runtimePropInfo instanceof DateInfo) {
				DateInfo dateInfo = (DateInfo)runtimePropInfo;
				// Ensure that the date-handling is in respect to the customDateFormat
		    	// that was passed in. If a custom one was not passed in, makes sure 
		    	// that any previously used DateFormats are ignored.
				if (customDateFormat != null) {
					// This must be set before valueToString below, because the DateInfo keeps the
					// format between calls.
					dateInfo.setDateFormat(customDateFormat);
				}
				else {
					dateInfo.setDateFormat(null);
				}
			}
			out.print(runtimePropInfo.valueToString(value));
			if (!e4xMode || hasWrappingElement) {
				out.end();
			}
		} else {
			// Any other property kind is an error rather than being silently dropped.
			if ( runtimePropInfo instanceof UnhandledPropertyInfo )
				throw new IllegalStateException("Not a storable property: " + ((UnhandledPropertyInfo)runtimePropInfo).getFullPropertyName());
			throw new IllegalStateException("Unhandled property type: " + runtimePropInfo.getType());
		}
	}

	/**
	 * For example, [root, items, 0, name] gives "root.items.0.name". An empty stack gives "".
	 */
	private String toI18nKey(Stack resourcePath) {
		StringBuffer sb = new StringBuffer();
		int size = resourcePath.size();
		for (int i = 0; i < size; i++) {
			if (i > 0) sb.append('.');
			sb.append(resourcePath.get(i));
		}
		return sb.toString();
	}

	private void writeCollection(Object collection, CollectionInfo collectionInfo, XmlPrinter out, Stack resourcePath, Map beanClassNameToVersionMap, boolean hasWrappingElement) {
		PropertyInfo propInfo = collectionInfo.getElementInfo();
		PropertyInfo identifierPropInfo = null;
		String implName = collectionInfo.getImplAttributeValue(collection);
		if (propInfo.isXmlBean()) {
			ReferenceInfo refInfo = (ReferenceInfo)propInfo;
			// Bean elements are named in the path by their identifier property, where one exists.
			identifierPropInfo = refInfo.getXmlBeanInfo().getReasonablePrimaryIdentifierInfo();
		}
		if (e4xMode && !hasWrappingElement) {
			out.addAttribute("type", collectionInfo.getValueElementName());
		} else {
			out.start(collectionInfo.getValueElementName());
		}
		if (implName != null) {
			out.addAttribute("impl", implName);
		}

		int count = 0;
		for (Iterator i = collectionInfo.iterator(collection); i.hasNext(); ) {
			Object it = i.next();

			// resource path segment: the element's identifier if it has one, else its index
			String elementName = null;
			if (it != null && identifierPropInfo != null) {
				Object identifier = identifierPropInfo.getValue(it);
				if (identifier != null) {
					elementName = toPathIdentifier(identifier.toString());
				}
			}
			if (elementName == null) {
				// count advances for every element, including those named by identifier. So the
				// third element, when it has no identifier, is "2".
				elementName = Integer.toString(count);
			}

			resourcePath.push(elementName);
			// Collection elements always pass true, so each one gets its own element even in e4x
			// mode.
			writeRuntimeValue(it, propInfo, out, resourcePath, beanClassNameToVersionMap, true);
			resourcePath.pop();
			count++;
		}

		if (!e4xMode || hasWrappingElement) {
			out.end();
		}
	}

	/**
	 * Any character that is not a Java identifier part becomes "_". For example, "1.5 a" gives
	 * "1_5_a", so an identifier never adds dots to the key.
	 */
	private static String toPathIdentifier(String s) {
		StringBuffer sb = new StringBuffer();
		int size = s.length();
		for (int i = 0; i < size; i++) {
			char ch = s.charAt(i);
			if (Character.isJavaIdentifierPart(ch)) {
				sb.append(ch);
			} else {
				sb.append('_');
			}
		}
		return sb.toString();
	}

	private void writeMap(Object map, MapInfo mapInfo, XmlPrinter out, Stack resourcePath, Map beanClassNameToVersionMap, boolean hasWrappingElement) {
		PropertyInfo keyInfo = mapInfo.getKeyInfo();
		PropertyInfo valueInfo = mapInfo.getValueInfo();
		String implName = mapInfo.getImplAttributeValue(map);

		if (e4xMode && !hasWrappingElement) {
			out.addAttribute("type", mapInfo.getValueElementName());
		} else {
			out.start(mapInfo.getValueElementName());
		}
		if (implName != null) {
			out.addAttribute("impl", implName);
		}

		int count = 0;
		for (Iterator i = mapInfo.iterator(map); i.hasNext(); ) {
			Map.Entry entry = (Map.Entry)i.next();
			if (e4xMode) {
				out.start("mapEntry");
			} else {
				out.start("map-entry");
			}

			// Entry paths are index.key and index.value, for example "root.props.0.key".
			resourcePath.push(Integer.toString(count));

			resourcePath.push("key");
			writeRuntimeValue(entry.getKey(), keyInfo, out, resourcePath, beanClassNameToVersionMap, true);
			resourcePath.pop();
			resourcePath.push("value");
			writeRuntimeValue(entry.getValue(), valueInfo, out, resourcePath, beanClassNameToVersionMap, true);
			resourcePath.pop();

			// This pops the entry index pushed before the key.
			resourcePath.pop();

			out.end();
			count++;
		}

		if (!e4xMode || hasWrappingElement) {
			out.end();
		}
	}

	private void writeRuntimeValue(Object value, PropertyInfo declaredPropInfo, XmlPrinter out, Stack resourcePath, Map beanClassNameToVersionMap) {
		writeRuntimeValue(value, declaredPropInfo, out, resourcePath, beanClassNameToVersionMap, false);
	}

	private void writeRuntimeValue(Object value, PropertyInfo declaredPropInfo, XmlPrinter out, Stack resourcePath, Map beanClassNameToVersionMap, boolean hasWrappingElement) {
		PropertyInfo runtimePropInfo = declaredPropInfo;
		// compute the runtime property info
		if (value != null) {
			Class runtimeClass = value.getClass();
			// The runtime info replaces the declared one when the declared info is a RuntimeInfo,
			// or when a bean value's class differs from the declared type. In that case the actual
			// class's properties and name are written.
			if (runtimePropInfo instanceof RuntimeInfo
					|| (declaredPropInfo.isXmlBean()
							&& !runtimeClass.equals(declaredPropInfo.getType()))) {
				runtimePropInfo = PropertyInfo.getDefaultInfo(runtimeClass, true);
			}
		}
		writePropertyValue(value, declaredPropInfo, runtimePropInfo, out, resourcePath, beanClassNameToVersionMap, hasWrappingElement);
	}

	/**
	 * Writes the bean to the XmlPrinter, without a xsi:noNamespaceSchemaLocation attribute.
	 * 
	 * @param bean the bean to write
	 * @param xmlPrinter XmlPrinter for output
	 * @param e4xMode whether to write the e4x-style format
	 * @throws IOException
	 */
	public static <T extends AbstractBean> void writeBean(T bean, XmlPrinter xmlPrinter, boolean e4xMode) throws IOException {
		new BeanToXmlCreator(null, e4xMode).createXmlFromBean(null, bean, xmlPrinter);
	}
}
