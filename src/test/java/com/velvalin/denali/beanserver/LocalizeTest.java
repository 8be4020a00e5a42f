/*
 * Checks how a resource bundle translates the display names of a small FormatSpec bean, both when
 * an existing bean is localized directly and when XML written by BeanToXmlCreator is read back
 * with a bundle. The expected texts "Localized spec" and "Number" come from the TestMessages
 * bundle. The name "percent" has no translation there and must come through as written.
 */
package com.velvalin.denali.beanserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.velvalin.denali.format.FormatSpec;
import com.velvalin.denali.format.FormatType;
import com.velvalin.message.Resource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Locale;

import org.junit.Test;

public class LocalizeTest {

    static final String BUNDLE = "com.velvalin.denali.beanserver.TestMessages";

    /**
     * Builds a new bean on every call, so one test's localizing cannot change what another test
     * sees. The spec has two format types, and the first is also the default.
     */
    static FormatSpec spec() {
        FormatType num = new FormatType("num", null);
        num.setDisplayName("num");
        FormatType pct = new FormatType("pct", null);
        pct.setDisplayName("percent");
        FormatSpec spec = new FormatSpec("spec", new FormatType[] {num, pct}, num);
        spec.setDisplayName("spec");
        return spec;
    }

    /** Translated strings go into a copy; a string without translation keeps its text. */
    @Test
    public void localizeCopiesOnWriteAndKeepsUntranslatedStrings() {
        FormatSpec spec = spec();
        FormatSpec localized = (FormatSpec) XmlToBeanCreator.localize("spec", spec, Resource.getBundle(BUNDLE, Locale.ROOT));
        // localize must hand back a different object rather than translating the spec in place.
        assertNotSame(spec, localized);
        assertEquals("Localized spec", localized.getDisplayName());
        assertEquals("Number", localized.getAvailableFormatTypes()[0].getDisplayName());
        assertEquals("percent", localized.getAvailableFormatTypes()[1].getDisplayName());
        // The source bean and its first nested type keep their old names while the copy's type
        // reads "Number", so the nested elements were copied too, not shared.
        assertEquals("spec", spec.getDisplayName());
        assertEquals("num", spec.getAvailableFormatTypes()[0].getDisplayName());
    }

    /** Reading with a bundle takes the text of the i18nkey written with the element name. */
    @Test
    public void readingWithBundleTranslatesI18nKeys() throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The writer gets no bundle, so it stores the untranslated names; translation happens only
        // on the reading side below, with the bundle and Locale.ROOT.
        new BeanToXmlCreator(null).createXmlFromBean("spec", spec(), os);
        XmlToBeanCreator reader = new XmlToBeanCreator(BUNDLE, Locale.ROOT, false);
        FormatSpec read = (FormatSpec) reader.createBeanFromXml(new ByteArrayInputStream(os.toByteArray()));
        assertEquals("Localized spec", read.getDisplayName());
        assertEquals("Number", read.getAvailableFormatTypes()[0].getDisplayName());
        assertEquals("percent", read.getAvailableFormatTypes()[1].getDisplayName());
    }
}
