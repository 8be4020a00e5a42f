/*
 * Runs SNMP GetNext walks against one agent, over a datagram channel or a Simulator chosen once in
 * the constructor. walk issues one request per step and feeds each binding to a WalkResultHandler.
 * request builds the BER message and retries it; with a channel, sendAndReceive waits for the
 * reply whose request id matches. All instances share one request-id counter. lastWalkOID and
 * receiveBuffer are per-instance state with no locking, so one manager should serve one walk at a
 * time.
 */
package com.velvalin.snmp;

import com.velvalin.ber.BER;
import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.StringUtils;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * The SNMP engine for one agent: it sends v1 or v2c requests over a
 * NonBlockingDatagramChannel, encoded and decoded with BER, and waits for the
 * matching response with a timeout and retries.
 * <p>
 * When a Simulator is given and it handles the agent's address and port, the
 * requests go to the simulator instead of the network.
 */
public class CommunicationManager {
    private static final CoreLogger log = CoreLogger.getLog(CommunicationManager.class);
    /**
     * Milliseconds to wait for each response, and the number of resends after the first try.
     */
    static final int TIMEOUT = 1000;
    static final int RETRIES = 1;
    /**
     * Large enough for any UDP datagram.
     */
    static final int MAX_DATAGRAM = 65536;

    /**
     * Seeded from nanoTime masked to 30 bits, so the first id is non-negative and below 2^30;
     * every instance draws from this one counter.
     */
    private static int nextRequestId = (int) (System.nanoTime() & 0x3fffffff);

    Simulator simulator;
    InetAddress agentAddress;
    int port;
    /**
     * 0 for SNMPv1, 1 for SNMPv2c, as written in the message's version field.
     */
    int version;
    String community = "public";
    /**
     * Null when the simulator takes this agent; request uses that test to route every send, and
     * receiveBuffer is allocated only alongside it.
     */
    NonBlockingDatagramChannel channel;
    BER.BEROID lastWalkOID;
    byte[] receiveBuffer;

    /**
     * @param simulator answers instead of the network for the addresses it handles; null for
     *                  none
     * @param useV2C    true for SNMPv2c, false for SNMPv1
     */
    public CommunicationManager(Simulator simulator, InetAddress agentAddress, int port,
                                boolean useV2C) throws IOException {
        this.simulator = simulator;
        this.agentAddress = agentAddress;
        this.port = port;
        // useV2C true gives 1 and false gives 0, the value each message carries and sendAndReceive
        // checks replies against.
        this.version = useV2C ? 1 : 0;
        // The simulator is asked only once, here; later requests follow whether channel was
        // opened.
        if (simulator == null || !simulator.handleSocket(agentAddress, port)) {
            channel = NonBlockingDatagramChannel.open();
            channel.connect(new InetSocketAddress(agentAddress, port));
            receiveBuffer = new byte[MAX_DATAGRAM];
        }
    }

    public void setCommunityString(String community) {
        this.community = community;
    }

    /**
     * Returns the last OID the current or last walk asked for, which is the last one it received
     * once the walk has begun.
     */
    public BER.BEROID getLastWalkOID() {
        return lastWalkOID;
    }

    /**
     * Walks the subtree under root with GetNext requests. Each binding in the subtree goes to
     * handler.handle; handler.done is called at the end with null, or with the exception that
     * stopped the walk, which is then thrown. The walk ends at the end of the agent's MIB (v1
     * noSuchName or v2c endOfMibView), at the first OID outside the subtree, or when the agent
     * returns an OID that is not after the previous one.
     */
    public void walk(BER.BEROID root, WalkResultHandler handler) throws QueryException {
        // The first GetNext asks for root itself, which returns the first OID after it.
        lastWalkOID = root;
        try {
            while (true) {
                BER.BERContextSpecificConstructedType pdu =
                    request(SNMPConstants.PDU_TYPE_GET_NEXT_REQUEST, lastWalkOID);
                int errorStatus = ((BER.BERInteger) pdu.get(1)).getValue();
                // Error status 2 is noSuchName; only under v1 does it mean the end of the MIB, so
                // under v2c it falls through and is thrown as an error.
                if (errorStatus == 2 && version == 0) {
                    break;
                }
                if (errorStatus != 0) {
                    // Element 2 of the PDU is the error index that the agent reported with the
                    // status.
                    throw new SnmpException("walk of " + root.toParseableString() + " failed at "
                            + lastWalkOID.toParseableString(),
                            errorStatus, ((BER.BERInteger) pdu.get(2)).getValue(),
                            agentAddress.getHostAddress());
                }
                // Each request carries one variable, so only binding 0 is read.
                BER.BERSequence binding = BER.getBinding(pdu, 0);
                BER.BEROID oid = (BER.BEROID) binding.get(0);
                if (binding.get(1) instanceof BER.BERSNMPEndOfMibView
                        || !BER.oidInRange(root, oid, lastWalkOID)) {
                    break;
                }
                // The end-of-view and range checks come first, so the handler never sees a binding
                // outside the subtree.
                handler.handle(new Binding(binding));
                // Updated only after the handler returns, so during handle getLastWalkOID still
                // names the OID that was requested.
                lastWalkOID = oid;
            }
        } catch (QueryException qe) {
            handler.done(qe);
            throw qe;
        }
        handler.done(null);
    }

