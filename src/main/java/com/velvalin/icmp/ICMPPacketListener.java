/*
 * Callback that receives a timed ICMP packet together with an untyped data object.
 */
package com.velvalin.icmp;

public interface ICMPPacketListener {
    void handlePacket(Object data, TimedICMPPacket packet);
}
