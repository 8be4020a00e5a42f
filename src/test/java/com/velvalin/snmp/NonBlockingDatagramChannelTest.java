/*
 * Tests NonBlockingDatagramChannel's main, then a UDP round trip with a plain DatagramSocket on
 * loopback as the peer. It ends with a read that has nothing pending and must wait out its timeout
 * and return 0.
 */
package com.velvalin.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;

public class NonBlockingDatagramChannelTest {
    @Test
    public void mainStartsAndEnds() throws Exception {
        DatagramSocket peer = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            // The arguments are host, port and 100; the peer never answers.
            NonBlockingDatagramChannel.main(new String[] {"127.0.0.1", "" + peer.getLocalPort(), "100"});
        } finally {
            System.setOut(out);
            peer.close();
        }
        assertEquals("starting...\ndone.\n", buf.toString());
    }

    @Test
    public void roundTripThenTimeout() throws Exception {
        DatagramSocket peer = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        // Keeps peer.receive from blocking the test forever if the write never arrives.
        peer.setSoTimeout(2000);
        NonBlockingDatagramChannel channel = NonBlockingDatagramChannel.open();
        try {
            channel.connect(peer.getLocalSocketAddress());
            channel.write("ping".getBytes(), 0, 4);
            DatagramPacket p = new DatagramPacket(new byte[16], 16);
            peer.receive(p);
            assertEquals("ping", new String(p.getData(), 0, p.getLength()));
            // Replies to the address the ping came from, which is the channel's local socket.
            peer.send(new DatagramPacket("pong!".getBytes(), 5, p.getSocketAddress()));
            byte[] in = new byte[16];
            assertEquals(5, channel.read(2000, in, 0, in.length));
            assertEquals("pong!", new String(in, 0, 5));

            long start = System.currentTimeMillis();
            // Nothing is pending, so the read must wait its 200 ms and then return 0 bytes.
            assertEquals(0, channel.read(200, in, 0, in.length));
            long waited = System.currentTimeMillis() - start;
            // A floor of 150 ms rather than 200 leaves slack for timer granularity while still
            // catching a read that returns at once.
            if (waited < 150) {
                fail("returned after " + waited + " ms");
            }
        } finally {
            channel.close();
            peer.close();
        }
    }
}
