/*
 * Holds one device's walked MIB as a map from OID to value, with each value guarded by the
 * credentials it was seen with. addEntry fills the map during a walk. get and getNext answer
 * lookups through makeBindingIfAuthorized, which returns the shared badCredential binding when the
 * caller's credential was not recorded.
 */
package com.velvalin.snmp.simulator;

import com.velvalin.ber.BER;
import com.velvalin.snmp.Binding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class DeviceMIB implements Serializable{

	int snmpVersion = 0;
	/**
	 * TreeMap in BEROID's natural order, which getNext relies on to find successors.
	 */
	TreeMap oidValues = new TreeMap();
	/**
	 * Sentinel that callers recognise by identity (==), not by its contents.
	 */
	static Binding badCredential=
		new Binding(new BER.BEROID(".6.6.6"),
				"bad credential");

	DeviceMIB()
	{
			
	}

	static class GuardedValue implements Serializable {

		private static final long serialVersionUID = 1L;
		
		List credentials;
		BER.BERElement value;
		
		GuardedValue(Object cred, BER.BERElement val)
		{
			value=val;
			credentials = new ArrayList();
			credentials.add(cred);
		}
	}


	void addEntry(BER.BEROID oid, Object credential, BER.BERElement value)
	{
		// The first value stored for an OID is kept; a later walk only adds its credential, so a
		// differing value seen with a second community is dropped.
		GuardedValue prev = (GuardedValue) oidValues.get(oid);
		if (prev==null) {
			GuardedValue newval = new GuardedValue(credential, value);
			oidValues.put(oid, newval);
		}
		else {
			prev.credentials.add(credential);
		}
	}

	Binding get(Object credential, BER.BEROID oid)
	{
		GuardedValue val = (GuardedValue) oidValues.get(oid);
		if (val == null) return null;
		else return makeBindingIfAuthorized(credential, oid, val);		
	}
	

	Binding getNext(Object credential, BER.BEROID oid)
	{
		// tailMap includes oid itself when present, so an exact match is skipped. With .1.2.3 and
		// .1.2.4 stored, getNext(.1.2.3) gives .1.2.4 and getNext(.1.2.4) gives null.
		SortedMap tail= oidValues.tailMap(oid);
		if (tail.isEmpty()) return null;
		Iterator iter = tail.entrySet().iterator();
		if (iter.hasNext()) {
			Map.Entry ent = (Map.Entry) iter.next();
			Object entKey = ent.getKey();
			if (oid.equals(entKey)) {
				if (iter.hasNext()) {
					ent = (Map.Entry) iter.next();
					return makeBindingIfAuthorized(credential,
							(BER.BEROID) ent.getKey(),
							(GuardedValue) ent.getValue());

				}
				else return null;
			}
			else return makeBindingIfAuthorized(credential,
					(BER.BEROID) entKey,
					(GuardedValue) ent.getValue());
		}
		else return null;
	}
	
	Binding makeBindingIfAuthorized(Object credential,
									BER.BEROID oid,
									GuardedValue gv)
	{
		if (gv.credentials.contains(credential))
			return new Binding(oid, gv.value);
		else return badCredential;
	}
	

	BER.BERElement getBulk(BER.BEROID oid)
	{
		return null;
	}


	
	public static void main(String[] args) throws Exception
	{
		DeviceMIB mib = new DeviceMIB();
		mib.addEntry(new BER.BEROID(".1.2.3"), "public", new BER.BERInteger(33));
		mib.addEntry(new BER.BEROID(".1.2.4"), "public", new BER.BERInteger(44));
		BER.BEROID o1 = new BER.BEROID(".1.2.3");
		BER.BEROID o2 = new BER.BEROID(".1.2.4");
		System.out.println("get "+o1+" -> "+mib.get("public", o1));
		System.out.println("getNext "+o1+" -> "+mib.getNext("public", o1));
		System.out.println("getNext "+o2+" -> "+mib.getNext("public", o2));

	}
	
}
