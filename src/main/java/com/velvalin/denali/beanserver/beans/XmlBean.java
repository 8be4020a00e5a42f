package com.velvalin.denali.beanserver.beans;

import java.io.Serializable;

/**
 * Anything with the ability to be saved and loaded as XML implements
 * this interface.
 *
 */
public interface XmlBean extends Serializable, Cloneable
{
}
