/*
 * Client-side RMI stub for Module and Ownable. Each method packs its arguments into an Object
 * array and passes them to DenaliRemoteStub.invokeRemote, together with the RemoteRef inherited
 * from RemoteStub, a reflected Method and a long literal of its own. It then casts the returned
 * Object to the declared type. The Method handles are resolved once in the static initializer, so
 * every call depends on that lookup having succeeded when the class loaded. Any Throwable from a
 * call goes back out unchanged through rethrow, so checked exceptions such as RemoteException keep
 * their type instead of being wrapped.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.List;
import java.util.Vector;

/**
 * The suppressions cover the unchecked cast in rethrow, the raw Vector and List signatures, and
 * the deprecated RemoteStub base class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModuleImpl_Stub extends RemoteStub implements Remote, Module, Ownable {

	// Stub instances are serialized between JVMs, so both ends must agree on this value for
	// deserialization to accept them.
	private static final long serialVersionUID = 2;
	// One Method handle per remote operation, written only by the static block and shared by all
	// stub instances.
	private static Method methodAddClass;
	private static Method methodGetName;
	private static Method methodFindClass;
	private static Method methodGetNamedObject;
	private static Method methodPutNamedObject;
	private static Method methodGetEditability;
	private static Method methodGetOtherModule;
	private static Method methodRemoveRoot;
	private static Method methodWriteDefinitionSourceCode;
	private static Method methodGetRoots;
	private static Method methodAddRoot;
	private static Method methodGetSharedDefinition;
	private static Method methodSetSharedDefinition;
	// Handle for the one-argument setSharedDefinition overload; methodSetSharedDefinition holds
	// the two-argument form.
	private static Method methodSetSharedDefinitionOnly;
	private static Method methodGetNamedRemoteItem;
	private static Method methodGetRequiredModules;
	private static Method methodCreateAppContainer;
	private static Method methodRemoveModuleListener;
	private static Method methodGetSharedDefinitions;
	private static Method methodAddModuleListener;
	private static Method methodIsDefinitionInUse;
	private static Method methodGetAllSharedDefinitions;
	private static Method methodGetRequiredClasses;
	// The owner handles serve the Ownable methods rather than Module.
	private static Method methodGetOwner;
	private static Method methodSetOwner;


	/* Looks up the Method objects once, before the first remote call is made.
	 * Any failure during the lookup is rethrown unchanged.
	 */
	static {
		try {
			// Each lookup names the parameter types exactly as the methods below declare them. If
			// a signature changes on only one side, getMethod throws NoSuchMethodException and
			// class initialization fails.
			methodAddClass = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("addClass",
					new Class[] {Class.forName("java.lang.Class")});
			methodGetName = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getName",
					new Class[] {});
			methodFindClass = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("findClass",
					new Class[] {Class.forName("java.lang.String")});
			methodGetNamedObject = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getNamedObject",
					new Class[] {Class.forName("java.lang.String")});
			methodPutNamedObject = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("putNamedObject",
					new Class[] {Class.forName("java.lang.String"), Class.forName("java.lang.Object")});
			// "[Ljava.lang.String;" is the binary name of String[], which Class.forName needs to
			// load an array type.
			methodGetEditability = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getEditability",
					new Class[] {Class.forName("com.velvalin.denali.model.SharedDefinition"), Class.forName("[Ljava.lang.String;")});
			methodGetOtherModule = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getOtherModule",
					new Class[] {Class.forName("com.velvalin.denali.model.ModuleName")});
			methodRemoveRoot = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("removeRoot",
					new Class[] {Class.forName("com.velvalin.denali.model.AppContainer")});
			methodWriteDefinitionSourceCode = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("writeDefinitionSourceCode",
					new Class[] {Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("java.lang.String")});
			methodGetRoots = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getRoots",
					new Class[] {});
			methodAddRoot = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("addRoot",
					new Class[] {Class.forName("com.velvalin.denali.model.AppContainer")});
			methodGetSharedDefinition = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getSharedDefinition",
					new Class[] {Class.forName("java.lang.String")});
			methodSetSharedDefinition = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("setSharedDefinition",
					new Class[] {Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.SharedDefinition")});
			methodSetSharedDefinitionOnly = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("setSharedDefinition",
					new Class[] {Class.forName("com.velvalin.denali.model.SharedDefinition")});
			methodGetNamedRemoteItem = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getNamedRemoteItem",
					new Class[] {Class.forName("java.lang.String")});
			methodGetRequiredModules = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getRequiredModules",
					new Class[] {});
			methodCreateAppContainer = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("createAppContainer",
					new Class[] {Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"),
							Class.forName("com.velvalin.denali.model.ContainerConfiguration")});
			methodRemoveModuleListener = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("removeModuleListener",
					new Class[] {Class.forName("com.velvalin.denali.model.ModuleListener")});
			// The lookup uses plain java.util.List because generic type arguments are erased at
			// runtime.
			methodGetSharedDefinitions = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getSharedDefinitions",
					new Class[] {Class.forName("java.util.List")});
			methodAddModuleListener = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("addModuleListener",
					new Class[] {Class.forName("com.velvalin.denali.model.ModuleListener")});
			methodIsDefinitionInUse = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("isDefinitionInUse",
					new Class[] {Class.forName("com.velvalin.denali.model.SharedDefinition")});
			methodGetAllSharedDefinitions = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getAllSharedDefinitions",
					new Class[] {Class.forName("java.lang.Class")});
			methodGetRequiredClasses = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getRequiredClasses",
					new Class[] {});
			methodGetOwner = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("getOwner",
					new Class[] {});
			// setOwner takes Object, so Object is the parameter type it is looked up by.
			methodSetOwner = Class.forName("com.velvalin.denali.model.ModuleImpl_Stub").getMethod("setOwner",
					new Class[] {Class.forName("java.lang.Object")});
		} catch (Throwable t) {
			// rethrow never returns; the outer throw only tells the compiler this path ends. The
			// JVM wraps any non-Error thrown from a static initializer in
			// ExceptionInInitializerError, and later uses of the class then fail with
			// NoClassDefFoundError.
			throw rethrow(t);
		}
	}


	public void addClass(Class c_) throws RemoteException {
		try {
			// Arguments go in declaration order inside one Object array. The trailing long differs
			// for each method and is passed unchanged to invokeRemote.
			DenaliRemoteStub.invokeRemote(this.ref, this, methodAddClass, new Object[] {c_}, -7795236796664461922l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public ModuleName getName() throws RemoteException {
		try {
			// The Object from invokeRemote is cast to the declared type, so a result of any other
			// type fails here with ClassCastException.
			return (ModuleName) DenaliRemoteStub.invokeRemote(this.ref, this, methodGetName, new Object[] {}, -2551671303289865679l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	public Class findClass(String name_) throws RemoteException, ClassNotFoundException {
		try {
			// Whatever invokeRemote throws, including a ClassNotFoundException, reaches the caller
			// unchanged through rethrow.
			return (Class) DenaliRemoteStub.invokeRemote(this.ref, this, methodFindClass, new Object[] {name_}, 7483827418860873855l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public Object getNamedObject(String name_) throws RemoteException {
		try {
			return DenaliRemoteStub.invokeRemote(this.ref, this, methodGetNamedObject, new Object[] {name_}, -1623625934738574865l);
		} catch (Throwable e) {
			// "return rethrow(e)" compiles because rethrow's declared result, RuntimeException,
			// fits Object; it still throws and never returns a value.
			return rethrow(e);
		}
	}

	public void putNamedObject(String name_, Object obj_) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(this.ref, this, methodPutNamedObject, new Object[] {name_, obj_}, -5773861640653858497l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public PropertyEditability[] getEditability(SharedDefinition definition_, String[] properties_) throws RemoteException {
		try {
			// The String array travels as a single element of the argument array rather than being
			// spread into it.
			return (PropertyEditability[]) DenaliRemoteStub.invokeRemote(this.ref, this, methodGetEditability, new Object[] {definition_, properties_}, -5009898991769738123l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public Module getOtherModule(ModuleName name_) throws RemoteException {
		try {
			return (Module) DenaliRemoteStub.invokeRemote(this.ref, this, methodGetOtherModule, new Object[] {name_}, 1860314313608245195l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void removeRoot(AppContainer container_) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(this.ref, this, methodRemoveRoot, new Object[] {container_}, 7248877140941694108l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void writeDefinitionSourceCode(String definitionName_, String definitionType_, String fileName_) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(this.ref, this, methodWriteDefinitionSourceCode, new Object[] {definitionName_, definitionType_, fileName_}, -4149119490670243009l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public AppContainer[] getRoots() throws RemoteException {
		try {
			return (AppContainer[]) DenaliRemoteStub.invokeRemote(this.ref, this, methodGetRoots, new Object[] {}, -5093575075722933898l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void addRoot(AppContainer container_) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(this.ref, this, methodAddRoot, new Object[] {container_}, 4868783885437841495l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public SharedDefinition getSharedDefinition(String definitionName_) throws RemoteException {
		try {
			return (SharedDefinition) DenaliRemoteStub.invokeRemote(this.ref, this, methodGetSharedDefinition, new Object[] {definitionName_}, 7702274586644049753l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void setSharedDefinition(String name_, SharedDefinition definition_) throws RemoteException {
		try {
			// The two setSharedDefinition overloads share a name but use different Method handles
			// and different long literals, so each reaches its own operation.
			DenaliRemoteStub.invokeRemote(this.ref, this, methodSetSharedDefinition, new Object[] {name_, definition_}, -6155190547072675666l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void setSharedDefinition(SharedDefinition newDefinition_) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(this.ref, this, methodSetSharedDefinitionOnly, new Object[] {newDefinition_}, -6091220314457117247l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public RemoteItem getNamedRemoteItem(String fullyQualifiedName_) throws RemoteException {
		try {
			return (RemoteItem) DenaliRemoteStub.invokeRemote(this.ref, this, methodGetNamedRemoteItem, new Object[] {fullyQualifiedName_}, -3213524277023829342l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public Vector getRequiredModules() throws RemoteException {
		try {
			// The raw Vector return satisfies the interface's Vector<ModuleName> through erasure;
			// element types are not checked here.
			return (Vector) DenaliRemoteStub.invokeRemote(this.ref, this, methodGetRequiredModules, new Object[] {}, -6742488228130585405l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public AppContainer createAppContainer(String moduleName_, String containerName_, Client owner_, ContainerConfiguration configuration_) throws RemoteException {
		try {
			return (AppContainer) DenaliRemoteStub.invokeRemote(this.ref, this, methodCreateAppContainer, new Object[] {moduleName_, containerName_, owner_, configuration_}, -2135106152600179598l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void removeModuleListener(ModuleListener l_) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(this.ref, this, methodRemoveModuleListener, new Object[] {l_}, -3993799152197243993l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// As with the Vector methods, the raw List parameter and result rely on erasure, and the
	// element types go unchecked.
	public List getSharedDefinitions(List definitionNames_) throws RemoteException {
		try {
			return (List) DenaliRemoteStub.invokeRemote(this.ref, this, methodGetSharedDefinitions, new Object[] {definitionNames_}, -1848818603674218024l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void addModuleListener(ModuleListener l_) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(this.ref, this, methodAddModuleListener, new Object[] {l_}, -4284603226113285123l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public boolean isDefinitionInUse(SharedDefinition def_) throws RemoteException {
		try {
			// The boolean result arrives as a Boolean and is unboxed here; a null result would
			// throw NullPointerException.
			return ((Boolean) DenaliRemoteStub.invokeRemote(this.ref, this, methodIsDefinitionInUse, new Object[] {def_}, 2903787394493994333l)).booleanValue();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public SharedDefinition[] getAllSharedDefinitions(Class inSharedDefinitionType_) throws RemoteException {
		try {
			return (SharedDefinition []) DenaliRemoteStub.invokeRemote(this.ref, this, methodGetAllSharedDefinitions, new Object[] {inSharedDefinitionType_}, -127118639873875437l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public Vector getRequiredClasses() throws RemoteException {
		try {
			return (Vector) DenaliRemoteStub.invokeRemote(this.ref, this, methodGetRequiredClasses, new Object[] {}, -7734809570915422034l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}


	public Object getOwner() throws RemoteException {
		try {
			// getOwner also returns "rethrow(e)" in its catch, which compiles only because
			// RuntimeException fits Object.
			return DenaliRemoteStub.invokeRemote(this.ref, this, methodGetOwner, new Object[] {}, -8952384778540931372l);
		} catch (Throwable e) {
			return rethrow(e);
		}
	}

	public void setOwner(Object owner_) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(this.ref, this, methodSetOwner, new Object[] {owner_}, 5935833677984602354l);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// The RemoteRef given here becomes the inherited ref field that every method passes to
	// invokeRemote.
	public ModuleImpl_Stub(RemoteRef ref) {
		super(ref);
	}


	/**
	 * Convenience method to bypass type checking.
	 */
	private static < T extends Throwable > RuntimeException rethrow(Throwable t) throws T {
		// T is inferred as RuntimeException at each call site, so the compiler sees no checked
		// exception. The cast is erased and does nothing at runtime, so the original Throwable is
		// thrown as is, whether checked or not.
		throw (T) t;
	}
}
