package com.velvalin.snmp;

import com.velvalin.asn1.MibManager;

/**
 * MAXIMUM_ROWS is Integer.MAX_VALUE, 2147483647.
 */
public interface MibUser {

	/**
	 * Return the MIB manager used to resolve oids etc.
	 */
	public MibManager getMibManager();
	/**
	 * Indicates that there's no real limit on, e.g. the number of rows that
	 * this should be queried for.  It's just there to simulate infinity.
	 */
	public static final int MAXIMUM_ROWS = 0x7fffffff;
}
