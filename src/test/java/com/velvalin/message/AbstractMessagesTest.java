/*
 * Checks the printout of AbstractMessages.main by capturing System.out. It also checks that
 * SampleMessages answers its own keys, overrides a shared one, and falls back to
 * SampleDefaultMessages for keys it lacks.
 */
package com.velvalin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class AbstractMessagesTest {
    @Test
    public void mainPrintsTheClientBundleForTwoLocales() {
        PrintStream orig = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush makes sure every line is in buf when it is read, and restoring System.out in
        // finally keeps output working for later tests.
        System.setOut(new PrintStream(buf, true));
        try {
            AbstractMessages.main(new String[0]);
        } finally {
            System.setOut(orig);
        }
        String out = buf.toString();
        assertTrue(out, out.contains("Locale " + Locale.getDefault() + "\nDomain=Domain\nDomainElement=Domain Element\n"));
        assertTrue(out, out.contains("Locale de_DE\nDomain=Domain\nDomainElement=Domain Element\n"));
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is exactly
        // how many times the bare key line occurs.
        assertEquals(out, 2, out.split("\nDomainElement\n", -1).length - 1);
        assertEquals(out, 2, out.split("\nDomain\n", -1).length - 1);
    }

    @Test
    public void keysResolveThroughTheDefaultsBundle() {
        ResourceBundle b = ResourceBundle.getBundle(SampleMessages.class.getName(), Locale.ROOT);
        assertEquals("own text", b.getString("own"));
        assertEquals("overridden", b.getString("shared"));
        assertEquals("default text", b.getString("inherited"));
        List<String> keys = Collections.list(b.getKeys());
        Collections.sort(keys);
        // The defaults link shows up as a key of its own, java.util.Properties.defaults, next to
        // the three text keys.
        assertEquals(List.of("inherited", "java.util.Properties.defaults", "own", "shared"), keys);
    }
}
