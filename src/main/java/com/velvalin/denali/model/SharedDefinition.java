/*
 * Holds a named, parameterised definition that lives in a module, and turns its argument values
 * into typed objects. Parameter references are resolved first against caller overrides and then
 * against the declared defaults. Constants are unwrapped, and plain values pass through when they
 * match the wanted class. The evaluate*Argument methods run JavaExpression arguments against a
 * RuntimeEnvironment and send everything else through resolveReference. A lazily built compile
 * environment exposes the parameters plus width and height for checks. The definition also tracks
 * the SharedDefinitionReference objects that resolved to it, so that changing its module name
 * clears their caches.
 */
package com.velvalin.denali.model;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.WeakHashSet;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBean;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;
import com.velvalin.denali.eval.CompileEnvironment;
import com.velvalin.denali.eval.CompilerException;
import com.velvalin.denali.eval.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.io.IOException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * A persistent named entity representing a design element or aspect of a design
 * which may be instantiated multiple times. Each SharedDefinition has a
 * name and the name of the Module containing it. Also, each SharedDefinition
 * may have a list of DefinitionParameters (possibly the empty list).
 * Parameters that are not overridden resolve to their default values.
 */

public abstract class SharedDefinition implements Serializable, XmlBean
{
    static final long serialVersionUID = 1L;

    static
    {
        // Registers the name property for XML bean handling as a single-line, non-empty string.
        XmlBeanInfo.getBeanInfo(SharedDefinition.class)
                .add("name", StringInfo.singleLineNonEmptyString);
    }

    private static final CoreLogger log = CoreLogger
            .getLog(SharedDefinition.class);

    private String name; // name making this definition accessible

    private ModuleName moduleName; // exported name of Module containing this

    // definition

    DefinitionParameter[] parameters;

    /**
     * Built lazily by getOrMake2DCheckingEnvironment; transient, so it is rebuilt after
     * deserialization instead of being stored.
     */
    transient CompileEnvironment checkingEnvironment;

    public SharedDefinition(String name)
    {
        this.name = name;
    }

    protected transient Module module;

    public SharedDefinition()
    {
    }

    public DefinitionParameter[] getParameters()
    {
        return parameters;
    }

    public void setParameters(DefinitionParameter[] parameters)
    {
        this.parameters = parameters;
    }

    /**
     * Changing the module invalidates every reference that cached this definition, because those
     * references were built for the old module name.
     */
    public void setModuleName(ModuleName moduleName)
    {
        this.moduleName = moduleName;
        clearReferences();
    }

    public ModuleName getModuleName()
    {
        return moduleName;
    }

    public String getName()
    {
        return name;
    }

    /**
     * A name can be set once, or set again to the same value; any other change throws, so equality
     * and hashing stay stable while the definition is registered.
     */
    public void setName(String name)
    {
        if (this.name != null && !this.name.equals(name))
        {
            throw new RuntimeException(
                    "Must remove definition from module first, for this.name="
                            + this.name + " name=" + name);
        }
        this.name = name;
    }

    public void recompile()
    {
    }

    /**
     * Sentinel returned by verifyAndCastOverride when no parameter matches, distinct from the null
     * that a String parameter may legitimately produce.
     */
    static final protected Object UNKNOWN_PARAMETER = new Object();

    Object resolveReference(Object arg, Class clazz)
    {
        return resolveReference(arg, clazz, null);
    }

