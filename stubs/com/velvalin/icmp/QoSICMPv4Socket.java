/*
 * Stand-in for the QoS ICMPv4 socket, a Windows-only native socket that sent pings marked
 * with a quality-of-service class. It is not rebuilt: on Linux the DSCP is set on the ordinary
 * raw socket (ICMPv4Socket.getQoSBestPingResponse), so here getGlobalInstance always fails and
 * ICMPSocket falls back to that, as its own warning says. No instance is ever made.
 */
package com.velvalin.icmp;

import java.io.IOException;
import java.net.InetAddress;

class QoSICMPv4Socket
{
    private QoSICMPv4Socket()
    {
    }
    
    static QoSICMPv4Socket getGlobalInstance(ICMPSocket parent) throws IOException
    {
        throw new IOException("QoS ICMP socket not supported on this platform");
    }
    
    void close()
    {
    }
    
    TimedICMPPacket getBestPingResponse(InetAddress dest, int qualityOfService, int ttl,
        int attempts, long waitTime, boolean qosReflectAvailable) throws IOException
    {
        throw new IOException("QoS ICMP socket not supported on this platform");
    }
}
