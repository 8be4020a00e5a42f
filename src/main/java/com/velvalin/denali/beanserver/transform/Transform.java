package com.velvalin.denali.beanserver.transform;

import org.w3c.dom.Element;

/**
 * Transforms an XmlBean in some manner
 * 
 */
public interface Transform {
	/**
	 * Returns the transformed element; the context supplies element creation and recursive
	 * transforms.
	 */
	Element transform(Element e, TransformContext context) throws BeanTransformException;
}
