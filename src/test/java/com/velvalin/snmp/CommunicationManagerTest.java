/*
 * Tests CommunicationManager walks of the system subtree in three settings: a real agent, a local
 * port with nothing listening, and an inline Simulator that answers every request with an error.
 * Results arrive through a Collector that records each binding and the exception passed to done.
 * Each test checks them after walk returns, relying on walk having finished its callbacks by then.
 */
package com.velvalin.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velvalin.ber.BER;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Walks of the snmpd that .ci/run starts on 127.0.0.1:161 with the read community "public".
 */
public class CommunicationManagerTest {
    static class Collector implements WalkResultHandler {
        List<Binding> bindings = new ArrayList<Binding>();
        /**
         * Starts as a non-null placeholder, so assertNull shows that done was really called with
         * null rather than never called.
         */
        QueryException doneWith = new QueryException("not done");

        public void handle(Binding binding) {
            bindings.add(binding);
        }

        public void done(QueryException exception) {
            doneWith = exception;
        }
    }

    static InetAddress loopback() throws Exception {
        return InetAddress.getByName("127.0.0.1");
    }

    @Test
    public void walksSubtreeOfAgent() throws Exception {
        // A null first argument leaves the manager talking to the network; the error-status test
        // passes a Simulator in that position instead.
        CommunicationManager mgr = new CommunicationManager(null, loopback(), 161, true);
        mgr.setCommunityString("public");
        Collector c = new Collector();
        mgr.walk(new BER.BEROID(".1.3.6.1.2.1.1"), c);
        mgr.close();
        assertNull(c.doneWith);
        assertTrue(c.bindings.size() > 5);
        Binding last = c.bindings.get(c.bindings.size() - 1);
        // assertSame means the last walk OID is the very object of the final binding, not an equal
        // copy.
        assertSame(last.getOID(), mgr.getLastWalkOID());
        for (Binding b : c.bindings) {
            // The trailing dot in the prefix keeps a sibling such as .1.3.6.1.2.1.10 from passing
            // as part of the subtree.
            assertTrue(b.toString(), b.getOID().toParseableString().startsWith(".1.3.6.1.2.1.1."));
        }
        assertEquals(".1.3.6.1.2.1.1.1.0", c.bindings.get(0).getOID().toParseableString());
        assertTrue(c.bindings.get(0).getString().length() > 0);
        assertTrue(c.bindings.get(2).getObject() instanceof Long); // sysUpTime.0
    }

    @Test
    public void closedPortGivesPortUnreachable() throws Exception {
        // Binding port 0 picks a free ephemeral port, and closing the socket leaves a port with
        // nothing listening.
        DatagramSocket s = new DatagramSocket(0, loopback());
        int port = s.getLocalPort();
        s.close();
        CommunicationManager mgr = new CommunicationManager(null, loopback(), port, true);
        Collector c = new Collector();
        try {
            mgr.walk(new BER.BEROID(".1.3.6.1.2.1.1"), c);
            // Reached only if walk returns normally.
            fail();
        } catch (PortUnreachableException expected) {
            // The same exception object is both thrown and handed to done.
            assertSame(expected, c.doneWith);
        } finally {
            mgr.close();
        }
    }

    @Test
    public void errorStatusGivesSnmpException() throws Exception {
        // an agent that answers every request with genErr (5) at index 1
        Simulator genErr = new Simulator() {
            // Claiming every address and port sends all requests to this simulator instead of a
            // socket.
            public boolean handleSocket(InetAddress address, int port) {
                return true;
            }

            public BER.BERSequence syncSend(InetAddress address, int port, BER.BERSequence request,
                                            int reqid, int timeout) {
                // Echoes the request's first two fields and its bindings, and uses reqid so the
                // reply matches the request.
                return new BER.BERSequence(request.get(0), request.get(1),
                        new BER.BERContextSpecificConstructedType(SNMPConstants.PDU_TYPE_GET_RESPONSE,
                                new BER.BERInteger(reqid), new BER.BERInteger(5), new BER.BERInteger(1),
                                BER.getBindings(BER.getV1OrV2cPDU(request))));
            }

            public BER.BERSequence multiCommunityGet(InetAddress address, int port,
                                                     BER.BERSequence[] requests, int baseReqid, int timeout) {
                return null;
            }
        };
        CommunicationManager mgr = new CommunicationManager(genErr, loopback(), 161, true);
        try {
            mgr.walk(new BER.BEROID(".1.3.6.1.2.1.1"), new Collector());
            fail();
        } catch (SnmpException expected) {
            // The numeric status 5 is reported by name, and the index is carried over unchanged.
            assertEquals("genErr", expected.getErrorStatus());
            assertEquals(1, expected.getIndex());
        }
    }
}
