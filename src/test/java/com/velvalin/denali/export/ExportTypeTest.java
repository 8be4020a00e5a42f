/*
 * Checks that an export type falls back to less specific locales for its description, and that
 * equality and ordering go by name alone. It checks that property names come back sorted, with the
 * required ones listed separately. It also checks that an export configuration takes only declared
 * properties whose value is of the declared class, or null.
 */
package com.velvalin.denali.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

public class ExportTypeTest {
    /**
     * The anonymous subclass declares its properties in an instance initializer: width is a
     * required Integer and title an optional String, as the final boolean marks required.
     */
    static ExportType svg() {
        Map<Locale, String> descriptions = new HashMap<Locale, String>();
        descriptions.put(Locale.ROOT, "Scalable vector graphics");
        descriptions.put(Locale.GERMAN, "Skalierbare Vektorgrafik");
        return new ExportType("svg", descriptions) {
            {
                addPropertyType("width", Integer.class, true);
                addPropertyType("title", String.class, false);
            }
        };
    }

    @Test
    public void descriptionFallsBackToLessSpecificLocales() {
        ExportType svg = svg();
        // de_DE has no entry and falls back to de. fr_FR finds neither fr_FR nor fr and ends at
        // the root locale.
        assertEquals("Skalierbare Vektorgrafik", svg.getDescription(Locale.GERMANY));
        assertEquals("Scalable vector graphics", svg.getDescription(Locale.FRANCE));
        // A type with the same name and no descriptions or properties is equal, so descriptions
        // and properties play no part in equality.
        assertEquals(svg, new ExportType("svg", null));
        // The comparison goes by name, and "svg" sorts after "png".
        assertTrue(svg.compareTo(new ExportType("png", null)) > 0);
        // The names are sorted, so title comes before width even though it was declared second.
        assertEquals("[title, width]", svg.getPropertyNames().toString());
        assertEquals("[width]", svg.getRequiredPropertyNames().toString());
    }

    @Test
    public void configurationTakesOnlyDeclaredPropertiesOfTheirType() {
        ExportConfiguration config = new ExportConfiguration(svg());
        config.setProperty("width", 300);
        assertEquals(300, config.getProperty("width"));
        config.setProperty("width", null);
        assertNull(config.getProperty("width"));
        // The String "300" is not an Integer, and "depth" was never declared, so both must be
        // rejected.
        for (Object[] bad : new Object[][] { { "width", "300" }, { "depth", 3 } }) {
            try {
                config.setProperty((String) bad[0], bad[1]);
                throw new AssertionError("accepted " + bad[0]);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
