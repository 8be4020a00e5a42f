/*
 * Keeps a directory of serialized device snapshots and maps each address a device reported to the
 * snapshot file that holds its MIB. The constructor reads only the address list at the head of
 * each file, and Entry loads the DeviceMIB from that file on first use. walkAndCreateMIB builds a
 * new snapshot by walking a live agent through WalkHandler. It writes the snapshot with
 * storeDeviceMIB in the layout the readers expect (an int, the address list, then the DeviceMIB)
 * and registers it at once.
 */
package com.velvalin.snmp.simulator;

import com.velvalin.ber.BER;
import com.velvalin.core.util.PathTraversalValidator;
import com.velvalin.snmp.Binding;
import com.velvalin.snmp.CommunicationManager;
import com.velvalin.snmp.QueryException;
import com.velvalin.snmp.QueryTimeoutException;
import com.velvalin.snmp.WalkResultHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// this class handles the basic notion of atomized snmp agent archive
// maintianed in a directory.  There is a binary file within the directory
// for each device simulated by this archive.
public class Archive {

	/**
	 * Maps each InetAddress to its Entry. All addresses from one file or one walk share a single
	 * Entry, so values repeat and fullDump has to skip duplicates.
	 */
	Hashtable deviceMIBs= new Hashtable(4001);
	File directory = null;

