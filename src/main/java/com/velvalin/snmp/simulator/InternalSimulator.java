/*
 * Answers SNMP requests from archived snapshots in place of a real agent. handleSocket claims port
 * 161 for every address the Archive covers. syncSend finds the device's DeviceMIB and reads the
 * version, sending 1 and below to handleSyncSendV1V2. That method checks the message shape and
 * lets handleGet, handleGetNext or handleGetBulk fill a QueryResult, which becomes the reply. A
 * wrong community is answered like an unreachable agent: a handler sets shouldSimulateTimeout, and
 * the reply is null after sleeping for the timeout.
 */
package com.velvalin.snmp.simulator;

import com.velvalin.ber.BER;
import com.velvalin.snmp.Binding;
import com.velvalin.snmp.QueryException;
import com.velvalin.snmp.QueryTimeoutException;
import com.velvalin.snmp.Simulator;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;

public class InternalSimulator implements Simulator {

	Archive archive;
	/**
	 * Compared with the PDU type byte to choose a handler; RESPONSE_COMMAND is the type of every
	 * reply.
	 */
	static final byte GET_COMMAND = -96;
	static final byte GET_NEXT_COMMAND = -95;
	static final byte RESPONSE_COMMAND = -94;
	static final byte GET_BULK_COMMAND = -91;

	public InternalSimulator(String archivePath)
	{
		archive = new Archive(new File(archivePath));
	}

	InternalSimulator(Archive arc)
	{
		archive = arc;
	}

	
	public boolean handleSocket(InetAddress addr, int port) {
		if (port != 161) return false;
		return archive.covers(addr);		
	}


	public BER.BERSequence syncSend(InetAddress addr, int port,
			BER.BERSequence send, int reqid,
			int timeout) throws QueryException
	{
		// An address with no snapshot behaves like a silent agent.
		DeviceMIB mib = archive.getMIB(addr);
		if (mib == null) throw new QueryTimeoutException("No response from "+addr+
				":"+port);
		if (!(send.size()>=1)) throw new QueryException("malformed (short) message");
		BER.BERElement firstElement = send.get(0);
		if (!(firstElement instanceof BER.BERInteger))
			throw new QueryException("malformed message, no version seen");
		int version = ((BER.BERInteger) firstElement).getValue();
		if (version<=1) {
			return handleSyncSendV1V2(addr, port, send, reqid, mib,
					version, timeout);
		}
		else if (version==3) {
			return handleSyncSendV3(addr, port, send, reqid, mib,
					version, timeout);		
		}
		else throw new QueryException("unknown version "+version);	
	}

	// consider caching the credential in some table and reusing it if
	// getting a packet with the same credential shortly thereafter.

	public BER.BERSequence handleSyncSendV1V2(InetAddress addr, int port,
			BER.BERSequence send, int reqid,
			DeviceMIB mib,
			int version,
			int timeout)
	throws QueryException
	{
		// Expects [version, community, pdu] and a four-element PDU whose last element holds the
		// variable bindings. The PDU's own request id is not read; the reply uses the reqid
		// argument. A PDU type that matches no branch yields a reply with no bindings and error
		// status 0.
		if (send.size()!=3)
			throw new QueryException("outer message length must be 3");
		if (!(send.get(1) instanceof BER.BEROctetString))
			throw new QueryException("community not seen");
		if (!(send.get(2) instanceof BER.BERContextSpecificConstructedType))
			throw new QueryException("pdu not seen");

		BER.BEROctetString credential = (BER.BEROctetString) send.get(1);
		String cred=null; 
		cred = credential.getString();
		BER.BERContextSpecificConstructedType pdu =
			(BER.BERContextSpecificConstructedType) send.get(2);
		byte type = pdu.getType();
		if (pdu.size()!=4)
			throw new QueryException("pdu length must be 4"); 
		if (!(pdu.get(3) instanceof BER.BERSequence))
			throw new QueryException("malformed bindings "+pdu.get(3)); 
		BER.BERSequence variableBindings = (BER.BERSequence) pdu.get(3);

		QueryResult qr = new QueryResult(reqid, (BER.BEROctetString) send.get(1), version, timeout);


				
		if (type == GET_COMMAND) handleGet(mib, variableBindings, cred, qr);
		else if (type == GET_NEXT_COMMAND) handleGetNext(mib, variableBindings, cred, qr);
		else if (type == GET_BULK_COMMAND) {
			// Elements 1 and 2 of the PDU are read as non-repeaters and max-repetitions only for
			// versions above 0.
			if (version==0) throw new QueryException("get bulk not supported");
			else {
				if (!(pdu.get(1) instanceof BER.BERInteger) ||
					!(pdu.get(2) instanceof BER.BERInteger)) 
					throw new QueryException("bad bulk specification"
							+" nonRep="+pdu.get(1)
							+" maxRep="+pdu.get(2));
				handleGetBulk(mib,
							((BER.BERInteger) pdu.get(1)).getValue(),
							((BER.BERInteger) pdu.get(2)).getValue(),
							variableBindings, cred, qr);
			}
		}
		return qr.makeResponseMessageV1V2();
	}

