package com.velvalin.snmp;

import com.velvalin.ber.BER;
import com.velvalin.remotemonitoring.NotificationMessage;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Encapsulates an incoming SNMP Trap or Notification.
 *
 * <br><br>For enterprise-specific SNMPv1 traps, the effective OID is the
 * enterprise OID followed by 0 and the specific trap type.
 */
public class Trap implements NotificationMessage {
    private static final long serialVersionUID = 1;
    InetAddress sourceAddress;
    InetAddress subjectAddress;
    private long uptime = 0;
    long timestamp;
    private int flags;
    /** Optional byte data for authentication */
    byte[] data = null;
    BER.BEROID effectiveOID;
    private Binding[] bindings = null;
    long id;

    AuthenticationData authData;


    boolean acknowledged;
    int bindingCount;

    /**
     * Flag layout: bit 0 is the notification bit, bits 1 to 3 hold the generic trap type, and
     * above them sit FROM_PROXY and IS_V3.
     */
    public static final int IS_NOTIFICATION = 0x01;
    public static final int TRAP_TYPE_MASK = 0x0E;
    public static final int FROM_PROXY = 0x10;
    public static final int IS_V3 = 0x20;


    @Override
    public int getFamily() {
        // Constant for every trap.
        return SNMP;
    }


    public String getClassificationString() {
        if (effectiveOID == null) {
            return null;
        }
        return effectiveOID.toParseableString();
    }


    public BER.BEROID getEffectiveOID() {
        return effectiveOID;
    }


    public InetAddress getSourceAddress() {
        return sourceAddress;
    }



    /**
     * Returns the flags: the notification bit, the generic trap type
     * (TRAP_TYPE_MASK), and the FROM_PROXY and IS_V3 bits.
     */
    public int getFlags() {
        return flags;
    }


    /**
     * Returns 1 for old-style (SNMP V1) traps, 2 for SNMP v2 Notifications and
     * 3 for SNMPv3 Notifications.
     */
    public int getVersion() {
        // The IS_V3 bit takes precedence over the notification bit.
        int i = 1;
        if (isV3()) {
            i = 3;
        } else if (isNotification()) {
            i = 2;
        }
        return i;
    }


    public boolean isNotification() {
        return (flags & IS_NOTIFICATION) != 0;
    }


    public boolean isV3() {
        return (flags & IS_V3) != 0;
    }


    public InetAddress getSubjectAddress() {
        return subjectAddress;
    }


    public long getTimestamp() {
        return timestamp;
    }


    public boolean isAcknowledged() {
        return acknowledged;
    }


    public void setAcknowledged(boolean b) {
        acknowledged = b;
    }


    public boolean supportsBindings() {
        return true;
    }


    /**
     * Gets the generic trap type, as stored in the flags.
     * @return the generic type
     */
    public int getGenericType() {
        // For example, a generic type of 6 is stored as 0x0C, and (0x0C & 0x0E) >> 1 gives 6 back.
        return (flags & TRAP_TYPE_MASK) >> 1;
    }


    /**
     * Gets the specific trap type for old style (SNMP v1) enterprise-specific
     * traps, and 0 otherwise.
     * @return the oid specific part
     */
    public int getSpecificType() {
        // Only generic type 6 carries a specific type.
        if (getGenericType() != SNMPConstants.ENTERPRISE_SPECIFIC_TRAP) {
            return 0;
        }
        if (effectiveOID == null) {
            return 0;
        }
        int[] oid = effectiveOID.getOid();
        // A v1 effective OID ends in 0 followed by the specific type. For example, x.y.0.17 gives
        // 17, while notifications give 0.
        if (!isNotification() && oid[oid.length - 2] == 0) {
            return oid[oid.length - 1];
        } else {
            return 0;
        }
    }


    /**
     * Returns the part of the effective oid used by old (SNMP v1)
     * traps that excludes the trailing 0 and the specific trap type.
     * @return the enterprise OID, or null if not applicable
     */
    public BER.BEROID getEnterpriseOID() {
        if (getGenericType() != SNMPConstants.ENTERPRISE_SPECIFIC_TRAP) {
            return null;
        }
        if (effectiveOID == null) {
            return null;
        }
        int[] oid = effectiveOID.getOid();
        // Drops the last two arcs, so x.y.0.17 gives x.y.
        if (!isNotification() && oid[oid.length - 2] == 0) {
            final int[] is = new int[oid.length - 2];
            System.arraycopy(oid, 0, is, 0, is.length);
            return new BER.BEROID(is);
        } else {
            return null;
        }
    }


    public Binding[] getBindings() {
        return bindings;
    }


    public void setBindingCount(int bindingCount) {
        this.bindingCount = bindingCount;
    }


    public int getBindingCount() {
        // When no bindings are held, this falls back to the count set through setBindingCount.
        if (bindings == null) {
            return bindingCount;
        }
        return bindings.length;
    }


    /**
     * A read-only view backed directly by the trap's bindings array. Every lookup is a linear
     * scan, and every mutator throws UnsupportedOperationException.
     */
    @SuppressWarnings("rawtypes")
	static class BindingMap implements Map {
        Binding[] bindings;


        BindingMap(Binding[] bindings) {
            this.bindings = bindings;
        }


