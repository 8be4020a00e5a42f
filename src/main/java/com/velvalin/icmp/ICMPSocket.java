package com.velvalin.icmp;

import com.velvalin.core.logging.CoreLogger;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * ICMPSocket is an IPv4 and IPv6 capable socket for sending and receiving ICMP packets. ICMPSocket provides simple methods for sending
 * echo requests (pings). Sends and receives are asynchronous, allowing multiple ICMP packets to be sent and received concurrently.
 * 
 * @see ICMPPacketListener
 * @see TraceRouteResult
 */
public class ICMPSocket implements IPConstants {
	/**
	 * Packs an identifier and a sequence number into one int, so equal pairs compare and hash
	 * alike.
	 */
	public static final class PingID {
		public final int value;

		public PingID(int value) {
			this.value = value;
		}

		public PingID(int identifier, int sequenceNumber) {
			// The identifier fills the upper 16 bits and the sequence number the lower 16. XOR
			// acts as OR while sequenceNumber fits in 16 bits; larger values flip identifier bits.
			// Example: identifier 0x1234 with sequence 5 gives 0x12340005.
			this.value = (identifier << 16) ^ sequenceNumber;
		}

		public int getIdentifier() {
			// The unsigned shift keeps the result in 0..0xFFFF even when an identifier of 0x8000
			// or more made value negative.
			return value >>> 16;
		}

		public int getSequenceNumber() {
			return value & 0xFFFF;
		}

		public boolean equals(Object object) {
			return (object != null) && (object.getClass() == getClass()) && (((PingID) object).value == value);
		}

		public int hashCode() {
			return value;
		}

		public String toString() {
			return Integer.toHexString(value);
		}
	}

	public static final class TypeCode {
		public final int value;

		public TypeCode(int version, int protocol, int type, int code) {
			// Packs version into bits 24-31, protocol into 16-23, type into 8-15 and code into
			// 0-7; every field except version is masked to one byte. Example: (4, 1, 11, 0) gives
			// 0x04010B00. For versions below 256, two TypeCodes are equal exactly when all four
			// fields match, since equals and hashCode use only this value.
			this.value = (version << 24) ^ ((protocol & 0xFF) << 16) ^ ((type & 0xFF) << 8) ^ (code & 0xFF);
		}

		public int getVersion() {
			return value >>> 24;
		}

		public int getProtocol() {
			return (value >>> 16) & 0xFF;
		}

		public int getType() {
			return (value >>> 8) & 0xFF;
		}

		public int getCode() {
			return value & 0xFF;
		}

		public boolean equals(Object object) {
			return (object != null) && (object.getClass() == getClass()) && (((TypeCode) object).value == value);
		}

		public int hashCode() {
			return value;
		}

		public String toString() {
			return Integer.toHexString(value);
		}
	}

	private static final CoreLogger log = CoreLogger.getLog(ICMPSocket.class);

	/**
	 * The number of pings sent in a group when using instance methods to ping multiple hosts. The default is 100, but can be configured
	 * using the "com.velvalin.icmp.MaxConcurrentPings" system property.
	 */
	private static int maxConcurrentPings = Integer.getInteger("com.velvalin.icmp.MaxConcurrentPings", 100);

	/**
	 * The time in milliseconds to pause after a group of pings is sent out. Defaults to 500 milliseconds but is configurable using the
	 * "com.velvalin.icmp.PingGroupPause" system property.
	 */
	private static long pingGroupPause = Long.getLong("com.velvalin.icmp.PingGroupPause", 500);
	/**
	 * The message attached to IOExceptions thrown when an operation is attempted when the ICMPv6 socket is disabled.
	 */
	public static final String ICMPv6SOCKET_DISABLED_MESSAGE = "ICMPv6 socket disabled";
	/**
	 * The value returned by getAverageTraceRouteLength(...) when too few trace routes succeeded.
	 */
	public static int RIDICULOUS_TRACE_ROUTE_DISTANCE = 9999;
	/**
	 * Configure through the system parameter "com.velvalin.icmp.enableQoSping" -Dcom.velvalin.icmp.enableQoSping=true
	 */
	private static boolean enableQoSping = Boolean.getBoolean("com.velvalin.icmp.enableQoSping");

	private static volatile ICMPSocket globalInstance = null;
	private static final Object globalInstanceLock = new Object();
	private static final ThreadLocal<Boolean> threadInit = new ThreadLocal<Boolean>();

	/**
	 * Gets the global ICMPSocket instance, creating it on first use.
	 * 
	 * @return the global ICMPSocket instance
	 * @exception IOException
	 *                if a socket exception occurs during ICMP packet processing
	 */
	public static ICMPSocket getGlobalInstance() throws IOException {
		// Each thread takes the lock only on its first call; after that the thread-local flag lets
		// it return the instance directly. The earlier synchronized block makes the creating
		// thread's writes visible. If the constructor throws, the flag stays unset and the next
		// call tries again.
		if (threadInit.get() != Boolean.TRUE || globalInstance == null) {
			synchronized (globalInstanceLock) {
				if (globalInstance == null) {
					globalInstance = new ICMPSocket();
				}
				threadInit.set(Boolean.TRUE);
			}
		}
		return globalInstance;
	}

	private final HashMap<InetAddress, Set<ICMPPacketListener>> subjectAddressListeners = new HashMap<InetAddress, Set<ICMPPacketListener>>(
			4096);
	private final HashMap<TypeCode, Set<ICMPPacketListener>> typeCodeListeners = new HashMap<TypeCode, Set<ICMPPacketListener>>(16);

	private ICMPv4Socket v4Socket;
	private ICMPv6Socket v6Socket;
	private QoSICMPv4Socket qosv4Socket;
	private boolean warnedForIPv6 = false;

