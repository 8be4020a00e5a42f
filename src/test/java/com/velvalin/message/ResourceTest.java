/*
 * Checks that Resource formats messages with arguments and resolves bundles by locale. It also
 * checks that a missing key throws MissingResourceException, and that a missing bundle fails only
 * at its first lookup rather than at getBundle.
 */
package com.velvalin.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Test;

public class ResourceTest {

    @Test
    public void formatsMessagesByLocaleAndLoadsOnFirstUse() {
        Resource r = Resource.getBundle("com.velvalin.message.TestMessages", Locale.ROOT);
        // The greeting pattern is filled with a string and a number, in argument order.
        assertEquals("Hello Ann, you have 3 messages", r.format("greeting", "Ann", 3));
        assertEquals("simple", Resource.getBundle("com.velvalin.message.TestMessages", Locale.FRENCH).getString("plain"));
        try {
            // A missing key must throw rather than return null or the key itself.
            r.getString("nokey");
            fail();
        } catch (MissingResourceException expected) {
        }
        // a missing bundle shows only when used
        Resource missing = Resource.getBundle("com.velvalin.message.NoSuchMessages");
        try {
            missing.getString("x");
            fail();
        } catch (MissingResourceException expected) {
        }
    }
}
