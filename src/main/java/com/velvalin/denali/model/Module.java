/*
 * Declares a module's operations as a remote interface, each able to fail with RemoteException so
 * callers can reach it over RMI. It covers the module's name and listeners, its root containers, a
 * string-keyed object store, and shared definitions with lookup by name or list, replacement,
 * editability and in-use checks. It also lists the modules and classes the module requires,
 * creates app containers, writes a definition's source to a file, finds classes by name and
 * reaches other modules by name.
 */
package com.velvalin.denali.model;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Vector;

public interface Module extends Remote {

	ModuleName getName() throws java.rmi.RemoteException;

	void addModuleListener(ModuleListener l) throws java.rmi.RemoteException;

	void removeModuleListener(ModuleListener l) throws java.rmi.RemoteException;

	void addClass(Class c) throws RemoteException;

	void addRoot(AppContainer container) throws RemoteException;

	void removeRoot(AppContainer container) throws RemoteException;

	AppContainer[] getRoots() throws RemoteException;

	Object getNamedObject(String key) throws RemoteException;

	void putNamedObject(String key, Object obj) throws RemoteException;

	SharedDefinition getSharedDefinition(String definitionName) throws RemoteException;

	List<SharedDefinition> getSharedDefinitions(List<String> definitionNames) throws RemoteException;

	void setSharedDefinition(String definitionName, SharedDefinition definition) throws RemoteException;

	void setSharedDefinition(SharedDefinition newDefinition) throws RemoteException;

	SharedDefinition [] getAllSharedDefinitions(Class inSharedDefinitionType) throws RemoteException;

	RemoteItem getNamedRemoteItem(String fullyQualifiedName) throws RemoteException;

	Vector<ModuleName> getRequiredModules() throws RemoteException;

	Vector<String> getRequiredClasses() throws RemoteException;

	PropertyEditability[] getEditability(SharedDefinition definition, String[] properties) throws RemoteException;

	boolean isDefinitionInUse(SharedDefinition def) throws RemoteException;

	AppContainer createAppContainer(String moduleName, String containerName, Client owner, ContainerConfiguration configuration) throws RemoteException;

	void writeDefinitionSourceCode(String definitionName, String definitionType, String fileName) throws RemoteException;

	/**
	 * Unlike the other methods, this one also declares ClassNotFoundException, so callers must
	 * handle a missing class apart from a transport failure.
	 */
	Class findClass(String className) throws java.rmi.RemoteException, ClassNotFoundException;

	Module getOtherModule(ModuleName name) throws RemoteException;
}