	/**
	 * Creates the ICMPSocket with an ICMPv4 socket and, where possible, an ICMPv6 socket and an optional QoS ICMPv4 socket.
	 * 
	 * @exception IOException
	 *                if a socket exception occurs during ICMP packet processing
	 * @see #getGlobalInstance()
	 */
	private ICMPSocket() throws IOException {
		// A failure to create the ICMPv4 socket propagates and aborts construction. The IPv6 and
		// QoS sockets below are optional and stay null when they cannot be created.
		v4Socket = ICMPv4Socket.getGlobalInstance(this);

		try {
			v6Socket = ICMPv6Socket.getGlobalInstance(this);
		} catch (Throwable throwable) {
			String warning = "Could not create ICMPv6 socket. IPv6 support disabled.";
			// The stack trace is logged only in debug mode; otherwise just the warning text.
			if (log.debug) {
				log.warning(warning, throwable);
			} else {
				log.warning(warning);
			}

			v6Socket = null;
		}

		if (enableQoSping) {
			try {
				qosv4Socket = QoSICMPv4Socket.getGlobalInstance(this);
			} catch (Throwable throwable) {
				String warning = "Could not create QoSICMPv4 socket. QoS is not supported. (Windows Only, Linux supports QoS natively)";
				if (log.debug) {
					log.warning(warning, throwable);
				} else {
					log.warning(warning);
				}

				qosv4Socket = null;
			}
		}
	}

	/**
	 * Closes the underlying sockets and clears all registered listeners.
	 */
	public synchronized void close() {
		// A closed instance is no longer handed out; the next getGlobalInstance makes a new one.
		synchronized (globalInstanceLock) {
			if (globalInstance == this)
				globalInstance = null;
		}
		v4Socket.close();

		if (v6Socket != null) {
			v6Socket.close();
		}

		if (qosv4Socket != null) {
			qosv4Socket.close();
		}

		// Everywhere else the listener maps are guarded by their own monitors, not this object's,
		// so they are cleared under those.
		synchronized (subjectAddressListeners) {
			subjectAddressListeners.clear();
		}

		synchronized (typeCodeListeners) {
			typeCodeListeners.clear();
		}
	}

	protected void finalize() throws Throwable {
		// Releases the sockets if close was never called explicitly.
		close();
		super.finalize();
	}

	/**
	 * Indicates whether IPv6 is available on this machine. This can be <code>false</code> if the ICMPv6 socket could not be created.
	 * 
	 * @return <code>true</code> if this ICMPSocket instance can send and receive IPv6 packets; <code>false</code> otherwise
	 */
	public boolean isIPv6Available() {
		return v6Socket != null;
	}

	/**
	 * Sends a ping to the specified address. Use addPacketListener(...) to add an ICMPPacketListener to be notified when a ping response is
	 * received.
	 * 
	 * @param destAddress
	 *            destination address of the ping
	 * @param ttl
	 *            Time to Live value for the echo request packet
	 * @exception IOException
	 *                if a socket exception occurs while sending the ICMP packet
	 * @see #addPacketListener(InetAddress, ICMPPacketListener)
	 */
	public void sendPing(InetAddress destAddress, int ttl) throws IOException {
		// The address family is chosen by raw address length: 4 bytes for IPv4, 16 for IPv6.
		if (destAddress.getAddress().length == 4) {
			v4Socket.sendPing(destAddress, ttl);
		} else if (destAddress.getAddress().length == 16) {
			if (v6Socket == null) {
				// The disabled-IPv6 warning is logged on the first such call, or on every call in
				// debug mode; the IOException is thrown either way.
				if (!warnedForIPv6 || log.debug) {
					warnedForIPv6 = true;
					log.warning("ICMPv6 socket disabled; not sending ping to " + destAddress);
				}

				throw new IOException(ICMPv6SOCKET_DISABLED_MESSAGE);
			}

			v6Socket.sendPing(destAddress, ttl);
		} else {
			throw new IllegalArgumentException("Bad destination address; not v4 or v6");
		}
	}

	/**
	 * Sends a ping to the specified address. Use addPacketListener(...) to add an ICMPPacketListener to be notified when a ping response is
	 * received.
	 * 
	 * @param destAddress
	 *            destination address of the ping
	 * @exception IOException
	 *                if a socket exception occurs while sending the ICMP packet
	 * @see #addPacketListener(InetAddress, ICMPPacketListener)
	 */
	public void sendPing(InetAddress destAddress) throws IOException {
		sendPing(destAddress, defaultTTL);
	}

	public boolean qosPingsWithinResponseTime(String address, int qualityOfService, int attempts, long waitTime, boolean qosReflectAvailable)
			throws IOException {
		InetAddress tmpInetAddress = InetAddress.getByName(address);

		TimedICMPPacket packet = null;

		// Uses the QoS socket when it was created, otherwise the ICMPv4 socket's QoS variant.
		// Either way the result is true only when the best reply came from the target itself.
		if (qosv4Socket != null) {
			packet = qosv4Socket.getBestPingResponse(tmpInetAddress, qualityOfService, defaultTTL, attempts, waitTime, qosReflectAvailable);
			return (packet != null) && (tmpInetAddress.equals(packet.getSourceAddress()));
		} else {
			packet = v4Socket.getQoSBestPingResponse(tmpInetAddress, qualityOfService, defaultTTL, attempts, waitTime, qosReflectAvailable);
			return (packet != null) && (tmpInetAddress.equals(packet.getSourceAddress()));
		}
	}

	/**
	 * Sends a ping to the specified address and blocks until a response is received or a timeout occurs.
	 * 
	 * @param destAddress
	 *            destination address of the ping
	 * @param ttl
	 *            Time to Live value for the echo request packet
	 * @param maxTimeMillis
	 *            maximum amount of time in milliseconds to wait to receive a ping response
	 * @return the ping response, or <code>null</code> if no response was received
	 * @exception IOException
	 *                if a socket exception occurs while sending the ICMP packet
	 */
	public TimedICMPPacket getPingResponse(InetAddress destAddress, int ttl, long maxTimeMillis) throws IOException {
		if (destAddress.getAddress().length == 4) {
			return v4Socket.getPingResponse(destAddress, ttl, maxTimeMillis);
		} else if (destAddress.getAddress().length == 16) {
			if (v6Socket != null) {
				return v6Socket.getPingResponse(destAddress, ttl, maxTimeMillis);
			}

			if (!warnedForIPv6 || log.debug) {
				warnedForIPv6 = true;
				log.warning("ICMPv6 socket disabled; could not send ping to " + destAddress);
			}

			throw new IOException(ICMPv6SOCKET_DISABLED_MESSAGE);
		} else {
			throw new IllegalArgumentException("Bad destination address; not v4 or v6");
		}
	}

