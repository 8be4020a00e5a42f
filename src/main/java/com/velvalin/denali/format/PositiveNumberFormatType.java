package com.velvalin.denali.format;

import com.velvalin.message.Resource;

import java.util.Locale;

/**
 * Renders N/A for values that are outside of the range [+0, +INF]. Note that zero is special and
 * rendered as N/A. When zero is important, use NonNegativeNumberFormatType.
 * 
 */
public class PositiveNumberFormatType extends NumberFormatType {
  private static final long serialVersionUID = 1L;

  public PositiveNumberFormatType() {
    super();
  }

  @Override
  protected String getFormattedValue(Object value, Locale locale) {
    // Zero and -0.0 satisfy <= 0, so they show N/A before the zeroString check in NumberFormatType
    // is reached. NaN passes through.
    if (value instanceof Number && (((Number) value).doubleValue() <= 0)) {
      return Resource.getBundle(i18nResourceName, locale).getString("N/A");
    } else {
      return super.getFormattedValue(value, locale);
    }
  }
}
