/*
 * Builds a classification library from a type read from XML and a type built by hand, then checks
 * the entry trees formed from parent names. It also checks lookups by classified value, isA,
 * depth-first descent, inverse entries and the exceptions for unknown names. Each test makes a new
 * Library, and the constructor makes that library the global one, so every test sees only its own
 * library through getClassificationLibrary.
 */
package com.velvalin.denali.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velvalin.denali.beanserver.XmlToBeanCreator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ClassificationLibraryTest {

    /** The application's library: the subclass that makes itself the global one. */
    static class Library extends ClassificationLibrary {
        /**
         * Setting the inherited static field makes the most recently built Library the one that
         * ClassificationLibrary.getClassificationLibrary returns.
         */
        Library() {
            globalLib = this;
        }
    }

    /**
     * Gives a definition at most one parent name. A null parent leaves the parent names null, as
     * for the root "desks".
     */
    static ClassificationEntryDefinition entry(String name, String parent) {
        ClassificationEntryDefinition def = new ClassificationEntryDefinition();
        def.setEntryName(name);
        def.setParentEntryNames(parent == null ? null : new String[] {parent});
        return def;
    }

    /**
     * Adds the "zone" type from zone.xml, loaded as a resource next to this class, and a "control"
     * type with desks and its child eastDesk. The assertions below expect zone.xml to give root
     * world with two children, one of them east, and nyc under east.
     */
    static Library library() throws Exception {
        Library lib = new Library();
        lib.addTypeDefinition((ClassificationTypeDefinition) new XmlToBeanCreator()
                .createBeanFromXml(ClassificationLibraryTest.class.getResource("zone.xml")));
        ClassificationTypeDefinition control = new ClassificationTypeDefinition();
        control.setTypeName("control");
        control.setEntryDefinitions(new ClassificationEntryDefinition[] {entry("desks", null), entry("eastDesk", "desks")});
        lib.addTypeDefinition(control);
        return lib;
    }

    @Test
    public void buildsEntryTreesAndLooksThemUp() throws Exception {
        Library lib = library();
        assertSame(lib, ClassificationLibrary.getClassificationLibrary());
        // One type comes from the XML and one is built by hand: zone and control.
        assertEquals(2, lib.getAllClassificationTypes().size());
        ClassificationType zone = lib.getClassificationType("zone");
        ClassificationEntry world = zone.getRootEntry();
        assertEquals("world", world.getEntryName());
        assertNull(world.getParentEntry());
        assertEquals(2, world.getChildEntries().length);

        ClassificationEntry nyc = lib.getClassificationEntry(new ClassifiedValue("zone", "nyc"));
        ClassificationEntry east = nyc.getParentEntry();
        assertEquals("east", east.getEntryName());
        assertSame(world, east.getParentEntry());
        assertEquals(new ClassifiedValue("zone", "nyc"), nyc.getClassifiedValue());
        // isA is true for the entry itself and for every ancestor, but never for a descendant.
        assertTrue(nyc.isA(east) && nyc.isA(world) && nyc.isA(nyc));
        assertFalse(east.isA(nyc));

        List<Object> order = new ArrayList<Object>();
        // With true the start entry is included, so world plus its three descendants makes four.
        world.descendants(true).forEachRemaining(order::add);
        assertEquals(4, order.size());
        assertSame(world, order.get(0));
        // Depth-first order puts nyc right after its parent east, before east's sibling.
        assertSame(nyc, order.get(order.indexOf(east) + 1)); // depth-first
        // With false the start entry is left out, so the first entry returned is east's child nyc.
        assertSame(nyc, east.descendants(false).next());

        // east has an inverse entry in the other type, while nyc has none and gets null rather
        // than an exception.
        assertEquals(lib.getClassificationEntry(new ClassifiedValue("control", "eastDesk")), east.getInverseEntry());
        assertNull(nyc.getInverseEntry());
    }

    @Test
    public void unknownNamesThrow() throws Exception {
        Library lib = library();
        try {
            // An unknown type name throws the type exception with the type name as its message. A
            // known type with an unknown entry throws the entry exception with the entry name as
            // its message.
            lib.getClassificationEntry(new ClassifiedValue("planet", "mars"));
            fail();
        }
        catch (ClassificationTypeNotFoundException expected) {
            assertEquals("planet", expected.getMessage());
        }
        try {
            lib.getClassificationEntry(new ClassifiedValue("zone", "mars"));
            fail();
        }
        catch (ClassificationEntryNotFoundException expected) {
            assertEquals("mars", expected.getMessage());
        }
    }

    @Test
    public void typeWithoutEntriesIsAddedWithoutRoot() throws Exception {
        // A type with no entry definitions is still added, but its root entry is null.
        Library lib = new Library();
        ClassificationTypeDefinition empty = new ClassificationTypeDefinition();
        empty.setTypeName("empty");
        lib.addTypeDefinition(empty);
        assertNull(lib.getClassificationType("empty").getRootEntry());
    }
}
