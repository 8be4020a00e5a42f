/*
 * Parses an ICMPv6 message that follows a fixed 40-byte IPv6 header. The packet comes either from
 * a captured packet via IPv6Packet or from a length-prefixed buffer, for which this class builds
 * the header itself. Both paths end in readICMPData, which checks the next-header protocol and
 * reads the type-dependent fields: the quoted original packet for error and redirect messages, the
 * gateway for redirects, and identifier and sequence number for echoes. Checksum verification
 * fills a pseudo header in a per-thread buffer and passes it to IPChecksum with the ICMP bytes.
 */
package com.velvalin.icmp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

public class ICMPv6Packet extends IPv6Packet implements ICMPv6Constants, ICMPPacket {

    protected int identifier = -1;
    protected int sequenceNumber = -1;
    protected IPv6Packet originalPacket;
    protected InetAddress gatewayAddress;
    /**
     * One 40-byte array per thread, reused by isChecksumOK; bytes 36 to 38 are never written and
     * so stay zero.
     */
    protected static final ThreadLocal<byte[]> headerBytesBuffer = new ThreadLocal<byte[]>() {
        protected byte[] initialValue() {
            // pseudo header: two addresses, length, zero bytes and next header
            return new byte[40];
        }
    };

    public ICMPv6Packet(byte[] packetData, int position, int maxLength) {
        super(packetData, position, maxLength);

        readICMPData();
    }

    protected ICMPv6Packet(ByteBuffer packetData) {
        // The buffer holds a 2-byte big-endian ICMP length, that many message bytes, then a 1-byte
        // address length and the source address. For length bytes 0x00 0x40, packetLength is 64
        // and dataLength is 104.
        packetLength = ((packetData.get() & 0xff) << 8) + (packetData.get() & 0xff);
        headerPosition = 0;
        // the IPv6 header is 40 bytes long
        dataLength = IPV6_HEADER_LENGTH + packetLength;
        // Only bytes 0, 4, 5 and 6 of the built header are set; the addresses are kept in
        // sourceAddress and destinationAddress, not in data.
        data = new byte[dataLength];
        // generate IPv6 header
        // first byte: version=6
        data[0] = (byte) 0x60;
        // bytes 4-5: data length
        data[4] = (byte) (packetLength / 256);
        // The payload length is stored big-endian: 64 gives byte 4 = 0 and byte 5 = 64.
        data[5] = (byte) (packetLength % 256);
        // byte 6: next header: this is the last header => ICMPv6 (58)
        data[6] = ICMPV6_PROTOCOL;
        // skip byte 7
        // data from position 40 to 40 + size
        packetData.get(data, IPV6_HEADER_LENGTH, packetLength);
        byte sizeOfSrcAddress = packetData.get();
        // A 4-byte length selects the IPv4 scratch buffer; any other length selects the IPv6 one.
        byte[] address = (sizeOfSrcAddress == 4 ? IPv4Packet.byteBuffer : IPv6Packet.byteBuffer).get();// need not be cleaned
        packetData.get(address, 0, sizeOfSrcAddress);
        try {
            sourceAddress = InetAddress.getByAddress(address);
            // The buffer carries no destination, so ICMPv6Socket.homeAddress is used instead.
            destinationAddress = ICMPv6Socket.homeAddress;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            // Can't happen
        }
        readICMPData();
    }

