package com.velvalin.snmp;

import com.velvalin.asn1.MibManager;
import com.velvalin.ber.BER;
import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.StringUtils;

import java.io.IOException;
import java.io.ObjectInputStream;

/**
* In POJO form, the getter consists of a list of oids, so we provide
* up to seven constructors, depending on the number of get params.
* <p>
* MultipleGetter as a single oid is the obvious way to retrieve a single value.
*/
public class MultipleGetter extends Getter {
	private static final CoreLogger log = CoreLogger.getLog(MultipleGetter.class);
	/**
	 * Parallel to oids: oids[i] is the compiled form of oidStrings[i], and both have the same
	 * length when built from strings.
	 */
	String[] oidStrings;
	/**
	 * the compiled form of the oids, if available
	 */
    transient BER.BEROID[] oids;
    /**
     * Length of the tail portion of the oid that is subtracted when computing the
     * fixed oid length, e.g. the length of a row index when getting a table.
     * <br>
     * can be 0 if the whole oid is fixed
     */
    int oidTailLength;
    @Override
    public String toString() {
    	return "<MultipleGetter " + System.identityHashCode(this) + "; oids=" + StringUtils.toString(oidStrings) + ">";
    }
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    	stream.defaultReadObject();
    	// oids is transient, so after deserialization it is recreated empty and sized to
    	// oidStrings; compileIfNecessary fills it on first use.
    	this.oids = new BER.BEROID[this.oidStrings.length];
    }
    /**
     * Create a new MultipleGetter object with oids indicated.
     */
    public MultipleGetter(String[] oidStrings) {
    	this.oidStrings = oidStrings;
    	this.oids = new BER.BEROID[oidStrings.length];
    }
    /**
     * Create a new MultipleGetter object with oids indicated.  Can only be used if
     * the caller already has compiled the OIDs.
     */
    public MultipleGetter(BER.BEROID[] oids) {
    	// oidStrings holds the numeric forms, so a deserialized copy can compile them again.
    	// compileIfNecessary skips all lookups while oids[0] is set.
    	this.oids = oids;
    	this.oidStrings = new String[oids.length];
    	for (int i = 0; i < oids.length; i++) {
    		this.oidStrings[i] = oids[i].toParseableString();
    	}
    }
    /**
     * Create a new MultipleGetter object with an oid specified.
     */
    public MultipleGetter(String oid) {
    	this.oidStrings = new String[] {oid};
		this.oids = new BER.BEROID[1];
    }    
    /**
     * Create a new MultipleGetter object with oids specified.
     */
    public MultipleGetter(String oid, String oid2) {
    	this.oidStrings = new String[] {oid, oid2};
		this.oids = new BER.BEROID[2];
    }
    /**
     * Create a new MultipleGetter object with oids specified.
     */
    public MultipleGetter(String oid, String oid2, String oid3) {
    	this.oidStrings = new String[] {oid, oid2, oid3};
    	this.oids = new BER.BEROID[3];
    }
    /**
     * Create a new MultipleGetter object with oids specified.
     */
    public MultipleGetter(String oid, String oid2, String oid3, String oid4) {
    	this.oidStrings = new String[] {oid, oid2, oid3, oid4};
		this.oids = new BER.BEROID[4];
    }
    /**
     * Create a new MultipleGetter object with oids specified.
     */
    public MultipleGetter(String oid, String oid2, String oid3, String oid4, String oid5) {
    	this.oidStrings = new String[] {oid, oid2, oid3, oid4, oid5};
		this.oids = new BER.BEROID[5];
    }
    /**
     * Create a new MultipleGetter object with oids specified.
     */
    public MultipleGetter(String oid, String oid2, String oid3, String oid4, String oid5, 
    		String oid6) {
    	this.oidStrings = new String[] {oid, oid2, oid3, oid4, oid5, oid6};
		this.oids = new BER.BEROID[6];
    }
    /**
     * Create a new MultipleGetter object with oids specified.
     */
    public MultipleGetter(String oid, String oid2, String oid3, String oid4, String oid5, 
    		String oid6, String oid7) {
    	this.oidStrings = new String[] {oid, oid2, oid3, oid4, oid5, oid6, oid7};
    	this.oids = new BER.BEROID[7];
    }
    /**
     * Append an oid to the getter and return its index in the oids array.
     * The compiled oids are discarded.
     */
    public int addOid(String oid) {
    	// Grows the array by one. With oids {a, b}, addOid("c") gives {a, b, c} and returns 2. The
    	// fresh oids array forces a full recompile on next use.
    	String[] oidStrings = new String[this.oidStrings.length + 1];
    	System.arraycopy(this.oidStrings, 0, oidStrings, 0, this.oidStrings.length);
    	oidStrings[oidStrings.length-1] = oid;
    	this.oidStrings = oidStrings;
    	this.oids = new BER.BEROID[this.oidStrings.length];
    	return this.oidStrings.length - 1;
    }
    /**
     * Return the index of an oid string.  Return -1 if passed in (string) oid 
     * is not found. 
     */
    public int getIndexOfOidString(String oidString) {
    	if (null != this.oidStrings) {
    		for (int i = 0; i < this.oidStrings.length; i++) {
    			// The first match wins, so a duplicated oid string reports its lower index.
    			if (this.oidStrings[i].equals(oidString)) {
    				return i;
    			}
    		}
    	}
    	return -1;
    }
    /**
     * Return the fixed portion of the oid for a getter.  If there are several oids involved,
     * only that of the first oid is returned.
     */
    @Override
    public int getFixedOidLength(MibUser client) {
    	compileIfNecessary(client);
    	// Only the first oid counts. An oid of 11 arcs with a tail length of 1 gives 10.
    	return this.oids[0].getLength() - this.oidTailLength;
    }
    /**
     * Set the length of the tail part of the oid for this getter.  See
     * description at the variable definition.
     */
    public void setOidTailLength(int tailLength) {
    	this.oidTailLength = tailLength;
    }
    /**
     * Compile this getter if necessary.  Synchronized so that a getter shared by
     * concurrent users is compiled only once.
     */
    @Override
    synchronized void compileIfNecessary(MibUser client) {
    	// oids[0] serves as the compiled marker. If the first lookup fails, the whole array is
    	// looked up again on the next call; if a later one fails, its slot stays null.
    	if (null == this.oids[0]) {
    		MibManager mibManager = client.getMibManager();
    		for (int i = 0; i < this.oids.length; i++) {
    			MibManager.MibTreeElement element = mibManager.lookupTreeElement(this.oidStrings[i]);
    			if (null == element) {	
    				log.warning("Could not find mib element for oid <" + this.oidStrings[i] + ">");
    				mibManager.lookupTreeElement(this.oidStrings[i], true); // repeat the lookup with the flag set; result unused
    			}
    			else {
    				this.oids[i] = element.getOID();
    			}
    		}
    	}
    }
}
