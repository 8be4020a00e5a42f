package com.velvalin.snmp;

/**
 * <p>
 * Constants common to the SNMP Package.
 * </p>
 *
 */
public interface SNMPConstants
{

// ================================================
// === TRAPS ======================================
// ================================================
    public final int GENERIC_COLD_START_TRAP = 0;
    /**
     * Interface fields are implicitly public static final. Generic trap numbers 0 to 6 are the
     * SNMPv1 generic-trap field values; 6 means the specific-trap field carries the event.
     */
    public final int GENERIC_WARM_START_TRAP = 1;
    public final int GENERIC_LINK_DOWN_TRAP = 2;
    public final int GENERIC_LINK_UP_TRAP = 3;
    public final int GENERIC_AUTHENTICATION_FAILURE_TRAP = 4;
    public final int GENERIC_EGP_NEIGHBOR_LOSS_TRAP = 5;
    public final int ENTERPRISE_SPECIFIC_TRAP = 6;

// ================================================
// === PDU ========================================
// ================================================

    public final byte PDU_TYPE_GET_REQUEST = (byte) 0xa0;
    /**
     * Each PDU tag is BER context-specific and constructed: 0xa0 plus the PDU number, so GetBulk
     * 0xa5 is PDU 5. As signed bytes these are negative; for example, (byte) 0xa0 is -96.
     */
    public final byte PDU_TYPE_GET_NEXT_REQUEST = (byte) 0xa1;
    public final byte PDU_TYPE_GET_RESPONSE = (byte) 0xa2;
    public final byte PDU_TYPE_SET_REQUEST = (byte) 0xa3;
    public final byte PDU_TYPE_TRAP = (byte) 0xa4; // v1 only
    public final byte PDU_TYPE_GET_BULK = (byte) 0xa5; // v2 v3
    public final byte PDU_TYPE_INFORM = (byte) 0xa6; // v2 v3
    public final byte PDU_TYPE_NOTIFICATION = (byte) 0xa7; // v2 v3
    public final byte PDU_TYPE_REPORT = (byte) 0xa8; // v2 v3

// ================================================
// === MIB ========================================
// ================================================

    /** OID for System Up-Time */
    public final String SYSUPTIME_OID = ".1.3.6.1.2.1.1.3.0";
    public final String GENERIC_ENTERPRISE_OID = ".1.3.6.1.2.1.11"; // path to SNMP MIB's generic traps
    /**
     * SNMPv2 notification OIDs for the generic traps. The last arc is the v1 generic number plus
     * one, so cold start 0 maps to .5.1.
     */
    public final String NOTIFICATION_COLD_START_OID = ".1.3.6.1.6.3.1.1.5.1";
    public final String NOTIFICATION_WARM_START_OID = ".1.3.6.1.6.3.1.1.5.2";
    public final String NOTIFICATION_LINKDOWN_OID = ".1.3.6.1.6.3.1.1.5.3";
    public final String NOTIFICATION_LINKUP_OID = ".1.3.6.1.6.3.1.1.5.4";
    public final String NOTIFICATION_AUTHENTICATION_FAILURE_OID = ".1.3.6.1.6.3.1.1.5.5";
    public final String NOTIFICATION_EGP_NEIGHBOR_LOSS_OID = ".1.3.6.1.6.3.1.1.5.6";
    public final String NOTIFICATION_OID = ".1.3.6.1.6.3.1.1.4.1.0"; // in SNMPv2 MIB
    
    /**
     * OIDs here are written with a leading dot. The trailing .0 on scalar OIDs names their single
     * instance.
     */
    public final String SNMP_TRAP_ADDRESS_OID = ".1.3.6.1.6.3.18.1.3.0";

    /** SNMP Log Attribute Prefix */
    public final String ATTRIBUTE_PREFIX = "* ";
    /**
     * Keys built on ATTRIBUTE_PREFIX read like "* Community String". SOURCE_NAME_ATTRIBUTE_KEY has
     * no prefix.
     */
    public final String COMMUNITY_STRING_ATTRIBUTE_KEY = ATTRIBUTE_PREFIX + "Community String";
    public final String USM_USERNAME_ATTRIBUTE_KEY = ATTRIBUTE_PREFIX + "User Name";
    /** SNMP Log Attribute Key for Oid */
    public final String OID_ATTRIBUTE_KEY = ATTRIBUTE_PREFIX + "OID";
    /** SNMP Log Attribute Key for Enterprise OID */
    public final String ENTERPRISE_OID_ATTRIBUTE_KEY = ATTRIBUTE_PREFIX + "Enterprise OID";
    /** SNMP Log Attribute Key for Generic Type */
    public final String GENERIC_TYPE_ATTRIBUTE_KEY = ATTRIBUTE_PREFIX + "Generic Type";
    /** SNMP Log Attribute Key for Specific Type */
    public final String SPECIFIC_TYPE_ATTRIBUTE_KEY = ATTRIBUTE_PREFIX + "Specific Type";
    /** SNMP Log Attribute Key for Sysuptime OID */
    public final String SYSUPTIME_ATTRIBUTE_KEY = ATTRIBUTE_PREFIX + "System Up Time";
    /** SNMP Log Attribute Key for SNMP Version */
    public final String SNMP_VERSION_ATTRIBUTE_KEY = ATTRIBUTE_PREFIX + "SNMP Version";
    /** SNMP Log Attribute value for SNMP V1 Version */
    public final String SNMP_VERSION_1 = "SNMPv1";
    /** SNMP Log Attribute value for SNMP V2C Version */
    public final String SNMP_VERSION_2C = "SNMPv2C";
    /** SNMP Log Attribute prefix for varbind data */
    public final String VARBIND_ATTRIBUTE_PREFIX = ATTRIBUTE_PREFIX + "VarBind ";
    /** Attribute key for source sending name */
    public final String SOURCE_NAME_ATTRIBUTE_KEY = "Source Name";
}
