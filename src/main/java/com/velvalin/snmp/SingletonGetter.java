/*
 * Holds one OID string and, the first time its fixed length is asked for, resolves it through the
 * MibUser's MibManager into a BEROID that is cached in oid. Because oid is transient, it is null
 * again after deserialization and gets resolved anew on next use.
 */
package com.velvalin.snmp;

import com.velvalin.asn1.MibManager;
import com.velvalin.ber.BER;
import com.velvalin.core.logging.CoreLogger;

public class SingletonGetter
    extends Getter {
    private static final CoreLogger log = CoreLogger.getLog(SingletonGetter.class);
    String oidString;
    transient BER.BEROID oid;

    public String toString() {
        return "<SingletonGetter " + System.identityHashCode(this) + "; oid=" + oidString + ">";
    }


    public SingletonGetter(String oidString) {
        this.oidString = oidString;
    }


    public String getOid() {
        return oidString;
    }


    public int getFixedOidLength(MibUser mibUser) {
        compileIfNecessary(mibUser);
        return oid.getLength();
    }

    /**
     * Synchronized so that concurrent callers do not both resolve at once; when lookup fails, a
     * warning is logged, the second lookup's result is discarded and oid stays null, so the next
     * call repeats the whole lookup.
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
