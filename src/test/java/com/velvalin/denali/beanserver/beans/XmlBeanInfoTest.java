/*
 * Checks the bean metadata layer. It covers XmlBeanInfo's description of FormatSpec's stored
 * properties and its inspect dump, BeanVersion parsing and ordering, SwingConstantEnum's mapping
 * between choice names and SwingConstants ints, and deepClone together with ColorBean's null
 * handling. Each test makes its own objects, so the tests do not depend on one another.
 */
package com.velvalin.denali.beanserver.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velvalin.denali.format.FormatSpec;
import com.velvalin.denali.format.FormatType;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.TreeSet;

import javax.swing.SwingConstants;

import org.junit.Test;

public class XmlBeanInfoTest {

    @Test
    public void describesStorableProperties() {
        XmlBeanInfo info = XmlBeanInfo.getBeanInfo(FormatSpec.class);
        // no setter for currentFormatType, so it is not stored; AbstractBean adds nothing
        assertEquals(Arrays.asList("availableFormatTypes", "defaultFormatType", "displayName", "exportFormatType", "name"),
                new java.util.ArrayList<String>(new TreeSet<String>(info.getPropertyNames(true))));
        assertTrue(XmlBeanInfo.getBeanInfo(AbstractBean.class).getPropertyNames().isEmpty());
        PropertyInfo array = info.getPropertyInfo("availableFormatTypes");
        // An array property counts as a collection but not as an XML bean. Its values are written
        // under the element type's name with "-list" added.
        assertTrue(array.isArray() && array.isCollection() && !array.isXmlBean());
        assertEquals(FormatType[].class, array.getType());
        assertEquals("com.velvalin.denali.format.FormatType-list", array.getValueElementName());
        assertEquals(FormatType.class, ((ArrayInfo) array).getElementInfo().getType());
        assertTrue(((StringInfo) info.getPropertyInfo("displayName")).isInternationalized());

        StringWriter out = new StringWriter();
        info.inspect(new PrintWriter(out), "");
        // Each nested info is indented two spaces deeper than its parent: the ArrayInfo sits at
        // six spaces and its element ReferenceInfo at eight.
        assertTrue(out.toString(), out.toString().contains(
                "<availableFormatTypes>\n      <ArrayInfo type=[Lcom.velvalin.denali.format.FormatType;>\n        <ReferenceInfo type=class com.velvalin.denali.format.FormatType/>"));
    }

    @Test
    public void beanVersionParsesAndOrders() {
        // The minor part is compared as a number, so 1.10 sorts above 1.9.
        BeanVersion v = new BeanVersion("1.10");
        assertEquals("1.10", v.toString());
        assertTrue(v.compareTo(new BeanVersion(1, 9)) > 0);
        assertTrue(v.compareTo(new BeanVersion(2, 0)) < 0);
        assertEquals(new BeanVersion(1, 0), BeanVersion.version1);
        // "2" has no minor part, while "a.b" and "1.x" have parts that are not numbers; each is
        // rejected with IllegalArgumentException.
        for (String bad : new String[] {"2", "a.b", "1.x"}) {
            try {
                new BeanVersion(bad);
                fail(bad);
            }
            catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void intEnumMapsChoicesToValues() {
        SwingConstantEnum e = new SwingConstantEnum("RIGHT");
        assertEquals(SwingConstants.RIGHT, e.getIntValue());
        e.setValue("TOP");
        assertEquals(SwingConstants.TOP, e.getIntValue());
        // NORTH stands for the same int; the name given is kept
        assertEquals("TOP", e.getValue());
        // When built from the int, the enum reports NORTH for the value that TOP shares.
        assertEquals("NORTH", new SwingConstantEnum(SwingConstants.TOP).getValue());
        try {
            new SwingConstantEnum("UPWARDS");
            fail();
        }
        catch (IllegalArgumentException expected) {
        }
        try {
            // -42 matches no choice, and the failed set leaves the value at TOP, as the last check
            // shows.
            e.setIntValue(-42);
            fail();
        }
        catch (IllegalArgumentException expected) {
        }
        assertEquals("TOP", e.getValue());
    }

    @Test
    public void deepCloneCopiesThroughSerialization() {
        FormatSpec spec = new FormatSpec("s", new FormatType[] {new FormatType("t", "r")}, null);
        FormatSpec copy = (FormatSpec) XmlBeanInfo.deepClone(spec);
        assertEquals("t", copy.getAvailableFormatTypes()[0].getName());
        // The copied element is a different object, so the copy did not share the nested array's
        // types.
        assertTrue(copy.getAvailableFormatTypes()[0] != spec.getAvailableFormatTypes()[0]);
        ColorBean color = new ColorBean();
        // Setting null leaves the color black rather than null.
        color.setObject(null);
        assertEquals(java.awt.Color.BLACK, color.getObject());
    }
}
