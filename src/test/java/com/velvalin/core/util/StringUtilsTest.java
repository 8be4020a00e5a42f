/*
 * Exercises the string helpers: display-name conversion through main and directly, URL query
 * encoding and parsing as a round trip, URI and HTML escaping, whitespace collapsing, pluralizing,
 * truncated list printing, word wrapping, and splitting at a separator.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void mainPrintsTheDisplayName() throws Exception {
        // main prints its argument and then the display name, each on its own line; the capital
        // run OWID stays one word while Cust and Order are split apart.
        assertEquals("CustOrderOWID\nCust Order OWID\n",
                MainOutput.of(() -> StringUtils.main(new String[] {"CustOrderOWID"})));
        assertEquals("My Field Name", StringUtils.toDisplayName("my_field_name"));
    }

    @Test
    public void urlEncodedMapReadsBack() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("q", "a b&c");
        m.put("v", new String[] {"1", "2"});
        String s = StringUtils.urlEncode(m);
        // A space becomes + and & becomes %26; an array value repeats its key once for each
        // element, in array order.
        assertEquals("q=a+b%26c&v=1&v=2", s);
        // Parsing turns the repeated key v back into a String[] rather than a single string.
        Map back = StringUtils.parseURLStyleQueryString(s);
        assertEquals("a b&c", back.get("q"));
        assertArrayEquals(new String[] {"1", "2"}, (String[]) back.get("v"));
    }

    @Test
    public void encodingAndCleaningLiterals() {
        // Unlike urlEncode, this writes a space as %20 and leaves ~ and ! unescaped.
        assertEquals("a%20b~c!", StringUtils.encodeURIComponent("a b~c!"));
        // Carriage returns, newlines, tabs and runs of spaces all collapse to a single space.
        assertEquals("a b c", StringUtils.removeExcessiveWhitespace("a\r\nb  \t c"));
        assertEquals("&lt;a href=&#39;x&#39;&gt;&amp;&lt;/a&gt;", StringUtils.sanitizeHTML("<a href='x'>&</a>"));
        assertEquals("files", StringUtils.pluralize("file", 2));
        assertEquals("file", StringUtils.pluralize("file", 1));
    }

    @Test
    public void toStringShowsOnlyTheFirstElements() {
        // With a limit of 2, five elements print the first two followed by an ellipsis, while
        // exactly two elements print without one.
        assertEquals("1, 2, ...", StringUtils.toString(Arrays.asList(1, 2, 3, 4, 5), 2));
        assertEquals("1, 2", StringUtils.toString(Arrays.asList(1, 2), 2));
    }

    @Test
    public void wordWrapBreaksLongLines() throws Exception {
        String wrapped = StringUtils.wordWrap("aaa bbb ccc ddd\nshort\n", 8, "", false);
        // Each wrapped line must fit within 8 characters; the comparison after the loop strips all
        // whitespace to confirm no other characters were lost.
        for (String line : wrapped.split("\n")) {
            assertEquals(line, true, line.length() <= 8);
        }
        assertEquals("aaabbbcccdddshort", wrapped.replaceAll("\\s", ""));
    }

    /** the whole separator is skipped; a missing one is an error, as in head and tail */
    @Test(expected = IllegalArgumentException.class)
    public void stringAfterFirstSeparator() {
        assertEquals("b::c", StringUtils.getStringAfterFirstSeparator("a::b::c", "::"));
        // "abc" contains no "/", so this call throws the expected exception; the assertion before
        // it must pass first.
        StringUtils.getStringAfterFirstSeparator("abc", "/");
    }
}
