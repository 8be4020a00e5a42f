/*
 * Sends ICMPv4 echo requests through a native raw socket and matches the replies and error reports
 * back to the callers that asked for them. One process-wide instance is created lazily and owns
 * the socket descriptor, two prebuilt echo-request buffers with precomputed partial checksums, and
 * a receive buffer. A receive thread reads packets into a shared queue. A dispatch thread takes
 * them off, hands each matching reply or error report to the one-shot listener stored under its
 * ping ID, and then passes the packet to the parent's type/code and address listeners. The
 * blocking helpers register a listener, send, and wait on a holder array that the dispatch thread
 * fills and notifies.
 */
package com.velvalin.icmp;

import com.velvalin.core.logging.CoreLogger;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Constants such as defaultTTL, defaultDSCP, echoRequestLength, payloadPrefix and the ping
 * timeouts are used unqualified and no static import is present, so they reach this class through
 * IPConstants.
 */
public class ICMPv4Socket implements IPConstants
{
    private static final CoreLogger log = CoreLogger.getLog(ICMPv4Socket.class);
    
    /**
     * Guarded by the synchronized ensureLibraryLoaded, so the native library is loaded at most
     * once per process even when several threads race to build an instance.
     */
    private static boolean libraryLoaded = false;
    /**
     * True only when the system property is set to "true"; it decides whether the constructor
     * tries to build the large-payload send buffer at all.
     */
    private static boolean enableQoSping = Boolean.getBoolean("com.velvalin.icmp.enableQoSping");
    /**
     * DSCP value for the next send, set by getQoSBestPingResponse; every send path sets it back to
     * 0 after use.
     */
    private int dscp = 0;

    private static synchronized void ensureLibraryLoaded()
    {
        if (libraryLoaded == false) {
            System.loadLibrary("ICMPv4Socket");
            libraryLoaded = true;
        }
    }
    
    private native static int openSocket(int[] err);
    private native static int setTTL(int sd, int ttl);
    private native static int closeSocket(int sd);
    private native static ByteBuffer openSend(int packetLen);
    private native static int send(int sd, byte[] dest, int destLen,
        ByteBuffer data, int dataOffset, int dataLen, int[] err);
    private native static int setDSCP(int sd, int dscp);
    private native static void closeSend(ByteBuffer sendBuffer);
    private native static ByteBuffer openRecv();
    private native static int recv(int sd, int checkError,
        int timeout, ByteBuffer buffer, int[] err);
    private native static void closeRecv(ByteBuffer recvBuffer);
    
    /**
     * Volatile so that the unlocked null check in getGlobalInstance sees an instance published by
     * another thread, or its reset to null by close().
     */
    private static volatile ICMPv4Socket globalInstance = null;
    private static final Object globalInstanceLock = new Object();
    /**
     * Per-thread flag: once a thread has passed through the locked path, later calls from that
     * thread skip the lock as long as the instance is non-null.
     */
    private static final ThreadLocal<Boolean> threadInit = new ThreadLocal<Boolean>();
    
    /**
     * Double-checked lazy creation: the first caller builds the instance under globalInstanceLock,
     * and after close() has cleared it the next caller builds a new socket. The parent passed on
     * later calls is ignored while an instance exists.
     */
    static ICMPv4Socket getGlobalInstance(ICMPSocket parent) throws IOException
    {
        if (threadInit.get() != Boolean.TRUE || globalInstance == null) {
            synchronized (globalInstanceLock) {
                if (globalInstance == null)
                    globalInstance = new ICMPv4Socket(parent);
                threadInit.set(Boolean.TRUE);
            }
        }
        
        return globalInstance;
    }
    
    /**
     * Native socket descriptor returned by openSocket, never negative once construction succeeds;
     * it is also written into every request payload and used in thread names.
     */
    private final int sd;
    /**
     * One's-complement sum over the standard request with checksum, timestamp and sequence fields
     * zeroed, so each send only adds those two fields before folding.
     */
    private final int partialChecksum;
    private int bigPayloadpartialChecksum;
    private final ByteBuffer sendBuffer;
    private final ByteBuffer recvBuffer;
    
    /**
     * Filled by the receive thread and drained by the dispatch thread; both synchronize on it, and
     * it also serves as the wait/notify monitor.
     */
    private final LinkedList<TimedICMPv4Packet> recvQueue = new LinkedList<TimedICMPv4Packet>();
    private final Thread recvThread, dispatchThread;
    private volatile boolean isRunning;
    
    /**
     * Out-parameter for the native send; it is read and cleared only when the byte count shows a
     * failure.
     */
    private final int[] sendErrorHolder = new int[1];
    private int ttlError=0, dscpError=0;
     
    private final ICMPSocket parent;
    private boolean isBigPayloadICMP = false;
    private boolean isBigPayLoadBufferAvailable = false;
    private ByteBuffer bigSendBuffer;

    /**
     * Kept as a char, so the counter wraps at 16 bits the same way the ICMP sequence field does.
     */
    private char nextSequenceNumber = 0;
    private final Object sequenceNumberLock = new Object();
    
