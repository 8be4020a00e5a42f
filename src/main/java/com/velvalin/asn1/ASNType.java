/*
 * Holds the in-memory model of type definitions parsed from ASN.1 modules, including the SMI
 * macros such as OBJECT-TYPE, TRAP-TYPE, MODULE-IDENTITY and TEXTUAL-CONVENTION, plus a separate
 * hierarchy of size and value constraints. Every node descends from Definition, so it is
 * Serializable, and the type nodes descend from Type. Types that refer to other types
 * (DefinedType, TextualConventionType) are reduced through getResolvedType until a concrete type
 * answers for itself, and DefinedType needs its resolvedType assigned before that call or getName.
 * The equals overrides do structural comparison, and the merge methods widen one definition with
 * the members or constraints of another. getParseableString renders a type back as ASN.1-like
 * text, and pprint formats a decoded BER value against its type.
 */
package com.velvalin.asn1;

import com.velvalin.ber.BER;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Type definitions parsed from ASN.1 modules.
 *
 * <p>All Type class names are subclasses of <code>ASNType.Type</code>.
 *     Constraints on types are kept in the <code>Constraint</code> hierarchy.</p>
 */
public class ASNType {

    // ============================================================
    // Intermediate objects
    // ============================================================

    static class Definition implements Serializable {
        static final long serialVersionUID = 1L;

        /**
         * Null-safe string comparison used by the equals methods: two nulls are equal, a null and
         * a non-null are not, and otherwise String.equals decides.
         */
        static boolean equals(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }


    /**
     * Root of every parsed type; name is the category label, and rawText can hold the source text
     * the type came from.
     */
    public static class Type extends Definition {
        String name;        // Name text used to categorize BERElements
        String rawText;     // Raw ASN1 text

        /**
         * Default does nothing because a plain type holds no references. Container types override
         * it to recurse into their members, and DefinedType overrides it to add itself, so a call
         * on a whole tree collects every DefinedType reachable inside it.
         */
        public void addEmbeddedDefinedTypes(Set set) {}

        /**
         * Identity comparison is the fallback; subclasses that need structural equality override
         * it, and any type that does not override it only equals itself.
         */
        public boolean equals(Object x) {
            return this == x;
        }

        String pprint(BER.BERElement v) {
            System.out.println("WARNING: fell through to generic pprint case for " + this);
            return v.toString();
        }

        public String getName() { return name; }
        public String getRawText() { return rawText; }

        /**
         * Concrete types are the end of a resolution chain and return themselves; DefinedType and
         * TextualConventionType override this to follow their inner type, so repeated calls reduce
         * any reference chain to one of these.
         */
        public Type getResolvedType() {
            return this;
        }

        /**
         * Unless overridden, the debug form from toString doubles as the parseable text.
         */
        public String getParseableString() {
            return this.toString();
        }
    }

    /**
     * Stands for ANY, optionally with the name of the field that selects the actual type; the
     * no-argument constructor leaves that name null.
     */
    public static class AnyType extends Type {
        // This is for ANY DEFINED BY <fieldName>
        String definingTypeName;

        AnyType() {}

        AnyType(String definingTypeName) {
            this.definingTypeName = definingTypeName;
        }

        /**
         * Equality compares the definingTypeName references with ==, so two plain ANY types (both
         * null) match, and named forms match only when they share the same String object.
         */
        public boolean equals(Object x) {
            if (x instanceof AnyType) {
                AnyType t = (AnyType) x;
                return this.definingTypeName == t.definingTypeName;
            }
            return false;
        }

        @Override
        public String getParseableString() {
            return "ANY";
        }

        @Override
        public String toString() {
            return "<AnyType>";
        }
    }


    public static class NullType extends Type {
        /**
         * Any two NULL types are equal since the type carries no parameters.
         */
        public boolean equals(Object x) {
            if (x instanceof NullType) {
                return true;
            }
            return false;
        }

        public String getParseableString() {
            return "NULL";
        }

        public String toString() {
            return "<NullType>";
        }
    }


    public static class OctetStringType  extends Type {
        /**
         * Null means an unconstrained octet string; otherwise an ordered list of constraints,
         * which mergeConstraints expects to contain only SizeConstraint entries.
         */
        List constraints;
        OctetStringType() {
            name = "OctetString";
        }

        OctetStringType(Constraint constraint) {
            name = "OctetString";
            constraints = new ArrayList();
            constraints.add(constraint);
        }

        OctetStringType(List constraints) {
            name = "OctetString";
            this.constraints = constraints;
        }

