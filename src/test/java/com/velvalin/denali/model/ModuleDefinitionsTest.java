/*
 * Builds the "network" module, which other tests reuse, with two connection configurations, an
 * input and an output port and a router node. It checks the router's port lists and that
 * references resolve through the module they name. It also checks that class names load as classes
 * and that a bean recipe sets properties on a bean.
 */
package com.velvalin.denali.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velvalin.denali.eval.CompileEnvironment;
import com.velvalin.denali.eval.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;

import org.junit.Test;

/**
 * Port, connection and node configurations kept in a module and resolved through it.
 */
public class ModuleDefinitionsTest {
    /**
     * A port at a fixed place; the tests need no environments.
     */
    public static class FixedPort extends PortPositionSpecification {
        static final long serialVersionUID = 1L;

        /**
         * movable is passed to the superclass. The tests use false for the initial ports and true
         * for the extra port specification.
         */
        public FixedPort(SharedDefinitionReference port, boolean movable) {
            super(port, movable);
        }

        RuntimeEnvironment makeRuntimeEnvironment(Node node) {
            return null;
        }

        CompileEnvironment makeCompileEnvironment() {
            return null;
        }

        /**
         * Writes a Java expression that rebuilds this port, with the writer formatting the
         * reference. The outer class name is included because FixedPort is nested, so generated
         * source can compile it back.
         */
        String parseableValue(SourceCodeWriter writer) {
            return "new ModuleDefinitionsTest.FixedPort(" + writer.parseableValue(portConfigurationReference) + ", "
                    + movable + ")";
        }
    }

    /**
     * link has connection class ArrayList and bean class LinkedList, while bus has only ArrayList.
     * in is an input and out is not, and both use link. router's recipe makes a Date whose "time"
     * is set to 5L.
     */
    static ModuleImpl network() {
        ModuleImpl m = new ModuleImpl(new ModuleName("network"));
        m.setSharedDefinition(new ConnectionConfiguration("link", "java.util.ArrayList", null, "java.util.LinkedList",
                null, null, null));
        m.setSharedDefinition(new ConnectionConfiguration("bus", "java.util.ArrayList", null, null, null, null, null));
        SharedDefinitionReference link = new SharedDefinitionReference("network", "link");
        m.setSharedDefinition(new PortConfiguration("in", link, true, 10, PortConstants.STANDARD_PORT_ICON, null,
                PortConstants.STANDARD_PORT_ICON, null, PortConstants.STANDARD_ARROW_LOOSE_END_ICON, null));
        m.setSharedDefinition(new PortConfiguration("out", link, false, 10, PortConstants.STANDARD_PORT_ICON, null,
                PortConstants.STANDARD_PORT_ICON, null, PortConstants.STANDARD_ARROW_LOOSE_END_ICON, null));
        // router takes ports in and out, fixed, as its initial ports, and lists in once more as
        // movable.
        m.setSharedDefinition(new NodeConfiguration("router", "java.lang.Object", true,
                new BeanRecipe("java.util.Date", new String[] { "time" }, new DefinitionValue[] { new DefinitionConstant(5L) }),
                null, null, null, null, new String[] { "in", "out" },
                new PortPositionSpecification[] {
                        new FixedPort(new SharedDefinitionReference("network", "in"), false),
                        new FixedPort(new SharedDefinitionReference("network", "out"), false) },
                null, new PortPositionSpecification[] { new FixedPort(new SharedDefinitionReference("network", "in"), true) },
                null, null));
        return m;
    }

    @Test
    public void nodePortsAndClassesResolveThroughTheModule() throws Exception {
        ModuleImpl m = network();
        NodeConfiguration router = (NodeConfiguration) m.getSharedDefinition("router");
        ConnectionConfiguration link = (ConnectionConfiguration) m.getSharedDefinition("link");
        PortConfiguration in = (PortConfiguration) m.getSharedDefinition("in");

        assertArrayEquals(new PortConfiguration[] { in, (PortConfiguration) m.getSharedDefinition("out") },
                router.getInitialPortConfigurations());
        // Asked for link with true, router yields in twice, from the fixed spec and the movable
        // one, and out not at all.
        assertEquals(Arrays.asList(in, in), router.getPortConfigurations(link, true));
        // No port of router uses bus, so the list is empty rather than null.
        assertTrue(router.getPortConfigurations((ConnectionConfiguration) m.getSharedDefinition("bus"), true).isEmpty());
        assertSame(link, in.getConnectionConfiguration());
        // The reference names "network", so it yields the same in instance even when resolved from
        // the module "other".
        assertSame(in, new SharedDefinitionReference("network", "in").getCachedDefinition(new ModuleImpl(new ModuleName("other"))));
        assertSame(ArrayList.class, link.getConnectionClass());
        assertSame(LinkedList.class, link.getBeanClass());
        assertSame(Date.class, router.getServerClass());
        Date bean = new Date();
        // The recipe calls the time setter with 5L, so the Date holds 5 ms.
        router.getServerBeanRecipe().setProperties(bean);
        assertEquals(5L, bean.getTime());
    }

    @Test
    public void changedClassNameLoadsTheNewClass() {
        BeanRecipe recipe = new BeanRecipe("java.util.Date");
        // The class is loaded from the name. Changing the name makes the next call load the new
        // class, not return the one loaded before.
        assertSame(Date.class, recipe.getClass(null));
        recipe.setClassName("java.util.LinkedList");
        assertSame(LinkedList.class, recipe.getClass(null));
    }
}