    /**
     * Example: after 65535 the increment wraps to 0, which is skipped, so the next value returned
     * is 1 and 0 never reaches a listener-keyed ping.
     */
    private char getNextSequenceNumber() {
        synchronized (sequenceNumberLock) {
            nextSequenceNumber++;
            if (nextSequenceNumber == 0) {
                // zero is reserved for generic pings via a TypeCode callback
                nextSequenceNumber = 1;
            }
            
            return nextSequenceNumber;
        }
    }
    
    /**
     * One-shot listeners keyed by ping ID; entries are added after a successful send and removed
     * either by the dispatch thread on delivery or by the waiting caller on timeout or interrupt.
     */
    private final HashMap<ICMPSocket.PingID, ICMPPacketListener> specificPingListeners
        = new HashMap<ICMPSocket.PingID, ICMPPacketListener>(4096);

    /**
     * Each failure after openSocket closes what was already opened before throwing: a TTL failure
     * closes the socket, and a receive-buffer failure closes the socket and the send buffer.
     */
    private ICMPv4Socket(ICMPSocket parent) throws IOException
    {
        ensureLibraryLoaded();
        
        // create a socket
        final int err[] = new int[1];
        // The native call reports failure with a negative descriptor and leaves the error code in
        // err[0].
        sd = openSocket(err);
        if (sd < 0)  throw new IOException("cannot open new ICMP socket: "+err[0]);
        // The socket starts at defaultTTL, and the send paths only touch the TTL when a caller
        // asks for a different one.
        if ((ttlError = setTTL(sd, defaultTTL)) != 0) {
            closeSocket(sd);
            throw new IOException("failed to set TTL to "+defaultTTL+": "+ttlError);
        }
        
        // The send buffer is sized for the standard request length, and every send passes that
        // same length to the native send.
        sendBuffer = openSend(echoRequestLength);
        if (sendBuffer == null) {
            closeSocket(sd);
            throw new RuntimeException("failed to create send buffer");
        }
        
       
        // The large buffer is optional: when QoS pings are off or allocation fails, the warning
        // below is logged and the large-payload path stays disabled through
        // isBigPayLoadBufferAvailable.
        if(enableQoSping && (bigSendBuffer = openSend(bigEchoRequestLength)) != null){
            isBigPayLoadBufferAvailable=true;
            bigSendBuffer.put(ICMPv4Constants.ECHO_REQUEST); // type
            bigSendBuffer.put(ICMPv4Constants.NO_CODE); // code
            bigSendBuffer.putChar((char)0); // checksum
            bigSendBuffer.putChar((char)0); // timestamp (lo 16 bits assuming millis)
            bigSendBuffer.putChar((char)0); // sequence #
            // Filler bytes cycle through the 23 letters 'a' to 'w' (i % 23 added to 'a'), giving 8
            // header bytes, 1454 filler bytes and 4 descriptor bytes written.
            byte bigbuffer[] = new byte[1454];
            for(int i=0;i<bigbuffer.length;i++)
            bigbuffer[i] = (byte)(('a'+(char)(i%23)));
            bigSendBuffer.put(bigbuffer,0,bigbuffer.length);
            // The descriptor is part of the payload, so it is included in the precomputed checksum
            // below.
            bigSendBuffer.putInt(sd); // socket descriptor
            // Flip sets the limit to the bytes written, so the checksum loop covers exactly the
            // request and nothing past it.
            bigSendBuffer.flip();
            // The sum adds 16-bit big-endian words; an odd trailing byte is counted as the high
            // half of a word, as if padded with a zero byte.
            int checksum = 0;
            while (bigSendBuffer.remaining() > 1)
                checksum += bigSendBuffer.getChar();
            if (bigSendBuffer.hasRemaining())
                checksum += (bigSendBuffer.get() & 0xff) << 8;
            
            // Rewind resets the position only, so the limit stays at the request length for the
            // native send.
            bigSendBuffer.rewind();
            
            this.bigPayloadpartialChecksum = checksum;
        }
        else
            log.warning("failed to create QoS BIG send buffer");
        	
        // The receive buffer is allocated by native code; the receive thread later sets its limit
        // to each read's length.
        recvBuffer = openRecv();
        if (recvBuffer == null) {
            closeSocket(sd);
            closeSend(sendBuffer);
            throw new RuntimeException("failed to create recv buffer");
        }
        
        // Same layout as the large buffer: type, code, then zeroed checksum, timestamp and
        // sequence fields, which each send overwrites at offsets 2, 4 and 6.
        sendBuffer.put(ICMPv4Constants.ECHO_REQUEST); // type
        sendBuffer.put(ICMPv4Constants.NO_CODE); // code
        sendBuffer.putChar((char)0); // checksum
        sendBuffer.putChar((char)0); // timestamp (lo 16 bits assuming millis)
        sendBuffer.putChar((char)0); // sequence #
        // The fixed payload prefix and the socket descriptor follow the 8-byte header and are
        // covered once by the partial checksum.
        sendBuffer.put(payloadPrefix,0,payloadPrefix.length);
        sendBuffer.putInt(sd); // socket descriptor
        // Flip before summing so the loop stops at the end of the written request.
        sendBuffer.flip();
        int checksum = 0;
        while (sendBuffer.remaining() > 1)
            checksum += sendBuffer.getChar();
        if (sendBuffer.hasRemaining())
            checksum += (sendBuffer.get() & 0xff) << 8;
        
        // Only the position is reset, leaving the limit in place for sends.
        sendBuffer.rewind();
        
        partialChecksum = checksum;
        
        this.parent = parent;
        // Must be true before the threads start, since both run loops exit as soon as they read it
        // as false.
        isRunning = true;
        
        // Both threads are daemons, so they never keep the process alive on their own.
        recvThread = new ICMPv4RecvThread("RecvWriteThread:"+sd);
        dispatchThread = new ICMPv4DispatchThread("RecvReadThread:"+sd);
        
        recvThread.start();
        dispatchThread.start();
    }
    
