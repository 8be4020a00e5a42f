package com.velvalin.denali.format;

import com.velvalin.message.Resource;

import java.util.Date;
import java.util.Locale;

public class DateFormatType extends FormatType {

    private static final long serialVersionUID = 1L;

    @Override
    protected String getFormattedValue (Object value, Locale locale) {
        // only dates and numbers are formatted; anything else is shown as "N/A"
        if (value instanceof Date || value instanceof Number) {
            return super.getFormattedValue (value, locale);
        } else {
            // The "N/A" key is looked up on every call, in the bundle for the given locale.
            return Resource.getBundle (i18nResourceName, locale).getString ("N/A");
        }
    }
}
