/*
 * Checks how AppContainerEvent.merge combines an event starting a sequence with one ending it, and
 * what a NodeMessage takes from its node configuration and command arguments. For the merge, item
 * messages are joined in order. Where one side's array is null the other side's value is used, and
 * the source and sequence state come from the receiver. For the message, the configuration becomes
 * a reference and the hidden system commands are inverted into a mask.
 */
package com.velvalin.denali.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class AppContainerEventTest {
    @Test
    public void mergeAppendsTheNewEventsMessagesAndKeepsItsOwnState() {
        NodeMessage a = new NodeMessage(), b = new NodeMessage();
        ConnectionMessage c = new ConnectionMessage();
        SharedDefinitionReference open = new SharedDefinitionReference("m", "open");
        VisualInfo bounds = new VisualInfo();
        AppContainerEvent first = new AppContainerEvent("first", new ItemMessage[] { a }, null,
                new SharedDefinitionReference[] { open }, bounds, AppContainerEvent.SEQUENCE_FIRST);
        ConnectionMessage[] connections = { c };
        AppContainerEvent last = new AppContainerEvent("last", new ItemMessage[] { b }, connections, null, null,
                AppContainerEvent.SEQUENCE_LAST);

        AppContainerEvent merged = first.merge(last);
        assertArrayEquals(new ItemMessage[] { a, b }, merged.getItemMessages());
        // The first event had no connections, so the last event's array is used as it is, not
        // copied.
        assertSame(connections, merged.getConnectionMessages());
        // The last event had null commands and bounds, so the first event's values remain.
        assertArrayEquals(new SharedDefinitionReference[] { open }, merged.getCommands());
        assertSame(bounds, merged.getBounds());
        assertEquals("first", merged.getSource());
        assertTrue(merged.isFirstInSequence());
        // The merged event keeps the first event's sequence state, so it is not complete even
        // though the last event was.
        assertFalse(merged.isUpdateComplete());
        assertTrue(last.isUpdateComplete());
    }

    @Test
    public void nodeMessageCarriesConfigurationAndDisabledCommands() {
        ModuleImpl m = ModuleDefinitionsTest.network();
        NodeConfiguration router = (NodeConfiguration) m.getSharedDefinition("router");
        // DELETE is hidden before the message is built, so the message's mask reflects it.
        router.hideSystemCommands(GraphElementConfiguration.DELETE);
        NodeVisualInfo where = new NodeVisualInfo();
        // A Date serves as the server object, so the message records java.util.Date as the server
        // class name. reboot starts out unavailable.
        NodeMessage message = new NodeMessage(null, true, router, where, new Date(),
                new CommandKey[] { new CommandKey("reboot") });

        assertEquals(new SharedDefinitionReference("network", "router"), message.configurationReference);
        assertEquals("java.util.Date", message.serverClassName);
        assertTrue(message.isServerNode);
        assertSame(where, message.visualInfo);
        // The mask is the complement of the hidden commands: every bit set except DELETE.
        assertEquals(~GraphElementConfiguration.DELETE, message.systemCommandMask);
        assertFalse(message.getCommandAvailability(new CommandKey("reboot")));
        // A key never listed as unavailable counts as available.
        assertTrue(message.getCommandAvailability(new CommandKey("ping")));
        message.setCommandAvailability(new CommandKey("reboot"), true);
        // Once the only disabled key is enabled again, the getter returns null rather than an
        // empty array.
        assertNull(message.getUnavailableCommandKeys());
    }
}
