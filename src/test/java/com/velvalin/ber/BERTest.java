/*
 * Tests the BER codec used for SNMP messages. It decodes a sample notification into a tree and
 * re-encodes it byte for byte, then runs the SNMP helpers on that tree. It also covers OID range
 * and subtree checks, long-form lengths, leading zeros for unsigned values, and the IOException
 * for truncated or out-of-range lengths. The built-in self-test runs in a child VM through RunMain
 * so that its exit code and stderr can be read.
 */
package com.velvalin.ber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

import com.velvalin.asn1.RunMain;
import com.velvalin.ber.BER.BERContextSpecificConstructedType;
import com.velvalin.ber.BER.BERElement;
import com.velvalin.ber.BER.BEROID;

public class BERTest {

    /** the self-test's packet is four bytes short, which the decoder reports as such */
    @Test
    public void mainDecodesItsTestPacket() throws Exception {
        RunMain run = RunMain.run(BER.class);
        // Exit code 0 even though decoding fails: the failure shows only on stderr.
        assertEquals(0, run.exitCode);
        assertTrue(run.err, run.err.startsWith("java.io.IOException: short packet in value at offset 0 for length 293 where buffer.length=293"));
    }

    @Test
    public void decodesAndEncodesAnSnmpMessage() throws Exception {
        // The slice from offset 42 to the end is the part the test treats as a complete SNMP
        // message.
        byte[] message = Arrays.copyOfRange(BER.testNotificationPacket, 42, BER.testNotificationPacket.length);
        BERElement element = BER.readBERTree(message, 0);
        assertArrayEquals(message, element.toByteArray());
        // Decoding from the array and from a stream must both re-encode to exactly the input
        // bytes.
        assertArrayEquals(message, BER.readBERTree(new ByteArrayInputStream(message)).toByteArray());

        assertTrue(BER.isValidV1Or2cSNMPMessage(element));
        assertFalse(BER.isValidV3SNMPMessage(element));
        assertEquals(1, BER.getValidSNMPMessageVersion(element));
        BERContextSpecificConstructedType pdu = BER.getV1OrV2cPDU(element);
        assertEquals("Notification", BER.getSnmpMessageTypeName(pdu));
        assertEquals(5, BER.getBindings(pdu).size());
        // The prefix checked is that of snmpTrapOID, which an SNMPv2 notification carries as one
        // of its bindings.
        assertTrue(BER.bindingOidStartsWith(BER.getBinding(pdu, 1), new int[] { 1, 3, 6, 1, 6, 3, 1, 1, 4, 1 }));
        assertEquals("<Binding " + new BEROID("1.3.6.1.4.1.9.9.43.1.1.6.1.3.10") + " to <BERInteger 1>>",
                BER.getBindingString(BER.getBinding(pdu, 2)));
    }

    @Test
    public void oidRangesAndOrder() {
        BEROID base = new BEROID("1.3.6.1.2.1.2");
        // Swapping the last two OIDs turns true into false, so the order of the arguments matters.
        assertTrue(BER.oidInRange(base, new BEROID("1.3.6.1.2.1.2.2.1.1.1"), new BEROID("1.3.6.1.2.1.2.1.0")));
        assertFalse(BER.oidInRange(base, new BEROID("1.3.6.1.2.1.2.1.0"), new BEROID("1.3.6.1.2.1.2.2.1.1.1")));
        // Arc 3 differs from base's arc 2 at the same position, so the OID is not in the subtree.
        assertFalse(BER.isInSubTree(base.toIntArray(), new BEROID("1.3.6.1.2.1.3.1"), null, false));
        // The parseable form begins with a dot.
        assertEquals(".1.3.6.1.2.1.2", base.toParseableString());
    }

    /** a header or value that runs past the buffer is an IOException */
    @Test
    public void shortPacketsFailWithIOException() {
        // Three truncations. A lone tag byte has no length. An OCTET STRING (tag 4) declares 3
        // bytes but has 1. A SEQUENCE (0x30) declares 4 content bytes, all present, but its inner
        // string declares 3 and only 2 remain.
        for (byte[] packet : new byte[][] { { 2 }, { 4, 3, 65 }, { 48, 4, 4, 3, 65, 66 } }) {
            try {
                BER.readBERTree(packet, 0);
                fail(Arrays.toString(packet) + " is short");
            } catch (IOException expected) {
                assertTrue(expected.getMessage(), expected.getMessage().startsWith("short packet in "));
            }
        }
    }

    /** the first two arcs come from the first content octet, also after a long-form length */
    @Test
    public void decodesOidWithLongFormLength() throws Exception {
        // The first two arcs, 1 and 3, encode as one octet (40*1+3=43). The other 138 arcs of 7
        // take one octet each, giving 139 content octets. That is over 127, so the length needs
        // the long form 0x81 plus one length octet.
        int[] arcs = new int[140];
        Arrays.fill(arcs, 7);
        arcs[0] = 1;
        arcs[1] = 3;
        byte[] encoded = new BEROID(arcs).toByteArray();
        assertEquals((byte) 0x81, encoded[1]);
        assertArrayEquals(arcs, ((BEROID) BER.readBERTree(encoded, 0)).toIntArray());
    }

    @Test
    public void opaqueKeepsItsData() throws Exception {
        // Tag 0x44 is SNMP Opaque. Its two data bytes are kept, and toString shows only their
        // count.
        assertEquals("<BEROpaque len=2>", BER.readBERTree(new byte[] { 0x44, 2, 1, 2 }, 0).toString());
    }

    /** TimeTicks and Counter64 are written as non-negative two's complement, with a leading zero where needed */
    @Test
    public void unsignedValuesGetALeadingZero() throws Exception {
        // 200 (0xC8) has the top bit set, so a leading 0 keeps it non-negative and the length
        // becomes 2. 0x43 is TimeTicks.
        assertArrayEquals(new byte[] { 0x43, 2, 0, (byte) 200 }, new BER.BERSNMPTimeTicks(200).toByteArray());
        // Long.MIN_VALUE + 1 is 0x8000000000000001. All eight bytes are needed and the top bit is
        // set, so a ninth leading zero is added. Decoding gives back the same long.
        byte[] encoded = new BER.BERSNMPCounter64(Long.MIN_VALUE + 1).toByteArray();
        assertArrayEquals(new byte[] { 0x46, 9, 0, (byte) 0x80, 0, 0, 0, 0, 0, 0, 1 }, encoded);
        assertEquals(Long.MIN_VALUE + 1, ((BER.BERSNMPCounter64) BER.readBERTree(encoded, 0)).getValue());
    }

    /** a four-byte length with the top bit set is an IOException */
    @Test
    public void lengthWithTopBitSetFailsWithIOException() {
        try {
            // 0x84 means four length octets follow. 0x80000000 does not fit in a positive int.
            BER.readBERTree(new byte[] { 4, (byte) 0x84, (byte) 0x80, 0, 0, 0, 0 }, 0);
            fail("the length is negative");
        } catch (IOException expected) {
        }
    }
}
