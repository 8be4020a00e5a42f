package com.velvalin.denali.model;

import com.velvalin.core.util.GenericClassLoader;

import java.io.FileWriter;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the application server's module, which is not part of this project. It holds the
 * shared definitions, classes, named objects and roots of one module, and registers every module
 * by name for findModule and getOtherModule. A definition given to setSharedDefinition gets this
 * module (SharedDefinition.module) and this module's name. The stand-in is not exported over RMI,
 * and the server parts it does not stand in for (listeners, containers, remote items, module
 * dependencies, instance tracking) throw UnsupportedOperationException.
 */
public class ModuleImpl implements Module {

    private static final Map<ModuleName, ModuleImpl> modules = new ConcurrentHashMap<ModuleName, ModuleImpl>();

    private final ModuleName name;
    private final Map<String, SharedDefinition> definitions = new LinkedHashMap<String, SharedDefinition>();
    private final Map<String, Class> classes = new HashMap<String, Class>();
    private final Map<String, Object> namedObjects = new HashMap<String, Object>();
    private final List<AppContainer> roots = new ArrayList<AppContainer>();

    /**
     * Registers the new module under its name, replacing any module registered before with it.
     */
    public ModuleImpl(ModuleName name) {
        this.name = name;
        modules.put(name, this);
    }

    /**
     * The registered module of the given name, or null.
     */
    public static Module findModule(ModuleName name) {
        return modules.get(name);
    }

    public ModuleName getName() {
        return name;
    }

    public Module getOtherModule(ModuleName otherName) {
        return findModule(otherName);
    }

    public synchronized SharedDefinition getSharedDefinition(String definitionName) {
        return definitions.get(definitionName);
    }

    public synchronized List<SharedDefinition> getSharedDefinitions(List<String> definitionNames) {
        List<SharedDefinition> result = new ArrayList<SharedDefinition>();
        for (String definitionName : definitionNames)
            result.add(definitions.get(definitionName));
        return result;
    }

    public synchronized void setSharedDefinition(String definitionName, SharedDefinition definition) {
        definition.setName(definitionName);
        definition.setModuleName(name);
        definition.module = this;
        definitions.put(definitionName, definition);
    }

    public void setSharedDefinition(SharedDefinition newDefinition) {
        setSharedDefinition(newDefinition.getName(), newDefinition);
    }

    public synchronized SharedDefinition[] getAllSharedDefinitions(Class inSharedDefinitionType) {
        List<SharedDefinition> result = new ArrayList<SharedDefinition>();
        for (SharedDefinition definition : definitions.values())
            if (inSharedDefinitionType.isInstance(definition))
                result.add(definition);
        return result.toArray(new SharedDefinition[result.size()]);
    }

    public PropertyEditability[] getEditability(SharedDefinition definition, String[] properties) {
        return definition.getEditability(properties);
    }

    public synchronized void addClass(Class c) {
        classes.put(c.getName(), c);
    }

    /**
     * A class added to this module, else one the shared class loader finds.
     */
    public Class findClass(String className) throws ClassNotFoundException {
        Class c;
        synchronized (this) {
            c = classes.get(className);
        }
        return c != null ? c : GenericClassLoader.loader.loadClass(className);
    }

    public synchronized Object getNamedObject(String key) {
        return namedObjects.get(key);
    }

    public synchronized void putNamedObject(String key, Object obj) {
        namedObjects.put(key, obj);
    }

    public synchronized void addRoot(AppContainer container) {
        roots.add(container);
    }

    public synchronized void removeRoot(AppContainer container) {
        roots.remove(container);
    }

    public synchronized AppContainer[] getRoots() {
        return roots.toArray(new AppContainer[roots.size()]);
    }

    /**
     * Writes the Java statements that make the named definition into the file; they add it to a
     * module held in a variable m. The definition is found by name alone, whatever its type.
     */
    public void writeDefinitionSourceCode(String definitionName, String definitionType, String fileName)
            throws RemoteException {
        SharedDefinition definition = getSharedDefinition(definitionName);
        if (definition == null)
            throw new RemoteException("No definition " + definitionName + " in " + name);
        try (SourceCodeWriter writer = new SourceCodeWriter(new FileWriter(fileName))) {
            definition.writeSourceCode(writer);
        } catch (IOException e) {
            throw new RemoteException("Cannot write " + fileName, e);
        }
    }

    public void addModuleListener(ModuleListener l) {
        throw new UnsupportedOperationException("module listeners are not stood in for");
    }

    public void removeModuleListener(ModuleListener l) {
        throw new UnsupportedOperationException("module listeners are not stood in for");
    }

    public RemoteItem getNamedRemoteItem(String fullyQualifiedName) {
        throw new UnsupportedOperationException("remote items are not stood in for");
    }

    public Vector<ModuleName> getRequiredModules() {
        throw new UnsupportedOperationException("module dependencies are not stood in for");
    }

    public Vector<String> getRequiredClasses() {
        throw new UnsupportedOperationException("module dependencies are not stood in for");
    }

    public boolean isDefinitionInUse(SharedDefinition def) {
        throw new UnsupportedOperationException("definition instances are not stood in for");
    }

    public AppContainer createAppContainer(String moduleName, String containerName, Client owner,
            ContainerConfiguration configuration) {
        throw new UnsupportedOperationException("containers are not stood in for");
    }

    public String toString() {
        return "<ModuleImpl " + name + ">";
    }
}