    /**
     * Idempotent: a second call returns at once because isRunning is already false.
     */
    public synchronized void close()
    {
        if (!isRunning)  return; // already closed
        // Clearing the global reference lets the next getGlobalInstance call open a fresh socket
        // instead of returning this closed one.
        synchronized (globalInstanceLock) {
            if (globalInstance == this)
                globalInstance = null;
        }
        
        // Set before interrupting so the woken threads see the flag and leave their loops.
        isRunning = false;
        
        recvThread.interrupt();
        dispatchThread.interrupt();
        
        // Taking both buffer monitors waits for any send or receive in progress to finish before
        // the native socket and buffers are freed.
        synchronized (sendBuffer) {
            synchronized (recvBuffer) {
                closeSocket(sd);
                closeSend(sendBuffer);
                if(enableQoSping && isBigPayLoadBufferAvailable){
                	synchronized(bigSendBuffer){
                	 closeSend(bigSendBuffer);
                	}
                }
                closeRecv(recvBuffer);
            }
        }
        
        // Dropping queued packets and pending listeners releases anything still waiting for
        // dispatch.
        synchronized (recvQueue) {
            recvQueue.clear();
        }
        synchronized (specificPingListeners) {
            specificPingListeners.clear();
        }
    }
    
    /**
     * Releases the native socket and buffers if the instance becomes unreachable without an
     * explicit close().
     */
    @Override
    protected void finalize() throws Throwable
    {
        close();
        super.finalize();
    }
    
    /**
     * Folds the 32-bit sum into 16 bits twice and complements it. Example: 0x2ABCD gives 0x2 +
     * 0xABCD = 0xABCF, no further carry, and ~0xABCF & 0xffff = 0x5430.
     */
    private static int finishChecksum(int partialChecksum)
    {
        int sum = (partialChecksum >>> 16) + (partialChecksum & 0xffff);
        sum += (sum >>> 16);
        return (~sum) & 0xffff;
    }
    
    /**
     * Sends one standard echo request with sequence number 0 and registers no listener, so the
     * reply reaches only the type/code and address listeners.
     */
    public void sendPing(InetAddress dest, int ttl) throws IOException
    {
        // The mask rejects anything outside 0 to 255, for example 256 or -1.
        if ((ttl & ~0xff) != 0)
            throw new IllegalArgumentException("invalid ttl: "+ttl);
        final byte destA[] = dest.getAddress();
        
        // The send buffer monitor serializes all socket option changes and sends on the standard
        // buffer.
        synchronized (sendBuffer) {
            if (!isRunning) // already closed
                throw new IOException("ICMP socket closed");
            
            // The TTL is a socket-wide option, so it is raised or lowered only for this send and
            // set back to defaultTTL afterwards.
            if (ttl != defaultTTL) {
                if ((ttlError = setTTL(sd, ttl)) != 0) {
                    final int err = ttlError;
                    ttlError = 0;
                    throw new IOException("failed to set TTL to "+ttl+": "+err);
                }
            }
            
            // sequence number zero marks a ping without a specific listener
            sendBuffer.putChar((char)6, (char)0);
            // Only the low 16 bits of the millisecond clock fit in the timestamp field.
            final char timestamp = (char)System.currentTimeMillis();
            sendBuffer.putChar((char)4, timestamp);
            // With the sequence field 0, the timestamp is the only value added to the precomputed
            // sum before folding.
            final char checksum = (char)finishChecksum(partialChecksum+timestamp);
            sendBuffer.putChar((char)2, checksum);
            
            // A DSCP failure only logs a warning; the ping is still sent with whatever marking the
            // socket has.
            if (dscp != defaultDSCP) {
                if ((dscpError = setDSCP(sd, dscp)) != 0) {
                    final int err = dscpError;
                    dscpError = 0;
                    log.warning("failed to set DSCP to "+dscp+": "+err);
                }
            }
            
            // Success is judged by the byte count alone; the error holder is read only when the
            // count differs from the request length.
            final int bytesSent = send(sd, destA, destA.length, sendBuffer, 0,
                echoRequestLength, sendErrorHolder);
            
            // Restoring the TTL comes before the byte-count check, so a failed send still puts the
            // socket back to defaultTTL.
            if (ttl != defaultTTL) {
                if ((ttlError = setTTL(sd, defaultTTL)) != 0) {
                    final int err = ttlError;
                    ttlError = 0;
                    throw new IOException("failed back to set TTL to "+defaultTTL+": "+err);
                }
            }
            
            if (dscp != defaultDSCP) {
                if ((dscpError = setDSCP(sd, defaultDSCP)) != 0) {
                    final int err = dscpError;
                    dscpError = 0;
                    log.warning("failed to set DSCP to "+dscp+": "+err);
                }
            }
            // Reset here so the DSCP set for one call does not carry over into later unrelated
            // sends.
            dscp = 0;
            
            // The error code is copied and the holder cleared before throwing, so a later failure
            // does not report this stale value.
            if (bytesSent != echoRequestLength) {
                final int err = sendErrorHolder[0];
                sendErrorHolder[0] = 0;
                throw new IOException("failed to send packet to "+dest+": "+err);
            }
        }
    }
    
