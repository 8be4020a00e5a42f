package com.velvalin.denali.beanserver.beans;

/**
 * Marks a bean whose properties are set only through the constructor registered with
 * {@link XmlBeanInfo#setConstructor}. Its read-only properties are kept as storable properties.
 */
public interface ImmutableXmlBean extends XmlBean
{
}
