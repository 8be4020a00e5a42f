/*
 * Declares three operations keyed by an agent address and port: a boolean test on that pair, and
 * two calls that turn one BER request, or an array of requests with a base request id, into one
 * BER reply sequence or a QueryException.
 */
package com.velvalin.snmp;

import com.velvalin.ber.BER;

import java.net.InetAddress;

public interface Simulator {

    boolean handleSocket(InetAddress address, int port);

    BER.BERSequence syncSend(final InetAddress agentAddress, final int port, final BER.BERSequence request, final int reqid, final int timeout) throws QueryException ;
    
    BER.BERSequence multiCommunityGet(final InetAddress agentAddress, final int port, final BER.BERSequence[] requests, final int baseReqid, final int timeout) throws QueryException ;
    
}
