/*
 * Builds a java.text.ChoiceFormat from a pattern of "limit:text" entries separated by '|' and
 * delegates formatting and parsing to it. setPattern parses the pattern at once, so a malformed
 * pattern fails in setPattern or in the constructor. A null or empty pattern leaves the shared
 * default formatter in use, and it maps every number to the empty string.
 */
package com.velvalin.denali.format;

import java.text.ChoiceFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.StringTokenizer;

public class ChoiceFormatBean extends Format implements FormatBean {
    private static final long serialVersionUID = 1L;
    // JavaBean properties
    protected String pattern;
    // Working fields
    protected ChoiceFormat formatter;
    /**
     * Shared by all instances; its single limit 0 means every number, negatives included, gets the
     * empty text.
     */
    protected static ChoiceFormat defaultFormatter =
            new ChoiceFormat(new double[]{0}, new String[]{""});
    public ChoiceFormatBean() {
        this(null);
    }
    protected ChoiceFormatBean(String pattern) {
        setPattern(pattern);
    }
    public Format getFormat(){
        return this;
    }
    protected ChoiceFormat getFormatter() {
        return (formatter != null) ? formatter : defaultFormatter;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
        this.formatter = null;

        init();
    }
    public String getPattern() {
        return pattern;
    }

    /*
     * A choice pattern has the following structure:
     *   1:string1|2:string2|...
     */
    private void init() {
        if ((pattern == null) || (pattern.length() == 0)) {
            return;
        }
        StringTokenizer st = new StringTokenizer(pattern, "|");
        // countTokens does not consume tokens, so both arrays get one slot per entry before the
        // loop reads them.
        double[]   limits = new double[st.countTokens()];
        String[] formats = new String[st.countTokens()];
        String token;
        int separator,
                index = 0;
        while (st.hasMoreTokens()) {
            token = st.nextToken().trim();
            if ((separator = token.indexOf(':')) < 0) {
                throw new NumberFormatException(token);
            }
            // Limits must be integers and are stored as doubles. ChoiceFormat expects them in
            // ascending order, and an entry without a colon throws NumberFormatException.
            limits[index] = Integer.parseInt(token.substring(0, separator));
            formats[index] = token.substring(separator+1).trim();
            index++;
        }
        formatter = new ChoiceFormat(limits, formats);
    }

    public StringBuffer format(Object obj,
                               StringBuffer f,
                               FieldPosition pos)
    {
        // ChoiceFormat picks the text of the greatest limit not above the value, or the first text
        // when the value is below all limits. With the demo pattern, 2.5 gives Block request and 0
        // gives Track Request.
        return getFormatter().format(obj, f, pos);
    }
    public Object parseObject(String source, ParsePosition pos) {
        // Returns the limit of the matched text as a Double; for example, Track Request parses to
        // 1.0.
        return getFormatter().parse(source, pos);
    }

    public static void main(String[] args) {
        try {
            ChoiceFormatBean formatBean = new ChoiceFormatBean("1:Track Request | 2:Block request | 3:Cylinder request");
            Double value = new Double(0);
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