    /**
     * Same steps as the standard listener-registering send but on the large buffer, with its own
     * partial checksum and length; it is reached only through sendPing when large payloads are
     * requested and the buffer exists.
     */
    private ICMPSocket.PingID sendBigPayloadICMP(InetAddress dest, int ttl, ICMPPacketListener listener) throws IOException
    {
        if ((ttl & ~0xff) != 0)
            throw new IllegalArgumentException("invalid ttl: "+ttl);
        final byte destA[] = dest.getAddress();
        
        final int identifier;
        synchronized (specificPingListeners) {
            synchronized (bigSendBuffer) {
                if (!isRunning) // already closed
                    throw new IOException("ICMP socket closed");
                
                if (ttl != defaultTTL) {       	
                    if ((ttlError = setTTL(sd, ttl)) != 0) {
                        final int err = ttlError;
                        ttlError = 0;
                        throw new IOException("failed to set TTL to "+ttl+": "+err);
                    }
                }
               
                // A fresh non-zero sequence number makes the ping ID unique among pings in flight
                // until the counter wraps.
                final char sequenceNumber = getNextSequenceNumber();
                
                bigSendBuffer.putChar((char)6, sequenceNumber);
                final char timestamp = (char)System.currentTimeMillis();
                bigSendBuffer.putChar((char)4, timestamp);
              
                // Both the timestamp and the sequence number are added, since both fields were
                // zero when the partial sum was taken.
                final char checksum = (char)finishChecksum(bigPayloadpartialChecksum+timestamp+
                    sequenceNumber);
                bigSendBuffer.putChar((char)2, checksum);
                
                if (dscp != defaultDSCP) {
                    if ((dscpError = setDSCP(sd, dscp)) != 0) {
                        final int err = dscpError;
                        dscpError = 0;
                        log.warning("failed to set DSCP to "+dscp+": "+err);
                    }
                }
                
                final int bytesSent = send(sd, destA, destA.length, bigSendBuffer, 0,
                		   bigEchoRequestLength, sendErrorHolder);
                
                if (ttl != defaultTTL) {    	
                    if ((ttlError = setTTL(sd, defaultTTL)) != 0) {
                        final int err = ttlError;
                        ttlError = 0;
                        throw new IOException("failed back to set TTL to "+defaultTTL+": "+err);
                    }
                }
                if (dscp != defaultDSCP) {
                    if ((dscpError = setDSCP(sd, defaultDSCP)) != 0) {
                        final int err = dscpError;
                        dscpError = 0;
                        log.warning("failed to set DSCP back to "+dscp+": "+err);
                    }
                }
                dscp = 0;
                
                if (bytesSent != bigEchoRequestLength) {
                    final int err = sendErrorHolder[0];
                    sendErrorHolder[0] = 0;
                    throw new IOException("failed to send packet to "+dest+": "+err);
                }
                
                // Reads the 32-bit value at offset 4, which packs the timestamp in the high 16
                // bits and the sequence number in the low 16 bits.
                identifier = bigSendBuffer.getInt(4);
            }
            
            final ICMPSocket.PingID pingID = new ICMPSocket.PingID(identifier);
            // The listener is registered while specificPingListeners is still held, and the
            // dispatch thread needs that lock to look a reply up, so it cannot check for this ping
            // before the entry exists.
            specificPingListeners.put(pingID, listener);
            
            return pingID;
        }
     
    }
    /**
     * Returns the ID under which the listener was registered; callers use it to remove the
     * listener if no reply arrives.
     */
    private ICMPSocket.PingID sendPing(InetAddress dest, int ttl, ICMPPacketListener listener) throws IOException
    {
    	// Large-payload sends are used only when a QoS call asked for them and the constructor
    	// managed to build the large buffer.
    	if(isBigPayloadICMP && isBigPayLoadBufferAvailable)
    	return sendBigPayloadICMP(dest,ttl,listener);
    	
        if ((ttl & ~0xff) != 0)
            throw new IllegalArgumentException("invalid ttl: "+ttl);
        final byte destA[] = dest.getAddress();
        
        final int identifier;
        // Lock order is the listener map, then the send buffer; the map lock is held across the
        // send so a quick reply cannot be dispatched before its listener is stored.
        synchronized (specificPingListeners) {
            synchronized (sendBuffer) {
                if (!isRunning) // already closed
                    throw new IOException("ICMP socket closed");
                
                if (ttl != defaultTTL) {       	
                    if ((ttlError = setTTL(sd, ttl)) != 0) {
                        final int err = ttlError;
                        ttlError = 0;
                        throw new IOException("failed to set TTL to "+ttl+": "+err);
                    }
                }
               
                final char sequenceNumber = getNextSequenceNumber();
                
                sendBuffer.putChar((char)6, sequenceNumber);
                final char timestamp = (char)System.currentTimeMillis();
                sendBuffer.putChar((char)4, timestamp);
              
                final char checksum = (char)finishChecksum(partialChecksum+timestamp+
                    sequenceNumber);
                sendBuffer.putChar((char)2, checksum);
                
                if (dscp != defaultDSCP) {
                    if ((dscpError = setDSCP(sd, dscp)) != 0) {
                        final int err = dscpError;
                        dscpError = 0;
                        log.warning("failed to set DSCP to "+dscp+": "+err);
                    }
                }
                
                
                final int bytesSent = send(sd, destA, destA.length, sendBuffer, 0,
                    echoRequestLength, sendErrorHolder);
                
                if (ttl != defaultTTL) {    	
                    if ((ttlError = setTTL(sd, defaultTTL)) != 0) {
                        final int err = ttlError;
                        ttlError = 0;
                        throw new IOException("failed back to set TTL to "+defaultTTL+": "+err);
                    }
                }
                if (dscp != defaultDSCP) {
                    if ((dscpError = setDSCP(sd, defaultDSCP)) != 0) {
                        final int err = dscpError;
                        dscpError = 0;
                        log.warning("failed to set DSCP back to "+dscp+": "+err);
                    }
                }
                dscp = 0;
                
                if (bytesSent != echoRequestLength) {
                    final int err = sendErrorHolder[0];
                    sendErrorHolder[0] = 0;
                    throw new IOException("failed to send packet to "+dest+": "+err);
                }
                
                // Same packing as in the large-payload path: timestamp in the high half, sequence
                // number in the low half.
                identifier = sendBuffer.getInt(4);
            }
            
            final ICMPSocket.PingID pingID = new ICMPSocket.PingID(identifier);
            specificPingListeners.put(pingID, listener);
            
            return pingID;
        }
    }
    
