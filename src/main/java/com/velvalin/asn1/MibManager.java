/*
 * Loads SNMP MIB modules through a repository that finds and parses their text, registers each
 * module by name, and folds every object identifier assignment into a tree of MibTreeElement nodes
 * under a ccitt(0) root and an iso(1) root. A load runs depth first: the module is registered,
 * processImportSpec records imported names and pulls in the source modules (the two SMI modules
 * are built in code here), then the module's type assignments are registered, their embedded
 * defined types resolved, and its value assignments added in text order. addObjectIdentifier and
 * integrate grow the tree one arc at a time and merge or reject a second definition that lands on
 * an occupied arc. The finished tree serves the query side: converting between text and numeric
 * oids, finding object types, table columns and trap names, choosing a FormatTemplates value for a
 * BER value and printing it, and building BER values from strings by base type.
 */
package com.velvalin.asn1;

import com.velvalin.asn1.ASNType.BitsType;
import com.velvalin.asn1.ASNType.DefinedType;
import com.velvalin.asn1.ASNType.IntegerType;
import com.velvalin.asn1.ASNType.LongIntegerType;
import com.velvalin.asn1.ASNType.ModuleComplianceType;
import com.velvalin.asn1.ASNType.ModuleIdentityType;
import com.velvalin.asn1.ASNType.NamedNumber;
import com.velvalin.asn1.ASNType.NotificationType;
import com.velvalin.asn1.ASNType.ObjectIdentifierType;
import com.velvalin.asn1.ASNType.ObjectLikeType;
import com.velvalin.asn1.ASNType.ObjectOrNotificationGroupType;
import com.velvalin.asn1.ASNType.ObjectType;
import com.velvalin.asn1.ASNType.OctetStringType;
import com.velvalin.asn1.ASNType.SequenceOfType;
import com.velvalin.asn1.ASNType.SequenceType;
import com.velvalin.asn1.ASNType.SizeConstraint;
import com.velvalin.asn1.ASNType.TextualConventionType;
import com.velvalin.asn1.ASNType.TrapType;
import com.velvalin.asn1.ASNType.Type;
import com.velvalin.asn1.ASNType.ValueConstraint;
import com.velvalin.asn1.ASNValue.DefinedValue;
import com.velvalin.asn1.ASNValue.NumberValue;
import com.velvalin.asn1.ASNValue.ObjectIdentifierComponent;
import com.velvalin.asn1.ASNValue.ObjectIdentifierValue;
import com.velvalin.asn1.ASNValue.Value;
import com.velvalin.asn1.MibModule.ImportSpec;
import com.velvalin.asn1.MibModule.TypeAssignment;
import com.velvalin.asn1.MibModule.ValueAssignment;
import com.velvalin.ber.BER;
import com.velvalin.ber.BER.BEROID;
import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.StringUtils;
import com.velvalin.snmp.SNMPConstants;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * Keeps track of loaded mibs and the oid tree they build.
 * <p>
 * OID mappings (via OID value assignments) are folded into the tree as
 * imports are transitively loaded.
 */

public class MibManager {
    /**
     * Base type names that getBaseType returns and createBERElement dispatches on; both compare
     * with equals, so a caller must pass back exactly these spellings.
     */
    public static final String MIB_TYPE_BITS = "Bits";
    public static final String MIB_TYPE_COUNTER = "Counter";
    public static final String MIB_TYPE_COUNTER64 = "Counter64";
    public static final String MIB_TYPE_DISPLAYSTRING = "DisplayString";
    public static final String MIB_TYPE_GAUGE = "Gauge";
    public static final String MIB_TYPE_INETADDRESS = "InetAddress";
    public static final String MIB_TYPE_INTEGER = "Integer";
    public static final String MIB_TYPE_IPADDRESS = "IpAddress";
    public static final String MIB_TYPE_MACADDRESS = "MacAddress";
    public static final String MIB_TYPE_OBJECTIDENTIFIER = "ObjectIdentifier";
    public static final String MIB_TYPE_OCTETSTRING = "OctetString";
    public static final String MIB_TYPE_TIMETICKS = "TimeTicks";
    public static final String MIB_TYPE_TRUTHVALUE = "TruthValue";
    public static final String MIB_TYPE_UNSIGNED32 = "Unsigned32";

    /**
     * Lists all fourteen base type constants in alphabetical order.
     */
    public static final String[] knownMibTypes = new String[] { MIB_TYPE_BITS, MIB_TYPE_COUNTER, MIB_TYPE_COUNTER64, MIB_TYPE_DISPLAYSTRING, MIB_TYPE_GAUGE, MIB_TYPE_INETADDRESS, MIB_TYPE_INTEGER, MIB_TYPE_IPADDRESS, MIB_TYPE_MACADDRESS, MIB_TYPE_OBJECTIDENTIFIER, MIB_TYPE_OCTETSTRING,
            MIB_TYPE_TIMETICKS, MIB_TYPE_TRUTHVALUE, MIB_TYPE_UNSIGNED32 };

    /**
     * Identifies how a value is to be pretty printed.
     */
    public enum FormatTemplates {
        /**
         * getFormatTemplateId picks one of these from the MIB type and the BER class of a value,
         * and the switch in prettyPrint turns it into text; each constant tells prettyPrint which
         * BER class it may cast the value to.
         */
        INTEGER, UNSIGNED_INTEGER, INTEGER_TYPE, TIME_TICKS, LONG_INTEGER, OCTET_STRING, BITS_TYPE_OCTET_STRING, DISPLAY_STRING, IP_ADDRESS_OCTET_STRING, UNPRINTABLE_OCTET_STRING, NAMED_INTEGER_TYPE, NULL_VALUE, OBJECT_IDENTIFIER_TYPE, PHYS_OR_MAC_ADDRESS, IP_V6_ADDRESS, SNMP_COUNTER, SNMP_COUNTER_64, SNMP_END_OF_MIB_VIEW, SNMP_GAUGE, SNMP_GAUGE_WITH_PREFIX,

        /**
         * The UN_PRETTY_EXPECTING_ constants mark a value whose BER class does not fit its MIB
         * type; prettyPrint then shows the raw value with the expected kind instead of casting it.
         */
        SNMP_IMPLICIT_NULL, SNMP_IP_ADDRESS, SNMP_NO_SUCH_INSTANCE, SNMP_NO_SUCH_OBJECT, UN_PRETTY, UN_PRETTY_EXPECTING_IP_ADDRESS, UN_PRETTY_EXPECTING_INTEGER, UN_PRETTY_EXPECTING_INTEGER_FOR_GAUGE, UN_PRETTY_EXPECTING_OBJECT_IDENTIFIER_TYPE, UN_PRETTY_EXPECTING_OCTET_STRING, UN_PRETTY_EXPECTING_OCTET_STRING_FOR_MAC_PHYS, UN_PRETTY_EXPECTING_OCTET_STRING_FOR_IP_V6_ADDRESS, UN_PRETTY_EXPECTING_TIME_TICKS_OR_INTEGER,
    }

    /**
     * Set to true to print out the mib tree on load (with debug3 logging).
     */
    static boolean showTree = false;

    /** keep loading after type conflicts instead of throwing */
    static boolean continueAfterTypeConflicts = true;

    /**
     * When just a type constraint has a conflict we merge it if we can.
     */
    static boolean mergedConstrainedIntegerTypeConflicts = true;

    /**
     * loaded modules by name
     */
    Hashtable modules = new Hashtable(101);

    /**
     * hash of built in mibs that buildBuiltInMibs will install...
     */
    Hashtable builtInMibs = new Hashtable(11);

    /**
     * The finder-parser of mib text files
     */
    MibRepository mibRepository;

    /** initialized in the constructor */
    MibTreeElement ccitt_root;
    /**
     * Roots of the two trees; every lookup picks one of them from the first arc (0 or 1, or the
     * names ccitt and iso), and getRoot() with no argument always returns the iso root.
     */
    MibTreeElement iso_root;

    /** oid values of the two roots */
    static ObjectIdentifierValue ccitt;
    /**
     * Returned by resolveValue for the names iso and ccitt, so an oid assignment whose first
     * component names a root resolves without any module defining it.
     */
    static ObjectIdentifierValue iso;

    static {
        // Each root value has one named component and a one-arc oid; one-arc oids in this class
        // are always built with this two-argument BEROID form.
        ccitt = new ObjectIdentifierValue(new ObjectIdentifierComponent("ccitt", 0), new BEROID(new int[] { 0 }, true));

        iso = new ObjectIdentifierValue(new ObjectIdentifierComponent("iso", 1), new BEROID(new int[] { 1 }, true));
    }

    /**
     * The debug, debug2 and debug3 flags of this logger guard the message building throughout, so
     * string concatenation only happens when that level is on.
     */
    private static final CoreLogger log = CoreLogger.getLog(MibManager.class);

    /**
     * indicates handling of misbehaving mibs... we keep trying to load mibs and
     * only get one complaint per vendor...
     */
    private static final MibManagerLog mibLog = new MibManagerLog();

    /**
     * Follows the object's syntax type through getResolvedType, so an OBJECT-TYPE whose SYNTAX
     * names an octet string type through a defined type or textual convention also counts; any
     * non-ObjectType gives false.
     */
    private static final boolean isSomeKindOfOctetString(Type t) {
        if (!(t instanceof ObjectType)) return false;
        Type innerType = ((ObjectType) t).type;
        innerType = innerType.getResolvedType();
        if (innerType instanceof OctetStringType) {
            OctetStringType ot = (OctetStringType) innerType;
            return true;
        }
        return false;
    }

    /**
     * True only for an ObjectType whose resolved syntax is a BITS type with named bits; integrate
     * uses the pair of answers for old and new definitions to pick the bits merge rule.
     */
    private static final boolean isObjectTypeOnNamedBitsValues(Type t) {
        if (!(t instanceof ObjectType)) return false;
        Type innerType = ((ObjectType) t).type;
        innerType = innerType.getResolvedType();
        if (innerType instanceof BitsType) {
            BitsType bits = (BitsType) innerType;
            return bits.isNamedValues();
        }
        return false;
    }

    /**
     * True only for an ObjectType whose resolved syntax is an INTEGER enumeration; integrate uses
     * it to keep the larger of two enumerations at the same arc.
     */
    private static final boolean isObjectTypeOnNamedIntegerValues(Type t) {
        if (!(t instanceof ObjectType)) return false;
        Type innerType = ((ObjectType) t).type;
        innerType = innerType.getResolvedType();
        if (innerType instanceof IntegerType) {
            IntegerType intType = (IntegerType) innerType;
            return intType.isNamedValues();
        }
        return false;
    }

    /**
     * Accepts a resolved INTEGER that is unconstrained or value constrained; integrate requires
     * this of the old definition before it merges the new integer's constraints into it.
     */
    private static final boolean isSimpleOrValueConstrainedInteger(Type t) {
        if (!(t instanceof ObjectType)) return false;
        Type innerType = ((ObjectType) t).type;
        innerType = innerType.getResolvedType();
        if (innerType instanceof IntegerType) {
            IntegerType intType = (IntegerType) innerType;
            return intType.isSimple() || intType.isValueConstrained();
        }
        return false;
    }

    /**
     * Accepts a resolved INTEGER that is unconstrained or only trivially constrained; when both
     * old and new pass, integrate simply keeps the new definition.
     */
    private static final boolean isSimpleOrBarelyConstrainedInteger(Type t) {
        if (!(t instanceof ObjectType)) return false;
        Type innerType = ((ObjectType) t).type;
        innerType = innerType.getResolvedType();
        if (innerType instanceof IntegerType) {
            IntegerType intType = (IntegerType) innerType;
            return intType.isSimple() || intType.isTriviallyConstrained();
        }
        return false;
    }

    /**
     * Accepts any resolved INTEGER, whatever its constraints or named values.
     */
    private static final boolean isSimpleOrConstrainedInteger(Type t) {
        if (!(t instanceof ObjectType)) return false;
        Type srcType = ((ObjectType) t).type;
        srcType = srcType.getResolvedType();
        if (srcType instanceof IntegerType) return true;
        return false;
    }

    /**
     * Two object names for which integrate replaces an integer definition outright instead of
     * merging constraints.
     */
    private static final boolean isWellKnownV1V2Conflict(String name) {
        return (name.equals("ipDefaultTTL") || name.equals("ipAdEntBcastAddr"));
    }

    /**
     * Casts without checking; callers must first pass the matching is... predicate, or the cast
     * throws ClassCastException. The same holds for the four getters below.
     */
    private static final IntegerType getIntegerType(Type t) {
        Type type = ((ObjectType) t).type;
        type = type.getResolvedType();
        return (IntegerType) type;
    }

    private static final BitsType getBitsType(Type t) {
        Type type = ((ObjectType) t).type;
        type = type.getResolvedType();
        return (BitsType) type;
    }

    private static final OctetStringType getOctetStringType(Type t) {
        Type type = ((ObjectType) t).type;
        type = type.getResolvedType();
        return (OctetStringType) type;
    }

    private static final SequenceOfType getSequenceOfType(Type t) {
        Type type = ((ObjectType) t).type;
        type = type.getResolvedType();
        return (SequenceOfType) type;
    }

    private static final SequenceType getSequenceType(Type t) {
        Type type = ((ObjectType) t).type;
        type = type.getResolvedType();
        return (SequenceType) type;
    }

    /**
     * True when the object's syntax resolves to SEQUENCE OF something whose element type in turn
     * resolves to a SEQUENCE, the shape of a table object.
     */
    private static final boolean isSequenceOfSequenceType(Type t) {
        if (!(t instanceof ObjectType)) return false;
        Type srcType = ((ObjectType) t).type;
        srcType = srcType.getResolvedType();
        if (srcType instanceof SequenceOfType) {
            srcType = ((SequenceOfType) srcType).elementType;
            srcType = srcType.getResolvedType();
            return (srcType instanceof SequenceType);
        }
        return false;
    }

    /**
     * True when the object's syntax resolves to a SEQUENCE, the shape of a table row object.
     */
    private static final boolean isSequenceType(Type t) {
        if (!(t instanceof ObjectType)) return false;
        Type srcType = ((ObjectType) t).type;
        srcType = srcType.getResolvedType();
        return (srcType instanceof SequenceType);
    }

