/*
 * Shows the localized N/A text for a Number below zero and passes anything else, including null,
 * zero and NaN, on to the NumberFormatType rules.
 */
package com.velvalin.denali.format;

import com.velvalin.message.Resource;

import java.util.Locale;

/**
 * Renders N/A for values that are outside of the range [0, +INF].
 * 
 */

public class NonNegativeNumberFormatType extends NumberFormatType {
  private static final long serialVersionUID = 1L;

  public NonNegativeNumberFormatType() {
    super();
  }

  @Override
  protected String getFormattedValue(Object value, Locale locale) {
    // NaN and -0.0 both fail this test, so they are formatted normally rather than shown as N/A.
    if (value instanceof Number && (((Number) value).doubleValue() < 0)) {
      return Resource.getBundle(i18nResourceName, locale).getString("N/A");
    } else {
      return super.getFormattedValue(value, locale);
    }
  }
}
