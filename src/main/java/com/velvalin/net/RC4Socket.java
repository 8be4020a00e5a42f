/*
 * Provides a TCP socket whose input and output streams are wrapped, on first request, in
 * RC4InputStream and RC4OutputStream under the given key. The connecting constructors bind to an
 * ephemeral local port and connect with a timeout, while the key-only constructor leaves the
 * socket unconnected for RC4ServerSocket.accept. The main method is a console client that sends
 * lines and prints replies from a separate receiver thread.
 */
package com.velvalin.net;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.SafeBufferedReader;
import com.velvalin.crypto.RC4InputStream;
import com.velvalin.crypto.RC4OutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * <p/>
 * Implementation of {@link java.net.Socket} that wraps all {@link java.io.InputStream}s and
 * {@link java.io.OutputStream}s with {@link com.velvalin.crypto.RC4InputStream}s and {@link com.velvalin.crypto.RC4OutputStream}s respectively..
 *
 */
public class RC4Socket extends Socket
{
    @SuppressWarnings({"UnusedDeclaration", "FieldCanBeLocal", "StaticVariableMayNotBeInitialized",
        "StaticVariableUsedBeforeInitialization"})
    private static final CoreLogger log = CoreLogger.getLog(RC4Socket.class);

    private final byte[] key;
    private InputStream inputStream;
    private OutputStream outputStream;

    /**
     * The connect timeout is in milliseconds, read from a system property once when the class
     * loads, with a default of 30000.
     */
    private static int CONNECT_TIMEOUT = Integer.getInteger("com.velvalin.net.RC4Socket.connectTimeout", 30000);

    public RC4Socket(byte[] key, InetAddress remoteAddr, int remotePort) throws IOException
    {
        // Binding to port 0 lets the system choose any free local port before connect.
        bind(new InetSocketAddress(0)); // bind to an ephemeral port
        connect(new InetSocketAddress(remoteAddr, remotePort), CONNECT_TIMEOUT);
        this.key = key;
        if (log.debug) log.debug("created socket for connection to " + remoteAddr + ":" + remotePort);
    }

    public RC4Socket(byte[] key, String remoteHost, int remotePort, int connectTimeout) throws IOException
    {
        bind(new InetSocketAddress(0)); // bind to an ephemeral port
        connect(new InetSocketAddress(remoteHost, remotePort), connectTimeout);
        if (log.debug) log.debug("created socket for connection to " + remoteHost + ":" + remotePort);
        this.key = key;
    }

    public RC4Socket(byte[] key, String remoteHost, int remotePort) throws IOException
    {
        this(key, remoteHost, remotePort, CONNECT_TIMEOUT);
    }

    /**
     * The socket is left unbound and unconnected so that RC4ServerSocket.accept can pass it to
     * implAccept.
     */
    public RC4Socket(byte[] key) throws IOException
    {
        super();
        if (log.debug) log.debug("created unbound socket");
        this.key = key;
    }

    public InputStream getInputStream() throws IOException
    {
        // The superclass call runs on every request, so errors such as a closed or unconnected
        // socket still surface. The wrapper is made once and cached, so all callers share one
        // RC4InputStream and its state.
        InputStream in = super.getInputStream();
        if (this.inputStream == null)
        {
            this.inputStream = new RC4InputStream(this.key, in);
        }
        return this.inputStream;
    }

    public OutputStream getOutputStream() throws IOException
    {
        // The output side works the same way: one cached RC4OutputStream is built over the raw
        // stream on the first call.
        OutputStream out = super.getOutputStream();
        if (this.outputStream == null)
        {
            this.outputStream = new RC4OutputStream(this.key, out);
        }
        return this.outputStream;
    }

    public static void main(String[] args)
    {
        try
        {
            String addr = args[0];
            int port = Integer.parseInt(args[1]);
            // The key matches the RC4ServerSocket demo.
            byte[] key = new byte[] { 0x01, 0x02, 0x03, 0x04 };
            final RC4Socket socket = new RC4Socket(key, addr, port);
            System.out.println("sending...");

            // start a 'net io' client
            SafeBufferedReader in = new SafeBufferedReader(new InputStreamReader(System.in));
            PrintWriter out = new PrintWriter(socket.getOutputStream());
            String line;

            final SafeBufferedReader back = new SafeBufferedReader(new InputStreamReader(socket.getInputStream()));
            // Replies are read on their own thread and printed to standard error, so sending never
            // waits for a reply.
            Thread receiver = new Thread(new Runnable()
            {
                public void run()
                {
                    System.err.println("receiving...");
                    try
                    {
                        String line;
                        while ((line = back.readLine()) != null)
                        {
                            System.err.println(line);
                        }
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace(System.err);
                    }
                }
            });
            receiver.start();

            while ((line = in.readLine()) != null)
            {
                out.println(line);
                out.flush();
                // The line "<eof>" is sent like any other line and then stops the sending loop.
                if (line.equals("<eof>"))
                {
                    break;
                }
            }
            // let the receiver print the remaining replies before closing
            socket.shutdownOutput();
            // The join returns once the server closes its side and readLine in the receiver
            // returns null.
            receiver.join();
            socket.close();
        }
        catch (Exception e)
        {
            e.printStackTrace(System.err);
        }
    }
}