	public Archive(File dir)
	{
		if (!dir.isDirectory()) {
			throw new IllegalArgumentException("Archive must be a directory "
					+ dir);
		}
		directory = dir;

		// Any unreadable or foreign file in the directory aborts construction, because both
		// checked exceptions become IllegalArgumentException.
		try {
			initializeDeviceMap();
			System.out.println("deviceMIBs "+deviceMIBs);
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
			throw new IllegalArgumentException(
					"diretory conains bad data " + dir);

		}
		catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
			throw new IllegalArgumentException(
					"diretory conains bad data " + dir);

		}



	}

	public boolean covers(InetAddress addr)
	{
		return (deviceMIBs.get(addr) != null);
		
	}
	
	DeviceMIB getMIB(InetAddress addr)
	{
		Entry en= (Entry) deviceMIBs.get(addr);
		if (en != null) return en.getMIB();
		return null;
	}


	/**
	 * Every entry in the directory must be a file in the storeDeviceMIB layout. Only the leading
	 * int and the address list are read here; the DeviceMIB stays on disk until Entry.getMIB needs
	 * it. If two files list the same address, whichever is read last wins.
	 */
	void initializeDeviceMap() throws IOException, ClassNotFoundException
	{
		String [] files = directory.list();
		for (int i=0; i<files.length; i++) {
			File datafile = new File(directory, files[i]);
			ObjectInputStream ois = new ObjectInputStream(
					new BufferedInputStream(
							new FileInputStream(datafile)));
			// format version
			ois.readInt();
			List addrs = (List) ois.readObject();
			Entry en=new Entry(datafile);
			for (Iterator it = addrs.iterator(); it.hasNext(); ) {
				InetAddress addr = (InetAddress) it.next();
				if (allowableInetAddress(addr)) {
					deviceMIBs.put(addr, en);
				}
			}
			ois.close();			
		}

	}

	static class Entry {
		File deviceFile;
		DeviceMIB mib = null;
		List addresses=null;

		Entry(File df)
		{
			deviceFile = df;
		}

		/**
		 * Rereads the file from the start, skipping the int and the address list in the order
		 * storeDeviceMIB writes them. A failed read leaves mib null, so the next call tries again.
		 */
		DeviceMIB getMIB()
		{
			if (mib==null) {
				try {
					ObjectInputStream ois = new ObjectInputStream(
							new BufferedInputStream(
									new FileInputStream(deviceFile)));
					// format version
					ois.readInt();
					addresses = (List) ois.readObject();
					mib =  (DeviceMIB) ois.readObject();
					ois.close();
					return mib;
				}
				catch (IOException ioe) {
					ioe.printStackTrace();
					return null;

				}
				catch (ClassNotFoundException cnfe) {
					cnfe.printStackTrace();
					return null;

				}

			}
			else return mib;
		}
	}

	/**
	 * OID prefix whose IpAddress values WalkHandler collects as the walked device's addresses.
	 */
	static BER.BEROID ipAddressOID = new BER.BEROID(".1.3.6.1.2.1.4.20.1.1");

	/**
	 * Stores every walked binding in the DeviceMIB under the walk's credential. IpAddress values
	 * under ipAddressOID also go into addressesSeen, duplicates included.
	 */
	static class WalkHandler implements WalkResultHandler {
		
		DeviceMIB deviceMIB;
		Object credential;
		ArrayList addressesSeen = new ArrayList();
		
		WalkHandler(DeviceMIB dm, Object cred)
		{
			deviceMIB=dm;
			credential = cred;
		}
	
		
		public void handle(Binding b) {
			BER.BEROID oid = b.getOID();
			BER.BERElement raw = b.getRawValue();
			if (oid.startsWith(ipAddressOID) &&
					raw instanceof BER.BERSNMPIpAddress) {
				try {
				addressesSeen.add(((BER.BERSNMPIpAddress) raw).getInetAddress());
				}
				catch (UnknownHostException uhe) {
					uhe.printStackTrace();
				}
			}
			deviceMIB.addEntry(oid, credential, raw);
		}

		public void done(QueryException qe) {}
	}
	
	
	void storeDeviceMIB(DeviceMIB mib, File file, List addrs)
	throws IOException
	{
		int version=1;
		ObjectOutputStream oos = new ObjectOutputStream(
				new BufferedOutputStream(
						new FileOutputStream(file)));
		oos.writeInt(version);
		oos.writeObject(addrs);
		oos.writeObject(mib);
		oos.close();
	}
	
	static boolean allowableInetAddress(InetAddress ia)
	{
		return  !(ia.isMulticastAddress() ||
				  ia.isLoopbackAddress() ||
				  ia.isAnyLocalAddress());
	}
	
	public void walkAndCreateMIB(InetAddress addr,
			int port,
			String communityString)
	{
		CommunicationManager mgr=null;
		try {
			
		try {
			mgr = new CommunicationManager(null,
							    addr, port,
							    false);
			mgr.setCommunityString(communityString);
			DeviceMIB mib = new DeviceMIB();
			WalkHandler wh = new WalkHandler(mib, communityString);
			String entryName=addr.getHostAddress();
			entryName = entryName.replace('.', '_');
			entryName = entryName.replace(':', '_');
			entryName = entryName+".arc";
			File file = new File(directory, entryName);
			try {
				mgr.walk(new BER.BEROID(".1.3.6.1"), wh);				
			}
			catch (QueryTimeoutException qte) {
				// A timeout after more than 10 OIDs keeps the partial walk. With 10 or fewer, the
				// rethrown exception lands in the QueryException handler below and nothing is
				// stored.
				if (mib.oidValues.size()>10) {
					// partial MIB.  Just go with it
					System.out.println("timed out while walking device at "
										  +addr+" with "+communityString);
					System.out.println("  lastOidSeen = "+
							(mgr!=null?mgr.getLastWalkOID():null));
				}
				else throw qte;
			}
			storeDeviceMIB(mib, file, wh.addressesSeen);
			Entry newEntry=new Entry(file);
			newEntry.mib = mib;
			System.out.println("mib had addresses = "+wh.addressesSeen);
			for (Iterator it = wh.addressesSeen.iterator(); it.hasNext(); ) {
				InetAddress attachedAddr = (InetAddress) it.next();
				if (allowableInetAddress(attachedAddr))
					deviceMIBs.put(attachedAddr, newEntry);
			}
		}
		catch (QueryException qe) {
			qe.printStackTrace();
			System.out.println("failed to walk device at "+addr
					+" with "+communityString);
			System.out.println("  lastOidSeen = "+
					(mgr!=null?mgr.getLastWalkOID():null));
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
			System.out.println("failed to walk device at "+addr
					+" with "+communityString);
		}

		}
		finally {
			try {
				if (mgr!=null) mgr.close();
			}
			catch (IOException ioe) {
				System.out.println("couldn't close the channel.");
			}
		}
	}
	

	/**
	 * Prints each snapshot once; the HashSet dedupes by identity because Entry keeps Object
	 * equality. addresses is only set when getMIB reads the file.
	 */
	void fullDump()
	{
		HashSet seenEntries = new HashSet();
		for (Iterator it= deviceMIBs.values().iterator();
		it.hasNext();) {
 			Entry en = (Entry) it.next();
			if (seenEntries.contains(en)) continue;
			seenEntries.add(en);
			DeviceMIB dm = en.getMIB();
			System.out.println("walk for device at addresses "+en.addresses);
			for (Iterator it2=dm.oidValues.entrySet().iterator();
			it2.hasNext(); ) {
				Map.Entry mentry = (Map.Entry) it2.next();
				System.out.println("binding "+
						new Binding((BER.BEROID) mentry.getKey(),
									((DeviceMIB.GuardedValue) mentry.getValue()).value));
			}
		}
	}
	
	/**
	 * Arguments are the archive directory, then the command. load only constructs the Archive,
	 * which reads the headers. update walks the given community and host on port 161.
	 */
	public static void main(String[] args) throws Exception
	{
		File arcdir = new File(PathTraversalValidator.validate(args[0]));
		String command=args[1];
		Archive arc = new Archive(arcdir);
		if (command.equalsIgnoreCase("load")) {

		}
		else if (command.equalsIgnoreCase("update")) {
			String community = args[2];
			InetAddress addr = InetAddress.getByName(args[3]);
			arc.walkAndCreateMIB(addr, 161, community);
		}
		else if (command.equalsIgnoreCase("fullDump")) {
			arc.fullDump();
		}
		else {
			System.out.println("unknown command: "+command);
		}
		
	}
	
}