        public void clear() {
            throw new UnsupportedOperationException("BindingMaps are read only");
        }


        public boolean containsKey(Object key) {
            for (int i = 0; i < bindings.length; i++) {
                if (bindings[i].getOID().equals(key)) {
                    return true;
                }
            }
            return false;
        }


        public boolean containsValue(Object value) {
            for (int i = 0; i < bindings.length; i++) {
                if (bindings[i].getRawValue().equals(value)) {
                    return true;
                }
            }
            return false;
        }


        public Set entrySet() {
            final HashSet set = new HashSet();
            for (int i = 0; i < bindings.length; i++) {
                set.add(bindings[i]);
            }
            return set;
        }


        /**
         * Equality is by identity, which stays consistent with hashCode on the array's identity.
         */
        public boolean equals(Object other) {
            return this == other;
        }


        /**
         * With duplicate OIDs, the value of the first matching binding is returned. null is also
         * returned when no binding matches.
         */
        public Object get(Object key) {
            for (int i = 0; i < bindings.length; i++) {
                if (bindings[i].getOID().equals(key)) {
                    return bindings[i].getRawValue();
                }
            }
            return null;
        }


        public int hashCode() {
            return bindings.hashCode();
        }


        public boolean isEmpty() {
            return bindings.length == 0;
        }


        public Set keySet() {
            final HashSet set = new HashSet();
            for (int i = 0; i < bindings.length; i++) {
                set.add(bindings[i].getOID());
            }
            return set;
        }


        public Object put(Object key, Object value) {
            throw new UnsupportedOperationException("BindingMaps are read only");
        }


        public void putAll(Map map) {
            throw new UnsupportedOperationException("BindingMaps are read only");
        }


        public Object remove(Object key) {
            throw new UnsupportedOperationException("BindingMaps are read only");
        }


        public int size() {
            return bindings.length;
        }


        public Collection values() {
            final ArrayList list = new ArrayList();
            for (int i = 0; i < bindings.length; i++) {
                list.add(bindings[i].getRawValue());
            }
            return list;
        }
    }


    /**
     * Returns a read-only map from binding OIDs to raw binding values.
     */
    public Map getBindingMap() {
        return new BindingMap(bindings);
    }


    /**
     * Returns the ID of this trap.
     */
    public long getID() {
        return id;
    }


    /**
     * Sets the ID of this trap.
     */
    public void setID(long id) {
        this.id = id;
    }


    /**
     * For traps in V3 format (only); this holds the authentication data
     * of the trap.
     * @return the authentication data, or null if none.
     */
    public AuthenticationData getAuth() {
        return authData;
    }


    /**
     * Clears the authentication data and the extra authentication data element.
     * Once the authentication data is cleared, this trap
     * object cannot be used for authenticating any new incoming messages. 
     */
    public void clearAuth() {
        this.authData = null;
        this.data = null;
    }


    /**
     * Extra data element, like a key for auth computation if needed.
     * This will return the old data until clearAuthenticationTestData() or
     * clearAuth() is called.
     */
    public byte[] getAuthenticationTestData() {
        return data;
    }


    /**
     * Clears extra data element, like a key for auth computation if needed.
     */
    public void clearAuthenticationTestData() {
        this.data = null;
    }


    protected Trap() {}


    /**
     * Standard constructor. The subject address defaults to the source
     * address when null.
     */
    public Trap(int flags,
                int genericType,
                InetAddress sourceAddress,
                InetAddress subjectAddress,
                long timestamp,
                long uptime,
                BER.BEROID effectiveOID,
                Binding[] bindings,
                AuthenticationData authData) {
        this.flags = flags;
        // The generic type must fit in 0 to 7, or it spills into the FROM_PROXY and IS_V3 bits.
        this.flags |= genericType << 1;
        // Set before sourceAddress, but it reads the parameter, so the order does not matter.
        this.subjectAddress = subjectAddress == null ? sourceAddress : subjectAddress;
        this.sourceAddress = sourceAddress;
        this.effectiveOID = effectiveOID;
        this.timestamp = timestamp;
        this.uptime = uptime;
        this.bindings = bindings;
        this.authData = authData;
    }


    /**
     * Requires a non-null subjectAddress. A trap with no effective OID equals only itself.
     * Otherwise traps match on subject, uptime and effective OID.
     */
    public boolean equals(Object x) {
        boolean z = false;
        if (x instanceof Trap) {
            final Trap trap = (Trap) x;
            if (subjectAddress.equals(trap.subjectAddress)
                    && uptime == trap.uptime) {
                if (effectiveOID == null) {
                    z = this == x;
                } else {
                    z = effectiveOID.equals(trap.effectiveOID);
                }
            }
        }
        return z;
    }


    public String getOperatorMessageText() {
        return effectiveOID + " on " + subjectAddress;
    }


    public String toString() {
        return "<Trap: " + effectiveOID + " on " + subjectAddress + ">";
    }


    /**
     * Uses only subject and OID. Traps that are equal share both, so this stays consistent with
     * equals, which also compares uptime.
     */
    public int hashCode() {
        if (effectiveOID == null) {
            return subjectAddress.hashCode();
        } else {
            return effectiveOID.hashCode() ^ subjectAddress.hashCode();
        }
    }

}
