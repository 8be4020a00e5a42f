/*
 * A serializable XML bean exposing one value.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.beanserver.beans.XmlBean;

import java.io.Serializable;

public interface DefinitionValue extends XmlBean, Serializable {
    /**
     * DefinitionParameter.getDefaultValue returns this result directly.
     */
    Object getValue();
}
