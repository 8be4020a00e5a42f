package com.velvalin.snmp;

import com.velvalin.ber.BER;

import java.net.InetAddress;

/**
 * Alternative request path: handleSocket is asked per address and port, and the send methods
 * return a response sequence or throw QueryException.
 */
public interface Simulator {

    boolean handleSocket(InetAddress address, int port);

    BER.BERSequence syncSend(final InetAddress agentAddress, final int messageOptions, final BER.BERSequence request, final int millis, final int retries) throws QueryException ;
    
    BER.BERSequence multiCommunityGet(final InetAddress agentAddress, final int messageOptions, final BER.BERSequence[] requests, final int millis, final int retries) throws QueryException ;
    
}
