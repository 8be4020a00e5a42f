package com.velvalin.denali.format;

import com.velvalin.core.DebugUtil;
import com.velvalin.denali.beanserver.beans.AbstractBean;

/**
 * A class with a list of properties specifying a path to properties that can have the same format
 * specification.
 * 
 */
public class PropertyFormatSpecInfo extends AbstractBean {
  /** List of properties */
  private String[] properties;

  /** Path to the format specification for the properties list */
  private String formatSpecPath;

  /**
   * Constructs an empty PropertyFormatSpecInfo object.
   */
  public PropertyFormatSpecInfo() {
    // Both fields stay null until the setters run.
    super();
  }

  /**
   * Constructs an PropertyFormatSpecInfo object with the given list of properties and path to the
   * format specification.
   * 
   * @param properties list of properties
   * @param formatSpecPath path to the format specification for the properties list
   */
  public PropertyFormatSpecInfo(String[] properties,
                                String formatSpecPath) {
    super();
    // The array is stored as given, not copied; callers share it with this bean.
    this.properties = properties;
    this.formatSpecPath = formatSpecPath;
  }

  /**
   * Returns the list of properties.
   * 
   * @return a list of properties
   */
  public String[] getProperties() {
    // Returns the stored array itself, so changes to it alter this bean.
    return this.properties;
  }

  /**
   * Set the list of properties.
   * 
   * @param properties a list of properties
   */
  public void setProperties(String[] properties) {
    this.properties = properties;
  }

  /**
   * Returns the format specification path for the properties list.
   * 
   * @return a format specification path
   */
  public String getFormatSpecPath() {
    return this.formatSpecPath;
  }

  /**
   * Set the format specification path for the properties list.
   * 
   * @param formatSpecPath a format specification path
   */
  public void setFormatSpecPath(String formatSpecPath) {
    this.formatSpecPath = formatSpecPath;
  }

  @Override
  public String toString() {
    return "<PropertyFormatSpecInfo:properties = "
            + DebugUtil.printArray(this.properties)
            + ", formatSpec path = " + this.formatSpecPath + ">";
  }
}