    /**
     * Sends one ping and blocks until its reply or error report arrives or the timeout expires;
     * null means no response in time.
     */
    public TimedICMPPacket getPingResponse(final InetAddress dest, int ttl, long timeout)
        throws IOException
    {
        // The timeout is clamped into the range from minPingTimeout to maxPingTimeout before
        // waiting.
        if (timeout < minPingTimeout)
            timeout = minPingTimeout;
        if (timeout > maxPingTimeout)
            timeout = maxPingTimeout;
        
        final TimedICMPPacket responseHolder[] = new TimedICMPPacket[1];
        
        responseHolder[0] = null;
        
        final ICMPPacketListener listener = new ICMPPacketListener() {
            public void handlePacket(Object subject, TimedICMPPacket response)
            {
                synchronized (responseHolder) {
                    responseHolder[0] = response;
                    responseHolder.notify();
                }
            }
        };
        
        // The holder monitor is taken before sending, so the dispatch thread, which needs the same
        // monitor to store a reply, cannot notify before this thread is waiting.
        synchronized (responseHolder) {
            final ICMPSocket.PingID id = sendPing(dest, ttl, listener);
            
            try {
                // A single wait: a spurious wakeup also ends it early and returns whatever the
                // holder has, possibly null.
                responseHolder.wait(timeout);
            }
            catch (InterruptedException ie) {
                throw new InterruptedIOException(ie.getMessage());
            }
            finally {
                // Runs on timeout and on interrupt; when no reply arrived the listener is removed
                // so a late reply is not delivered to a finished call.
                if (responseHolder[0] == null) {
                    synchronized (specificPingListeners) {
                        final ICMPPacketListener oldListener =
                            specificPingListeners.remove(id);
                        
                        // If the ID now maps to some other caller's listener, that entry is put
                        // back rather than dropped.
                        if (oldListener != listener && oldListener != null)
                            specificPingListeners.put(id, oldListener); // restore
                    }
                }
            }
            
            return responseHolder[0];
        }
    }
    
    /**
     * Sets the DSCP value and the large-payload choice on the shared instance, then runs the
     * normal best-response loop.
     */
    public TimedICMPPacket getQoSBestPingResponse(InetAddress dest, int dscp, 
    		int ttl, int repeats, long maxWaitMS,boolean isBigPayloadICMP)
	        throws IOException
	    {
    	    this.dscp = dscp;
    	    this.isBigPayloadICMP = isBigPayloadICMP;
	        return getBestPingResponse(dest, ttl, repeats, maxWaitMS);
	    }
    
