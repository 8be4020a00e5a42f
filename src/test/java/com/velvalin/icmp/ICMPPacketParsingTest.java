/*
 * Parses hand-built hex packets with the packet classes and checks the fields and checksum
 * verdicts they report. The bytes helper turns each constant into a byte array. The IPv4 tests
 * feed whole packets either to IPv4Packet.readPacket or to consecutive TimedICMPv4Packet
 * constructors over one ByteBuffer, and the IPv6 tests feed length-prefixed records to
 * TimedICMPv6Packet the same way. Each Timed constructor consumes exactly one packet or record,
 * which is why the batch tests end by checking that nothing remains. The IPv6 test sets the static
 * ICMPv6Socket.homeAddress before reading, because that field is shared with the rest of the JVM.
 */
package com.velvalin.icmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.nio.ByteBuffer;

import org.junit.Test;

/**
 * Packet parsing of bytes built here (checksums worked out by hand), in the layouts the native
 * receive calls hand over: whole IPv4 packets back to back, and IPv6 records of length, ICMPv6
 * message, address length and source address.
 */
public class ICMPPacketParsingTest
{
    /** Echo reply 127.0.0.1 -> 127.0.0.1, identifier 0x1234, sequence 5, the default payload. */
    private static final String ECHO_REPLY = "4500003c1234000040016a8b7f0000017f000001"
        + "00007be412340005507e697e6e7e677e616263646561626364656162636465616263646500000007";
    /** Echo reply from 127.0.0.2 with a 3-byte payload: an odd length for the ICMP checksum. */
    private static final String ODD_ECHO_REPLY = "4500001f1234000040016aa77f0000027f000001"
        + "0000f87543210006616263";
    /** Time exceeded from 127.0.0.5 quoting an echo request to 127.0.0.9, id 0x1234, seq 7. */
    private static final String TIME_EXCEEDED = "450000381234000040016a8b7f0000057f000001"
        + "0b0066e200000000" + "4500003c123400000101a9837f0000017f000009" + "080073e212340007";
    /** UDP 127.0.0.1:5353 -> 127.0.0.1:161, payload "ping". */
    private static final String UDP = "450000201234000040116a977f0000017f000001"
        + "14e900a1000c0000" + "70696e67";
    /** IPv6 record: echo reply ::1 -> ::1, identifier 0x1234, sequence 5. */
    private static final String V6_ECHO_REPLY = "0028"
        + "8100fa7f12340005507e697e6e7e677e6162636465616263646561626364656162636465"
        + "00000007" + "10" + "00000000000000000000000000000001";
    /** IPv6 record: packet too big from ::5 quoting an echo request ::1 -> ::9, id 0x1234, seq 8. */
    private static final String V6_PACKET_TOO_BIG = "0058" + "02005ea000000500"
        + "6000000000283a01" + "00000000000000000000000000000001"
        + "00000000000000000000000000000009"
        + "8000fb7412340008507e697e6e7e677e616263646561626364656162636465616263646500000007"
        + "10" + "00000000000000000000000000000005";
    
    /**
     * Reads two hex digits per byte with radix 16 and narrows the value to a byte, so "ff" becomes
     * 255 and then -1. The length is halved with rounding down, so an odd trailing digit is
     * ignored.
     */
    private static byte[] bytes(String hex)
    {
        final byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; ++i)
            b[i] = (byte)Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
    
    @Test
    public void readsIPv4EchoRepliesAndChecksTheirChecksums()
    {
        final byte[] data = bytes(ECHO_REPLY);
        // readPacket picks the subclass from the header, so this cast holds only for an ICMP
        // packet. The assertions after the bit flips below rely on the packet reading data itself
        // rather than a copy.
        final ICMPv4Packet packet = (ICMPv4Packet)IPv4Packet.readPacket(data, 0, data.length);
        // 60 covers the whole packet: the 20-byte IPv4 header plus 40 bytes of ICMP message.
        assertEquals(60, packet.getPacketLength());
        assertEquals(ICMPv4Constants.ECHO_REPLY, packet.getType());
        assertEquals(0x1234, packet.getIdentifier());
        assertEquals(5, packet.getSequenceNumber());
        assertTrue(packet.isHeaderChecksumOK());
        assertTrue(packet.isChecksumOK());
        
        // Each flip changes a single bit. The payload flip can only break the ICMP checksum and
        // the header flip can only break the IP header checksum, so each false below comes from
        // its own region.
        data[50] ^= 1; // payload
        data[8] ^= 1; // TTL
        assertFalse(packet.isChecksumOK());
        assertFalse(packet.isHeaderChecksumOK());
    }
    
