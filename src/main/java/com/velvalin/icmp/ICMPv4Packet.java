/*
 * Parses an ICMPv4 message from an IPv4 packet whose header IPv4Packet has already decoded. Both
 * constructors check the protocol and the minimum length, then read the type-dependent fields
 * once. For error and redirect messages, the embedded original packet is parsed through
 * IPv4Packet.readPacket. Redirects also get a gateway address, and echo messages get an identifier
 * and sequence number. Type, code and checksum are read from the shared data array on every call,
 * and getDetails joins them with the parsed fields.
 */
package com.velvalin.icmp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

public class ICMPv4Packet extends IPv4Packet implements ICMPv4Constants, ICMPPacket {

    /** The identifier. */
    protected int identifier = -1;

    /** The sequence number. */
    protected int sequenceNumber = -1;

    /** The original packet. */
    protected IPv4Packet originalPacket;

    /**
     * Set only for REDIRECT messages; null otherwise.
     */
    protected InetAddress gatewayAddress;


    public ICMPv4Packet(byte[] packetData, int position, int maxLength) {
        super(packetData, position, maxLength);

        // 1 = ICMP protocol number
        if (getProtocol() != ICMP_PROTOCOL)
            throw new IllegalArgumentException("protocol is not ICMP: " + getProtocol());

        // The 8 added bytes are the fixed ICMP header. With a 20-byte IP header, originalOffset is
        // 28, and any dataLength under 28 is rejected before a field is read.
        int originalOffset = headerLength + 8;
        if (dataLength < originalOffset) {
            throw new IllegalArgumentException("IPv4 packet from " + getSourceAddress()
                    + " is too short to be a valid ICMP packet");
        }

        // read fields depending on type:
        switch (getType()) {
        case DESTINATION_UNREACHABLE: // intentionally fall through
        case SOURCE_QUENCH: // intentionally fall through
        case TIME_EXCEEDED: // intentionally fall through
        case PARAMETER_PROBLEM:
            try {
                // The quoted packet starts right after the ICMP header and runs to the smaller of
                // the captured and declared lengths. With headerLength 20, dataLength 56 and
                // packetLength 60, it is read from offset 28 with length 28.
                originalPacket = IPv4Packet.readPacket(data, headerPosition + originalOffset, Math.min(
                        dataLength, packetLength)
                        - originalOffset);
            } catch (Throwable e) {
                // Any failure of the nested parse, checked or not, becomes an
                // IllegalArgumentException that keeps the original as its cause, so callers see
                // one exception type for malformed input.
                throw (IllegalArgumentException) new IllegalArgumentException("ICMPv4 error packet from "
                        + getSourceAddress() + " does not contain a valid original packet: " + e.getMessage())
                        .initCause(e);
            }
            break;

        case REDIRECT:
            // byteBuffer is a thread-local scratch array from IPv4Packet; its length decides how
            // many address bytes are copied from ICMP offset 4.
            byte[] addressBytes = byteBuffer.get();
            System.arraycopy(data, headerPosition + headerLength + 4, addressBytes, 0, addressBytes.length);
            try {
                gatewayAddress = InetAddress.getByAddress(addressBytes);
            } catch (UnknownHostException e) {
                e.printStackTrace();
                // getByAddress fails only on an illegal address length, and that failure is turned
                // into an unchecked exception here.
                throw new RuntimeException(e);
            }

            try {
                originalPacket = IPv4Packet.readPacket(data, headerPosition + originalOffset, Math.min(
                        dataLength, packetLength)
                        - originalOffset);
            } catch (Throwable e) {
                throw (IllegalArgumentException) new IllegalArgumentException("ICMPv4 error packet from "
                        + getSourceAddress() + " does not contain a valid original packet: " + e.getMessage())
                        .initCause(e);
            }
            break;

        case ECHO_REPLY: // intentionally fall through
        case ECHO_REQUEST:
            // Identifier and sequence number are big-endian 16-bit fields at ICMP offsets 4-5 and
            // 6-7. The shifted high byte and the masked low byte never overlap, so XOR acts as OR:
            // bytes 0x12 and 0x34 give 0x1234 = 4660. Other types leave both fields at -1.
            identifier = ((data[headerPosition + headerLength + 4] & 0xff) << 8)
                    ^ (data[headerPosition + headerLength + 5] & 0xff);
            sequenceNumber = ((data[headerPosition + headerLength + 6] & 0xff) << 8)
                    ^ (data[headerPosition + headerLength + 7] & 0xff);
        }
    }

