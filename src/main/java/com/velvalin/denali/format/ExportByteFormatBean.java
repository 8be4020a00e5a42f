package com.velvalin.denali.format;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * A subclass of the "export" DecimalFormat, which always prints a blank ("N/A") when value is
 * negative. This is not the way we do it for interactive display so we have a special format for
 * it.
 */
public class ExportByteFormatBean extends Format implements FormatBean {
  private static final long serialVersionUID = 1L;

  @Override
  public Format getFormat() {
    return this;
  }

  /**
   * Transient, so readObject below rebuilds it from the default locale; a deserialized bean would
   * otherwise hold null here.
   */
  private transient NumberFormat numberFormat = DecimalFormat.getInstance();

  /**
   * {@inheritDoc}
   */
  @Override
  public final StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
    // Null and non-numeric values print N/A instead of throwing.
    if (!(obj instanceof Number)) {
      toAppendTo.append("N/A");
      return toAppendTo;
    }

    Number number = (Number) obj;
    // NaN has longValue 0 and positive infinity has longValue Long.MAX_VALUE, so neither is caught
    // by the sign test. That is why they are checked on the double value.
    if ((number.longValue() < 0) || Double.isNaN(number.doubleValue())
            || Double.isInfinite(number.doubleValue())) {
      toAppendTo.append("N/A");
    } else {
      numberFormat.format(obj, toAppendTo, pos);
    }
    return toAppendTo;
  }

  /**
   * Parses the string with the number format; "n/a" parses as NaN.
   */
  @Override
  public final Object parseObject(String source, ParsePosition pos) {
    // The whole source must match, ignoring case, so the "N/A" that format writes parses back as
    // NaN.
    if (source.compareToIgnoreCase("n/a") == 0) {
      pos.setIndex(source.length());
      return new Double(Double.NaN);
    }
    return numberFormat.parseObject(source, pos);
  }

  private void readObject(ObjectInputStream in)
          throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    numberFormat = DecimalFormat.getInstance();
  }
}