	/**
	 * Sends a ping to the specified address and blocks until a response is received or a timeout occurs.
	 * 
	 * @param destAddress
	 *            destination address of the ping
	 * @param maxTimeMillis
	 *            maximum amount of time in milliseconds to wait to receive a ping response
	 * @return the ping response, or <code>null</code> if no response was received
	 * @exception IOException
	 *                if a socket exception occurs while sending the ICMP packet
	 */
	public TimedICMPPacket getPingResponse(InetAddress destAddress, long maxTimeMillis) throws IOException {
		return getPingResponse(destAddress, defaultTTL, maxTimeMillis);
	}

	public TimedICMPPacket getBestPingResponse(InetAddress destAddress, int ttl, int attempts, long waitTime) throws IOException {
		if (destAddress.getAddress().length == 4) {
			return v4Socket.getBestPingResponse(destAddress, ttl, attempts, waitTime);
		} else if (destAddress.getAddress().length == 16) {
			if (v6Socket != null) {
				return v6Socket.getBestPingResponse(destAddress, ttl, attempts, waitTime);
			}

			if (!warnedForIPv6 || log.debug) {
				warnedForIPv6 = true;
				log.warning("ICMPv6 socket disabled; could not send ping to " + destAddress);
			}

			throw new IOException(ICMPv6SOCKET_DISABLED_MESSAGE);
		} else {
			throw new IllegalArgumentException("Bad destination address; not v4 or v6");
		}
	}

	public TimedICMPPacket getBestPingResponse(InetAddress destAddress, int attempts, long waitTime) throws IOException {
		return getBestPingResponse(destAddress, defaultTTL, attempts, waitTime);
	}

	public TraceRouteResult getTraceRoute(InetAddress address, int attemptsPerHop, long waitTimePerHop, int ttlLimit, int maxFailedHops)
			throws IOException {
		TraceRouteResult result = new TraceRouteResult();
		TimedICMPPacket response;
		int failedHops = 0;
		int i;

		// TTL starts at 1 and grows by one per iteration, so each probe expires one hop further
		// along the route. failedHops counts timeouts and error replies over the whole trace, not
		// consecutive ones. With maxFailedHops 0, the first one ends the trace with result 1.
		// Result 0 means the destination was reached; 1 covers every other ending.
		for (i = 1; i <= ttlLimit; i++) {
			response = getBestPingResponse(address, i, attemptsPerHop, waitTimePerHop);

			// no response
			if (response == null) {
				// maximum number of failed hops exceeded
				if (++failedHops > maxFailedHops) {
					result.setResult(1);
					break;
				}
				// hop exceeded timeout threshold
				else {
					// A timed-out hop is recorded with no address and the full wait as its time.
					result.addHop(new TraceRouteHop(null, waitTimePerHop));
				}
			}
			// response received
			else {
				// destination found
				if (address.equals(response.getSourceAddress())) {
					result.addHop(new TraceRouteHop(response.getSourceAddress(), response.getResponseTime()));
					result.setResult(TraceRouteResult.SUCCESS);
					break;
				}
				// intermediate router found
				else if (((response.getVersion() == IPv4) && (response.getType() == ICMPv4Constants.TIME_EXCEEDED))
						|| ((response.getVersion() == IPv6) && (response.getType() == ICMPv6Constants.TIME_EXCEEDED))) {
					// routing loop found
					if (result.contains(response.getSourceAddress())) {
						// Type 11 for ICMPv4 and type 3 for ICMPv6 are Time Exceeded replies from
						// the router where the TTL ran out. Meeting a router already in the result
						// means the packets loop, so the trace fails.
						result.setResult(1);
						break;
					} else {
						result.addHop(new TraceRouteHop(response.getSourceAddress(), response.getResponseTime()));
					}
				}
				// error occurred
				else {
					// maximum number of failed hops exceeded
					if (++failedHops > maxFailedHops) {
						result.setResult(1);
						break;
					} else {
						// Any other reply from a node other than the target, such as Destination
						// Unreachable, counts as a failed hop but is still recorded with its
						// source.
						result.addHop(new TraceRouteHop(response.getSourceAddress(), response.getResponseTime()));
					}
				}
			}
		}

		// the max number of ttls was reached without finding the destination
		if (i > ttlLimit) {
			// The loop ends without a break only after trying every TTL, leaving i at ttlLimit +
			// 1. A ttlLimit below 1 skips the loop and also ends here with result 1.
			result.setResult(1);
		}

		return result;
	}

