package com.velvalin.icmp;

import com.velvalin.core.util.SystemUtilities;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

/**
 * Represents an IPv4 packet.
 *
 */
public class IPv4Packet implements IPPacket, IPConstants {

	//
	// Constants
	//
	public static final int ICMP_PROTOCOL = 0x01;
	public static final int UDP_PROTOCOL = 0x11;
	
	//
	// Attributes
	//
	/**
	 * cached buffer for reading address from packet data
	 */
	protected final static ThreadLocal<byte[]> byteBuffer = new ThreadLocal<byte[]>() {
		@Override
		protected byte[] initialValue() {
			return new byte[4];
		}
	};
	
	/** the length of the IPv4 header */
	protected final int headerLength;
	/** the length of the IPv4 packet */
	protected final int packetLength;
	/** the raw packet data */
	protected final byte[] data;
	/** the starting location of the header within the data packet */
	protected final int headerPosition;
	/** the actual length of the data we have available */
	protected final int dataLength;
	protected final InetAddress sourceAddress;
	protected final InetAddress destinationAddress;

	/**
	 * Constructs a IPv4Packet instance.
	 */
	public IPv4Packet(byte[] dataPacket, int off, int len) {
		// The IHL is the low nibble of byte 0, counted in 32-bit words, so shifting left by 2
		// gives bytes. For example, 0x45 gives 5, which is 20 bytes.
		headerLength = (((int) dataPacket[off]) & 0xF) << 2;

		// Twenty bytes is the IPv4 minimum, and the address reads below need bytes 12 to 19 of the
		// header.
		if (headerLength < 20) {
			throw new IllegalArgumentException("headerLength is less than 20 bytes: " + headerLength);
		}

		// platform type 6 delivers the length field byte-swapped and without the header
		if (SystemUtilities.getPlatformType() == 6) {
			// Here the length is read low byte first, and headerLength is added to the whole
			// value. For example, bytes 2-3 = 0x1C 0x00 give
			// 0x001C + 20 = 48.
			packetLength = (((int) dataPacket[off + 3] & 0xFF) << 8)
					+ ((int) dataPacket[off + 2] & 0xFF) + headerLength;
		} else {
			// Total length is big-endian in bytes 2-3 and includes the header. For example, 0x00
			// 0x54 gives 84.
			packetLength = (((int) dataPacket[off + 2] & 0xFF) << 8)
				^ ((int) dataPacket[off + 3] & 0xFF);
		}
		
		// The caller's array is kept by reference, not copied, so later writes to it show through
		// every getter.
		this.data = dataPacket;
		this.headerPosition = off;
		// Capped at len so a short capture never reports more bytes than were actually read.
		this.dataLength = Math.min(packetLength, len);
		// Per-thread 4-byte scratch array, reused for both addresses one after the other, so each
		// packet does not allocate.
		byte[] b = byteBuffer.get();
		System.arraycopy(data, headerPosition + 12, b, 0, b.length);
		try {
			sourceAddress = InetAddress.getByAddress(b);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		System.arraycopy(data, headerPosition + 16, b, 0, b.length);
		try {
			destinationAddress = InetAddress.getByAddress(b);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Constructs an IPv4Packet instance.
	 */
	public IPv4Packet(ByteBuffer buf) {
		// Header fields are read with absolute gets so the position stays at the header start
		// until buf.get(data) consumes the packet.
		int start = buf.position();
		headerLength = (((int) buf.get(start)) & 0xF) << 2;

		if (headerLength < 20) {
			throw new IllegalArgumentException("headerLength is less than 20 bytes: " + headerLength);
		}
		
		// getChar reads bytes 2-3 as an unsigned 16-bit value in the buffer's byte order, which is
		// big-endian unless changed.
		int len = (int) buf.getChar(start+2);
		// platform type 6 delivers the length field byte-swapped and without the header
		if (SystemUtilities.getPlatformType() == 6) {
			len = ((len & 0xFF) << 8)
			+ (((len & 0xFF00) >> 8) + headerLength);
		}
		packetLength = len;

		// Copies exactly packetLength bytes from the current position and advances past them. It
		// throws BufferUnderflowException if fewer remain. The copy is owned, so headerPosition is
		// 0.
		data = new byte[packetLength];
		headerPosition = 0;
		dataLength = packetLength;
		buf.get(data);
		
		byte[] b = byteBuffer.get();
		System.arraycopy(data, headerPosition + 12, b, 0, b.length);
		try {
			sourceAddress = InetAddress.getByAddress(b);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		System.arraycopy(data, headerPosition + 16, b, 0, b.length);
		try {
			destinationAddress = InetAddress.getByAddress(b);
		} catch (UnknownHostException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Reads either in ICMPv4Packet or UDPv4Packet from the given data block.
	 * @param data the data packet containing the IPv4Packet header and possibly data
	 * @param off the offset
	 * @param len the length of the data available
	 * @return the appropriate IPv4Packet for this data block; either an ICMPv4Packet, a UDPv4Packet or an IPv4Packet if this is unknown
	 */
	public static IPv4Packet readPacket(byte[] data, int off, int len) {
		// Byte 9 is the IPv4 protocol field; any value other than 1 or 17 yields a plain
		// IPv4Packet.
		int offset = (0xFF & (int) data[off + 9]);
		switch(offset) {
			case ICMP_PROTOCOL:
				return new ICMPv4Packet(data, off, len);
			case UDP_PROTOCOL:
				return new UDPv4Packet(data, off, len);
			default:
				return new IPv4Packet(data, off, len);
		}
	}
	
	/**
	 * Reads either in ICMPv4Packet or UDPv4Packet from the given data block.  The given ByteBuffer must have
	 * the position set to the beginning of the IPv4Packet header. 
	 * @param buf the data containing the IPv4Packet, its header and possibly data
	 * @return the appropriate IPv4Packet for this data block; either an ICMPv4Packet, a UDPv4Packet or an IPv4Packet if this is unknown
	 */
	public static IPv4Packet readPacket(ByteBuffer buf) {
		int start = buf.position();
		// The absolute get leaves the position untouched, so the chosen constructor still starts
		// at the header.
		int offset = 0xFF & (int) buf.get(start + 9);
		switch(offset) {
			case ICMP_PROTOCOL:
				return new ICMPv4Packet(buf);
			case UDP_PROTOCOL:
				return new UDPv4Packet(buf);
			default:
				return new IPv4Packet(buf);
		}
	}

	
	/**
	 * Returns the version of the IP protocol.
	 * 
	 * @return always returns 4. The IPv4 version.
	 */
	public int getVersion() {
		return IPv4;
	}
	
	/**
	 * Returns the Internet Header Length.
	 * 
	 * @return returns the Internet Header Length
	 */
	public int getHeaderLength() {
		return headerLength;
	}
	
	/**
	 * Returns the service level of this datagram.
	 * 
	 * @return returns the service level of this datagram
	 */
	public int getService() {
		return (int) data[headerPosition + 1] & 0xFF;
	}
	
	/**
	 * Returns the total length of the IP packet.
	 * 
	 * @return returns the total length of the IP packet
	 */
	public int getPacketLength() {
		return packetLength;
	}

	/**
	 * Returns the identification number of the IP packet.
	 * 
	 * This number is set by the sending machine and is used to reassemble
	 * fragmented IP packets.
	 * 
	 * @return returns the identification number of the IP packet.
	 */
	public int getIdentification() {
		return ((int) data[headerPosition + 4] & 0xFF) << 8
				^ ((int) data[headerPosition + 5] & 0xFF);
	}

	/**
	 * Returns the IP control flags.<BR>
	 * Will return one of the following values:
	 * 
	 * <pre>
	 * 0x02	if the do-not-fragment bit is set
	 * 0x01	if the more fragments bit is set
	 * </pre>
	 * 
	 * <B>Note :</B> If this packet is not segmented the value will be 0x00.
	 * 
	 * @return returns none, one or multiple control flags
	 */
	public int getControlFlags() {
		// The top three bits of byte 6. For example, 0x40 gives 2, the do-not-fragment bit.
		return ((int) data[headerPosition + 6] & 0xE0) >>> 5;
	}

	/**
	 * Returns the fragment offset of the IP packet.
	 * 
	 * @return returns the fragment offset
	 */
	public int getFragmentOffset() {
		// The low 13 bits of bytes 6-7, returned raw. For example, 0x20 0x10 gives offset 16,
		// while the flags read 1.
		return ((int) data[headerPosition + 6] & 0x1F) << 8
				^ ((int) data[headerPosition + 7] & 0xFF);
	}

	/**
	 * Returns the time to live field.
	 * 
	 * @return returns the time to live field
	 */
	public int getTTL() {
		return (int) data[headerPosition + 8] & 0xFF;
	}

	/**
	 * Returns the protocol type of the next IP level protocol.
	 * 
	 * @return returns the protocol type of the next IP level protocol
	 */
	public int getProtocol() {
		return (int) data[headerPosition + 9] & 0xFF;
	}

	/**
	 * Returns the header checksum of this IP datagram.
	 * 
	 * @see #isHeaderChecksumOK()
	 * @return returns the header checksum of this IP datagram
	 */
	public int getHeaderChecksum() {
		return ((int) data[headerPosition + 10] & 0xFF) << 8
			^ ((int) data[headerPosition + 11] & 0xFF);
	}

	/**
	 * Checks the checksum of this IP header datagram.
	 * 
	 * @see #getHeaderChecksum()
	 * @return returns true if the checksum of this IP datagram is OK else false
	 */
	public boolean isHeaderChecksumOK() {
		// Compares the stored field with a checksum recomputed over headerLength bytes starting at
		// headerPosition.
		return (getHeaderChecksum() == IPChecksum.checksum(data, headerPosition,
				headerLength, 10, 0));
	}
	
	/**
	 * Returns the InetAddress of the source of this packet.
	 */
	public InetAddress getSourceAddress() {
		return sourceAddress;
	}
	
	/**
	 * Returns the InetAddress of the destination of this packet.
	 */
	public InetAddress getDestinationAddress() {
		return destinationAddress;
	}

	/**
	 * Returns the name of this protocol.
	 * 
	 * @return returns the name of this protocol
	 */
	public String getProtocolName() {
		return "IPv4Packet protocol:" + getProtocol();
	}
	
	/**
	 * Returns details of this packet
	 */
	public String getDetails() {
		StringBuffer buffer = new StringBuffer(128);
		buffer.append("length:");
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
		// getHostAddress gives the numeric literal without a name lookup.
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
