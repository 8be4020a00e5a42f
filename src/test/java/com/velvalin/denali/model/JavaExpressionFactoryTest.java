/*
 * Checks that an expression made by JavaExpressionFactory evaluates against a variable
 * environment. After compileAndSetToCurrent, it runs as code compiled for the variable types of
 * the given compile environment. A malformed expression fails with CompilerException.
 */
package com.velvalin.denali.model;

import static org.junit.Assert.assertEquals;

import com.velvalin.denali.agents.AgentBootstrap;
import com.velvalin.denali.eval.CompileEnvironment;
import com.velvalin.denali.eval.CompilerException;
import com.velvalin.denali.eval.RuntimeEnvironment;
import com.velvalin.denali.eval.UnboundVariableException;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class JavaExpressionFactoryTest {
    /**
     * Variables a and b, holding ints.
     */
    static class Variables implements RuntimeEnvironment, CompileEnvironment {
        /**
         * Holds the variable values by name. The constructor puts Integer values for a and b.
         */
        final Map<String, Object> values = new HashMap<String, Object>();

        Variables(int a, int b) {
            values.put("a", a);
            values.put("b", b);
        }

        /**
         * An unknown name throws instead of returning null, so an unbound variable can be told
         * apart from a null value.
         */
        public Object getValue(String name) throws UnboundVariableException {
            if (!values.containsKey(name))
                throw new UnboundVariableException(name);
            return values.get(name);
        }

        public void setValue(String name, Object value) {
            values.put(name, value);
        }

        public boolean isDefined(String name) {
            return values.containsKey(name);
        }

        /**
         * Every name is reported as long whatever is stored, so compiled code treats a and b as
         * long.
         */
        public Class getVariableType(String name) {
            return long.class;
        }
    }

    @BeforeClass
    public static void startAgents() throws Exception {
        // Runs once, with no arguments, before any test in the class.
        AgentBootstrap.start(new String[0]);
    }

    @Test
    public void madeExpressionIsCompiledForItsEnvironment() throws Exception {
        EmbeddableJavaExpression e = JavaExpressionFactory.createJavaExpression("Math.max(a, b) * 2");
        // Before compiling, max(7, 3) * 2 comes back as the Integer 14, which assertEquals
        // compares with the boxed int 14.
        assertEquals(14, e.evaluate(new Variables(7, 3)));
        assertEquals(8, e.evaluate(new Variables(1, 4)));
        e.compileAndSetToCurrent(new Variables(0, 0));
        // After compiling with long-typed variables, the same values give the Long 14L, so the
        // compile environment's types, not the Integer values, decide the result type.
        assertEquals(14L, e.evaluate(new Variables(7, 3)));
    }

    @Test(expected = CompilerException.class)
    public void malformedExpressionDoesNotCompile() throws Exception {
        // "a +" has no right operand, so compiling it throws.
        JavaExpressionFactory.createJavaExpression("a +").compileAndSetToCurrent(new Variables(0, 0));
    }
}
