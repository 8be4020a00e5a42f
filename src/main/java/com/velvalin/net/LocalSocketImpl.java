/*
 * Implements both sides of an in-JVM socket. Listening impls sit in a static port map, each with a
 * queue of client impls waiting to connect. A connecting client looks up the listener by port,
 * enqueues itself and waits on its own monitor. The server's accept dequeues that client, creates
 * two LocalSocketPipes, cross-wires them between the client impl and the accepted impl, and
 * notifies the client. Closing a listener unregisters it and wakes every queued client and accept
 * waiter, so they fail instead of blocking.
 */
package com.velvalin.net;

import com.velvalin.core.util.ArrayQueue;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Set;

class LocalSocketImpl extends SocketImpl
{
    /**
     * Maps each port Integer to its listening impl. The map is shared by every instance and is
     * read and changed only while synchronized on the map.
     */
    private static final HashMap serverSockets = new HashMap();

    /**
     * Set only for listening impls. A non-null value makes close release the registry entry and
     * queue, and accept takes its SO_TIMEOUT from it.
     */
    LocalServerSocket serverSocket;

    // connections made to this LocalServerSocket are put in this queue for accepting later
    private int backlog;
    /**
     * Holds client impls that are waiting in connect. The queue is created in listen and used as
     * the monitor for both enqueueing and accept waits.
     */
    private ArrayQueue connectionQueue;

    // this implementation will use two LocalSocketPipes: one for reading, and one for writing.  The peer holds the
    // same two pipes, so that its inputPipe == our outputPipe, and vice versa.
    // in the case of LocalServerSockets; inputPipe and outputPipe will both be null.
    private LocalSocketPipe inputPipe;
    private LocalSocketPipe outputPipe;

    private boolean closed;

    LocalSocketImpl()
    {
        // Only visible in com.velvalin.net
    }

    LocalSocketImpl(LocalServerSocket serverSocket)
    {
        this.serverSocket = serverSocket;
    }

    void setPipes(LocalSocketPipe inputPipe, LocalSocketPipe outputPipe)
    {
        this.inputPipe = inputPipe;
        this.outputPipe = outputPipe;
    }

    boolean isConnected()
    {
        // A client counts as connected once accept has given it both pipes. Connect loops on this
        // test.
        return inputPipe != null && outputPipe != null;
    }

    protected int available() throws IOException
    {
        if (inputPipe == null)
        {
            return 0;
        }
        return inputPipe.inputStream.available();
    }

    protected void close() throws IOException
    {
        // The flag is set before anything else so that a connect or accept waiter woken below sees
        // the socket as closed.
        closed = true;

        if (inputPipe != null)
        {
            inputPipe.close();
            inputPipe = null;
        }
        if (outputPipe != null)
        {
            outputPipe.close();
            outputPipe = null;
        }
        // Only listening impls take this branch, and connectionQueue exists for them because bind
        // calls listen.
        if (this.serverSocket != null)
        {
            Integer port = new Integer(this.localport);
            synchronized (serverSockets)
            {
                // The entry is removed only when it still points at this impl, so a different
                // server registered on the same port is left alone.
                if (serverSockets.get(port) == this)
                {
                    serverSockets.remove(port);
                }
            }
            // release any queued connections and notify any threads waiting on accept
            synchronized (connectionQueue)
            {
                while (!connectionQueue.isEmpty())
                {
                    // Each queued client is marked closed and woken, so its connect throws
                    // "ServerSocket closed" instead of waiting forever.
                    LocalSocketImpl queuedImpl = (LocalSocketImpl)connectionQueue.dequeue();
                    synchronized (queuedImpl)
                    {
                        queuedImpl.closed = true;
                        queuedImpl.notifyAll();
                    }
                }
                // This wakes threads blocked in accept. They see closed and throw IOException.
                connectionQueue.notifyAll();
            }
        }
    }

    protected void sendUrgentData(int data) throws IOException
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Nothing is allocated here. Pipes come only from accept.
     */
    protected void create(boolean stream) throws IOException
    {
    }

    protected InputStream getInputStream() throws IOException
    {
        if (inputPipe == null)
        {
            throw new IOException("Not connected to anything!");
        }
        return inputPipe.inputStream;
    }

    protected OutputStream getOutputStream() throws IOException
    {
        if (outputPipe == null)
        {
            throw new IOException("Not connected to anything!");
        }
        return outputPipe.outputStream;
    }

    protected void bind(InetAddress host, int port) throws IOException
    {
        // Binding only stores the port. Registration in serverSockets waits for listen, which
        // ServerSocket.bind calls right after this.
        this.localport = port;
    }

    protected void connect(String host, int port) throws IOException
    {
        connect(new InetSocketAddress(port), 0);
    }

    protected void connect(InetAddress address, int port) throws IOException
    {
        connect(new InetSocketAddress(port), 0);
    }

