/*
 * ICMPv6 message types and codes stored as signed bytes, so they compare directly with getType()
 * and getCode(). Values from 128 up wrap when cast: ECHO_REQUEST 128 is stored as -128, ECHO_REPLY
 * 129 as -127 and MULTICAST_ROUTER_TERMINATION 153 as -103. For this reason, the packet's
 * getDetails masks the type with 0xff before printing it.
 */
package com.velvalin.icmp;

public interface ICMPv6Constants extends IPConstants {

    byte DESTINATION_UNREACHABLE = (byte) 1;
    byte PACKET_TOO_BIG = (byte) 2;
    byte TIME_EXCEEDED = (byte) 3;
    byte PARAMETER_PROBLEM = (byte) 4;
    byte ECHO_REQUEST = (byte) 128;
    byte ECHO_REPLY = (byte) 129;
    byte GROUP_QUERY = (byte) 130;
    byte GROUP_REPORT = (byte) 131;
    byte GROUP_REDUCTION = (byte) 132;
    byte ROUTER_SOLICITATION = (byte) 133;
    byte ROUTER_ADVERTISEMENET = (byte) 134;
    byte NEIGHBOR_SOLICITATION = (byte) 135;
    byte NEIGHBOR_ADVERTISEMENT = (byte) 136;
    byte REDIRECT = (byte) 137;
    byte ROUTER_RENUMBERING = (byte) 138;
    byte NODE_QUERY = (byte) 139;
    byte NODE_RESPONSE = (byte) 140;
    byte INVERSE_DISCOVERY_SOLICITATION = (byte) 141;
    byte INVERSE_DISCOVERY_ADVERTISEMENT = (byte) 142;
    byte MULTICAST_ROUTER_ADVERTISEMENT = (byte) 151;
    byte MULTICAST_ROUTER_SOLICITATION = (byte) 152;
    byte MULTICAST_ROUTER_TERMINATION = (byte) 153;

    /*
     * Codes for the ICMP Protocol
     */
    byte NO_CODE = (byte) 0;
    /**
     * Codes reuse small values under each type: 0 to 4 for DESTINATION_UNREACHABLE, 0 to 1 for
     * TIME_EXCEEDED and 0 to 2 for PARAMETER_PROBLEM, so a code only has meaning together with its
     * type.
     */
    byte NO_ROUTE_TO_DESTINATION = (byte) 0;
    byte ADMIN_PROHIBITED = (byte) 1;
    byte UNASSIGNED = (byte) 2;
    byte ADDRESS_UNREACHABLE = (byte) 3;
    byte PORT_UNREACHABLE = (byte) 4;
    byte HOP_LIMIT_EXCEEDED = (byte) 0;
    byte FRAGMENT_REASSEMBLY_TIME_EXCEEDED = (byte) 1;
    byte ERRONEOUS_HEADER_FIELD = (byte) 0;
    byte UNRECOGNIZED_NEXT_HEADER_TYPE = (byte) 1;
    byte UNRECOGNIZE_IPV6_OPTION = (byte) 2;

    int EAGAIN = 0xFE;
}