    /**
     * IPv4Packet reads the packet from the buffer, and the parsing below matches the byte-array
     * constructor. The one difference is that error and redirect messages also take identifier and
     * sequence number from a quoted ICMPv4 packet.
     */
    protected ICMPv4Packet(ByteBuffer packetData) {
        super(packetData);

        // 1 = ICMP protocol number
        if (getProtocol() != ICMP_PROTOCOL)
            throw new IllegalArgumentException("protocol is not ICMP: " + getProtocol());

        int originalOffset = headerLength + 8;
        if (dataLength < originalOffset) {
            throw new IllegalArgumentException("IPv4 packet from " + getSourceAddress()
                    + " is too short to be a valid ICMP packet");
        }

        // read fields depending on type:
        switch (getType()) {
        case DESTINATION_UNREACHABLE: // intentionally fall through
        case SOURCE_QUENCH: // intentionally fall through
        case TIME_EXCEEDED: // intentionally fall through
        case PARAMETER_PROBLEM:
            try {
                originalPacket = IPv4Packet.readPacket(data, headerPosition + originalOffset, Math.min(
                        dataLength, packetLength)
                        - originalOffset);
                // An error that quotes an echo request therefore reports that request's identifier
                // and sequence number as its own.
                if (originalPacket instanceof ICMPv4Packet) {
                    ICMPv4Packet op = (ICMPv4Packet) originalPacket;
                    identifier = op.getIdentifier();
                    sequenceNumber = op.getSequenceNumber();
                }
            } catch (Throwable e) {
                throw (IllegalArgumentException) new IllegalArgumentException("ICMPv4 error packet from "
                        + getSourceAddress() + " does not contain a valid original packet: " + e.getMessage())
                        .initCause(e);
            }
            break;

        case REDIRECT:
            byte[] addressBytes = byteBuffer.get();
            System.arraycopy(data, headerPosition + headerLength + 4, addressBytes, 0, addressBytes.length);
            try {
                gatewayAddress = InetAddress.getByAddress(addressBytes);
            } catch (UnknownHostException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
            try {
                originalPacket = IPv4Packet.readPacket(data, headerPosition + originalOffset, Math.min(
                        dataLength, packetLength)
                        - originalOffset);
                if (originalPacket instanceof ICMPv4Packet) {
                    ICMPv4Packet op = (ICMPv4Packet) originalPacket;
                    identifier = op.getIdentifier();
                    sequenceNumber = op.getSequenceNumber();
                }
            } catch (Throwable e) {
                throw (IllegalArgumentException) new IllegalArgumentException("ICMPv4 error packet from "
                        + getSourceAddress() + " does not contain a valid original packet: " + e.getMessage())
                        .initCause(e);
            }
            break;

        case ECHO_REPLY: // intentionally fall through
        case ECHO_REQUEST:
            identifier = ((data[headerPosition + headerLength + 4] & 0xff) << 8)
                    ^ (data[headerPosition + headerLength + 5] & 0xff);
            sequenceNumber = ((data[headerPosition + headerLength + 6] & 0xff) << 8)
                    ^ (data[headerPosition + headerLength + 7] & 0xff);
        }
    }

    public byte getType() {
        // The ICMP header begins right after the IP header, so type, code and checksum sit at
        // offsets 0, 1 and 2-3 from headerPosition + headerLength.
        return data[headerPosition + headerLength];
    }

    public byte getCode() {
        return data[headerPosition + headerLength + 1];
    }

    public int getChecksum() {
        return ((data[headerPosition + headerLength + 2] & 0xff) << 8) ^ (data[headerPosition + headerLength + 3] & 0xff);
    }

    public boolean isChecksumOK() {
        // Only a fully captured packet can be verified; when dataLength and packetLength differ,
        // the result is false whatever checksum is stored.
        if (dataLength == packetLength) {
            // Sums only the ICMP part, from the end of the IP header for dataLength - headerLength
            // bytes, and compares the result with the stored 16-bit value.
            int checksum = IPChecksum.checksum(data, headerPosition + headerLength, dataLength - headerLength, 2);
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

    public InetAddress getGatewayAddress() {
        return gatewayAddress;
    }

    public IPPacket getOriginalPacket() {
        return originalPacket;
    }

    public String getProtocolName() {
        return "ICMPv4Packet";
    }

    /**
     * Returns the packet details.
     * 
     * @return the packet details
     */
    @Override
    public String getDetails() {
        StringBuffer res = new StringBuffer(128);
        res.append(super.getDetails());
        res.append(" type:");
        res.append(getType());
        res.append(" code:");
        res.append(getCode());
        res.append(" checksum:");
        res.append(getChecksum());
        // The validity flag is shown only when isChecksumOK can compute it, giving output such as
        // checksum:4660/true.
        if (dataLength == packetLength) {
            res.append("/");
            res.append(isChecksumOK());
        }
        switch (getType()) {
        case DESTINATION_UNREACHABLE: // intentionally fall through
        case SOURCE_QUENCH: // intentionally fall through
        case TIME_EXCEEDED: // intentionally fall through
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

        case ECHO_REPLY: // intentionally fall through
        case ECHO_REQUEST:
            res.append(" identifier:");
            res.append(identifier);
            res.append(" sequenceNumber:");
            res.append(sequenceNumber);
            break;

        default: // no-op
        }
        return res.toString();
    }

}
