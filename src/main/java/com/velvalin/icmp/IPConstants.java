/*
 * Holds ping settings read once from system properties at class load, with defaults, together with
 * the echo request sizes used by implementing classes.
 */
package com.velvalin.icmp;

public interface IPConstants
{
    static final long minPingTimeout =
        Long.getLong("com.velvalin.icmp.ping.minPingTimeout", 50L);
    static final long maxPingTimeout =
        Long.getLong("com.velvalin.icmp.ping.maxPingTimeout", 15000L);
    
    static final int defaultTTL = Integer.getInteger("com.velvalin.icmp.ping.defaultTTL", 255);
    static final int defaultDSCP = Integer.getInteger("com.velvalin.icmp.ping.defaultDSCP", 0);
    
    static final byte[] payloadPrefix =
        System.getProperty("com.velvalin.icmp.ping.payloadPrefix", "P~i~n~g~abcdeabcdeabcdeabcde")
        .getBytes();
    
    /**
     * An echo request is 8 header bytes, the prefix and a 4-byte trailer; the default 28-byte
     * prefix gives 40 bytes.
     */
    static final int echoRequestLength = 8 + payloadPrefix.length + 4;
    static final int bigEchoRequestLength = 1466;
    
    public static final int IPv4 = 4;
    public static final int IPv6 = 6;
}
