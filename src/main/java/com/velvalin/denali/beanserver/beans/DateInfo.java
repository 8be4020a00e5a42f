/*
 * Property info for java.util.Date values. It converts them to and from text either with an
 * optional DateFormat or with the ISO instant form of java.time.
 */
package com.velvalin.denali.beanserver.beans;

import java.text.DateFormat;
import java.text.ParseException;
import java.time.Instant;
import java.util.Date;

/**
 * A PropertyInfo for Date values. By default dates are written as ISO-8601 instants in UTC, such
 * as "2024-05-01T12:30:00.250Z" (milliseconds only when not zero), so they read back exactly.
 */
public class DateInfo extends ReferenceInfo {

    /**
     * Shared instance: a format set on it changes how every user of standardDate writes and reads
     * dates.
     */
    public static final DateInfo standardDate = new DateInfo();

    /**
     * When non-null, used instead of the default text form for both writing and reading.
     */
    private DateFormat dateFormat;

    public DateInfo() {
        super(Date.class);
        baseSchemaType = "xs:dateTime";
    }

    /**
     * Sets the format used by valueToString and parse; null restores the default.
     */
    public void setDateFormat(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getValueElementName() {
        return "date";
    }

    public boolean isDate() {
        return true;
    }

    public String valueToString(Object value) {
        if (dateFormat != null) {
            return dateFormat.format((Date) value);
        }
        return ((Date) value).toInstant().toString();
    }

    public Date parse(String string) throws ParseException {
        if (dateFormat != null) {
            return dateFormat.parse(string);
        }
        // Malformed text in the default form throws DateTimeParseException, which is unchecked,
        // not ParseException. With a format set, DateFormat.parse throws ParseException.
        return Date.from(Instant.parse(string));
    }
}
