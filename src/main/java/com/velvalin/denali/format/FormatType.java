package com.velvalin.denali.format;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.SystemUtilities;
import com.velvalin.denali.beanserver.beans.AbstractBean;
import com.velvalin.denali.beanserver.beans.EnumInfo;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.SwingConstantEnum;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.Format;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.SwingConstants;

/**
 * A class representing a format type in AWP
 * 
 */
public class FormatType extends AbstractBean {
  private static CoreLogger log = CoreLogger.getLog(FormatType.class);

  private static final long serialVersionUID = 1L;

  static {
    XmlBeanInfo.getBeanInfo(FormatType.class).add("displayName",
            StringInfo.internationalizedString).add("tableAlignmentEnum",
            new EnumInfo(SwingConstantEnum.class, true)).add("propertyAlignmentEnum",
            new EnumInfo(SwingConstantEnum.class, true));
  }
  /**
   * Bundle the number subclasses use for the localized N/A text. It is static and non-final, so
   * reassigning it affects every instance.
   */
  protected static String i18nResourceName = "com.velvalin.denali.format.Messages";

  /** In an editor, this is the property alignment. */
  SwingConstantEnum propertyAlignmentEnum;

  /** Name of the Swing renderer class for this format type */
  String rendererClassName;

  /** Name of this format type */
  String name;

  /** Display name of the format type */
  String displayName;

  /**
   * Format never returns null, and so null values are rendered with the format's output by default.
   * In a table, this would be false and null values would be rendered as the empty string. When
   * formatsNull is true a table will allow the format's values for null to be displayed. This can
   * be overridden in a cell renderer.
   */
  boolean formatsNull;

  /**
   * Format obtained lazily from the format bean; not serialized.
   */
  transient Format format;

  /** Format bean used by this format type */
  FormatBean formatBean;

  /** Format string to send to client */
  String clientFormatString;

  /**
   * Whether the querying object has set alignments for this FormatType, or whether it should just
   * use its default alignments.
   */
  boolean alignmentsSpecified;

  /** In a table, this is the text alignment. */
  SwingConstantEnum tableAlignmentEnum;

  /**
   * Constructs an empty FormatType object.
   */
  public FormatType() {
  }

  /**
   * Constructs a FormatType object with given name and renderer class name.
   * 
   * @param name The name of the format
   * @param rendererClassName The name of the Swing renderer class for this format type
   */
  public FormatType(String name, String rendererClassName) {
    // formatBean stays null until setFormatBean runs, and formatting needs it.
    this.name = name;
    this.rendererClassName = rendererClassName;
  }

  /**
   * Reads the serialized fields; the transient <code>format</code> member is recomputed from the
   * format bean when needed.
   * 
   * @param in The serialized object input stream
   * @throws java.io.IOException
   * @throws java.lang.ClassNotFoundException
   */
  private void readObject(ObjectInputStream in) throws IOException,
          ClassNotFoundException {
    // Only the default fields are read. format stays null until getFormat refills it from
    // formatBean.
    in.defaultReadObject();
  }

  /**
   * Caches the bean's format on first use. It returns null while formatBean is null.
   */
  private Format getFormat() {
    if (format == null && formatBean != null) {
      format = formatBean.getFormat();
    }
    return format;
  }

  /**
   * Returns a Format object to be used to perform string to number or currency conversion for the
   * selected format type.
   * 
   * @param locale The locale information of the querying client
   * @return a format object
   * @see Format
   */
  private Format getFormat(Locale locale) {
    // A locale-aware bean is asked for a format for that locale, bypassing the cache. A null
    // locale or any other bean uses the cached format.
    if (formatBean instanceof LocaleAwareFormatBean && locale != null) {
      return ((LocaleAwareFormatBean) formatBean).getFormat(locale);
    } else {
      return getFormat();
    }
  }

  public FormatBean getFormatBean() {
    return formatBean;
  }

