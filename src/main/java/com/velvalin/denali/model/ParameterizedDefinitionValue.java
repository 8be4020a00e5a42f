/*
 * Stores a target class and its argument definition values. resolve checks that each argument can
 * be found in the compile environment and that some public constructor has the right number of
 * parameters. evaluate turns each argument into a value and tries the constructors by reflection.
 * parseableValue writes the same structure back out as Java source and hands each argument to the
 * writer.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.eval.CompileEnvironment;
import com.velvalin.denali.eval.CompilerException;
import com.velvalin.denali.eval.RuntimeEnvironment;
import com.velvalin.denali.eval.UnboundVariableException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Vector;

/**
 * A definition value made when it is evaluated, by the constructor of its type that takes the
 * evaluated arguments: for example a GradientPaint whose points and colours are parameters.
 * Arguments may be constants, parameter references or expressions.
 */
public class ParameterizedDefinitionValue implements DefinitionValue, ParseableValueProvider {
    static final long serialVersionUID = 1L;

    Class type;
    DefinitionValue[] arguments;

    public ParameterizedDefinitionValue(Class type, DefinitionValue[] arguments) {
        this.type = type;
        this.arguments = arguments;
    }

    /**
     * The class of the values this makes.
     */
    public Class getType() {
        return type;
    }

    /**
     * The value is made by evaluate; as a definition value this is its own value.
     */
    public Object getValue() {
        return this;
    }

    /**
     * Checks that every argument resolves in ce and that the type has a constructor with as many
     * parameters as there are arguments.
     */
    void resolve(CompileEnvironment ce) throws CompilerException {
        // Expressions are compiled only to check them, and the result is discarded; references
        // only have to be defined in ce; constants are not checked.
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] instanceof JavaExpression) {
                ((JavaExpression) arguments[i]).resolve(ce, null);
            } else if (arguments[i] instanceof DefinitionParameterReference
                    && !ce.isDefined(((DefinitionParameterReference) arguments[i]).name)) {
                throw new CompilerException("Undefined variable " + ((DefinitionParameterReference) arguments[i]).name);
            }
        }
        // Only the number of parameters is compared here, not their types, so a matching count
        // does not mean evaluate will find a constructor that fits.
        for (Constructor c : type.getConstructors()) {
            if (c.getParameterCount() == arguments.length)
                return;
        }
        throw new CompilerException("No constructor of " + type.getName() + " takes " + arguments.length + " arguments");
    }

    /**
     * A parameter reference takes the first override of its name, else the environment's value.
     * The first constructor that accepts the evaluated arguments makes the value.
     */
    Object evaluate(Vector overrides, RuntimeEnvironment env) {
        Object[] values = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            values[i] = evaluateArgument(arguments[i], overrides, env);
        }
        // Public constructors are tried in the order getConstructors returns them, which is
        // unspecified. If two constructors with the same number of parameters both accept the
        // values, which one is used can vary.
        for (Constructor c : type.getConstructors()) {
            if (c.getParameterCount() != values.length)
                continue;
            try {
                // Reflection unboxes and widens, so an Integer value fits an int or a float
                // parameter. A value that fits nowhere, or a null for a primitive parameter,
                // raises IllegalArgumentException, and the next constructor is tried.
                return c.newInstance(values);
            } catch (IllegalArgumentException e) {
                // the arguments do not fit this constructor; try the next
            } catch (InvocationTargetException e) {
                // An exception thrown by the constructor itself ends the search and is reported as
                // the cause; no other constructor is tried.
                throw new IllegalArgumentException("Cannot make " + type.getName(), e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot make " + type.getName(), e);
            }
        }
        throw new IllegalArgumentException("No constructor of " + type.getName() + " takes " + Arrays.toString(values));
    }

    /**
     * Overrides are scanned in order and the first one with an equal name wins, so an earlier
     * duplicate hides later ones. The vector must hold only DefinitionParameterOverride entries,
     * or the cast fails. JavaExpression arguments see only env, not the overrides. Any other value
     * gives its getValue.
     */
    private static Object evaluateArgument(DefinitionValue arg, Vector overrides, RuntimeEnvironment env) {
        if (arg instanceof JavaExpression)
            return ((JavaExpression) arg).evaluate(env);
        if (arg instanceof DefinitionParameterReference) {
            String name = ((DefinitionParameterReference) arg).name;
            if (overrides != null) {
                for (Object o : overrides) {
                    if (name.equals(((DefinitionParameterOverride) o).name))
                        return ((DefinitionParameterOverride) o).value;
                }
            }
            try {
                return env.getValue(name);
            } catch (UnboundVariableException e) {
                throw new IllegalArgumentException("Unknown parameter " + name);
            }
        }
        return arg.getValue();
    }

    public String parseableValue(ParseableValueWriter writer) {
        // Produces for example "new ParameterizedDefinitionValue(java.awt.GradientPaint.class, new
        // DefinitionValue[] {a, b})", with a comma and a space between arguments and none after
        // the last.
        StringBuffer buf = new StringBuffer("new ParameterizedDefinitionValue(" + type.getName() + ".class, new DefinitionValue[] {");
        for (int i = 0; i < arguments.length; i++) {
            buf.append(writer.parseableValue(arguments[i]) + (i + 1 < arguments.length ? ", " : ""));
        }
        buf.append("})");
        return buf.toString();
    }

    public String toString() {
        return "<ParameterizedDefinitionValue " + type.getName() + " " + Arrays.toString(arguments) + ">";
    }
}
