/*
 * Checks that CollectionModel and MapModel report each change of their contents to registered
 * listeners. Each test records events in a list and then compares the list with the exact events
 * expected, so the number of events, their order and how elements are grouped all count. A call
 * that changes nothing must fire no event, and changes made while firing is switched off must not
 * show up until a later event.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;

import com.velvalin.core.util.event.CollectionModelEvent;
import com.velvalin.core.util.event.CollectionModelListener;
import com.velvalin.core.util.event.MapModelEvent;
import com.velvalin.core.util.event.MapModelListener;

public class CollectionModelTest {
    @Test
    public void collectionModelFiresAddRemoveAndChange() {
        final List<String> events = new ArrayList<String>();
        // The TreeSet keeps elements sorted, so the iterator below returns "a" first and the final
        // clear reports [b, x] in that order.
        CollectionModel model = new CollectionModel(new TreeSet());
        model.addCollectionModelListener(new CollectionModelListener() {
            public void elementsAdded(CollectionModelEvent e) {
                events.add("added " + Arrays.asList(e.getElements()));
            }
            public void elementsRemoved(CollectionModelEvent e) {
                events.add("removed " + Arrays.asList(e.getElements()));
            }
            public void elementsChanged(CollectionModelEvent e) {
                events.add("changed " + Arrays.asList(e.getElements()));
            }
        });
        model.add("b");
        // A duplicate add returns false and fires nothing, because the expected list has only one
        // "added [b]".
        assertFalse(model.add("b"));
        // addAll fires a single event that carries all three new elements rather than one event
        // for each.
        model.addAll(Arrays.asList("a", "c", "d"));
        model.change("a");
        model.remove("d");
        // The set holds {a, b, c} at this point, so only "c" is removed, giving "removed [c]".
        model.retainAll(Arrays.asList("a", "b"));
        Iterator it = model.iterator();
        it.next();
        // A removal through the iterator is also reported; here it removes "a", the first element
        // in sorted order.
        it.remove();
        model.setFireEvents(false);
        // With firing off, "x" is added without an event but is still in the set, so it appears in
        // the clear event below.
        model.add("x");
        model.setFireEvents(true);
        model.clear();
        assertEquals(Arrays.asList("added [b]", "added [a, c, d]", "changed [a]", "removed [d]", "removed [c]",
                "removed [a]", "removed [b, x]"), events);
        assertTrue(model.isEmpty());
    }

    @Test
    public void mapModelFiresPutAndRemove() throws Exception {
        final List<MapModelEvent> events = new ArrayList<MapModelEvent>();
        // The HashMap gives no ordering, so the assertions below check only entry counts, types
        // and single-entry contents.
        MapModel model = new MapModel(new HashMap(), false);
        model.addMapModelListener(new MapModelListener() {
            public void entriesAdded(MapModelEvent e) {
                events.add(e);
            }
            public void entriesRemoved(MapModelEvent e) {
                events.add(e);
            }
        });
        model.put("k", "v");
        // Both pairs arrive in one ENTRIES_ADDED event, which is why events.get(1) holds two
        // entries.
        model.putAll(new Object[] { "a", "b" }, new Object[] { "1", "2" });
        assertEquals("v", model.remove("k"));
        // Removing a key that is already gone returns null and fires nothing; the total of four
        // events depends on this.
        assertEquals(null, model.remove("k"));
        model.clear();
        assertEquals(4, events.size());
        assertEquals(MapModelEvent.ENTRIES_ADDED, events.get(0).getType());
        assertEquals("k", events.get(0).getEntries()[0].getKey());
        assertEquals(2, events.get(1).getEntries().length);
        assertEquals(MapModelEvent.ENTRIES_REMOVED, events.get(2).getType());
        assertEquals("v", events.get(2).getEntries()[0].getValue());
        // clear reports the two remaining entries ("a" and "b") together in one ENTRIES_REMOVED
        // event.
        Map.Entry[] cleared = events.get(3).getEntries();
        assertEquals(2, cleared.length);
        assertEquals(MapModelEvent.ENTRIES_REMOVED, events.get(3).getType());
        assertArrayEquals(new Object[0], model.keySet().toArray());
    }
}
