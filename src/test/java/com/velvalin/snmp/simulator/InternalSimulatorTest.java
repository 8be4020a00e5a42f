/*
 * Tests InternalSimulator answering GET, GETNEXT and GETBULK requests from an archive, and
 * CommunicationManager walking through it. Class setup walks the live agent once with Archive,
 * loads the simulator from that folder and picks one archived device. The helpers build a request
 * message, send it through syncSend and read OIDs from the reply PDU. Expected values come from
 * the archived DeviceMIB itself, so the tests do not depend on what the agent happened to report.
 */
package com.velvalin.snmp.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velvalin.ber.BER;
import com.velvalin.snmp.Binding;
import com.velvalin.snmp.CommunicationManager;
import com.velvalin.snmp.QueryException;
import com.velvalin.snmp.SNMPConstants;
import com.velvalin.snmp.WalkResultHandler;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The simulator answering from an archive that Archive made of the snmpd on 127.0.0.1:161. The
 * device is looked up under the non-loopback addresses the agent reports for itself; no packet
 * is sent to them.
 */
public class InternalSimulatorTest {
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();
    static InternalSimulator sim;
    static InetAddress device;
    static DeviceMIB mib;

    @BeforeClass
    public static void archiveSnmpd() throws Exception {
        new Archive(tmp.getRoot()).walkAndCreateMIB(InetAddress.getByName("127.0.0.1"), 161, "public");
        sim = new InternalSimulator(tmp.getRoot().getPath());
        // With no non-loopback address nothing is archived, and keys().nextElement() below would
        // throw.
        assertFalse("agent reports no non-loopback address", sim.archive.deviceMIBs.isEmpty());
        // Any archived device will do, so the first key is taken.
        device = (InetAddress) sim.archive.deviceMIBs.keys().nextElement();
        mib = sim.archive.getMIB(device);
    }

    /**
     * After the request id, the two integers are non-repeaters and max-repetitions for GETBULK;
     * for other types they fill the error status and index positions. Each OID is paired with a
     * NULL value.
     */
    static BER.BERSequence request(int version, String community, byte type, int nonRepeaters, int maxRepetitions, String... oids) {
        BER.BERSequence bindings = new BER.BERSequence();
        for (String oid : oids) {
            bindings.add(new BER.BERSequence(new BER.BEROID(oid), new BER.BERNull()));
        }
        return new BER.BERSequence(new BER.BERInteger(version), new BER.BEROctetString(community.getBytes()),
                new BER.BERContextSpecificConstructedType(type, new BER.BERInteger(1),
                        new BER.BERInteger(nonRepeaters), new BER.BERInteger(maxRepetitions), bindings));
    }

    static BER.BERContextSpecificConstructedType send(BER.BERSequence request) throws QueryException {
        // Request id 42 and timeout 50 are passed separately from the message, whose own PDU
        // carries id 1.
        BER.BERSequence reply = sim.syncSend(device, 161, request, 42, 50);
        BER.BERContextSpecificConstructedType pdu = BER.getV1OrV2cPDU(reply);
        // The reply carries the reqid argument, not the id inside the request.
        assertEquals(42, ((BER.BERInteger) pdu.get(0)).getValue());
        return pdu;
    }

    static String oid(BER.BERContextSpecificConstructedType pdu, int i) {
        return ((BER.BEROID) BER.getBinding(pdu, i).get(0)).toParseableString();
    }

    @Test
    public void getAnswersArchivedValuesAndNoSuchObject() throws Exception {
        assertTrue(sim.handleSocket(device, 161));
        // Only port 161 is claimed for the device.
        assertFalse(sim.handleSocket(device, 1161));
        BER.BERContextSpecificConstructedType pdu =
                send(request(1, "public", SNMPConstants.PDU_TYPE_GET_REQUEST, 0, 0, ".1.3.6.1.2.1.1.5.0", ".1.3.6.1.2.1.1.99.0"));
        assertEquals(mib.get("public", new BER.BEROID(".1.3.6.1.2.1.1.5.0")).getString(),
                ((BER.BEROctetString) BER.getBinding(pdu, 0).get(1)).getOctetsAsString());
        // -128 is the signed byte of the v2c noSuchObject tag, sent in place of a value for the
        // unknown OID.
        assertEquals(-128, BER.getBinding(pdu, 1).get(1).getType());

        pdu = send(request(0, "public", SNMPConstants.PDU_TYPE_GET_REQUEST, 0, 0, ".1.3.6.1.2.1.1.99.0"));
        // Version 0 (v1) has no per-binding exceptions, so the whole PDU fails with noSuchName (2)
        // at index 1.
        assertEquals(2, ((BER.BERInteger) pdu.get(1)).getValue());
        assertEquals(1, ((BER.BERInteger) pdu.get(2)).getValue());

        // A wrong community gets no reply at all, just as the real agent behaves in ArchiveTest.
        assertNull(sim.syncSend(device, 161, request(1, "wrong", SNMPConstants.PDU_TYPE_GET_REQUEST, 0, 0, ".1.3.6.1.2.1.1.5.0"), 42, 50));
    }

    @Test
    public void getNextAndGetBulkInterleaveRepeaters() throws Exception {
        BER.BERContextSpecificConstructedType pdu = send(request(1, "public", SNMPConstants.PDU_TYPE_GET_NEXT_REQUEST, 0, 0, ".1.3.6.1.2.1.1.5.0"));
        // higherKey gives the first archived OID strictly after the requested one.
        assertEquals(((BER.BEROID) mib.oidValues.higherKey(new BER.BEROID(".1.3.6.1.2.1.1.5.0"))).toParseableString(),
                oid(pdu, 0));

        // two repeaters, two repetitions: one binding of each repeater per repetition
        pdu = send(request(1, "public", SNMPConstants.PDU_TYPE_GET_BULK, 0, 2, ".1.3.6.1.2.1.1.1", ".1.3.6.1.2.1.1.4"));
        assertEquals(4, BER.getBindings(pdu).size());
        assertEquals(".1.3.6.1.2.1.1.1.0", oid(pdu, 0));
        assertEquals(".1.3.6.1.2.1.1.4.0", oid(pdu, 1));
        // The second repetition continues from each repeater's last result, so .1.1.0 leads to
        // .1.2.0 and .1.4.0 leads to .1.5.0.
        assertEquals(".1.3.6.1.2.1.1.2.0", oid(pdu, 2));
        assertEquals(".1.3.6.1.2.1.1.5.0", oid(pdu, 3));
    }

    @Test
    public void communicationManagerWalksTheSimulatedDevice() throws Exception {
        final List<Binding> seen = new ArrayList<Binding>();
        CommunicationManager mgr = new CommunicationManager(sim, device, 161, true);
        mgr.setCommunityString("public");
        mgr.walk(new BER.BEROID(".1.3.6.1.2.1.1"), new WalkResultHandler() {
            public void handle(Binding binding) { seen.add(binding); }
            public void done(QueryException exception) {}
        });
        mgr.close();
        // subMap includes .1.3.6.1.2.1.1 and excludes .1.3.6.1.2.1.2, so it counts the archived
        // system subtree that the walk should return in full.
        assertEquals(mib.oidValues.subMap(new BER.BEROID(".1.3.6.1.2.1.1"), new BER.BEROID(".1.3.6.1.2.1.2")).size(),
                seen.size());
        assertEquals(".1.3.6.1.2.1.1.1.0", seen.get(0).getOID().toParseableString());
    }
}
