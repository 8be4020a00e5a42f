/*
 * Sends ICMPv6 echo requests over one raw socket through native calls and delivers the ICMPv6
 * packets it receives to listeners. The constructor picks an IPv6 source address that is neither
 * link-local nor loopback, opens the socket, prebuilds the echo request in a native send buffer
 * with a partial checksum, then starts two threads: a receive thread that parses batches into a
 * queue and a dispatch thread that drains it. Sends lock the send buffer, patch identifier,
 * sequence and checksum, and may change the TTL for the duration of one send. Tracked pings
 * register a one-shot listener keyed by identifier and sequence, which the dispatch thread removes
 * and calls when a matching reply or error arrives; every packet also goes to the parent's
 * type/code and subject-address listeners. close takes the send and then the receive buffer lock
 * before freeing native resources.
 */
package com.velvalin.icmp;

import com.velvalin.core.logging.CoreLogger;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Implements IPConstants to use its timeouts, default TTL and echo request length without
 * qualification.
 */
public class ICMPv6Socket
    implements IPConstants
{
    private static final CoreLogger log = CoreLogger.getLog(ICMPv6Socket.class);

    /**
     * The native calls signal failure through return values checked by the callers below and,
     * where an int array is passed, through an error code in its element 0.
     */
    private static native int openSocket(int[] errno, byte[] address, int addressLen);
    private static native int setTTL(int sd, int ttl);
    private static native int closeSocket(int sd);
    
    /**
     * Buffers from openSend and openRecv are native-backed and are released with closeSend and
     * closeRecv, either in close or on a constructor failure path.
     */
    private static native ByteBuffer openSend(int size);
    private static native int send(int sd, byte[] address, int addressLen, ByteBuffer buf, int pos, int len, int[] errno);
    private static native void closeSend(ByteBuffer buf);
    
    private static native ByteBuffer openRecv();
    private static native int recv(int sd, int pos, int len, ByteBuffer buf, int[] errno);
    private static native void closeRecv(ByteBuffer buf);
    
    private static boolean libraryLoaded = false;
    
    /**
     * Guarded by the class lock, so the native library is loaded at most once, before the first
     * constructor uses any native method.
     */
    private static synchronized void ensureLibraryLoaded()
    {
        if (!libraryLoaded)
        {
            System.loadLibrary("ICMPv6Socket");
            libraryLoaded = true;
        }
    }    

    /**
     * Shared instance for getGlobalInstance; volatile so the unlocked null check sees a fully
     * constructed object, and reset to null by close so that the next call builds a new socket.
     */
    private static volatile ICMPv6Socket globalInstance = null;
    private static final Object globalInstanceLock = new Object();
    /**
     * Marks threads that have already passed through the locked path, so later calls from that
     * thread skip the lock while the instance exists.
     */
    private static final ThreadLocal<Boolean> threadInit = new ThreadLocal<Boolean>();
    
    /**
     * The parent is used only when a new instance is created; later callers get the existing
     * instance whatever parent they pass. An exception from the constructor propagates and leaves
     * the field null, so the next call tries again.
     */
    static ICMPv6Socket getGlobalInstance(ICMPSocket parent)
        throws IOException
    {
        if (threadInit.get() != Boolean.TRUE || globalInstance == null)
        {
            synchronized (globalInstanceLock)
            {
                if (globalInstance == null)
                {
                    globalInstance = new ICMPv6Socket(parent);
                }
                
                // Set even when another thread created the instance, since this thread has now
                // seen it under the lock.
                threadInit.set(Boolean.TRUE);
            }
        }
        
        return globalInstance;
    }
    
    /**
     * Source address chosen by the constructor; it is static, so each construction's scan
     * overwrites it, and finishChecksum reads it on every send.
     */
    public static InetAddress homeAddress;

    /**
     * Native socket descriptor, also written into the last four bytes of every echo request.
     */
    private final int sd;
    /**
     * Sum of the template's 16-bit words with checksum, identifier and sequence all zero; each
     * send adds its own identifier and sequence before folding.
     */
    private final int partialChecksum;
    
    private final ByteBuffer sendBuffer;
    private final ByteBuffer recvBuffer;
    /**
     * Filled by the receive thread and consumed in order by the dispatch thread; its own monitor
     * guards it and carries the wait/notify between them.
     */
    private final LinkedList<TimedICMPv6Packet> recvQueue = new LinkedList<TimedICMPv6Packet>();
    private final Thread recvThread;
    private final Thread dispatchThread;
    /**
     * Cleared by close; both threads poll it, and senders check it under the send buffer lock,
     * which close also takes before freeing the socket.
     */
    private volatile boolean isRunning;
    /**
     * sendErrorHolder and ttlError are read and reset only while the send buffer lock is held.
     */
    private final int[] sendErrorHolder = new int[1];
    private int ttlError = 0;
    
    private final ICMPSocket parent;
    /**
     * Wraps from 65535 back to 0, which getNextSequenceNumber then skips.
     */
    private char nextSequenceNumber = 0;
    private final Object sequenceNumberLock = new Object();

    /**
     * Returns 1..65535 and never 0, because the dispatch thread ignores sequence 0 when matching
     * listeners; for example, after 65535 the increment wraps to 0 and 1 is returned.
     */
    private char getNextSequenceNumber() {
        synchronized (sequenceNumberLock) {
            nextSequenceNumber++;
            if (nextSequenceNumber == 0) {
                return nextSequenceNumber = 1;
            }
            return nextSequenceNumber;
        }
    }

    /**
     * One-shot listeners for tracked pings, keyed by identifier and sequence; every access locks
     * the map itself.
     */
    private final HashMap<ICMPSocket.PingID, ICMPPacketListener> specificPingListeners =
        new HashMap<ICMPSocket.PingID, ICMPPacketListener>(4096);
    
    private ICMPv6Socket(ICMPSocket parent)
        throws IOException
    {
        ensureLibraryLoaded();

        // use the first IPv6 address that is neither link-local nor loopback as the source address
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        // getNetworkInterfaces may return null when no interface is found, which then leads to the
        // missing-address error below.
        if (networkInterfaces != null)
        {
            interfaceLoop:
            while (networkInterfaces.hasMoreElements())
            {
                NetworkInterface ni = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
                while (inetAddresses.hasMoreElements())
                {
                    InetAddress address = inetAddresses.nextElement();
                    if (address instanceof Inet6Address)
                    {
                        Inet6Address address6 = (Inet6Address)address;
                        if (!address6.isLinkLocalAddress() && !address6.isLoopbackAddress())
                        {
                            homeAddress = address;
                            log.info("found IPv6 address " + address + " for network interface " +
                                        ni.getDisplayName());
                            // The labelled break stops at the first match across all interfaces,
                            // in enumeration order.
                            break interfaceLoop;
                        }
                    }
                }
            }
        }
        
        // Failing here means no socket has been opened and no thread has been started yet.
        if (homeAddress == null)
        {
            log.warning("cannot find valid IPv6 address for this machine");
            throw new IOException("cannot find valid IPv6 address for this machine");
        }
        
        byte[] localAddress = homeAddress.getAddress();
        int[] errno = new int[1];
        // A negative descriptor means failure, and errno[0] carries the native error code.
        sd = openSocket(errno, localAddress, localAddress.length);
        if (sd < 0)
        {
            throw new IOException("cannot open new ICMP socket: " + sd + " : " + errno[0]);
        }
        
        // From here on, each failure path releases what was already acquired before it throws.
        if ((ttlError = setTTL(sd, defaultTTL)) != 0)
        {
            closeSocket(sd);
            throw new IOException("failed to set TTL to " + defaultTTL + ": " + ttlError);
        }
        
        if ((sendBuffer = openSend(echoRequestLength)) == null)
        {
            closeSocket(sd);
            throw new RuntimeException("failed to create send buffer");
        }
        
        if ((recvBuffer = openRecv()) == null)
        {
            closeSocket(sd);
            closeSend(sendBuffer);
            throw new RuntimeException("failed to create recv buffer");
        }
        
        // Template layout: byte 0 type, byte 1 code, bytes 2-3 checksum, 4-5 identifier, 6-7
        // sequence, then the payload prefix and the descriptor. With the default 28-byte prefix
        // this is 40 bytes, which equals echoRequestLength, so the whole buffer is sent.
        sendBuffer.put(ICMPv6Constants.ECHO_REQUEST);
        sendBuffer.put(ICMPv6Constants.NO_CODE);
        sendBuffer.putChar('\0');
        sendBuffer.putChar('\0');
        sendBuffer.putChar('\0');
        sendBuffer.put(payloadPrefix, 0, payloadPrefix.length);
        sendBuffer.putInt(sd);
        // flip sets the limit to the bytes written, so the checksum loop covers exactly the
        // template.
        sendBuffer.flip();
        
        int checksum = 0;
        // The int accumulator cannot overflow here: a few dozen words of at most 65535 each stay
        // far below its range.
        while (sendBuffer.remaining() > 1)
        {
            checksum += sendBuffer.getChar();
        }
        
        // An odd trailing byte counts as the high half of a word padded with zero; for example, a
        // last byte 0x41 adds 0x4100.
        if (sendBuffer.hasRemaining())
        {
            checksum += (sendBuffer.get()&0xff)<<8;
        }
        
        // rewind restores position 0 and keeps the limit; sends then use absolute puts and pass
        // explicit offsets to the native call.
        sendBuffer.rewind();
        partialChecksum = checksum;
        
        this.parent = parent;
        isRunning = true;
        
        // The threads start last, after every field they read has been set; their names carry the
        // descriptor.
        recvThread = new ICMPv6RecvThread("RecvWriteThread:" + sd);
        dispatchThread = new ICMPv6DispatchThread("RecvReadThread:" + sd);
        
        recvThread.start();
        dispatchThread.start();
    }
    
    /**
     * Synchronized and guarded by isRunning, so a second call does nothing. Clearing the global
     * reference first lets getGlobalInstance build a fresh socket instead of returning this closed
     * one.
     */
    public synchronized void close()
    {
        if (isRunning)
        {
            synchronized (globalInstanceLock)
            {
                if (globalInstance == this)
                {
                    globalInstance = null;
                }
            }
            isRunning = false;
            // The interrupt wakes the dispatch thread from its queue wait, and it exits once it
            // sees isRunning false; the receive thread ignores interrupts and leaves on its next
            // isRunning check.
            recvThread.interrupt();
            dispatchThread.interrupt();
            
            // Taking both buffer locks waits out any send in progress and the receive thread's
            // current recv-and-parse or sleep step, so the native resources are not freed while in
            // use.
            synchronized (sendBuffer)
            {
                synchronized (recvBuffer)
                {
                    closeSocket(sd);
                    closeSend(sendBuffer);
                    closeRecv(recvBuffer);
                }
            }
            
            synchronized (recvQueue)
            {
                recvQueue.clear();
            }
            
            // Pending tracked pings lose their listeners here, so their waiting callers get no
            // callback and run out their timeouts.
            synchronized (specificPingListeners)
            {
                specificPingListeners.clear();
            }
        }
    }
    
    /**
     * Releases the native socket and buffers if the object is collected without an explicit close;
     * after close, the isRunning check makes this call do nothing.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void finalize()
        throws Throwable
    {
        close();
        super.finalize();
    }
    
    /**
     * Completes the checksum by adding the ICMPv6 protocol number, the constant 19 and the 16-bit
     * words of the source and destination addresses, then folds the carries and complements. Each
     * loop advances i by two per pass, so the address arrays must have even length, as 16-byte
     * IPv6 addresses do.
     */
    private static int finishChecksum(int checksum, byte[] destAddress)
        throws IOException
    {
        checksum += IPv6Packet.ICMPV6_PROTOCOL;
        checksum += 19;
        
        if (homeAddress == null) {
            throw new IOException("Cannot calculate checksum; home address is null");
        }
        
        byte[] localAddress = homeAddress.getAddress();
        for (int i = 0; i < localAddress.length; ++i)
        {
            // (a<<8) ^ b equals (a<<8) | b, because b occupies only the low 8 bits; for example,
            // the bytes 0x20 and 0x01 give 0x2001.
            checksum += (localAddress[i]&0xff) << 8 ^ localAddress[i+1]&0xff;
            ++i;
        }
        
        for (int i = 0; i < destAddress.length; ++i)
        {
            checksum += (destAddress[i]&0xff) << 8 ^ destAddress[i+1]&0xff;
            ++i;
        }
        
        // Folding twice handles the carry the first fold can produce: 0x2FFFE becomes 0x2+0xFFFE =
        // 0x10000, then 0x10001, and ~0x10001 & 0xffff gives 0xFFFE.
        checksum = (checksum>>>16)+(checksum&0xffff);
        checksum += checksum>>>16;
        int result = ~checksum&0xffff;
        return result;
    }
    
    /**
     * Sends a single echo request with sequence 0 and returns without waiting. Because the
     * dispatch thread never matches sequence 0 to a specific ping listener, the reply reaches only
     * the parent's type/code and subject listeners. The whole send holds the send buffer lock, so
     * the shared template, TTL and error slots are not interleaved between threads.
     */
    public void sendPing(InetAddress destAddress, int ttl)
        throws IOException
    {
        // Only 0..255 is accepted: -1 and 256 both have bits set outside 0xff.
        if ((ttl & ~0xff) != 0)
        {
            throw new IllegalArgumentException("invalid ttl: " + ttl);
        }
        
        byte[] destBuf = destAddress.getAddress();
        
        synchronized (sendBuffer)
        {
            if (!isRunning)
            {
                throw new IOException("ICMP socket closed");
            }
            
            // A non-default TTL is set for this send only and restored afterwards, still under the
            // lock, so other sends keep the default.
            if (ttl != defaultTTL)
            {
                if ((ttlError = setTTL(sd, ttl)) != 0)
                {
                    int errcode = ttlError;
                    ttlError = 0;
                    throw new IOException("failed to set TTL to " + ttl + ": " + errcode);
                }
            }
            
            sendBuffer.putChar(6, (char)0);    // sequence number
            // The identifier is the low 16 bits of the current time in milliseconds; for example,
            // a time of 0x18F3A2B3 gives 0xA2B3.
            char id = (char)(int)System.currentTimeMillis();
            sendBuffer.putChar(4, id);         // identifier
            // Sequence 0 adds nothing, so only the identifier joins the partial sum; the low 16
            // bits of the result go into bytes 2-3.
            int checksum = partialChecksum + id;
            checksum = finishChecksum(checksum, destBuf);
            sendBuffer.putChar(2, (char)checksum);
            
            int ret = send(sd, destBuf, destBuf.length, sendBuffer, 0, echoRequestLength,
                            sendErrorHolder);
            
            // The TTL is restored before the send result is checked, so a failed send still leaves
            // the default in place; a restore failure is thrown instead of any send failure.
            if (ttl != defaultTTL)
            {
                if ((ttlError = setTTL(sd, defaultTTL)) != 0)
                {
                    int errcode = ttlError;
                    ttlError = 0;
                    throw new IOException("failed back to set TTL to " + defaultTTL + ": " +
                                            errcode);
                }
            }
            
            // Success means the native send returned the full request length.
            if (ret != echoRequestLength)
            {
                int errcode = sendErrorHolder[0];
                sendErrorHolder[0] = 0;
                throw new IOException("failed to send packet to " + destAddress + ": " + errcode);
            }
        }
    }
    
    /**
     * Does the same send as the public overload, but with a nonzero sequence number, and registers
     * the listener under the resulting PingID. The map lock is taken before the send and held
     * until the put. As a result, a reply that the dispatch thread handles right after sending
     * blocks on the map until the listener is there.
     */
    private ICMPSocket.PingID sendPing(InetAddress destAddress, int ttl, ICMPPacketListener listener)
        throws IOException
    {
        if ((ttl & ~0xff) != 0)
        {
            throw new IllegalArgumentException("invalid ttl: " + ttl);
        }
        
        byte[] destBuf = destAddress.getAddress();
        
        synchronized (specificPingListeners)
        {
            int identifierAndSequence;
            
            synchronized (sendBuffer)
            {   
                if (!isRunning)
                {
                    throw new IOException("ICMP socket closed");
                }
                
                if (ttl != defaultTTL)
                {
                    if ((ttlError = setTTL(sd, ttl)) != 0)
                    {
                        int errcode = ttlError;
                        ttlError = 0;
                        throw new IOException("failed to set TTL to " + ttl + ": " + errcode);
                    }
                }
                
                // A fresh sequence for each request keeps PingIDs distinct even when two sends get
                // the same millisecond-derived identifier, until the sequence wraps.
                char seq = getNextSequenceNumber();
                sendBuffer.putChar(6, seq);   // sequence number
                char id = (char)(int)System.currentTimeMillis();
                sendBuffer.putChar(4, id);    // identifier
                // Unlike the untracked send, both identifier and sequence join the sum here.
                int checksum = partialChecksum + id + seq;
                checksum = finishChecksum(checksum, destBuf);
                sendBuffer.putChar(2, (char)checksum);
                
                int ret = send(sd, destBuf, destBuf.length, sendBuffer, 0, echoRequestLength,
                                sendErrorHolder);
                
                if (ttl != defaultTTL)
                {
                    if ((ttlError = setTTL(sd, defaultTTL)) != 0)
                    {
                        int errcode = ttlError;
                        ttlError = 0;
                        throw new IOException("failed back to set TTL to " + defaultTTL + ": " +
                                                errcode);
                    }
                }
                
                if (ret != echoRequestLength)
                {
                    int errcode = sendErrorHolder[0];
                    sendErrorHolder[0] = 0;
                    throw new IOException("failed to send packet to " + destAddress + ": " +
                                            errcode);
                }
                
                // Reads bytes 4-7 as one int in the buffer's default big-endian order; for
                // example, identifier 0xA2B3 and sequence 5 give 0xA2B30005.
                identifierAndSequence = sendBuffer.getInt(4);
            }
            
            ICMPSocket.PingID pingID = new ICMPSocket.PingID(identifierAndSequence);
            // put replaces any listener already registered under the same ID.
            specificPingListeners.put(pingID, listener);
            return pingID;
        }
    }
    
    /**
     * Sends one tracked ping and blocks until its reply or a related error arrives, or until the
     * timeout ends; on timeout it returns null. The timeout is clamped to the configured range;
     * with the default properties, 10 ms becomes 50 and 20000 becomes 15000.
     */
    public TimedICMPPacket getPingResponse(InetAddress destAddress, int ttl, long timeout)
        throws IOException
    {
        if (timeout < minPingTimeout)
        {
            timeout = minPingTimeout;
        }
        
        if (timeout > maxPingTimeout)
        {
            timeout = maxPingTimeout;
        }
        
        final TimedICMPPacket[] timedPacketHolder = new TimedICMPPacket[1];
        timedPacketHolder[0] = null;
        // Runs on the dispatch thread, stores the packet and wakes the waiting caller.
        ICMPPacketListener listener =
            new ICMPPacketListener()
            {
                public void handlePacket(Object subject, TimedICMPPacket tp)
                {
                    synchronized (timedPacketHolder)
                    {
                        timedPacketHolder[0] = tp;
                        timedPacketHolder.notify();
                    }
                }
            };
        
        // Holding the monitor across sendPing means the listener blocks until wait releases it, so
        // its notify cannot come before the wait.
        synchronized (timedPacketHolder)
        {
            ICMPSocket.PingID pingID = sendPing(destAddress, ttl, listener);
            try
            {
                timedPacketHolder.wait(timeout);
            }
            catch (InterruptedException e)
            {
                // An interruption is reported as InterruptedIOException, and the finally block
                // still unregisters the listener.
                throw new InterruptedIOException(e.getMessage());
            }
            finally
            {
                // With no packet, the listener may still be registered, so it is removed; a
                // different listener found under the same ID is put back, since that ID now
                // belongs to another request.
                if (timedPacketHolder[0] == null)
                {
                    synchronized (specificPingListeners)
                    {
                        ICMPPacketListener oldListener = specificPingListeners.remove(pingID);
                        if (oldListener != listener && oldListener != null)
                        {
                            specificPingListeners.put(pingID, oldListener);
                        }
                    }
                }
            }
            
            return timedPacketHolder[0];
        }
    }
    
    /**
     * Sends up to packetCount tracked pings, one after another. It returns the first packet from
     * destAddress or, when the TTL is not the default, the first time-exceeded packet. Each
     * attempt's window is twice the previous one, starting from timeout/(2^packetCount - 1), so
     * the windows add up to about timeout: 7000 ms over 3 packets gives 1000, 2000 and 4000. If no
     * packet qualifies, it returns the last packet received, possibly from another source, or
     * null.
     */
    public TimedICMPPacket getBestPingResponse(InetAddress destAddress, int ttl, int packetCount,
                                                long timeout)
        throws IOException
    {
        if (packetCount < 0)
        {
            throw new IllegalArgumentException("attempts=" + packetCount);
        }
        
        if (packetCount == 0)
        {
            return null;
        }
        
        // Capping the shift at 63 keeps the denominator nonzero: (1L<<63)-1 is Long.MAX_VALUE,
        // whereas a shift of 64 is taken mod 64 and would give 1-1 = 0.
        long denom = (1L<<Math.min(packetCount, 63))-1;
        long localTimeout = timeout/denom;
        
        // Clamped to 1..maxPingTimeout; for example, a timeout of 100 with 10 packets gives
        // 100/1023 = 0, which is raised to 1.
        if (localTimeout < 1L)
        {
            localTimeout = 1L;
        }
        else if (localTimeout > maxPingTimeout)
        {
            localTimeout = maxPingTimeout;
        }
        
        final TimedICMPPacket[] timedPacketHolder = new TimedICMPPacket[1];
        final int[] packetCountHolder = new int[1];
        // IDs still awaiting a callback; the listener removes each answered ID, and whatever
        // remains is unregistered before the method returns.
        final LinkedHashSet<ICMPSocket.PingID> pingIDs = new LinkedHashSet<ICMPSocket.PingID>(packetCount);
        ICMPPacketListener localListener =
            new ICMPPacketListener()
            {
                // The subject is the PingID that the dispatch thread matched, which is why it can
                // be removed from pingIDs here.
                public void handlePacket(Object subject, TimedICMPPacket tp)
                {
                    synchronized (timedPacketHolder)
                    {
                        timedPacketHolder[0] = tp;
                        ++packetCountHolder[0];
                        pingIDs.remove(subject);
                        timedPacketHolder.notify();
                    }
                }
            };
        
        // The monitor is held across every send and released only inside wait, so each callback is
        // observed by the check after a wait.
        synchronized (timedPacketHolder)
        {
            for (int i = 0; i < packetCount; ++i)
            {
                pingIDs.add(sendPing(destAddress, ttl, localListener));
                
                long opStartTime = System.currentTimeMillis();
                long timeLeft = localTimeout;
                
                do
                {
                    try
                    {
                        // Each wait lasts at least minPingTimeout, even when little time is left.
                        timedPacketHolder.wait(Math.max(timeLeft, minPingTimeout));
                    }
                    catch (InterruptedException e)
                    {
                        // On interrupt, every listener this call still has registered is removed,
                        // keeping any other listener found under a reused ID, and the interrupt is
                        // then rethrown as InterruptedIOException.
                        if (!pingIDs.isEmpty())
                        {
                            synchronized (specificPingListeners)
                            {
                                for (ICMPSocket.PingID id : pingIDs)
                                {
                                    ICMPPacketListener oldListener = specificPingListeners.remove(id);
                                    if (oldListener != localListener && oldListener != null)
                                    {
                                        specificPingListeners.put(id, oldListener);
                                    }
                                }
                            }
                        }
                        
                        throw new InterruptedIOException(e.getMessage());
                    }
                    
                    // All attempts share one listener, so a late reply to an earlier attempt also
                    // lands here.
                    if (timedPacketHolder[0] != null)
                    {
                        if (destAddress.equals(timedPacketHolder[0].getSourceAddress()))
                        {
                            if (!pingIDs.isEmpty())
                            {
                                synchronized (specificPingListeners)
                                {
                                    for (ICMPSocket.PingID id : pingIDs)
                                    {
                                        ICMPPacketListener oldListener = specificPingListeners.remove(id);
                                        if (oldListener != localListener && oldListener != null)
                                        {
                                            specificPingListeners.put(id, oldListener);
                                        }   
                                    }
                                }   
                            }
                            
                            return timedPacketHolder[0];
                        }
                        else if (ttl != defaultTTL && timedPacketHolder[0].getType() == ICMPv6Constants.TIME_EXCEEDED)
                        {
                            if (!pingIDs.isEmpty())
                            {
                                synchronized (specificPingListeners)
                                {
                                    for (ICMPSocket.PingID id : pingIDs)
                                    {
                                        ICMPPacketListener oldListener = specificPingListeners.remove(id);
                                        if (oldListener != localListener && oldListener != null)
                                        {
                                            specificPingListeners.put(id, oldListener);
                                        }
                                    }
                                }
                            }
                            
                            // With a reduced TTL, a time-exceeded packet counts as a final answer
                            // even though it comes from another address.
                            return timedPacketHolder[0];
                        }
                    }
                    
                    // Recomputed from wall-clock time, so wakeups from non-qualifying packets do
                    // not extend the attempt; the attempt also ends once as many packets as
                    // requested pings have arrived.
                    timeLeft = localTimeout - (System.currentTimeMillis() - opStartTime);
                }
                while (timeLeft > 0L && packetCountHolder[0] < packetCount);
                
                // Doubles the window for the next attempt while it is below half of
                // maxPingTimeout, and otherwise uses maxPingTimeout; with the default 15000, 6000
                // becomes 12000 and 8000 becomes 15000.
                if (localTimeout < (maxPingTimeout>>>1))
                {
                    localTimeout <<= 1;
                }
                else
                {
                    localTimeout = maxPingTimeout;
                }
            }
            
            // Unregisters the listeners of unanswered pings, then returns the last packet seen,
            // which may be null.
            if (!pingIDs.isEmpty())
            {
                synchronized (specificPingListeners)
                {
                    for (ICMPSocket.PingID id : pingIDs)
                    {
                        ICMPPacketListener oldListener = specificPingListeners.remove(id);
                        if (oldListener != localListener && oldListener != null)
                        {
                            specificPingListeners.put(id, oldListener);
                        }
                    }
                }   
            }
            
            return timedPacketHolder[0];
        }
    }
    
    /**
     * Formats bytes 0 to limit as two-digit hex, four per line. Absolute get leaves the position
     * untouched, so the receive thread can log before parsing from position 0.
     */
    private static String toHexString(ByteBuffer buf)
    {
        StringBuffer sb = new StringBuffer("-----------\n");
        int size = buf.limit();
        for (int i = 0; i < size; ++i)
        {
            int intVal = buf.get(i)&0xff;
            if (intVal < 16)
            {
                sb.append("0");
            }
            sb.append(Integer.toHexString(intVal));
            
            // (i&3) == 3 is i mod 4 == 3, which ends each group of four bytes with a newline.
            if ((i&3) == 3)
            {
                sb.append("\n");
            }
            else
            {
                sb.append(" ");
            }
        }
        
        return sb.toString();
    }
    
    /**
     * Daemon thread that repeatedly asks the native layer for received data and parses it into
     * TimedICMPv6Packet objects for the dispatch thread.
     */
    private class ICMPv6RecvThread extends Thread
    {
        public ICMPv6RecvThread(String name)
        {
            super(name);
            setDaemon(true);
        }
        
        @Override
        public void run()
        {
            final int[] errorHolder = new int[1];
            boolean errorReported = false;
            while (isRunning)
            {
                // The lock is held for the whole recv, parse and sleep step, so close waits for
                // the step to finish before freeing the buffer. isRunning is checked again inside
                // because close may have freed the buffer while this thread waited for the lock.
                synchronized (recvBuffer)
                {
                    if (!isRunning)
                    {
                        break;
                    }
                    
                    // The return value is used as the byte limit of the data now in recvBuffer;
                    // zero or less means nothing arrived.
                    final int nPackets = recv(sd, 0, 0, recvBuffer, errorHolder);
                    if (errorHolder[0] != 0)
                    {
                        int rc = errorHolder[0];
                        // Error code 10014 is logged once, followed by a fatal-error line; every
                        // other code is logged each time it occurs. The slot is reset so that the
                        // next call starts clean.
                        boolean exitTriggered = (rc == 10014);
                        if (!exitTriggered || !errorReported)
                        {
                            log.warning("ICMP socket problem while trying to get next packet(s): " +
                                            rc);
                        }
                        if (exitTriggered && !errorReported){
                        	log.warning("(fatal error)");
                        	errorReported = true;
                        }
                        
                        errorHolder[0] = 0;
                    }
                    if (nPackets > 0)
                    {
                        // All packets in one batch share the same receive timestamp.
                        long now = System.currentTimeMillis();

                        recvBuffer.rewind();
                        recvBuffer.limit(nPackets);
                        if (log.debug) log.debug(toHexString(recvBuffer));
                        
                        synchronized (recvQueue) { 
                            // Packets are parsed back to back from the buffer; a parse error drops
                            // the rest of the batch and keeps those already queued.
                            while (recvBuffer.hasRemaining()) { 
                            	
                                TimedICMPv6Packet lastPacket; 
                                try { 
                                	lastPacket = new TimedICMPv6Packet(recvBuffer, now);
                                } catch (Throwable e) { 
                                	if (log.debug) { 
                                		log.debug("Exception reading ICMPv6 packet: ", e); 
                                	} else { 
                                		log.info("Exception reading ICMPv6 packet: " + e.getMessage()); 
                                	}
                                	break; 
                                }
                                recvQueue.addLast(lastPacket); 
                            } 
                            // One notify per batch wakes the dispatch thread, the only thread in
                            // this class that waits on the queue.
                            recvQueue.notify();
                        }
                    }else{
                        try {
                           // Requests a 50,000-nanosecond sleep between empty polls; the interrupt
                           // from close is swallowed, and the loop leaves on its isRunning check.
                           Thread.sleep(0, 50*1000);
                        } catch (InterruptedException ignore) {
                        }
                    }
                    
                }
            }
        }
    }
    /**
     * Daemon thread that takes queued packets in order and, outside the queue lock, passes each
     * one first to its one-shot ping listener and then to the parent's type/code and
     * subject-address listeners.
     */
    @SuppressWarnings("unchecked")
    private class ICMPv6DispatchThread extends Thread
    {
        public ICMPv6DispatchThread(String name)
        {
            super(name);
            setDaemon(true);
        }
        
        @Override
        public void run()
        {
            // Scratch array reused for listener snapshots; it is grown when a set is larger and
            // cleared after each use.
            ICMPPacketListener[] listeners = new ICMPPacketListener[8];
            
            while (isRunning)
            {
                final TimedICMPv6Packet timedPacket;
                synchronized (recvQueue)
                {
                    // Waits until the receive thread queues something; an interrupt ends the
                    // thread only once close has cleared isRunning.
                    while (recvQueue.isEmpty())
                    {
                        try
                        {
                            recvQueue.wait();
                        }
                        catch (InterruptedException e)
                        {
                            if (!isRunning)
                            {
                                return;
                            }
                        }
                    }
                    
                     timedPacket = recvQueue.removeFirst();
                }
                
                if (log.debug) log.debug(timedPacket.toString());
                
                // A bad checksum is only logged, and the packet is still dispatched.
                if (!timedPacket.isChecksumOK()) {
                    if (log.debug) log.debug("Bad checksum, continuing anyway"); 
                }
                
                // Redirect packets are passed to no listener at all.
                if (timedPacket.getType() == ICMPv6Constants.REDIRECT)
                {
                    // Redirect
                    if (log.debug) log.debug("Dropping redirect packet; waiting for response");
                    continue;
                }
                
                ICMPSocket.PingID pingID;
                InetAddress subjectAddress;
                ICMPSocket.TypeCode typeCode;

                switch (timedPacket.getType()) {
                  case ICMPv6Constants.DESTINATION_UNREACHABLE:
                  case ICMPv6Constants.PACKET_TOO_BIG:
                  case ICMPv6Constants.TIME_EXCEEDED:
                  case ICMPv6Constants.PARAMETER_PROBLEM:
                {   // Destination Unreachable, Packet Too Big, Time Exceeded, Parameter Problem
                    // An ICMPv6 error carries the packet that caused it, which counts as one of
                    // this socket's requests only if it is ICMPv6, an echo request and exactly
                    // echoRequestLength long. The PingID is then built from the error packet's own
                    // identifier and sequence getters.
                    IPv6Packet embeddedPacket = (IPv6Packet)timedPacket.getOriginalPacket();
                    if (embeddedPacket.getProtocol() == IPv6Packet.ICMPV6_PROTOCOL
                        && ((ICMPv6Packet)embeddedPacket).getType() == ICMPv6Constants.ECHO_REQUEST
                        && embeddedPacket.getPacketLength() == echoRequestLength)
                    {
                        pingID = new ICMPSocket.PingID(
                            timedPacket.getIdentifier(), timedPacket.getSequenceNumber());

                        timedPacket.isPingResponse(true);
                    }
                    else
                    {
                        pingID = null;
                    }
                    // The subject is the original packet's destination, meaning the pinged host,
                    // even when no PingID was built.
                    subjectAddress = embeddedPacket.getDestinationAddress();
                    typeCode = new ICMPSocket.TypeCode(
                        timedPacket.getVersion(), timedPacket.getProtocol(), timedPacket.getType(),
                        timedPacket.getCode());
                } break;
                  case ICMPv6Constants.ECHO_REPLY: // Echo Reply (0x81)
                {
                    // Replies are matched only when their length equals that of the requests sent
                    // here; the subject is the replying host.
                    if (timedPacket.getPacketLength() == echoRequestLength)
                    {
                        pingID = new ICMPSocket.PingID(
                            timedPacket.getIdentifier(), timedPacket.getSequenceNumber());
                        
                        timedPacket.isPingResponse(true);
                    }
                    else
                    {
                        pingID = null;
                    }

                    subjectAddress = timedPacket.getSourceAddress();
                    typeCode = new ICMPSocket.TypeCode(
                        timedPacket.getVersion(), timedPacket.getProtocol(), timedPacket.getType(),
                        timedPacket.getCode());
                } break;

                  // Other packet types reach only the type/code listeners.
                  default:{
                    pingID = null;
                    subjectAddress = null;
                    typeCode = new ICMPSocket.TypeCode(
                        timedPacket.getVersion(), timedPacket.getProtocol(), timedPacket.getType(),
                        timedPacket.getCode());                   
                    break;
                  }
                }          
                // Sequence 0 marks the untracked pings of the public sendPing, so those skip this
                // lookup. remove makes the listener one-shot, so a duplicate reply finds nothing,
                // and the listener is called outside the map lock with the PingID as subject.
                if (pingID != null && pingID.getSequenceNumber() != 0)
                {
                    ICMPPacketListener specificPingListener;
                    synchronized (specificPingListeners)
                    {
                        specificPingListener = specificPingListeners.remove(pingID);
                    }
                    
                    if (specificPingListener != null)
                    {
                        specificPingListener.handlePacket(pingID, timedPacket);
                    }
                }
                
                // Listener sets come from the parent and are locked only while copied. Each call
                // is wrapped so that one failing listener does not stop the rest.
                Set typeCodeListeners = parent.getTypeCodeListeners(typeCode);
                if (typeCodeListeners != null)
                {
                    int nListeners;
                    synchronized (typeCodeListeners)
                    {
                        nListeners = typeCodeListeners.size();
                        if (listeners.length < nListeners)
                        {
                            listeners = new ICMPPacketListener[nListeners];
                        }
                        
                        // copy so listeners are notified without holding the set's lock
                        typeCodeListeners.toArray(listeners);
                    }
                    
                    for (int i = 0; i < nListeners; ++i)
                    {
                        ICMPPacketListener listener = listeners[i];
                        try
                        {
                            listener.handlePacket(typeCode, timedPacket);
                        }
                        catch (Throwable e)
                        {
                            e.printStackTrace();
                        }
                    }
                    
                    // Drops the references to the listeners just called.
                    Arrays.fill(listeners, null);
                }
                
                // Subject-address listeners are called after the type/code listeners, with the
                // same snapshot and error handling.
                if (subjectAddress != null)
                {
                    Set subjectAddressListeners = parent.getSubjectAddressListeners(subjectAddress);
                    if (subjectAddressListeners != null)
                    {
                        int nListeners;
                        synchronized (subjectAddressListeners)
                        {
                            nListeners = subjectAddressListeners.size();
                            if (listeners.length < nListeners)
                            {
                                listeners = new ICMPPacketListener[nListeners];
                            }
                            
                            subjectAddressListeners.toArray(listeners);
                        }
                        
                        for (int i = 0; i < nListeners; ++i)
                        {
                            ICMPPacketListener listener = listeners[i];
                            try
                            {
                                listener.handlePacket(subjectAddress, timedPacket);
                            }
                            catch (Throwable e)
                            {
                                e.printStackTrace();
                            }
                        }
                        
                        Arrays.fill(listeners, null);
                    }
                }
            }
        }
    }
    
    
}