	public TraceRouteResult getWindowsStyleTraceRoute(InetAddress address, int attemptsPerHop, long waitTimePerHop, int ttlLimit,
			int maxFailedHops) throws IOException {
		TraceRouteResult result = new TraceRouteResult();
		TimedICMPPacket response;
		TraceRouteHop hop;
		int failedHops = 0;
		int i;
		int j;

		for (i = 1; i <= ttlLimit; i++) {
			hop = new TraceRouteHop();

			// Probes each TTL attemptsPerHop times and keeps every round-trip time; a missing
			// reply is recorded as the full waitTimePerHop.
			for (j = 1; j <= attemptsPerHop; j++) {
				response = getPingResponse(address, i, waitTimePerHop);

				if (response != null) {
					if (hop.getAddress() == null) {
						// The first responding address names the hop. Later replies from a
						// different source are only logged, though their times are still added.
						hop.setAddress(response.getSourceAddress());
					} else if (!hop.getAddress().equals(response.getSourceAddress())) {
						log.warning("Possible routing conflict to " + address);
					}

					hop.addRoundTripTime(response.getResponseTime());
				} else {
					hop.addRoundTripTime(waitTimePerHop);
				}
			}

			// This must be computed before addHop, or the hop would always find itself in the
			// result. A repeated address counts as a failed hop rather than ending the trace at
			// once, and is never taken as the destination. Unlike getTraceRoute, any reply whose
			// source equals the target ends the trace with success, whatever its ICMP type.
			boolean isRoutingSourceAddress = result.contains(hop.getAddress());

			result.addHop(hop);

			if (hop.getAddress() == null) {
				if (++failedHops > maxFailedHops) {
					result.setResult(1);
					break;
				}
			} else {
				if (isRoutingSourceAddress) {
					if (++failedHops > maxFailedHops) {
						result.setResult(1);
						break;
					}
				}
				// this is the address we were looking for; return success
				else if (hop.getAddress().equals(address)) {
					result.setResult(TraceRouteResult.SUCCESS);
					break;
				}
			}
		}

		// the max number of ttls was reached without finding the destination
		if (i > ttlLimit) {
			result.setResult(1);
		}

		return result;
	}

	/**
	 * Returns the trace routes to the specified addresses. For addresses that are unreachable or time out, the value of
	 * <code>ICMPSocket.getAverageTraceRouteLength()</code> should be used instead of 0 or Integer.MAX_VALUE.
	 * 
	 * @param addresses
	 *            the addresses to get trace routes for
	 * @param maxAttemptsPerHop
	 *            the maximum number of ping attempts per hop
	 * @param waitTimePerHop
	 *            the amount of time in milliseconds to wait for a ping response at a time
	 * @param ttlLimit
	 *            the maximum number of hops allowed
	 * @param maxFailedHops
	 *            the maximum number of failed hops allowed before giving up
	 * @param maxThreads
	 *            the maximum number of threads to use to acquire trace route distances
	 * @param maxCompletions
	 *            the maximum number of trace routes to obtain before returning
	 * @param allowPartials
	 *            <code>true</code> to include address partial routes (time out and infinite route loop) in the result map; <code>false</code>
	 *            to exclude partial results
	 * @return a map of addresses to TraceRouteResults for each host
	 * @exception IOException
	 *                if a socket exception occurs while sending the ICMP packet
	 */
	public LinkedHashMap<InetAddress, TraceRouteResult> getTraceRoutes(Collection<InetAddress> addresses, int maxAttemptsPerHop,
			long waitTimePerHop, int ttlLimit, int maxFailedHops, int maxThreads, int maxCompletions, boolean allowPartials)
			throws IOException {
		// Workers share this iterator under its own monitor and each traces one address at a time
		// until none remain. The final copies below exist only so the anonymous Runnable can read
		// the parameters.
		final Iterator<InetAddress> iter = addresses.iterator();
		final LinkedHashMap<InetAddress, TraceRouteResult> traceRouteMap;

		traceRouteMap = maxCompletions > 0 ? new LinkedHashMap<InetAddress, TraceRouteResult>(maxCompletions) : new LinkedHashMap<InetAddress, TraceRouteResult>(
				addresses.size());

		final int maxAttemptsPerHop00 = maxAttemptsPerHop;
		final long waitTimePerHop00 = waitTimePerHop;
		final int ttlLimit00 = ttlLimit;
		final int maxFailedHops00 = maxFailedHops;
		final int maxCompletions00 = maxCompletions;
		final boolean allowPartials00 = allowPartials;

		Runnable worker = new Runnable() {
			public void run() {
				InetAddress address;
				TraceRouteResult result;

				while (true) {
					synchronized (iter) {
						// out of addresses
						if (!iter.hasNext()) {
							return;
						}

						address = iter.next();
					}

					try {
						result = ICMPSocket.this.getTraceRoute(address, maxAttemptsPerHop00, waitTimePerHop00, ttlLimit00, maxFailedHops00);
					} catch (IOException e) {
						log.info("IOException running trace route to " + address + "; " + e.getMessage());
						// An IOException stops only this worker; the others keep taking addresses.
						break;
					}

					synchronized (traceRouteMap) {
						// done; we got enough
						if (traceRouteMap.size() == maxCompletions00) {
							break;
						}

						// add address to results map
						if (allowPartials00 || result.isSuccess()) {
							traceRouteMap.put(address, result);
						}
					}
				}
			}
		};

		// Starts no more threads than addresses. A maxThreads of 0 or less starts none and returns
		// an empty map.
		Thread[] threads = new Thread[Math.min(maxThreads, addresses.size())];

		for (int i = 0; i < threads.length; i++) {
			threads[i] = new Thread(worker);
			threads[i].start();
		}

		for (int i = 0; i < threads.length; i++) {
			try {
				threads[i].join();
			} catch (InterruptedException e) {
				throw new InterruptedIOException(e.getMessage());
			}
		}

		return traceRouteMap;
	}