    /**
     * The roots are created with no owning module, so their modules array holds one null and
     * getModuleName returns null for them. mibDirs is handed to MibRepositoryImpl; main passes
     * semicolon separated directories each ending in a wildcard.
     */
    public MibManager(String mibDirs) {
        ccitt_root = new MibTreeElement("ccitt", 0, null);
        iso_root = new MibTreeElement("iso", 1, null);
        mibRepository = new MibRepositoryImpl(mibDirs);
        buildBuiltInMibs();
    }

    /**
     * Same setup as the other constructor but with a ready repository; buildBuiltInMibs must run
     * in both, because load and processImportSpec consult builtInMibs.
     */
    public MibManager(MibRepository repository) {
        ccitt_root = new MibTreeElement("ccitt", 0, null);
        iso_root = new MibTreeElement("iso", 1, null);
        mibRepository = repository;
        buildBuiltInMibs();
    }

    /**
     * The modules created here have no assignments; processImportSpec skips any import from them,
     * so names imported from these modules are never recorded, and load(String) returns them
     * without asking the repository.
     */
    void buildBuiltInMibs() {
        //registered under both the hyphenated and the -MIB name
        MibModule hacksModule = new MibModule("RFC-1212");

        // Both keys point to the same instance, so isMibLoaded and getLoadedMib give the same
        // answer for either spelling.
        builtInMibs.put("RFC-1212", hacksModule);
        builtInMibs.put("RFC1212-MIB", hacksModule);

        hacksModule = new MibModule("RFC-1215");

        builtInMibs.put("RFC-1215", hacksModule);
        builtInMibs.put("RFC1215-MIB", hacksModule);

        hacksModule = new MibModule("SNMPv2-CONF");
        // Registered under one name only, so an IMPORTS clause naming it any other way goes to the
        // repository.
        builtInMibs.put("SNMPv2-CONF", hacksModule);
    }

    /**
     * @return the repository
     */
    public MibRepository getMibRepository() {
        return mibRepository;
    }

    /**
     * Thrown by integrate when an arc that already has a name receives a different name, unless
     * both definitions are module identities.
     */
    public static class ConflictingOidEntryException extends MibLoadException {
        ConflictingOidEntryException(String s) {
            super(s);
        }//ctor
    } //class

    /**
     * gets filled in with info as mibs demand...
     */
    public static class MibTreeElement implements Comparable {
        /**
         * May be null for an arc created from an unnamed intermediate oid component; integrate
         * fills it in when a later assignment names that arc.
         */
        String name;

        public String getName() {
            return name;
        }

        int number;

        public int getNumber() {
            return number;
        }

        /**
         * Roots stay at 1 and addSubElement sets each child to its parent's level plus one, so
         * level equals the number of arcs from the root down to this element.
         */
        int level = 1;

        public int getLevel() {
            return level;
        }

        /**
         * Gives "internet(1)" for a named arc and just "5" for an unnamed one.
         */
        public String getLabel() {
            if (name == null) return Integer.toString(number);

            return name + "(" + number + ")";
        }

        /**
         * The first module is the one passed to the constructor, the module whose assignment
         * created the element; later modules are appended by addModuleIfNew.
         */
        public String getModuleName() {
            if (modules == null || modules.length == 0) return null;

            if (modules[0] == null) return null;

            return modules[0].getName();
        }

        /**
         * Created on the first addSubElement and kept in insertion order, not sorted by number, so
         * getNthSubElement follows load order.
         */
        private ArrayList<MibTreeElement> subElements;
        private MibTreeElement parent;

        MibTreeElement(String n, int num) {
            this(n, num, null);
        }

        /**
         * The array always starts with one slot, even when m is null as for the roots.
         */
        MibTreeElement(String n, int num, MibModule m) {
            this.name = n;
            this.number = num;
            this.modules = new MibModule[] { m };
        }

        /**
         * adds the module to the modules of this element unless it is already there.
         */
        public void addModuleIfNew(MibModule m) {
            boolean found = false;
            for (int i = 0; i < this.modules.length; i++)
                if (this.modules[i] == m) found = true;
            if (found == false) {
                MibModule[] jim = new MibModule[this.modules.length + 1];
                System.arraycopy(this.modules, 0, jim, 0, this.modules.length);
                jim[this.modules.length] = m;
                this.modules = jim;
            }
        }

        /**
         * Identity comparison like addModuleIfNew; remove relies on it before dropping a module by
         * name.
         */
        public boolean containModule(MibModule m) {
            boolean found = false;
            for (int i = 0; i < modules.length; i++)
                if (this.modules[i] == m) found = true;
            return found;
        }

        /**
         * Does not check for an existing child with the same number; integrate calls getSubElement
         * first so each number appears once under a parent.
         */
        void addSubElement(MibTreeElement t) {
            if (subElements == null) subElements = new ArrayList<MibTreeElement>();
            subElements.add(t);
            t.parent = this;
            t.level = level + 1;
        }

        /**
         * Walks up the parent chain filling arcs from the last position down to index 1 and always
         * writes 1 at index 0. For mib-2 at level 6 the walk yields 1.3.6.1.2.1; a level 1 element
         * gives a one-arc oid of its own number.
         */
        public BEROID getOID() {
            if (this.level == 1) return new BEROID(new int[] { this.number }, true);
            int parts[] = new int[this.level];
            MibTreeElement element = this;
            for (int i = this.level - 1; i > 0; --i) {
                parts[i] = element.number;
                element = element.parent;
            }
            parts[0] = 1;
            return new BEROID(parts, this.parent.getSubElementCount());

        }//method

        /**
         * Compares oid[lim-1] with this element's number, oid[lim-2] with its parent's, and so on
         * down to oid[1]; oid[0] is not checked. With oid 1.3.6.1.2.1.1.1.0 and this element at
         * level 8, lim 9 fails at once on 0 against 1, while lim 8 succeeds.
         */
        public boolean matches(int[] oid, int lim) {
            MibTreeElement element = this;
            for (int i = lim - 1; i > 0; i--) {
                if (oid[i] != element.number) return false;
                element = element.parent;
            }//for
            return true;
        }

        /**
         * Index 0 holds the root and the last index holds this element, so the array length equals
         * level.
         */
        public Object[] getPathFromRoot() {
            Object[] ret = new Object[this.level];
            MibTreeElement element = this;
            for (int i = this.level - 1; i > 0; --i) {
                ret[i] = element;
                element = element.parent;
            }
            ret[0] = element;
            return ret;
        }

        /**
         * Orders elements by their oids; any non-element sorts after this one because -1 is
         * returned.
         */
        @Override
        public int compareTo(Object obj) {
            if (obj instanceof MibTreeElement) {
                MibTreeElement other = (MibTreeElement) obj;
                return this.getOID().compareTo(other.getOID());
            }

            return -1;
        }

        public MibTreeElement getParent() {
            return parent;
        }

        /**
         * Returns a live iterator over the child list, or an empty iterator when there are no
         * children.
         */
        public Iterator iterateSubElements() {
            if (subElements == null) return Collections.EMPTY_SET.iterator();
            return subElements.iterator();
        }

        /**
         * Always a fresh copy, so callers may change the returned list without touching the tree.
         */
        public ArrayList<MibTreeElement> getSubElements() {
            if (subElements == null) return new ArrayList<MibTreeElement>();
            return new ArrayList<MibTreeElement>(subElements);
        }

        public int getSubElementCount() {
            if (subElements == null) return 0;
            return subElements.size();
        }

        /**
         * Finds the OBJECT-TYPE a lookup is about in three cases: a childless element with an
         * object definition, an element numbered 0 whose parent has one (an instance arc x.0 that
         * has been added to the tree), and an object element whose single child is numbered 0.
         */
        public ObjectType getLeafObjectType() {
            if (getSubElementCount() == 0 && definition instanceof ObjectType) {
                return (ObjectType) definition;
            }

            /** lookups may include 0 at the end */
            if (this.number == 0 && parent.definition instanceof ObjectType) {
                return (ObjectType) parent.definition;
            }

            if (getSubElementCount() == 1 && getNthSubElement(0).number == 0 && definition instanceof ObjectType) { return (ObjectType) definition; }

            return null;
        }

        /**
         * Position is insertion order; out of range gives null rather than throwing.
         */
        public MibTreeElement getNthSubElement(int nth) {
            if (subElements == null) return null;
            if (nth < subElements.size()) return subElements.get(nth);
            return null;
        }

        /**
         * Matches on the child's number, not identity, so any element with the same arc number
         * gives that position; -1 when absent.
         */
        public int getIndexOfSubElement(MibTreeElement subElementToMatch) {
            if (subElements == null) return -1;
            int oidToFind = subElementToMatch.number;
            for (int i = 0, size = subElements.size(); i < size; i++) {
                Object obj = subElements.get(i);
                if (oidToFind == ((MibTreeElement) obj).number) return i;
            }

            return -1;
        }

        /**
         * Exact, case-sensitive match on the child's name; a null name or no children gives null.
         */
        public MibTreeElement getSubElement(String name) {
            if (subElements == null || name == null) return null;
            for (int i = 0, size = subElements.size(); i < size; i++) {
                Object obj = subElements.get(i);
                MibTreeElement element = (MibTreeElement) obj;
                if (name.equals(element.name)) return element;
            }

            return null;
        }

        /**
         * Linear scan by arc number; getSubElement(String) is the name lookup.
         */
        MibTreeElement getSubElement(int number) {
            if (subElements == null) return null;
            for (int i = 0, size = subElements.size(); i < size; i++) {
                Object obj = subElements.get(i);
                MibTreeElement element = (MibTreeElement) obj;
                if (number == element.number) return element;
            }
            return null;
        }

        /**
         * a table has exactly one sub element, which is a table entry.
         */
        public boolean isTable() {
            if (!(subElements != null && subElements.size() == 1)) return false;
            Object element = subElements.get(0);
            MibTreeElement subElement = (MibTreeElement) element;
            return subElement.isTableEntry();
        }

        /**
         * Delegates to ObjectType.isTableEntry; elements without a definition or with a non-object
         * definition are never entries.
         */
        public boolean isTableEntry() {
            if (definition == null) return false;
            if (definition instanceof ObjectType) {
                ObjectType objectType = (ObjectType) definition;
                return objectType.isTableEntry();
            }
            return false;
        }

        /**
         * A column is any child of a table entry; roots have no parent and give false.
         */
        public boolean isTableColumn() {
            return parent != null ? parent.isTableEntry() : false;
        }

        /**
         * if there is any table entry type interesting (index) information in
         * this element's subtree.
         */
        public ObjectType getTableEntryTypeIfAny() {
            if (parent != null && parent.isTableEntry()) return (ObjectType) parent.definition;
            else if (isTableEntry()) return (ObjectType) definition;
            else if (isTable()) return (ObjectType) subElements.get(0).definition;
            return null;
        }

        /**
         * older table check: an object type with any sub element that has sub elements.
         */
        boolean isTable_old() {
            if (definition == null) return false;

            if (definition instanceof ObjectType) {
                if (subElements == null) return false;

                for (int i = 0, size = subElements.size(); i < size; i++) {
                    Object element = subElements.get(i);
                    MibTreeElement subElement = (MibTreeElement) element;
                    if (subElement.getSubElementCount() > 0) return true;
                }

                return false;
            }

            return false;
        }

        /**
         * Set or replaced by integrate; stays null for arcs reached only through OBJECT IDENTIFIER
         * assignments, which integrate with a null type.
         */
        ObjectLikeType definition;

        public ObjectLikeType getDefinition() {
            return definition;
        }

        /**
         * Prints this element and its whole subtree, starting without indentation.
         */
        void pprint(PrintStream out) {
            pprint(out, 0);
        }

        /**
         * Indents two spaces per depth, then prints number, name in brackets and, when defined,
         * the definition and its oid.
         */
        void pprint(PrintStream out, int indent) {
            for (int i = 0; i < indent; i++)
                out.print(" ");

            out.print(number + " ");

            if (name != null) out.print("(" + name + ")");

            if (definition != null) {
                out.print(" " + definition + " oid " + definition.objectIdentifier.getOID());
            }

            out.println("");

            if (subElements != null) {
                for (int i = 0, size = subElements.size(); i < size; i++) {
                    Object element = subElements.get(i);
                    MibTreeElement subElement = (MibTreeElement) element;

                    subElement.pprint(out, indent + 2);
                }
            }
        }

        /**
         * the modules this element has been pulled in by.
         */
        MibModule[] modules;

