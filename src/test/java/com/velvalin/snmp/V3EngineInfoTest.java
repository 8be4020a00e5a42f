/*
 * Checks that V3EngineInfo reads the engine id, boots and time from an SNMPv3 report, and gives
 * null for a v2c message.
 */
package com.velvalin.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velvalin.ber.BER;

import org.junit.Test;

public class V3EngineInfoTest {
    @Test
    public void readsEngineFromV3Report() {
        byte[] id = {(byte) 0x80, 0, 0x1f, (byte) 0x88, 4};
        byte[] none = new byte[0];
        // Security parameters in message order: the engine id, boots 7, time 1234, then an empty
        // user name and empty authentication and privacy parameters.
        BER.BERSequence usm = new BER.BERSequence(new BER.BEROctetString(id), new BER.BERInteger(7),
                new BER.BERInteger(1234), new BER.BEROctetString(none), new BER.BEROctetString(none),
                new BER.BEROctetString(none));
        // The message is version 3, then a header sequence, then the BER bytes of usm wrapped in
        // an octet string, then a scoped PDU holding a REPORT.
        BER.BERSequence report = new BER.BERSequence(new BER.BERInteger(3),
                new BER.BERSequence(new BER.BERInteger(1), new BER.BERInteger(65507),
                        new BER.BEROctetString(new byte[] {4}), new BER.BERInteger(3)),
                new BER.BEROctetString(usm.toByteArray()),
                new BER.BERSequence(new BER.BEROctetString(id), new BER.BEROctetString(none),
                        new BER.BERContextSpecificConstructedType(SNMPConstants.PDU_TYPE_REPORT,
                                new BER.BERInteger(1), new BER.BERInteger(0), new BER.BERInteger(0),
                                new BER.BERSequence())));
        V3EngineInfo info = V3EngineInfo.createFromMessage(report);
        // The id bytes print as space-separated hex.
        assertEquals("<V3EngineInfo id=80 00 1f 88 04; boots=7; time=1234>", info.toString());

        BER.BERSequence v2c = new BER.BERSequence(new BER.BERInteger(1), new BER.BEROctetString(none),
                new BER.BERContextSpecificConstructedType(SNMPConstants.PDU_TYPE_GET_RESPONSE,
                        new BER.BERInteger(1), new BER.BERInteger(0), new BER.BERInteger(0),
                        new BER.BERSequence()));
        // Version 1 is not v3, so there is no engine to read and the result is null.
        assertNull(V3EngineInfo.createFromMessage(v2c));
    }
}