        public boolean equals(Object x) {
            // Resolving the argument first lets a DefinedType or TextualConventionType that
            // resolves to an octet string compare equal to this one.
            if (x instanceof Type) x = ((Type) x).getResolvedType();
            if (x instanceof OctetStringType) {
                OctetStringType o = (OctetStringType) x;
                // Two unconstrained types are equal; a constrained and an unconstrained one never
                // are.
                if (this.constraints == null) return o.constraints == null;
                if (o.constraints == null) return false;
                // Constraint lists must have the same length and match position by position, so
                // the same constraints in a different order count as different types.
                if (this.constraints.size() == o.constraints.size()) {
                    for(int i = 0; i < this.constraints.size(); i++) {
                        if (!this.constraints.get(i).equals(o.constraints.get(i))) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }


        /**
         * Widens this type so it admits everything the other admits. If either side is
         * unconstrained, this one ends up unconstrained (null); otherwise the other's size
         * constraints are added to this list.
         */
        public void mergeConstraints(OctetStringType o) {
            // When this side is already null it stays null whatever the other holds, because an
            // unconstrained type already admits every length.
            if (this.constraints == null) {
                if (o.constraints != null) {
                    this.constraints = null;
                }
            } else if (o.constraints == null) {
                this.constraints = null;
            } else {
                // Union of size constraints, deduplicated with SizeConstraint.equals. Example:
                // this holds Size(0..255) and the other holds Size(0..255) and Size(6); only
                // Size(6) is appended, giving two entries.
                Object constraint;
                for(Iterator i = o.constraints.iterator(); i.hasNext(); ) {
                    constraint = i.next();
                    if (constraint instanceof SizeConstraint) {
                        SizeConstraint sc = (SizeConstraint) constraint;
                        if (!this.constraints.contains(sc)) {
                            this.constraints.add(sc);
                        }
                    } else {
                        // Any non-size constraint stops the merge with an exception; constraints
                        // appended before it in the same loop stay in this list.
                        throw new IllegalArgumentException("unknown size constraint " + constraint);
                    }
                }
            }
        }

        /**
         * SizeConstraint has no parseable form of its own, so its toString is used, e.g.
         * "OCTET-STRING <Size [<ValueConstraint 0 .. 255>]>" for a 0..255 size.
         */
        public String getParseableString() {
            if (constraints != null) {
                return "OCTET-STRING " + Constraint.getParseableString(constraints);
            }
            return "OCTET-STRING";
        }

        public String toString() {
            return "<OctetStringType constraints=" + constraints + ">";
        }
    }


    /**
     * Holds the named numbers of an ENUMERATED type; without an equals override, two instances are
     * equal only when they are the same object.
     */
    public static class EnumeratedType extends Type {

        List<NamedNumber> namedNumberList;

        EnumeratedType(List<NamedNumber> nnl) {
            this.namedNumberList = nnl;
        }

        public String toString() {
            return "<EnumeratedType " + namedNumberList + ">";
        }
    }



    /**
     * An INTEGER is either a list of named numbers or a list of constraints; the constructors fill
     * at most one of the two, and the other stays null.
     */
    public static class IntegerType extends Type {
        List<NamedNumber> namedNumberList;
        List<Constraint> constraints;

        IntegerType() {
            name = "Integer";
        }

        /**
         * The flag decides which field receives the untyped list, so the caller must pass
         * NamedNumber elements when it is true and Constraint elements when it is false.
         */
        IntegerType(boolean isNamedNumbers, List nnlOrCons) {
            name = "Integer";
            if (isNamedNumbers) {
                namedNumberList =
                        nnlOrCons;
            } else {
                constraints = nnlOrCons;
            }
        }

        /**
         * Convenience form that wraps a single constraint in a new mutable list, so
         * mergeConstraints can later append to it.
         */
        IntegerType(Constraint c) {
            name = "Integer";
            constraints = new ArrayList();
            constraints.add(c);
        }

        public boolean isNamedValues() {
            return namedNumberList != null;
        }

        /**
         * True for a bare INTEGER, or for one with exactly one ValueConstraint, e.g. INTEGER
         * (0..100); named numbers or a size constraint make it false.
         */
        public boolean isSimpleOrSimplyConstrained() {
            return namedNumberList == null
                    && (constraints == null
                    || (constraints.size() == 1 && (constraints.get(0) instanceof ValueConstraint)));
        }

        /**
         * Every constraint must be a ValueConstraint; an empty but non-null list passes because
         * the loop never runs.
         */
        public boolean isValueConstrained() {
            if (namedNumberList != null) return false;
            if (constraints == null) return false;
            for(Constraint c : constraints) {
                if (!(c instanceof ValueConstraint)) return false;
            }
            return true;
        }


        /**
         * Widens this integer type to cover the other one. Named numbers are turned into value
         * ranges, and plain value constraints are unioned. Returns false only when a named number
         * refers to a defined value that is not yet resolved.
         */
        public boolean mergeConstraints(IntegerType it) {
            if (it.namedNumberList != null) {
                boolean allNamedNumbersCovered = true;
                // for named numbers not covered by value constraints,
                // need to make a value constraint and add it to constraints
                int min = Integer.MAX_VALUE;
                int max = Integer.MIN_VALUE;
                // Named numbers already inside one of this type's value ranges need nothing; the
                // rest are gathered into one min..max span.
                for(NamedNumber nn : it.namedNumberList) {
                    // Returning false here happens before any change to this.constraints, because
                    // the new range is only added after the loop finishes.
                    if (nn.isResolved()) {
                        int value = nn.getValue();
                        boolean matched = false;
                        if (constraints != null) {
                            for (Iterator i = constraints.iterator(); i.hasNext(); ) {
                                Object properConstraint = i.next();
                                if (properConstraint instanceof ValueConstraint) {
                                    ValueConstraint vc = (ValueConstraint) properConstraint;
                                    // contains throws IllegalStateException unless the constraint
                                    // has NumberValue bounds on both sides, so a single-value or
                                    // MIN/MAX constraint in this list aborts the merge with that
                                    // exception.
                                    if (vc.contains(value)) {
                                        matched = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!matched) {
                            // not covered by our current constraints,
                            // so remember coverage needed
                            allNamedNumbersCovered = false;
                            min = Math.min(min, value);
                            max = Math.max(max, value);
                        }
                    } else {
                        // give up -- defined values not currently resolvable
                        return false;
                    }
                }


                // One range is added that spans the lowest to the highest uncovered value.
                // Example: this has 0..10 and the other names a(5), b(12), c(20); 5 is covered, so
                // ValueConstraint(12, 20) is appended. When this side has no constraint list,
                // nothing is added, since it already admits every value.
                if (!allNamedNumbersCovered && this.constraints != null) {
                    this.constraints.add(new ValueConstraint(min, max));
                }
            } else {
                // Both sides must be constrained for a union; if either list is null this side is
                // left as it is.
                if (it.constraints != null && this.constraints != null) {

                    for (Iterator i = it.constraints.iterator(); i.hasNext(); ) {
                        Object o = i.next();
                        if (o instanceof ValueConstraint) {
                            ValueConstraint vc = (ValueConstraint) o;
                            if (!this.constraints.contains(vc)) {
                                this.constraints.add(vc);
                            }
                        } else {
                            // Any constraint other than a ValueConstraint aborts with an
                            // exception, keeping whatever was appended before it.
                            throw new IllegalArgumentException("unknown value constraint " + o);
                        }
                    }
                }
            }
            return true;
        }

        public boolean isSimple() {
            return namedNumberList == null && constraints == null;
        }

        /**
         * True for a single range such as (0..2147483647) or (1..2147483647); see
         * ValueConstraint.isPositiveIntegerRangeConstraint for the exact test.
         */
        public boolean isTriviallyConstrained() {
            return constraints != null
                    && constraints.size() == 1
                    && (constraints.get(0) instanceof ValueConstraint)
                    && ((ValueConstraint) constraints.get(0)).isPositiveIntegerRangeConstraint();
        }

        /**
         * Compares enumeration sizes only when the other type has named values, and then it reads
         * this.namedNumberList directly, so this type must also have named values.
         */
        public boolean isBiggerEnumerationThan(IntegerType it) {
            if (it.isNamedValues()) {
                return namedNumberList.size() > it.namedNumberList.size();
            } else {
                return false;
            }
        }



        /**
         * Non-integer elements, and BERLongInteger elements, are printed with their own toString.
         * Otherwise the int value is matched against the named numbers by their raw value field:
         * with up(1) defined, 1 prints as "up(1)", and an unnamed 7 prints as "7".
         */
        public String pprint(BER.BERElement b) {
            if (!(b instanceof BER.BERInteger)
                    || (b instanceof BER.BERLongInteger)) {
                return b.toString();
            }
            BER.BERInteger berInt = (BER.BERInteger) b;
            int value = berInt.getValue();
            if (namedNumberList == null) {
                return Integer.toString(value);
            }
            for (int i = 0; i < namedNumberList.size(); i++) {
                NamedNumber nn = namedNumberList.get(i);
                if (nn.value == value) {
                    return nn.name + "(" + value + ")";
                }
            }
            return Integer.toString(value);
        }

        public boolean equals(Object x) {
            // The argument is resolved first so that references to integer types compare by their
            // structure.
            if (x instanceof Type) x = ((Type) x).getResolvedType();
            if (x instanceof IntegerType) {
                IntegerType o = (IntegerType) x;
                // Named numbers take precedence: when this type has them, only the other's named
                // numbers are compared, pairwise and in order, and constraints are ignored.
                if (this.namedNumberList != null) {
                    if (o.namedNumberList == null) {
                        return false;
                    }
                    if (this.namedNumberList.size() !=
                            o.namedNumberList.size()) {
                        return false;
                    }
                    for(int i = 0; i < this.namedNumberList.size(); i++) {
                        NamedNumber nn =
                                this.namedNumberList.get(i);
                        if (!nn.equals(o.namedNumberList.get(i))) {
                            return false;
                        }
                    }
                    return true;
                } else if (this.constraints != null) {
                    if (o.constraints == null) return false;
                    if (this.constraints.size() == o.constraints.size()) {
                        for(int i = 0; i < this.constraints.size(); i++) {
                            if (!this.constraints.get(i).equals(o.constraints.get(i))) {
                                return false;
                            }
                        }
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    // A bare INTEGER matches only another bare INTEGER. LongIntegerType inherits
                    // this method, so a bare LongIntegerType also equals a bare IntegerType.
                    return o.namedNumberList == null && o.constraints == null;
                }
            }
            return false;
        }

        /**
         * Named numbers give e.g. "INTEGER {up(1), down(2)}"; constraints give the joined
         * constraint text inside parentheses.
         */
        public String getParseableString() {
            if (namedNumberList != null) {
                return "INTEGER {" + NamedNumber.getParseableString(namedNumberList) + "}";
            } else if (constraints != null) {
                return "INTEGER (" + Constraint.getParseableString(constraints) + ")";
            }
            return "INTEGER";
        }

        public String toString() {
            if (namedNumberList != null) {
                return "<IntegerType namedNumbers=" + namedNumberList + ">";
            } else if (constraints != null) {
                return "<IntegerType constraints=" + constraints + ">";
            }
            return "<IntegerType>";
        }

    }

    /**
     * Changes only the category name and the debug text; all comparison and merging come from
     * IntegerType.
     */
    public static class LongIntegerType extends IntegerType {
        LongIntegerType() {
            name = "LongInteger";
        }

        public String toString() {
            return "<LongIntegerType>";
        }
    }


    /**
     * Named bits of a BITS type; each NamedNumber's value is taken as the bit position.
     */
    static class BitsType extends Type {

        List<NamedNumber> namedNumberList;

        BitsType(List<NamedNumber> nnl ) {
            name = "Bits";
            this.namedNumberList = nnl;
        }

        String getNameForBit(int bitNumber) {
            NamedNumber nn = getNamedNumberForBit(bitNumber);
            return nn == null ? null : nn.name;
        }

        /**
         * Linear search by bit position; named numbers with an unresolved defined value never
         * match, so those bits report no name.
         */
        NamedNumber getNamedNumberForBit(int bitNumber) {
            for(NamedNumber nn : namedNumberList) {
                if (nn.matches(bitNumber)) {
                    return nn;
                }
            }
            return null;
        }

        public boolean isNamedValues() {
            return namedNumberList != null;
        }

        /**
         * Adds bits that this type does not name yet. It returns false when the same position
         * carries a different name or value, and bits appended before that conflict stay added.
         * Example: this names a(0) and the other names a(0) and b(1); b(1) is appended and the
         * result is true.
         */
        public boolean merge(BitsType bt) {
            NamedNumber activeNamingNumber = null;
            for(NamedNumber nn : bt.namedNumberList) {
                // getValue gives -1 for an unresolved named number, so such entries are looked up
                // at position -1.
                NamedNumber existing = getNamedNumberForBit(nn.getValue());
                if (existing == null) {
                    this.namedNumberList.add(nn);
                } else if (!existing.equals(nn)) {
                    return false;
                }
            }
            return true;
        }


        /**
         * Uses List.equals, so both lists must hold equal named numbers in the same order.
         */
        public boolean equals(Object x) {
            if (x instanceof BitsType) {
                BitsType bt = (BitsType) x;
                return this.namedNumberList.equals(bt.namedNumberList);
            }
            return false;
        }

        public String toString() {
            return "<Bits " + namedNumberList + ">";
        }
    }


    /**
     * A name bound either to a literal int or to a reference to a defined value; exactly one of
     * the two is meaningful, and definedValue being non-null marks the reference form.
     */
    static class NamedNumber extends Definition {
        String name;
        // value is only meaningful when definedValue is null
        int value;
        ASNValue.DefinedValue definedValue;

        NamedNumber(String name, int value) {
            this.name = name;
            this.value = value;
        }

        NamedNumber(String name, ASNValue.DefinedValue dv) {
            this.name = name;
            this.definedValue = dv;
        }

        boolean isResolved() {
            return definedValue == null;
        }

        /**
         * Returns -1 for the reference form, so callers such as IntegerType.mergeConstraints check
         * isResolved before they use the result.
         */
        int getValue() {
            if (definedValue == null) {
                return value;
            } else {
                return -1;
            }
        }

        boolean matches(int x) {
            if (definedValue == null) {
                return x == this.value;
            } else {
                return false;
            }
        }

        /**
         * Names must match; then literal values must match and both sides must be literal, or else
         * the two defined-value references must be equal.
         */
        public boolean equals(Object x) {
            if (x instanceof NamedNumber) {
                NamedNumber o = (NamedNumber) x;
                if ((this.name == null && o.name == null)
                        || this.name.equals(o.name)) {
                    if (this.definedValue == null) {
                        return o.definedValue == null && this.value == o.value;
                    } else {
                        return this.definedValue.equals(o.definedValue);
                    }
                }
            }
            return false;
        }


        /**
         * Joins entries as "name(value)", separated by ", ", e.g. "up(1), down(2)", with the
         * reference's toString in the reference form. The list needs at least one element: for an
         * empty list buf stays null and the final toString call throws NullPointerException.
         */
        static String getParseableString(List namedNumberList) {
            StringBuffer buf = null;
            for (Iterator i = namedNumberList.iterator(); i.hasNext(); ) {
                NamedNumber nn = (NamedNumber) i.next();
                if (buf == null) {
                    buf = new StringBuffer();
                } else {
                    buf.append(", ");
                }
                buf.append(nn.name);
                buf.append('(');
                if (nn.definedValue == null) {
                    buf.append(nn.value);
                } else {
                    buf.append(nn.definedValue);
                }
                buf.append(')');
            }
            return buf.toString();
        }

        /**
         * Prints the raw int field, which reads 0 for the reference form.
         */
        public String toString() {
            return "<NamedNumber " + name + ": " + value + ">";
        }
    }



    public static class ObjectIdentifierType extends Type {
        ObjectIdentifierType() {
            name = "ObjectIdentifier";
        }

        /**
         * All OBJECT IDENTIFIER types are interchangeable because they carry no parameters.
         */
        public boolean equals(Object x) {
            if (x instanceof ObjectIdentifierType) {
                return true;
            }
            return false;
        }

        public String toString() {
            return "<ObjectIdentifierType>";
        }
    }



    /**
     * SEQUENCE with named, typed members; member names act as the identity of a member in
     * comparison and merging.
     */
    public static class SequenceType extends Type {
        //List of TypedSequenceElement
        List<TypedSequenceElement> elementTypeList;

        SequenceType(List<TypedSequenceElement> nexl) {
            this.elementTypeList = nexl;
        }

        /**
         * Recurses into each member type so nested references are collected too.
         */
        public void addEmbeddedDefinedTypes(Set set) {
            for (TypedSequenceElement tse : elementTypeList) {
                tse.type.addEmbeddedDefinedTypes(set);
            }
        }

        /**
         * Match on member name only; a null element name throws NullPointerException here.
         */
        boolean hasName(String name) {
            for (TypedSequenceElement tse : elementTypeList) {
                if (tse.name.equals(name)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Checks only that every member name of this sequence also occurs in the other, so it is
         * one-directional: {a, b} equals {a, b, c}, but {a, b, c} does not equal {a, b}. Member
         * types are not compared.
         */
        public boolean equals(Object x) {
            if (x instanceof SequenceType) {
                SequenceType o = (SequenceType) x;
                for(Iterator i = this.elementTypeList.iterator(); i.hasNext(); ) {
                    TypedSequenceElement tse = (TypedSequenceElement) i.next();
                    if (!o.hasName(tse.name)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        boolean contains(TypedSequenceElement e) {
            for(TypedSequenceElement tse : this.elementTypeList) {
                if (tse.name.equals(e.name)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * A null member list counts as zero members.
         */
        public int size() {
            return elementTypeList != null ? elementTypeList.size() : 0;
        }

        /**
         * Appends the other sequence's members whose names are missing here, keeping their order.
         * Members with a shared name keep this side's definition, and the result is always true.
         */
        boolean mergeElementTypes(SequenceType st) {
            for (TypedSequenceElement tse : st.elementTypeList) {
                if (!this.contains(tse)) {
                    this.elementTypeList.add(tse);
                }

            }
            return true;
        }

        public String toString() {
            return "<SequenceType " + elementTypeList + ">";
        }
    }


    /**
     * One member of a SEQUENCE: its name, type, whether it may be absent, and an optional default
     * given both by name and by value.
     */
    static class TypedSequenceElement extends Definition {
        String name;
        Type type;
        boolean isOptional;

        String defaultValueName = null;
        ASNValue.Value defaultValue = null;

        TypedSequenceElement(String name, Type type, boolean isOptional) {
            this.name = name;
            this.type = type;
            this.isOptional = isOptional;
        }

        /**
         * A member with a default is always marked optional.
         */
        TypedSequenceElement(String name, Type type, String defValName, ASNValue.Value defVal) {
            this.name = name;
            this.type = type;
            this.isOptional = true;
            this.defaultValueName = defValName;
            this.defaultValue = defVal;
        }

        /**
         * Unlike SequenceType.equals, this compares everything: name, type, optionality and both
         * forms of the default.
         */
        public boolean equals(Object x) {
            if (x instanceof TypedSequenceElement) {
                TypedSequenceElement o = (TypedSequenceElement) x;
                return Definition.equals(this.name, o.name) &&
                        this.type.equals(o.type) &&
                        this.isOptional == o.isOptional &&
                        Definition.equals(this.defaultValueName, o.defaultValueName) &&
                        (this.defaultValue == null ?
                                o.defaultValue == null :
                                this.defaultValue.equals(o.defaultValue));
            }
            return false;
        }

        /**
         * The defValName and defVal details are only printed when a default value object is
         * present.
         */
        public String toString() {
            if (isOptional && defaultValue != null) {
                return "<SeqTypeElt " + name + " type=" + type + " OPTIONAL defValName=" + defaultValueName + " defVal=" + defaultValue + ">";
            } else if (isOptional) {
                return "<SeqTypeElt " + name + " type=" + type + " OPTIONAL>";
            } else {
                return "<SeqTypeElt " + name + " type=" + type + ">";
            }
        }
    }


    /**
     * SEQUENCE OF with an element type and an optional size constraint (null when unconstrained).
     */
    public static class SequenceOfType extends Type {
        Type elementType;
        SizeConstraint sizeConstraint = null;

        SequenceOfType(Type type) {
            this.elementType = type;
        }


        SequenceOfType(Type type, SizeConstraint size) {
            this.elementType = type;
            this.sizeConstraint = size;
        }

        /**
         * Element types must be equal, and the size constraints must both be null or be equal.
         */
        public boolean equals(Object x) {
            if (x instanceof SequenceOfType) {
                SequenceOfType o = (SequenceOfType) x;
                return this.elementType.equals(o.elementType) &&
                        (this.sizeConstraint == null ?
                                o.sizeConstraint == null : this.sizeConstraint.equals(o.sizeConstraint));
            }
            return false;
        }

        /**
         * Only the element type can hold references, so collection recurses there.
         */
        public void addEmbeddedDefinedTypes(Set set) {
            this.elementType.addEmbeddedDefinedTypes(set);
        }


        public String toString() {
            if (sizeConstraint != null) {
                return "<SequenceOf " + elementType + " size=" + sizeConstraint + ">";
            } else {
                return "<SequenceOf " + elementType + ">";
            }
        }

        boolean mergeElementTypes(SequenceOfType sot) {
            // Both element types are resolved first, so two references to SEQUENCE types can merge
            // their member lists.
            Type thisResolvedType = this.elementType.getResolvedType();
            Type thatResolvedType = sot.elementType.getResolvedType();
            if (thisResolvedType instanceof SequenceType
                    && thatResolvedType instanceof SequenceType) {
                SequenceType thisST = (SequenceType) thisResolvedType;
                SequenceType thatST = (SequenceType) thatResolvedType;
                return thisST.mergeElementTypes(thatST);
            } else if (this.elementType instanceof IntegerType
                    && sot.elementType instanceof IntegerType) {
                // The integer branch tests the unresolved element types, so an element given as a
                // reference to an INTEGER type reaches the final branch and the merge reports
                // false.
                IntegerType thisIT = (IntegerType) this.elementType;
                IntegerType thatIT = (IntegerType) sot.elementType;
                return thisIT.mergeConstraints(thatIT);
            } else {
                return false;
            }
        }
    }



    /**
     * Reference to a named type, optionally qualified by module; resolvedType, constraints and
     * enumeratedValues are filled in after construction, not by the constructor.
     */
    public static class DefinedType extends Type {
        // This is a reference to another specific type (not object-type or something)

        String moduleReference;  // May be null
        String typeReference;
        Type resolvedType;
        List constraints;
        List enumeratedValues = null;

        DefinedType(String modRef, String typeRef) {
            this.name = "Defined";
            this.moduleReference = modRef;
            // The conditional only passes the value through, null included.
            this.typeReference = typeRef == null ? null : typeRef;
        }

        /**
         * Adds itself rather than its target, so callers gather the set of references that still
         * need resolving.
         */
        public void addEmbeddedDefinedTypes(Set set) {
            set.add(this);
        }


        /**
         * Follows resolvedType and then that type's own resolution, so chains of references
         * collapse to a concrete type. resolvedType must be assigned before this is called.
         */
        public Type getResolvedType() {
            return this.resolvedType.getResolvedType();
        }

        /**
         * Renders "Module.Type" when a module is given, else just the type name.
         */
        public String getParseableString() {
            if (this.moduleReference != null) {
                return this.moduleReference + "." + this.typeReference;
            }
            return this.typeReference;
        }

        /**
         * Reports the category of the target type, so resolvedType must be set here as well.
         */
        public String getName() {
            return resolvedType.getName();
        }

        public boolean equals(Object x) {
            if (x == null) return false;
            if (x instanceof DefinedType) {
                DefinedType dt = (DefinedType) x;
                // Some pairs of names are treated as equal without looking at their targets:
                // DisplayString with itself, Gauge with Gauge32, and Counter with Counter32, in
                // either order.
                if ((this.typeReference.equals("DisplayString") && dt.typeReference.equals("DisplayString"))
                        || (this.typeReference.equals("Gauge") && dt.typeReference.equals("Gauge32"))
                        || (this.typeReference.equals("Gauge32") && dt.typeReference.equals("Gauge"))
                        || (this.typeReference.equals("Counter") && dt.typeReference.equals("Counter32"))
                        || (this.typeReference.equals("Counter32") && dt.typeReference.equals("Counter"))) {
                    return true;
                } else if (this.resolvedType != null
                        && this.resolvedType.equals(dt.resolvedType)) {
                    if (this.constraints != null) {
                        // A null constraint list on the other side counts as size zero here, so an
                        // empty list on this side matches it.
                        if (this.constraints.size() ==
                                (dt.constraints == null ? 0 : dt.constraints.size())) {
                            for(int i = 0; i < this.constraints.size(); i++) {
                                if (!this.constraints.get(i).equals(dt.constraints.get(i))) {
                                    return false;
                                }
                            }
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return dt.constraints == null;
                    }
                } else {
                    return false;
                }
            } else {
                // Comparing against a concrete type compares this reference's direct target with
                // it.
                return this.resolvedType != null && this.resolvedType.equals(x);
            }
        }

        public String toString() {
            return "<DefinedType "
                    + (moduleReference != null ? moduleReference + "." : "")
                    + typeReference
                    + " constraints=" + constraints
                    + " resolvedType =" + resolvedType
                    + ">";
        }

    }



    // OBJECT-TYPE, MODULE-IDENTITY, etc
    public static class ObjectLikeType extends Type {
        /**
         * Access codes; each code is also the index of its text in accessTypeNames, with index 0
         * meaning unknown.
         */
        public static final int READ_ONLY = 1;
        public static final int READ_WRITE = 2;
        public static final int WRITE_ONLY = 3;
        public static final int NOT_ACCESSIBLE = 4;
        public static final int ACCESSIBLE_FOR_NOTIFY = 5;
        public static final int READ_CREATE = 6;

        /**
         * Indexed by the access codes above, e.g. READ_CREATE (6) gives "read-create".
         */
        static String[] accessTypeNames = new String[] {
                "unknown", "read-only", "read-write", "write-only", "not-accessible",
                "accessible-for-notify", "read-create"
        };

        /**
         * Status codes; each is the index of its text in statusTypeNames.
         */
        public static final int MANDATORY = 1;
        public static final int OPTIONAL = 2;
        public static final int OBSOLETE = 3;
        public static final int DEPRECATED = 4;
        public static final int CURRENT = 5;

        static String[] statusTypeNames = new String[] {
                "unknown", "mandatory", "optional", "obsolete", "deprecated", "current"
        };

        /**
         * Stays 0 until internStatus or a constructor sets it, and 0 prints as "unknown".
         */
        int status;
        String description;
        String reference;

        ASNValue.ObjectIdentifierValue objectIdentifier;

        public ASNValue.ObjectIdentifierValue getObjectIdentifier() {
            return this.objectIdentifier;
        }

        /**
         * Maps a status token to its code, ignoring case; any other text raises ParseException
         * carrying the token's line number.
         */
        void internStatus(Token st) throws ParseException {
            String sText = st.text;
            if (sText.equalsIgnoreCase("MANDATORY")) {
                this.status = MANDATORY;
            } else if (sText.equalsIgnoreCase("OPTIONAL")) {
                this.status = OPTIONAL;
            } else if (sText.equalsIgnoreCase("OBSOLETE")) {
                this.status = OBSOLETE;
            } else if (sText.equalsIgnoreCase("DEPRECATED")) {
                this.status = DEPRECATED;
            } else if (sText.equalsIgnoreCase("CURRENT")) {
                this.status = CURRENT;
            } else {
                throw new ParseException("unknown OBJECT-TYPE status " + sText, st.lineNumber);
            }
        }

        public String getDescription() {
            return this.description;
        }

        /**
         * Only codes 0 through 5 have names; any other value throws
         * ArrayIndexOutOfBoundsException.
         */
        public String getStatusText() {
            return statusTypeNames[this.status];
        }
    }


    public static class ObjectType extends ObjectLikeType {
        Type type;
        String units;
        int access;
        /**
         * Index entries in declaration order; impliedIndices holds one Boolean per entry at the
         * same position, and isIndexImplied reads it by that position.
         */
        List indexTypesAndValueNames;
        List impliedIndices;
        ASNValue.Value defaultValue;
        // this is for AUGMENTS
        String augmentedEntryTypeName;
        /**
         * Transient because getIndexFields rebuilds it on demand after deserialization.
         */
        transient List augmentedEntryTypeNameList;

        /**
         * Parses the access token first, then keeps the description, interns the status token and
         * stores the reference; an unknown access or status text raises ParseException with the
         * token's line number.
         */
        ObjectType(Type t, Token at, Token st, String desc, String ref) throws ParseException {
            type = t;
            String sText = at.text;
            if (sText.equalsIgnoreCase("READ-ONLY")) {
                this.access = READ_ONLY;
            } else if (sText.equalsIgnoreCase("READ-WRITE")) {
                this.access = READ_WRITE;
            } else if (sText.equalsIgnoreCase("WRITE-ONLY")) {
                this.access = WRITE_ONLY;
            } else if (sText.equalsIgnoreCase("NOT-ACCESSIBLE")) {
                this.access = NOT_ACCESSIBLE;
            } else if (sText.equalsIgnoreCase("ACCESSIBLE-FOR-NOTIFY")) {
                this.access = ACCESSIBLE_FOR_NOTIFY;
            } else if (sText.equalsIgnoreCase("READ-CREATE")) {
                this.access = READ_CREATE;
            } else {
                throw new ParseException("unknown OBJECT-TYPE access " + sText, at.lineNumber);
            }

            this.description = desc;

            internStatus(st);

            this.reference = ref;
        }

        /**
         * Takes already-numeric codes without checking them; they must come from the constants
         * above, because getAccessText, getStatusText and toString index the name arrays with
         * them.
         */
        ObjectType(Type t, int access, int status, String desc, String ref) {
            this.type = t;
            this.access = access;
            this.status = status;
            this.description = desc;
            this.reference = ref;
        }


        public void addEmbeddedDefinedTypes(Set set) {
            type.addEmbeddedDefinedTypes(set);
        }


        /**
         * Two object definitions are equal when their syntax types are equal; access, status and
         * index are not compared.
         */
        public boolean equals(Object x) {
            if (x instanceof ObjectType) {
                ObjectType t = (ObjectType) x;
                return type.equals(t.type);
            } else {
                return false;
            }
        }

        public String getAccessText() {
            return accessTypeNames[this.access];
        }

        public int getAccess() {
            return access;
        }

        /**
         * An entry row is recognised by having either a non-empty INDEX list or an AUGMENTS
         * target.
         */
        public boolean isTableEntry() {
            return (this.indexTypesAndValueNames != null
                    && this.indexTypesAndValueNames.size() > 0)
                    || this.augmentedEntryTypeName != null;
        }

        public Type getInnerType() {
            return this.type;
        }

        public ASNValue.Value getDefaultValue() {
            return defaultValue;
        }

        /**
         * An explicit INDEX list wins. For AUGMENTS it returns a one-element list holding the
         * augmented entry's name with ".INDEX" appended, e.g. "ifEntry.INDEX", built once and then
         * reused.
         */
        public List getIndexFields() {
            if (this.indexTypesAndValueNames != null) {
                return this.indexTypesAndValueNames;
            } else if (augmentedEntryTypeName != null) {
                if (this.augmentedEntryTypeNameList == null) {
                    this.augmentedEntryTypeNameList = new ArrayList();
                    this.augmentedEntryTypeNameList.add(this.augmentedEntryTypeName + ".INDEX");
                }
                return this.augmentedEntryTypeNameList;
            }
            return null;
        }

        /**
         * Looks up the position of the name in the index list and reads the Boolean at the same
         * position of impliedIndices; names that are not in the list, and AUGMENTS entries, report
         * false.
         */
        public boolean isIndexImplied(Object valueName) {
            if (this.indexTypesAndValueNames != null
                    && this.indexTypesAndValueNames.contains(valueName)) {
                int indexNum = this.indexTypesAndValueNames.indexOf(valueName);
                return ((Boolean) (this.impliedIndices.get(indexNum))).booleanValue();
            } else {
                return false;
            }
        }

        /**
         * The access and status codes index the name arrays directly, so values outside their
         * ranges throw.
         */
        public String toString() {
            StringBuffer buf = new StringBuffer("<ObjectType ");
            if (this.name != null) {
                buf.append(this.name);
                buf.append(' ');
            }
            buf.append(this.type.toString());
            buf.append(' ');
            buf.append(ObjectType.accessTypeNames[this.access]);
            buf.append(' ');
            buf.append(ObjectType.statusTypeNames[this.status]);
            if (this.indexTypesAndValueNames != null) {
                buf.append(" indices=");
                buf.append(this.indexTypesAndValueNames);
            }
            buf.append(">");
            return buf.toString();
        }
    }

    /**
     * TRAP-TYPE definition; only the enterprise name is set by the constructor, and the remaining
     * fields start null or 0 until they are assigned.
     */
    public static class TrapType extends Type {
        // TRAP-TYPE
        String unresolvedEnterprise;
        BER.BEROID enterprise;
        List variables;
        String description;
        String reference;
        int genericNumber;
        int specificNumber;

        public TrapType(String enterprise) {
            unresolvedEnterprise = enterprise;
        }

        public String getDescription() {
            return description;
        }

        public BER.BEROID getEnterprise() {
            return enterprise;
        }

        public String getUnresolvedEnterprise() {
            return unresolvedEnterprise;
        }

        public int getGenerericNumber() {
            return genericNumber;
        }

        public int getSpecificNumber() {
            return specificNumber;
        }

        public List getVariables() {
            return variables;
        }

        public String toString() {
            return "<TrapType " + enterprise
                    + " vars=" + variables
                    + " generic=" + genericNumber
                    + " specific=" + specificNumber
                    + ">";
        }
    }



    /**
     * NOTIFICATION-TYPE with its list of object names.
     */
    public static class NotificationType extends ObjectLikeType {
        // SNMPv2
        List<String> variables;

        NotificationType(List<String> variableList, Token statusToken, String description, String reference) throws ParseException {
            this.variables = variableList;

            internStatus(statusToken);

            this.description = description;
            this.reference = reference;
        }

        public List<String> getVariables() {
            return variables;
        }

        /**
         * Keeps only the names found in both lists, in the other notification's order. Example:
         * this holds [a, b, c] and n holds [c, x, a], which gives [c, a].
         */
        void intersectVariables(NotificationType n) {
            ArrayList<String> v2 = new ArrayList<String>();
            for (String varName : n.variables) {
                if (variables.contains(varName)) {
                    v2.add(varName);
                }
            }
            variables = v2;
        }

        public String toString() {
            return "<NotificationType status="
                    + ObjectLikeType.statusTypeNames[status]
                    + " vars=" + variables
                    + ">";
        }
    }


    /**
     * MODULE-IDENTITY; moduleIdentity and status are not set by this constructor, so status stays
     * 0 ("unknown") unless set later.
     */
    public static class ModuleIdentityType extends ObjectLikeType {
        String moduleIdentity;
        String lastUpdatedString;
        String organization;
        String contactInfo;

        ModuleIdentityType(String lastUpdate,
                           String organization, String contactInfo, String description) {
            this.lastUpdatedString = lastUpdate;
            this.organization = organization;
            this.contactInfo = contactInfo;
            this.description = description;
        }

        public String getModuleIdentity() {
            return moduleIdentity;
        }

        public String getOrganization() {
            return this.organization;
        }

        public String getContactInfo() {
            return this.contactInfo;
        }

        public String toString() {
            return "<ModuleIdentity " + moduleIdentity
                    + " lastUpdate=" + lastUpdatedString
                    + " org=" + organization + ">";
        }
    }


    /**
     * TEXTUAL-CONVENTION wrapping an underlying syntax type; it is transparent for resolution and
     * comparison.
     */
    public static class TextualConventionType extends Type {
        Type type;
        String displayHint;
        String status;
        String description;
        String reference;

        TextualConventionType(Type definedType, String displayHint, String status,
                              String description, String reference) {
            this.name = "TextualConvention";
            this.type = definedType;
            this.displayHint = displayHint;
            this.status = status;
            this.description = description;
            this.reference = reference;
        }


        public void addEmbeddedDefinedTypes(Set set) {
            this.type.addEmbeddedDefinedTypes(set);
        }

        public Type getType() {
            return this.type;
        }

        /**
         * Resolves straight through to the underlying syntax, so code that resolves types never
         * sees the convention itself.
         */
        public Type getResolvedType() {
            return this.type.getResolvedType();
        }

        /**
         * Two conventions compare by their underlying types, and a convention compared with any
         * other type compares its underlying type with that type. Display hint, status and
         * description are ignored.
         */
        public boolean equals(Object x) {
            if (x instanceof TextualConventionType) {
                TextualConventionType t = (TextualConventionType) x;
                return type.equals(t.type);
            } else if (x instanceof Type) {
                return this.type.equals(x);
            } else {
                return false;
            }

        }

        public String toString() {
            return "<TextualConventionType " + type + " status=" + status + ">";
        }
    }


    /**
     * MODULE-COMPLIANCE holding its ModuleComplianceSpec entries.
     */
    public static class ModuleComplianceType extends ObjectLikeType {
        List moduleCompliances;

        ModuleComplianceType(Token statusToken, String description, String reference,
                             List moduleCompliances) throws ParseException {
            internStatus(statusToken);
            this.description = description;
            this.reference = reference;
            this.moduleCompliances = moduleCompliances;
        }

        public String toString() {
            return "<ModuleComplianceType status="
                    + ObjectLikeType.statusTypeNames[status]
                    + " compliances=" + moduleCompliances
                    + ">";
        }
    }



    /**
     * Compliance requirements for one module: mandatory group names plus conditional or optional
     * groups and objects.
     */
    public static class ModuleComplianceSpec extends Definition {
        String name; // name of another module or null for current one
        List mandatoryGroups; // Names of object groups
        List conditionalOrOptionalGroupsOrObjects;

        ModuleComplianceSpec(String name, List mandatoryGroups, List conditionalOrOptionalGroupsOrObjects) {
            this.name = name;
            this.mandatoryGroups = mandatoryGroups;
            this.conditionalOrOptionalGroupsOrObjects = conditionalOrOptionalGroupsOrObjects;
        }

        public String toString() {
            return "<Compliance " + (name == null ? "<current.module>" : name)
                    + " " + mandatoryGroups
                    + ">";
        }
    }

    static class ConditionalOrOptionalComplianceGroup extends Definition {
        String name;
        String description;

        ConditionalOrOptionalComplianceGroup(String name, String description) {
            this.name = name;
            this.description = description;
        }

        public String toString() {
            return "<ConditionalOrOptionalGroup " + name + ">";
        }
    }

    static class ConditionalOrOptionalComplianceObject extends Definition {
        String name;
        Type syntax;
        Type writeSyntax;
        String minAccess;
        String description;

        ConditionalOrOptionalComplianceObject(String name, Type syntax, Type writeSyntax,
                                              String minAccess, String description) {
            this.name = name;
            this.syntax = syntax;
            this.writeSyntax = writeSyntax;
            // Both strings are interned, so repeated access and description texts share one
            // instance each.
            this.minAccess = minAccess == null ? null : minAccess.intern();
            this.description = description == null ? null : description.intern();
        }

        public String toString() {
            return "<ConditionalOrOptionalObject " + name + ">";
        }
    }




    /**
     * Common base for OBJECT-GROUP and NOTIFICATION-GROUP, holding member names together with
     * status and description.
     */
    public static class ObjectOrNotificationGroupType extends ObjectLikeType {
        List objectNames;

        ObjectOrNotificationGroupType(List objectNames,
                                      Token statusToken, String description) throws ParseException {
            this.objectNames = objectNames;
            internStatus(statusToken);
            this.description = description;
        }
    }


    public static class ObjectIdentityType extends ObjectLikeType {

        ObjectIdentityType(Token statusToken, String description) throws ParseException {
            super();
            internStatus(statusToken);
            this.description = description;
        }

        /**
         * Any two OBJECT-IDENTITY definitions compare equal regardless of status or description.
         */
        public boolean equals(Object x) {
            return x instanceof ObjectIdentityType;
        }
    }



    public static class ObjectGroupType extends ObjectOrNotificationGroupType {

        ObjectGroupType(List objectNames, Token statusToken, String description) throws ParseException {
            super(objectNames, statusToken, description);
        }

        public String toString() {
            // Prints the status through the name array, so status must already be a valid code.
            return "<ObjectGroup " + objectNames
                    + " status=" + statusTypeNames[status]
                    + " description=" + description
                    + ">";
        }
    }

    public static class NotificationGroupType extends ObjectOrNotificationGroupType {

        NotificationGroupType(List objectNames, Token statusToken, String description) throws ParseException {
            super(objectNames, statusToken, description);
        }

        public String toString() {
            return "<NotificationGroup " + objectNames
                    + " status=" + statusTypeNames[status]
                    + " description=" + description
                    + ">";
        }
    }


    /**
     * AGENT-CAPABILITIES; supports, includes and productRelease start null and are filled in later
     * through the setters.
     */
    public static class AgentCapabilitiesType extends ObjectLikeType {
        String supports; // moduleName
        List includes; // List of names of OBJECT-GROUPS & NOTIFICATION-GROUPS
        String productRelease;

        AgentCapabilitiesType(Token statusToken, String description) throws ParseException {
            this.supports = null;
            this.includes = null;
            this.productRelease = null;
            internStatus(statusToken);
            this.description = description;
        }

        /**
         * Sets the supported module and its included group names together.
         */
        void setSupport(String s, List i) {
            supports = s;
            includes = i;
        }

        void setProductRelease(String pr) {
            productRelease = pr;
        }

        public String toString() {
            return "<AgentCapabilities"
                    + " status=" + statusTypeNames[status]
                    + " description=" + description
                    + ">";
        }
    }




    // ==============================================================
    // Constraint hierarchy
    // ==============================================================

    abstract static class Constraint
            extends Definition  // Abstract
    {


        /**
         * Joins the parseable forms of the constraints with ", ". The list needs at least one
         * element: for an empty list buf stays null and the final toString call throws
         * NullPointerException.
         */
        static String getParseableString(List constraints) {
            StringBuffer buf = null;
            for(Iterator i = constraints.iterator(); i.hasNext(); ) {
                Constraint constraint = (Constraint) i.next();
                if (buf == null) {
                    buf = new StringBuffer();
                } else {
                    buf.append(", ");
                }
                buf.append(constraint.getParseableString());
            }
            return buf.toString();
        }

        /**
         * By default the debug form serves as the parseable text, as for SizeConstraint.
         */
        public String getParseableString() {
            return this.toString();
        }
    }



    /**
     * SIZE constraint whose allowed lengths are described by one or more value constraints.
     */
    static class SizeConstraint extends Constraint {
        List valueConstraints;

        SizeConstraint(ValueConstraint valueConstraint) {
            this.valueConstraints = new ArrayList();
            this.valueConstraints.add(valueConstraint);
        }

        SizeConstraint(List valueConstraints) {
            this.valueConstraints = valueConstraints;
        }

        /**
         * A fixed length n becomes a single-value constraint on n, e.g. SIZE(6).
         */
        SizeConstraint(int length) {
            this.valueConstraints = new ArrayList();
            ValueConstraint sub = new ValueConstraint(new ASNValue.NumberValue(length));
            this.valueConstraints.add(sub);
        }

        /**
         * An inclusive min..max range with no MIN/MAX keywords and no strict bounds, e.g.
         * SIZE(0..255).
         */
        SizeConstraint(int min, int max) {
            this.valueConstraints = new ArrayList();
            ValueConstraint sub = new ValueConstraint(false, new ASNValue.NumberValue(min),
                    false, false, new ASNValue.NumberValue(max), false);
            this.valueConstraints.add(sub);

        }

        /**
         * Equal when both hold the same value constraints in the same order.
         */
        public boolean equals(Object x) {
            if (x instanceof SizeConstraint) {
                SizeConstraint o = (SizeConstraint) x;
                if (this.valueConstraints.size() == o.valueConstraints.size()) {
                    for(int i = 0; i < this.valueConstraints.size(); i++) {
                        if (!(this.valueConstraints.get(i).equals(o.valueConstraints.get(i)))) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }


        public String toString() {
            return "<Size " + valueConstraints + ">";
        }
    }


    /**
     * Either a single permitted value (isRange false, constrainingValue set) or a range; a range
     * bound can be the MIN/MAX keyword, and the ...Less flags mark a bound as strict.
     */
    static class ValueConstraint extends Constraint {
        boolean isRange;

        ASNValue.Value constrainingValue;

        boolean isLowerBoundMin;
        ASNValue.Value lowerBound;
        boolean isLowerBoundLess;
        boolean isUpperBoundMax;
        ASNValue.Value upperBound;
        boolean isUpperBoundLess;

        ValueConstraint(ASNValue.Value constrainingValue) {
            this.isRange = false;
            this.constrainingValue = constrainingValue;
        }


        /**
         * Plain inclusive range between two ints, as IntegerType.mergeConstraints builds from
         * uncovered named numbers.
         */
        ValueConstraint(int lbound, int hbound) {
            this(false, new ASNValue.NumberValue(lbound),
                    false, false, new ASNValue.NumberValue(hbound), false);
        }

        ValueConstraint(boolean isLowerBoundMin,
                        ASNValue.Value lbound,
                        boolean isLowerBoundLess,
                        boolean isUpperBoundMax,
                        ASNValue.Value hbound,
                        boolean isUpperBoundLess) {
            this.isLowerBoundMin = isLowerBoundMin;
            this.lowerBound = lbound;
            this.isLowerBoundLess = isLowerBoundLess;
            this.isUpperBoundMax = isUpperBoundMax;
            this.upperBound = hbound;
            this.isUpperBoundLess = isUpperBoundLess;
            this.isRange = true;
        }

        /**
         * A single value never equals a range; ranges must agree on every flag and on both bounds,
         * with null bounds equal to each other.
         */
        public boolean equals(Object x) {
            if (x instanceof ValueConstraint) {
                ValueConstraint o = (ValueConstraint) x;
                if (this.isRange) {
                    if (o.isRange) {
                        return this.isLowerBoundMin == o.isLowerBoundMin
                                && this.isLowerBoundLess == o.isLowerBoundLess
                                && this.isUpperBoundMax == o.isUpperBoundMax
                                && this.isUpperBoundLess == o.isUpperBoundLess
                                && (this.lowerBound == null ? o.lowerBound == null : this.lowerBound.equals(o.lowerBound))
                                && (this.upperBound == null ? o.upperBound == null : this.upperBound.equals(o.upperBound));
                    } else {
                        return false;
                    }
                } else {
                    return !o.isRange && this.constrainingValue.equals(o.constrainingValue);
                }
            } else {
                return false;
            }
        }

        /**
         * Simple means both bounds are literal numbers; a single-value constraint has null bounds
         * and is never simple.
         */
        public boolean isSimple() {
            return lowerBound instanceof ASNValue.NumberValue
                    && upperBound instanceof ASNValue.NumberValue;
        }

        /**
         * Inclusive test on literal bounds, e.g. 0..10 contains 0 and 10 but not 11; strict-bound
         * flags are not consulted. Anything not simple raises IllegalStateException.
         */
        public boolean contains(int v) {
            if (this.isSimple()) {
                return ((ASNValue.NumberValue) lowerBound).value <= v
                        && v <= ((ASNValue.NumberValue) upperBound).value;
            }
            throw new IllegalStateException("only call this on simple value constraints");
        }

        /**
         * True only for a plain numeric range starting at 0 or 1 and ending at Integer.MAX_VALUE
         * (2147483647), e.g. (1..2147483647); (0..100) and MIN..MAX give false.
         */
        public boolean isPositiveIntegerRangeConstraint() {
            if (this.isRange
                    && !this.isLowerBoundMin
                    && !this.isUpperBoundMax
                    && !this.isLowerBoundLess
                    && !this.isUpperBoundLess
                    && this.lowerBound instanceof ASNValue.NumberValue
                    && this.upperBound instanceof ASNValue.NumberValue) {
                int l = ((ASNValue.NumberValue) lowerBound).value;
                int h = ((ASNValue.NumberValue) upperBound).value;
                return (l == 0 || l == 1)
                        && h == Integer.MAX_VALUE;
            }
            return false;
        }



        /**
         * Ranges print as e.g. "<ValueConstraint 0 .. 255>" or "<ValueConstraint MIN .. 10>", with
         * " < " after a strict bound; single values print the value alone.
         */
        public String toString() {
            if (this.isRange) {
                StringBuffer buf = new StringBuffer("<ValueConstraint ");
                if (this.isLowerBoundMin) {
                    buf.append("MIN");
                } else {
                    buf.append(this.lowerBound.toString());
                }
                if (this.isLowerBoundLess) {
                    buf.append(" < ");
                }
                buf.append(" .. ");
                if (this.isUpperBoundMax) {
                    buf.append("MAX");
                } else {
                    buf.append(this.upperBound.toString());
                }
                if (this.isUpperBoundLess) {
                    buf.append(" < ");
                }
                buf.append(">");
                return buf.toString();
            } else {
                return "<ValueConstraint " + this.constrainingValue + ">";
            }
        }
    }




}
