/*
 * Checks how Trap splits an enterprise-specific trap OID and how its binding map exposes values.
 */
package com.velvalin.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.velvalin.ber.BER;

import java.net.InetAddress;
import java.util.Map;

import org.junit.Test;

public class TrapTest {
    @Test
    public void enterpriseSpecificV1Trap() throws Exception {
        BER.BEROID oid = new BER.BEROID(".1.3.6.1.2.1.1.5.0");
        Binding b = new Binding(oid, "host");
        InetAddress source = InetAddress.getByName("127.0.0.1");
        Trap trap = new Trap(0, SNMPConstants.ENTERPRISE_SPECIFIC_TRAP, source, null, 1L, 2L, new BER.BEROID(".1.3.6.1.4.1.8072.0.17"),
                new Binding[] {b}, null);
        // From .1.3.6.1.4.1.8072.0.17, the last arc gives the specific type 17, and dropping .0.17
        // gives the enterprise .1.3.6.1.4.1.8072.
        assertEquals(17, trap.getSpecificType());
        assertEquals(".1.3.6.1.4.1.8072", trap.getEnterpriseOID().toParseableString());

        Map map = trap.getBindingMap();
        // The map holds each binding's raw value object itself, keyed by its OID, both through get
        // and through entrySet.
        assertSame(b.getRawValue(), map.get(oid));
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        assertEquals(oid, entry.getKey());
        assertSame(b.getRawValue(), entry.getValue());
    }
}
