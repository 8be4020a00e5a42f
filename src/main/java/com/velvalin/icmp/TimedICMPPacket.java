package com.velvalin.icmp;

/**
 * Represents an ICMP packet with a timestamp indicating the time the packet was received.
 * 
 */
public interface TimedICMPPacket extends ICMPPacket {

	//
	// Constants
	//
	public static final long UNKNOWN_TIME = Long.MIN_VALUE;
	
	/**
	 * Returns the time that the packet was received.
	 */
	public long getRecvTimestamp();
	
	/**
	 * Whether the packet is a ping echo response to us and can be used to determine roundtrip time
	 */
	public boolean isPingResponse();
	
	/**
	 * For ping responses, returns the response/roundtrip time in milliseconds.  Timing is based
	 * on the lower 16-bits of the original echo request timestamp and the recv timestamp.  A
	 * negative value signifies unknown.
	 */
	public long getResponseTime();
}
