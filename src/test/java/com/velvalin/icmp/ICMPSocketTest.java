/*
 * Exercises the shared global ICMPSocket against loopback over real raw sockets. It covers plain
 * pings, a timed ping response, a range ping, trace routes, and a DSCP-marked ping observed
 * through a packet listener. Almost every test goes through getGlobalInstance or the static
 * helpers, so all of them share one socket. The last test closes that socket and then relies on
 * the next getGlobalInstance call handing out a new instance that pings over both address
 * families.
 */
package com.velvalin.icmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

/**
 * Ping, ping range, trace route and QoS ping against loopback, through the native raw-socket libraries (needs root).
 */
public class ICMPSocketTest
{
    @Test
    public void pingsLoopbackOverIPv4AndIPv6() throws Exception
    {
        assertTrue(ICMPSocket.ping("127.0.0.1", 2));
        // IPv6 availability is checked before the IPv6 ping, so a host without IPv6 fails here
        // with a clear cause rather than with a bare false from ping.
        assertTrue(ICMPSocket.getGlobalInstance().isIPv6Available());
        assertTrue(ICMPSocket.ping("::1", 2));
        // the IPv6 echo reply's type, unsigned
        assertEquals(129, ICMPSocket.pingResult("::1", 2));
    }
    
    @Test
    public void pingResponseCarriesSourceTypeAndRoundTripTime() throws Exception
    {
        final InetAddress lo = InetAddress.getByName("127.0.0.1");
        // The response time is asserted below to stay under the same 1000 passed here as the
        // timeout.
        final TimedICMPPacket reply = ICMPSocket.getGlobalInstance().getPingResponse(lo, 1000);
        assertEquals(lo, reply.getSourceAddress());
        assertEquals(ICMPv4Constants.ECHO_REPLY, reply.getType());
        assertTrue(reply.isPingResponse());
        assertTrue(reply.getResponseTime() >= 0 && reply.getResponseTime() < 1000);
        assertEquals(ICMPv4Constants.ECHO_REPLY, ICMPSocket.pingResult("127.0.0.1", 1));
    }
    
    @Test
    public void pingRangeReportsEveryAnsweringAddress() throws Exception
    {
        final Set<String> found = Collections.synchronizedSet(new TreeSet<String>());
        ICMPSocket.getGlobalInstance().pingRange("127.0.0.1", 3, 2, found::add);
        assertEquals(new TreeSet<String>(Arrays.asList("127.0.0.1", "127.0.0.2", "127.0.0.3")), found);
    }
    
    @Test
    public void traceRouteToLoopbackEndsAtTheFirstHop() throws Exception
    {
        final InetAddress lo = InetAddress.getByName("127.0.0.1");
        final TraceRouteResult result = ICMPSocket.traceRoute("127.0.0.1", 3);
        assertEquals(TraceRouteResult.SUCCESS, result.getResult());
        // Loopback is reached in one hop, so the route holds a single hop: the target itself.
        assertEquals(1, result.getRoute().size());
        assertEquals(lo, result.getRoute().get(0).getAddress());
        
        final ICMPSocket socket = ICMPSocket.getGlobalInstance();
        assertTrue(socket.getWindowsStyleTraceRoute(lo, 2, 1000, 3, 0).isSuccess());
        final List<InetAddress> targets = Arrays.asList(lo, InetAddress.getByName("127.0.0.2"));
        final Map<InetAddress, TraceRouteResult> routes =
            socket.getTraceRoutes(targets, 2, 1000, 3, 0, 2, 2, false);
        assertEquals(targets.size(), routes.size());
        assertEquals(0, socket.getAverageTraceRouteLength(targets, 2, 1000, 3, 0, 2, 2, 2));
    }
    
    @Test
    public void qosPingSendsTheDscpSeenByATypeCodeListener() throws Exception
    {
        final ICMPSocket socket = ICMPSocket.getGlobalInstance();
        final List<TimedICMPPacket> requests = new CopyOnWriteArrayList<TimedICMPPacket>();
        final ICMPPacketListener listener = (subject, packet) -> requests.add(packet);
        // the raw socket also sees its own echo requests to loopback
        assertTrue(socket.addPacketListener(IPConstants.IPv4, ICMPv4Constants.ECHO_REQUEST, 0, listener));
        try {
            // 46 is the DSCP value asked for. The pings go out while the listener is registered,
            // and the removal in finally keeps the listener off the global socket for later tests.
            assertTrue(socket.qosPingsWithinResponseTime("127.0.0.1", 46, 2, 1000, false));
        }
        finally {
            socket.removePacketListener(IPConstants.IPv4, ICMPv4Constants.ECHO_REQUEST, 0, listener);
        }
        // DSCP 46 is the TOS byte 46 << 2
        assertTrue(requests.stream().anyMatch(p -> ((IPv4Packet)p).getService() == 46 << 2));
    }
    
    @Test
    public void closedGlobalInstanceIsReplacedByAWorkingOne() throws Exception
    {
        final ICMPSocket closed = ICMPSocket.getGlobalInstance();
        // After close, the global instance must be replaced rather than reused. Pinging both
        // families shows that the replacement opened its IPv4 and IPv6 sides.
        closed.close();
        assertNotSame(closed, ICMPSocket.getGlobalInstance());
        assertTrue(ICMPSocket.ping("127.0.0.1", 2));
        assertTrue(ICMPSocket.ping("::1", 2));
    }
}