	/**
	 * Returns the average trace route length (in hosts, including the destination) to the specified addresses. Addresses for which no
	 * successful response is received are not included in the calculation, but if no successful responses are received for any addresses
	 * the value returned will be ICMPSocket.RIDICULOUS_TRACE_ROUTE_DISTANCE.
	 * 
	 * @param addresses
	 *            the addresses to get the average trace route length for
	 * @param maxAttemptsPerHop
	 *            the maximum number of ping attempts per hop
	 * @param waitTimePerHop
	 *            the amount of time in milliseconds to wait for a ping response at a time
	 * @param ttlLimit
	 *            the maximum number of hops allowed
	 * @param maxFailedHops
	 *            the maximum number of failed hops allowed before giving up
	 * @param maxThreads
	 *            the maximum number of threads to use to acquire trace route distances
	 * @param minCompletions
	 *            the minimum number of successful trace routes required or the average distance returned will be
	 *            ICMPSocket.RIDICULOUS_TRACE_ROUTE_DISTANCE
	 * @param maxCompletions
	 *            the maximum number of trace routes to include in the computation
	 * @return the average trace route length in hosts
	 * @exception IOException
	 *                if a socket exception occurs during ICMP packet processing
	 * @see #RIDICULOUS_TRACE_ROUTE_DISTANCE
	 */
	public int getAverageTraceRouteLength(Collection<InetAddress> addresses, int maxAttemptsPerHop, long waitTimePerHop, int ttlLimit,
			int maxFailedHops, int maxThreads, int minCompletions, int maxCompletions) throws IOException {
		final Iterator<InetAddress> iter = addresses.iterator();
		// Index 0 holds the sum of successful route lengths and index 1 their count. The array
		// lets the anonymous Runnable update both under one lock.
		final int[] lengthHolder = new int[2];

		final int maxAttemptsPerHop00 = maxAttemptsPerHop;
		final long waitTimePerHop00 = waitTimePerHop;
		final int ttlLimit00 = ttlLimit;
		final int maxFailedHops00 = maxFailedHops;
		final int maxCompletions00 = maxCompletions;

		Runnable worker = new Runnable() {
			public void run() {
				InetAddress address;
				TraceRouteResult result;

				while (true) {
					synchronized (iter) {
						// out of addresses
						if (!iter.hasNext()) {
							return;
						}

						address = iter.next();
					}

					try {
						result = ICMPSocket.this.getTraceRoute(address, maxAttemptsPerHop00, waitTimePerHop00, ttlLimit00, maxFailedHops00);
					} catch (IOException e) {
						log.info("IOException running trace route to " + address + "; " + e.getMessage());
						break;
					}

					synchronized (lengthHolder) {
						// done; we got enough
						if (lengthHolder[1] == maxCompletions00) {
							// As in getTraceRoutes, maxCompletions 0 stops each worker after one
							// trace with nothing counted, which yields
							// RIDICULOUS_TRACE_ROUTE_DISTANCE.
							break;
						}

						// add route length to averages
						if (result.isSuccess()) {
							lengthHolder[0] += result.getLength();
							++lengthHolder[1];
						}
					}
				}
			}
		};

		Thread[] threads = new Thread[Math.min(maxThreads, addresses.size())];

		for (int i = 0; i < threads.length; i++) {
			threads[i] = new Thread(worker);
			threads[i].start();
		}

		for (int i = 0; i < threads.length; i++) {
			try {
				threads[i].join();
			} catch (InterruptedException e) {
				throw new InterruptedIOException(e.getMessage());
			}
		}

		// no successful trace routes means the average length is huge
		if (lengthHolder[1] <= 0) {
			return RIDICULOUS_TRACE_ROUTE_DISTANCE;
		} else if (lengthHolder[1] < minCompletions) {
			return RIDICULOUS_TRACE_ROUTE_DISTANCE;
		} else {
			// The mean is rounded to the nearest hop: lengths 10, 12 and 13 give 35 / 3 = 11.67,
			// returned as 12.
			return (int) Math.round((double) lengthHolder[0] / (double) lengthHolder[1]);
		}
	}

	/**
	 * Sends pings to the specified addresses. Asynchronous sends (may complete out of order).
	 * 
	 * @param addresses
	 *            the collection of addresses to ping
	 * @param attempts
	 *            the number of attempts to try to get a response from the destination
	 * @param totalTimeout
	 *            the maximum amount of milliseconds to wait for ping responses after all pings for the current attempt have been sent
	 * @param listener
	 *            the listener to be notified when pings responses are received
	 * @exception IOException
	 *                if a socket exception occurs while sending the ICMP packets
	 * @see #minPingTimeout
	 * @see #maxPingTimeout
	 */
	public void sendPings(Collection<InetAddress> addresses, int ttl, int attempts, long totalTimeout, ICMPPacketListener listener)
			throws IOException {
		sendPings(addresses, ttl, attempts, totalTimeout, maxConcurrentPings, pingGroupPause, listener);
	}

