/*
 * Formats a number as the texts of its set bits followed by the hex of its low bits, and parses
 * such text back into a Long. The pattern is stored as given and turned into a list of texts
 * indexed by bit number only on first use. setPattern discards that list, so the next format or
 * parse rebuilds it. With no pattern or an empty one, format falls back to plain upper-case hex.
 */
package com.velvalin.denali.format;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class BitFlagsFormatBean extends  Format implements FormatBean {
    private static final long serialVersionUID = 1L;
    // JavaBean properties
    protected String pattern;

    // Working fields
    protected transient List formats;

    public BitFlagsFormatBean() {
        this(null);
    }
    public BitFlagsFormatBean(String pattern) {
        setPattern(pattern);
    }
    public Format getFormat() {
        return this;
    }
    public void setPattern(String pattern) {
        this.pattern = pattern;
        formats = null;
    }

    public String getPattern() {
        return pattern;
    }

    /*
     * Constructs a list whose element at index n contains the format string
     * to use to format the nth bit of the number being formatted.
     *
     * A BitFlags pattern has the following structure:
     *
     *   [3:String format for 4th bit]|[5:String format for 6th bit]|...
     */
    private static List parsePattern(String patternString) {
        if ((patternString == null) || (patternString.length() == 0)) {
            return Collections.EMPTY_LIST;
        }

        Vector formats = new Vector();
        StringTokenizer st = new StringTokenizer(patternString, "|");

        while (st.hasMoreTokens()) {
            String bitAndFormat = st.nextToken().trim();
            int separatorIndex = bitAndFormat.indexOf(':');
            // An entry without a colon, or a bit number that is not an integer, ends parsing with
            // NumberFormatException.
            if (separatorIndex < 0) {
                throw new NumberFormatException(bitAndFormat);
            }
            int bitIndex =
                    Integer.parseInt(bitAndFormat.substring(0, separatorIndex));
            // Grows the list with null slots, so gaps stay undescribed. For example, "1:A|3:B"
            // yields [null, A, null, B].
            if (bitIndex >= formats.size()) {
                formats.setSize(bitIndex + 1);
            }
            // Duplicate bit numbers are allowed, and the later text overwrites the earlier one.
            formats.set(bitIndex,
                    bitAndFormat.substring(separatorIndex + 1).trim());
        }

        return formats;
    }
    private void initFormats() {
        if (formats == null) {
            formats = parsePattern(pattern);
        }
    }

    private String toHexString(long l) {
        return Long.toHexString(l).toUpperCase();
    }
    private StringBuffer format(long x, StringBuffer f) {
        // Iterate through each bit that may be set in x and for
        // each bit set, append the format string for that bit.
        int max = formats.size();
        // With the demo pattern (bits 1, 3 and 15) the list has 16 slots. For 0xF00A, bits 1, 3
        // and 15 are set, so their three texts are appended, each followed by "; ". Bits from 16
        // up are then masked off and F00A is appended, so described bits also appear in the hex
        // tail.
        for (int bitIndex = 0; bitIndex < max;  bitIndex++ ) {
            String bitFormat = (String) formats.get(bitIndex);
            if (bitFormat != null) {
                if ((x & (1L << bitIndex)) != 0) {
                    f.append(bitFormat).append("; ");
                }
            }
        }

        // Clear all the bits at or above the size of the format list.
        x &= ~(x >>> max << max);

        // Format the remaining low bits as hex
        f.append(toHexString(x));

        return f;
    }
    /**
     * Skips whitespace and tries the bit texts, in ascending bit order, as prefixes at each other
     * character, so the first text that matches wins even when a longer one would also match. A
     * match sets that bit and jumps to the next ';', which the loop step then passes. A character
     * that no text matches ends the scan, as the hex tail does. Bits not described by the pattern
     * are therefore lost: the demo output parses back to 0x800A.
     */
    private Number parse(String text, ParsePosition pos) {
        long n = 0;
        int textLen = text.length();
        int i = pos.getIndex();

        outer:
        for (; i < textLen; i ++) {
            char ch = text.charAt(i);
            if (!Character.isWhitespace(ch)) {
                for (int bitIndex = 0; bitIndex < formats.size(); bitIndex ++) {
                    String bitFormat = (String) formats.get(bitIndex);
                    if (bitFormat != null) {
                        int bitFormatLen = bitFormat.length();
                        if (text.regionMatches(i, bitFormat, 0, bitFormatLen)) {
                            n |= 1L << bitIndex;
                            if ((i = text.indexOf(';', i + bitFormatLen)) < 0) {
                                i = textLen;
                                break outer;
                            }
                            continue outer;
                        }
                    }
                }
                // Could not match any of the formats for the bits
                break;
            }
        }
        // Leaves pos at the first character no text matched, or at the end of the text.
        pos.setIndex(i);
        return new Long(n);
    }

    public StringBuffer format(Object obj,
                               StringBuffer f,
                               FieldPosition pos)
    {
        if (obj instanceof Number) {
            initFormats();
            long n = ((Number) obj).longValue();

            if (formats.size() > 0) {
                return format(n, f);
            } else {
                // Use numberical hex format
                if (obj instanceof Integer) {
                    // These masks undo sign extension: Integer -1 prints FFFFFFFF, Short -1 prints
                    // FFFF and Byte -1 prints FF, while a Long keeps all 64 bits.
                    n &= 0xFFFFFFFFL;
                } else if (obj instanceof Short) {
                    n &= 0xFFFF;
                } else if (obj instanceof Byte) {
                    n &= 0xFF;
                }
                return f.append(toHexString(n));
            }
        } else {
            throw new IllegalArgumentException("Cannot format " + obj + " as a Number");
        }
    }
    public Object parseObject(String source, ParsePosition pos) {
        initFormats();
        return (parse(source, pos));
    }


    /**
     * Demo: formats 0xF00A with three described bits, parses the result back, then formats the
     * value again without a pattern.
     */
    public static void main(String[] args) {
        try {
            BitFlagsFormatBean formatBean = new BitFlagsFormatBean("1: First bit is set | 3: Third bit is set | 15: Fifteenth first bit is set");
            Short value = new Short((short)0xF00A);
            String result = formatBean.format(value);
            System.out.println("Result=" + result);
            Number n = (Number) formatBean.parseObject(result);
            System.out.println("Number=" + Long.toHexString(n.longValue()));
            formatBean.setPattern(null);
            result = formatBean.format(value);
            System.out.println("Result without pattern=" + result);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

}
