/*
 * Read-only view of an ICMP message carried in an IP packet, including any quoted original packet.
 */
package com.velvalin.icmp;

public interface ICMPPacket extends IPPacket {
    byte getType();

    byte getCode();

    int getChecksum();

    boolean isChecksumOK();

    int getIdentifier();

    int getSequenceNumber();

    IPPacket getOriginalPacket();
}
