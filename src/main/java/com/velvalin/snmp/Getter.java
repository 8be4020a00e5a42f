package com.velvalin.snmp;

import java.io.Serializable;

/**
 * This represents any object that does retrievals from an SNMP agent.  This hides the
 * differences between a plain retrieval of, say, one object, and a stateful,
 * iterative retrieval.
 */
public abstract class Getter implements Serializable {
	/**
	 * name of MIB containing any oids in this getter, as they were originally
	 * specified.  Can be null.
	 */
	String mibName = null;
	/**
	 * Set the mib name that should be used to compile this getter, if necessary, e.g.
	 * "DOCS-DEVICE-MIB".  Compilation may not be needed or possible, depending on 
	 * implementing class.
	 */
	public void setMibName(String mibName) {
		// Only stored here; each subclass decides whether compiling uses it.
		this.mibName = mibName;
	}
	/**
	 * Get the length of the fixed portion of the OIDs involved.  If each OID is, in 
	 * tabular form, made of a non-varying base of length N, followed by a varying bit
	 * given by a row index, then method returns N.
	 * @param queryUser the client
	 */
	public abstract int getFixedOidLength(MibUser queryUser);
	/**
	 * Compile this getter, if it needs it.  If it needs no compilation,
	 * then it can ignore this call.
	 * @param queryUser the client
	 */
    abstract void compileIfNecessary(MibUser queryUser);
    /**
     * Return true if this is a stateful getter such as one that walks the tree or
     * iterates in some way.
     */
    public boolean isStateful() {
    	// Stateless by default. Subclasses that walk or iterate override this together with reset.
    	return false;
    }
    /**
     * Reset a stateful getter to its pristine state, prior to starting.
     */
    public void reset() {
    	
    }
}
