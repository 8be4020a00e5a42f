/*
 * Extends FormatBean with a lookup of the Format to use for a given locale.
 */
package com.velvalin.denali.format;

import java.text.Format;
import java.util.Locale;

/**
 * A FormatBean that can give a Format for the user's locale.
 */
public interface LocaleAwareFormatBean extends FormatBean {

  Format getFormat(Locale locale);

}
