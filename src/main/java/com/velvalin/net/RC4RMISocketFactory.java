/*
 * Supplies RMI with sockets and server sockets that encrypt their streams with RC4 under one
 * shared key, and also creates a matching stream factory for package use.
 */
package com.velvalin.net;

import com.velvalin.crypto.RC4;

import java.io.IOException;
import java.io.Serializable;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.server.RMISocketFactory;

/**
 * <p/>
 * Implementation of {@link java.rmi.server.RMISocketFactory} that creates RC4 encrypted {@link java.net.Socket}s.
 *
 */
public class RC4RMISocketFactory extends RMISocketFactory implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * The same array is handed to every server socket, socket and stream factory made here. Both
     * ends of a connection need equal keys.
     */
    private final byte[] key;

    /**
     * creates an {@link com.velvalin.net.RC4RMISocketFactory} instance using a default encryption key derived from
     * pi and e
     */
    public RC4RMISocketFactory()
    {
        // Any two factories made with this constructor share the same key, derived by
        // RC4.createNiftyBytes from the two constants.
        this(RC4.createNiftyBytes(Math.PI, Math.E));
    }

    /** creates an {@link com.velvalin.net.RC4RMISocketFactory} instance using the given encryption key */
    public RC4RMISocketFactory(byte[] key)
    {
        this.key = key;
    }

    /** {@inheritDoc} */
    public ServerSocket createServerSocket(int port) throws IOException
    {
        return new RC4ServerSocket(this.key, port);
    }

    /** {@inheritDoc} */
    public Socket createSocket(String host, int port) throws IOException
    {
        return new RC4Socket(this.key, host, port);
    }

    StreamWrapperFactory createStreamFactory()
    {
        return new RC4StreamFactory(this.key);
    }
}