  public void setFormatBean(FormatBean formatBean) {
    this.formatBean = formatBean;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDisplayName() {
    return displayName != null ? displayName : getName();
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getClientFormatString() {
    return clientFormatString;
  }

  public void setClientFormatString(String clientFormatString) {
    this.clientFormatString = clientFormatString;
  }

  public String getRendererClassName() {
    return rendererClassName;
  }

  public void setRendererClassName(String rendererClassName) {
    this.rendererClassName = rendererClassName;
  }

  /**
   * Whether the querying object has set alignments for this FormatType, or whether it should just
   * use its default alignments.
   * 
   * @return Same as above
   */
  public boolean isAlignmentsSpecified() {
    return alignmentsSpecified;
  }

  /**
   * Set whether the querying object has set alignments for this FormatType, or whether it should
   * just use its default alignments.
   * 
   * @param a Same as above
   */
  public void setAlignmentsSpecified(boolean a) {
    alignmentsSpecified = a;
  }

  /**
   * In a table, this is the text alignment.
   * 
   * @return a SwingConstantEnum
   * @see #getTableAlignment
   */
  public SwingConstantEnum getTableAlignmentEnum() {
    return tableAlignmentEnum;
  }

  /**
   * In a table, set the text alignment.
   * 
   * @param tableAlignmentEnum The text alignment wrapped as a SwingContantEnum
   * @see #setTableAlignment
   */
  public void setTableAlignmentEnum(SwingConstantEnum tableAlignmentEnum) {
    this.tableAlignmentEnum = tableAlignmentEnum;
  }

  /**
   * In a table, this is the text alignment.
   * 
   * @return The text alignment
   * @see #getTableAlignmentEnum
   */
  public int getTableAlignment() {
    // Defaults to SwingConstants.LEFT when no enum is set.
    return tableAlignmentEnum != null ? tableAlignmentEnum.getIntValue()
              : SwingConstants.LEFT;
  }

  /**
   * In a table, set the text alignment.
   * 
   * @param a The text alignment
   * @see #setTableAlignmentEnum
   */
  public void setTableAlignment(int a) {
    tableAlignmentEnum = new SwingConstantEnum(a);
  }

  /**
   * In an editor, this is the property alignment.
   * 
   * @return a SwingConstantEnum
   * @see #getPropertyAlignment
   */
  public SwingConstantEnum getPropertyAlignmentEnum() {
    return propertyAlignmentEnum;
  }

  /**
   * In an editor, set the property alignment.
   * 
   * @param propertyAlignmentEnum a SwingConstantEnum
   * @see #setPropertyAlignment
   */
  public void setPropertyAlignmentEnum(SwingConstantEnum propertyAlignmentEnum) {
    this.propertyAlignmentEnum = propertyAlignmentEnum;
  }

  /**
   * In an editor, this is the property alignment.
   * 
   * @return The property alignment
   * @see #getPropertyAlignmentEnum
   */
  public int getPropertyAlignment() {
    // Defaults to SwingConstants.LEFT when no enum is set.
    return propertyAlignmentEnum != null ? propertyAlignmentEnum.getIntValue()
              : SwingConstants.LEFT;
  }

  /**
   * In an editor, set the property alignment.
   * 
   * @param a The property alignment
   * @see #setPropertyAlignmentEnum
   */
  public void setPropertyAlignment(int a) {
    propertyAlignmentEnum = new SwingConstantEnum(a);
  }

  /**
   * Returns true if the format should be used to render null values. Otherwise, null values will
   * render as the empty string. This won't be used when non-string objects can be rendered by the
   * format type's renderer.
   */
  public boolean getFormatsNull() {
    return formatsNull;
  }

  /**
   * Set whether the format should be used to render null values. Otherwise, null values will render
   * as the empty string. This won't be used when non-string objects can be rendered by the format
   * type's renderer.
   * 
   * @param formatsNull Whether the format should be used to render null values
   */
  public void setFormatsNull(boolean formatsNull) {
    this.formatsNull = formatsNull;
  }

  protected String getFormattedValue(Object value, Locale locale) {
    // Unless formatsNull is set, null becomes the empty string and never reaches the
    // format.
    if (value == null && !getFormatsNull()) {
      return "";
    }
    return getFormat(locale).format(value);
  }

  /**
   * Format a value using this format type.
   * 
   * @param value The value to be formatted
   * @return A formatted string of the given value.
   * @see Format#format
   */
  public String format(Object value) {
    // A null locale selects the cached, non-localized format.
    return getFormattedValue(value, null);
  }

  /**
   * Format a value using using this format type. The output will be localized.
   * 
   * @param value The value to be formatted
   * @param locale The locale to use
   * @return A formatted string of the given value.
   * @see Format#format
   */
  public String format(Object value, Locale locale) {
    return getFormattedValue(value, locale);
  }

  /**
   * Parse a string using the format type. This is used for string to number conversion.
   * 
   * @param source The string to parse
   * @return an object for numerical manipulation, or null if the source is null
   * @throws ParseException if can't parse the string
   * @see Format#parseObject
   */
  public Object parse(String source) throws ParseException {
    // Parsing always uses the cached format, even for locale-aware beans. ParseException comes
    // from Format.parseObject when nothing at index 0 can be parsed.
    return source != null ? getFormat().parseObject(source) : null;
  }

  /**
   * Returns a string representation of this object.
   * 
   * @return String
   */
  @Override
  public String toString() {
    // Calling getFormat here fills the format cache as a side effect.
    return "<FormatType: " + name + ", format = " + getFormat()
            + ", rendererClassName = " + rendererClassName + ">";
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof FormatType) {
      FormatType t = (FormatType) o;
      // Only name, rendererClassName and formatBean count. Display name, alignments, formatsNull
      // and the client format string are ignored.
      return SystemUtilities.objectsAreEqual(name, t.name)
              && SystemUtilities.objectsAreEqual(rendererClassName,
              t.rendererClassName)
              && SystemUtilities.objectsAreEqual(formatBean, t.formatBean);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = name != null ? name.hashCode() : 0;
    h = 31 * h + (rendererClassName != null ? rendererClassName.hashCode() : 0);
    h = 31 * h + (formatBean != null ? formatBean.hashCode() : 0);
    return h;
  }
}
