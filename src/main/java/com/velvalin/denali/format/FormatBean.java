/*
 * Lets an XML bean hand out the java.text.Format it stands for.
 */
package com.velvalin.denali.format;

import com.velvalin.denali.beanserver.beans.XmlBean;

import java.text.Format;

public interface FormatBean extends XmlBean {

  Format getFormat();

}