    /**
     * Overrides win over defaults: with parameter size defaulting to 10 and an override size=20 in
     * the vector, the result is 20; with a null vector it is 10. An unknown parameter name throws.
     */
    Object resolveReference(Object arg, Class clazz,
            Vector resolvedParameterValues)
    {
        if (arg instanceof DefinitionParameterReference)
        {
            String name = ((DefinitionParameterReference) arg).name;
            if (resolvedParameterValues != null)
            {
                int n = resolvedParameterValues.size();
                for (int i = 0; i < n; i++)
                {
                    DefinitionParameterOverride override = (DefinitionParameterOverride) resolvedParameterValues
                            .elementAt(i);
                    if (name.equals(override.name))
                    {
                        return override.value;
                    }
                }
            }
            // A null parameter array is treated as empty, so any reference then ends in the
            // unknown-parameter exception.
            int nParams = (parameters == null ? 0 : parameters.length);
            for (int i = 0; i < nParams; i++)
            {
                if (name.equals(parameters[i].name))
                {
                    return parameters[i].getDefaultValue();
                }
            }
            throw new IllegalArgumentException("Unknown parameter " + name);
        }
        // A constant must hold a non-null value of the requested class; a null value is logged and
        // then throws, as does a value of the wrong class.
        if (arg instanceof DefinitionConstant)
        {
            Object value = ((DefinitionConstant) arg).getValue();
            if (value == null)
            {
                log.warning("defconstant " + arg);
            }
            else
            {
                if (clazz.isAssignableFrom(value.getClass()))
                {
                    return value;
                }
            }
            throw new IllegalArgumentException("class mismatch " + value);
        }
        // Any other argument is accepted as a literal only if it is already an instance of the
        // requested class.
        if (clazz.isInstance(arg))
        {
            return arg;
        }
        throw new IllegalArgumentException("Not a DefinitionValue " + arg);
    }

    /**
     * Linear search by name in which the first match wins; the same pattern is used by
     * getParameterType and getParameterDefaultValue, which return null when nothing matches.
     */
    public boolean parameterExists(String name)
    {
        int nParams = (parameters == null ? 0 : parameters.length);
        for (int i = 0; i < nParams; i++)
        {
            if (name.equals(parameters[i].name))
            {
                return true;
            }
        }
        return false;
    }

    public Class getParameterType(String name)
    {
        int nParams = (parameters == null ? 0 : parameters.length);
        for (int i = 0; i < nParams; i++)
        {
            if (name.equals(parameters[i].name))
            {
                return parameters[i].getValueType();
            }
        }
        return null;
    }

    public Object getParameterDefaultValue(String name)
    {
        int nParams = (parameters == null ? 0 : parameters.length);
        for (int i = 0; i < nParams; i++)
        {
            if (name.equals(parameters[i].name))
            {
                return parameters[i].getDefaultValue();
            }
        }
        return null;
    }

    /**
     * Creates the tracking set on first use; synchronized together with clearReferences so that
     * registration and invalidation do not interleave.
     */
    synchronized void addReference(SharedDefinitionReference ref)
    {
        if (references == null)
            references = new WeakHashSet<SharedDefinitionReference>(1001);
        references.add(ref);
    }

    /**
     * Drops the cached own reference so getReference rebuilds it with the new module name, and
     * clears each tracked reference's cache so its next getCachedDefinition performs a fresh
     * lookup. Null entries are skipped.
     */
    private synchronized void clearReferences()
    {
        reference = null;
        if (references != null)
        {
            for (SharedDefinitionReference ref : references)
                if (ref != null)
                    ref.cachedSharedDefinition = null;
            references = null;
        }
    }

    boolean instancesExist()
    {
        System.out.println("In instancesExist");
        return (references != null && references.size() > 0);
    }