	/**
	 * Sends pings to the specified addresses. Asynchronous sends (may complete out of order).
	 * 
	 * @param addresses
	 *            the collection of addresses to ping
	 * @param attempts
	 *            the number of attempts to try to get a response from the destination
	 * @param totalTimeout
	 *            the maximum amount of milliseconds to wait for ping responses after all pings for the current attempt have been sent
	 * @param pingGroupSize
	 *            the number of pings to send in a group, before pausing , to avoid too many in-flight pings
	 * @param pingGroupPause
	 *            the amount of milliseconds to pause after sending out a ping group before sending out the next group of pings
	 * @param listener
	 *            the listener to be notified when pings responses are received
	 * @exception IOException
	 *                if a socket exception occurs while sending the ICMP packets
	 * @see #minPingTimeout
	 * @see #maxPingTimeout
	 */
	public void sendPings(Collection<InetAddress> addresses, int ttl, int attempts, long totalTimeout, int pingGroupSize,
			long pingGroupPause, final ICMPPacketListener listener) throws IOException {
		if ((addresses == null) || (addresses.isEmpty())) {
			return;
		}

		// negative attempts are rejected; zero attempts do nothing
		if (attempts < 0) {
			throw new IllegalArgumentException("attempts=" + attempts);
		}
		if (attempts == 0) {
			return;
		}

		// Each retry doubles the timeout, so the waits run t, 2t, 4t and so on and add up to
		// (2^attempts - 1) * t. Dividing by that spreads totalTimeout across all attempts. For
		// example, totalTimeout 7000 with attempts 3 gives t = 1000 and waits of 1000, 2000 and
		// 4000, ignoring the clamps below. The shift is capped at 63 because Java masks long shift
		// counts to six bits: 1L << 64 would be 1 and the divisor 0. At 63 the subtraction wraps
		// to Long.MAX_VALUE, so the quotient is 0 and is then raised to 1.
		long timeout = totalTimeout / ((1L << Math.min(attempts, 63)) - 1L);

		if (timeout < 1L) {
			timeout = 1L;
		} else if (timeout > maxPingTimeout) {
			timeout = maxPingTimeout;
		}

		// contains remaining IP addresses; when an address
		// receives a response it is removed from this set;
		// any addresses remaining in the set when the loop
		// terminates are sent subsequent pings
		final LinkedHashSet<InetAddress> addressSet = new LinkedHashSet<InetAddress>(addresses);

		// The addresses were copied into a LinkedHashSet, which drops duplicates and keeps their
		// order. The pending count comes from that deduplicated size, so it reaches zero once
		// every distinct address has answered. The one-element array lets the anonymous listener
		// change the count.
		final int[] pendingResponseCountHolder = new int[1];

		// contains the number of addresses still awaiting a response;
		// this is used to avoid waiting for the total
		// timeout period if no pings are outstanding
		pendingResponseCountHolder[0] = addressSet.size();

		// this listener will receive individual ping responses;
		// it is responsible for removing addresses from the
		// group of outstanding addresses addressSet, then
		// forwarding the response to the caller's listener
		ICMPPacketListener responseListener = new ICMPPacketListener() {
			public void handlePacket(Object subject, TimedICMPPacket packet) {
				boolean removed = false;

				// a retry might still arrive after the address has
				// been removed from the set, so match the source
				// address with the subject's address
				synchronized (addressSet) {
					// A reply counts only when its source is the pinged address itself, so an ICMP
					// error sent by a router does not satisfy the address. remove returns false
					// for any later reply, so the caller's listener sees at most one packet per
					// address.
					removed = packet.getSourceAddress().equals(subject) && addressSet.remove(subject);
				}

				if (removed) {
					// the address has answered; stop listening for it
					removePacketListener((InetAddress) subject, this);

					listener.handlePacket(subject, packet);

					synchronized (pendingResponseCountHolder) {
						if (--pendingResponseCountHolder[0] == 0) {
							// Wakes the sending loop, which waits on this same holder, as soon as
							// the last outstanding address answers.
							pendingResponseCountHolder.notify();
						}
					}
				}
			}
		};

		// add listeners for all addresses
		synchronized (addressSet) {
			for (InetAddress address : addressSet) {
				addPacketListener(address, responseListener);
			}
		}

		// null marker at the end of the set; reaching it ends one pass
		// over the remaining addresses
		synchronized (addressSet) {
			// The null entry marks the end of a pass. Each step moves the head of the set to its
			// tail, so every remaining address has been visited once when the marker comes up, and
			// the marker goes back to the tail for the next pass. The listener removes addresses
			// that answer in the meantime, so later passes ping only the silent ones.
			addressSet.add(null);
		}

		try {
		// multiple tries, while still outstanding pings
		for (int i = 0; i < attempts; i++) {
			// send one ping to each remaining address; the pass ends
			// when the null marker comes up
			int sentCount = 0;
			InetAddress address;

			do {
				// move first address to end of set
				synchronized (addressSet) {
					Iterator<InetAddress> iter = addressSet.iterator();
					address = iter.next();
					iter.remove();
					addressSet.add(address);
				}

				if (address != null) {
					sendPing(address, ttl);
					sentCount++;
				}

				// pingGroupSize must be positive, since zero divides by zero here. The check also
				// runs on the marker step with an unchanged count. So a pass of exactly 100 pings
				// with a group size of 100 pauses twice, and a pass with nothing left to send
				// (count 0) still pauses once.
				if (sentCount % pingGroupSize == 0) {
					try {
						Thread.sleep(pingGroupPause);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} while (address != null);

			// The count is checked while holding the monitor before waiting. Otherwise a notify
			// that fired while pings were still going out would be lost, and the loop would sit
			// out the whole timeout with every reply already in. The wait is not looped, so a
			// spurious wakeup just ends this attempt early.
			synchronized (pendingResponseCountHolder) {
				// end loop if all responses were received
				if (pendingResponseCountHolder[0] == 0) {
					break;
				}

				// wait for ping responses for timeout milliseconds
				try {
					pendingResponseCountHolder.wait(Math.max(timeout, minPingTimeout));
				} catch (InterruptedException e) {
					throw new InterruptedIOException(e.getMessage());
				}

				// if all responses are in, end loop
				if (pendingResponseCountHolder[0] == 0) {
					break;
				}
			}

			// update ping timeout
			if (timeout < (maxPingTimeout >>> 1)) {
				// The timeout doubles only while it is below half of maxPingTimeout. After that,
				// every later attempt waits the full maxPingTimeout.
				timeout <<= 1;
			} else {
				timeout = maxPingTimeout;
			}
		}

		} finally {
		// clear listeners for addresses with no responses
		synchronized (addressSet) {
			// Only addresses that never answered are still in the set; answered ones already
			// removed their listener in handlePacket.
			for (InetAddress address : addressSet) {
				// skip null marker
				if (address != null) {
					removePacketListener(address, responseListener);
				}
			}
		}
		}
	}

	/**
	 * Sends pings to the specified addresses. Asynchronous sends (may complete out of order).
	 * 
	 * @param addresses
	 *            the collection of addresses to ping
	 * @param attempts
	 *            the number of attempts to try to get a response from the destination
	 * @param totalTimeout
	 *            the maximum amount of milliseconds to wait for ping responses after all pings for the current attempt have been sent
	 * @param listener
	 *            the listener to be notified when pings responses are received
	 * @exception IOException
	 *                if a socket exception occurs while sending the ICMP packets
	 * @see #minPingTimeout
	 * @see #maxPingTimeout
	 */
	public void sendPings(Collection<InetAddress> addresses, int attempts, long totalTimeout, final ICMPPacketListener listener)
			throws IOException {
		sendPings(addresses, defaultTTL, attempts, totalTimeout, listener);
	}

	public void sendPingRange(InetAddress startAddress, final int range, int ttl, int attempts, long totalTimeout,
			final ICMPPacketListener listener) throws IOException {
		if (range < 0) {
			throw new IllegalArgumentException("range=" + range);
		}

		// zero is OK, but it's a waste of time...
		if (range == 0) {
			return;
		}

		// create list of addresses to ping
		ArrayList<InetAddress> addressList = new ArrayList<InetAddress>(range);
		// The list holds startAddress followed by range - 1 successors.
		addressList.add(startAddress);
		byte[] addr = startAddress.getAddress();

		for (int i = 1; i < range; i++) {
			for (int j = addr.length - 1; j >= 0; j--) {
				if (++addr[j] != 0) {
					break;
				}
			}

			addressList.add(InetAddress.getByAddress(addr));
		}

		sendPings(addressList, ttl, attempts, totalTimeout, listener);
	}

	/**
	 * Sends sequential pings to the specified range of addresses. Asynchronous send (may complete out of order).
	 * 
	 * @param startAddress
	 *            the first address in the range
	 * @param range
	 *            the number of addresses to ping; the addresses will be <code>ping(startAddress + n)</code> for <code>(0 &lt;= n &lt;
	 *            range)</code>
	 * @param attempts
	 *            the number of attempts to try to get a response from the destination
	 * @param totalTimeout
	 *            the maximum amount of milliseconds to wait for ping responses after all pings for the current attempt have been sent
	 * @param listener
	 *            the listener to be notified when pings responses are received
	 * @exception IOException
	 *                if a socket exception occurs while sending the ICMP packet
	 * @see #minPingTimeout
	 * @see #maxPingTimeout
	 */
	public void sendPingRange(InetAddress startAddress, int range, int attempts, long totalTimeout, final ICMPPacketListener listener)
			throws IOException {
		sendPingRange(startAddress, range, defaultTTL, attempts, totalTimeout, listener);
	}

	public boolean addPacketListener(InetAddress subject, ICMPPacketListener listener) {
		Set<ICMPPacketListener> listenerSet;

		// The map lock is held only to find or create the set; the add happens under the set's own
		// monitor. A listener already present is not added twice, and false is returned.
		synchronized (subjectAddressListeners) {
			if ((listenerSet = subjectAddressListeners.get(subject)) == null) {
				subjectAddressListeners.put(subject, listenerSet = new LinkedHashSet<ICMPPacketListener>());
			}
		}

		synchronized (listenerSet) {
			return listenerSet.add(listener);
		}
	}

	public boolean removePacketListener(InetAddress subject, ICMPPacketListener listener) {
		boolean removed = false;
		Set<ICMPPacketListener> listenerSet;

		// Both locks are held, map first, so a set that becomes empty is dropped from the map in
		// the same step.
		synchronized (subjectAddressListeners) {
			if ((listenerSet = subjectAddressListeners.get(subject)) != null) {
				synchronized (listenerSet) {
					if ((removed = listenerSet.remove(listener)) && listenerSet.isEmpty()) {
						subjectAddressListeners.remove(subject);
					}
				}
			}
		}

		return removed;
	}

	public boolean addPacketListener(int version, int type, int code, ICMPPacketListener listener) {
		TypeCode typeCode;
		Set<ICMPPacketListener> listenerSet;

		// Protocol 1 is ICMP for IPv4. Only version 4 registers. Version 6 builds a key with
		// protocol 58 (ICMPv6) but, like any other version, ends in the IllegalArgumentException
		// below.
		switch (version) {
		case IPv4:
			typeCode = new TypeCode(IPv4, IPv4Packet.ICMP_PROTOCOL, type, code);

			synchronized (typeCodeListeners) {
				if ((listenerSet = typeCodeListeners.get(typeCode)) == null) {
					typeCodeListeners.put(typeCode, listenerSet = new LinkedHashSet<ICMPPacketListener>());
				}
			}

			synchronized (listenerSet) {
				return listenerSet.add(listener);
			}

		case IPv6:
			// IPv6 type/code listeners are not supported
			typeCode = new TypeCode(IPv6, IPv6Packet.ICMPV6_PROTOCOL, type, code);
			break;

		default:
			break;
		}

		throw new IllegalArgumentException("unhandled version: " + version);
	}

	public boolean removePacketListener(int version, int type, int code, ICMPPacketListener listener) {
		TypeCode typeCode;

		// As with adding, only version 4 is removed; every other version throws.
		switch (version) {
		case IPv4:
			typeCode = new TypeCode(IPv4, IPv4Packet.ICMP_PROTOCOL, type, code);

			boolean removed = false;
			Set<ICMPPacketListener> listenerSet;

			synchronized (typeCodeListeners) {
				if ((listenerSet = typeCodeListeners.get(typeCode)) != null) {
					synchronized (listenerSet) {
						if ((removed = listenerSet.remove(listener)) && listenerSet.isEmpty()) {
							typeCodeListeners.remove(typeCode);
						}
					}
				}
			}

			return removed;

		case IPv6:
			// IPv6 type/code listeners are not supported
			typeCode = new TypeCode(IPv6, IPv6Packet.ICMPV6_PROTOCOL, type, code);
			break;

		default:
			break;
		}

		throw new IllegalArgumentException("unhandled version: " + version);
	}

	/**
	 * Sends a ping to the specified address with the given number of attempts and waits until a response is received or timeout
	 * milliseconds have passed. This method blocks.
	 * 
	 * @param address
	 *            address to ping
	 * @param attempts
	 *            the maximum number of times to ping the host
	 * @param timeout
	 *            the amount of time in milliseconds to wait for a ping response from the host
	 * @return <code>true</code> is the ping was sent and the host responded; <code>false</code> if the ping response timed out
	 * @exception IOException
	 *                if a socket exception occurs during ICMP packet processing
	 */
	public static boolean realPing(String address, int attempts, long timeout) throws IOException {
		InetAddress targetInetAddress = InetAddress.getByName(address);
		// True only when the best reply came from the target itself.
		TimedICMPPacket packet = getGlobalInstance().getBestPingResponse(targetInetAddress, attempts, timeout);
		return (packet != null) && (targetInetAddress.equals(packet.getSourceAddress()));
	}

	public boolean pingsWithinResponseTime(String address, int attempts, long timeout) throws IOException {
		InetAddress tmpInetAddress = InetAddress.getByName(address);
		TimedICMPPacket packet = getBestPingResponse(tmpInetAddress, attempts, timeout);
		return (packet != null) && (tmpInetAddress.equals(packet.getSourceAddress()));
	}

	/**
	 * Sends a ping to the specified address with the given number of attempts, allowing 500 milliseconds per attempt, and waits until a
	 * response is received or the timeout has been reached. This method blocks.
	 * 
	 * @param address
	 *            address to ping
	 * @param attempts
	 *            the maximum number of times to ping the host
	 * @return <code>true</code> is the ping was sent and the host responded; <code>false</code> if the ping response timed out
	 * @exception IOException
	 *                if a socket exception occurs during ICMP packet processing
	 */
	public boolean realPing(String address, int attempts) throws IOException {
		// Allows 500 ms per attempt, so 3 attempts give 1500 ms.
		return pingsWithinResponseTime(address, attempts, attempts * 500L);
	}

	public static boolean ping(String address, int attempts) throws IOException {
		return realPing(address, attempts, attempts * 500L);
	}

	public static int pingResult(String address, int attempts) throws IOException {
		InetAddress host = InetAddress.getByName(address);
		TimedICMPPacket packet = getGlobalInstance().getBestPingResponse(host, attempts, attempts * 500L);
		int returnValue;

		// Returns the ICMP type of the best reply, or 254 when none arrived for either address
		// family; other address lengths throw.
		if (packet == null) {
			if (host.getAddress().length == 4) {
				returnValue = ICMPv4Constants.EAGAIN;
			} else if (host.getAddress().length == 16) {
				returnValue = ICMPv6Constants.EAGAIN;
			} else {
				throw new IllegalArgumentException("Bad destination address; not v4 or v6");
			}
		} else {
			returnValue = packet.getType() & 0xff;
		}

		return returnValue;
	}

	/**
	 * Pings each address in the specified range and calls the specified AddressFoundAction for each address that responds.
	 * 
	 * @param address
	 *            the starting address for the range of addresses to ping
	 * @param range
	 *            the number of hosts to ping
	 * @param attempts
	 *            the maximum number of times to ping each host
	 * @param action
	 *            the action to be called for hosts that respond
	 * @exception IOException
	 *                if a socket exception occurs while sending the ICMP packets
	 * @see #maxPingTimeout
	 */
	public void pingRange(String address, int range, int attempts, final AddressFoundAction action) throws IOException {
		ICMPPacketListener listener = new ICMPPacketListener() {
			public void handlePacket(Object subject, TimedICMPPacket packet) {
				// A RemoteException from the action is printed and swallowed so the remaining
				// responses are still delivered.
				try {
					action.handle(packet.getSourceAddress().getHostAddress());
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		};

		// The total timeout is maxPingTimeout plus one millisecond per ping; for example, range
		// 256 with 3 attempts adds 768 ms.
		sendPingRange(InetAddress.getByName(address), range, attempts, maxPingTimeout + (range * attempts), listener);
	}

	/**
	 * Traces the route to the specified host until either the host is found or the max number of hops is reached or too many failed
	 * attempts occur.
	 * 
	 * @param address
	 *            the host to ping
	 * @param ttlLimit
	 *            the maximum number of hops before giving up
	 * @return the results of the trace route request
	 * @exception IOException
	 *                if a socket exception occurs during ICMP packet processing
	 */
	public static TraceRouteResult traceRoutePartial(String address, int ttlLimit) throws IOException {
		// Passes maxFailedHops 0, so the first timeout or error reply ends the trace.
		return traceRoutePartial(address, ttlLimit, 0);
	}

	/**
	 * Traces the route to the specified host until either the host is found or the max number of hops is reached or too many failed
	 * attempts occur.
	 * 
	 * @param address
	 *            the host to ping
	 * @param ttlLimit
	 *            the maximum number of hops before giving up
	 * @param maxFailedHops
	 *            the maximum number of failed hops allowed before giving up
	 * @return the results of the trace route request
	 * @exception IOException
	 *                if a socket exception occurs during ICMP packet processing
	 */
	public static TraceRouteResult traceRoutePartial(String address, int ttlLimit, int maxFailedHops) throws IOException {
		// Uses 5 probes per hop and a 5000 ms wait per hop.
		return getGlobalInstance().getTraceRoute(InetAddress.getByName(address), 5, 5000, ttlLimit, maxFailedHops);
	}

	/**
	 * Traces the route to the specified host until either the host is found or the max number of hops is reached or too many failed
	 * attempts occur.
	 * 
	 * @param address
	 *            the host to ping
	 * @param ttlLimit
	 *            the maximum number of hops before giving up
	 * @return the results of the trace route request
	 * @exception IOException
	 *                if a socket exception occurs during ICMP packet processing
	 */
	public static TraceRouteResult traceRoute(String address, int ttlLimit) throws IOException {
		return traceRoutePartial(address, ttlLimit);
	}

	/**
	 * Traces the route to the specified host until either the host is found or the max number of hops is reached or too many failed
	 * attempts occur.
	 * 
	 * @param address
	 *            the host to ping
	 * @param ttlLimit
	 *            the maximum number of hops before giving up
	 * @param maxFailedHops
	 *            the maximum number of failed hops allowed before giving up
	 * @return the results of the trace route request
	 * @exception IOException
	 *                if a socket exception occurs during ICMP packet processing
	 */
	public static TraceRouteResult traceRoute(String address, int ttlLimit, int maxFailedHops) throws IOException {
		return traceRoutePartial(address, ttlLimit, maxFailedHops);
	}

	Set<ICMPPacketListener> getSubjectAddressListeners(InetAddress subject) {
		// Returns the live set, or null when no listener is registered. Callers should hold the
		// set's monitor while iterating, since add and remove change it under that monitor.
		synchronized (subjectAddressListeners) {
			return subjectAddressListeners.get(subject);
		}
	}

	Set<ICMPPacketListener> getTypeCodeListeners(TypeCode typeCode) {
		synchronized (typeCodeListeners) {
			return typeCodeListeners.get(typeCode);
		}
	}
}
