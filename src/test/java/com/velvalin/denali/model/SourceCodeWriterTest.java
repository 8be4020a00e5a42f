/*
 * Checks that the Java source a module writes for its shared definitions rebuilds them. Each
 * definition is written to its own temporary file, the files are joined into one Janino script
 * with a Module parameter named m, and the script is run against an empty module. That module must
 * then hold the same bean class, port direction, node ports and bean recipe, plus an icon whose
 * shapes, text and image name match the original. A second test checks how line ends in string
 * literals are escaped.
 */
package com.velvalin.denali.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.velvalin.denali.eval.RuntimeEnvironment;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Date;
import java.util.LinkedList;
import java.util.Vector;

import org.codehaus.janino.ScriptEvaluator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SourceCodeWriterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The written statements of each definition, run against a new module.
     */
    @Test
    public void writtenDefinitionsCompileAndMakeTheSameDefinitions() throws Exception {
        ModuleImpl network = ModuleDefinitionsTest.network();
        // Adding the icon means the written script also covers icon elements, Java expressions and
        // a gradient paint, alongside the network definitions.
        network.setSharedDefinition(StandardIconDefinitionTest.icon());
        StringBuilder source = new StringBuilder();
        for (String name : new String[] { "link", "in", "router", "box" }) {
            File file = folder.newFile(name + ".java");
            network.writeDefinitionSourceCode(name, null, file.getPath());
            source.append(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        }

        ScriptEvaluator script = new ScriptEvaluator();
        // The default imports let the written statements name model and AWT classes without
        // qualification.
        script.setDefaultImports("com.velvalin.denali.model.*", "java.awt.*");
        // The script's single parameter m receives the module passed to evaluate.
        script.setParameters(new String[] { "m" }, new Class[] { Module.class });
        script.setThrownExceptions(new Class[] { Exception.class });
        // All four definitions are compiled together, so a syntax error in any of the written
        // files fails here.
        script.cook(source.toString());
        ModuleImpl copy = new ModuleImpl(new ModuleName("copy"));
        script.evaluate(new Object[] { copy });

        assertSame(LinkedList.class, ((ConnectionConfiguration) copy.getSharedDefinition("link")).getBeanClass());
        // isInput() ^ true is false only when isInput is true, so this asserts that the port is an
        // input.
        assertFalse(((PortConfiguration) copy.getSharedDefinition("in")).isInput() ^ true);
        NodeConfiguration router = (NodeConfiguration) copy.getSharedDefinition("router");
        assertEquals(2, router.getInitialPortConfigurations().length);
        Date bean = new Date();
        // Applying the recovered recipe to a Date sets its time to 5, which shows the recipe's
        // property value survived the writing.
        router.getServerBeanRecipe().setProperties(bean);
        assertEquals(5L, bean.getTime());

        StandardIconDefinition icon = (StandardIconDefinition) copy.getSharedDefinition("box");
        StandardIconDefinition original = (StandardIconDefinition) network.getSharedDefinition("box");
        Vector overrides = StandardIconDefinitionTest.overrides("inset", 5);
        // Both icons are evaluated at 40 by 20 with inset overridden to 5, so their geometry can
        // be compared directly.
        RuntimeEnvironment env = icon.makeEvaluationEnvironment(overrides, 40, 20);
        RuntimeEnvironment originalEnv = original.makeEvaluationEnvironment(overrides, 40, 20);
        // i takes only 0 and 2, the rectangle and the path; index 1 is the text element, which is
        // checked on its own.
        for (int i = 0; i < 3; i += 2)
            assertEquals(((PrimitiveIconElement) original.getElements()[i]).getShape(overrides, originalEnv).getBounds2D(),
                    ((PrimitiveIconElement) icon.getElements()[i]).getShape(overrides, env).getBounds2D());
        assertEquals("hi!", ((PrimitiveIconElement) icon.getElements()[1]).getText(overrides, env));
        assertEquals("hi.png", icon.resolveIconLocation(null));
    }

    /** a string with line ends is written as one Java literal line */
    @Test
    public void lineEndsInStringsAreEscaped() throws Exception {
        // The newline and carriage return become backslash escapes, while the tab stays a raw
        // character, keeping the literal on one line.
        assertEquals("\"if (a)\\n\tb();\\r\"", new SourceCodeWriter(new StringWriter()).parseableString("if (a)\n\tb();\r"));
    }
}
