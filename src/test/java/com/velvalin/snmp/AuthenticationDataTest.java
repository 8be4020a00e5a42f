/*
 * Checks SNMPv3 parameter validation, the AES key length, and the ordering rule of
 * ORDER_COMPARATOR on AuthenticationData.
 */
package com.velvalin.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AuthenticationDataTest {
    /**
     * Builds an instance with the one-argument constructor and sets the given order; only the
     * order matters to the comparator tests.
     */
    static AuthenticationData ordered(int order) {
        AuthenticationData ad = new AuthenticationData("c" + order);
        ad.setOrder(order);
        return ad;
    }

    @Test
    public void checksV3Parameters() {
        AuthenticationData usm = new AuthenticationData("joe", "SHA", "secret");
        usm.setPrivacyProtocol("AES");
        // A privacy protocol without a privacy password is reported as a problem string; null
        // means the settings are complete.
        assertEquals("must specify password for privacy", usm.v3ParamProblemIfAny());
        usm.setPrivacyPassword("hidden");
        assertNull(usm.v3ParamProblemIfAny());
        assertTrue(usm.usesAuth() && usm.usesPrivacy() && usm.isV3());
    }

    @Test
    public void privacyProtocolAesIsValidAndHasAKeyLength() {
        assertTrue(AuthenticationData.isValidV3Data("joe", "SHA", "AES"));
        // A privacy protocol without an authentication protocol is not valid.
        assertFalse(AuthenticationData.isValidV3Data("joe", null, "AES"));
        AuthenticationData usm = new AuthenticationData("joe", "SHA", "secret");
        usm.setPrivacyProtocol("AES");
        // The localized key is 16 bytes for AES with SHA authentication.
        assertEquals(16, usm.getLocalizedKeyLength());
    }

    @Test
    public void orderComparatorPutsNegativeOrdersLastAndEqual() {
        // Any two negative orders compare equal whatever their values, in both directions.
        assertEquals(0, AuthenticationData.ORDER_COMPARATOR.compare(ordered(-1), ordered(-5)));
        assertEquals(0, AuthenticationData.ORDER_COMPARATOR.compare(ordered(-5), ordered(-1)));
        List<AuthenticationData> list = new ArrayList<AuthenticationData>(
                Arrays.asList(ordered(-1), ordered(2), ordered(-5), ordered(0)));
        // Collections.sort is stable, so the equal negatives keep their input order: [-1, 2, -5,
        // 0] sorts to [0, 2, -1, -5], though only their sign is checked.
        Collections.sort(list, AuthenticationData.ORDER_COMPARATOR);
        assertEquals(0, list.get(0).order);
        assertEquals(2, list.get(1).order);
        assertTrue(list.get(2).order < 0 && list.get(3).order < 0);
    }
}
