package com.velvalin.core.util;

import com.velvalin.core.logging.CoreLogger;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * BooleanFormat is a Format subclass that formats Boolean values into text. The
 * default values for true and false are "true" and "false", respectively,
 * but they can be overridden via the constructor.
 */
public class BooleanFormat
   extends Format
{
   /**
    * Logger instance.
    */
   private static CoreLogger log = CoreLogger.getLog( BooleanFormat.class );

   /**
    * Serial version UID.
    */
   static final long serialVersionUID = 1L;

   /**
    * The string to represent "true"
    */
   String trueString;

   /**
    * The string to represent "false"
    */
   String falseString;

   /**
    * The string to represent null
    */
   String unknownString;

   /**
    * Constructs a BooleanFormat with "true" and "false" as their respected values.
    */
   public BooleanFormat() {
      this(Boolean.TRUE.toString(), Boolean.FALSE.toString());
   }

   /**
    * Constructs a BooleanFormat with the given values for true and
    * false.  The null value will not be supported as an actual Boolean(true|false)
    * is returned.
    */
   public BooleanFormat(String trueString, String falseString) {
      this(trueString, falseString, null);
   }

   /**
    * Constructs a BooleanFormat with the given values for true
    * false and null.  The unknown string is used for null values
    * when formatting and parsing.
    */
   public BooleanFormat(String trueString, String falseString, String unknownString) {
      this.trueString = trueString;
      this.falseString = falseString;
      this.unknownString = unknownString;
   }

   /**
    * Returns this format.
    */
   public Format getFormat() {
      return this;
   }

   public String getTrueString() {
      return this.trueString;
   }

   public void setTrueString(String trueString) {
      this.trueString = trueString;
   }

   public String getFalseString() {
      return this.falseString;
   }

   public void setFalseString(String falseString) {
      this.falseString = falseString;
   }

   public String getUnknownString() {
      return this.unknownString;
   }

   public void setUnknownString(String unknownString) {
      this.unknownString = unknownString;
   }

   /**
    * Parses an object from the given text pos.  The String object
    * is taken on position 0 and parsed into a Boolean.
    *
    * @param source - String containing our Boolean
    * @param pos - ParsePosition
    * @return Object value of Boolean.
    */
   public Object parseObject(String source, ParsePosition pos) {
      Boolean rv      = null;
      boolean unknown = false;

      if( log.debug ) {
         log.debug("pos=" + pos + ";source=" + source);
      }

      // Matching is trimmed and case-insensitive, and the whole source is compared, not text from
      // pos. trueString and falseString must be non-null here. If they are equal, true wins
      // because it is tested first.
      if((source != null) && this.trueString.trim().equalsIgnoreCase(source.trim()))
      rv = Boolean.TRUE;

      else if((source != null) && this.falseString.trim().equalsIgnoreCase(source.trim()))
      rv = Boolean.FALSE;

      else if((source == null && this.unknownString != null)
              || (source != null && this.unknownString != null && this.unknownString.trim().equalsIgnoreCase(source.trim()))) {
         unknown = true;
         rv = null;
      }
      else
      rv = null;

      // An unmatched value leaves the index unchanged and sets the error index, so
      // Format.parseObject(String) throws ParseException. A matched unknown is a success that
      // returns null.
      if((rv == null) && !unknown) {
         pos.setErrorIndex(pos.getIndex());
      }
      else {
         // For example, pos 0 and source " Yes " advance the index to 5.
         pos.setIndex(pos.getIndex() + (source == null ? 0 : source.length()));
      }

      return rv;
   }

   /**
    * Formats the given object into a Boolean String.
    *
    * @param obj - Object to be formated
    * @param toAppendTo
    * @param pos
    * @return StringBuffer
    */
   public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
      if( log.debug ) {
         log.debug("pos=" + pos + ";obj=" + obj + ";toAppendTo=" + toAppendTo);
      }

      if(obj instanceof String) {
         // Strings must spell "true" or "false", in any case; the custom labels themselves are not
         // accepted and any other string throws.
         if("true".equalsIgnoreCase((String)obj)) {
            toAppendTo.append(this.trueString);
         }
         else if("false".equalsIgnoreCase((String)obj)) {
            toAppendTo.append(this.falseString);
         }
         else {
            throw new IllegalArgumentException("Cannot format " + obj + ";class=" + (obj == null ? null : obj.getClass()));
         }
      }
      else if((obj != null) && !(obj instanceof Boolean)) {
         throw new IllegalArgumentException("Cannot format " + obj + ";class=" + (obj == null ? null : obj.getClass()));
      }
      else if(Boolean.TRUE.equals(obj)) {
         toAppendTo.append(this.trueString);
      }
      else if(Boolean.FALSE.equals(obj)) {
         toAppendTo.append(this.falseString);
      }
      else {
         // A null with no unknownString set appends nothing.
         if( this.unknownString != null ) {
            toAppendTo.append(this.unknownString);
         }
      }

      return toAppendTo;
   }

   /**
    * Main program to test BooleanFormat.  The first arg is the
    * true label, the second is the false label, and the remaining
    * are Strings to parse.
    *
    * @param args
    */
   public static void main(String[] args) {
      // The first two arguments are required. No unknown label is set, so any unrecognised
      // argument throws ParseException.
      BooleanFormat format = new BooleanFormat(args[0], args[1]);
      for(int ii = 2; ii < args.length; ++ii) {
         try {
            Boolean tp = (Boolean)format.parseObject(args[ii]);

            System.out.println("straight up=" + tp + ";formatted=" + format.format(tp));
         }
         catch(ParseException ex) {
            ex.printStackTrace();
         }
      }
   }
}
