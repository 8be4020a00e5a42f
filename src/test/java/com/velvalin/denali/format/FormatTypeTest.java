/*
 * Checks format beans and format types. It covers the printed output of two demo mains and
 * per-locale number formatting and parsing. It also covers N/A for missing or unsuitable values,
 * quotient-and-remainder splitting, date round trips and byte array joining. runMain captures what
 * a main prints to standard output.
 */
package com.velvalin.denali.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.Format;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class FormatTypeTest {

    /**
     * Points System.out at a UTF-8 stream over a buffer, runs the code and restores the old stream
     * in finally, so a failing main does not leave output redirected for later tests. It returns
     * the printed text decoded as UTF-8.
     */
    static String runMain(Runnable main) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            main.run();
        }
        finally {
            System.setOut(out);
        }
        return buf.toString("UTF-8");
    }

    @Test
    public void bitFlagsDemo() throws Exception {
        assertEquals("Result=First bit is set; Third bit is set; Fifteenth first bit is set; F00A\n"
                + "Number=800a\nResult without pattern=F00A\n",
                runMain(() -> BitFlagsFormatBean.main(new String[0])));
    }

    @Test
    public void choiceDemo() throws Exception {
        assertEquals("Result=Track Request\nNumber=1\nResult without pattern=\n",
                runMain(() -> ChoiceFormatBean.main(new String[0])));
    }

    static SimpleFormatBean simple(String className, String pattern) {
        SimpleFormatBean bean = new SimpleFormatBean();
        bean.setFormatClassName(className);
        bean.setPattern(pattern);
        return bean;
    }

    @Test
    public void formatsPerLocaleAndParses() throws Exception {
        FormatType type = new FormatType("num", null);
        SimpleFormatBean bean = simple("java.text.DecimalFormat", "#,##0.00");
        type.setFormatBean(bean);
        // The same pattern takes its symbols from the locale: the US groups with a comma and uses
        // a point for decimals, while Germany does the reverse. A null value formats as the empty
        // string.
        assertEquals("1,234.50", type.format(1234.5, Locale.US));
        assertEquals("1.234,50", type.format(1234.5, Locale.GERMANY));
        assertEquals("", type.format(null, Locale.US));
        // a changed pattern is used by the next format, not the one built before
        bean.setPattern("0");
        // With pattern "0", 1234.6 rounds to 1235 and shows no decimals, which proves the new
        // pattern was used.
        assertEquals("1235", type.format(1234.6, Locale.US));
        FormatType plain = new FormatType("plain", null);
        plain.setFormatBean(simple("java.text.DecimalFormat", "0"));
        // DecimalFormat.parse returns a Long when the parsed value is a whole number, so "42"
        // gives 42L.
        assertEquals(42L, plain.parse("42"));
    }

    @Test
    public void numberTypesShowNotAvailable() throws Exception {
        NumberFormatType number = new NumberFormatType();
        number.setFormatBean(simple("java.text.DecimalFormat", "0.0"));
        number.setZeroString("-");
        // null gives N/A, zero gives the zero string "-", and 3L with "0.0" gives "3.0".
        assertEquals("N/A", number.format(null, Locale.US));
        assertEquals("-", number.format(0, Locale.US));
        assertEquals("3.0", number.format(3L, Locale.US));
        PositiveNumberFormatType positive = new PositiveNumberFormatType();
        positive.setFormatBean(number.getFormatBean());
        // This type shares the number type's bean, but 0 is not positive and so shows N/A.
        assertEquals("N/A", positive.format(0, Locale.US));
        assertEquals("2.5", positive.format(2.5, Locale.US));
        DateFormatType date = new DateFormatType();
        date.setFormatBean(simple("java.text.SimpleDateFormat", "yyyy"));
        // A String is not a date, so the date type shows N/A instead of throwing.
        assertEquals("N/A", date.format("not a date", Locale.US));
        assertEquals("1970", date.format(new Date(0), Locale.US));
        // the export format's N/A parses back as NaN
        Format export = new ExportByteFormatBean().getFormat();
        // assertEquals on objects uses Double.equals, under which NaN equals NaN, so this
        // comparison can succeed.
        assertEquals(Double.NaN, export.parseObject(export.format(-1)));
    }

    @Test
    public void quotientAndRemainders() {
        QuotientAndRemaindersFormatBean bean = new QuotientAndRemaindersFormatBean();
        bean.setFormatClassName(QuotientAndRemaindersFormat.class.getName());
        bean.setDivisors(new double[] {3600, 60, 1});
        bean.setAppendixes(new String[] {"h", "m", "s"});
        // 3725 / 3600 gives 1 with 125 left over, 125 / 60 gives 2 with 5 left over, and 5 / 1
        // gives 5. The last part shows two decimals, so the result is "1h 2m 5.00s".
        assertEquals("1h 2m 5.00s", bean.getFormat(Locale.US).format(3725.0));
        // a Long goes through the same quotients
        assertEquals("1h 2m 5.00s", bean.getFormat(Locale.US).format(3725L));
        try {
            // The divisors {60, 60} are rejected when they are set, not later when formatting.
            bean.setDivisors(new double[] {60, 60});
            fail();
        }
        catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void dateNumbersAreNotGrouped() throws Exception {
        // German number formatting groups thousands with a point. The round trip must give the
        // year back as 2020, not 2.020.
        Format format = simple("java.text.SimpleDateFormat", "dd.MM.y").getFormat(Locale.GERMANY);
        assertEquals("01.02.2020", format.format(format.parseObject("01.02.2020")));
    }

    @Test
    public void byteArrayFormat() {
        ByteArrayFormatBean bean = new ByteArrayFormatBean();
        bean.setByteFormatBean(simple("java.text.DecimalFormat", "0"));
        bean.setSeparator(",");
        // Each byte is formatted with "0" and followed by the separator, the last byte included.
        // Input that is not a byte array yields a message string instead of an exception.
        assertEquals("1,-2,", bean.format(new byte[] {1, -2}));
        assertEquals("Cannot format x: not a byte array", bean.format("x"));
    }
}
