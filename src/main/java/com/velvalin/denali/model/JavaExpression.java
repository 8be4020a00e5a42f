/*
 * Holds Java expression source and compiles it with Janino into an ExpressionEvaluator whose
 * parameters are the expression's variables. The variable names are guessed from the source once
 * and then cached. resolve compiles against declared types and does not store the result,
 * compileAndSetToCurrent stores it, and evaluate compiles from the classes of the runtime values
 * when nothing is stored yet. Both cached fields are transient and guarded by the instance lock,
 * so they are rebuilt on demand.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.eval.CompileEnvironment;
import com.velvalin.denali.eval.CompilerException;
import com.velvalin.denali.eval.RuntimeEnvironment;
import com.velvalin.denali.eval.UnboundVariableException;

import org.codehaus.commons.compiler.CompileException;
import org.codehaus.janino.ExpressionEvaluator;
import org.codehaus.janino.Scanner;

import java.io.IOException;
import java.io.StringReader;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;

/**
 * A Java expression over named variables, compiled with Janino. Its variables are the simple names
 * it uses that are not type names (those start with an upper-case letter). Their types come from
 * the CompileEnvironment it is compiled against, or else from the values of the first
 * RuntimeEnvironment it is evaluated in; evaluate keeps that compiled form.
 */
public class JavaExpression implements EmbeddableJavaExpression, DefinitionValue {
    static final long serialVersionUID = 1L;

    private final String sourceCode;

    /**
     * Imports for the expression, such as "java.awt.*", or null.
     */
    private final String[] imports;

    /**
     * The compiled form evaluate uses, and the variables it takes. Not serialized, so a read
     * expression is compiled again.
     */
    private transient ExpressionEvaluator current;
    private transient String[] variableNames;

    public JavaExpression(String sourceCode) {
        this(sourceCode, null);
    }

    public JavaExpression(String sourceCode, String[] imports) {
        this.sourceCode = sourceCode;
        this.imports = imports;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String[] getImports() {
        return imports;
    }

    /**
     * An expression is its own definition value.
     */
    public Object getValue() {
        return this;
    }

    /**
     * Compiles the expression against ce and returns the compiled form without keeping it. Every
     * variable must be defined in ce. A desiredType other than null is the type the value must be
     * assignable to.
     */
    ExpressionEvaluator resolve(CompileEnvironment ce, Class desiredType) throws CompilerException {
        String[] names = getVariableNames();
        Class[] types = new Class[names.length];
        for (int i = 0; i < names.length; i++) {
            if (!ce.isDefined(names[i]))
                throw new CompilerException("Undefined variable " + names[i] + " in " + sourceCode);
            types[i] = ce.getVariableType(names[i]);
            // A defined variable that has no declared type is compiled as Object, so the
            // expression can use only Object members on it unless it casts.
            if (types[i] == null)
                types[i] = Object.class;
        }
        return compile(names, types, desiredType);
    }

    public synchronized void compileAndSetToCurrent(CompileEnvironment ce) throws CompilerException {
        // Once this is set, evaluate uses this compiled form for every later call, whatever
        // classes the runtime values have.
        current = resolve(ce, null);
    }

    /**
     * A failure to compile or to evaluate is thrown as an IllegalArgumentException; an exception
     * thrown by the expression itself is passed on.
     */
    public Object evaluate(RuntimeEnvironment rc) {
        try {
            // Values are read by name outside the lock; an unbound name makes rc.getValue throw
            // UnboundVariableException, which becomes the IllegalArgumentException below.
            String[] names = getVariableNames();
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++)
                values[i] = rc.getValue(names[i]);
            ExpressionEvaluator ee;
            // The lock lets only one thread compile and set current; the evaluation itself runs
            // outside the lock, on the captured ee.
            synchronized (this) {
                if (current == null) {
                    Class[] types = new Class[names.length];
                    // Each parameter takes the primitive form of its value's class: an Integer
                    // value gives int, a String stays String and a null value gives Object. The
                    // types from this first call then hold for all later calls.
                    for (int i = 0; i < names.length; i++)
                        types[i] = values[i] == null ? Object.class
                                : MethodType.methodType(values[i].getClass()).unwrap().returnType();
                    current = compile(names, types, null);
                }
                ee = current;
            }
            return ee.evaluate(values);
        } catch (InvocationTargetException e) {
            // Unchecked exceptions and errors thrown by the expression are rethrown as they are;
            // only a checked cause is wrapped.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error)
                throw (Error) e.getCause();
            throw new IllegalArgumentException("Evaluating " + sourceCode + " failed", e.getCause());
        } catch (UnboundVariableException | CompilerException e) {
            throw new IllegalArgumentException("Cannot evaluate " + sourceCode + ": " + e.getMessage(), e);
        }
    }

    /**
     * Scans the source for the names Janino takes to be variables. A scan or read failure becomes
     * a CompilerException, and a successful result is kept for the life of the instance.
     */
    private synchronized String[] getVariableNames() throws CompilerException {
        if (variableNames == null) {
            try {
                variableNames = ExpressionEvaluator.guessParameterNames(new Scanner(null, new StringReader(sourceCode)));
            } catch (CompileException | IOException e) {
                throw new CompilerException(e.getMessage());
            }
        }
        return variableNames;
    }

    /**
     * Builds a fresh evaluator on every call. Imports and the expected type are set only when
     * given. The parameters follow the order of names, so the values passed to evaluate line up
     * with them by index. Classes the expression names are loaded through this class's loader.
     */
    private ExpressionEvaluator compile(String[] names, Class[] types, Class desiredType) throws CompilerException {
        ExpressionEvaluator ee = new ExpressionEvaluator();
        if (imports != null)
            ee.setDefaultImports(imports);
        if (desiredType != null)
            ee.setExpressionType(desiredType);
        ee.setParameters(names, types);
        ee.setParentClassLoader(JavaExpression.class.getClassLoader());
        try {
            ee.cook(sourceCode);
        } catch (CompileException e) {
            throw new CompilerException(e.getMessage());
        }
        return ee;
    }

    public String toString() {
        return "<JavaExpression " + sourceCode + ">";
    }
}
