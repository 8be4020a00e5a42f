/*
 * Defines the Serializable objects that stand for ASN.1 values: an abstract Value base and one
 * nested subclass per kind, covering booleans, integers, reals, NULL, character, octet and bit
 * strings, named references to other values, and object identifiers built from components. Value
 * makes equality identity-based and parseable text null by default, so only subclasses that
 * override these compare by content or yield text. An ObjectIdentifierValue keeps its component
 * list next to a BER.BEROID that can be supplied later through setOID. MibModule.ValueAssignment
 * stores these values against a name and type.
 */
package com.velvalin.asn1;

import com.velvalin.ber.BER;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * Holds no state of its own and only groups the nested value classes.
 */
public class ASNValue {

   public static abstract class Value implements Serializable {
      private static final long serialVersionUID = 1L;
      /**
       * Identity is the default, so two separate CharStringValue or DefinedValue objects with the
       * same content are never equal.
       */
      public boolean equals(Object x) { return this == x; }
      /**
       * Null means the value has no parseable text form; NumberValue, RealValue, CharStringValue
       * and OctetStringValue override this.
       */
      public String toParseableString() { return null; }
   }
   
   /**
    * moduleName stays null when only an identifier is given, so DefinedValue("x") prints as
    * "<DefinedValue null:x>".
    */
   static class DefinedValue extends Value {
      String moduleName = null;
      String identifier;
      DefinedValue(String moduleName, String identifier) {
         this.moduleName = moduleName;
         this.identifier = identifier;
      }
      DefinedValue(String identifier) {
         this.identifier = identifier;
      }
      public String toString() { return "<DefinedValue " + moduleName + ":" +
                                    identifier + ">";
      }
   }

   static class BooleanValue extends Value {
      boolean value;
      BooleanValue(boolean value) {
         this.value = value;
      }
      public boolean equals(Object x) {
         // instanceof is false for null and for other Value kinds, so only another BooleanValue
         // with the same flag matches.
         if (x instanceof BooleanValue)
            return value == ((BooleanValue)x).value;
         return false;
      }
      public String toString() {
         if (value) return "TRUE";
         return "FALSE";
      }
   }

   /**
    * Held as an int, so it covers only the 32-bit signed range.
    */
   static class NumberValue extends Value {
      int value;
      NumberValue(int value) {
         this.value = value;
      }
      public boolean equals(Object x) {
         if (x instanceof NumberValue)
            return value == ((NumberValue)x).value;
         return false;
      }
      public String toString() {
          return Integer.toString(value);
      }
      /**
       * Same text as toString; 42 yields "42".
       */
      public String toParseableString() {
          return Integer.toString(value);
      }
   }

   static class RealValue extends Value {
      boolean isInfinite;
      boolean isPositive;
      double value;
      RealValue(boolean isInfinite, boolean isPositive) {
         this.isInfinite = isInfinite;
         this.isPositive = isPositive;
      }
      /**
       * Formats only the double field and does not consult isInfinite or isPositive.
       */
      public String toParseableString() {
          return Double.toString(value);
      }
   }

   static class NullValue extends Value {
      /**
       * NULL carries no data, so every NullValue equals every other.
       */
      public boolean equals(Object x) {
         if (x instanceof NullValue) return true;
         return false;
      }
      public String toString() { return "<NullValue>"; }
   }

   static class CharStringValue extends Value {
      String text;
      CharStringValue(String text) { this.text = text; }
      public String toString() {
         return "<StringValue \"" + text + "\">";
      }
      public String toParseableString() { return text; }
   }

   /**
    * Keeps the raw bytes next to a text form; toString and toParseableString read only the text.
    */
   static class OctetStringValue extends Value {
      byte bytes[];
      String text;
      OctetStringValue(byte bytes[], String text) {
         this.bytes = bytes;
         this.text = text;
      }
      public String toString() {
         return "<OctetStringValue " + text + ">";
      }
      public String toParseableString() { return text; }
   }


   /**
    * Built in one of two modes: a list of named bits to set, or a BitSet with its text.
    */
   static class BitStringValue extends Value {
      BitSet value;
      String text;
      List namedBitsToSet;
      public BitStringValue(List namedBitsToSet) {
         this.namedBitsToSet = namedBitsToSet;
      }
      public BitStringValue(BitSet value, String text) {
         this.value = value;
         this.text = text;
      }
      public String toString() {
         // In named-bit mode value was never assigned, so the BitSet part prints as "null".
         if (namedBitsToSet != null)
            return "<BitStringValue " + value + " bitsToSet " +
               namedBitsToSet + ">";
         return "<BitStringValue " + value + " " + text + ">";
      }
   }

   public static class ObjectIdentifierValue extends Value {
      List components;
      BER.BEROID oid;
      ObjectIdentifierValue(List components) {
         this.components = components;
      }
      /**
       * Wraps the single component in a fresh list so components is never null on this path.
       */
      ObjectIdentifierValue(ObjectIdentifierComponent component, BER.BEROID oid) {
         components = new ArrayList();
         components.add(component);
         this.oid = oid;
      }
      void setOID(BER.BEROID oid) { this.oid = oid; }
      public BER.BEROID getOID() { return oid; }
      public String toString() {
          return "<ObjectIdentifierValue " + components + ">";
      }
   }

   /**
    * number is -1 when no numeric arc was given, and toString relies on that marker.
    */
   static class ObjectIdentifierComponent implements Serializable {
      String name = null;
      int number = -1;
      DefinedValue definedValue = null;
      BER.BEROID oid = null;
      ObjectIdentifierComponent(int number) { this.number = number; }
      ObjectIdentifierComponent(String name) { this.name = name.intern(); }
      ObjectIdentifierComponent(String name, int number) {
         this.name = name;
         this.number = number;
      }
      ObjectIdentifierComponent(String name, DefinedValue definedValue) {
         this.name = name;
         this.definedValue = definedValue;
      }

      /**
       * Examples: name "iso" with number 1 gives "iso(1)"; no name with number 3 gives "3"; a name
       * alone gives the name; a name with a definedValue gives "<name <DefinedValue ...>>".
       */
      public String toString() {
          if (name != null && number != -1) return name + "(" + number + ")";
          if (name == null) return "" + number;
          if (definedValue == null) return name;
          return "<" + name + " " + definedValue + ">";
      }
   }
}
