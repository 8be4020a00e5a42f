/*
 * Names a shared definition by module name and definition name, and finds it through a context
 * module. getCachedDefinition keeps the first successful lookup and registers itself with the
 * definition found. When that definition's module name changes, it clears this cache, forcing a
 * new lookup on the next call.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.beanserver.beans.ImmutableXmlBean;
import com.velvalin.denali.beanserver.beans.StringInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;

import java.rmi.RemoteException;

public class SharedDefinitionReference implements ImmutableXmlBean
{
    static final long serialVersionUID = 1L;

    static
    {
        // The constructor order moduleName, name matches the two-string constructor used when the
        // bean is rebuilt from XML.
        XmlBeanInfo.getBeanInfo(SharedDefinitionReference.class)
                .add("name", StringInfo.singleLineNonEmptyString)
                .add("moduleName", StringInfo.singleLineNonEmptyString)
                .setConstructor(new String[] { "moduleName", "name" });
    }

    public SharedDefinitionReference(String moduleName, String name)
    {
        this(new ModuleName(moduleName), name);
    }

    public SharedDefinitionReference(ModuleName realModuleName, String name)
    {
        this.realModuleName = realModuleName;
        this.name = name;
    }

    private SharedDefinitionReference()
    {
        this((ModuleName) null, null);
    }

    public ModuleName getRealModuleName()
    {
        return realModuleName;
    }

    /**
     * Returns only the plain string name of the module, not the ModuleName itself.
     */
    @Deprecated
    public String getModuleName()
    {
        return realModuleName.getName();
    }

    public String getName()
    {
        return name;
    }

    public int hashCode()
    {
        return name.hashCode() ^ realModuleName.hashCode();
    }

    public boolean equals(Object x)
    {
        if (!(x instanceof SharedDefinitionReference))
            return false;
        SharedDefinitionReference other = (SharedDefinitionReference) x;
        return (name.equals(other.name) && realModuleName
                .equals(other.realModuleName));
    }

    /**
     * Returns null when the context module does not know the named module. Remote failures are
     * rethrown as an unchecked RuntimeException.
     */
    public SharedDefinition lookup(Module contextModule)
    {
        Module module = null;
        try
        {
            module = contextModule.getOtherModule(realModuleName);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException("internal error");
        }
        if (module == null)
            return null;
        try
        {
            return module.getSharedDefinition(name);
        }
        catch (RemoteException e)
        {
            throw new RuntimeException("internal error");
        }
    }

    /**
     * Transient and cleared by SharedDefinition.clearReferences; null means the next
     * getCachedDefinition must look the definition up again.
     */
    transient SharedDefinition cachedSharedDefinition;

    /**
     * Failed lookups are not cached and throw, so every call retries until one succeeds. After a
     * success, the definition records this reference so it can clear the cache later.
     */
    SharedDefinition getCachedDefinition(Module contextModule)
    {
        if (cachedSharedDefinition == null)
        {
            cachedSharedDefinition = lookup(contextModule);
            if (cachedSharedDefinition != null)
                cachedSharedDefinition.addReference(this);
        }
        if (cachedSharedDefinition == null)
            throw new RuntimeException("SharedDefRef lookup failed " + this);
        return cachedSharedDefinition;
    }

    private String name; // name making this definition accessible

    private ModuleName realModuleName; // exported name of module containing this
                                       // definition

    public String toString()
    {
        return "<SharedDefinitionReference module=" + realModuleName
                + " name=" + name + ">";
    }
}
