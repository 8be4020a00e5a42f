/*
 * Drives XmlToBeanCreator as a command-line tool through main, and as a library through
 * createBean. The tests check the printed bean, the XML written back, version migration with a
 * transform config, the messages for missing files, skipping unknown elements and refusing a class
 * that is not a bean. runMain sends System.out to a buffer for the call and restores it
 * afterwards, so tests compare printed text. Input files are test resources found on the class
 * path.
 */
package com.velvalin.denali.beanserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvalin.denali.classification.ClassifiedValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

public class XmlToBeanCreatorTest {

    static String resource(String name) throws Exception {
        // Turns the class-path URL into a file path, since main takes file names. A missing
        // resource makes getResource return null, and the call then fails with a
        // NullPointerException.
        return new File(XmlToBeanCreatorTest.class.getResource(name).toURI()).getPath();
    }

    static String runMain(String... args) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush and UTF-8 make the buffer hold everything main printed, decoded the same way
        // below.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            XmlToBeanCreator.main(args);
        }
        finally {
            // Restoring in finally keeps later tests printing to the real stream even when main
            // throws.
            System.setOut(out);
        }
        // the writer indents nested elements; compare without the indentation
        return buf.toString("UTF-8").replaceAll(">\\s+<", "><");
    }

    @Test
    public void mainPrintsBeanAndWritesItBack() throws Exception {
        String file = resource("classified-value.xml");
        String out = runMain(file);
        // Expected order: a header naming the file, then the line "east" printed for the bean,
        // then the XML declaration and the rewritten bean.
        assertTrue(out, out.startsWith("Bean created from " + file + ":\neast\n<?xml version=\"1.0\" encoding=\"UTF-8\"?><com"));
        assertTrue(out, out.endsWith("<com.velvalin.denali.classification.ClassifiedValue xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
                + "<entryName><string>east</string></entryName><typeName><string>zone</string></typeName>"
                + "</com.velvalin.denali.classification.ClassifiedValue>\n"));
    }

    /**
     * An indented 1.0 document holding a nested bean, an enum, a float, a list and a map is
     * migrated by the transform config and then written as 2.0.
     */
    @Test
    public void mainMigratesOlderVersionWithTransformConfig() throws Exception {
        String out = runMain(resource("sample-v1.xml"), resource("sample-transforms.xml"));
        assertTrue(out, out.contains("version=\"2.0\""));
        assertTrue(out, out.contains("<title><string i18nkey=\"title\">old name</string></title>"));
        assertTrue(out, out.contains("<value><com.velvalin.denali.classification.ClassifiedValue><entryName><string>east</string>"));
        assertTrue(out, out.contains("<map-entry><string>k</string><long>9</long></map-entry>"));
        assertTrue(out, out.contains("<numbers><int-list><int>4</int><int>2</int></int-list></numbers>"));
        assertTrue(out, out.contains("<ratio><float>1.5</float></ratio>"));
        assertTrue(out, out.contains(">CENTER<"));
    }

    @Test
    public void mainReportsMissingFiles() throws Exception {
        // In both cases main prints a message and returns normally instead of throwing.
        assertEquals("Input XML file is required as first parameter!\n", runMain());
        assertEquals("Source file not found: /no/such.xml\n", runMain("/no/such.xml"));
    }

    @Test
    public void unknownPropertyIsSkipped() throws Exception {
        // The element "gone" matches no property of ClassifiedValue. Reading must skip it along
        // with its content and still set entryName.
        String xml = "<com.velvalin.denali.classification.ClassifiedValue><gone><int>1</int></gone>"
                + "<entryName><string>e</string></entryName></com.velvalin.denali.classification.ClassifiedValue>";
        ClassifiedValue cv = XmlToBeanCreator.createBean(new java.io.ByteArrayInputStream(xml.getBytes("UTF-8")), false);
        assertEquals("e", cv.getEntryName());
    }

    @Test(expected = KBException.class)
    public void nonBeanClassIsRefused() throws Exception {
        // java.lang.Thread is a real class but not one the reader accepts as a bean, so createBean
        // throws KBException.
        XmlToBeanCreator.createBean(new java.io.ByteArrayInputStream("<java.lang.Thread/>".getBytes("UTF-8")), false);
    }
}
