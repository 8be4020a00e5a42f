/*
 * Holds the OID of a subtree root and lazily resolves it through the MibUser's MibManager into a
 * transient BEROID, cached until deserialization clears it. The reported fixed length is the
 * resolved length minus a configurable tail.
 */
package com.velvalin.snmp;

import com.velvalin.asn1.MibManager;
import com.velvalin.ber.BER;
import com.velvalin.core.logging.CoreLogger;

public class SubtreeGetter
    extends Getter {
    private static final CoreLogger log = CoreLogger.getLog(SubtreeGetter.class);
    String oidString;
    boolean extractValues;
    transient BER.BEROID oid;
    /**
     * Number of trailing arcs excluded from the fixed length; defaults to 0 until setOidTailLength
     * is called.
     */
    int oidTailLength;

    public String toString() {
        return "<SubtreeGetter " + System.identityHashCode(this)
                + "; oid=" + oidString
                + "; extract=" + extractValues
                + ">";
    }


    public SubtreeGetter(String oidString, boolean extractValues) {
        this.oidString = oidString;
        this.extractValues = extractValues;
    }


    public String getOid() {
        return oidString;
    }


    public void setOidTailLength(int oidTailLength) {
        this.oidTailLength = oidTailLength;
    }


    public int getFixedOidLength(MibUser mibUser) {
        compileIfNecessary(mibUser);
        // Resolves first, then subtracts the tail; e.g. a resolved OID of 10 arcs with a tail of 2
        // gives 8, and with the default tail of 0 the full 10.
        return oid.getLength() - oidTailLength;
    }

    /**
     * Same lazy resolution as the other getters: on a failed lookup oid stays null and the lookup
     * is retried on the next call.
     */
    synchronized void compileIfNecessary(MibUser mibUser) {
        if (oid == null) {
            MibManager mibManager = mibUser.getMibManager();
            MibManager.MibTreeElement element = mibManager.lookupTreeElement(oidString);
            if (element == null) {
                log.warning("Could not find mib element for oid <" + oidString + ">");
                mibManager.lookupTreeElement(oidString, true);
            } else {
                oid = element.getOID();
            }
        }
    }

}