    /**
     * Sends a request with one variable and returns the PDU of the matching response. No
     * response within the timeout, after all retries, gives QueryTimeoutException; an ICMP port
     * unreachable gives PortUnreachableException.
     */
    BER.BERContextSpecificConstructedType request(byte pduType, BER.BEROID oid)
            throws QueryException {
        int reqid;
        // The class lock guards the shared counter, because managers on different threads all draw
        // from it.
        synchronized (CommunicationManager.class) {
            reqid = nextRequestId++;
        }
        // The message is SEQUENCE {version, community, PDU {request id, error status 0, error
        // index 0, bindings [{oid, NULL}]}}.
        BER.BERSequence message = new BER.BERSequence(new BER.BERInteger(version),
                new BER.BEROctetString(StringUtils.getBytes(community)),
                new BER.BERContextSpecificConstructedType(pduType,
                        new BER.BERInteger(reqid), new BER.BERInteger(0), new BER.BERInteger(0),
                        new BER.BERSequence(new BER.BERSequence(oid, new BER.BERNull()))));
        // RETRIES 1 means two tries, so with no answer the caller waits about 2 × 1000 ms before
        // the timeout.
        for (int attempt = 0; attempt <= RETRIES; attempt++) {
            // Both tries reuse reqid, so a late reply to the first send still matches during the
            // second wait.
            BER.BERElement reply = channel == null
                    ? simulator.syncSend(agentAddress, port, message, reqid, TIMEOUT)
                    : sendAndReceive(message.toByteArray(), reqid);
            if (reply != null) {
                return BER.getV1OrV2cPDU(reply);
            }
            // Checking the flag first avoids building the message when debug is off.
            if (log.debug) {
                log.debug("no response from " + agentAddress + ":" + port + ", try " + (attempt + 1));
            }
        }
        throw new QueryTimeoutException("No response from " + agentAddress + ":" + port);
    }

    /**
     * Writes the request and reads until the response with this request id arrives or the
     * timeout passes; returns null on timeout. Datagrams that do not decode or do not match are
     * dropped.
     */
    BER.BERElement sendAndReceive(byte[] request, int reqid) throws QueryException {
        try {
            channel.write(request, 0, request.length);
            // An absolute deadline means dropped or mismatched datagrams do not extend the wait;
            // 400 ms spent on them leaves 600 ms.
            long deadline = System.currentTimeMillis() + TIMEOUT;
            long remaining;
            while ((remaining = deadline - System.currentTimeMillis()) > 0) {
                // Each read is bounded by the remaining time; a zero or negative count loops back
                // to recheck the deadline.
                int n = channel.read(remaining, receiveBuffer, 0, receiveBuffer.length);
                if (n <= 0) {
                    continue;
                }
                try {
                    // The buffer is reused for every datagram and decoded from offset 0; at 65536
                    // bytes it holds any datagram whole.
                    BER.BERElement reply = BER.readBERTree(receiveBuffer, 0);
                    // Replies with another version, another PDU type, a wrong element count or
                    // another request id are skipped, e.g. a stale answer to an earlier request.
                    if (BER.getValidSNMPMessageVersion(reply) == version) {
                        BER.BERContextSpecificConstructedType pdu = BER.getV1OrV2cPDU(reply);
                        if (pdu.getType() == SNMPConstants.PDU_TYPE_GET_RESPONSE
                                && pdu.size() == 4
                                && ((BER.BERInteger) pdu.get(0)).getValue() == reqid) {
                            return reply;
                        }
                    }
                } catch (IOException badDatagram) {
                    log.warning("dropped undecodable datagram from " + agentAddress + ": " + badDatagram);
                }
            }
            return null;
        } catch (java.net.PortUnreachableException pue) {
            throw new PortUnreachableException("Port unreachable at " + agentAddress + ":" + port, pue);
        } catch (IOException ioe) {
            throw new QueryException("Failed to talk to " + agentAddress + ":" + port, ioe);
        }
    }

    public void close() throws IOException {
        // With a simulator no channel was opened, so close does nothing.
        if (channel != null) {
            channel.close();
        }
    }

    /**
     * The outcome of a get tried with several communities in turn; returned over RMI by
     * RemoteHighLevelSNMPWrangler.multiCommunityGet.
     */
    public static class MultiCommunityResult implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    /**
     * One column value of a table row that RemoteHighLevelSNMPWrangler inserts or updates;
     * passed over RMI.
     */
    public static class TableCell implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
