/*
 * Read-only accessors for an IP packet's version, source and destination addresses, protocol and
 * TTL.
 */
package com.velvalin.icmp;

import java.net.InetAddress;

public interface IPPacket
{
	public int getVersion();
	public InetAddress getSourceAddress();
    public InetAddress getDestinationAddress();
    public int getProtocol();
    public int getTTL();
}
