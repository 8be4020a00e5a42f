package com.velvalin.denali.format;

import com.velvalin.core.DebugUtil;
import com.velvalin.core.logging.CoreLogger;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.util.Arrays;

public class QuotientAndRemaindersFormat extends DecimalFormat {
  private static final long serialVersionUID = 1L;
  private static CoreLogger log = CoreLogger.getLog(QuotientAndRemaindersFormat.class);

  public static final String defaultPattern = "#,###,###,###,##0.00";

  public static final String noFractionPattern = "#,###,###,###,##0";

  /**
   * Must hold at least one divisor, in descending order. format reads divisors[length - 1] after
   * its loop.
   */
  double[] divisors;

  /**
   * Parallel to divisors. getAppendix gives "" for indexes past the end.
   */
  String[] appendixes;

  boolean neverShowFractions;

  /**
   * Empty constructor for bean instantiation.
   */
  public QuotientAndRemaindersFormat() {
    super();
  }

  /**
   * Constructor for a single divisor.
   */
  public QuotientAndRemaindersFormat(double divisor, String appendix) {
    this(divisor, appendix, false);
  }

  /**
   * Constructor for a single divisor.
   */
  public QuotientAndRemaindersFormat(double divisor,
                                     String appendix,
                                     boolean neverShowFractions) {
    this(new double[] { divisor }, new String[] { appendix },
            neverShowFractions);
  }

  public QuotientAndRemaindersFormat(double[] divisors, String[] appendixes) {
    this(divisors, appendixes, false);
  }

  public QuotientAndRemaindersFormat(double[] divisors,
                                     String[] appendixes,
                                     boolean neverShowFractions) {
    super();
    this.divisors = divisors;
    this.appendixes = appendixes;
    this.neverShowFractions = neverShowFractions;
  }

  /*
   * Formats a number and appends the resulting text to the given string buffer. If divisors array
   * is length 4, three equations outcomes will be appended, using the parallel arrays for divisors
   * and appendixes: (a) quotient1 = value/divisors[0] (b) quotient2 =
   * (value-quotient1*divisors[0])/divisors[1] (c) quotient3 =
   * (value-quotient1*divisors[0]-quotient2*divisors[2]/divisors[2] (d) quotient4 =
   * (value-quotient1*divisors[0]-quotient2*divisors[2]-quotient3*divisors[3])/divisors[3] Only non
   * zero values for quotients 1, 2, or 3 will be added. And the order added to the string buffer is
   * quotient1, quotient2, quotient3, and quotient4 Any remainder will be displayed with two
   * decimals of precision unless fractions are never shown. Currently divisor should be in
   * descending order.
   * @param number The value.
   * @param result Where the text is to be appended
   * @param fieldPosition On input: an alignment field, if desired. On output: the offsets of the
   * alignment field.
   * @return The formatted number string
   * @see java.text.FieldPosition
   */
  @Override
  public StringBuffer format(double number, StringBuffer result, FieldPosition fieldPosition) {

    double quotient;
    int i;
    // Every divisor but the last yields a floored whole quotient, and the last divides what
    // remains. Example: 3725 with {3600, 60, 1} and {"h", "m", "s"} gives "1h 2m 5.00s".
    for (i = 0; i < divisors.length - 1; i++) {

      // Each call switches this instance's pattern, so one instance cannot format on two threads
      // at once.
      if (i == 0)
        super.applyPattern(QuotientAndRemaindersFormat.noFractionPattern);

      quotient = Math.floor(number / divisors[i]);
      // Zero quotients are skipped entirely, so 125 with {3600, 60, 1} prints "2m 5.00s" and no
      // "0h".
      if (quotient != 0) {
        super.format(quotient, result, fieldPosition).append(getAppendix(i)).append(' ');
        number -= quotient * divisors[i];
      }
    }

    // With several divisors, the loop has already applied the no-fraction pattern. With one
    // divisor the loop never ran, so the pattern is set here. Without fractions, a remainder of
    // 5.6 prints as 6.
    if (neverShowFractions) {
      if (divisors.length <= 1)
        super.applyPattern(QuotientAndRemaindersFormat.noFractionPattern);
    } else
      super.applyPattern(QuotientAndRemaindersFormat.defaultPattern);
    // At this point i is divisors.length - 1, and the last quotient is not floored.
    quotient = number / divisors[i];

    super.format(quotient, result, fieldPosition).append(getAppendix(i));

    return result;
  }

  @Override
  public StringBuffer format(long number, StringBuffer result, FieldPosition fieldPosition) {
    return format((double) number, result, fieldPosition);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof QuotientAndRemaindersFormat) {
      QuotientAndRemaindersFormat format = (QuotientAndRemaindersFormat) obj;
      return neverShowFractions == format.neverShowFractions
              && Arrays.equals(divisors, format.divisors)
              && Arrays.equals(appendixes, format.appendixes);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Uses only appendixes, which equals also compares, so equal formats hash alike. Duplicate
    // appendixes cancel out under XOR.
    int result = 1;

    if (appendixes != null) {
      for (int i = 0; i < appendixes.length; i++) {
        result ^= appendixes[i].hashCode();
      }
    }

    return result;

  }

  @Override
  public String toString() {
    return "<QuotientAndRemaindersFormat: divisors = "
            + DebugUtil.printArray(divisors)
            + ", appendixes = " + DebugUtil.printArray(appendixes) + ">";
  }

  private String getAppendix(int i) {
    // Null or short appendixes give an empty suffix instead of an index error.
    return (appendixes != null && i < appendixes.length) ? appendixes[i] : "";
  }
}