    /**
     * Expressions are only compiled against the checking environment, which counts as acceptable.
     * Parameterized values are compiled and their type is compared. Anything else must resolve to
     * the desired type. IllegalArgumentException and CompilerException are printed and turned into
     * false; other exceptions propagate.
     */
    boolean acceptable2DArgument(Object arg, Class desiredType)
    {
        try
        {
            if (arg instanceof JavaExpression)
            {
                ((JavaExpression) arg)
                        .resolve(getOrMake2DCheckingEnvironment(), null);
                return true;
            }
            if (arg instanceof ParameterizedDefinitionValue)
            {
                ParameterizedDefinitionValue param = (ParameterizedDefinitionValue) arg;
                param.resolve(getOrMake2DCheckingEnvironment());
                return desiredType.isAssignableFrom(param.getType());
            }
            resolveReference(arg, desiredType);
            return true;
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (CompilerException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Expressions are evaluated in env; all other arguments resolve through parameters or
     * constants as a Number, so an Integer parameter still yields a float through floatValue.
     */
    float evaluateFloatArgument(Object arg, Vector resolvedParameterValues,
            RuntimeEnvironment env)
    {
        Number n = null;
        if (arg instanceof JavaExpression)
        {
            n = (Number) ((JavaExpression) arg).evaluate(env);
        }
        else
        {
            n = (Number) resolveReference(arg, Number.class,
                    resolvedParameterValues);
        }
        return n.floatValue();
    }

    int evaluateIntArgument(Object arg, Vector resolvedParameterValues,
            RuntimeEnvironment env)
    {
        Number n;
        if (arg instanceof JavaExpression)
        {
            n = (Number) ((JavaExpression) arg).evaluate(env);
        }
        else
        {
            n = (Number) resolveReference(arg, Number.class,
                    resolvedParameterValues);
        }
        return n.intValue();
    }

    /**
     * Resolution asks for String.class, so a constant or literal must already be a String; the
     * result is passed through toString and null stays null.
     */
    String evaluateStringArgument(Object arg, Vector resolvedParameterValues,
            RuntimeEnvironment env)
    {
        Object o;
        if (arg instanceof JavaExpression)
        {
            o = ((JavaExpression) arg).evaluate(env);
        }
        else
        {
            o = resolveReference(arg, String.class, resolvedParameterValues);
        }
        if (o != null)
            return o.toString();
        return null;
    }

    Color evaluateColorArgument(Object arg, Vector resolvedParameterValues,
            RuntimeEnvironment env)
    {
        if (arg instanceof JavaExpression)
        {
            return (Color) ((JavaExpression) arg).evaluate(env);
        }
        else
        {
            return (Color) resolveReference(arg, Color.class,
                    resolvedParameterValues);
        }
    }

    /**
     * Unlike the other evaluators, this one also accepts ParameterizedDefinitionValue, evaluating
     * it with the same overrides and environment.
     */
    Paint evaluatePaintArgument(Object arg, Vector resolvedParameterValues,
            RuntimeEnvironment env)
    {
        if (arg instanceof JavaExpression)
        {
            return (Paint) ((JavaExpression) arg).evaluate(env);
        }
        else if (arg instanceof ParameterizedDefinitionValue)
        {
            return (Paint) ((ParameterizedDefinitionValue) arg).evaluate(
                    resolvedParameterValues, env);
        }
        else
        {
            return (Paint) resolveReference(arg, Paint.class,
                    resolvedParameterValues);
        }
    }

    /**
     * A non-expression argument must resolve to a FontRecipe, and the Font comes from its
     * getOrMakeFont rather than being stored directly.
     */
    Font evaluateFontArgument(Object arg, Vector resolvedParameterValues,
            RuntimeEnvironment env)
    {
        if (arg instanceof JavaExpression)
        {
            return (Font) ((JavaExpression) arg).evaluate(env);
        }
        else
        {
            return ((FontRecipe) resolveReference(arg, FontRecipe.class,
                    resolvedParameterValues)).getOrMakeFont();
        }
    }

    /**
     * The environment is created once and cached, but its lookups call parameterExists and
     * getParameterType on each query, so later setParameters calls are still seen. The names width
     * and height are always defined as int, ahead of any parameter of the same name.
     */
    CompileEnvironment getOrMake2DCheckingEnvironment()
    {
        if (checkingEnvironment != null)
            return checkingEnvironment;
        checkingEnvironment = new CompileEnvironment()
        {
            public boolean isDefined(String name)
            {
                return (name.equals("width") || name.equals("height") || parameterExists(name));
            }

            public Class getVariableType(String name)
            {
                if (name.equals("width") || name.equals("height"))
                    return int.class;
                return getParameterType(name);
            }
        };
        return checkingEnvironment;
    }

    void noteDefinitionDependency(Object parameterValue)
    {
    }

    void performEdit(SharedDefinition edited)
    {
    }

    /**
     * In this class any edit is rejected with a RemoteException.
     */
    void edit(SharedDefinition editedVersion) throws RemoteException
    {
        throw new RemoteException("Unsupported edit of " + this);
    }

    /**
     * Builds one result per name, in the same order, by delegating to the single-name overload,
     * which in this class always reports the property as not editable.
     */
    PropertyEditability[] getEditability(String[] propertyNames)
    {
        int n = propertyNames.length;
        PropertyEditability[] result = new PropertyEditability[n];
        for (int i = 0; i < n; i++)
        {
            result[i] = getEditability(propertyNames[i]);
        }
        return result;
    }

    PropertyEditability getEditability(String pName)
    {
        return new PropertyEditability(false, "This should not be called.");
    }

    /**
     * Only the first parameter with a matching name is used. String parameters accept any value
     * through toString, and Paint parameters go through acceptable2DArgument.
     */
    protected Object verifyAndCastOverride(String name, Object value)
    {
        int n = (parameters == null ? 0 : parameters.length);
        for (int i = 0; i < n; i++)
        {
            if (parameters[i].name.equals(name))
            {
                Class desiredType = parameters[i].getValueType();
                if (desiredType == String.class)
                {
                    if (value == null)
                        return null;
                    return value.toString();
                }
                if (desiredType == Paint.class) // OK to supply color value or
                // instance of
                // ParameterizedDefinitionValue
                {
                    if (acceptable2DArgument(value, Paint.class))
                    {
                        return value;
                    }
                    throw new IllegalArgumentException("For parameter " + name
                            + " received " + value + " expected type "
                            + desiredType);
                }
                // Each listed primitive type accepts only its own wrapper, so a float parameter
                // given a Double throws rather than converting.
                if (desiredType.isPrimitive())
                {
                    if ((desiredType.equals(int.class) && value instanceof Integer)
                            || (desiredType.equals(long.class) && value instanceof Long)
                            || (desiredType.equals(float.class) && value instanceof Float)
                            || (desiredType.equals(double.class) && value instanceof Double)
                            || (desiredType.equals(char.class) && value instanceof Character)
                            || (desiredType.equals(byte.class) && value instanceof Byte)
                            || (desiredType.equals(boolean.class) && value instanceof Boolean))
                        return value;
                    throw new IllegalArgumentException("For parameter " + name
                            + " received " + value + " expected type "
                            + desiredType);
                }
                if (!desiredType.isInstance(value))
                {
                    throw new IllegalArgumentException("For parameter " + name
                            + " received " + value + " expected type "
                            + desiredType);
                }
                return value;
            }
        }
        return UNKNOWN_PARAMETER;
    }

    void writeSourceCode(SourceCodeWriter writer) throws IOException
    {
    }

    /**
     * Built lazily from the current module name and name, then registered like any other reference
     * so that clearReferences can invalidate it.
     */
    public SharedDefinitionReference getReference()
    {
        if (reference == null)
        {
            reference = new SharedDefinitionReference(moduleName, name);
            addReference(reference);
        }
        return reference;
    }

    private transient SharedDefinitionReference reference;

    private transient WeakHashSet<SharedDefinitionReference> references; // for

    // all
    // refs
    // which
    // have
    // resolved
    // here

    public int hashCode()
    {
        // Both name and moduleName must be set before hashing or comparing, because neither is
        // null-checked here.
        return name.hashCode() ^ moduleName.hashCode();
    }

    public boolean equals(Object x)
    {
        if (!(x instanceof SharedDefinition))
        {
            return false;
        }
        return (name.equals(((SharedDefinition) x).name) && moduleName
                .equals(((SharedDefinition) x).moduleName));
    }

    public String toString()
    {
        return "<" + getClass().getName() + " " + name + " in " + moduleName
                + ">";
    }
}
