package com.velvalin.icmp;

import java.nio.ByteBuffer;
import java.util.Date;

/**
 * A TimedICMPv4Packet
 * 
 *
 */
public class TimedICMPv4Packet extends ICMPv4Packet implements TimedICMPPacket {

	//
	// Attributes
	//
	private final long recvTimestamp;
	/**
	 * Stays false until a caller sets it; getResponseTime depends on it.
	 */
	private boolean isPingResponse;
	
	//
	// Constructors
	//
	public TimedICMPv4Packet(byte[] data, int off, int len, long recvTime) {
		super(data, off, len);
		this.recvTimestamp = recvTime;
	}
	
	public TimedICMPv4Packet(ByteBuffer buf, long recvTime) {
		super(buf);
		this.recvTimestamp = recvTime;
	}
	
	//
	// PUBLIC METHODS
	//
	/**
	 * Returns the time that the packet was received.
	 */
	public long getRecvTimestamp() {
		return recvTimestamp;
	}
	
	/**
	 * Whether the packet is a ping echo response to us and can be used to determine roundtrip time
	 */
	public boolean isPingResponse() {
		return isPingResponse;
	}
	
	public void isPingResponse(boolean isPingResponse) {
		this.isPingResponse = isPingResponse;
	}

	/**
	 * For ping responses, returns the response/roundtrip time in milliseconds.  Timing is based
	 * on the lower 16-bits of the original echo request timestamp and the recv timestamp.  A
	 * negative value signifies unknown.
	 */
	public long getResponseTime() {
		// The identifier carries the low 16 bits of the send time, and the difference is taken mod
		// 65536. For example, recv low bits 5 and identifier 0xFFF0 give 21 ms. Round trips of
		// 65536 ms or more wrap, and identifier 0 counts as unknown.
		if (this.isPingResponse && super.getIdentifier() > 0) {
			return ((this.recvTimestamp & 0xFFFF) - super.getIdentifier()) & 0xFFFF;
		}
		else {
			// Long.MIN_VALUE is the sentinel checked by getDetails.
			return TimedICMPPacket.UNKNOWN_TIME;
		}
	}
	
	/**
	 * Returns the name of this protocol.
	 */
	public String getProtocolName() {
		return "TimedICMPv4Packet";
	}
	
	/**
	 * Returns details of this packet
	 */
	public String getDetails() {
		StringBuffer buffer = new StringBuffer(128);
		buffer.append(super.getDetails());
		buffer.append(" recvTimestamp:");
		buffer.append(this.recvTimestamp);
		buffer.append(" (");
		// recvTimestamp is shown as epoch milliseconds.
		buffer.append(new Date(this.recvTimestamp));
		buffer.append(")");
		buffer.append(" responseTime:");
		long rt = this.getResponseTime();
		if (rt == TimedICMPPacket.UNKNOWN_TIME) {
			buffer.append("<UNKNOWN>");
		}
		else {
			buffer.append(rt);
			buffer.append("ms");
		}
		return buffer.toString();

	}

}
