/*
 * Represents one parsed MIB module: its name, the path it was read from, its ordered type and
 * value assignments, its import specifications, and the lowest and highest OIDs recorded for it.
 * Each new OID fed through updateLowAndHighOids widens that range, so spansOid answers range
 * queries without walking the assignments. Notifications are picked out of the assignments on the
 * first getNotifications call and cached, so assignments added after that call are not included.
 * Assignment and its two subclasses pair a name with an ASNType.Type, and ImportSpec names the
 * identifiers taken from another module.
 */
package com.velvalin.asn1;

import com.velvalin.ber.BER;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;

public class MibModule implements Serializable {
	String name;
	String source;

	/**
	 * May stay null; getImportSpecs then returns an empty iterator.
	 */
	Collection importSpecs;

	/**
	 * Kept in insertion order, which decides which duplicate-named entry getAssignment returns.
	 */
	ArrayList<Assignment> assignments = new ArrayList<>();

	// null until the first oid is recorded
	BER.BEROID lowestOid = null;
	/**
	 * Set together with lowestOid, so both are null or both are set.
	 */
	BER.BEROID highestOid = null;

	// Lazily built list of all notifications, sorted by name.
	ArrayList<MibModule.Assignment> notifications = null;

	Hashtable valueTable = new Hashtable(101);
	Hashtable typeTable = new Hashtable(101);
	Hashtable trapTable = new Hashtable(17);

	/**
	 * source stays null until MibRepositoryImpl.parseMibModule assigns the file path.
	 */
	MibModule(String name) {
		this.name = name;
	}

	// Provide a method for getting the name
	public String getName() {
		return name;
	}

	public String getSource() {
		return source;
	}

	public String toString() {
		return "<MibModule " + name + " src=" + source + ">";
	}

	/**
	 * Widens the inclusive range; with range 1.3.6.1.2 to 1.3.6.1.4, adding 1.3.6.1.9 makes
	 * highestOid.compareTo return -1, so the high end moves to 1.3.6.1.9. The checks test for
	 * exactly 1 and -1.
	 */
	void updateLowAndHighOids(BER.BEROID newOid) {
		if (lowestOid == null) {
			lowestOid = newOid;
			highestOid = newOid;
		} else {
			if (lowestOid.compareTo(newOid) == 1)
				lowestOid = newOid; // return 1 if this oid is higher than "oid"
			if (highestOid.compareTo(newOid) == -1)
				highestOid = newOid; // return -1 if this oid is lower
		}
	}

	public boolean spansOid(BER.BEROID oid) {
		if (lowestOid == null)
			return false;
		// Inclusive at both ends: true when lowestOid <= oid <= highestOid; a module with no
		// recorded OID spans nothing.
		return lowestOid.compareTo(oid) != 1 && highestOid.compareTo(oid) != -1;
	}

	/**
	 * Return true if there are any notifications (the next call to
	 * getNotifications will return some value)
	 */
	public boolean hasNotifications() {
		// Called only for its side effect of building the cached list; the returned iterator is
		// discarded.
		getNotifications(); // make sure the values are valid
		return !notifications.isEmpty();
	}

	/**
	 * Return an iterator of all OBJECTS that are NOTIFICATION-TYPE
	 * or TRAP-TYPE.
	 */
	public Iterator getNotifications() {
		// The list is built once and reused by every later call.
		if (notifications == null)
			synchronized (this) {
				notifications = new ArrayList<>();
				Iterator assignments = getAssignments();
				while (assignments.hasNext()) {
					Assignment assignment = (Assignment) assignments.next();
					ASNType.Type type = assignment.getType();
					if (type instanceof ASNType.TrapType
							|| type instanceof ASNType.NotificationType) {
						notifications.add(assignment);
					}
				}
				if (!notifications.isEmpty()) {
					// Case-insensitive order, so "coldStart" sorts before "LinkDown".
					Collections.sort(notifications, new Comparator<Assignment>() {
						public int compare(Assignment assignment1,
								Assignment assignment2) {
							return assignment1.getName().compareToIgnoreCase(
									assignment2.getName());
						}
					});
				}
			}
		return notifications.iterator();

	}

	/**
	 * Get an assignment by name, ignoring case.
	 * 
	 * @param name
	 *          The name of the assignment.
	 * 
	 * @return The first assignment with the requested name. Null if it
	 *         cannot be found.
	 * 
	 */
	public Assignment getAssignment(String name) {
		// Linear scan; equalsIgnoreCase returns false for a null argument, so a null name returns
		// null.
		for (int i = 0; i < assignments.size(); i++) {
			Assignment assignment = assignments.get(i);
			if (assignment.getName().equalsIgnoreCase(name))
				return assignment;
		}
		return null;
	}

	public boolean hasAssignments() {
		return !assignments.isEmpty();
	}

	public Iterator getAssignments() {
		return assignments.iterator();
	}

	public Iterator getImportSpecs() {
		if (importSpecs == null)
			return Collections.EMPTY_LIST.iterator();
		return importSpecs.iterator();
	}

	/**
	 * type is set by the subclass constructors.
	 */
	public static abstract class Assignment implements Serializable {
		ASNType.Type type;

		public abstract String getName();

		public ASNType.Type getType() {
			return type;
		}
	}

	public static class TypeAssignment extends Assignment {
		String typeName;

		TypeAssignment(String typeName, ASNType.Type type) {
			this.typeName = typeName;
			this.type = type;
		}

		public String getName() {
			return typeName;
		}
	}

	public static class ValueAssignment extends Assignment {
		String varName;
		ASNValue.Value value;

		ValueAssignment(String varName, ASNType.Type type, ASNValue.Value value) {
			this.varName = varName;
			this.type = type;
			this.value = value;
		}

		public String getName() {
			return varName;
		}

		public ASNValue.Value getValue() {
			return value;
		}

		public String toString() {
			return "<ValueAssignment " + varName + " type=" + type +
					" value=" + value + ">";
		}
	}

	public static class ImportSpec implements Serializable {
		String moduleName;
		Collection importedIdentifiers;

		ImportSpec(String moduleName, Collection importedIdentifiers) {
			this.moduleName = moduleName;
			this.importedIdentifiers = importedIdentifiers;
		}

		public String toString() {
			return "<ImportSpec " + moduleName + " " + importedIdentifiers + ">";
		}

		public String getModuleName() {
			return moduleName;
		}

		/**
		 * Get all the imported identifiers for a given module. Each object is a
		 * String of the name of the imported identifier.
		 */
		public Iterator<String> getImportedIdentifiers() {
			return importedIdentifiers.iterator();
		}
	}
}
