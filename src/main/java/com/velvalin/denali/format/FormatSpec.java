package com.velvalin.denali.format;

import com.velvalin.core.DebugUtil;
import com.velvalin.denali.beanserver.beans.AbstractBean;
import com.velvalin.denali.beanserver.beans.ArrayInfo;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

/**
 * A class representing format specification. This will holds a list of available AWP format types
 * and a default format type. A client will be able to change the current format type.
 * 
 */
public class FormatSpec extends AbstractBean {
  private static final long serialVersionUID = 1L;

  static {
    // Tells the bean framework that displayName is internationalized text and that
    // availableFormatTypes holds FormatType elements.
    XmlBeanInfo.getBeanInfo(FormatSpec.class).add("displayName",
            StringInfo.internationalizedString).add("availableFormatTypes",
            new ArrayInfo(FormatType.class));
  }

  private String name;
  private String displayName;
  private FormatType[] availableFormatTypes;
  private FormatType defaultFormatType;
  private FormatType currentFormatType;
  /**
   * Kept apart from the default and current types; getExportFormatType returns null until it is
   * set, with no fallback.
   */
  private FormatType exportFormatType;

  /**
   * Empty constructor for AWP server framework.
   */
  public FormatSpec() {
  }

  /**
   * Constructs a FormatSpec object with the given available format types and default format type.
   * 
   * @param name The name of the format
   * @param availableFormatTypesArray The available format types
   * @param defaultFormatType The default format type
   */
  public FormatSpec(String name,
                    FormatType[] availableFormatTypesArray,
                    FormatType defaultFormatType) {
    this.name = name;
    // The caller's array is stored without copying, so later changes to it show through.
    availableFormatTypes = availableFormatTypesArray;
    this.defaultFormatType = defaultFormatType;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDisplayName() {
    // An unset display name falls back to the internal name.
    return displayName != null ? displayName : getName();
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public FormatType[] getAvailableFormatTypes() {
    return availableFormatTypes;
  }

  public void setAvailableFormatTypes(FormatType[] availableFormatTypes) {
    this.availableFormatTypes = availableFormatTypes;
  }

  public FormatType getCurrentFormatType() {
    // Until a name has been selected, the default type counts as current.
    return currentFormatType == null ? defaultFormatType : currentFormatType;
  }

  /**
   * Picks the first available type whose name equals the argument. An unknown or null name, or a
   * null array, leaves the current type unchanged. Elements and their names must be non-null.
   */
  public void setCurrentFormatTypeName(String currentFormatTypeName) {
    if (availableFormatTypes != null) {
      for (int i = 0; i < availableFormatTypes.length; i++) {
        if (availableFormatTypes[i].getName().equals(currentFormatTypeName)) {
          this.currentFormatType = availableFormatTypes[i];
          break;
        }
      }
    }
  }

  public FormatType getDefaultFormatType() {
    return defaultFormatType;
  }

  public void setDefaultFormatType(FormatType f) {
    defaultFormatType = f;
  }

  @Override
  public String toString() {
    return "<FormatSpec: availableFormatTypes = "
            + DebugUtil.printArray(availableFormatTypes)
            + ", defaultFormatType = " + defaultFormatType
            + ",currentFormatType = " + currentFormatType
            + ",exportFormatType = " + exportFormatType + ">";
  }

  public FormatType getExportFormatType() {
    return exportFormatType;
  }

  public void setExportFormatType(FormatType exportFormatType) {
    this.exportFormatType = exportFormatType;
  }
}
