package com.velvalin.icmp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

/**
 * Represents an IPv6 header.
 * 
 */
public class IPv6Packet implements IPPacket, IPConstants {

	//
	// Constants
	//
	/** the length of the IPv6 header */
	public final static int IPV6_HEADER_LENGTH = 40;
	public static final int ICMPV6_PROTOCOL = 0x3A; // 58
	
	/**
	 * cached buffer for reading address from packet data
	 */
	protected final static ThreadLocal<byte[]> byteBuffer = new ThreadLocal<byte[]>() {
		@Override
		protected byte[] initialValue() {
			return new byte[16];
		}
	};

	/** the length of the IPv6 header */
	protected final int headerLength = IPV6_HEADER_LENGTH;
	/** the length of the IPv6 packet */
	protected int packetLength;
	/** the raw data packet */
	protected byte[] data;
	/** the position of the ipv6 header within data */
	protected int headerPosition;
	/** the actual length of the data available (might be less than packetLength) */
	protected int dataLength;
	/** the source address */
	protected InetAddress sourceAddress;
	/** the destination address */
	protected InetAddress destinationAddress;

	public IPv6Packet(byte[] dataPacket, int off, int len) {

		// Bytes 4-5 hold the payload length, which excludes the fixed 40-byte header. So here
		// packetLength and dataLength count payload only.
		this.packetLength = ((int) dataPacket[off + 4] & 0xFF) << 8
				^ ((int) dataPacket[off + 5] & 0xFF);
		this.data = dataPacket;
		this.headerPosition = off;
		this.dataLength = Math.min(this.packetLength, len);
		
		byte[] b = byteBuffer.get();
		// The source address is at bytes 8-23 and the destination at 24-39, 16 bytes each, through
		// a per-thread scratch array.
		System.arraycopy(data, headerPosition + 8, b, 0, b.length);
		try {
			sourceAddress = InetAddress.getByAddress(b);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		System.arraycopy(data, headerPosition + 24, b, 0, b.length);
		try {
			destinationAddress = InetAddress.getByAddress(b);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	public IPv6Packet(ByteBuffer buf) {
		// Unlike the array constructor, this takes every remaining byte as the packet, header
		// included, and ignores the length field.
		packetLength = buf.limit() - buf.position();
		data = new byte[packetLength];
		headerPosition = 0;
		dataLength = packetLength;
		// Consumes the buffer to its limit.
		buf.get(data);
		
		byte[] b = byteBuffer.get();
		System.arraycopy(data, headerPosition + 8, b, 0, b.length);
		try {
			sourceAddress = InetAddress.getByAddress(b);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		System.arraycopy(data, headerPosition + 24, b, 0, b.length);
		try {
			destinationAddress = InetAddress.getByAddress(b);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Leaves data and both addresses null; the field getters and getDetails need them set first.
	 */
	public IPv6Packet() {
	}

	public static IPv6Packet readPacket(byte[] dataPacket, int off, int len) {
		// Byte 6 is the next-header field. Only 58 (ICMPv6) gets a subclass, so a packet with
		// extension headers before ICMPv6 falls to the default.
		int offset = (0xFF & (int) dataPacket[off + 6]);
		switch (offset) {
			case ICMPV6_PROTOCOL:
				return new ICMPv6Packet(dataPacket, off, len);
			default:
				return new IPv6Packet(dataPacket, off, len);
		}
	}
	
	public static IPv6Packet readPacket(ByteBuffer buf) {
		int start = buf.position();
		// The absolute get keeps the position at the header start for the constructor.
		int offset = (0xFF & (int) buf.get(start + 6));
		switch (offset) {
			case ICMPV6_PROTOCOL:
				return new ICMPv6Packet(buf);
			default:
				return new IPv6Packet(buf);
		}
	}

	/**
	 * Returns the version of the IP protocol.
	 * 
	 * @return always returns 6. The IPv6 version.
	 */
	public int getVersion() {
		return IPv6;
	}

	/**
	 * packet length
	 */
	public int getPacketLength() {
		return packetLength;
	}

	/**
	 * Returns the header length.
	 * 
	 * @return always returns 40. The IPv6 header size is fixed to 40 octets.
	 */
	public int getHeaderLength() {
		return headerLength;
	}

	public int getHopLimit() {
		// Byte 7 is the hop limit; getTTL returns the same value.
		return (int) data[headerPosition + 7] & 0xFF;
	}

	/**
	 * Returns the unified IPv6 hop limit.
	 * 
	 * @return the unified IPv6 hop limit
	 */
	public int getTTL() {
		return getHopLimit();
	}

	/**
	 * Returns the protocol type of the next IP level protocol.
	 * 
	 * @return protocol type of the next IP level protocol
	 */
	public int getProtocol() {
		return (int) data[headerPosition + 6] & 0xFF;
	}

	public InetAddress getSourceAddress() {
		return sourceAddress;
	}

	public InetAddress getDestinationAddress() {
		return destinationAddress;
	}

	/**
	 * Returns the name of this protocol.
	 * 
	 * @return returns the name of this protocol
	 */
	public String getProtocolName() {
		return "IPv6Packet protocol:" + getProtocol();
	}

	/**
	 * Returns details of this packet
	 */
	public String getDetails() {
		StringBuffer buffer = new StringBuffer(128);
		buffer.append("length:");
		buffer.append(packetLength);
		buffer.append(" hop limit:");
		buffer.append(getHopLimit());
		buffer.append(" sourceAddress:");
		buffer.append(sourceAddress.getHostAddress());
		buffer.append(" destinationAddress:");
		buffer.append(destinationAddress.getHostAddress());

		return buffer.toString();

	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer(128);
		buf.append("<");
		buf.append(getProtocolName());
		buf.append(" ");
		buf.append(getDetails());
		buf.append(">");
		return buf.toString();
	}

}
