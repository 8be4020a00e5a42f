/*
 * Checks one parsed argument array: lookup that ignores case, options with several values, +
 * switches, and how setOption and removeOption rewrite the parsed options afterwards.
 */
package com.velvalin.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CmdLineArgHandlerTest {

    @Test
    public void parsesSetsAndRemovesOptions() {
        CmdLineArgHandler h = new CmdLineArgHandler(new String[] {"-port", "161", "-hosts", "a", "b", "+v", "-x"});
        // "-PORT" finds "-port", so switch lookup ignores case.
        assertEquals(161, h.getOptionInt("-PORT", 0));
        assertArrayEquals(new String[] {"a", "b"}, h.getOptionValues("-hosts"));
        assertTrue(h.getSwitchValue("+v"));
        // -x is the last argument and nothing follows it, so it has zero values.
        assertEquals(0, h.getOptionCount("-x"));
        assertEquals("d", h.getOptionValue("-missing", "d"));

        // setOption keeps exactly one value after the switch
        h.setOption("-hosts", "c");
        // A switch present without a value gets one, and an absent switch is added.
        h.setOption("-x", "1");
        h.setOption("-new", "n");
        assertArrayEquals(new String[] {"c"}, h.getOptionValues("-hosts"));
        assertEquals(1L, h.getOptionLong("-x", 0));
        assertEquals("n", h.getOptionValue("-new"));

        // Removing -hosts leaves the other switches and their values in place.
        h.removeOption("-hosts");
        assertFalse(h.isOptionSpecified("-hosts"));
        assertEquals("161", h.getOptionValue("-port"));
        assertTrue(h.isOptionSpecified("+v"));
        // +v is directly followed by another switch, so it has no value.
        assertNull(h.getOptionValue("+v"));
    }
}
