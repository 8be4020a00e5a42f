package com.velvalin.core.util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class StringUtils
{

   public static final String SINGLE_QUOTE_WITH_ESCAPE_INDICATOR = "'";

   public static final String SINGLE_QUOTE_ESCAPED_WITH_SINGLE_QUOTE = "''";
   
   public static Charset UTF8_CHARSET;
   static
   {
      try
      {
         UTF8_CHARSET = Charset.forName("UTF-8");
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * Searches from offset 0 for the nth occurrence of the given character
    * 
    * @param string
    * @param ch
    * @param n
    * @return the index of the nth occurrence of "Ch" in String " string" , or -1 if not found, or
    * n <=0.
    */
   public static int nthIndexOf(String string, char ch, int n)
   {
      return nthIndexOf(string, ch, 0, n);
   }

   /**
    * Searches from offset start for the nth occurrence of the given character
    * 
    * @param string
    * @param ch
    * @param n
    * @return the index of the nth occurrence of "Ch" in String " string" , or -1 if not found, or
    * n <=0.
    */
   public static int nthIndexOf(String string, char ch, int start, int n)
   {
      int len = string.length();
      for (int i = start; i < len; i++)
      {
         if (string.charAt(i) == ch && --n == 0)
         {
            return i;
         }
      }
      return -1;
   }

   private static boolean initializedListSeparator = false;

   private static char listSeparator = ',';

   public static String trim(String s, String ignoreChars, int trimMode)
   {

      if (s == null)
         return s;

      int len = s.length();
      if (len == 0)
         return s;

      int right = len;
      int left = 0;

      if (trimMode == TRIM_LEFT || trimMode == TRIM_BOTH)
      {
         for (; left < len; left++)
         {
            if (ignoreChars.indexOf(s.charAt(left)) == -1)
               break;
         }
      }
      if (trimMode == TRIM_RIGHT || trimMode == TRIM_BOTH)
      {
         for (; right > 0; right--)
         {
            if (ignoreChars.indexOf(s.charAt(right - 1)) == -1)
               break;
         }
      }

      if (right == len && left == 0)
         return s;

      return s.substring(left, right);
   }

   public static String trim(String s, int trimMode)
   {
      return trim(s, " \n\r\t", trimMode);
   }

   public static String stripEndChars(String s, char ch)
   {
      if (s == null)
         return s;

      int len = s.length();
      if (len == 0)
         return s;

      int right = len;

      for (; right > 0; right--)
      {
         if (s.charAt(right - 1) == ch)
            continue;

         break;
      }

      if (right == len)
         return s;

      return s.substring(0, right);
   }

   public static String stripEndChars(String s)
   {
      int len = s.length();
      if (len < 2)
         throw new IllegalArgumentException("Not enough characters to strip: " + s);

      return s.substring(1, len - 1);
   }

   public static StringTransform createStripEndCharsTransform()
   {
      return new StringTransform()
      {

         @Override
         public String transform(String nextString)
         {
            return stripEndChars(nextString);
         }
      };
   }

   public static String stripTail(String s, final int tailLength)
   {
      int len = s.length();

      if (tailLength >= len)
      {
         return "";
      }

      return s.substring(0, len - tailLength);
   }

   public static StringTransform createStripTailTransform(final int tailLength)
   {
      return new StringTransform()
      {
         @Override
         public String transform(String nextString)
         {
            return stripTail(nextString, tailLength);
         }
      };
   }

   public static String tail(String s, int ch)
   {
      int index = s.lastIndexOf(ch);
      if (index == -1)
      {
         throw new IllegalArgumentException("Character not found in string: char='" + ch
            + "', string=" + s);
      }
      return s.substring(index + 1);
   }

   public static String head(String s, char separator, boolean useLastSeparator)
   {
      int index = useLastSeparator ? s.lastIndexOf(separator) : s.indexOf(separator);
      if (index == -1)
      {
         throw new IllegalArgumentException("Character not found in string: char='" + separator
            + "', string=" + s);
      }
      return s.substring(0, index);
   }

   public static String substring(String s, char prefix, char postfix, int offset)
   {
      int startIndex = s.indexOf(prefix, offset);
      if (startIndex == -1)
      {
         return null;
      }
      int stopIndex = s.indexOf(postfix, startIndex + 1);
      if (stopIndex == -1)
      {
         return null;
      }
      return s.substring(startIndex + 1, stopIndex);
   }

   public static int countSubstrings(String s, char prefix, char postfix)
   {
      int count = 0;
      int offset = -1;
      int startIndex = 0;
      int stopIndex = 0;
      while (true)
      {
         startIndex = s.indexOf(prefix, offset + 1);
         if (startIndex == -1)
         {
            break;
         }
         stopIndex = s.indexOf(postfix, startIndex + 1);
         if (stopIndex == -1)
         {
            break;
         }
         count++;
         offset = stopIndex;
      }
      return count;
   }

   public static String[] substrings(String prefixedList, char prefix, char postfix)
   {

      int count = countSubstrings(prefixedList, prefix, postfix);
      String[] list = new String[count];
      int startIndex = 0;
      int stopIndex = 0;
      int offset = -1;
      for (int i = 0; i < count; i++)
      {
         startIndex = prefixedList.indexOf(prefix, offset + 1);
         stopIndex = prefixedList.indexOf(postfix, startIndex + 1);

         list[i] = prefixedList.substring(startIndex + 1, stopIndex);

         offset = stopIndex;
      }
      return list;
   }

   public static int occurrencesOf(String s, char ch)
   {
      int count = 0;
      int offset = -1;
      while ((offset = s.indexOf(ch, offset + 1)) != -1)
      {
         count++;
      }
      return count;
   }

   public static String[] split(String s, char separator, boolean trim)
   {

      if (s.length() == 0 || (trim && s.trim().length() == 0))
      {
         return new String[0];
      }

      int splitCount = occurrencesOf(s, separator);
      String[] splits = new String[splitCount + 1];

      int len = s.length();
      int startIndex = 0;
      int offset = 0;
      int count = 0;

      String v;

      while (offset < len)
      {
         if (s.charAt(offset) == separator)
         {
            v = s.substring(startIndex, offset);
            if (trim)
            {
               v = v.trim();
            }
            splits[count++] = v;
            startIndex = offset + 1;
            offset = startIndex - 1;
         }
         ++offset;
      }
      v = s.substring(startIndex, offset);
      if (trim)
      {
         v = v.trim();
      }
      splits[count] = v;

      return splits;
   }

   public static String capitalizeFirstChar(String s)
   {
      String result = s;
      if (result == null)
      {
         result = null;
         return result;
      }

      switch (result.length())
      {
         case 0 :
            break;
         case 1 :
            result = s.toUpperCase();
            break;
         default :
            char first = result.charAt(0);
            if (Character.isLowerCase(first))
            {
               result = Character.toUpperCase(first) + result.substring(1);
            }
      }

      return result;
   }

   public static String lowercaseFirstChar(String s)
   {
      String result = s;
      if (result == null)
      {
         result = null;
         return result;
      }

      switch (result.length())
      {
         case 0 :
            break;
         case 1 :
            result = s.toLowerCase();
            break;
         default :
            char first = result.charAt(0);
            if (Character.isUpperCase(first))
            {
               result = Character.toLowerCase(first) + result.substring(1);
            }
      }

      return result;
   }

   public static String removeSubstrings(String s, String substringToRemove)
   {
      int firstOccurrence = s.indexOf(substringToRemove);
      if (firstOccurrence == -1)
      {
         return s;
      }

      StringBuilder sb = new StringBuilder(s.length());
      int substringLen = substringToRemove.length();
      int searchFromIndex = firstOccurrence + substringLen;
      int nextIndex;
      int copyUpToIndex;
      sb.append(s.substring(0, firstOccurrence));

      while ((nextIndex = s.indexOf(substringToRemove, searchFromIndex)) != -1)
      {
         copyUpToIndex = nextIndex;
         sb.append(s.substring(searchFromIndex, copyUpToIndex));
         searchFromIndex = copyUpToIndex + substringLen;
      }
      sb.append(s.substring(searchFromIndex));
      return sb.toString();
   }

   public static String replaceSubstrings(String s, String substringToRemove,
      String substringToReplaceWith)
   {
      int firstOccurrence = s.indexOf(substringToRemove);
      if (firstOccurrence == -1)
      {
         return s;
      }

      StringBuilder sb = new StringBuilder(s.length());
      int substringLen = substringToRemove.length();
      int searchFromIndex = firstOccurrence + substringLen;
      int nextIndex;
      int copyUpToIndex;
      sb.append(s.substring(0, firstOccurrence));
      sb.append(substringToReplaceWith);
      while ((nextIndex = s.indexOf(substringToRemove, searchFromIndex)) != -1)
      {
         copyUpToIndex = nextIndex;
         sb.append(s.substring(searchFromIndex, copyUpToIndex));
         sb.append(substringToReplaceWith);
         searchFromIndex = copyUpToIndex + substringLen;
      }
      sb.append(s.substring(searchFromIndex));
      return sb.toString();
   }

   public static String[] transform(String[] srcStrings, StringTransform transform)
   {
      return transform(srcStrings, srcStrings, transform);
   }

   public static String[] transform(String[] srcStrings, String[] dstStrings,
      StringTransform transform)
   {
      for (int i = 0; i < srcStrings.length; i++)
      {
         dstStrings[i] = transform.transform(srcStrings[i]);
      }
      return dstStrings;
   }

   public static void transform(Collection srcStrings, Collection dstStrings,
      StringTransform transform)
   {
      Iterator i = srcStrings.iterator();
      while (i.hasNext())
      {
         String str = (String) i.next();
         dstStrings.add(transform.transform(str));
      }
   }

   public static int totalLength(String[] strings)
   {
      int len = 0;
      for (int i = 0; i < strings.length; i++)
      {
         if (strings[i] != null)
            len += strings[i].length();
         else
            len += "null".length();
      }
      return len;
   }

   public static String toString(int[] list)
   {

      int totalInts = list.length;
      StringBuilder sb = new StringBuilder("[");
      for (int i = 0; i < list.length; i++)
      {
         sb.append(list[i]);
         if (i + 1 == totalInts)
         {
            sb.append("]");
         }
         else
         {
            sb.append(", ");
         }
      }
      return sb.toString();
   }

   public static String toString(String[] list)
   {
      return toString(list, ", ");
   }

   public static String toString(String[] list, String separator)
   {
      int capacity = 0;
      if (list == null || list.length == 0)
      {
         return "";
      }
      else
      {
         capacity = totalLength(list) + list.length * separator.length();
      }
      StringBuilder sb = new StringBuilder(capacity);
      toString(list, separator, sb, Integer.MAX_VALUE);
      return sb.toString();
   }

   public static String toString(Object[] array)
   {
      return toString(array, ", ", Integer.MAX_VALUE);
   }

   public static String toString(Object[] array, int numberOfItems)
   {
      return toString(array, ", ", numberOfItems);
   }

   public static String toString(Object[] array, String separator, int numberOfItems)
   {
      if (array == null || array.length == 0)
         return "";
      StringBuilder buffer = new StringBuilder();
      toString(array, separator, buffer, numberOfItems);
      return buffer.toString();
   }

   public static void toString(Object[] array, String separator, StringBuilder buffer,
      int numberOfItems)
   {
      int count = Math.min(numberOfItems, array.length);
      for (int i = 0; i < count; i++)
      {
         if (i > 0)
         {
            buffer.append(separator);
         }
         Object object = array[i];
         if (object instanceof Object[])
         {
            buffer.append("{");
            toString((Object[]) object, separator, buffer, numberOfItems);
            buffer.append("}");
         }
         else
         {
            buffer.append(object);
         }
      }
   }

   /**
    * @param objects
    * @param numberOfItems the maximum number of elements shown for each array, collection or map
    * @return a String representing "objects". A comma and space is inserted between the elements of
    * arrays and maps
    */

   public static String toString(Object objects, int numberOfItems)
   {
      StringBuilder buffer = new StringBuilder();
      toString(objects, buffer, numberOfItems);
      return buffer.toString();
   }

   public static void toString(Object object, StringBuilder buffer, int numberOfItems)
   {
      if (object == null)
         buffer.append("null");
      else if (object.getClass().isArray())
      {
         int count = Math.min(numberOfItems, Array.getLength(object));
         buffer.append("{");
         for (int i = 0; i < count; i++)
         {
            if (i > 0)
               buffer.append(", ");
            toString(Array.get(object, i), buffer, numberOfItems);
         }
         buffer.append("}");
      }
      else if (object instanceof Collection)
      {
         buffer.append("[").append(toString((Collection) object, numberOfItems)).append("]");
      }
      else if (object instanceof Dictionary)
      {
         buffer.append("{");
         int size = ((Dictionary) object).size();
         if (size > 0)
         {
            Enumeration keys = ((Dictionary) object).keys();
            Enumeration values = ((Dictionary) object).elements();
            int count = Math.min(size, numberOfItems);
            for (int i = 0; i < count; i++)
            {
               buffer.append(keys.nextElement()).append("=");
               toString(values.nextElement(), buffer, numberOfItems);
               buffer.append(", ");
            }
            buffer.setLength(buffer.length() - 2);
         }
         buffer.append("}");
      }
      else if (object instanceof Map)
      {
         buffer.append("{");
         int size = ((Map) object).size();
         if (size > 0)
         {
            Iterator keysAndValues = ((Map) object).entrySet().iterator();
            int count = Math.min(size, numberOfItems);
            for (int i = 0; i < count && keysAndValues.hasNext(); i++)
            {
               Map.Entry entry = (Map.Entry) keysAndValues.next();
               buffer.append(entry.getKey()).append("=");
               toString(entry.getValue(), buffer, numberOfItems);
               buffer.append(", ");
            }
            buffer.setLength(buffer.length() - 2);
         }
         buffer.append("}");
      }
      else
         buffer.append(object);
   }

   /**
    * Returns a string containing the string represnetation of the object, joined by the separator
    * string
    * 
    * @param values - the strings to join
    * @param separator - the String to use to separate each object
    * @return the joined string
    */
   public static String join(String[] values, String separator)
   {
      StringBuffer sb = new StringBuffer();
      boolean first = true;
      for (String item : values)
      {
         if (first == false)
         {
            sb.append(separator);
         }
         else
         {
            first = false;
         }
         sb.append(item);
      }
      return sb.toString();
   }

   public static String join(Collection<String> values, String separator)
   {
      StringBuilder sb = new StringBuilder();
      boolean first = true;
      for (String item : values)
      {
         if (first == false)
         {
            sb.append(separator);
         }
         else
         {
            first = false;
         }
         sb.append(item);
      }
      return sb.toString();
   }

   /**
    * @param str
    * @param times
    * @return a String that contains str repeatedly times. That is str + str + str ...
    */
   public static String repeat(String str, int times)
   {
      StringBuilder out = new StringBuilder(times * str.length());
      for (int i = 0; i < times; i++)
      {
         out.append(str);
      }
      return out.toString();
   }

   /**
    * @param str
    * @param delim
    * @param times
    * @return a String that contains str repeatedly times, seperated by delim. That is str + delim +
    * str ...
    */
   public static String repeat(String str, String delim, int times)
   {
      StringBuilder out = new StringBuilder(times * str.length());
      for (int i = 0; i < times; i++)
      {
         if (i > 0)
         {
            out.append(delim);
         }
         out.append(str);
      }
      return out.toString();
   }

   /**
    * @param strings
    * @param str
    * @return true is str is contained anywhere in the String array "strings"
    */
   public static boolean contains(String[] strings, String str)
   {
      for (int i = 0; i < strings.length; i++)
      {
         if (strings[i].equals(str))
         {
            return true;
         }
      }
      return false;
   }

   public static boolean matchesWildcardPattern(String source, String pattern)
   {
      return source != null && pattern != null
         && matchesWildcardPattern(source, 0, source.length(), pattern, 0, pattern.length(), '*',
            '?');
   }

   public static boolean matchesWildcardPattern(String source, String pattern, char multiCharWildcard, char singleCharWildcard)
   {
      return source != null && pattern != null
         && matchesWildcardPattern(source, 0, source.length(), pattern, 0, pattern.length(),
            multiCharWildcard, singleCharWildcard, (char) -1);
   }

   public static boolean matchesWildcardPattern(String source, String pattern, char multiCharWildcard, char singleCharWildcard, char escapeChar)
   {
      return source != null && pattern != null
         && matchesWildcardPattern(source, 0, source.length(), pattern, 0, pattern.length(),
            multiCharWildcard, singleCharWildcard, escapeChar);
   }

   /**
    * Oracle, postgres, Sybase like wildCard support: % to represents zero or more of any character
    * '_' to represent any single character
    * 
    * @param source - the string to test for matching
    * @param sourceStart - the index (inclusive) within source where to start comparing
    * @param sourceStop - the index (exclusive) within source to stop comparing
    * @param pattern - the pattern to match character by character, which may contain %,_ characters
    * @param patternStart -the index (inclusive) within pattern where to start comparing
    * @param patternStop - the index (exclusive) within source to stop comparing
    */
   public static boolean matchesWildcardPattern(String source, int sourceStart, int sourceStop,
      String pattern, int patternStart, int patternStop, char multiCharWildcard, char singleCharWildcard)
   {
      return matchesWildcardPattern(source, sourceStart, sourceStop, pattern, patternStart,
         patternStop, multiCharWildcard, singleCharWildcard, (char) -1);
   }

   /**
    * Wildcard matching algorithm is case-insensitive.
    * Recursive matching algorithm. Does not use regular expressions.
    * Oracle, postgres, Sybase SQL like wildcard matching support: % to represents zero or more of
    * any character '_' to represent any single character
    * 
    * @param source - the string to test for matching
    * @param sourceStart - the index (inclusive) within source where to start comparing
    * @param sourceStop - the index (exclusive) within source to stop comparing
    * @param pattern - the pattern to match character by character, which may contain %,_ characters
    * @param patternStart -the index (inclusive) within pattern where to start comparing
    * @param patternStop - the index (exclusive) within source to stop comparing
    */
   public static boolean matchesWildcardPattern(String source, int sourceStart, int sourceStop,
                                                String pattern, int patternStart, int patternStop,
                                                char multiCharWildcard, char singleCharWildcard, char escapeChar)
   {
      int si = sourceStart;
      int pi = patternStart;
      boolean useNextCharLiterally = false;
      for (; si < sourceStop && pi < patternStop; pi++)
      {
         char pc = pattern.charAt(pi);
         if (useNextCharLiterally)
         {
            useNextCharLiterally = false;
            if (equalsCI(pc, source.charAt(si)))
            {
               si++;
            }
            else
            {
               return false;
            }
         }
         else if (pc == escapeChar)
         {
            useNextCharLiterally = true;
         }
         else if (pc == multiCharWildcard)
         {
            if (pi == patternStop - 1)
            {
               // the last char in the pattern is multiCharWildcard, so
               // this matches regardless of what the rest of source is.

               return true;
            }

            // recursively see if any subsequence between si and sourceStop matches the
            // tail of the pattern starting at pi+1;
            while (si < sourceStop)
            {

               if (matchesWildcardPattern(source, si, sourceStop, pattern, pi + 1, patternStop,
                  multiCharWildcard, singleCharWildcard, escapeChar))
               {
                  return true;
               }
               si++;

               // char by char, because a character might match more than once by embedded escape
               // characters. For example
               // source = abcd_\_abcdefgh
               // pattern = %abc_\_abc%

            }
            return false;
         }
         else
         {

            if (pc == singleCharWildcard)
            {
               si++;
            }
            else
            {
               if (equalsCI(pc, source.charAt(si)))
               {
                  si++;
               }
               else
               {
                  return false;
               }
            }

         }
      }

      // we're done matching through source or exhausted 'pattern'. It matches only if source is
      // exhausted and so is the pattern, apart from a single trailing multiCharWildcard.

      return si == sourceStop
         && (pi == patternStop || (pi == patternStop - 1 && pattern.charAt(pi) == multiCharWildcard));
   }

   public static boolean equalsCI(char c1, char c2)
   {
      return c1 == c2 || Character.toLowerCase(c1) == Character.toLowerCase(c2);
   }

   /**
    * A convenient tester for testing null and empty
    */

   public static boolean isEmpty(String str)
   {
      return str == null || "".equals(str.trim());
   }

   /**
    * trim a string
    * 
    * @param str
    * @return trimmed str
    */
   public static String trim(String str)
   {
      if (str == null)
         return null;
      else
         return str.trim();
   }

   /**
    * trim a string and return null if the result is an empty string
    * 
    * @param str
    * @return null if the trimmed str is empty
    */
   public static String trimOrNull(String str)
   {
      String result = trim(str);
      if ("".equals(result))
         return null;
      else
         return result;
   }

   /*
    * Column separator is comma(',') if decimal separator is decimal point ('.'),
    * otherwise it is semicolon (';')
    */
   public static char getListSeparator()
   {
      if (!initializedListSeparator)
      {
         if (new DecimalFormatSymbols().getDecimalSeparator() == ',')
         {
            listSeparator = ';';
         }
         else
         {
            listSeparator = ',';
         }

         if (userSpecifiedListSeparatorString != null)
         {
            if (userSpecifiedListSeparatorString.length() != 1)
            {
               System.out.println("confusing user-specified list separatorString '"
                  + userSpecifiedListSeparatorString + "' Using default for this locale '"
                  + listSeparator + "'");
            }
            else
            {
               listSeparator = userSpecifiedListSeparatorString.charAt(0);
            }
         }

         initializedListSeparator = true;

      }
      return listSeparator;
   }

   private static final Date date = new Date();

   private static String userSpecifiedListSeparatorString = System
      .getProperty("com.velvalin.core.util.text.listSeparator");

   public static String urlEncode(final Map<?, ?> propSet)
   {
      StringWriter url;
      if (propSet == null)
      {
         url = null;
      }
      else
      {
         url = new StringWriter();
         URLEncodedWriter w = new URLEncodedWriter(url);
         w.writeMap(propSet);
         try
         {
            w.flush();
         }
         catch (IOException e)
         {
         }
      }
      return url == null ? null : url.toString();
   }

   public static String encodeURIComponent(String s)
   {
      try
      {
         return URLEncoder.encode(s, UTF8_CHARSET.name()).replaceAll("\\+", "%20")
            .replaceAll("\\%21", "!").replaceAll("\\%27", "'").replaceAll("\\%28", "(")
            .replaceAll("\\%29", ")").replaceAll("\\%7E", "~");
      }
      catch (UnsupportedEncodingException e)
      {
         throw new IllegalStateException(e);
      }
   }

   /**
    * Converts a bean name into a file name-safe string. URL encodes it with UTF-8 and replaces the
    * encoded * characters.
    * 
    * @param beanName
    * @return The filename
    */
   public static String beanNameToFileName(String beanName)
   {
      try
      {
         return URLEncoder.encode(beanName, "UTF-8").replace("*", "");
      }
      catch (UnsupportedEncodingException e)
      {
         throw new IllegalStateException(e);
      }
   }

   /**
    * @param queryString - a vanilla query string in the format name1=value1&name2=value2&... Any
    * duplicate names get their values stored in a String array that is returned as the value
    */

   public static Map parseURLStyleQueryString(String queryString)
   {
      return StringUtils.parseNameValuePairs(queryString, "&");
   }

   public static Map parseNameValuePairs(String queryString, String delimiters)
   {
      HashMap params = new HashMap();

      for (StringTokenizer st = new StringTokenizer(queryString, delimiters, false); st
         .hasMoreTokens();)
      {
         String name;
         String value;

         String nameAndValue = st.nextToken();
         int index = nameAndValue.indexOf('=');
         if (index == -1)
         {
            name = nameAndValue;
            value = "";
            params.put(name, value);
         }
         else
         {
            try
            {
               name = nameAndValue.substring(0, index);
               value = URLDecoder.decode(nameAndValue.substring(index + 1), "UTF-8");
               Object o = params.get(name);
               if (o == null)
               {
                  params.put(name, value);
               }
               else if (o instanceof String)
               {
                  List list = new LinkedList();
                  list.add(o);
                  list.add(value);
                  params.put(name, list);
               }
               else
               {
                  List list = (List) o;
                  list.add(value);
               }

            }
            catch (UnsupportedEncodingException e)
            {
               // really shouldn't happen
               throw new RuntimeException(e);
            }

         }
      }
      for (Iterator i = params.entrySet().iterator(); i.hasNext();)
      {
         Map.Entry e = (Map.Entry) i.next();
         Object o = e.getValue();
         if (o instanceof List)
         {
            e.setValue(((List) o).toArray(new String[((List) o).size()]));
         }
      }
      return params;

   }

   public static byte[] getBytes(String s)
   {
      try
      {
         return s.getBytes("UTF-8");
      }
      catch (Exception e)
      {
         // should never happen
         return null;
      }
   }

   /**
    * URL encodes each character of the string that occurs in charactersToEncode
    * 
    * @param str
    * @param charactersToEncode
    * @return The string where those characters are encoded.
    */
   public static String encodeCharacters(String str, String charactersToEncode)
   {
      try
      {
         StringBuffer encodedStr = new StringBuffer(str.length() * 3);
         for (int i = 0; i < str.length(); i++)
         {
            char ch = str.charAt(i);
            if (charactersToEncode.indexOf(ch) == -1)
            {
               encodedStr.append(ch);
               continue;
            }
            encodedStr.append(URLEncoder.encode(str.substring(i, i + 1), "UTF-8"));
         }
         return encodedStr.toString();
      }
      catch (UnsupportedEncodingException e)
      {
         throw new RuntimeException(e);
      }
   }

   /***************************************************************************
    * Static Constants
    **************************************************************************/

   public static int TRIM_RIGHT = 1;
   public static int TRIM_LEFT = 2;
   public static int TRIM_BOTH = 3;

   public final static char doubleQuotes = '\"';

   /**
    * @param wordLength this is not a hard max. It is not possible to always determine if a line
    * should be
    * broken, for example at lots of non-breaking characters. This is a ofr guidance only. There are
    * few invariants to how this will work. This method will try to determine what is the appropriate
    * place to break up the line in a sane way, taking the requested chunk size into consideration.
    * However, is can not always be followed. It will return the wrapped version
    */
   public static String wordWrap(String words, int wordLength, String additionalStartChars,
      boolean breakAtContent) throws IOException
   {
      SafeBufferedReader r = new SafeBufferedReader(new StringReader(words));
      StringWriter wr = new StringWriter(words.length());

      BufferedWriter w = new BufferedWriter(wr);
      int continueStatus = 0;
      for (String line = r.readLine(); line != null; line = r.readLine())
      {
         continueStatus = wordWrapLine(line, wordLength - continueStatus, additionalStartChars,
            breakAtContent, w);
      }
      w.flush();
      return wr.toString();
   }

   public static String wordWrapSQLForZosBatch(String sql) throws IOException
   {
      return StringUtils.wordWrap(sql, 72, "_\"\'", true);
   }

   /**
    * @param line
    * @param wordLength
    * @param additionalStartChars
    * @param breakAtContent
    * @return 1 if the last chunk filled exactly wordLength characters and a continuation space was
    * written (only when breakAtContent is set), 0 otherwise
    * @throws IOException
    */
   public static int wordWrapLine(String line, int wordLength, String additionalStartChars,
      boolean breakAtContent, BufferedWriter w) throws IOException
   {
      int breakPoint;

      String[] halves = null;

      int lineLen;

      while (true)
      {

         lineLen = line.length();
         if (lineLen < wordLength)
         {
            w.write(line);
            w.newLine();
            return 0;
         }
         if (breakAtContent && lineLen == wordLength)
         {
            w.write(line);
            w.newLine();
            w.write(" ");
            return 1;

         }

         breakPoint = findBreakPoint(line, additionalStartChars, wordLength);
         if (breakPoint == -1)
         {
            breakPoint = wordLength;
         }
         else if (breakPoint == 0)
         {
            breakPoint = wordLength;
         }
         halves = splitOnce(line, breakPoint);
         w.write(halves[0]);
         w.newLine();
         line = halves[1];
      }

   }

   public static String[] splitOnce(String content, int index)
   {
      String[] result = new String[]
      {
         content.substring(0, index), content.substring(index, content.length())
      };
      return result;
   }

   /**
    * @param line
    * @return the index just after the last non-alphanumeric character within the first wordLength
    * characters that is not one of additionalStartChars (the index itself if that character is the
    * last one), -1 otherwise
    */
   public static int findBreakPoint(final String line, String additionalStartChars, int wordLength)
   {
      int len = line.length();
      if (len < wordLength)
      {
         wordLength = len;
      }
      char[] lineChars = new char[wordLength];
      line.getChars(0, wordLength, lineChars, 0);
      int stopCharsLen = additionalStartChars.length();
      char[] stopChars = new char[stopCharsLen];

      if (stopCharsLen > 0)
      {
         additionalStartChars.getChars(0, stopCharsLen, stopChars, 0);
      }

      char ch;
      for (int i = wordLength - 1; i >= 0; i--)
      {
         ch = lineChars[i];
         if (Character.isLetterOrDigit(ch))
         {
            continue;
         }

         if (stopCharsLen == 0)
         {
            return i == wordLength - 1 ? i : i + 1;
         }

         boolean disqualify = false;
         for (int j = stopCharsLen - 1; j >= 0; j--)
         {
            if (ch == stopChars[j])
            {
               disqualify = true;
               break;
            }
         }
         if (disqualify)
         {

            continue;
         }
         else
         {
            return i == wordLength - 1 ? i : i + 1;
         }
      }
      return -1;
   }

   public static void main(String[] args)
   {
      testDisplayName(args);
   }

   private static void testHexString(String[] args)
   {
      String s = (args.length == 0 ? "" : args[0]);
      System.out.println(toHexString(s));
      System.out.println("-----------------------------------------");
      System.out.println(toHexString(s, true));

   }

   private static void testTrim(String[] args)
   {
      String s = args[0];
      int trimMode = (args.length < 2 ? TRIM_BOTH : Integer.parseInt(args[1]));
      System.out.println("" + s + "| out=|" + trim(s, trimMode) + "|");

   }

   private static void testDisplayName(String[] args)
   {
      String s = (args.length == 0 ? "" : args[0]);
      System.out.println(s);
      System.out.println(toDisplayName(s));

   }

   private static void testWrap(String[] args)
   {
      try
      {
         String line;
         int wordLength = Integer.parseInt(args[0]);
         String additionalStartChars = args[1];
         line = (args[2]);
         System.out.println(wordWrap(line, wordLength, additionalStartChars, true));
         line = "Now_is_the_time for \r\nall good_men_to come to_the_aid_of_the_party";
         System.out.println(wordWrap(line, wordLength, additionalStartChars, true));
      }
      catch (IOException e)
      {
         e.printStackTrace();
      }

   }

   private static void testWildcard(String[] args)
   {
      String pattern = args[0];
      System.out.println("pattern=" + pattern);
      for (int i = 1; i < args.length; i++)
      {
         boolean result = StringUtils
            .matchesWildcardPattern(args[i], pattern, '%', '_', '\\');
         System.out.println("matched by '" + args[i] + "': " + result);
      }

   }

   public static String removeExcessiveWhitespace(String s)
   {
      if (s == null)
      {
         return s;
      }
      return excessiveSpacePattern.matcher(newLinePattern.matcher(s).replaceAll(" ")).replaceAll(
         " ");
   }

   private static final Pattern newLinePattern = Pattern.compile("\\r\\n|\\r|\\n");

   private static final Pattern excessiveSpacePattern = Pattern.compile("\\s{2,}");

   /**
    * This will take a string and replace any Dangerous or chars in it with there appropriate escape
    * characters
    */
   public static String sanitizeHTML(String s)
   {
      if (s == null)
      {
         return null;
      }

      int len = s.length();
      StringBuffer sb = new StringBuffer(len + 32);
      char ch;
      for (int i = 0; i < len; i++)
      {
         ch = s.charAt(i);
         switch (ch)
         {
            case '&' :
               sb.append("&amp;");
               break;
            case '\''
               :

               sb.append("&#39;");
               break;
            case '\"'
               :

               sb.append("&quot;");
               break;
            case '<'
               :

               sb.append("&lt;");
               break;
            case '>'
               :
               sb.append("&gt;");
               break;

            default :
               sb.append(ch);

         }
      }

      return sb.toString();
   }

   /**
    * @param list
    * @param separator
    * @param first
    * @return a String representing the first "first" objects in "list". The separator is
    * inserted between each object
    */

   public static String toString(Collection list, String separator, int first)
   {
      String result = "";
      if (list != null && list.size() > 0)
      {
         result = toString(list.iterator(), separator, first);
      }
      return result;
   }

   public static String toString(Collection list, String separator, String objectTemplate, String ellipsis, int first)
   {
      String result = "";
      if (list != null && list.size() > 0)
      {
         Iterator i = list.iterator();
         StringBuilder sb = new StringBuilder("");
         boolean applyTemplate = objectTemplate != null && !objectTemplate.isEmpty();
         if (separator == null || separator.isEmpty())
         {
            separator = ", ";
         }
         if (first <= 0)
         {
            first = Integer.MAX_VALUE;
         }
         while (first-- > 0 && i.hasNext())
         {

            if (applyTemplate)
            {
               sb.append(String.format(objectTemplate, i.next()));
            }
            else
            {
               sb.append(i.next());
            }
            if (i.hasNext())
            {
               sb.append(separator);
            }
         }
         if (i.hasNext())
         {
            sb.append(ellipsis == null || ellipsis.isEmpty() ? "..." : ellipsis);
         }

         result = sb.toString();
      }
      return result;
   }

   /**
    * @param coll
    * @param first
    * @return toString(coll, ", ", first);
    */
   public static String toString(Collection coll, int first)
   {
      return toString(coll, ", ", first);
   }

   /**
    * @param i
    * @param separator
    * @param first
    * @return a String representing the first "first" objects in iterator i. The separator is
    * inserted between each object
    */
   public static String toString(Iterator i, String separator, int first)
   {
      String result = "";
      if (i.hasNext())
      {
         StringBuilder sb = new StringBuilder("");
         sb.append(i.next());
         while (--first > 0 && i.hasNext())
         {
            sb.append(separator).append(i.next());
         }
         if (i.hasNext())
         {
            sb.append(separator).append("...");
         }

         result = sb.toString();
      }

      return result;
   }

   public static boolean representsNull(Object s)
   {
      return s == null || "null".equals(s);
   }

   public static boolean representsNullOrEmpty(Object s)
   {
      return representsNull(s) || "".equals(s);
   }

   public static String removeAllWhiteSpace(String str)
   {
      if (str == null)
      {
         return str;
      }
      StringBuilder result = new StringBuilder();
      for (int i = 0; i < str.length(); i++)
      {
         char ch = str.charAt(i);
         if (!Character.isWhitespace(ch))
         {
            result.append(ch);
         }
      }
      return result.toString();
   }

   public static String removeWhiteSpace(String str)
   {
      char ch;
      boolean lastWasSpace = false;
      StringBuilder result = new StringBuilder();
      int len = str.length();
      for (int i = 0; i < len; i++)
      {
         ch = str.charAt(i);
         if (Character.isWhitespace(ch))
         {

            if (!lastWasSpace)
            {
               result.append(ch);
               lastWasSpace = true;
            }
         }
         else
         {
            result.append(ch);
            lastWasSpace = false;
         }
      }
      return result.toString();
   }

   /**
    * @param vec
    * @param sep the String used to separate each entry of the map
    * @return a string containing key=value for each entry of the map, separated by the specified
    * string
    */

   public static String toString(Map<?, ?> vec, String sep)
   {
      return toString(vec, sep, vec == null ? 0 : vec.size());
   }

   /**
    * @param vec
    * @param sep the String used to separate each entry of the map
    * @param numberOfItems THe maximum number of items to process
    * @return a string containing key=value for each entry of the map, separated by the specified
    * string
    */
   public static String toString(Map<?, ?> vec, String sep, int numberOfItems)
   {
      StringBuilder sb = new StringBuilder("");
      if (vec != null && vec.size() > 0)
      {
         int c = 0;
         for (Iterator i = vec.keySet().iterator(); i.hasNext() && c < numberOfItems;)
         {
            if (c++ > 0)
            {
               sb.append(sep);
            }
            Object key = i.next();
            Object value = vec.get(key);
            sb.append(key).append("=").append(value);
         }
      }
      return sb.toString();
   }

   public static String pad(String source, int desiredLength, char padCharacter)
   {
      return pad(source, desiredLength, padCharacter, false);
   }

   public static String pad(String source, int desiredLength, char padCharacter, boolean leftAlign)
   {
      if (source.length() >= desiredLength)
      {
         return source;
      }
      int numberOfCharsToAdd = desiredLength - source.length();
      StringBuilder bufferPadded;
      if (leftAlign)
      {
         bufferPadded = new StringBuilder();
      }
      else
      {
         bufferPadded = new StringBuilder(source);
      }

      for (int i = 0; i < numberOfCharsToAdd; i++)
      {
         bufferPadded.append(padCharacter);
      }
      if (leftAlign)
      {
         bufferPadded.append(source);
      }

      return bufferPadded.toString();
   }

   private static final int NEXT = 1 << 0;

   private static final int CURRENT = 1 << 1;

   private static final int PREVIOUS = 1 << 2;

   private static final int TRIPLET = PREVIOUS | CURRENT | NEXT;

   private static boolean isTrigger(char ch)
   {
      if (ch == ' ' || Character.isUpperCase(ch))
      {
         return true;
      }
      return false;
   }

   private static char get(CharSequence s, int index)
   {
      char ch = s.charAt(index);
      if (ch == '_')
      {
         ch = ' ';
      }
      return ch;
   }

   /*
    * Converts 'name' to something that could be used as a display name for data dictionary objects:
    * An uppercase letter starts a new word, so CustOrder will be shown as "Cust Order" instead of
    * "CustOrder". But OWID will be shown as OWID, not "O W I D".
    */
   public static String toDisplayName(CharSequence name)
   {
      String result;
      if (name == null || name.length() == 0)
      {
         result = "";
      }
      else if (name.length() == 1)
      {
         result = Character.toString(Character.toUpperCase(name.charAt(0)));
      }
      else
      {

         StringBuilder sb;
         char firstChar = get(name, 0);
         char nextChar = get(name, 1);

         // bit flags telling whether the previous, current and next characters are triggers
         int state;

         if (Character.isUpperCase(firstChar))
         {
            state = PREVIOUS | CURRENT;
         }
         else
         {
            firstChar = Character.toUpperCase(firstChar);
            state = 0;
         }

         if (isTrigger(nextChar))
         {
            state |= NEXT;
         }
         sb = new StringBuilder().append(firstChar);

         int j = 1;
         int n = name.length();
         while (j < n)
         {

            state = (state << 1) & TRIPLET;

            char currentChar = nextChar;
            nextChar = ++j < n ? get(name, j) : ' ';
            if (isTrigger(nextChar))
            {
               state |= NEXT;
            }

            if (currentChar != ' ')
            {
               switch (state)
               {
                  case CURRENT :
                  case (CURRENT | NEXT) :
                  case (PREVIOUS | CURRENT) :
                     if (sb.charAt(sb.length() - 1) != ' ')
                     {
                        sb.append(' ');
                     }
                     break;
                  default :
                     break;
               }
            }
            else
            {
               if (nextChar == ' ')
               {
                  continue;
               }
               else if ((state & NEXT) == 0)
               {
                  nextChar = Character.toUpperCase(nextChar);
               }
            }
            sb.append(currentChar);
         }
         result = sb.toString();
      }
      return result;

   }

   /**
    * Shorten string to the specified length, break on position to make sure words aren't shortened
    * on
    * 
    * @param s
    * @param length
    * @param breakChar
    * @return
    */
   public static String shorten(String s, int length, char breakChar, String additionalSuffix)
   {
      if (!StringUtils.representsNullOrEmpty(s) && s.length() > length)
      {

         String v = s.substring(0, length);
         int index = v.lastIndexOf(breakChar);
         if (index != -1)
         {
            v = v.substring(0, index);
         }
         s = v + additionalSuffix;
      }

      return s;
   }

   public static String timestampToString(long i)
   {
      date.setTime(i);
      return String.valueOf(date);
   }

   public static String toString(Class c)
   {
      String name = c.getName();
      int index = name.lastIndexOf(".");

      if (index != -1)
      {
         name = name.substring(index + 1);
      }

      return name;
   }

   public static String toHexString(String in)
   {
      return toHexString(in, false);
   }

   public static String toHexString(String in, boolean quoteNonAscii7)
   {
      StringBuilder out = new StringBuilder();
      boolean first = true;
      for (char c1 : in.toCharArray())
      {
         if (first == false)
         {
            out.append('-');
         }
         else
         {
            first = false;
         }
         if (c1 <= '\u000f')
         {
            out.append("000");
         }
         else if (c1 <= '\u00ff')
         {
            out.append("00");
         }
         else if (c1 <= '\u0fff')
         {
            out.append('0');
         }
         out.append(Integer.toHexString(c1));

         if (quoteNonAscii7)
         {
            out.append('(');
            out.append(Character.isISOControl(c1) ? '?' : c1);
            out.append(')');

         }
      }
      return out.toString();
   }

   public static boolean trimStringEquals(String a, String b)
   {
      return trimStringEquals(a, b, false);
   }

   public static boolean trimStringEquals(String a, String b, boolean ignoreCase)
   {
      if (a == null)
      {
         return b == null;
      }
      if (b == null)
      {
         return false;
      }
      boolean result;

      if (ignoreCase)
      {
         result = (a.trim().equalsIgnoreCase(b.trim()));
      }
      else
      {
         result = (a.trim().equals(b.trim()));
      }
      return result;
   }

   public static String pluralize(String noun, int nbr)
   {
      if (nbr == 1)
      {
         return noun;
      }
      else
      {
         return noun + "s";
      }

   }

   public static String getStringAfterFirstSeparator(String input, String separator)
   {
      int index = input.indexOf(separator);
      if (index == -1)
      {
         throw new IllegalArgumentException("Separator not found in string: separator='" + separator
            + "', string=" + input);
      }
      return input.substring(index + separator.length());

   }

   /**
    * convert "i" to a hexString, and pad with 0 proceeding until hexString is <code>exactWidth</code>
    * characters wide
    * 
    * @param i
    * @param exactWidth
    * @return
    */
   public static String intToPaddedHexString(int i, int exactWidth)
   {
      String h = Integer.toHexString(i);
      String result = pad(h, exactWidth, '0', true);
      return result;
   }

   public static boolean isNameContainsLowerCase(String objectName)
   {
      if (StringUtils.isEmpty(objectName))
      {
         return false;
      }
      return !objectName.equals(objectName.toUpperCase());
   }

   public static String quoteArgument(String s)
   {
      StringBuilder sb = new StringBuilder();
      sb.append('\"').append(s).append('\"');
      return sb.toString();

   }

   public static boolean equals(String s1, String s2)
   {
      if (s1 == null)
      {
         return s2 == null;
      }
      return s1.equals(s2);
   }

   public static int compareStrings(String s1, String s2, boolean ignoreCase)
   {
      if (s1 == null)
      {
         return (s2 == null) ? 0 : -1;
      }
      else if (s2 == null)
      {
         return (s1 == null) ? 0 : 1;
      }
      else
      {
         return ignoreCase ? s1.compareToIgnoreCase(s2) : s1.compareTo(s2);
      }
   }

   /**
    * @param s
    * @return the original string that s is pointing to after leading and trailing single or double
    * quotes are strippped if it exists
    */
   public static String stripQuotes(String s)
   {
      return s.length() > 1
         && (s.startsWith("\'") && s.endsWith("\'") || s.startsWith("\"") && s.endsWith("\"")) ? s
         .substring(1, s.length() - 1) : s;

   }

}
