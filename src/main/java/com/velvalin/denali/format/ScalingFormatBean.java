package com.velvalin.denali.format;

import com.velvalin.denali.beanserver.beans.DoubleInfo;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

/**
 * Class for a FormatBean intended to be used with ...bean.value.PropertyFormatModel to scale the
 * property for formatting and parsing.
 * <p>
 * Important note: this class does not scale parsed values. So the PropertyFormatModel should NOT be
 * editable.
 * 
 */
public class ScalingFormatBean extends Format implements FormatBean {
  private static final long serialVersionUID = 1L;

  static {
    XmlBeanInfo.getBeanInfo(ScalingFormatBean.class).add("pattern",
            StringInfo.singleLineNonEmptyInternationalizedString).add("divisor",
            DoubleInfo.positiveDouble);

  }

  /** The pattern and divisor both must be set, with no default values. */
  private DecimalFormat format = new DecimalFormat();
  /**
   * Until setPattern runs, this field is null and the DecimalFormat keeps its default pattern.
   */
  private String pattern;
  /**
   * Starts at 0, so set it before formatting. Dividing a double by 0 yields Infinity or NaN, not
   * an exception.
   */
  private double divisor;

  /**
   * {@inheritDoc}
   */
  @Override
  public Format getFormat() {
    // The bean is its own Format, so every caller shares one DecimalFormat.
    return this;
  }

  /**
   * @return Returns the divisor.
   */
  public double getDivisor() {
    return divisor;
  }

  /**
   * @param divisor The divisor to set.
   */
  public void setDivisor(double divisor) {
    this.divisor = divisor;
  }

  /**
   * @return Returns the pattern.
   */
  public String getPattern() {
    return pattern;
  }

  /**
   * @param pattern The pattern to set.
   */
  public void setPattern(String pattern) {
    this.pattern = pattern;
    format.applyPattern(pattern);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
    if (obj instanceof Number) {
      // Example: 2500000 with divisor 1000000 and pattern "0.0" prints "2.5".
      return format.format(((Number) obj).doubleValue() / this.divisor,
              toAppendTo, pos);
    } else {
      // Null and non-numeric values throw here, whereas ExportByteFormatBean prints N/A for them.
      throw new IllegalArgumentException("Cannot format given Object as a Number");
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object parseObject(String source, ParsePosition pos) {
    // The value is returned unscaled: "2.5" parses to 2.5, not 2500000.
    return format.parseObject(source, pos);
  }

}
