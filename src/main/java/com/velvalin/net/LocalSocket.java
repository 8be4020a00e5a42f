/*
 * Provides a client socket that connects, by port alone, to a LocalServerSocket registered in the
 * same JVM, using a LocalSocketImpl in place of a network connection.
 */
package com.velvalin.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketImpl;
import java.net.UnknownHostException;

/**
 * <p/>
 * Socket implementation that communicates with com.velvalin.net.LocalServerSocket in the same JVM
 *
 */
public class LocalSocket extends Socket
{
    public LocalSocket() throws IOException
    {
        this(new LocalSocketImpl());
    }

    protected LocalSocket(SocketImpl impl) throws IOException
    {
        super(impl);
    }

    /** Connects to a LocalServerSocket listening at the specified local port. */
    public LocalSocket(int port) throws IOException
    {
        this();
        // The connect blocks until the server accepts, because LocalSocketImpl.connect waits for
        // its pipes to be attached.
        connect(new InetSocketAddress(port));
    }

    public InetAddress getLocalAddress()
    {
        try
        {
            // The address is always reported as localhost, whatever the impl holds. If the lookup
            // fails, null is returned.
            return InetAddress.getByName("localhost");
        }
        catch (UnknownHostException e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