    /**
     * Sends up to repeats pings, each with a longer wait, and returns the first reply from dest,
     * or a time-exceeded report when a non-default TTL was asked for; null if neither arrives, and
     * null at once when repeats is 0.
     */
    public TimedICMPPacket getBestPingResponse(final InetAddress dest, int ttl, int repeats, long maxWaitMS)
        throws IOException
    {
        if (repeats < 0)
            throw new IllegalArgumentException("attempts="+repeats);
        if (repeats == 0)
            return null;
        // The per-ping waits double each round, so dividing by 2^repeats - 1 makes their total
        // about maxWaitMS. Example: 7000 ms over 3 repeats gives 1000, 2000 and 4000 ms. Capping
        // the shift at 63 makes the divisor Long.MAX_VALUE instead of overflowing further, so the
        // wait then clamps to 1 ms.
        long timeoutPer = maxWaitMS / ((1L << Math.min(repeats,63))-1L);
        if (timeoutPer < 1L)
            timeoutPer = 1L;
        else if (timeoutPer > maxPingTimeout)
            timeoutPer = maxPingTimeout;
        
        final TimedICMPPacket responseHolder[] = new TimedICMPPacket[1];
        final int[] pingCountHolder = new int[1]; // number of responses received
        
        // Holds the IDs still waiting for a reply, in send order; the listener removes an ID when
        // its packet arrives, so only unanswered IDs need cleanup.
        final LinkedHashSet<ICMPSocket.PingID> keys = new LinkedHashSet<ICMPSocket.PingID>(repeats);
        
        // One listener serves every ping of this call, so a reply to an earlier ping can wake a
        // later wait.
        final ICMPPacketListener listener = new ICMPPacketListener() {
            public void handlePacket(Object subject, TimedICMPPacket response)
            {
                synchronized (responseHolder) {
                    responseHolder[0] = response;
                    ++pingCountHolder[0];
                    keys.remove(subject);
                    
                    responseHolder.notify();
                }
            }
        };
        
        // Holding the holder monitor across each send and wait means the dispatch thread's
        // callback runs only while this thread is inside wait().
        synchronized (responseHolder) {
            for (int i=0; i<repeats; ++i) {
                final ICMPSocket.PingID id = sendPing(dest, ttl, listener);
                
                keys.add(id);
                
                long tryStartTime = System.currentTimeMillis();
                long waitLeft = timeoutPer;
                
                do {
                    try {
                        // Each wait lasts at least minPingTimeout, even when little of this
                        // round's time is left.
                        responseHolder.wait(Math.max(waitLeft, minPingTimeout));
                    }
                    catch (InterruptedException ie) {
                        // On interrupt every still-registered ID is unregistered before the
                        // exception is thrown, restoring any entry that belongs to another
                        // listener.
                        if (!keys.isEmpty()) {
                            synchronized (specificPingListeners) {
                                for (final ICMPSocket.PingID key: keys) {
                                    final ICMPPacketListener oldListener =
                                        specificPingListeners.remove(key);
                                    
                                    if (oldListener != listener && oldListener != null)
                                        specificPingListeners.put(key, oldListener); // restore
                                }
                            }
                        }
                        
                        throw new InterruptedIOException(ie.getMessage());
                    }
                    
                    // The holder keeps the last packet received, so a reply from a third address
                    // leaves it non-null and the loop keeps waiting.
                    if (responseHolder[0] != null) {
                        // An echo reply whose source is the target ends the call at once, after
                        // the leftover IDs are unregistered.
                        if (dest.equals(responseHolder[0].getSourceAddress())) {
                            if (!keys.isEmpty()) {
                                synchronized (specificPingListeners) {
                                    for (final ICMPSocket.PingID key: keys) {
                                        final ICMPPacketListener oldListener =
                                            specificPingListeners.remove(key);
                                        
                                        if (oldListener != listener && oldListener != null) {
                                            specificPingListeners.put(key, oldListener); // restore
                                           }
                                    }
                                }
                            }
                            return responseHolder[0];
                        }
                        else if (ttl != defaultTTL && responseHolder[0].getType() == ICMPv4Constants.TIME_EXCEEDED) { // time exceeded
                            if (!keys.isEmpty()) {
                                synchronized (specificPingListeners) {
                                    for (final ICMPSocket.PingID key: keys) {
                                        final ICMPPacketListener oldListener =
                                            specificPingListeners.remove(key);
                                        
                                        if (oldListener != listener && oldListener != null)
                                            specificPingListeners.put(key, oldListener); // restore
                                           }
                                }
                            }
                            
                            return responseHolder[0];
                        }
                        
                        // else, we received the response from an old ping
                    }
                    
                    // Recomputed from the round's start time so that several wakeups in one round
                    // do not extend its total wait.
                    waitLeft = timeoutPer - (System.currentTimeMillis() - tryStartTime);
                }
                while (waitLeft > 0L && pingCountHolder[0] < repeats);
                
                // Example: with a 1000 ms cap, 400 doubles to 800, while 600 is not below 500 and
                // so jumps straight to 1000.
                if (timeoutPer < (maxPingTimeout >>> 1))
                    timeoutPer = timeoutPer << 1;
                else
                    timeoutPer = maxPingTimeout;
            }
                        
            // After the last round, IDs that never got a reply are unregistered so late packets do
            // not call back into a finished call.
            if (!keys.isEmpty()) {
                synchronized (specificPingListeners) {
                    for (final ICMPSocket.PingID key: keys) {
                        final ICMPPacketListener oldListener =
                            specificPingListeners.remove(key);
                        
                        if (oldListener != listener && oldListener != null)
                            specificPingListeners.put(key, oldListener); // restore
                    }
                }
            }
          
            // May be null, or a packet that did not meet the return conditions above, such as a
            // reply from another address.
            return responseHolder[0];
        }
    }
    
