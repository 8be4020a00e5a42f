/*
 * Runs a TCP server socket whose accepted connections are RC4Sockets built with this server's key.
 * Their streams are therefore wrapped in RC4 streams on first use. The main method is an uppercase
 * echo demo that expects a client using the same key, such as RC4Socket's demo.
 */
package com.velvalin.net;

import com.velvalin.core.util.SafeBufferedReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * <p/>
 * Implementation of {@link java.net.ServerSocket} that wraps all {@link java.io.InputStream}s and
 * {@link java.io.OutputStream}s with {@link com.velvalin.crypto.RC4InputStream}s and {@link com.velvalin.crypto.RC4OutputStream}s respectively
 *
 */
public class RC4ServerSocket extends ServerSocket
{
    private final byte[] key;

    public RC4ServerSocket(byte[] key, int port) throws IOException
    {
        super(port);
        this.key = key;
    }

    public RC4ServerSocket(byte[] key, int port, int backlog) throws IOException
    {
        super(port, backlog);
        this.key = key;
    }

    public RC4ServerSocket(byte[] key, int port, int backlog, InetAddress bindAddr) throws IOException
    {
        super(port, backlog, bindAddr);
        this.key = key;
    }

    public Socket accept() throws IOException
    {
        if (isClosed())
        {
            throw new SocketException("Socket is closed");
        }
        if (!isBound())
        {
            throw new SocketException("Socket is not bound yet");
        }
        // The key-only constructor makes an unconnected RC4Socket, and implAccept attaches it to
        // the incoming connection.
        Socket s = new RC4Socket(this.key);
        implAccept(s);
        return s;
    }

    public static void main(String[] args)
    {
        try
        {
            int port = Integer.parseInt(args[0]);
            // This fixed demo key matches the one in RC4Socket's main, so the two demos can talk
            // to each other.
            byte[] key = new byte[] { 0x01, 0x02, 0x03, 0x04 };
            RC4ServerSocket socket = new RC4ServerSocket(key, port);
            System.out.println("listening...");
            Socket client = socket.accept();

            // start a 'net io' convert-to-uppercase server
            SafeBufferedReader in = new SafeBufferedReader(new InputStreamReader(client.getInputStream()));
            PrintWriter out = new PrintWriter(client.getOutputStream());
            String line;
            // The loop ends when the client shuts down its output and readLine returns null.
            while ((line = in.readLine()) != null)
            {
                out.println(line.toUpperCase());
                // Each reply is flushed at once, because the client waits for it before reading
                // the next console line.
                out.flush();
            }

            client.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
