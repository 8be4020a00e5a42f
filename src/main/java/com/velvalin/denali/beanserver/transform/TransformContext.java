/*
 * Declares the helpers a Transform calls back into while rewriting a DOM element: node creation,
 * recursive transformation of beans, properties and property values, conversion between elements
 * and XmlBean objects, and element copying.
 */
package com.velvalin.denali.beanserver.transform;

import com.velvalin.denali.beanserver.beans.XmlBean;

import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Interface that provides utility functions to transform XML beans
 * 
 */
public interface TransformContext {
	Element createElement(String tagName);

	Text createTextNode(String text);

	Element transformBean(Element e) throws BeanTransformException;

	Element transformProperty(Element e) throws BeanTransformException;

	Element transformPropertyValue(Element e) throws BeanTransformException;

	XmlBean toBean(Element e) throws BeanTransformException;

	Element toXml(XmlBean b) throws BeanTransformException;

	Element deepClone(Element e);

	void copyAttributes(Element from, Element to);
}
