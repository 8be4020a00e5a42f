package com.velvalin.snmp;

import com.velvalin.ber.BER;

import java.io.IOException;

/**
 * This class encapsulates the learned engine information about an agent
 * for V3 requests.
 */
public class V3EngineInfo {
    /** Engine ID for the device. */
    byte[] id;
    /** Boots counter for the engine */
    int boots;
    /** Engine time as reported by the agent. */
    int time;
    /**
     * The local time at which the engine information was collected.
     */
    long timeOfEngine;


    /**
     * Keeps the given id array itself and does not copy it.
     */
    public V3EngineInfo(byte[] id, int boots, int time, long timeOfEngine) {
        this.id = id;
        this.boots = boots;
        this.time = time;
        this.timeOfEngine = timeOfEngine;
    }


    /**
     * Create a V3EngineInfo from a discovery response message (from a SNMPv3
     * agent).
     *
     * @param returnedMessage The message that corresponds to this request.
     * @return the engine info, or null if the message is not a valid V3
     *         message or its security parameters cannot be read.
     */
    public static V3EngineInfo createFromMessage(final BER.BERSequence returnedMessage) {
        // Only version 3 messages carry engine information here.
        if (BER.getValidSNMPMessageVersion(returnedMessage) != 3) {
            return null;
        }
        // In an SNMPv3 message, element 2 holds the security parameters as an octet string that
        // wraps a nested BER sequence.
        byte[] octets = ((BER.BEROctetString) returnedMessage.get(2)).getOctets();
        BER.BERSequence sequence=null;
        try{
        sequence = (BER.BERSequence) BER.readBERTree(octets, 0, false);
        }catch(IOException e){
            return null;
        }
        // The security parameters begin with the authoritative engine ID, then the boots counter,
        // then the engine time.
        final byte[] engineId = ((BER.BEROctetString) sequence.get(0)).getOctets();
        final int boots = ((BER.BERInteger) sequence.get(1)).getValue();
        final int time = ((BER.BERInteger) sequence.get(2)).getValue();
        // The local clock at parse time is stored next to the agent's reported time.
        return new V3EngineInfo(engineId, boots, time, 
                System.currentTimeMillis());
    }


    public String toString() {
        return "<V3EngineInfo id=" + BER.writeHex(id) + "; boots=" + boots + "; time=" + time + ">";
    }

}
