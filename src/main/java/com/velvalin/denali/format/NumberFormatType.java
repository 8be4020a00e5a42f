package com.velvalin.denali.format;

import com.velvalin.message.Resource;

import java.util.Locale;

/**
 * Outputs zeroString instead of the format's output when the value is 0.
 * 
 */
public class NumberFormatType extends FormatType {
  private static final long serialVersionUID = 1L;
  /**
   * String to display when the corresponding column's value is zero number. null means follow the
   * corresponding format.
   */
  protected String zeroString;

  /**
   * String to display when the corresponding column's value is zero number. null means follow the
   * corresponding format.
   */
  public String getZeroString() {
    return zeroString;
  }

  /**
   * Set the new zero String, null means follow the corresponding format for other values.
   */
  public void setZeroString(String newString) {
    zeroString = newString;
  }

  @Override
  protected String getFormattedValue(Object value, Locale locale) {
    // Null always shows localized N/A here, so formatsNull has no effect for this class and its
    // subclasses.
    if (value == null) {
      return Resource.getBundle(i18nResourceName, locale).getString("N/A");
    }
    // Both 0.0 and -0.0 compare equal to zero, so either one shows zeroString.
    if (zeroString != null && value instanceof Number
            && ((Number) value).doubleValue() == 0.) {
      return zeroString;
    } else {
      // Other Number types are widened to Double first. A long above 2^53, such as
      // 9007199254740993, loses its last digit.
      if (value instanceof Number && !(value instanceof Double)) {
        value = new Double(((Number) value).doubleValue());
      }
      return super.getFormattedValue(value, locale);
    }
  }
}