    protected void connect(SocketAddress sa, int timeout) throws IOException
    {
        // The host part of the address is never used for lookup. Only the port selects the server.
        InetSocketAddress isa = ((InetSocketAddress)sa);
        int port = isa.getPort();
        Integer portKey = new Integer(port);
        address = isa.getAddress();
        this.port = isa.getPort();

        // look for a matching ServerSocket
        LocalSocketImpl mateImpl;
        synchronized (serverSockets)
        {
            mateImpl = ((LocalSocketImpl)serverSockets.get(portKey));
        }
        if (mateImpl == null)
        {
            throw new ConnectException("No ServerSocket listening on port " + port);
        }

        // The closed check, the backlog check and the enqueue all run under the queue lock that
        // the server's close uses to drain the queue.
        synchronized (mateImpl.connectionQueue)
        {
            if (mateImpl.closed)
            {
                throw new ConnectException("No ServerSocket listening on port " + port);
            }
            // For example, with a backlog of 50 and 50 clients already waiting, the 51st is
            // refused here rather than blocking.
            if (mateImpl.connectionQueue.size() == mateImpl.backlog)
            {
                throw new ConnectException("ServerSocket's connection queue is full on port " + port);
            }
            mateImpl.connectionQueue.enqueue(this);
            // notify any threads waiting on accept
            mateImpl.connectionQueue.notifyAll();
        }

        // The client waits on its own monitor. Accept notifies it after setting both pipes, and
        // the server's close notifies it after setting closed.
        synchronized (this)
        {
            while (!isConnected())
            {
                if (closed)
                {
                    throw new ConnectException("ServerSocket closed on port " + port);
                }
                try
                {
                    wait();
                }
                catch (InterruptedException e)
                {
                    // The interrupt is turned into InterruptedIOException, and the client stays in
                    // the server's queue.
                    throw new InterruptedIOException();
                }
            }
        }
    }

    protected void listen(int backlog) throws IOException
    {
        Integer portKey = new Integer(this.localport);
        this.backlog = backlog;
        // The queue's initial size is capped at 50, while the backlog value still bounds the
        // number of waiting clients in connect.
        this.connectionQueue = new ArrayQueue(Math.min(backlog, 50));
        synchronized (serverSockets)
        {
            // A port already in the registry is rejected with BindException, so two listeners
            // never share a port.
            if (serverSockets.containsKey(portKey))
            {
                throw new BindException("Port already in use: " + this.localport);
            }
            serverSockets.put(portKey, this);
        }
    }

    protected void accept(SocketImpl clientSocket) throws IOException
    {
        int soTimeout = this.serverSocket.getSoTimeout();

        LocalSocketImpl mateImpl;
        synchronized (connectionQueue)
        {
            // The deadline is computed once so that spurious wakeups do not extend the wait. For
            // example, with a 2000 ms SO_TIMEOUT, a wakeup after 1500 ms waits only about 500 ms
            // more.
            long deadline = System.currentTimeMillis() + soTimeout;
            while (!closed && connectionQueue.isEmpty())
            {
                // a zero timeout waits forever
                long remaining = 0;
                if (soTimeout > 0)
                {
                    remaining = deadline - System.currentTimeMillis();
                    // Once the time is used up, the loop exits with the queue still empty, and the
                    // check below turns that into a SocketTimeoutException.
                    if (remaining <= 0) break;
                }
                try
                {
                    connectionQueue.wait(remaining);
                }
                catch (InterruptedException e)
                {
                    throw new InterruptedIOException();
                }
            }
            // A close is reported ahead of a timeout, even if both conditions hold.
            if (closed)
            {
                throw new IOException("Socket closed.");
            }
            if (connectionQueue.isEmpty())
            {
                throw new SocketTimeoutException();
            }

            mateImpl = ((LocalSocketImpl)connectionQueue.dequeue());
        }

        LocalSocketImpl localSocketImpl = (LocalSocketImpl)clientSocket;

        // setup streams, buffers, and timeouts
        LocalSocketPipe serverToClientPipe = mateImpl.createServerToClientPipe();
        LocalSocketPipe clientToServerPipe = mateImpl.createClientToServerPipe();
        // The pipes are cross-wired: the client reads the server-to-client pipe and writes the
        // client-to-server pipe, and the accepted impl does the opposite.
        mateImpl.setPipes(serverToClientPipe, clientToServerPipe);
        localSocketImpl.setPipes(clientToServerPipe, serverToClientPipe);
        // The accepted socket reports the address that the client passed to connect.
        localSocketImpl.address = mateImpl.getInetAddress();

        // notify our client thread that the connection has been accepted
        synchronized (mateImpl)
        {
            // Both pipes are set before this notify, so the woken connect loop finds isConnected
            // true and returns.
            mateImpl.notify();
        }
    }

    /**
     * The two pipe factories are called on the connecting client's impl, which lets a subclass of
     * that impl supply its own pipes.
     */
    protected LocalSocketPipe createServerToClientPipe()
    {
        return new LocalSocketPipe();
    }

    protected LocalSocketPipe createClientToServerPipe()
    {
        return new LocalSocketPipe();
    }

    /**
     * Options are not stored. Every get returns null and every set is ignored.
     */
    public Object getOption(int optID) throws SocketException
    {
        return null;
    }

    public void setOption(int optID, Object value) throws SocketException
    {
    }

    static int getAvailablePort()
    {
        // The search runs down from 255 to the first port missing from the registry. If every port
        // from 255 down to 1 is taken, it throws IllegalStateException.
        int port = 255;
        synchronized (serverSockets)
        {
            Set portNumbers = serverSockets.keySet();
            while (portNumbers.contains(port))
            {
                if (--port <= 0) throw new IllegalStateException("no available ports");
            }
        }
        return port;
    }
}
