/*
 * Holds descending divisors, their appendixes and a no-fractions flag, and copies them onto the
 * QuotientAndRemaindersFormat returned by the parent's createFormat. Each setter calls
 * assertModifiable before writing its field. Divisors pass through validateDivisors first. equals
 * and hashCode go by the built format rather than by the bean's fields.
 */
package com.velvalin.denali.format;

import com.velvalin.core.util.SystemUtilities;
import com.velvalin.denali.beanserver.beans.ArrayInfo;
import com.velvalin.denali.beanserver.beans.DoubleInfo;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

import java.text.Format;
import java.util.Locale;

/**
 * Format bean configuring a QuotientAndRemaindersFormat with descending divisors and their
 * appendixes.
 * 
 */
public class QuotientAndRemaindersFormatBean extends SimpleFormatBean {
  static {
    XmlBeanInfo.getBeanInfo(QuotientAndRemaindersFormatBean.class).add(
            "divisors", new ArrayInfo(DoubleInfo.positiveDouble, false));
    XmlBeanInfo.getBeanInfo(QuotientAndRemaindersFormatBean.class).add(
            "appendixes", new ArrayInfo(StringInfo.internationalizedString));
  }

  private static final long serialVersionUID = 1L;

  private double[] divisors;
  private String[] appendixes;
  private boolean neverShowFractions;

  /**
   * Returns the divisors.
   */
  public double[] getDivisors() {
    return divisors;
  }

  /**
   * Returns the appendixes.
   */
  public String[] getAppendixes() {
    return appendixes;
  }

  public void setDivisors(double[] divisors) {
    assertModifiable();
    // Validation runs before the assignment, so a rejected array leaves the previous divisors in
    // place.
    this.divisors = validateDivisors(divisors);
  }

  public void setAppendixes(String[] appendixes) {
    assertModifiable();
    this.appendixes = appendixes;
  }

  @Override
  protected Format createFormat(Locale locale) {
    Format format = super.createFormat(locale);
    // The three fields are set by reference; a later setDivisors call swaps the bean's array but
    // not the one already on this format.
    if (format != null) {
      ((QuotientAndRemaindersFormat) format).divisors = divisors;
      ((QuotientAndRemaindersFormat) format).appendixes = appendixes;
      ((QuotientAndRemaindersFormat) format).neverShowFractions = neverShowFractions;
      return format;
    } else {
      // A format that is not null but of another class fails the cast above instead.
      throw new IllegalArgumentException("Failed to get format " + "for className "
              + formatClassName + ",pattern = " + pattern);
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Format equality covers neverShowFractions, divisors and appendixes, so two beans with the
    // same settings compare equal.
    if (obj instanceof QuotientAndRemaindersFormatBean) {
      return SystemUtilities.objectsAreEqual(getFormat(),
              ((QuotientAndRemaindersFormatBean) obj).getFormat());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Hashes the same object equals compares, keeping the two consistent.
    if (getFormat() != null) {
      return getFormat().hashCode();
    } else {
      return super.hashCode();
    }
  }

  public boolean isNeverShowFractions() {
    return neverShowFractions;
  }

  public void setNeverShowFractions(boolean neverShowFractions) {
    assertModifiable();
    this.neverShowFractions = neverShowFractions;
  }

  /**
   * Null or empty becomes {1}; a single divisor is returned unchecked; longer arrays must fall
   * strictly, e.g. {3600, 60, 1} passes while {60, 60} and {1, 60} throw.
   */
  private static double[] validateDivisors(double[] divisors) {
    if (divisors == null || divisors.length == 0) {
      divisors = new double[] { 1 };
    } else if (divisors.length > 1) {
      double previous = divisors[0];

      for (int i = 1; i < divisors.length; i++) {
        double d = divisors[i];

        // Equal neighbours also throw, since the test is less-than-or-equal.
        if (previous <= d) {
          throw new IllegalArgumentException("divisors values are not descending");
        } else {
          previous = d;
        }
      }
    }

    return divisors;
  }

}