	/**
	 * Accumulates the reply: bindings in request order plus errorStatus and errorIndex, with the
	 * community object echoed back unchanged.
	 */
	static class QueryResult {
		int reqid;
		BER.BEROctetString communityString;
		int version;
		int errorStatus=0;
		int errorIndex=0;
		boolean shouldSimulateTimeout=false;
		int timeout=0;
		
		ArrayList resultBindings = new ArrayList();
		QueryResult(int reqid,BER.BEROctetString community,
				int version,
				int tout)
		{
			this.reqid=reqid;
			this.version=version;
			this.communityString=community;
			this.timeout=tout;
		}

		BER.BERSequence makeResponseMessageV1V2()
		{
			// Blocks the caller for timeout milliseconds and returns null, discarding any bindings
			// already gathered.
			if (shouldSimulateTimeout) {
				try {
					Thread.sleep(timeout);
				}
				catch (Exception sie) {}
				return null;
			}
			BER.BERSequence bindings = new BER.BERSequence();
			
			for (Iterator it = resultBindings.iterator();
				it.hasNext(); ) {
				Binding b = (Binding) it.next();
				bindings.add(new BER.BERSequence(b.getOID(), b.getRawValue()));
			}
			BER.BERContextSpecificConstructedType pduReply=
				new BER.BERContextSpecificConstructedType(RESPONSE_COMMAND,
						 new BER.BERInteger(reqid),
						 new BER.BERInteger(errorStatus),
						 new BER.BERInteger(errorIndex),
						 bindings);
			return new BER.BERSequence(new BER.BERInteger(version),
					communityString,
					pduReply);
	    
		}		
	}
	

	/**
	 * Each request binding must be a sequence whose first element is a BEROID, or the cast fails.
	 * For version 0, the first missing OID sets error status 2 with a 1-based index, so a miss on
	 * the third OID gives errorIndex 3. That OID and every later one get Null, while earlier
	 * values stay. Later versions mark each miss on its own. A bad credential on any OID turns the
	 * whole request into a simulated timeout.
	 */
	void handleGet(DeviceMIB mib, BER.BERSequence bindings,
			Object credential, QueryResult qr)
	{
		int numberVar = bindings.size();
		int version=qr.version;
		boolean failed=false;
		for (int i=0; i<numberVar; i++) {
			BER.BERSequence sq = (BER.BERSequence) bindings.get(i);
			BER.BEROID requestOID = (BER.BEROID) sq.get(0);
			if (failed) {
				qr.resultBindings.add(new Binding(requestOID,
								new BER.BERNull()));
				continue;
			}
			Binding b= mib.get(credential, requestOID);
			if (b==null) {
				if (version==0) {
					qr.errorStatus=2;
					qr.errorIndex=i+1;
					qr.resultBindings.
						add(new Binding(requestOID,
								new BER.BERNull()));
					failed=true;
					continue;
				}
				else {
					// noSuchObject
					qr.resultBindings.
					add(new Binding(requestOID,
							new BER.BERSNMPImplicitNull(
									(byte) -128)));
				}
			}
			else if (b==DeviceMIB.badCredential) {
				qr.shouldSimulateTimeout=true;
			   return;	
			}
			else {
				qr.resultBindings.add(b);
			}		
		}
	}
	
	/**
	 * Same error handling as handleGet, with DeviceMIB.getNext in place of get.
	 */
	void handleGetNext(DeviceMIB mib, BER.BERSequence bindings,
			Object credential, QueryResult qr)
	{
		int numberVar = bindings.size();
		int version=qr.version;
		boolean failed=false;
		for (int i=0; i<numberVar; i++) {
			BER.BERSequence sq = (BER.BERSequence) bindings.get(i);
			BER.BEROID requestOID = (BER.BEROID) sq.get(0);
			if (failed) {
				qr.resultBindings.add(new Binding(requestOID,
								new BER.BERNull()));
				continue;
			}
			Binding b= mib.getNext(credential, requestOID);
			if (b==null) {
				if (version==0) {
					qr.errorStatus=2;
					qr.errorIndex=i+1;
					qr.resultBindings.
						add(new Binding(requestOID,
								new BER.BERNull()));
					failed=true;
					continue;
				}
				else {
					// endOfMibView
					qr.resultBindings.add(new Binding(requestOID,
									new BER.BERSNMPEndOfMibView(
											(byte) -126)));
				}
			}
			else if (b==DeviceMIB.badCredential) {
				qr.shouldSimulateTimeout=true;
			   return;	
			}
			else {
				qr.resultBindings.add(b);
			}		
		}
	}
	