        /**
         * Shows the child count rather than the children, so printing an element never walks its
         * subtree.
         */
        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("<MibTreeElement name=").append(name).append(" number=").append(number).append(" level=").append(level).append(" subElementCount=").append((subElements == null ? 0 : subElements.size())).append(">");
            return sb.toString();
        }
    }//MibTreeElement

    /**
     * Only the iso root; elements under ccitt need getRoot(0) or getRootOrNull.
     */
    public MibTreeElement getRoot() {
        return iso_root;
    }

    /** returns null for roots other than ccitt, iso */
    public MibTreeElement getRootOrNull(int id) {
        MibTreeElement root;
        if (id == 0) root = ccitt_root;
        else if (id == 1) root = iso_root;
        else root = null;

        return root;
    }

    /**
     * Same mapping as getRootOrNull(int) but throws, which integrate relies on to reject oids
     * starting with an unknown arc.
     */
    public MibTreeElement getRoot(int id) throws MibLoadException {
        MibTreeElement root = getRootOrNull(id);

        if (root != null) return root;

        throw new MibLoadException("only ccitt(0) and iso(1) root known, what's " + id + "?");
    }

    /**
     * Accepts either the root's name or its number as text, so "iso.3.6" and "1.3.6" both start at
     * the iso root.
     */
    public MibTreeElement getRootOrNull(String id) {
        MibTreeElement root;
        if ("ccitt".equals(id) || "0".equals(id)) root = ccitt_root;
        else if ("iso".equals(id) || "1".equals(id)) root = iso_root;
        else root = null;

        return root;
    }

    public MibTreeElement getRoot(String id) throws MibLoadException {
        MibTreeElement root = getRootOrNull(id);

        if (root != null) return root;

        throw new MibLoadException("only ccitt(0) and iso(1) root known, what's " + id + "?");
    }

    /**
     * Prints both trees to standard output, ccitt first.
     */
    public void dump() {
        ccitt_root.pprint(System.out);
        iso_root.pprint(System.out);
    }

    /**
     * Looks up a named value, resolving forward value assignments as needed.
     * 
     * @throws MibLoadException
     *             value not found
     */
    public Value getValue(MibModule module, String valueName) throws MibLoadException {
        return resolveValue(module, valueName, new HashSet());
    }

    /**
     * Resolves in order: the two root names, a Value already in the module's valueTable, a String
     * naming the module the value was imported from, and finally the module's own assignment not
     * yet processed. The forward set lets each such assignment be added once per chain, so a name
     * that its assignment fails to define ends in the exception instead of recursing forever.
     */
    Value resolveValue(MibModule module, String valueName, HashSet forwardResolvedAssignments) throws MibLoadException {
        if (valueName.equals("iso")) return iso;

        if (valueName.equals("ccitt")) return ccitt;

        Object temp = module.valueTable.get(valueName);
        if (temp == null) {
            if (log.debug2) log.debug2("valueName " + valueName + " not yet resolved in " + module);

            ValueAssignment forwardVa = findForwardValueAssignment(module, valueName);
            if (forwardVa != null && forwardResolvedAssignments.contains(forwardVa) == false) {
                forwardResolvedAssignments.add(forwardVa);
                addValueAssignment(module, forwardVa, forwardResolvedAssignments);
                return resolveValue(module, valueName, forwardResolvedAssignments);
            }

            throw new MibLoadException("undefined named value " + valueName + " while loading " + module);
        }

        if (temp instanceof Value) return (Value) temp;
        else if (temp instanceof String) {
            // An import entry holds the source module's name; processImportSpec loaded that module
            // first, so its valueTable is looked up directly, one hop only.
            MibModule otherModule = (MibModule) modules.get(temp);
            Value value = (Value) otherModule.valueTable.get(valueName);
            if (value == null) throw new MibLoadException("cannot resolve " + valueName + " in " + temp + " while loading " + module);

            return value;
        }

        throw new IllegalStateException("valueTable entry not Value or String " + temp);
    }

    /**
     * forward value (oidValue) assignment resolving
     */
    private ValueAssignment findForwardValueAssignment(MibModule module, String varName) {
        for (Iterator it = module.assignments.iterator(); it.hasNext();) {
            Object obj = it.next();
            if (obj instanceof ValueAssignment) {
                if (((ValueAssignment) obj).varName.equals(varName)) {
                    if (log.debug2) log.debug2("found forwarded value assignment " + obj);
                    return (ValueAssignment) obj;
                }
            }
        }
        return null;
    }

    /**
     * Accepts a literal number or a defined value that names a number, as in a TRAP-TYPE's
     * specific number; anything else aborts the load.
     */
    int resolveInteger(MibModule module, Value value, HashSet forwardResolvedAssignments) throws MibLoadException {
        if (value instanceof NumberValue) return ((NumberValue) value).value;
        else if (value instanceof DefinedValue) {
            DefinedValue dv = (DefinedValue) value;
            Value resolved = resolveValue(module, dv.identifier, forwardResolvedAssignments);
            if (resolved instanceof NumberValue) return ((NumberValue) resolved).value;

            throw new MibLoadException("not an integer or reference to an integer " + value);
        }

        throw new MibLoadException("cannot resolve integer from " + value);
    }

    /**
     * True when SNMPv2-TC is already loaded and its typeTable has any entry for the name, whether
     * its own type or an import record; before that module loads it is always false.
     */
    boolean isTCSymbol(String typeName) {
        MibModule module = (MibModule) modules.get("SNMPv2-TC");
        if (module == null) return false;

        boolean matches = false;
        if (module.typeTable.get(typeName) != null) matches = true;

        return matches;
    }

    /**
     * Picks the module to search: the explicit module reference if any, otherwise SNMPv2-SMI (or
     * RFC1155-SMI when the former is absent) for the listed SMI names, otherwise SNMPv2-TC for its
     * names, otherwise the current module. So Counter32 used without a module reference always
     * resolves to the SMI definition.
     */
    Type resolveType(MibModule module, String typeReference, String moduleReference) throws MibLoadException {
        MibModule match = module;
        if (moduleReference != null) {
            match = (MibModule) modules.get(moduleReference);
            if (match == null) throw new MibLoadException("unknown module " + moduleReference);
        }
        //a few special cases..
        else if (typeReference.equals("Gauge32") || typeReference.equals("Counter32") || typeReference.equals("Counter64") || typeReference.equals("Integer32") || typeReference.equals("UInteger32") || typeReference.equals("IpAddress")
                || typeReference.equals("Opaque") || typeReference.equals("Unsigned32") || typeReference.equals("TimeTicks")) {
            match = (MibModule) modules.get("SNMPv2-SMI");
            if (match == null) match = (MibModule) modules.get("RFC1155-SMI");
        } else if (isTCSymbol(typeReference)) {
            match = (MibModule) modules.get("SNMPv2-TC");
        }

        // A typeTable entry is either a Type defined in that module or a String naming the module
        // it was imported from.
        Object temp = match.typeTable.get(typeReference);

        if (temp == null) throw new MibLoadException("unknown type " + typeReference + " in module " + moduleReference + " while loading " + module);
        if (temp instanceof Type) return (Type) temp;

        /** handle imported case: the entry names the module it was imported from. */
        MibModule otherModule = (MibModule) modules.get(temp);
        // Follows the import record one hop into the source module's typeTable; the warning logs
        // that table's identity hash to tell apart two tables that print alike.
        Object imported = otherModule.typeTable.get(typeReference);
        if (imported == null) {
            log.warning("imported module(" + otherModule.name + ")'s types (IHC = " + System.identityHashCode(otherModule.typeTable) + ") = " + otherModule.typeTable);
            throw new MibLoadException("cannot resolve type " + typeReference + " in " + temp + " while loading " + module);
        }

        if (imported instanceof Type) return (Type) imported;

        // Reached when the source module's entry is itself another import record; chains of two or
        // more imports are not followed.
        throw new ClassCastException(imported + " referredBy=" + typeReference + ", class=" + imported.getClass() + " is not a Type");
    }

    /**
     * can end polluting the mib as a side effect, loading any imports as it
     * resolves references... WILL add object identifier components to the
     * toplevel mib load hashes
     * 
     */
    void addValueAssignment(MibModule module, ValueAssignment va, HashSet forwardResolvedAssignments) throws MibLoadException {
        if (forwardResolvedAssignments.contains(va)) if (log.debug2) log.debug2("already saw forwarded " + va);

        if (log.debug2) log.debug2("adding value assignement of type " + va.type);

        // Resolving first gives every DefinedType inside the type its resolvedType before
        // integrate compares and merges it with an existing definition.
        resolveEmbeddedTypes(module, va.type);

        // A null type is passed, so the arc is named and owned by the module but its definition is
        // left untouched.
        if (va.type instanceof ObjectIdentifierType) {
            if (log.debug2) log.debug2("about to add " + va);
            addObjectIdentifier(module, null, va.varName, (ObjectIdentifierValue) va.value, forwardResolvedAssignments);
            va.type.name = va.varName;
        }
        else if (va.type instanceof ObjectLikeType) {
            try {
                ObjectIdentifierValue val = addObjectIdentifier(module, va.type, va.varName, (ObjectIdentifierValue) va.value, forwardResolvedAssignments);
                ((ObjectLikeType) va.type).objectIdentifier = val;
                va.type.name = va.varName;
            }
            catch (TypeConflictException tce) {
                if (continueAfterTypeConflicts) {
                    mibLog.println(MibManagerLog.mibloadErrorPrefix + MibManagerLog.unresolvedConflictPrefix + "SNMP MIB type conflict while loading " + module + " : " + tce.getMessage());
                    mibLog.logOneTimeConflictMsg(false);
                }
                else throw tce;
            }
        }
        else if (va.type instanceof TrapType) {
            String valueName = va.varName;

            // Duplicate trap names are checked per module only; the same name in two modules is
            // allowed.
            if (module.trapTable.get(valueName) != null) throw new MibLoadException("duplicate trap type definition " + valueName);

            TrapType tt = (TrapType) va.type;
            tt.genericNumber = SNMPConstants.ENTERPRISE_SPECIFIC_TRAP;
            // The assignment's value is the specific trap number, either a literal or a reference
            // to a number.
            tt.specificNumber = resolveInteger(module, va.value, forwardResolvedAssignments);

            Value enterpriseValue = resolveValue(module, tt.unresolvedEnterprise, forwardResolvedAssignments);

            if (enterpriseValue instanceof ObjectIdentifierValue) {
                tt.enterprise = ((ObjectIdentifierValue) enterpriseValue).getOID();

                // The enterprise element may not exist in the tree; the module is then not
                // attached anywhere and the trap is only in trapTable.
                MibTreeElement mibTreeElement = lookupTreeElement(tt.enterprise);
                if (mibTreeElement != null) mibTreeElement.addModuleIfNew(module);
            }
            else log.warning("unresolved trap enterprise " + tt.unresolvedEnterprise);

            module.trapTable.put(valueName, tt);
        }
        else {
            throw new RuntimeException("unhandled assignment case " + va.type);
        }
    }

    /**
     * recursively adds to full forest, instantiates oid components
     * 
     */
    ObjectIdentifierValue addObjectIdentifier(MibModule module, Type type, String varname, ObjectIdentifierValue oidValue, HashSet forwardResolvedAssignments) throws MibLoadException {
        boolean isFirst = true;
        boolean startFromRoot = false;
        ObjectIdentifierValue parentVal = null;

        for (Iterator it = oidValue.components.iterator(); it.hasNext();) {
            ObjectIdentifierComponent comp = (ObjectIdentifierComponent) it.next();

            if (isFirst == false) {
                if (it.hasNext()) {
                    parentVal = addObjectIdentifierComponent(module, parentVal, comp, comp.name, null /*no typeassignment*/, startFromRoot);
                }
                else {
                    // A last component carrying a name, as in "{ internet mgmt(2) }", must match
                    // the assignment's own name.
                    if (comp.name != null && comp.name.equals(varname) == false) throw new MibLoadException("Malformed oid value assignment, conflicting value names " + comp.name + " versus " + varname);

                    parentVal = addObjectIdentifierComponent(module, parentVal, comp, varname, type, startFromRoot);
                }
            }
            else {
                isFirst = false;
                if (comp.name != null) {
                    //a named first component is resolved and the oid is integrated from the root
                    parentVal = (ObjectIdentifierValue) resolveValue(module, comp.name, forwardResolvedAssignments);
                    startFromRoot = true;
                }
                else {
                    try {
                        // A chain beginning with a number never sets startFromRoot, so its values
                        // go into valueTable but nothing is integrated into the tree.
                        parentVal = new ObjectIdentifierValue(new ObjectIdentifierComponent(null, comp.number), new BEROID(new int[] { comp.number }, true));
                    }
                    catch (RuntimeException e) {
                        log.warning("failed to addObjectIdentifer: " + " type=" + type + " assignmentName=" + varname + " oidValue=" + oidValue);
                        throw e;
                    }
                }
            }
        }
        // The final element lists every module that assigned it, which unload, remove and
        // getTrapTypeNames use.
        MibTreeElement mibTreeElement = lookupTreeElement(parentVal.getOID());
        if (mibTreeElement != null) mibTreeElement.addModuleIfNew(module);

        return parentVal;
    }

    /**
     * @return an oid value made of the parent's components with `myComp` appended
     */
    ObjectIdentifierValue addObjectIdentifierComponent(MibModule module, ObjectIdentifierValue lastObjectIdentifierValue, ObjectIdentifierComponent myComp,
            String varname, Type type, boolean startFromRoot) throws MibLoadException {
        int parentOIDArray[] = lastObjectIdentifierValue.oid.toIntArray();
        int newOIDArray[] = new int[parentOIDArray.length + 1];
        System.arraycopy(parentOIDArray, 0, newOIDArray, 0, parentOIDArray.length);

        if (myComp.number == -1) throw new MibLoadException("unhandled oidvalue, no number for " + myComp);

        newOIDArray[parentOIDArray.length] = myComp.number;

        ArrayList newComponentList = new ArrayList();
        newComponentList.addAll(lastObjectIdentifierValue.components);
        newComponentList.add(myComp);
        ObjectIdentifierValue newObjectIdentifierValue = new ObjectIdentifierValue(newComponentList);
        BEROID oid = new BEROID(newOIDArray);
        newObjectIdentifierValue.setOID(oid);

        // Intermediate named components are recorded too, so later assignments in the same module
        // can refer to them by name.
        if (varname != null) module.valueTable.put(varname, newObjectIdentifierValue);

        // Only rooted chains enter the tree and widen the module's oid range, the range that
        // getMibsNeededForOids tests through spansOid.
        if (startFromRoot) {
            integrate(newObjectIdentifierValue, varname, type, module);

            module.updateLowAndHighOids(oid);
        }

        return newObjectIdentifierValue;
    }

    /**
     * adds the oid to the tree, which is built top down.
     * <p>
     * When the oid already has a definition, the new type is merged with it
     * where we know how, otherwise a type conflict is reported.
     */
    void integrate(ObjectIdentifierValue newOIV, String varname, Type type, MibModule module) throws MibLoadException {
        int oidArray[] = newOIV.getOID().toIntArray();
        MibTreeElement parent = getRoot(oidArray[0]);

        // The bound lim - 1 stops at the parent, so a two-arc oid such as 1.3 goes straight to the
        // root's child lookup.
        for (int i = 1, lim = oidArray.length; i < (lim - 1); i++) {
            parent = parent.getSubElement(oidArray[i]);
            if (parent == null) throw new IllegalStateException("I thought we were build trees top-down, one leaf/node at a time");

        }

        final int lookup = oidArray[oidArray.length - 1];

        MibTreeElement element = parent.getSubElement(lookup);
        if (element == null) {

            element = new MibTreeElement(varname, lookup, module);
            parent.addSubElement(element);
        }

        else { /* found allocated element */

            // An arc created earlier by an unnamed component adopts the first name that arrives.
            if (element.name == null) {
                element.name = varname;

                element.addModuleIfNew(module);
            }
            else {

                if (element.name.equals(varname)) element.addModuleIfNew(module);

                else {

                    // Two module identities claiming the same arc with different names are
                    // tolerated with a warning; any other name clash throws.
                    if (element.definition instanceof ModuleIdentityType && type instanceof ModuleIdentityType) log.warning("ignoring new module named " + type);
                    else throw new ConflictingOidEntryException("assigning name " + varname + " over " + element.name + " at " + StringUtils.toString(oidArray, Integer.MAX_VALUE));
                }//else

            }//else

        }//else

        // Only reached when both an old definition and a new type exist; plain OID assignments
        // pass null and never disturb a definition.
        if (type != null && element.definition != null) {
            if (log.debug2) log.debug2("working on redefine conflict of " + element + " with type " + type + " and assignmentName=" + varname);

            // The extra equals call is there to log both definitions when the comparison throws,
            // then rethrow.
            try {
                element.definition.equals(type);
            }
            catch (NullPointerException e) {
                log.warning("old = " + element.definition + " new = " + type);
                throw e;
            }

            // An equal definition is replaced by the new object, so the latest load's type
            // instance is the one kept.
            if (element.definition.equals(type)) {
                if (log.debug2) log.debug2("redefining compatible oldType " + element.definition + " with new " + type);
                element.definition = (ObjectLikeType) type;
            }
            else if (varname.equals(element.name) && isObjectTypeOnNamedIntegerValues(element.definition) && isObjectTypeOnNamedIntegerValues(type)) {
                if (log.debug3) log.debug3("in wild new hack!");
                IntegerType typeA = getIntegerType(element.definition);
                IntegerType typeB = getIntegerType(type);
                // With the same name on both sides, the enumeration judged bigger wins; on a tie
                // or smaller one the old definition stays.
                if (typeB.isBiggerEnumerationThan(typeA)) {
                    if (log.debug3) log.debug3("overriding old type");
                    element.definition = (ObjectLikeType) type;
                }
                else {
                    if (log.debug3) log.debug3("retaining old type");
                }//if
            }//else-if
            else if (isObjectTypeOnNamedBitsValues(element.definition) && isObjectTypeOnNamedBitsValues(type)) {
                // The merge changes the old BITS type in place; when it reports failure the arc
                // keeps its old definition and the conflict is thrown.
                if (getBitsType(element.definition).merge(getBitsType(type))) {
                    if (log.debug3) log.debug3("merge with old type");
                }
                else {
                    String msg = "object BitsType redefinition conflict" + //
                            " name=" + element + //
                            " at " + StringUtils.toString(oidArray, Integer.MAX_VALUE) + //
                            " currentDefinition=" + element.definition.toString() + //
                            " new = " + type.toString();
                    mibLog.println(msg);
                    mibLog.logOneTimeConflictMsg(false);
                    throw new TypeConflictException(msg);
                }//if

            }//else-if
            else if (isSimpleOrBarelyConstrainedInteger(element.definition) && isSimpleOrBarelyConstrainedInteger(type)) {
                element.definition = (ObjectLikeType) type;
            }
            else if (isSimpleOrConstrainedInteger(element.definition) && isSimpleOrConstrainedInteger(type) && isWellKnownV1V2Conflict(element.getName())) {
                element.definition = (ObjectLikeType) type;
            }
            else if (mergedConstrainedIntegerTypeConflicts && isSimpleOrValueConstrainedInteger(element.definition) && isSimpleOrConstrainedInteger(type)) {
                IntegerType typeA = getIntegerType(element.definition);
                IntegerType typeB = getIntegerType(type);
                mibLog.println("going to merge integer constraints" + " current=" + typeA + " new=" + typeB);
                if (typeA.mergeConstraints(typeB)) {
                    mibLog.println("mergedConstraints to " + typeA);
                    // Successful merges report true to logOneTimeConflictMsg and failures report
                    // false, in this and the other branches.
                    mibLog.logOneTimeConflictMsg(true);
                }
                else {
                    String msg = "integer type redefinition conflict" + " name=" + element + " at " + StringUtils.toString(oidArray, Integer.MAX_VALUE) + " currentDefinition=" + element.definition + " new = " + type;
                    mibLog.println(msg);
                    mibLog.logOneTimeConflictMsg(false);
                    throw new TypeConflictException(msg);
                }//else
            }
            else if (element.definition instanceof ModuleIdentityType && type instanceof ModuleIdentityType) {
                element.definition = (ObjectLikeType) type;
            }
            else if (isSequenceOfSequenceType(element.definition) && isSequenceOfSequenceType(type)) {
                SequenceOfType typeA = getSequenceOfType(element.definition);
                SequenceOfType typeB = getSequenceOfType(type);

                if (typeA.mergeElementTypes(typeB)) {
                    mibLog.println("merged sequenceof types " + typeA);
                    mibLog.logOneTimeConflictMsg(true);
                }
                else {
                    String msg = "sequenceOfSequence type redefinition conflict" + " name=" + element + " at " + StringUtils.toString(oidArray, Integer.MAX_VALUE) + " currentDefinition=" + element.definition + " new = " + type;
                    mibLog.println(msg);
                    mibLog.logOneTimeConflictMsg(false);
                    throw new TypeConflictException(msg);
                }//else
            }
            else if (isSequenceType(element.definition) && isSequenceType(type)) {
                SequenceType typeA = getSequenceType(element.definition);
                SequenceType typeB = getSequenceType(type);

                if (typeA.mergeElementTypes(typeB)) {
                    mibLog.println("merged sequence types " + typeA);
                    mibLog.logOneTimeConflictMsg(true);
                }
                else {
                    String msg = "sequence type redefinition conflict" + " name=" + element + " at " + StringUtils.toString(oidArray, Integer.MAX_VALUE) + " currentDefinition=" + element.definition + " new = " + type;
                    mibLog.println(msg);
                    mibLog.logOneTimeConflictMsg(false);
                    throw new TypeConflictException(msg);
                }//else
            }
            else if (element.definition instanceof NotificationType && type instanceof NotificationType) {
                ((NotificationType) element.definition).intersectVariables((NotificationType) type);
                mibLog.println("merged notification variables " + element.definition);
                mibLog.logOneTimeConflictMsg(true);
            }
            else if (isSomeKindOfOctetString(element.definition) && isSomeKindOfOctetString(type)) {
                OctetStringType stringA = getOctetStringType(element.definition);
                OctetStringType stringB = getOctetStringType(type);
                mibLog.println("going to merge Octet String constraints" + //
                        " current=" + stringA + " new=" + stringB);
                stringA.mergeConstraints(stringB);

                mibLog.println("mergedConstraints to " + stringA);
                mibLog.logOneTimeConflictMsg(true);
            }
            else if (element.definition instanceof ModuleComplianceType && type instanceof ModuleComplianceType) {
                // reported, but not treated as an error
                String msg = "object ModuleComplianceType redefinition conflict name=" + element + " at " + StringUtils.toString(oidArray, Integer.MAX_VALUE) + " currentDefinition=" + element.definition + " new = " + type;
                mibLog.println(msg);
                mibLog.logOneTimeConflictMsg(true);
            }
            else if (element.definition instanceof ObjectOrNotificationGroupType && type instanceof ObjectOrNotificationGroupType) {
                // reported, but not treated as an error
                String msg = "object ObjectOrNotificationGroupType redefinition conflict name=" + element + " at " + StringUtils.toString(oidArray, Integer.MAX_VALUE) + " currentDefinition=" + element.definition + " new = " + type;
                mibLog.println(msg);
                mibLog.logOneTimeConflictMsg(true);
            }
            else {
                String msg = "object type redefinition conflict name=" + element + " at " + StringUtils.toString(oidArray, Integer.MAX_VALUE) + " currentDefinition=" + element.definition + " new = " + type;
                mibLog.println(msg);
                mibLog.logOneTimeConflictMsg(false);
                throw new TypeConflictException(msg);
            }//else
        }//if
        else if (type != null) /** null definition case */
            element.definition = (ObjectLikeType) type;

    } //integrate

    /** 
     * removes the element from its parent, and removes the module from the
     * parent's modules; a parent owned only by this module is removed as well.
     */
    void remove(MibTreeElement element, MibModule module) {
        int[] oid = element.getOID().toIntArray();
        int[] parentOid = new int[oid.length - 1];
        System.arraycopy(oid, 0, parentOid, 0, parentOid.length);

        BEROID pBeroid = null;
        if (parentOid.length == 1) pBeroid = new BEROID(parentOid, true);
        else pBeroid = new BEROID(parentOid);

        MibTreeElement mibTreeElement = lookupTreeElement(pBeroid);
        mibTreeElement.subElements.remove(element);

        // When the parent's only module has this module's name the parent is removed too,
        // recursively up the tree; otherwise every entry with this name is dropped from the
        // parent's module list.
        if (module.name != null && mibTreeElement.modules != null) {
            if (mibTreeElement.modules.length == 1 && mibTreeElement.modules[0] != null && module.name.equals(mibTreeElement.modules[0].name)) {
                remove(mibTreeElement, module);
            }
            else if (mibTreeElement.containModule(module)) {
                int c = 0;
                MibModule[] data = new MibModule[mibTreeElement.modules.length - 1];
                for (int i = 0; i < mibTreeElement.modules.length; i++) {
                    if (mibTreeElement.modules[i] != null && !module.name.equals(mibTreeElement.modules[i].name)) {
                        data[c++] = mibTreeElement.modules[i];
                    }//if
                }//for
                mibTreeElement.modules = data;
            }//else if
        }//if
    }//remove

    /**
     * A later assignment with the same name overwrites the entry, including an import record for
     * that name.
     */
    void addTypeAssignment(MibModule module, TypeAssignment ta) throws MibLoadException {
        if (log.debug2) log.debug2("adding type assignement " + ta.typeName + " = " + ta.type);

        module.typeTable.put(ta.typeName, ta.type);

        // Naming the type after its assignment is what lets name checks such as "RowStatus",
        // "Counter32" or "DisplayString" elsewhere in this class recognise it.
        ta.type.name = ta.typeName;
    }

    /**
     * resolves the defined types embedded in the type.
     */
    void resolveEmbeddedTypes(MibModule module, Type type) throws MibLoadException {
        HashSet collector = new HashSet();
        type.addEmbeddedDefinedTypes(collector);

        for (Iterator it = collector.iterator(); it.hasNext();) {
            DefinedType dt = (DefinedType) it.next();

            if (log.debug2) log.debug2("praying to resolve defined type " + dt + " while loading " + module);
            dt.resolvedType = resolveType(module, dt.typeReference, dt.moduleReference);
        }
    }

    /**
     * <b>parse into repository and load modules</b>. we don't know the module
     * we'll get.
     * 
     */
    public MibModule load(File f) throws MibLoadException, ParseException, IOException {
        String moduleName = mibRepository.getModuleName(f);
        if (moduleName == null) {
            throw new MibLoadException("File is probably not a mib " + f);
        }
        return load(moduleName, "<TopLevel>");
    }

    /** verifies that a particular mib is loaded */
    public boolean isMibLoaded(String mibName) {
        return modules.containsKey(mibName) || builtInMibs.containsKey(mibName);
    }

    /**
     * returns the mibmodule, or a built in one. null if it is not loaded.
     */
    public MibModule getLoadedMib(String mibName) {
        MibModule module = (MibModule) modules.get(mibName);
        if (module == null) return (MibModule) builtInMibs.get(mibName);
        else return module;
    } //getLoadedMib()

    /**
     * A sorted copy keyed by module name; built-in modules are not included.
     */
    public Map getLoadedMibs() {
        return new TreeMap(modules);
    }

    public File findMibModuleFile(String moduleName) throws RemoteException, IOException {
        return mibRepository.findMibModuleFile(moduleName);
    }

    /**
     * Returns an already loaded or built-in module without parsing; otherwise parses and loads it
     * as a top-level module with its imports.
     */
    public MibModule load(String moduleName) throws MibLoadException, ParseException, IOException {
        if (log.debug) {
            log.debug("moduleName={0}", moduleName);
        }
        MibModule module = (MibModule) modules.get(moduleName);
        if (module == null) {
            MibModule builtInModule = (MibModule) builtInMibs.get(moduleName);
            if (builtInModule != null) return builtInModule;
            else return load(moduleName, "<TopLevel>");
        }
        if (log.debug) log.debug("already loaded " + moduleName);
        return module;
    }

    /**
     * The module is unloaded only when the repository reports that it removed the file.
     */
    public void removeModule(String moduleName) throws IOException {
        if (mibRepository.removeModuleFile(moduleName)) {
            unload(moduleName);
        }//if
    }//method

    /**
     * Removes the module from modules first, then strips its elements from the tree; an unknown
     * name only logs a warning.
     */
    public void unload(String moduleName) {
        MibModule module = (MibModule) modules.remove(moduleName);
        if (module != null) {
            unload(module);
            if (log.debug) {
                log.debug("Module {0} unloaded", moduleName);
            }
        }
        else {
            log.warning("Module not found: " + moduleName);
        }
    }

    /**
     * Each value assignment with an object-like type leads, through the oid stored on that type,
     * to its element, which remove detaches. Every other assignment, type assignments included,
     * only logs a warning, and value and type tables of other modules that imported from this one
     * are left as they are.
     */
    void unload(MibModule module) {
        for (Iterator iterator = module.assignments.iterator(); iterator.hasNext();) {
            Object object = iterator.next();
            if (object instanceof ValueAssignment) {
                ValueAssignment assignment = (ValueAssignment) object;
                MibTreeElement element = null;
                Type type = assignment.getType();
                if (type instanceof ObjectLikeType) {
                    element = lookupTreeElement(( (ObjectLikeType) type ));
                }//if
                if (element != null) remove(element, module);
            }
            else {
                log.warning("Unknown assignment type: {0}", new Object[] { object });
            }//else
        } //for
    }//unload

    /**
     * parse into repository and load modules
     *
     * @param parentModule who asked us for this
     *
     */
    MibModule load(String moduleName, String parentModule) throws MibLoadException, ParseException, IOException {

        MibModule module = mibRepository.findAndParseMibModule(moduleName, parentModule);
        load(module);
        return module;
    }

    /**
     * Parses only the import clauses of the named module; nothing is loaded or registered.
     */
    public Collection parseImports(String moduleName) throws MibLoadException, ParseException, IOException {
        return mibRepository.findAndParseImportSpecs(moduleName, "parseImports");
    }

    /**
     * loads module, and everything it imports
     */
    void load(MibModule module) throws MibLoadException {
        load(module, new HashSet());

        if (log.debug) log.debug("Loaded MIB " + module.name);

        // Printing the trees needs both debug3 logging and showTree.
        if (log.debug3 && showTree) {
            System.out.println("________Loaded " + module.name + "_______________________________");
            Thread.dumpStack();
            ccitt_root.pprint(System.out);
            iso_root.pprint(System.out);
        }//if
    }

    /**
     * loads up a module, from some other parent load call
     */
    void load(MibModule module, HashSet mibsBeingLoaded) throws MibLoadException {
        modules.put(module.name, module); // place early in case of mutual circularity of imports
        try {
            loadPlaced(module, mibsBeingLoaded);
        }
        catch (MibLoadException | RuntimeException e) {
            // a module that failed to load does not stay registered as loaded
            modules.remove(module.name);
            throw e;
        }
    }

    /**
     * loads what the module imports and then its assignments; the module is already in modules.
     */
    private void loadPlaced(MibModule module, HashSet mibsBeingLoaded) throws MibLoadException {

        if (module.importSpecs != null) {
            Iterator importSpecIterator = module.importSpecs.iterator();
            while (importSpecIterator.hasNext()) {
                ImportSpec importSpec = (ImportSpec) importSpecIterator.next();
                processImportSpec(module, mibsBeingLoaded, importSpec);
            }//while
        }//if

        Iterator assignmentIterator;
        assignmentIterator = module.assignments.iterator();
        while (assignmentIterator.hasNext()) {
            Object obj = assignmentIterator.next();
            if (obj instanceof TypeAssignment) addTypeAssignment(module, (TypeAssignment) obj);
        }

        assignmentIterator = module.assignments.iterator();
        while (assignmentIterator.hasNext()) {
            Object obj = assignmentIterator.next();
            if (obj instanceof TypeAssignment) resolveEmbeddedTypes(module, ((TypeAssignment) obj).type);
        }

        HashSet forwardResolvedAssignments = new HashSet();
        assignmentIterator = module.assignments.iterator();
        while (assignmentIterator.hasNext()) {
            Object obj = assignmentIterator.next();
            // Type assignments were handled above; only value assignments remain, and any other
            // kind of assignment aborts the load.
            if (obj instanceof TypeAssignment) continue;
            else if (obj instanceof ValueAssignment) addValueAssignment(module, (ValueAssignment) obj, forwardResolvedAssignments);
            else throw new IllegalStateException("unknown assignment type " + obj);
        }
    } //load

    /**
     * returns the loaded module, loading it (and the SMI modules it depends on) if needed.
     */
    MibModule ensureMibLoaded(String moduleName, HashSet mibsBeingLoaded, String parentModule) throws MibLoadException {

        MibModule importedModule = (MibModule) modules.get(moduleName);
        if (log.debug2) {
            log.debug2("importing " + moduleName + " existing module = " + importedModule);
        }
        if (importedModule != null) return importedModule;

        if (moduleName.equalsIgnoreCase("RFC1155-SMI")) {
            return load1155();
        }
        else if (moduleName.equalsIgnoreCase("SNMPv2-SMI")) {
            ensureMibLoaded("RFC1155-SMI", mibsBeingLoaded, parentModule); // load in smi dep
            MibModule toRet = loadSnmpV2Smi();
            ensureMibLoaded("SNMPv2-TC", mibsBeingLoaded, parentModule); // force tc resolution
            return toRet;
        }//if
        else {
            if (mibsBeingLoaded.contains(moduleName)) {
                throw new MibLoadException("Circular import in group " + mibsBeingLoaded);
            }//if
            try {
                MibModule toRet = load(moduleName, parentModule);
                if (log.debug2) log.debug2("finished loading " + moduleName + " on behalf of " + parentModule);
                return toRet;
            }//try
            catch (IOException e) {
                // Repository I/O and parse errors are rethrown as MibLoadException carrying only
                // their message, so the caller sees one exception type for any import failure.
                throw new MibLoadException("IOException in MIB " + moduleName + ": " + e.getMessage());
            }//catch
            catch (ParseException e) {
                throw new MibLoadException("Syntax Error in MIB " + moduleName + ": " + e.getMessage());
            }//catch
        }
    }

    /**
     * registers the imported identifiers and loads the imported module.
     * mibsBeingLoaded is used to detect circular imports.
     */
    void processImportSpec(MibModule module, HashSet mibsBeingLoaded, ImportSpec importSpec) throws MibLoadException {
        if (log.debug2) log.debug2("processing import specs of " + module + " importSpec.moduleName=" + importSpec.moduleName);
        // Imports from built-in modules are not recorded at all, so those names never enter this
        // module's tables.
        if (builtInMibs.get(importSpec.moduleName) != null) {
            if (log.debug2) log.debug2("skipping loading " + importSpec.moduleName + ", which defines macros");
            return;
        }
        try {
            if (log.debug2) log.debug2("processing import spec " + importSpec + " while loading " + module);

            // The importing module is in the set only while this import is processed; the finally
            // block takes it out again even when loading the source fails.
            mibsBeingLoaded.add(module.name);

            Iterator it = importSpec.importedIdentifiers.iterator();
            while (it.hasNext()) {
                String object = (String) it.next();
                if (Character.isUpperCase(object.charAt(0))) {
                    module.typeTable.put(object, importSpec.moduleName);
                }
                else {
                    module.valueTable.put(object, importSpec.moduleName);
                }
            }

            ensureMibLoaded(importSpec.moduleName, mibsBeingLoaded, module.name);
        }//try 
        finally {
            mibsBeingLoaded.remove(module.name);
        }
    }//method

    /**
     * @return set of mibs whos oid ranges span these oids
     */
    public Set getMibsNeededForOids(Collection oids) {
        HashSet mibNames = new HashSet();
        Iterator oidIterator = oids.iterator();
        while (oidIterator.hasNext()) {
            BEROID oid = (BEROID) oidIterator.next();
            addMibsNeededForOid(oid, mibNames);
        }
        return mibNames;
    }

    private void addMibsNeededForOid(BEROID oid, HashSet mibNames) {
        Enumeration elements = modules.elements();
        while (elements.hasMoreElements()) {
            MibModule module = (MibModule) elements.nextElement();
            if (module.spansOid(oid)) {
                mibNames.add(module.name);
            }
        }
    }

    /** builds and loads the RFC1155-SMI definitions */
    MibModule load1155() throws MibLoadException {
        MibModule module = new MibModule("RFC1155-SMI");
        module.assignments.add(makeOidAssignment("org", "iso", 3));
        module.assignments.add(makeOidAssignment("dod", "org", 6));
        module.assignments.add(makeOidAssignment("internet", "dod", 1));
        module.assignments.add(makeOidAssignment("directory", "internet", 1));

        module.assignments.add(makeOidAssignment("mgmt", "internet", 2));
        module.assignments.add(makeOidAssignment("experimental", "internet", 3));
        module.assignments.add(makeOidAssignment("private", "internet", 4));
        module.assignments.add(makeOidAssignment("enterprises", "private", 1));

        module.assignments.add(new TypeAssignment("IpAddress", new OctetStringType(new SizeConstraint(4))));

        // NetworkAddress is a defined type pointing at IpAddress in this module, resolved when
        // load reaches its embedded types.
        module.assignments.add(new TypeAssignment("NetworkAddress", new DefinedType(null, "IpAddress")));

        module.assignments.add(new TypeAssignment("Counter", new IntegerType(new ValueConstraint(0, -1))));

        module.assignments.add(new TypeAssignment("Gauge", new IntegerType(new ValueConstraint(0, -1))));
        module.assignments.add(new TypeAssignment("TimeTicks", new IntegerType(new ValueConstraint(0, -1))));

        load(module);
        return module;
    }

    /** builds and loads the SNMPv2-SMI definitions */
    MibModule loadSnmpV2Smi() throws MibLoadException {
        MibModule module = new MibModule("SNMPv2-SMI");

        module.assignments.add(makeOidAssignment("org", "iso", 3));
        module.assignments.add(makeOidAssignment("dod", "org", 6));
        module.assignments.add(makeOidAssignment("internet", "dod", 1));
        module.assignments.add(makeOidAssignment("directory", "internet", 1));

        module.assignments.add(makeOidAssignment("mgmt", "internet", 2));
        module.assignments.add(makeOidAssignment("experimental", "internet", 3));
        module.assignments.add(makeOidAssignment("private", "internet", 4));
        module.assignments.add(makeOidAssignment("enterprises", "private", 1));

        module.assignments.add(makeOidAssignment("security", "internet", 5));
        module.assignments.add(makeOidAssignment("snmpV2", "internet", 6));
        module.assignments.add(makeOidAssignment("snmpDomains", "snmpV2", 1));
        module.assignments.add(makeOidAssignment("snmpProxys", "snmpV2", 2));
        module.assignments.add(makeOidAssignment("snmpModules", "snmpV2", 3));
        module.assignments.add(makeOidAssignment("mib-2", "mgmt", 1));
        module.assignments.add(makeOidAssignment("transmission", "mib-2", 10));

        module.assignments.add(new TypeAssignment("IpAddress", new OctetStringType(new SizeConstraint(4))));
        module.assignments.add(new TypeAssignment("TimeTicks", new IntegerType(new ValueConstraint(0, -1))));

        // Integer32 is the only unconstrained integer here, and Counter64 is the only long
        // integer, which getBaseType maps to Counter64.
        module.assignments.add(new TypeAssignment("Integer32", new IntegerType()));
        module.assignments.add(new TypeAssignment("UInteger32", new IntegerType(new ValueConstraint(0, -1))));
        module.assignments.add(new TypeAssignment("Unsigned32", new IntegerType(new ValueConstraint(0, -1))));
        module.assignments.add(new TypeAssignment("Counter32", new IntegerType(new ValueConstraint(0, -1))));
        module.assignments.add(new TypeAssignment("Counter64", new LongIntegerType()));

        module.assignments.add(new TypeAssignment("Gauge32", new IntegerType(new ValueConstraint(0, -1))));
        module.assignments.add(new TypeAssignment("Opaque", new OctetStringType()));
        load(module);
        return module;
    }

    /**
     * Builds "name ::= { parent number }": the first component carries only a name, so
     * addObjectIdentifier resolves it and integrates the new arc from the root.
     */
    ValueAssignment makeOidAssignment(String name, String parent, int number) {
        ArrayList components = new ArrayList();
        components.add(new ObjectIdentifierComponent(parent));
        components.add(new ObjectIdentifierComponent(number));
        return new ValueAssignment(name, new ObjectIdentifierType(), new ObjectIdentifierValue(components));
    }

    /**
     * string parsing lookup; use lookupTreeElement(int[], int) instead when you can
     */
    public MibTreeElement lookupTreeElement(String oidString) {
        return lookupTreeElement(oidString, false);
    }

    /**
     * The first token must be a root name or 0 or 1; each later token is read as an arc number
     * when it parses as an integer, otherwise as a child name. Empty tokens are skipped, so
     * ".1.3.6" and "iso.org.dod" both reach dod, and the first missing arc gives null.
     */
    public MibTreeElement lookupTreeElement(String oidString, boolean veryCarefully) {
        StringTokenizer injection = new StringTokenizer(oidString, ".");
        MibTreeElement lookup = iso_root;
        if (injection.hasMoreTokens()) {
            lookup = getRootOrNull(injection.nextToken());
            if (lookup == null) return null;
            while (injection.hasMoreTokens()) {
                String element = injection.nextToken();
                if (veryCarefully) log.debug("token = " + element + " mibTreeElement=" + lookup);

                int elementAsInt = -1;
                try {
                    elementAsInt = Integer.parseInt(element);
                }//try
                catch (NumberFormatException e) {
                    /* ignore */
                }//catch
                if (elementAsInt == -1) lookup = lookup.getSubElement(element);
                else lookup = lookup.getSubElement(elementAsInt);
                if (lookup == null) return null;
            }//while
            return lookup;
        }//if
        return null;
    }//method

    /**
     * maps a text or numeric oid string to a numeric oid; components past the
     * known tree must be numeric.
     */
    public BEROID getBestOid(String oidString) {
        StringTokenizer injection = new StringTokenizer(oidString, ".");
        MibTreeElement lookup = iso_root;
        // The buffer holds up to 256 arcs, the longest oid this method builds.
        int[] oidArray = new int[256];
        int oidIndex = 0;

        if (injection.hasMoreTokens()) {
            lookup = getRootOrNull(injection.nextToken());
            if (lookup == null) return null; //can't do much about that.
            oidArray[oidIndex++] = lookup.number;

            while (injection.hasMoreTokens()) {
                String element = injection.nextToken();
                if (log.debug2) log.debug2("token = " + element + " mibTreeElement=" + lookup);

                int elementAsInt = -1;

                try {
                    elementAsInt = Integer.parseInt(element);
                }//try
                catch (NumberFormatException e) {
                    /* ignore */
                }//catch

                // Once a token misses the tree, lookup stays null, so every later token must be
                // numeric.
                if (lookup != null) {
                    if (elementAsInt == -1) lookup = lookup.getSubElement(element);
                    else lookup = lookup.getSubElement(elementAsInt);
                }

                if (lookup != null) {
                    oidArray[oidIndex++] = lookup.number;
                }
                else {
                    if (elementAsInt != -1) {
                        oidArray[oidIndex++] = elementAsInt;
                    }
                    else {
                        return null;
                    }//else

                }//else

            }//while

            int[] tmpOidArray = new int[oidIndex];
            System.arraycopy(oidArray, 0, tmpOidArray, 0, oidIndex);
            return new BEROID(tmpOidArray);
        }//if

        return null;
    }

    /**
     * Uses the oid stored on the type by addValueAssignment, so it only finds objects whose
     * assignment was integrated without a conflict.
     */
    public MibTreeElement lookupTreeElement(ObjectLikeType o) {
        ObjectIdentifierValue oiv = o.getObjectIdentifier();
        BEROID oid = oiv.getOID();
        return lookupTreeElement(oid);
    }

    public MibTreeElement lookupTreeElement(BEROID searchOid) {
        int[] searchArray = searchOid.toIntArray();
        return lookupTreeElement(searchArray, searchArray.length);
    }

    /**
     * exact lookup of the first lim components; null if any is missing.
     */
    public MibTreeElement lookupTreeElement(int[] oidArray, int lim) {
        if (oidArray.length == 0 || lim == 0) return null;
        MibTreeElement lookup = getRootOrNull(oidArray[0]);
        if (lookup == null) return null;

        for (int i = 1; i < lim; i++) {
            lookup = lookup.getSubElement(oidArray[i]);
            if (lookup == null) return null;
        }
        return lookup;
    }

    /**
     * returns the deepest element matching the first lim components.
     */
    public MibTreeElement lookupClosestTreeElement(BEROID searchOid, int startAt) {
        int[] searchArray = searchOid.getOid();
        return lookupClosestTreeElement(searchArray, startAt);
    }

    /**
     * Returns the deepest element the first lim arcs reach, the root when only the first arc is
     * known, and null only for an unknown root. For 1.3.6.1.2.1.1.1.0 with sysDescr loaded but no
     * .0 arc, the result is sysDescr.
     */
    MibTreeElement lookupClosestTreeElement(int oidArray[], int lim) {
        if (oidArray.length == 0 || lim == 0) return null;
        MibTreeElement last;
        MibTreeElement lookup = getRootOrNull(oidArray[0]);
        last = lookup;
        if (lookup == null) return null;

        for (int i = 1; i < lim; i++) {
            lookup = lookup.getSubElement(oidArray[i]);
            if (lookup == null) return last;
            last = lookup;
        }

        return last;
    }

    /**
     * string parsing lookup; use lookupObjectType(int[]) instead when you can
     */
    public ObjectLikeType lookupObjectType(String oidString) {
        MibTreeElement element = lookupTreeElement(oidString);
        if (element == null) return null;
        return element.definition;
    }

    public ObjectLikeType lookupObjectType(BEROID oid) {
        return lookupObjectType(oid.getOid());
    }

    /**
     * @param oid
     *            need at least one element
     */
    public ObjectLikeType lookupObjectType(int[] oid) {
        return lookupObjectType(oid, oid.length);
    }

    public ObjectLikeType lookupObjectType(int[] oid, int lim) {
        MibTreeElement element = lookupTreeElement(oid, lim);
        if (element == null) return null;
        return element.definition;
    }

    /**
     * for table lookups
     */
    public ObjectLikeType lookupObjectType(String entryOid, String varOid) {
        MibTreeElement element = lookupTreeElement(entryOid);
        return lookupObjectType(element, varOid);
    }

    /**
     * Only a table entry resolves a column; for any other element, or a column that does not
     * exist, the result is null.
     */
    public ObjectLikeType lookupObjectType(MibTreeElement element, String varOid) {
        if (element == null || element.definition == null) return null;

        ObjectLikeType definition = element.definition;
        if (definition != null && definition instanceof ObjectType) {
            ObjectType entryObject = (ObjectType) definition;
            if (entryObject.isTableEntry()) {
                int varAsInt = -1;
                try {
                    varAsInt = Integer.parseInt(varOid);
                }//try
                catch (NumberFormatException e) {
                    /* ignore */
                }//catch

                MibTreeElement subElement;
                if (varAsInt == -1) subElement = element.getSubElement(varOid);
                else subElement = element.getSubElement(varAsInt);
                if (subElement == null) return null;
                return subElement.definition;
            } //if
        } //if
        return null;
    }

    /**
     * Get the index for the row status column. Since the index of the column is
     * not fixed, it makes sense to resolve it here. 
     */
    public int getRowStatusColumnIndex(BEROID oid) {
        int index = -1;
        MibTreeElement element = lookupTreeElement(oid);
        int count = element.getSubElementCount();
        for (int i = 0; i < count; i++) {
            MibTreeElement subElement = element.getNthSubElement(i);
            ObjectType objectType = subElement.getLeafObjectType();
            if (objectType != null) {
                Type type = objectType.getInnerType();
                if (type != null && "RowStatus".equals(type.getName())) {
                    index = subElement.getNumber();
                    break;
                }
            }
        }
        return index;
    }

    /*
     * Returns the numbers of the columns of the entry that are named in the
     * entry's index.
     */
    public List<Integer> getTableIndexColunmIndexes(BEROID oid) {
        List<Integer> list = new ArrayList<Integer>();
        MibTreeElement element = lookupTreeElement(oid);
        ObjectType tableEntryObjectType = element.getTableEntryTypeIfAny();
        if (tableEntryObjectType != null) {
        	List indexTypesAndValueNames = tableEntryObjectType.getIndexFields();
            int count = element.getSubElementCount();
            for (int i = 0; i < count; i++) {
                MibTreeElement subElement = element.getNthSubElement(i);
                ObjectType objectType = subElement.getLeafObjectType();
                if (objectType != null) {
                    if (indexTypesAndValueNames.contains(objectType.getName())) {
                        list.add(subElement.getNumber());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Converts the oid to plain arcs and names them as far as the tree knows them.
     */
    public String getTextOid(BEROID oid) {
        return getTextOid(oid.toIntArray());
    }

    /**
     * names each component known in the tree, numbers the rest.
     */
    public String getTextOid(int[] oid) {
        if (oid.length == 0) return "";

        StringBuffer output = new StringBuffer();
        MibTreeElement element = getRootOrNull(oid[0]);
        if (element != null) {
            output.append(".");
            output.append(element.name);
        }
        else {
            output.append(".");
            output.append(Integer.toString(oid[0]));
        }

        for (int i = 1; i < oid.length; i++) {
            output.append('.');
            if (element == null) {
                output.append(oid[i]);
                continue;
            }
            MibTreeElement lookup = element.getSubElement(oid[i]);

            if (lookup != null && lookup.name != null) {
                output.append(lookup.name);
            }
            else {
                output.append(Integer.toString(oid[i]));
            }
            // A known but unnamed arc prints its number and the walk continues below it; after a
            // miss, element is null and the remaining arcs print as numbers.
            element = lookup;
        }

        return output.toString();
    }

    /**
     * returns null or a map of named values and the type name (under "type")
     * of the closest element's object type
     */
    public Map getNamedValues(int[] oid) {
        MibTreeElement element = lookupClosestTreeElement(oid, oid.length);
        Map namedVals = null;
        if (element != null) {
            namedVals = new HashMap();
            final ObjectLikeType definition = element.getDefinition();
            Type viaMibsNamedObject = definition instanceof ObjectType ? ((ObjectType) definition).getInnerType() : null;

            if (viaMibsNamedObject != null) {
                // Looks through one defined type and then one textual convention to reach the type
                // that carries the named values.
                if (viaMibsNamedObject instanceof DefinedType) viaMibsNamedObject = ((DefinedType) viaMibsNamedObject).resolvedType;

                if (viaMibsNamedObject instanceof TextualConventionType) viaMibsNamedObject = ((TextualConventionType) viaMibsNamedObject).type;

                if (viaMibsNamedObject != null) namedVals.put("type", viaMibsNamedObject.getName());

                if (viaMibsNamedObject instanceof IntegerType) {
                    IntegerType oneOfInnerType = (IntegerType) viaMibsNamedObject;
                    if (oneOfInnerType.isNamedValues()) {
                        for (int i = 0; i < oneOfInnerType.namedNumberList.size(); i++) {
                            NamedNumber nn = oneOfInnerType.namedNumberList.get(i);
                            if (nn != null) namedVals.put(nn.value, nn.name);
                        }//for
                    }//if
                }//if

            }//if
        }//if
        return namedVals;
    }//getNamedValues

    /**
     * Find the name given in the valueAssignment of the TRAP-TYPE with this
     * enterprise and specific type.
     */
    public String getTrapName(final String mibName, BEROID vendorOid, int trapType) {
        final MibModule loadedMib = getLoadedMib(mibName);
        String asciiTrapType = Integer.toString(trapType);

        for (Iterator tables = loadedMib.getAssignments(); tables.hasNext();) {
            Object obj = tables.next();
            if (obj instanceof ValueAssignment == false) continue;
            ValueAssignment typeAssignment = (ValueAssignment) obj;
            Type tmpTrapType = typeAssignment.getType();
            if (tmpTrapType instanceof TrapType == false) continue;
            TrapType trapTypeInfo = (TrapType) tmpTrapType;
            BEROID tmpVendorOid = trapTypeInfo.getEnterprise();

            if (!tmpVendorOid.equals(vendorOid)) continue;

            Value value = typeAssignment.getValue();
            if (value instanceof NumberValue == false) continue;
            if (value.toParseableString().equals(asciiTrapType)) return typeAssignment.varName;

        }

        return null;
    }

    /**
     * Find the description of the TRAP-TYPE with this enterprise and specific type.
     */

    public String getTrapDescription(final String mibName, BEROID vendorOid, int trapType) {
        final MibModule loadedMib = getLoadedMib(mibName);
        String asciiTrapType = Integer.toString(trapType);

        for (Iterator tables = loadedMib.getAssignments(); tables.hasNext();) {
            Object obj = tables.next();
            if (!(obj instanceof ValueAssignment)) continue;
            ValueAssignment typeAssignment = (ValueAssignment) obj;
            Type tmpTrapType = typeAssignment.getType();
            if (!(tmpTrapType instanceof TrapType)) continue;
            TrapType trapTypeInfo = (TrapType) tmpTrapType;
            BEROID tmpVendorOid = trapTypeInfo.getEnterprise();

            if (!tmpVendorOid.equals(vendorOid)) continue;

            Value value = typeAssignment.getValue();
            if (!(value instanceof NumberValue)) continue;

            if (value.toParseableString().equals(asciiTrapType)) return trapTypeInfo.description;

        }

        return null;
    }//method

    /**
     * Returns the description of the NOTIFICATION-TYPE at this oid, or null.
     */
    public String getNotificationDescription(BEROID notificationOID) {
        MibTreeElement element = lookupTreeElement(notificationOID);
        if (element != null) {
            final ObjectLikeType definition = element.getDefinition();

            if (definition instanceof NotificationType) {
                return ((NotificationType) definition).getDescription();
            }//if
            else if (log.debug) log.debug("not a notification: " + notificationOID + " is a " + definition.getClass().getName());
        }//if
        else if (log.debug) log.debug("tree element not found: " + notificationOID);
        return null;
    }//method

    /**
     * Collects trap and notification names of the subtree under the oid,
     * keyed by their specific number.
     * @param vendorOid
     */
    public Map getTrapTypeNames(final int[] vendorOid) {
        
        Set<String> checkedModules = new HashSet<String>();
        MibTreeElement element = lookupTreeElement(vendorOid, vendorOid.length);
        
        Map m = new HashMap();
        if (element != null) {
            searchForTraps(element, m, element.getName(), checkedModules);
        }
        
        return m;
    }

    @SuppressWarnings("unchecked")
    private void searchForTraps(final MibTreeElement element, Map m, String baseTreeName, Set<String> checkedModules) {
        getTrapTypeNames(element, m, baseTreeName, checkedModules);
        int nchild = element.getSubElementCount();
        for (int i = 0; i < nchild; i++)
            searchForTraps(element.getNthSubElement(i), m, baseTreeName, checkedModules);
    }

    /**
     * General routine for traps. 
     */

    @SuppressWarnings("unchecked")
    private void getTrapTypeNames(final MibTreeElement element, Map m, String baseTreeName, Set<String> checkedModules) {
        if (element.modules != null && element.modules.length > 0) {
            for (int k = 0; k < element.modules.length; k++) {
                String moduleName = element.modules[k].getName();
                if (checkedModules.contains(moduleName) && element.getNumber() != 0) continue;
                else checkedModules.add(moduleName);

                for (Iterator tables = element.modules[k].getAssignments(); tables.hasNext();) {
                    Object obj = tables.next();
                    if (!(obj instanceof ValueAssignment)) continue;
                    String specificName = null;
                    String mibName = null;
                    ValueAssignment typeAssignment = (ValueAssignment) obj;
                    boolean found = false;
                    if (typeAssignment.value instanceof ObjectIdentifierValue) {
                        List l = ((ObjectIdentifierValue) typeAssignment.value).components;
                        if (l != null && l.size() > 0) {
                            ObjectIdentifierComponent comp = (ObjectIdentifierComponent) l.get(0);
                            if (comp != null) {
                                String name = comp.name;
                                if (element.getNumber() == 0 || name != null && name.equals(baseTreeName)) { // match tree name
                                    found = true;
                                }

                            }
                        }
                    } else if (typeAssignment.value instanceof NumberValue) {
                        found = true;
                    }

                    if (found) {
                        if (typeAssignment.type instanceof TrapType) {
                            // A trap is keyed by its specific number as text; a notification by
                            // the text form of its last oid component.
                            specificName = typeAssignment.value.toParseableString();
                            mibName = typeAssignment.varName;
                        } else if (typeAssignment.type instanceof NotificationType) {
                            ObjectIdentifierValue ojv = ((ObjectIdentifierValue) typeAssignment.value);
                            specificName = ojv.components.get(ojv.components.size() - 1).toString();
                            mibName = typeAssignment.varName;
                        }

                        // put it only if not already found, i.e don't override
                        if (mibName != null && !m.containsKey(specificName)) m.put(specificName, mibName);
                    }
                }
            }
        }
    }

    /**
     * A leading dot is optional; each part is looked up by name first and then by number. Unlike
     * getBestOid any part outside the tree gives null, so ".iso.3.dod" gives {1,3,6} but
     * ".iso.3.dod.999" gives null.
     */
    public int[] getNumericOid(String textOid) {
        if (textOid.startsWith(".")) textOid = textOid.substring(1);

        String[] parts = textOid.split("\\.");
        int[] oid = new int[parts.length];
        MibTreeElement element = getRootOrNull(parts[0]);
        if (element == null) return null;

        oid[0] = element.number;
        for (int i = 1; i < parts.length; i++) {
            if (element == null) return null;

            MibTreeElement subElement = element.getSubElement(parts[i]);
            if (subElement != null) {
                oid[i] = subElement.number;
            }
            else {
                try {
                    subElement = element.getSubElement(Integer.parseInt(parts[i]));
                }//try
                catch (NumberFormatException e) {
                    /* ignore */
                }//catch
                if (subElement == null) return null;
                oid[i] = subElement.number;
            }
            element = subElement;
        }
        return oid;
    }

    /**
     * Static, so the warning in getObjectType is written once for all managers in the VM.
     */
    public static boolean warnedAboutIndexVerification = false;

    /**
     * A table column matches whatever index arcs follow it. Any other element must pass matches
     * against the first lim arcs, or against all but a last arc 0 (a scalar's instance).
     */
    public ObjectType getObjectType(BEROID oid) {
        int[] oidArray = oid.toIntArray();
        int lim = oidArray.length;
        MibTreeElement element = lookupClosestTreeElement(oidArray, lim);
        if (element != null) {
            MibTreeElement parent = element.parent;
            if (element.definition instanceof ObjectType) {
                // A column returns its type whatever index arcs follow, without checking them
                // against the row's index.
                if (parent.isTableEntry()) {
                    if (!warnedAboutIndexVerification) {
                        log.warning("*** should check if indexing makes sense ***");
                        warnedAboutIndexVerification = true;
                    }
                    return (ObjectType) element.definition;
                }
                if (element.matches(oidArray, lim)) return (ObjectType) element.definition;
                // a scalar's instance x.0 takes the scalar's type
                if (oidArray[lim - 1] == 0 && element.matches(oidArray, lim - 1)) return (ObjectType) element.definition;
            }
        }
        return null;
    }

    /**
     * Uses the MIB type when the oid leads to an object, otherwise judges by the BER class of the
     * value alone.
     */
    public FormatTemplates getFormatTemplateId(BEROID oid, BER.BERElement value) {
        ObjectType objectType = getObjectType(oid);
        if (objectType != null) {
            Type innerType = objectType.getInnerType();
            if (innerType == null) log.warning("innerType null on " + objectType);
            return getFormatTemplateId(innerType, value);
        }
        return getFormatTemplateId(value);
    }

    /**
     * A null value is decided first. Name checks run before class checks, so a named type such as
     * IpAddress or TimeTicks wins over the generic integer and octet string rules; a missing name
     * becomes an empty string so only the class checks apply.
     */
    private static FormatTemplates getFormatTemplateId(Type innerType, BER.BERElement value) {
        if (value == null) return FormatTemplates.NULL_VALUE;

        Type type = unrollInnerType(innerType);
        String name = type.getName();
        if (name == null) {
            log.warning("type.name null on = " + type);
            name = "";
        }

        if (name.equals("DisplayString")) {
            if (value instanceof BER.BEROctetString) return FormatTemplates.DISPLAY_STRING;
            return FormatTemplates.UN_PRETTY_EXPECTING_OCTET_STRING;
        }
        if (name.equals("IpAddress")) {
            if (value instanceof BER.BERSNMPIpAddress) return FormatTemplates.SNMP_IP_ADDRESS;
            if (value instanceof BER.BEROctetString) {
                if (((BER.BEROctetString) value).getOctets().length == 4) return FormatTemplates.IP_ADDRESS_OCTET_STRING;
                return FormatTemplates.UN_PRETTY_EXPECTING_IP_ADDRESS;
            }
            return FormatTemplates.UN_PRETTY_EXPECTING_IP_ADDRESS;
        }
        if (name.equals("Gauge") || name.equals("Gauge32") || name.equals("Counter") || name.equals("Counter32") || name.equals("Counter64")) {
            // A plain integer that is not a long integer is shown as unsigned for gauge and
            // counter types.
            if (value instanceof BER.BERInteger && !(value instanceof BER.BERLongInteger)) return FormatTemplates.UNSIGNED_INTEGER;
            if (value instanceof BER.BERSNMPGauge) return FormatTemplates.SNMP_GAUGE;
            if (value instanceof BER.BERSNMPCounter) return FormatTemplates.SNMP_COUNTER;
            if (value instanceof BER.BERSNMPCounter64) return FormatTemplates.SNMP_COUNTER_64;
            return FormatTemplates.UN_PRETTY_EXPECTING_INTEGER_FOR_GAUGE;
        }
        if (name.equals("TimeTicks")) {
            long ticks = -1L;
            if (value instanceof BER.BERSNMPTimeTicks) ticks = ((BER.BERSNMPTimeTicks) value).getValue();
            else if (value instanceof BER.BERInteger) ticks = ((BER.BERInteger) value).getValue();
            // A tick value of -1, or any BER class other than time ticks or integer, is not taken
            // as time ticks.
            if (ticks != -1L) return FormatTemplates.TIME_TICKS;
            return FormatTemplates.UN_PRETTY_EXPECTING_TIME_TICKS_OR_INTEGER;
        }
        if (name.equals("PhysAddress") || name.equals("MacAddress")) {
            if (value instanceof BER.BEROctetString) return FormatTemplates.PHYS_OR_MAC_ADDRESS;
            return FormatTemplates.UN_PRETTY_EXPECTING_OCTET_STRING_FOR_MAC_PHYS;
        }
        if (name.equals("Ipv6AddrIfIdentifier")) {
            if (value instanceof BER.BEROctetString) return FormatTemplates.IP_V6_ADDRESS;
            return FormatTemplates.UN_PRETTY_EXPECTING_OCTET_STRING_FOR_IP_V6_ADDRESS;
        }
        if (type instanceof ObjectIdentifierType) {
            if (value instanceof BEROID) return FormatTemplates.OBJECT_IDENTIFIER_TYPE;
            return FormatTemplates.UN_PRETTY_EXPECTING_OBJECT_IDENTIFIER_TYPE;
        }
        if (type instanceof IntegerType) {
            if (value instanceof BER.BERInteger) {
                if (((IntegerType) type).isNamedValues()) return FormatTemplates.NAMED_INTEGER_TYPE;
                return FormatTemplates.INTEGER_TYPE;
            }
            // A gauge value arriving for an INTEGER object gets a "(Gauge)" prefix when printed.
            if (value instanceof BER.BERSNMPGauge) return FormatTemplates.SNMP_GAUGE_WITH_PREFIX;
            return FormatTemplates.UN_PRETTY_EXPECTING_INTEGER;
        }
        // Octet strings are judged by content: printable bytes as text, otherwise hex.
        if (type instanceof OctetStringType) return getFormatTemplateId(value);
        if (type instanceof BitsType) {
            if (value instanceof BER.BEROctetString) return FormatTemplates.BITS_TYPE_OCTET_STRING;
            return getFormatTemplateId(value);
        }
        // Types outside the rules above are logged and judged by value class.
        log.warning("unknown pprint case " + type + " formatting " + value);
        return getFormatTemplateId(value);
    }

    /**
     * Order matters: long integers are tested before integers, and octet strings are split by
     * whether any byte is unprintable. The two implicit null tag bytes tested select
     * no-such-object and no-such-instance; -128 is the same byte as 0x80, one below 0x81.
     */
    public static FormatTemplates getFormatTemplateId(BER.BERElement value) {
        if (value instanceof BER.BEROctetString) {
            if (containsUnprintableCharacters(((BER.BEROctetString) value).getOctets())) return FormatTemplates.UNPRINTABLE_OCTET_STRING;
            return FormatTemplates.OCTET_STRING;
        }
        if (value instanceof BER.BERSNMPIpAddress) return FormatTemplates.SNMP_IP_ADDRESS;
        if (value instanceof BER.BERLongInteger) return FormatTemplates.LONG_INTEGER;
        if (value instanceof BER.BERInteger) return FormatTemplates.INTEGER;
        if (value instanceof BER.BERSNMPGauge) return FormatTemplates.SNMP_GAUGE;
        if (value instanceof BER.BERSNMPCounter) return FormatTemplates.SNMP_COUNTER;
        if (value instanceof BER.BERSNMPCounter64) return FormatTemplates.SNMP_COUNTER_64;
        if (value instanceof BER.BERSNMPTimeTicks) {
            if (((BER.BERSNMPTimeTicks) value).getValue() != -1L) return FormatTemplates.TIME_TICKS;
            return FormatTemplates.UN_PRETTY_EXPECTING_TIME_TICKS_OR_INTEGER;
        }
        if (value instanceof BEROID) return FormatTemplates.OBJECT_IDENTIFIER_TYPE;
        if (value instanceof BER.BERSNMPEndOfMibView) return FormatTemplates.SNMP_END_OF_MIB_VIEW;
        if (value instanceof BER.BERSNMPImplicitNull) {
            byte type = value.getType();
            if (type == -128) return FormatTemplates.SNMP_NO_SUCH_OBJECT;
            if (type == (byte) 0x81) return FormatTemplates.SNMP_NO_SUCH_INSTANCE;
            return FormatTemplates.SNMP_IMPLICIT_NULL;
        }
        // Any other non-null value is shown raw; only null gives NULL_VALUE.
        if (value != null) return FormatTemplates.UN_PRETTY;
        return FormatTemplates.NULL_VALUE;
    }

    /**
     * The inner type comes from the same getObjectType lookup that picks the template, so
     * templates that read the type see a matching one.
     */
    public String prettyPrint(BEROID oid, BER.BERElement value) {
        ObjectType objectType = getObjectType(oid);
        Type innerType = null;
        if (objectType != null) {
            innerType = objectType.getInnerType();
            if (innerType == null) log.warning("innerType null on " + objectType);
        }
        return prettyPrint(getFormatTemplateId(oid, value), value, innerType);
    }

    /**
     * Without an oid no type is known, so only value-class templates can be chosen.
     */
    public String prettyPrint(BER.BERElement value) {
        return prettyPrint(getFormatTemplateId(value), value, null);
    }

    /**
     * Each case casts the value to the BER class its template was chosen for, so the template must
     * come from getFormatTemplateId for this same value. typeName only feeds the gauge and counter
     * message; the unrolled type feeds the integer and BITS cases.
     */
    private String prettyPrint(FormatTemplates formatTemplateId, BER.BERElement value, Type innerType) {
        String typeName = null;
        if (innerType != null) {
            typeName = innerType.getName();
            if (typeName == null) {
                log.warning("type.name null on = " + innerType);
                typeName = "";
            }
        }
        Type type = unrollInnerType(innerType);
        switch (formatTemplateId) {
            case INTEGER:
                return Integer.toString(((BER.BERInteger) value).getValue());
            case UNSIGNED_INTEGER:
                // Masking with 0xffffffffL reads the 32-bit value as unsigned, so -1 prints as
                // 4294967295.
                return Long.toString(((BER.BERInteger) value).getValue() & 0xffffffffL);
            case INTEGER_TYPE:
            case NAMED_INTEGER_TYPE:
                return type.pprint(value);
            case TIME_TICKS:
                return ticks2String(value);
            case LONG_INTEGER:
                return Long.toString(((BER.BERLongInteger) value).getLongValue());
            case OCTET_STRING:
                return ((BER.BEROctetString) value).getString();
            case BITS_TYPE_OCTET_STRING:
                return bitsType2String(value, type);
            case DISPLAY_STRING:
                return ((BER.BEROctetString) value).getString();
            case IP_ADDRESS_OCTET_STRING: {
                byte[] octets = ((BER.BEROctetString) value).getOctets();
                // Masking each byte with 0xff keeps octets above 127 positive, so -64 prints as
                // 192.
                return (octets[0] & 0xff) + "." + (octets[1] & 0xff) + "." + (octets[2] & 0xff) + "." + (octets[3] & 0xff);
            }
            case UNPRINTABLE_OCTET_STRING:
                return writeHex(((BER.BEROctetString) value).getOctets());
            case NULL_VALUE:
                return "Null";
            case OBJECT_IDENTIFIER_TYPE:
                return getTextOid(((BEROID) value).toIntArray());
            case PHYS_OR_MAC_ADDRESS:
                return octetString2String(value);
            case IP_V6_ADDRESS:
                return octetString2String(value);
            case SNMP_COUNTER:
                return Long.toString(((BER.BERSNMPCounter) value).getValue() & 0xffffffffL);
            case SNMP_COUNTER_64:
                return Long.toString(((BER.BERSNMPCounter64) value).getValue());
            case SNMP_END_OF_MIB_VIEW:
                return "End-of-MIB-View";
            case SNMP_GAUGE:
                return Long.toString(((BER.BERSNMPGauge) value).getValue() & 0xffffffffL);
            case SNMP_GAUGE_WITH_PREFIX:
                return "(Gauge) " + Long.toString(((BER.BERSNMPGauge) value).getValue() & 0xffffffffL);
            case SNMP_IMPLICIT_NULL: {
                byte code = value.getType();
                // Prints the tag byte as unsigned hex, so -126 prints as 82.
                return "SNMP Implicit Null: code=" + Integer.toHexString(code & 0xff);
            }
            case SNMP_IP_ADDRESS:
                return ((BER.BERSNMPIpAddress) value).getParseableAddressString();
            case SNMP_NO_SUCH_INSTANCE:
                return "No-Such-Instance";
            case SNMP_NO_SUCH_OBJECT:
                return "No-Such-Object";
            case UN_PRETTY: {
                String text = value.toString();
                // Drops the first and last characters of the value's own text form.
                return "UN-PRETTY " + text.substring(1, text.length() - 1);
            }
            case UN_PRETTY_EXPECTING_IP_ADDRESS:
                return "UN-PRETTY expecting IpAddress " + value;
            case UN_PRETTY_EXPECTING_INTEGER:
                return "UN-PRETTY expecting integer " + value + " class=" + (value == null ? null : value.getClass());
            case UN_PRETTY_EXPECTING_INTEGER_FOR_GAUGE:
                return "UN-PRETTY expecting Integer (" + typeName + ") for Gauge/Counter" + value + " class " + value.getClass().getName();
            case UN_PRETTY_EXPECTING_OBJECT_IDENTIFIER_TYPE:
                return "UN-PRETTY expecting OID " + value;
            case UN_PRETTY_EXPECTING_OCTET_STRING:
                return "UN-PRETTY expecting octet string " + value;
            case UN_PRETTY_EXPECTING_OCTET_STRING_FOR_MAC_PHYS:
                return "UN-PRETTY expecting octet string for mac/phys " + value;
            case UN_PRETTY_EXPECTING_OCTET_STRING_FOR_IP_V6_ADDRESS:
                return "UN-PRETTY expecting octet string for mac/phys " + value;
            case UN_PRETTY_EXPECTING_TIME_TICKS_OR_INTEGER:
                return "UN-PRETTY expecting time ticks or integer " + value;
            default:
                log.warning("pretty print get unknown data type: " + formatTemplateId.name());
                return "Unknown type";
        }
    }

    /** strips defined types and textual conventions down to the underlying type */
    private static Type unrollInnerType(Type innerType) {
        if (innerType == null) return innerType;
        while (true) {
            if (innerType instanceof DefinedType) {
                innerType = ((DefinedType) innerType).resolvedType;
                continue;
            }
            if (!(innerType instanceof TextualConventionType)) return innerType;
            innerType = ((TextualConventionType) innerType).type;
        }
    }

    /** formats hundredths of seconds as "d days, h:mm:ss.hh" */
    private static String ticks2String(BER.BERElement value) {
        long ticks = -1L;
        if (value instanceof BER.BERSNMPTimeTicks) ticks = ((BER.BERSNMPTimeTicks) value).getValue();
        else if (value instanceof BER.BERInteger) ticks = ((BER.BERInteger) value).getValue();

        long hundredths = ticks % 100L;
        long totalSeconds = (ticks - hundredths) / 100L;
        long seconds = totalSeconds % 60L;
        long totalMinutes = (totalSeconds - seconds) / 60L;
        long minutes = totalMinutes % 60L;
        long totalHours = (totalMinutes - minutes) / 60L;
        long hours = totalHours % 24L;
        long days = (totalHours - hours) / 24L;
        return days + " days, " + hours + ":" + format2(minutes) + ":" + format2(seconds) + "." + format2(hundredths);
    }

    /** colon separated two digit hex octets */
    private static String octetString2String(BER.BERElement value) {
        byte[] octets = ((BER.BEROctetString) value).getOctets();
        StringBuffer output = new StringBuffer();
        for (int i = 0; i < octets.length; i++) {
            if (i > 0) output.append(':');
            int octet = octets[i] & 0xff;
            if (octet < 16) output.append('0');
            output.append(Integer.toHexString(octet));
        }
        return output.toString();
    }

    /**
     * Tests bits from the least significant bit of each octet upward, numbering them 8 * octet +
     * bit, and prints each set bit's name, or its number when unnamed. With a single octet 0x05,
     * bits 0 and 2 are set, giving "BITS (0 2)" when neither is named.
     */
    private static String bitsType2String(BER.BERElement value, Type innerType) {
        BER.BEROctetString octetString = (BER.BEROctetString) value;
        BitsType bitsType = (BitsType) innerType;
        byte[] octets = octetString.getOctets();
        StringBuffer output = new StringBuffer("BITS (");
        for (int i = 0; i < octets.length; i++) {
            byte octet = octets[i];
            for (int bit = 0; bit < 8; bit++) {
                int bitNumber = 8 * i + bit;
                if ((1 << bit & octet) != 0) {
                    // A separating space goes in only once something follows "BITS (", so the
                    // first name is not preceded by a space.
                    if (output.length() > "BITS (".length()) output.append(' ');
                    String nameForBit = bitsType.getNameForBit(bitNumber);
                    if (nameForBit != null) output.append(nameForBit);
                    else output.append(bitNumber);
                }
            }
        }
        output.append(")");
        return output.toString();
    }

    /**
     * Pads to two digits for the time fields: 5 gives "05", 12 stays "12".
     */
    private static String format2(long x) {
        if (x < 10L) return "0" + x;
        return Long.toString(x);
    }

    static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Each byte takes three characters, high nibble, low nibble, then a space, so {0x0a, 0xff}
     * gives "0a ff " with a trailing space.
     */
    static String writeHex(byte[] buffer) {
        char[] chars = new char[buffer.length * 3];
        for (int i = 0; i < buffer.length; i++) {
            chars[3 * i + 1] = hexDigits[buffer[i] & 0xf];
            chars[3 * i] = hexDigits[(buffer[i] & 0xf0) >> 4];
            chars[3 * i + 2] = ' ';
        }
        return new String(chars);
    }

    /**
     * Bytes below 32 other than line feed and carriage return count as unprintable, tab included;
     * Java bytes are signed, so 0x80 to 0xff arrive as negative and fall into the below-32 test as
     * well.
     */
    static boolean containsUnprintableCharacters(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            if (data[i] > 127 || data[i] < 32 && data[i] != 10 && data[i] != 13) return true;
        }
        return false;
    }

    /**
     * Goes to the shared MibManagerLog that also records load conflicts.
     */
    public void logMibloadingMsg(String msg) {
        mibLog.println(msg);
    }

    /**
     * Accepts 0 to 4294967295 and returns the same 32 bits as an int, so "4294967295" gives -1;
     * anything outside the range throws NumberFormatException.
     */
    private static int parseUnsigned32(String value) {
        long parsed = Long.parseLong(value);
        if (0L <= parsed && parsed <= 4294967295L) return (int) parsed;
        throw new NumberFormatException("Unsigned integer value expected. Obtained " + value);
    }

    /** parses a binary string into the fewest octets that hold it (at least one) */
    private static BER.BERElement parseBits(String value) {
        long bits;
        try {
            bits = Long.parseLong(value, 2);
        }
        catch (NumberFormatException e) {
            throw new NumberFormatException("Binary integer value expected. Obtained " + value);
        }
        int length = 8;
        long shifted = bits;
        while ((shifted & ~0xffffffffffffffL) == 0L && length > 1) {
            length--;
            shifted <<= 8;
        }
        byte[] octets = new byte[length];
        for (int i = 1; i <= length; i++) {
            octets[length - i] = (byte) (bits & 0xffL);
            bits >>>= 8;
        }
        return new BER.BEROctetString(octets);
    }

    /**
     * InetAddress.getByName accepts host names as well as literals and may resolve them; a 16-byte
     * IPv6 result is rejected, and any lookup failure becomes IllegalArgumentException.
     */
    private static BER.BERElement parseIPv4Address(String value) {
        InetAddress address;
        try {
            address = InetAddress.getByName(value);
        }
        catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        byte[] bytes = address.getAddress();
        if (bytes.length > 4) throw new IllegalArgumentException("IPv4 address expected. Obtained " + value);
        return new BER.BERSNMPIpAddress(bytes);
    }

    /**
     * Keeps whatever address length getByName yields, 4 or 16 bytes, as a plain octet string.
     */
    private static BER.BERElement parseIPAddress(String value) {
        InetAddress address;
        try {
            address = InetAddress.getByName(value);
        }
        catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        byte[] bytes = address.getAddress();
        return new BER.BEROctetString(bytes);
    }

    /**
     * Needs exactly six colon separated hex parts; each part is masked to its low byte, so "100"
     * becomes 0x00, while an empty or non-hex part throws.
     */
    private static BER.BERElement parseMacAddress(String value) {
        byte[] octets = new byte[6];
        String[] parts = value.split(":");
        if (parts.length != 6) throw new IllegalArgumentException("Expected MAC address value. Obtained " + value);
        for (int i = 0; i < parts.length; i++) {
            try {
                octets[i] = (byte) (Integer.parseInt(parts[i], 16) & 0xff);
            }
            catch (Exception e) {
                throw new IllegalArgumentException("Expected MAC address value. Obtained " + value);
            }
        }
        return new BER.BEROctetString(octets);
    }

    /** TruthValue: true is 1, false is 2; numbers are taken as they are */
    private static BER.BERElement parseBoolean(String value) {
        if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) return new BER.BERInteger(Integer.parseInt(value));
        return new BER.BERInteger(Boolean.parseBoolean(value) ? 1 : 2);
    }

    /**
     * Needs an exact element for the oid; the leaf object type is then mapped to a base type name.
     */
    public String getBaseType(BEROID oid) {
        int[] oidArray = oid.getOid();
        return getBaseType(lookupTreeElement(oidArray, oidArray.length).getLeafObjectType());
    }

    public String getBaseType(MibTreeElement element) {
        return getBaseType(element.getLeafObjectType());
    }

    /**
     * Looks through one defined type: the resolved type's class and name pick counters, gauges,
     * unsigned and time ticks, while the defined type's own name picks TruthValue, MacAddress,
     * InetAddress and DisplayString. A Counter32 syntax resolves to the SMI integer named
     * Counter32 and gives "Counter"; any other typed object falls back to OctetString, and a
     * non-object gives null.
     */
    public String getBaseType(ObjectLikeType objectLikeType) {
        String definedName = null;
        Type type = null;
        String typeName = null;
        if (objectLikeType instanceof ObjectType) {
            Type innerType = ((ObjectType) objectLikeType).getInnerType();
            if (innerType instanceof DefinedType) {
                DefinedType definedType = (DefinedType) innerType;
                definedName = definedType.getName();
                type = definedType.getResolvedType();
                typeName = type.getName();
            }
            else {
                type = innerType;
                typeName = type.getName();
            }
        }
        if (type instanceof LongIntegerType) return MIB_TYPE_COUNTER64;
        if (type instanceof IntegerType) {
            if ("Counter".equals(typeName) || "Counter32".equals(typeName)) return MIB_TYPE_COUNTER;
            if ("Gauge".equals(typeName) || "Gauge32".equals(typeName)) return MIB_TYPE_GAUGE;
            if ("Unsigned32".equals(typeName) || "UInteger32".equals(typeName)) return MIB_TYPE_UNSIGNED32;
            if ("TimeTicks".equals(typeName)) return MIB_TYPE_TIMETICKS;
            if ("Boolean".equals(typeName) || "TruthValue".equals(definedName)) return MIB_TYPE_TRUTHVALUE;
            return MIB_TYPE_INTEGER;
        }
        if (type instanceof BitsType) return MIB_TYPE_BITS;
        if (type instanceof ObjectIdentifierType) return MIB_TYPE_OBJECTIDENTIFIER;
        if ("IpAddress".equals(typeName)) return MIB_TYPE_IPADDRESS;
        if ("PhysAddress".equals(definedName) || "MacAddress".equals(definedName)) return MIB_TYPE_MACADDRESS;
        if ("InetAddress".equals(definedName)) return MIB_TYPE_INETADDRESS;
        if ("DisplayString".equals(definedName)) return MIB_TYPE_DISPLAYSTRING;
        if (type != null) return MIB_TYPE_OCTETSTRING;
        return null;
    }

    /**
     * Maps each base type name to a BER class, parsing the text accordingly; parse failures
     * surface as NumberFormatException or IllegalArgumentException. Unsigned32 is sent as a gauge,
     * and DisplayString, an unknown name or null become an octet string of the text's bytes in the
     * platform default charset.
     */
    public BER.BERElement createBERElement(String value, String typeName) {
        if (MIB_TYPE_INTEGER.equals(typeName)) return new BER.BERInteger(Integer.parseInt(value));
        if (MIB_TYPE_UNSIGNED32.equals(typeName)) return new BER.BERSNMPGauge(parseUnsigned32(value));
        if (MIB_TYPE_COUNTER.equals(typeName)) return new BER.BERSNMPCounter(parseUnsigned32(value));
        if (MIB_TYPE_GAUGE.equals(typeName)) return new BER.BERSNMPGauge(parseUnsigned32(value));
        if (MIB_TYPE_TIMETICKS.equals(typeName)) return new BER.BERSNMPTimeTicks(Long.parseLong(value));
        if (MIB_TYPE_TRUTHVALUE.equals(typeName)) return parseBoolean(value);
        if (MIB_TYPE_COUNTER64.equals(typeName)) return new BER.BERSNMPCounter64(Long.parseLong(value));
        if (MIB_TYPE_BITS.equals(typeName)) return parseBits(value);
        if (MIB_TYPE_OBJECTIDENTIFIER.equals(typeName)) return new BEROID(value);
        if (MIB_TYPE_IPADDRESS.equals(typeName)) return parseIPv4Address(value);
        if (MIB_TYPE_MACADDRESS.equals(typeName)) return parseMacAddress(value);
        if (MIB_TYPE_INETADDRESS.equals(typeName)) return parseIPAddress(value);
        if (MIB_TYPE_DISPLAYSTRING.equals(typeName)) return new BER.BEROctetString(value.getBytes());
        return new BER.BEROctetString(value.getBytes());
    }

    /** depth first search below current for an element named name (ignoring case) */
    public MibTreeElement findMibTreeElement(MibTreeElement start, MibTreeElement current, String name) {
        Iterator it = current.iterateSubElements();
        while (it.hasNext()) {
            MibTreeElement element = (MibTreeElement) it.next();
            String elementName = element.getName();
            if (elementName != null && elementName.equalsIgnoreCase(name)) return element;
            MibTreeElement found = findMibTreeElement(start, element, name);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The mib repository is exported over RMI as soon as it is made, and the export keeps the VM
     * running, so main ends by exit, with 1 when loading fails.
     */
    public static void main(String[] args) {
        int exitCode = 0;
        try {
            loadAndList(args);
        }
        catch (Exception e) {
            e.printStackTrace();
            exitCode = 1;
        }
        System.exit(exitCode);
    }

    /**
     * args[0] is a root directory from which two semicolon separated mib directories are built,
     * with backslashes converted to the platform separator; a fixed list of modules is loaded and
     * each loaded module is printed with its source.
     */
    static void loadAndList(String[] args) throws Exception {
        String root = args[0];
        MibManager manager = new MibManager((root + "\\nm\\products\\pinpoint\\common\\mibs\\*;" + root + "\\nm\\products\\pinpoint\\common\\otherMibs\\*").replace('\\', File.separatorChar));
        manager.load("RFC1213-MIB");
        manager.load("IP-MIB");
        manager.load("RAPID-CITY");
        manager.load("RAPID-CITY2");
        manager.load("CONTIVITY-TRAPS-V2-MIB");
        manager.load("CONTIVITY-TRAPS-V1-MIB");
        Map loadedMibs = manager.getLoadedMibs();
        System.out.println("Loaded " + loadedMibs.size() + " mibs:");
        for (Iterator it = loadedMibs.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            System.out.println(entry.getKey().toString() + " from " + ((MibModule) entry.getValue()).getSource());
        }
        System.out.println(" * * *");
    }

}//class
