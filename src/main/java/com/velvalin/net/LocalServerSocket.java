/*
 * Runs an in-process server socket that local clients reach through a shared port registry rather
 * than the operating system's network stack. Construction hands a fresh LocalSocketImpl to
 * ServerSocket, links the impl back to this socket, and binds, which records the port and
 * registers it. Each accept wraps an unconnected LocalSocket whose impl is wired to a queued
 * client by the server impl. The main method is a demo that pairs an uppercase echo server thread
 * with a console client thread over one local port.
 */
package com.velvalin.net;

import com.velvalin.core.util.SafeBufferedReader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * <p/>
 * Implementation of {@link java.net.ServerSocket} that listens for connections from local {@link com.velvalin.net.LocalSocket}s
 *
 */
public class LocalServerSocket extends ServerSocket
{
    /**
     * Creates a server socket listening at the specified port.
     *
     * @param port the port number (or zero for any available port)
     */
    public LocalServerSocket(int port) throws IOException
    {
        // A backlog of 50 caps how many connecting clients may wait in the queue before later
        // connects are refused with ConnectException.
        this(port, 50);
    }

    /**
     * Creates a server socket listening at the specified port, with specified connection backlog.
     *
     * @param port the port number (or zero for any available port)
     * @param backlog the maximum queue size for pending connections
     */
    public LocalServerSocket(int port, int backlog) throws IOException
    {
        this(port, backlog, new LocalSocketImpl());
    }

    /**
     * The impl is created by the caller so that this constructor can store the back-reference
     * before bind runs. Accept later reads the SO_TIMEOUT from that reference.
     */
    private LocalServerSocket(int port, int backlog, LocalSocketImpl impl) throws IOException
    {
        super(impl);
        impl.serverSocket = this;
        if (port == 0)
        {
            // LocalSocketImpl.bind only records the port it is given, so a zero is swapped here
            // for a free registry port. For example, if 255 is already taken, this yields 254.
            port = LocalSocketImpl.getAvailablePort();
        }

        // Bind makes the impl register itself under this port. A second server on the same port
        // fails here with BindException.
        bind(new InetSocketAddress(port), backlog);
    }

    /** {@inheritDoc} */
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
        // LocalSocket's no-argument constructor supplies an unconnected LocalSocketImpl.
        // implAccept passes it to LocalSocketImpl.accept, which attaches the pipes shared with the
        // waiting client.
        Socket s = new LocalSocket();
        implAccept(s);
        return s;
    }

    public static void main(String[] args)
    {
        try
        {
            int port;
            try
            {
                // A missing argument is not handled here. It reaches the outer catch, so the demo
                // prints a stack trace and starts no threads.
                port = Integer.parseInt(args[0]);
            }
            catch (NumberFormatException e)
            {
                System.out.println("invalid port number, using 0");
                port = 0;
            }

            // The one-element array lets the server thread publish the port it really bound. With
            // port 0 the client reads the chosen port only after the main thread's one-second
            // sleep.
            final int[] port2 = new int[] { port };
            Runnable server = new Runnable()
            {
                public void run()
                {
                    try
                    {
                        // start a 'net io' convert-to-uppercase server
                        LocalServerSocket socket = new LocalServerSocket(port2[0]);
                        port2[0] = socket.getLocalPort();

                        Socket client = socket.accept();
                        SafeBufferedReader in = new SafeBufferedReader(new InputStreamReader(client.getInputStream()));
                        PrintWriter out = new PrintWriter(client.getOutputStream());
                        String line;
                        // The loop ends when readLine returns null, which happens once the client
                        // closes its socket and the pipe reports end of stream.
                        while ((line = in.readLine()) != null)
                        {
                            out.println(line.toUpperCase());
                            out.flush();
                        }

                        client.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            };
            Runnable client = new Runnable()
            {
                public void run()
                {
                    try
                    {
                        // start a 'net io' client that sends input to the converter sever and prints the result
                        Socket socket = new LocalSocket(port2[0]);
                        SafeBufferedReader stdin = new SafeBufferedReader(new InputStreamReader(System.in));
                        SafeBufferedReader sin = new SafeBufferedReader(new InputStreamReader(socket.getInputStream()));
                        PrintWriter out = new PrintWriter(socket.getOutputStream());
                        for (;;)
                        {
                            System.out.print("=> ");
                            System.out.flush();
                            String input = stdin.readLine();
                            // A null line means standard input ended. The loop then exits and the
                            // socket is closed, which in turn ends the server's read loop.
                            if (input == null) break;
                            out.println(input);
                            out.flush();
                            // This blocks until the server writes back the uppercased line for the
                            // input just sent.
                            String line = sin.readLine();
                            System.out.println(line);
                        }
                        socket.close();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            };

            System.out.println("starting server socket...");
            new Thread(server).start();

            // give the server time to start up
            Thread.sleep(1000);

            System.out.println("starting client socket...");
            new Thread(client).start();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