	/**
	 * With three request OIDs, nonRepeaters 1 and maxRepetitions 2, pass -1 gives the successor of
	 * the first OID. Each of the two repetitions then gives the next successors of the other two,
	 * five bindings in all. nonRepeaters is clamped to 0..number of OIDs, and maxRepetitions of 0
	 * or less leaves only the non-repeater pass. If nonRepeaters covers every OID, the first
	 * repetition adds nothing and ends the loop.
	 */
	void handleGetBulk(DeviceMIB mib,
			int nonRepeaters, int maxRepetitions,
			BER.BERSequence bindings,
			Object credential, QueryResult qr)
	{
		int numberVar = bindings.size();
		BER.BEROID[] requestOIDs = new BER.BEROID[numberVar];
		for (int i=0; i<numberVar; i++) {
			BER.BERSequence sq = (BER.BERSequence) bindings.get(i);
			requestOIDs[i] = (BER.BEROID) sq.get(0);
		}
		int nonRep = Math.min(Math.max(nonRepeaters, 0), numberVar);
		// Pass -1 answers the non-repeaters; each later pass is one repetition holding one binding
		// per repeater, in request order. A repeater past the end of the MIB keeps its place with
		// endOfMibView, and a repetition in which every repeater is past the end is the last.
		for (int j=-1; j<maxRepetitions; j++) {
			int from = (j<0)?0:nonRep;
			int to = (j<0)?nonRep:numberVar;
			boolean allEnded=true;
			for (int i=from; i<to; i++) {
				Binding b = mib.getNext(credential, requestOIDs[i]);
				if (b==null) {
					// endOfMibView
					qr.resultBindings.add(new Binding(requestOIDs[i],
							new BER.BERSNMPEndOfMibView(
									(byte) -126)));	
				}
				else if (b==DeviceMIB.badCredential) {
					qr.shouldSimulateTimeout=true;
				   return;	
				}
				else {
					qr.resultBindings.add(b);
					// Storing the returned OID makes the next repetition continue from this
					// binding. An ended repeater keeps its OID and so yields endOfMibView again.
					requestOIDs[i] = b.getOID();
					allEnded=false;
				}
			}
			if (j>=0 && allEnded) break;
		}
	}


	public BER.BERSequence handleSyncSendV3(InetAddress addr, int port,
			BER.BERSequence send, int reqid,
			DeviceMIB deviceMIB, int version, int timeout)
	throws QueryException
	{
		return null;
	}

	static class Response {
		
	}

	/**
	 * Tries each message in order with request id baseReqid+i, so from base 100 the third message
	 * uses 102, and returns the first reply. A null reply (what a wrong community produces after
	 * sleeping) and a malformed message are skipped, so each wrong community costs a full timeout.
	 * Version 3 or an unknown version throws; null means no message got a reply.
	 */
	public BER.BERSequence multiCommunityGet(InetAddress address,
			int port,
			BER.BERSequence[] messages,
			int baseReqid,
			int timeout) throws QueryException
	{
		DeviceMIB mib = archive.getMIB(address);
		if (mib == null) throw new QueryTimeoutException("No response from "+address+
				":"+port);
		for (int i=0; i<messages.length; i++) {
			BER.BERSequence send=messages[i];
			if (!(send.size()>=1)) throw new QueryException("malformed (short) message");
			BER.BERElement firstElement = send.get(0);
			if (!(firstElement instanceof BER.BERInteger))
				throw new QueryException("malformed message, no version seen");
			int version = ((BER.BERInteger) firstElement).getValue();
			if (version<=1) {
				int reqid=baseReqid+i;
				try {

					BER.BERSequence response = handleSyncSendV1V2(address,
							port, send, reqid, mib, version,
							timeout);
					if (response == null) continue;
					else return response;
				}
				catch (QueryException qe) {
					continue;
				}
			}
			else if (version==3) {
				throw new QueryException("multicommunityGet not "+
						"supported for version 3");
			}
			else throw new QueryException("unknown version "+version);
		}
		return null;

	}

}
