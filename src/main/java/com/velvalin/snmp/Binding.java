package com.velvalin.snmp;

import com.velvalin.asn1.MibManager;
import com.velvalin.ber.BER;
import com.velvalin.core.util.StringUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * This represents an OID followed by a value for that OID.
 */
public class Binding implements Serializable, Map.Entry {
	private static final long serialVersionUID = 1L;
	/**
	 * Construct a new binding from a BER sequence with two elements,
	 * the OID and the value.
	 */
    Binding(BER.BERSequence binding) {
        // Element 0 must be a BEROID, or the cast throws ClassCastException; element 1 is kept as
        // whatever BER element it is.
        oid = (BER.BEROID) binding.get(0);
        value = binding.get(1);
    }
    /**
     * Create a new binding with just an OID and a BER value (useful when constructing
     * a PDU to send).
     */
    public Binding(BER.BEROID oid, BER.BERElement value) {
    	this.oid = oid;
    	this.value = value;
    }
    /**
     * Create a new binding with an OID value and an int value (useful when constructing
     * a PDU to send).
     */
    public Binding(BER.BEROID oid, int value) {
    	this.oid = oid;
    	this.value = new BER.BERInteger(value);
    }
    /**
     * Create a new string binding.
     */
    public Binding(BER.BEROID oid, String value) {
    	this.oid = oid;
    	// The characters are turned into octets by StringUtils.getBytes, so the encoding is
    	// whatever that helper uses.
    	this.value = new BER.BEROctetString(StringUtils.getBytes(value));
    }
    
	public BER.BEROID getOID() { return oid; }
    
    /**
     * Map.Entry view: the key is the OID and the value is the raw BER element.
     */
    @Override
    public Object getKey() { return oid; }
    
    public BER.BEROID getObjectID() { return oid; }
    
    public void setObjectID(BER.BEROID oid) {
    	this.oid = oid;
    }
    
    @Override
    public Object getValue() { return value; }

    @Override
    public Object setValue(Object value) {    	
    	// Always throws, so Map.Entry users cannot replace the value; only the OID can be changed,
    	// through setObjectID.
    	throw new UnsupportedOperationException("bindings are read only");
    }
    
    public BER.BERElement getRawValue() { 
    	return value; 
    }
    /**
     * Return the value as an int.  Integer, gauge and counter values are accepted.
     */
    public int getInt() {
        if (value instanceof BER.BERInteger) {
            return ((BER.BERInteger) value).getValue();
        } else if (value instanceof BER.BERSNMPGauge) {
            return ((BER.BERSNMPGauge) value).getValue();
        } else if (value instanceof BER.BERSNMPCounter) {
            return ((BER.BERSNMPCounter) value).getValue();
        } else {
            throw new RuntimeException(value + " not coercible to int");
        }
    }
    /**
     * Return the value as a long.  Long integer, integer, gauge and counter values
     * are accepted.
     */
    public long getLong() {
    	if (value instanceof BER.BERLongInteger) {    		
    		return ((BER.BERLongInteger) value).getLongValue();
    	}
    	else if (value instanceof BER.BERInteger) {
            return ((BER.BERInteger) value).getValue();
        } else if (value instanceof BER.BERSNMPGauge) {
            return ((BER.BERSNMPGauge) value).getValue();
        } else if (value instanceof BER.BERSNMPCounter) {
            return ((BER.BERSNMPCounter) value).getValue();
        } else {
            throw new RuntimeException(value + " not coercible to int");
        }
    }
    /**
     * Return the value as a string.
     */
    public String getString() {
        // Implicit null gives null rather than an exception. Opaque bytes are decoded with the
        // platform default charset.
        if (value instanceof BER.BEROctetString) {
            return ((BER.BEROctetString) value).getOctetsAsString();
        } else if (value instanceof BER.BERSNMPImplicitNull) {
            return null;
        }
        else if (value instanceof BER.BEROpaque) {
            return new String(value.toByteArray());
        } else {
            throw new RuntimeException(value + " not coercible to String");
        }
    }

    /**
     * Convert the result to a reasonable object: Integer or Long for integer types, 
     * String for octet string types, BEROID for OIDs
     */
    public Object getObject() {
		// Gauge and counter come back as Integer, time ticks and Counter64 as Long, and IP
		// addresses as their parseable string. OIDs come back as the BEROID itself, and both null
		// kinds as null.
		if (value instanceof BER.BERLongInteger) {
			return new Long(((BER.BERLongInteger) value).getLongValue());
		} else if (value instanceof BER.BERInteger) {
            return new Integer(((BER.BERInteger) value).getValue());
        } else if (value instanceof BER.BERSNMPGauge) {
            return new Integer(((BER.BERSNMPGauge) value).getValue());
        } else if (value instanceof BER.BERSNMPCounter) {
            return new Integer(((BER.BERSNMPCounter) value).getValue());
        } else if (value instanceof BER.BERSNMPTimeTicks) {
            return new Long(((BER.BERSNMPTimeTicks) value).getValue());
        } else if (value instanceof BER.BERSNMPCounter64) {
            return new Long(((BER.BERSNMPCounter64) value).getValue());
        } else if (value instanceof BER.BEROctetString) {
            return ((BER.BEROctetString) value).getOctetsAsString();
        } else if (value instanceof BER.BERSNMPIpAddress) {
        	return ((BER.BERSNMPIpAddress) value).getParseableAddressString();
        } else if (value instanceof BER.BEROID) {
            return value;
        } else if (value instanceof BER.BERNull) {
            return null;
        } else if (value instanceof BER.BERSNMPImplicitNull) {
            return null;
        }  else if (value instanceof BER.BEROpaque) {
            return new String(value.toByteArray());
        }	 else {
            throw new RuntimeException(value + " not coercible to Object");
        }
	}
    /**
     * Pretty print a binding: oid : value.
     */
    public String prettyPrint(MibManager mib) {
        return mib.getTextOid(oid) + ": " + mib.prettyPrint(oid, value);
    }
    /**
     * Pretty-print the value of a binding.  Make it a bit simpler to read, if possible.
     */
    public String prettyPrintValue(MibManager mib) {
    	String val = mib.prettyPrint(oid, value);
    	// ".iso.org.dod.internet" is 21 characters, so ".iso.org.dod.internet.mgmt" becomes
    	// "...mgmt".
    	if (val.startsWith(".iso.org.dod.internet")) {
    		val = ".." + val.substring(21);
    	}
    	return val;
    }
    @Override
    public String toString() {
    	return "<Binding " + oid.toParseableString() + ": " + value + ">";
    }
    BER.BEROID oid;
    BER.BERElement value;
}
