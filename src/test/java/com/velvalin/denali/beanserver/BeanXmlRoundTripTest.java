/*
 * Checks that beans written to XML by BeanToXmlCreator come back equal from XmlToBeanCreator, in
 * both the normal and the e4x element forms. One sample bean covers every kind of property, the
 * tests check a few parts of the XML text, and assertSame compares every field after the round
 * trip. A last test checks that a date format set on the writer and the reader works, and that it
 * is kept per instance.
 */
package com.velvalin.denali.beanserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvalin.denali.beanserver.beans.SwingConstantEnum;
import com.velvalin.denali.classification.ClassifiedValue;

import java.awt.Color;
import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.TimeZone;

import javax.swing.SwingConstants;

import org.junit.Test;

public class BeanXmlRoundTripTest {

    /**
     * The values sit outside easy ranges on purpose: 1L << 40 does not fit in an int, 300 does not
     * fit in a byte, and the title has leading, trailing and doubled spaces as well as the XML
     * characters <, & and >.
     */
    static SampleBean sample() {
        SampleBean b = new SampleBean();
        b.setCount(-7);
        b.setBig(1L << 40);
        b.setLittle((short) 300);
        b.setTiny((byte) -5);
        b.setRatio(0.25f);
        b.setPrecise(Math.PI);
        b.setLetter('x');
        b.setFlag(true);
        b.setTitle(" two  spaces <&> ");
        // The time has a nonzero millisecond part, so the default date form must keep milliseconds
        // for the Date to compare equal.
        b.setWhen(new Date(1700000000123L));
        b.setAlign(new SwingConstantEnum(SwingConstants.RIGHT));
        b.setNumbers(new int[] {3, 1, 2});
        b.setValue(new ClassifiedValue("zone", "east"));
        b.setBeans(new LinkedList<ClassifiedValue>(Arrays.asList(new ClassifiedValue("a", "b"))));
        // A mixed list of String, Integer, Double, Date and a bean checks that each element keeps
        // its own type when read back.
        b.setValues(new ArrayList<Object>(Arrays.<Object>asList("s", 5, 2.5, new Date(5), new ClassifiedValue("c", "d"))));
        b.setTags(new HashSet<ClassifiedValue>(Arrays.asList(new ClassifiedValue("t", "u"))));
        Map<Object, Object> props = new LinkedHashMap<Object, Object>();
        // A Long value and an Integer key check that map keys and values keep their boxed types.
        props.put("k", 1L);
        props.put(2, "two");
        b.setProps(props);
        b.setSize(new Dimension(640, 480));
        // The fourth argument is alpha, so the color's alpha must survive as well.
        b.setColor(new Color(1, 2, 3, 4));
        return b;
    }

    /**
     * Compares all fields of the sample, with floating values compared exactly through a delta of
     * 0.
     */
    static void assertSame(SampleBean b, SampleBean c) {
        assertEquals(b.getCount(), c.getCount());
        assertEquals(b.getBig(), c.getBig());
        assertEquals(b.getLittle(), c.getLittle());
        assertEquals(b.getTiny(), c.getTiny());
        assertEquals(b.getRatio(), c.getRatio(), 0);
        assertEquals(b.getPrecise(), c.getPrecise(), 0);
        assertEquals(b.getLetter(), c.getLetter());
        assertEquals(b.isFlag(), c.isFlag());
        // maybe is never set in sample, so it has to read back as null rather than as some default
        // object.
        assertNull(c.getMaybe());
        assertEquals(b.getTitle(), c.getTitle());
        assertEquals(b.getWhen(), c.getWhen());
        assertEquals(b.getAlign(), c.getAlign());
        assertArrayEquals(b.getNumbers(), c.getNumbers());
        assertEquals(b.getValue(), c.getValue());
        assertEquals(b.getBeans(), c.getBeans());
        // The concrete classes are checked as well, so a round trip that rebuilds the collections
        // as some other List or Map type fails.
        assertEquals(LinkedList.class, c.getBeans().getClass());
        assertEquals(b.getValues(), c.getValues());
        assertEquals(b.getTags(), c.getTags());
        assertEquals(b.getProps(), c.getProps());
        assertEquals(LinkedHashMap.class, c.getProps().getClass());
        assertEquals(b.getSize(), c.getSize());
        assertEquals(b.getColor(), c.getColor());
    }

    static String write(Object bean, boolean e4x) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        new BeanToXmlCreator(null, e4x).createXmlFromBean(bean, os);
        // Removing whitespace between tags lets the contains checks ignore indentation; the
        // title's spaces are not affected because its special characters are escaped, so no '>'
        // directly precedes that whitespace.
        return os.toString("UTF-8").replaceAll(">\\s+<", "><");
    }

    @Test
    public void roundTripNormalMode() throws Exception {
        SampleBean b = sample();
        String xml = write(b, false);
        // In normal mode the root element is named by the fully qualified class name and carries a
        // version attribute.
        assertTrue(xml, xml.contains("<com.velvalin.denali.beanserver.SampleBean xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" version=\"2.0\">"));
        assertTrue(xml, xml.contains("<align><com.velvalin.denali.beanserver.beans.SwingConstantEnum>RIGHT</"));
        // An int array is written as an int-list, with one int element for each value in order.
        assertTrue(xml, xml.contains("<numbers><int-list><int>3</int>"));
        SampleBean c = (SampleBean) new XmlToBeanCreator().createBeanFromXml(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        assertSame(b, c);
    }

    @Test
    public void roundTripE4xMode() throws Exception {
        SampleBean b = sample();
        String xml = write(b, true);
        // In e4x mode the element uses the simple class name, and the full name goes in the
        // longName attribute.
        assertTrue(xml, xml.contains("<SampleBean longName=\"com.velvalin.denali.beanserver.SampleBean\""));
        // Reading needs the e4x flag too, so that the reader looks for the class in longName.
        SampleBean c = XmlToBeanCreator.createBean(new ByteArrayInputStream(xml.getBytes("UTF-8")), true);
        assertSame(b, c);
    }

    /** Dates written with a custom format read back when the reader is given the same format. */
    @Test
    public void customDateFormatReadsBack() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        // UTC keeps the expected text the same whatever the machine's default time zone is.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        SampleBean b = new SampleBean();
        // 1700000040000 ms is exactly 28333334 minutes, so the minute-precision format loses
        // nothing and the Date compares equal after reading.
        b.setWhen(new Date(1700000040000L));
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        BeanToXmlCreator writer = new BeanToXmlCreator(null);
        writer.setDateFormat(format);
        writer.createXmlFromBean(b, os);
        String xml = os.toString("UTF-8");
        assertTrue(xml, xml.contains("<date>14.11.2023 22:14</date>"));
        // another write with the default form in between must not change what the reader uses
        write(b, false);
        XmlToBeanCreator reader = new XmlToBeanCreator();
        reader.setDateFormat(format);
        // The bytes read here are the ones the custom-format writer produced, not the ones from
        // the default-form write in between.
        SampleBean c = (SampleBean) reader.createBeanFromXml(new ByteArrayInputStream(os.toByteArray()));
        assertEquals(b.getWhen(), c.getWhen());
    }
}
