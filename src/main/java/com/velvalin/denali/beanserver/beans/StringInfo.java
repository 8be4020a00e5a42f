/*
 * Describes a String-valued property by its minimum and maximum length, whether it must stay on
 * one line, whether null is allowed, and whether it is internationalized, and provides shared
 * preset instances. Every constructor chains down to the five-argument one, with each shorter form
 * filling in defaults. toInternationalizedForm copies an instance's settings with the
 * internationalized flag turned on, and the internationalized presets are built that way.
 */
package com.velvalin.denali.beanserver.beans;

/**
 * A PropertyInfo for String values.
 *
 */
public class StringInfo extends ReferenceInfo {

    public static final String TAGNAME = "string";
    public static final String I18NKEY = "i18nkey";

    /**
     * Not final, but the presets below read it once at class initialization, so a later assignment
     * leaves them at Short.MAX_VALUE (32767).
     */
    public static int MAX_LENGTH = Short.MAX_VALUE;
    public static int SHORT_LENGTH = 32;

    public static final StringInfo standardString          = new StringInfo();
    /**
     * Argument order is (min, max, singleLine, nullable): this one allows null, the NonNull
     * variant does not, and the NonEmpty variant also raises min to 1.
     */
    public static final StringInfo singleLineString        = new StringInfo(0, MAX_LENGTH, true, true);
    public static final StringInfo singleLineNonEmptyString = new StringInfo(1, MAX_LENGTH, true, false);
    public static final StringInfo singleLineNonNullString  = new StringInfo(0, MAX_LENGTH, true, false);
    public static final StringInfo nonEmptyString          = new StringInfo(1, MAX_LENGTH, false);
    public static final StringInfo nonNullString           = new StringInfo(0, MAX_LENGTH, false);
    /**
     * The two-argument constructor makes this nullable and not single-line, with a 32-character
     * limit.
     */
    public static final StringInfo shortString             = new StringInfo(0, SHORT_LENGTH);
    public static final StringInfo shortNonEmptyString     = new StringInfo(1, SHORT_LENGTH, false);

    /**
     * Static fields initialize in textual order, so these must follow the base presets; moved
     * above them, the base fields would still be null here.
     */
    public static final StringInfo internationalizedString =                    standardString.toInternationalizedForm();
    public static final StringInfo singleLineInternationalizedString =          singleLineString.toInternationalizedForm();
    public static final StringInfo singleLineNonEmptyInternationalizedString =  singleLineNonEmptyString.toInternationalizedForm();
    public static final StringInfo singleLineNonNullInternationalizedString =   singleLineNonNullString.toInternationalizedForm();
    public static final StringInfo nonEmptyInternationalizedString =            nonEmptyString.toInternationalizedForm();
    public static final StringInfo nonNullInternationalizedString =             nonNullString.toInternationalizedForm();

    protected int minLength;
    protected int maxLength;
    protected boolean singleLine = false;
    protected boolean internationalized;

    public StringInfo() {
        this(0, MAX_LENGTH);
    }

    public StringInfo(int min, int max) {
        // Defaults to nullable.
        this(min, max, true);
    }

    public StringInfo(int min, int max, boolean nullable) {
        // Defaults to multi-line.
        this(min, max, false, nullable);
    }

    public StringInfo(int min, int max, boolean singleLine, boolean nullable) {
        this(min, max, singleLine, nullable, false);
    }

    public StringInfo(int min, int max, boolean singleLine, boolean nullable, boolean internationalized) {
        super(String.class, nullable);

        this.minLength = min;
        this.maxLength = max;
        this.singleLine = singleLine;
        this.internationalized = internationalized;
        // Inherited field giving the XML Schema type for this property.
        this.baseSchemaType = "xs:string";
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public String getValueElementName() {
        return TAGNAME;
    }

    public boolean isString() {
        return true;
    }

    public boolean isInternationalized() {
        return internationalized;
    }

    public StringInfo toInternationalizedForm() {
        // Builds a new instance and leaves the receiver unchanged, carrying over the inherited
        // nullable setting.
        return new StringInfo(minLength, maxLength, singleLine, nullable, true);
    }

    public String toString() {
        // Shows only the length bounds, not the single-line, nullable or internationalized flags.
        return "<StringInfo minLength=" + minLength + " maxLength=" + maxLength + "/>";
    }
}
