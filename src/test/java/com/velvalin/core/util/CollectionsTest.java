/*
 * Exercises several collection utilities through their main programs and their APIs:
 * SortedArrayMap's command loop, IteratorFilter's output, ClassMap lookups through the class
 * hierarchy and the context class loader, and how MultiIterator joins mixed sources. The main
 * programs run under MainOutput, which supplies standard input and captures standard output as a
 * string with "\n" line ends.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.Test;

public class CollectionsTest {

    /**
     * The timeout turns a command loop that never stops at end of input into a test failure
     * instead of a hang.
     */
    @Test(timeout = 10000)
    public void sortedArrayMapMainKeepsKeysSortedAndEndsAtEndOfInput() throws Exception {
        // Before each command the program prints the "=> " prompt and then the map, so the output
        // ends with a bare prompt at the point where input runs out.
        String out = MainOutput.of("put c 3\nput a 1\nremove c\nput b 2\n",
                () -> SortedArrayMap.main(new String[0]));
        assertEquals("=> <SortedArrayMap (c,3)>\n\n=> <SortedArrayMap (a,1), (c,3)>\n\n"
                + "=> <SortedArrayMap (a,1)>\n\n=> <SortedArrayMap (a,1), (b,2)>\n\n=> ", out);
    }

    @Test
    public void iteratorFilterMainSplitsWordsByLength() throws Exception {
        // The blank line between the two groups separates them, and each group starts with its
        // header line.
        String[] parts = MainOutput.of(() -> IteratorFilter.main(new String[0])).split("\n\n");
        List<String> even = Arrays.asList(parts[0].split("\n"));
        List<String> odd = Arrays.asList(parts[1].split("\n"));
        assertEquals("even length:", even.get(0));
        // The sizes include the header line: four even-length words and seven odd-length words.
        assertEquals(5, even.size());
        assertEquals("odd length:", odd.get(0));
        assertEquals(8, odd.size());
        assertEquals(true, even.containsAll(Arrays.asList("zero", "four", "five", "nine")));
    }

    @Test
    public void classMapFindsValuesThroughSuperclassesAndInterfaces() throws Exception {
        assertEquals("java.util.AbstractList\n",
                MainOutput.of(() -> ClassMap.main(new String[] {"java.util.AbstractList", "java.util.ArrayList"})));
        ClassMap map = new ClassMap();
        map.put("java.util.List", "list");
        // LinkedList has no entry of its own, so the lookup reaches the value stored under the
        // java.util.List interface.
        assertEquals("list", map.get(java.util.LinkedList.class));
        assertEquals("list", map.getExact("java.util.List"));
        // getExact does not walk supertypes, so ArrayList gets null even though it implements
        // List.
        assertNull(map.getExact("java.util.ArrayList"));
        assertNull(map.getExact((String) null));
    }

    @Test
    public void classMapFindsClassesByNameThroughOneLoader() throws Exception {
        // a class that only the thread's context class loader sees
        File dir = Files.createTempDirectory("hidden").toFile();
        File src = new File(dir, "Hidden.java");
        Files.write(src.toPath(), "public class Hidden {}".getBytes());
        // The compiler's run returns 0 on success; the compiled Hidden.class is written next to
        // the source in the temporary directory.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, src.getPath()));
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        // The null parent keeps the system loader out of the chain, so Hidden can be loaded only
        // through this URLClassLoader.
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] {dir.toURI().toURL()}, null));
        try {
            ClassMap map = new ClassMap();
            map.put("Hidden", "hidden");
            assertEquals("hidden", map.getExact("Hidden"));
        } finally {
            // Putting back the earlier context loader keeps the hidden loader from affecting tests
            // that run later on this thread.
            Thread.currentThread().setContextClassLoader(context);
        }
    }

    @Test
    public void multiIteratorJoinsIteratorsCollectionsAndArrays() {
        List<Object> parts = new ArrayList<Object>();
        parts.add(Arrays.asList("a", "b").iterator());
        parts.add(new Object[] {"c"});
        // The empty list adds nothing to the result, which shows that the iterator moves on to the
        // next source.
        parts.add(new ArrayList<Object>());
        parts.add(Arrays.asList("d"));
        StringBuilder sb = new StringBuilder();
        for (Iterator i = new MultiIterator(parts.iterator()); i.hasNext(); ) {
            sb.append(i.next());
        }
        assertEquals("abcd", sb.toString());
        // A plain object that is neither a collection, an array nor an iterator is iterated as a
        // single element.
        assertEquals("x", CollectionIterator.getIterator((Object) "x").next());
    }

    @Test
    public void equalSortedArrayMapsHaveEqualHashCodes() {
        SortedArrayMap map = new SortedArrayMap();
        map.put("a", "1");
        // The map's hash code must equal that of any java.util.Map with the same entries.
        assertEquals(java.util.Collections.singletonMap("a", "1").hashCode(), map.hashCode());
    }

    @Test
    public void subListIteratorOnEmptyListCoversNothing() {
        // The requested count of 3 is cut down to what the empty list actually has, so both from
        // and count are 0.
        SubListIterator<Object> it = new SubListIterator<Object>(new ArrayList<Object>(), 0, 3);
        assertEquals(0, it.getFrom());
        assertEquals(0, it.getCount());
    }
}