    /**
     * Assumes the ICMP message sits directly after the fixed 40-byte header, so every offset below
     * is relative to headerPosition + IPV6_HEADER_LENGTH.
     */
    private void readICMPData() {

        // 58 = ICMPv6 protocol number
        if (getProtocol() != ICMPV6_PROTOCOL)
            throw new IllegalArgumentException("protocol is not ICMP: " + getProtocol());
        // 40 header bytes plus the 8-byte ICMP header mean the quoted original packet starts at
        // offset 48.
        int originalOffset = IPV6_HEADER_LENGTH + 8;
        // read fields depending on type:
        switch (getType()) {
        case DESTINATION_UNREACHABLE:
        case PACKET_TOO_BIG:
        case TIME_EXCEEDED:
        case PARAMETER_PROBLEM:
            try {
                originalPacket = IPv6Packet.readPacket(data, headerPosition + originalOffset, Math.min(dataLength, packetLength)
                        - originalOffset);
                // An error that quotes an ICMPv6 echo takes that echo's identifier and sequence
                // number as its own.
                if (originalPacket instanceof ICMPv6Packet) {
                    ICMPv6Packet op = (ICMPv6Packet) originalPacket;
                    identifier = op.getIdentifier();
                    sequenceNumber = op.getSequenceNumber();
                }
            } catch (Throwable e) {
                throw (IllegalArgumentException) new IllegalArgumentException("ICMPv6 error packet from " + getSourceAddress()
                        + " does not contain a valid original packet: " + e.getMessage()).initCause(e);
            }
            break;

        case REDIRECT:
            byte[] addressBytes = byteBuffer.get();
            // The gateway address is copied from ICMP offset 8, after type, code, checksum and
            // four more bytes. The number of bytes copied is the size of the thread-local buffer.
            System.arraycopy(data, headerPosition + IPV6_HEADER_LENGTH + 8, addressBytes, 0, addressBytes.length);
            try {
                gatewayAddress = InetAddress.getByAddress(addressBytes);
            } catch (UnknownHostException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }

            try {
                originalPacket = IPv6Packet.readPacket(data, headerPosition + originalOffset, Math.min(dataLength, packetLength)
                        - originalOffset);
                if (originalPacket instanceof ICMPv6Packet) {
                    ICMPv6Packet op = (ICMPv6Packet) originalPacket;
                    identifier = op.getIdentifier();
                    sequenceNumber = op.getSequenceNumber();
                }
            } catch (Throwable e) {
                throw (IllegalArgumentException) new IllegalArgumentException("ICMPv6 error packet from " + getSourceAddress()
                        + " does not contain a valid original packet: " + e.getMessage()).initCause(e);
            }
            break;

        case ECHO_REPLY: // intentionally fall through
        case ECHO_REQUEST:
            // Same big-endian 16-bit layout as in ICMPv4, at offsets 4-5 and 6-7 after the header;
            // other types leave both fields at -1.
            identifier = ((data[headerPosition + IPV6_HEADER_LENGTH + 4] & 0xff) << 8) ^ (data[headerPosition + IPV6_HEADER_LENGTH + 5] & 0xff);
            sequenceNumber = ((data[headerPosition + IPV6_HEADER_LENGTH + 6] & 0xff) << 8) ^ (data[headerPosition + IPV6_HEADER_LENGTH + 7] & 0xff);
        }
    }

    public byte getType() {
        return data[headerPosition + IPV6_HEADER_LENGTH];
    }

    public byte getCode() {
        return data[headerPosition + IPV6_HEADER_LENGTH + 1];
    }

    public int getChecksum() {
        return ((data[headerPosition + IPV6_HEADER_LENGTH + 2] & 0xff) << 8) ^ (data[headerPosition + IPV6_HEADER_LENGTH + 3] & 0xff);
    }

    public boolean isChecksumOK() {
        // Verified only when data holds the 40-byte header plus the whole message, for example
        // dataLength 104 for packetLength 64; otherwise the result is false.
        if (dataLength == packetLength + IPV6_HEADER_LENGTH) {
            byte[] headerBytes = headerBytesBuffer.get();
            System.arraycopy(sourceAddress.getAddress(), 0, headerBytes, 0, 16);
            System.arraycopy(destinationAddress.getAddress(), 0, headerBytes, 16, 16);
            int length = packetLength;
            // The pseudo header length is 32-bit big-endian, so 64 fills bytes 32 to 35 with 0, 0,
            // 0 and 64, and byte 39 takes the protocol.
            headerBytes[32] = (byte) ((length >> 24) & 0xff);
            headerBytes[33] = (byte) ((length >> 16) & 0xff);
            headerBytes[34] = (byte) ((length >> 8) & 0xff);
            headerBytes[35] = (byte) (length & 0xff);
            headerBytes[39] = (byte) getProtocol();
            int checksum = IPChecksum.checksum(data, headerBytes, headerPosition + IPV6_HEADER_LENGTH, dataLength - IPV6_HEADER_LENGTH, 2);
            return (getChecksum() == checksum);
        }
        return false;
    }

    public int getIdentifier() {
        return identifier;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Returns the gateway address, only set for ICMPv6Packets of type "REDIRECT".
     * @return the gateway address, null otherwise
     */
    public InetAddress getGatewayAddress() {
        return gatewayAddress;
    }

    public IPPacket getOriginalPacket() {
        return originalPacket;
    }

    public String getProtocolName() {
        return "ICMPv6Packet";
    }

    @Override
    public String getDetails() {
        StringBuffer res = new StringBuffer(128);
        res.append(super.getDetails());
        res.append(" type:");
        // Masked so that ECHO_REQUEST prints as 128 instead of -128.
        res.append(getType() & 0xff);
        res.append(" code:");
        res.append(getCode());
        res.append(" checksum:");
        res.append(getChecksum());
        if (dataLength == packetLength) {
            res.append("/");
            res.append(isChecksumOK());
        }
        switch (getType()) {
        case DESTINATION_UNREACHABLE:
        case TIME_EXCEEDED:
        case PARAMETER_PROBLEM:
            res.append(" originalPacket:");
            res.append(originalPacket);
            break;

        case REDIRECT:
            res.append(" gatewayAddress:");
            res.append(gatewayAddress);
            res.append(" originalPacket:");
            res.append(originalPacket);
            break;

        case ECHO_REPLY:
        case ECHO_REQUEST:
            res.append(" identifier:");
            res.append(identifier);
            res.append(" sequenceNumber:");
            // With no break here, control falls into the empty default, which adds nothing.
            res.append(sequenceNumber);

        default: // no-op
        }
        return res.toString();
    }
}
