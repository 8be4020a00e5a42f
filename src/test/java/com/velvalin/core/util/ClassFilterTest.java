/*
 * Writes a ClassFilter to XML with the bean writer and reads it back with the XML reader. The
 * restored filter must keep its include and exclude lists and accept values by their class.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvalin.denali.beanserver.BeanToXmlCreator;
import com.velvalin.denali.beanserver.XmlToBeanCreator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ClassFilterTest {

    @Test
    public void includesAndExcludesAndStoresAsXml() throws Exception {
        // Includes Number and excludes its subclass Double.
        ClassFilter filter = new ClassFilter(new Class[] {Number.class}, new Class[] {Double.class});
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        new BeanToXmlCreator(null).createXmlFromBean(filter, os);
        ClassFilter read = (ClassFilter) new XmlToBeanCreator().createBeanFromXml(new ByteArrayInputStream(os.toByteArray()));
        // The include list is restored as class names.
        assertArrayEquals(new String[] {"java.lang.Number"}, read.getClassNamesToInclude());
        // An Integer passes as a Number, a Double is excluded, and a String is not included. null
        // is rejected by a filter that has includes, while a default filter accepts it.
        assertTrue(read.accept(1));
        assertFalse(read.accept(1.0));
        assertFalse(read.accept("s"));
        assertFalse(read.accept(null));
        assertTrue(new ClassFilter().accept(null));
    }
}
