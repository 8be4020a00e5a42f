/*
 * Describes table columns as one shared prefix plus one suffix per column, and resolves each
 * prefix+suffix pair to a BEROID held in the parallel oids array. Constructors taking string
 * suffixes leave oids empty until compileIfNecessary looks each name up in the MibUser's
 * MibManager, while the numeric-column constructor builds the OIDs directly. The oids array is
 * transient and rebuilt empty by readObject, and addOid also replaces it with an empty one, so
 * resolution reruns on the next length query.
 */
package com.velvalin.snmp;

import com.velvalin.asn1.MibManager;
import com.velvalin.ber.BER;
import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.StringUtils;

import java.io.IOException;
import java.io.ObjectInputStream;

public class TableGetter
    extends Getter {
    private static final CoreLogger log = CoreLogger.getLog(TableGetter.class);
    /**
     * Always stored ending in a dot, so prefix + suffix forms a dotted name.
     */
    String prefix;
    String[] oidStrings;
    /**
     * Parallel to oidStrings: oids[i] is the resolved OID of column i, or null while unresolved.
     */
    transient BER.BEROID[] oids;


    public String toString() {
        return "<TableGetter " + System.identityHashCode(this)
                + " ;prefix=" + prefix
                + "; oids=" + StringUtils.toString(oidStrings)
                + ">";
    }


    /**
     * Default deserialization skips the transient oids, so a fresh array of nulls the same length
     * as oidStrings is created, which makes compileIfNecessary resolve every column again.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        oids = new BER.BEROID[oidStrings.length];
    }


    /**
     * E.g. "1.3.6.1.2.1.2.2.1" becomes "1.3.6.1.2.1.2.2.1." while an input already ending in a dot
     * is returned unchanged.
     */
    private String ensureTerminatesInADot(String string) {
        if (string.endsWith(".")) {
            return string;
        } else {
            return string + ".";
        }
    }


    public TableGetter(String prefix, String[] oidStrings) {
        this.prefix = ensureTerminatesInADot(prefix);
        this.oidStrings = oidStrings;
        oids = new BER.BEROID[oidStrings.length];
    }


    /**
     * Builds each OID straight from the numeric prefix and column number, e.g. prefix
     * "1.3.6.1.2.1.2.2.1" and column 2 give 1.3.6.1.2.1.2.2.1.2; with a non-empty column array
     * oids[0] is then set, so compileIfNecessary skips the MIB lookup.
     */
    public TableGetter(String prefixWithNumericOid, int[] oidColumnNumbers) {
        this.prefix = ensureTerminatesInADot(prefixWithNumericOid);
        this.oidStrings = new String[oidColumnNumbers.length];
        this.oids = new BER.BEROID[oidStrings.length];
        for (int i = 0; i < oidStrings.length; i++) {
            // Suffix strings are still kept so getIndexOfOidString and serialization see the
            // columns.
            oidStrings[i] = "" + oidColumnNumbers[i];
            oids[i] = new BER.BEROID(prefix + oidColumnNumbers[i]);
        }
    }


    public TableGetter(String prefix, String oid1) {
        this(prefix, new String[]{oid1});
    }


    public TableGetter(String prefix, String oid1, String oid2) {
        this(prefix, new String[]{oid1, oid2});
    }


    public TableGetter(String prefix, String oid1, String oid2, String oid3) {
        this(prefix, new String[]{oid1, oid2, oid3});
    }


    public TableGetter(String prefix, String oid1, String oid2, String oid3, String oid4) {
        this(prefix, new String[]{oid1, oid2, oid3, oid4});
    }


    public TableGetter(String prefix, String oid1, String oid2, String oid3, String oid4, String oid5) {
        this(prefix, new String[]{oid1, oid2, oid3, oid4, oid5});
    }


    public TableGetter(String prefix, String oid1, String oid2, String oid3, String oid4, String oid5, String oid6) {
        this(prefix, new String[]{oid1, oid2, oid3, oid4, oid5, oid6});
    }


    public TableGetter(String prefix, String oid1, String oid2, String oid3, String oid4, String oid5, String oid6, String oid7) {
        this(prefix, new String[]{oid1, oid2, oid3, oid4, oid5, oid6, oid7});
    }


    public TableGetter(String prefix, String oid1, String oid2, String oid3, String oid4, String oid5, String oid6, String oid7, String oid8) {
        this(prefix, new String[]{oid1, oid2, oid3, oid4, oid5, oid6, oid7, oid8});
    }


    public TableGetter(String prefix, String oid1, String oid2, String oid3, String oid4, String oid5, String oid6, String oid7, String oid8, String oid9) {
        this(prefix, new String[]{oid1, oid2, oid3, oid4, oid5, oid6, oid7, oid8, oid9});
    }


    public TableGetter(String prefix, String oid1, String oid2, String oid3, String oid4, String oid5, String oid6, String oid7, String oid8, String oid9, String oid10) {
        this(prefix, new String[]{oid1, oid2, oid3, oid4, oid5, oid6, oid7, oid8, oid9, oid10});
    }


    public TableGetter(String prefix, String oid1, String oid2, String oid3, String oid4, String oid5, String oid6, String oid7, String oid8, String oid9, String oid10, String oid11) {
        this(prefix, new String[]{oid1, oid2, oid3, oid4, oid5, oid6, oid7, oid8, oid9, oid10, oid11});
    }


    public TableGetter(String prefix, String oid1, String oid2, String oid3, String oid4, String oid5, String oid6, String oid7, String oid8, String oid9, String oid10, String oid11, String oid12) {
        this(prefix, new String[]{oid1, oid2, oid3, oid4, oid5, oid6, oid7, oid8, oid9, oid10, oid11, oid12});
    }


    public TableGetter(String prefix, String oid1, String oid2, String oid3, String oid4, String oid5, String oid6, String oid7, String oid8, String oid9, String oid10, String oid11, String oid12, String oid13) {
        this(prefix, new String[]{oid1, oid2, oid3, oid4, oid5, oid6, oid7, oid8, oid9, oid10, oid11, oid12, oid13});
    }


    /** Add column (returns its index) */
    public int addOid(String oid) {
        // Grows the suffix array by one, copying the existing columns in order; e.g. with two
        // columns the new one lands at index 2, which is returned.
        String[] ss = new String[oidStrings.length + 1];
        System.arraycopy(oidStrings, 0, ss, 0, oidStrings.length);
        ss[ss.length - 1] = oid;
        oidStrings = ss;
        // Every previously resolved OID is dropped, not just the new slot, so oids[0] is null and
        // the next compileIfNecessary resolves all columns.
        oids = new BER.BEROID[oidStrings.length];
        return oidStrings.length - 1;
    }


    public String[] getOidStrings() {
        return oidStrings;
    }


    public BER.BEROID[] getOIDs() {
        return oids;
    }


    /**
     * Linear scan comparing suffixes only, not prefix plus suffix; the first match wins if a
     * suffix appears twice, and -1 means absent.
     */
    public int getIndexOfOidString(String oidString) {
        if (oidStrings == null) {
            return -1;
        }
        for (int i = 0; i < oidStrings.length; i++) {
            if (oidStrings[i].equals(oidString)) {
                return i;
            }
        }
        return -1;
    }


    public int getFixedOidLength(MibUser mibUser) {
        compileIfNecessary(mibUser);
        // The length of column 0 alone is reported for the whole table.
        return oids[0].getLength();
    }


    public String getPrefix() {
        return prefix;
    }

    synchronized void compileIfNecessary(MibUser mibUser) {
        // Only oids[0] serves as the resolved marker: if column 0 resolved, later columns whose
        // lookup failed keep null slots and are not looked up again, while if column 0 failed,
        // every column is looked up again on the next call.
        if (oids[0] == null) {
            MibManager mibManager = mibUser.getMibManager();
            for (int i = 0; i < oids.length; i++) {
                MibManager.MibTreeElement element = mibManager.lookupTreeElement(prefix + oidStrings[i]);
                if (element == null) {
                    log.warning("Could not find mib element for prefix <" + prefix + "> and oid <" + oidStrings[i] + ">");
                    // The result of this second lookup is not stored, so oids[i] stays null.
                    mibManager.lookupTreeElement(prefix + oidStrings[i], true);
                } else {
                    oids[i] = element.getOID();
                }
            }
        }
    }
}