    /**
     * Formats every byte up to the limit as two hex digits, four per line, used only for debug
     * logging of received data.
     */
    private static String toHexString(ByteBuffer bb)
    {
        final StringBuffer sb = new StringBuffer("-----------\n");
        final int len = bb.limit();
        for (int i=0; i<len; ++i) {
            final int val = 0xff & ((int)bb.get(i));
            if (val < 16)
                sb.append("0");
            sb.append(Integer.toHexString(val));
            // (i & 3) == 3 is true at indexes 3, 7, 11 and so on, ending a line after each fourth
            // byte.
            if ((i & 3) == 3)
                sb.append("\n");
            else
                sb.append(" ");
        }
        
        return sb.toString();
    }
    
    /**
     * Reads raw data from the native socket, splits it into packets and queues them for the
     * dispatch thread.
     */
    private class ICMPv4RecvThread extends Thread
    {
        public ICMPv4RecvThread(String name)
        {
            super(name);
            setDaemon(true);
        }
        
        @Override
        public void run()
        {
            final int[] recvError = new int[1];
            recvError[0] = 0;
            boolean footer = false;
         
            // isRunning is checked again after taking the lock, so a close() that ran while this
            // thread waited for the buffer ends the loop before recv.
            while (isRunning) {
                
                // The buffer monitor is held across the native recv, so close() cannot free the
                // buffer while a read is using it.
                synchronized (recvBuffer) {
                    if (!isRunning)  break;
                    
                    // The error holder is checked apart from the byte count, since a call can
                    // report an error and return data in the same pass.
                    final int bytesRead = recv(sd, 0, 0, recvBuffer, recvError);
                    final int err = recvError[0];
                    if (err != 0) {
                        // Only error code 10014 is treated as fatal; it is logged with the fatal
                        // note once, and later repeats of it are not logged, while other errors
                        // are logged every time.
                        final boolean isFatal = (err == 10014); // WSAEFAULT
                        if (!isFatal || !footer)
                            log.warning("ICMP socket problem while trying to get next packet(s): "+err);
                        if (isFatal && !footer) {
                            log.warning("(fatal error)");
                            footer = true;
                        }
                        
                        recvError[0] = 0;
                    }
                    // A positive count means data; zero or negative leads to the short sleep
                    // below.
                    if (bytesRead > 0) {
                        final long now = System.currentTimeMillis();
                        // Position to 0 and limit to the byte count so parsing covers only this
                        // read's data.
                        recvBuffer.rewind();
                        recvBuffer.limit(bytesRead);
                        if (log.debug)
                            log.debug(ICMPv4Socket.toHexString(recvBuffer));
                        
                        synchronized (recvQueue) {
                            // Several packets may be parsed from one read; each TimedICMPv4Packet
                            // construction has to advance the buffer position or this loop would
                            // never end.
                            while (recvBuffer.hasRemaining()) {
                                final TimedICMPv4Packet tip;
                                
                                try {
                                    tip = new TimedICMPv4Packet(recvBuffer, now);
                                }
                                catch (Throwable t) {
                                    t.printStackTrace();
                                    break;
                                }
                                
                                recvQueue.addLast(tip);
                            }
                            
                            // Wakes the dispatch thread once per read, not once per packet.
                            recvQueue.notify();
                        }
                    }
                    else {
                        // yield
                        try {
                            // Sleeps 50,000 nanoseconds between empty reads while still holding
                            // the receive buffer monitor.
                            sleep(0L, 50000);
                        }
                        catch (InterruptedException ie) {}
                    }
                }
            }
        }
    }
    
    /**
     * Takes packets from the queue one at a time and delivers each to the matching ping listener
     * and then to any interested type/code and address listeners.
     */
    private class ICMPv4DispatchThread extends Thread
    {
        public ICMPv4DispatchThread(String name)
        {
            super(name);
            setDaemon(true);
        }
        
