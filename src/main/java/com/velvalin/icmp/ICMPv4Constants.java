/*
 * Numeric ICMPv4 type and code values used by the packet classes, typed as byte so they compare
 * directly with getType() and getCode(). Codes are grouped under their type, so equal values such
 * as 0 recur across groups.
 */
package com.velvalin.icmp;

/**
 * ICMPv4Constants is an interface to specifies ICMP related constants.
 */
public interface ICMPv4Constants extends IPConstants {
    // ICMP Types:
    byte ECHO_REPLY = 0;
    byte DESTINATION_UNREACHABLE = 3;
    byte SOURCE_QUENCH = 4;
    byte REDIRECT = 5;
    byte ECHO_REQUEST = 8;
    byte TIME_EXCEEDED = 11;
    byte PARAMETER_PROBLEM = 12;

    // Codes for ECHO_REPLY/ECHO_REQUEST.
    byte NO_CODE = 0;

    // Codes for DESTINATION_UNREACHABLE.
    byte NET_UNREACHABLE = 0;
    byte HOST_UNREACHABLE = 1;
    byte PROTOCOL_UNREACHABLE = 2;
    byte PORT_UNREACHABLE = 3;
    byte FRAGMENTATION_NEEDED = 4;
    byte SOURCE_ROUTE_FAILED = 5;

    int EAGAIN = 0xFE;

    // Codes for REDIRECT
    byte NET_REDIRECT = 0;
    byte HOST_REDIRECT = 1;
    byte SERVICE_AND_NET_REDIRECT = 2;
    byte SERVICE_AND_HOST_REDIRECT = 3;

    /**
     * These int values mix message types (13 to 18) with destination-unreachable codes (6, 7, 9,
     * 10); DEST_UNREACHABLE, TTL_EXPIRE and OTHER_PROBLEM repeat the type values 3, 11 and 12.
     */
    int DEST_UNREACHABLE = 3;
    int DESTINATION_NETWORK_UNKNOWN = 6;
    int DESTINATION_HOST_UNKNOWN = 7;

    int NETWORK_PROHIBITED = 9;
    int HOST_PROHIBITED = 10;

    int TTL_EXPIRE = 11;
    int OTHER_PROBLEM = 12;

    int TIMESTAMP_REQUEST = 13;
    int TIMESTAMP_REPLY = 14;

    int INFORMATION_REQUEST = 15;
    int INFORMATION_REPLY = 16;

    int SUBNET_MASK_REQUEST = 17;
    int SUBNET_MASK_REPLY = 18;

}
