package com.velvalin.icmp;

import java.nio.ByteBuffer;

/**
 * Represents a UDP over IPv4 packet.
 * 
 *
 */
public class UDPv4Packet extends IPv4Packet {

	//
	// Constructors
	//
	public UDPv4Packet(byte[] dataPacket, int off, int len) {
		super(dataPacket, off, len);
	}
	
	public UDPv4Packet(ByteBuffer buf) {
		super(buf);
	}
	
	//
	// PUBLIC METHODS
	//
	/**
	 * Gets the source port of the UDP packet
	 */
	public int getSourcePort() {
		// The UDP header starts right after the IPv4 header, so the data must hold at least
		// headerLength + 8 bytes for these reads. Bytes 0-1 of it hold the source port.
		return (((int)data[headerPosition + headerLength ] & 0xFF) << 8)
		| ((int)data[headerPosition + headerLength + 1] & 0xFF);
	}
	
	/**
	 * Gets the destination port of the UDP packet
	 */
	public int getDestinationPort() {
		return (((int)data[headerPosition + headerLength + 2] & 0xFF) << 8)
		| ((int)data[headerPosition + headerLength + 3] & 0xFF);
	}
	
	public int getDataLength() {
		// The UDP length field counts its own 8-byte header. For example, 0x00 0x14 gives 20, that
		// is 12 payload bytes.
		return (((int)data[headerPosition + headerLength + 4] & 0xFF) << 8)
		| ((int)data[headerPosition + headerLength + 5] & 0xFF);
	}
	
	/**
	 * Gets the checksum of the UDP packet
	 * 
	 * Checksum will be 0 if checksum option not in use
	 */
	public int getChecksum() {
		return (((int)data[headerPosition + headerLength + 6] & 0xFF) << 8)
		| ((int)data[headerPosition + headerLength + 7] & 0xFF);
	}
	
	/**
	 * Appends the InetAddress objects directly, so they print in InetAddress.toString form
	 * ("name/literal"), not as getHostAddress does in the base class.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer(128);
		buffer.append("<UDPv4Packet length:");
		buffer.append(packetLength);
		buffer.append(" identification:");
		buffer.append(getIdentification());
		buffer.append(" ttl:");
		buffer.append(getTTL());
		
		buffer.append(" headerChecksum:");
		buffer.append(getHeaderChecksum());
		buffer.append("/");
		buffer.append(isHeaderChecksumOK());
		buffer.append(" sourceAddress:");
		buffer.append(sourceAddress);
		buffer.append(" destinationAddress:");
		buffer.append(destinationAddress);
		
		buffer.append(" sourcePort:");
		buffer.append(getSourcePort());
		buffer.append(" destinationPort:");
		buffer.append(getDestinationPort());
		buffer.append(" dataLength:");
		buffer.append(getDataLength());
		buffer.append(" checksum:");
		buffer.append(getChecksum());
		buffer.append(">");
		return buffer.toString();
	}
	
}