    @Test
    public void readsABatchOfPacketsBackToBack() throws Exception
    {
        // Three packets are concatenated as the native receive call delivers them. Each
        // constructor advances the buffer's position by one packet's total length, so the three
        // calls read them in order.
        final ByteBuffer batch = ByteBuffer.wrap(bytes(ECHO_REPLY + ODD_ECHO_REPLY + TIME_EXCEEDED));
        final TimedICMPv4Packet first = new TimedICMPv4Packet(batch, 1L);
        // Because the message has odd length, its checksum must handle a last unpaired byte, which
        // the Internet checksum pads with a zero byte.
        final TimedICMPv4Packet odd = new TimedICMPv4Packet(batch, 1L);
        final TimedICMPv4Packet error = new TimedICMPv4Packet(batch, 1L);
        assertFalse(batch.hasRemaining());
        
        assertEquals(0x1234, first.getIdentifier());
        assertEquals(InetAddress.getByName("127.0.0.2"), odd.getSourceAddress());
        assertTrue(odd.isChecksumOK());
        assertEquals(ICMPv4Constants.TIME_EXCEEDED, error.getType());
        assertTrue(error.isChecksumOK());
        // the error carries the identifier and sequence of the echo request it quotes
        assertEquals(0x1234, error.getIdentifier());
        assertEquals(7, error.getSequenceNumber());
        // getOriginalPacket parses the IPv4 packet quoted inside the error, and that packet's
        // destination is the address the echo request was sent to.
        assertEquals(InetAddress.getByName("127.0.0.9"),
            ((IPv4Packet)error.getOriginalPacket()).getDestinationAddress());
    }
    
    @Test
    public void readsUdpPorts()
    {
        final byte[] data = bytes(UDP);
        final UDPv4Packet packet = (UDPv4Packet)IPv4Packet.readPacket(data, 0, data.length);
        assertEquals(5353, packet.getSourcePort());
        assertEquals(161, packet.getDestinationPort());
        // 12 is the UDP length: the 8-byte UDP header plus the 4-byte payload.
        assertEquals(12, packet.getDataLength());
        assertTrue(packet.isHeaderChecksumOK());
    }
    
    @Test
    public void readsIPv6Records() throws Exception
    {
        // homeAddress is static. Saving it here and restoring it in finally keeps the change from
        // leaking into later tests, even when an assertion fails.
        final InetAddress home = ICMPv6Socket.homeAddress;
        ICMPv6Socket.homeAddress = InetAddress.getByName("::1");
        try {
            // Each IPv6 record starts with its length, so the two constructors can step through
            // them back to back.
            final ByteBuffer batch = ByteBuffer.wrap(bytes(V6_ECHO_REPLY + V6_PACKET_TOO_BIG));
            final TimedICMPv6Packet reply = new TimedICMPv6Packet(batch, 1L);
            final TimedICMPv6Packet tooBig = new TimedICMPv6Packet(batch, 1L);
            assertFalse(batch.hasRemaining());
            
            assertEquals(ICMPv6Constants.ECHO_REPLY, reply.getType());
            assertEquals(0x1234, reply.getIdentifier());
            assertEquals(5, reply.getSequenceNumber());
            assertTrue(reply.isChecksumOK());
            
            // a packet too big quotes the request like the other errors do; without it the
            // dispatch thread failed on the missing original packet
            assertEquals(ICMPv6Constants.PACKET_TOO_BIG, tooBig.getType());
            assertEquals(InetAddress.getByName("::5"), tooBig.getSourceAddress());
            assertEquals(InetAddress.getByName("::9"),
                ((IPv6Packet)tooBig.getOriginalPacket()).getDestinationAddress());
            assertEquals(8, tooBig.getSequenceNumber());
        }
        finally {
            ICMPv6Socket.homeAddress = home;
        }
    }

    /** IPv6 record: redirect from fe80::2 to target fe80::1 for 2001:db8::9, quoting 8 bytes of a request. */
    @Test
    public void readsTheIPv6RedirectTargetAsGateway() throws Exception
    {
        // Only one record is read here. The redirect's target field, not the packet's source, is
        // what getGatewayAddress must report.
        final ByteBuffer record = ByteBuffer.wrap(bytes("0060" + "8900000000000000"
            + "fe800000000000000000000000000001" + "20010db8000000000000000000000009"
            + "0406000000000000" + "6000000000283a01" + "00000000000000000000000000000001"
            + "00000000000000000000000000000009" + "8000fb7412340008"
            + "10" + "fe800000000000000000000000000002"));
        final TimedICMPv6Packet redirect = new TimedICMPv6Packet(record, 1L);
        assertEquals(ICMPv6Constants.REDIRECT, redirect.getType());
        assertEquals(InetAddress.getByName("fe80::1"), redirect.getGatewayAddress());
    }
}
