/*
 * Turns a camel-case identifier into space-separated words. It capitalises the first character,
 * puts a space before each uppercase letter that starts a word, and keeps runs of capitals
 * together as acronyms. A trailing "impl_proxy" in any case is removed first. When capEachWord is
 * false, words after the first are lowercased, so "myPrettyName" becomes "My pretty name".
 */
package com.velvalin.core.util;

/**
 * Given a Java identifier, returns a string which makes that identifier
 * more human-friendly.  For example:
 * <ul>
 * <li>    myPrettyMethodName  ==>  "My Pretty Method Name"

 * <li>    anID ==> "An ID"
 * </ul>
 *
 * If the given name ends in "impl_proxy", this will be stripped from the
 * returned string.
 */
public class JavaNamePrettifier {
	
	public static String prettifyJavaName(String name, boolean capEachWord) {
		
		// remove "impl_proxy"
		int nameLen = name.length();
		String suffix = "impl_proxy";
		// The strict > keeps a name that is exactly "impl_proxy". The suffix is removed only when
		// something would be left in front of it.
		if ((nameLen > suffix.length() ) &&
			(suffix.compareToIgnoreCase(name.substring(nameLen - suffix.length(), nameLen)) == 0)) {
			name = name.substring(0, nameLen - suffix.length());
		}
		
		StringBuffer buf = new StringBuffer(nameLen);
		int nLen = name.length();
		
		if (nLen <= 0) {
			return name;
		}
		
		char curChar = name.charAt(0);
		boolean prevWasUpper = Character.isUpperCase(curChar);
		buf.append(Character.toUpperCase(curChar));
		
		for (int i = 1; i < nLen; i++) {
			curChar = name.charAt(i);
			boolean curIsUpper = Character.isUpperCase(curChar);
			
			if (!curIsUpper) {
				buf.append(curChar);
			} else {
				// Past the last character, the next character counts as uppercase, so a trailing
				// capital stays with the capital before it.
				boolean nextIsUpper = true;
				if ((i + 1) < nLen) {
					char nextChar = name.charAt(i + 1);
					nextIsUpper = Character.isUpperCase(nextChar);
				}
				
				// A lone capital between lowercase letters starts a word. At the 'P' of
				// "myPretty", " P" is appended, or " p" when capEachWord is false.
				if (!prevWasUpper && !nextIsUpper) {
					buf.append(" ");
					buf.append(capEachWord ? curChar : Character.toLowerCase(curChar));
				} else if (nextIsUpper) { // cur is within acronym
					// don't append " "; but append " " if prev is lower
					if (!prevWasUpper) {
						buf.append(" ");
					}
					// Inside an acronym the case is always kept. Tracing "anID": 'I' follows a
					// lowercase letter, so it gets a space. 'D' is last and follows a capital, so
					// it is appended as is, giving "An ID".
					buf.append(curChar);
				} else { // cur begins a new word
					// A capital that follows a capital and precedes a lowercase letter ends an
					// acronym and starts a word. "XMLParser" becomes "XML Parser", or "XML parser"
					// when capEachWord is false.
					buf.append(" ");
					buf.append(capEachWord ? curChar : Character.toLowerCase(curChar));
				}
			}
			
			prevWasUpper = curIsUpper;
		}
			
		return buf.toString();
	}
}