        @Override
        public void run()
        {
            // Reused snapshot array; it grows when a listener set is larger and is cleared after
            // each delivery so it does not keep listeners reachable.
            ICMPPacketListener listeners[] = new ICMPPacketListener[8];
            
            while (isRunning) {
                final TimedICMPv4Packet packet;
                synchronized (recvQueue) {
                    // A loop rather than a single wait, so a wakeup with an empty queue goes back
                    // to waiting.
                    while (recvQueue.isEmpty()) {
                        try {
                            recvQueue.wait();
                        }
                        catch (InterruptedException ie) {
                            // An interrupt exits only when the socket has been closed; otherwise
                            // it is ignored and waiting resumes.
                            if (!isRunning)  return; // properly exit
                            // unexpected
                        }
                    }
                    
                    packet = recvQueue.removeFirst();
                }
                
                if (log.debug)
                    log.debug(packet.toString());
                
                // Bad-checksum packets are dropped before any listener, including type/code
                // listeners, sees them.
                if (!packet.isChecksumOK()) {
                    if (log.debug)
                        log.debug("Dropping packet with bad checksum");
                    continue;
                }
                
                // redirect packets (type 5) are dropped
                if (packet.getType() == ICMPv4Constants.REDIRECT) {
                    // we have no need to reroute the ping packet; we should, indeed, expect
                    // a response from the target responding to our packet...
                    if (log.debug)
                        log.debug("Dropping redirect packet; waiting for response");
                    continue;
                }
                
                final ICMPSocket.PingID id;
                final InetAddress subject;
                switch (packet.getType())
                {
                case ICMPv4Constants.DESTINATION_UNREACHABLE: // destination unreachable
                case ICMPv4Constants.SOURCE_QUENCH: // source quench
                case ICMPv4Constants.TIME_EXCEEDED: // time exceeded
                case ICMPv4Constants.PARAMETER_PROBLEM: // parameter problem
                    // For error reports the embedded packet is the request that caused them, and
                    // its destination is the address that address listeners are keyed by.
                    final IPv4Packet trace = (IPv4Packet)packet.getOriginalPacket();
                    // original packet must be an ICMP echo request of the standard size
                    if (trace.getProtocol() != IPv4Packet.ICMP_PROTOCOL || ((ICMPv4Packet)trace).getType() != ICMPv4Constants.ECHO_REQUEST 
                    		|| trace.getPacketLength() - trace.getHeaderLength() != echoRequestLength)
                        id = null; // non-compatible protocol; not really a ping response
                    else {
                        id = new ICMPSocket.PingID(packet.getIdentifier(),
                            packet.getSequenceNumber());
                        // Marks the packet as the answer to one of our pings so listeners can tell
                        // it apart from unrelated traffic.
                        packet.isPingResponse(true);
                    }
                    subject = trace.getDestinationAddress();
                    break;
                case ICMPv4Constants.ECHO_REPLY: // echo reply
                    // Replies of either request size carry a ping ID; any other size gets no ID
                    // and reaches only the general listeners.
                    if(packet.getPacketLength() - packet.getHeaderLength() == echoRequestLength){
                    id = new ICMPSocket.PingID(packet.getIdentifier(),
                        packet.getSequenceNumber());
                    packet.isPingResponse(true);
                   }
                    else if(packet.getPacketLength() - packet.getHeaderLength()== bigEchoRequestLength){
                    	 id = new ICMPSocket.PingID(packet.getIdentifier(),
                                 packet.getSequenceNumber());
                    	 packet.isPingResponse(true);
                    }
                    else
                        id = null;
                    // For echo replies the address listeners are keyed by the replying host.
                    subject = packet.getSourceAddress();
                    break;
                default: // e.g., all informational packets
                    id = null;
                    subject = null;
                }
                
                // Sequence number 0 comes from the listener-less sendPing, so those replies skip
                // the per-ping lookup.
                if (id != null &&  id.getSequenceNumber() != 0) {
                    final ICMPPacketListener listener;
                    // this is to avoid callback after calling sendPing,
                    // so that all callbacks hit only here
                    synchronized (specificPingListeners) {
                        // Removing under the lock delivers each ping ID to at most one listener,
                        // and the callback then runs outside the lock.
                        listener = specificPingListeners.remove(id);
                    }
                    if (listener != null) {
                        listener.handlePacket(id, packet);
                    }
                }
                
                // notify any listeners interested in the packet
                final ICMPSocket.TypeCode subject2 = new ICMPSocket.TypeCode(packet.getVersion(),
                    packet.getProtocol(), packet.getType(), packet.getCode());
                
                // Every packet that passed the checks, matched or not, is offered to listeners
                // registered for its version, protocol, type and code.
                final Set<ICMPPacketListener> tcListeners =
                    parent.getTypeCodeListeners(subject2);
                
                if (tcListeners != null) {
                    final int numListeners;
                    // The set is copied under its own lock and the callbacks run after the lock is
                    // released, so a listener may change the set without blocking this thread.
                    synchronized (tcListeners) {
                        numListeners = tcListeners.size();
                        if (listeners.length < numListeners)
                            listeners = new ICMPPacketListener[numListeners];
                        tcListeners.toArray(listeners);
                    }
                    
                    // Each callback is isolated: an exception is printed and the remaining
                    // listeners are still called.
                    for (int i=0; i<numListeners; ++i) {
                        try {
                            listeners[i].handlePacket(subject2, packet);
                            
                        }
                        catch (Throwable t) {
                            // careful not to interrupt other threads...
                            t.printStackTrace();
                        }
                    }
                    
                    // Clearing the snapshot drops references to listeners that may since have been
                    // removed from the set.
                    Arrays.fill(listeners, null);
                }
                
                // Packets with no subject address, such as informational types, skip the address
                // listeners.
                if (subject != null) {
                    final Set<ICMPPacketListener> aListeners =
                        parent.getSubjectAddressListeners(subject);
                    
                    if (aListeners != null) {
                        final int numListeners;
                        synchronized (aListeners) {
                            numListeners = aListeners.size();
                            if (listeners.length < numListeners)
                                listeners = new ICMPPacketListener[numListeners];
                            aListeners.toArray(listeners);
                        }
                        
                        for (int i=0; i<numListeners; ++i) {
                            try {
                                listeners[i].handlePacket(subject, packet);
                            }
                            catch (Throwable t) {
                                // careful not to interrupt other threads...
                                t.printStackTrace();
                            }
                        }
                        
                        Arrays.fill(listeners, null);
                    }
                }
            }
        }
    }
    
}
