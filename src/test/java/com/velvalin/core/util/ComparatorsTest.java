/*
 * Checks the ordering helpers in Comparators: putting nulls first or last, reversing, chaining,
 * comparing array columns, and comparing bean properties by name. Every test sorts a small input
 * and compares the result with the exact expected order.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class ComparatorsTest {

    @Test
    public void nullOrderingChainsAndArrayColumns() {
        List<String> l = Arrays.asList("b", null, "a");
        l.sort(Comparators.naturalNullFirst);
        assertEquals(Arrays.asList(null, "a", "b"), l);
        // naturalNullLast puts null after the strings, and reversing it moves null to the front
        // with the strings in descending order.
        l.sort(Comparators.reverse(Comparators.naturalNullLast));
        assertEquals(Arrays.asList(null, "b", "a"), l);

        Object[][] rows = {{"x", 2}, {"y", 1}, {"x", 1}};
        // Rows are ordered by column 0, and column 1 only breaks ties, so the two "x" rows are
        // sorted by 1 and 2.
        Arrays.sort(rows, Comparators.chain(new ArrayComparator(0), new ArrayComparator(1)));
        assertEquals("[[x, 1], [x, 2], [y, 1]]", Arrays.deepToString(rows));
    }

    @Test
    public void propertyComparatorChainSortsBeans() throws Exception {
        // The boolean array reverses the second property only, so y is compared in descending
        // order.
        Comparator c = Comparators.makePropertyComparatorChain(Point.class, new String[] {"x", "y"}, null,
                new boolean[] {false, true});
        Point[] points = {new Point(2, 1), new Point(1, 1), new Point(1, 5)};
        // x decides first, so (2,1) comes last; the two points with x=1 are then ordered by y
        // descending, putting 5 before 1.
        Arrays.sort(points, c);
        assertEquals("[java.awt.Point[x=1,y=5], java.awt.Point[x=1,y=1], java.awt.Point[x=2,y=1]]",
                Arrays.toString(points));
    }
}
