/*
 * Acts as the client-side proxy for a remote table data node. Each interface method packs its
 * arguments into an Object array and forwards them to DenaliRemoteStub.invokeRemote, together with
 * the RemoteRef given to the constructor, a reflective Method handle and a fixed long constant.
 * The static initializer must fill every Method handle before any call runs. Java class
 * initialization finishes before a constructor or method can execute, so that order holds without
 * extra code. Results come back as Object and are cast, or unboxed for boolean and int returns, to
 * the declared type. Failures from lookup or from the remote call are rethrown unchanged through
 * rethrowAsUnchecked.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.RemoteBeanInfo;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;
import java.util.Enumeration;

/**
 * Stub for remote object.
 */
public final class TableDataNodeImpl_Stub
        extends RemoteStub
        implements Remote,
        DataNode,
        GraphElement,
        Node,
        TableDataNode {

	/**
	 * Peers whose copy of this class carries a different value fail to deserialize a sent stub
	 * with InvalidClassException, so this number must stay equal on both sides.
	 */
	private static final long serialVersionUID = 2L;

	// resolves the reflective handles that identify each remote call
	static {
		// Class.forName and getMethod throw the checked ClassNotFoundException and
		// NoSuchMethodException, which a static initializer may not declare. All lookups therefore
		// sit in one try whose catch lets them escape unchecked. One missing class or signature
		// aborts the rest of the block.
		try {
			// getMethod finds a public method of this stub class itself, matched by name and exact
			// parameter types. A lookup with no parameter types matches only the zero-parameter
			// overload, so this returns getExpressionValue() and never getExpressionValue(int,
			// int).
			getExpressionValueMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getExpressionValue");
			getExpressionStringMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getExpressionString");
			// Parameter types are loaded by name and must equal the declared parameter types
			// exactly. A subtype or supertype of PortConfiguration here would make getMethod throw
			// NoSuchMethodException.
			getPortMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getPort", Class.forName("com.velvalin.denali.model.PortConfiguration")
					);
			getVisualInfoMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getVisualInfo");
			getConfigurationMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getConfiguration");
			getPortsMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getPorts");
			// A primitive parameter is matched with boolean.class. Boolean.class would describe a
			// different signature, and the lookup would fail.
			setVisualOverrideMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"setVisualOverride",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("java.lang.Object"), 
		boolean.class}
					);
			setPositionMasterMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"setPositionMaster", Class.forName("com.velvalin.denali.model.Node")
					);
			getPositionMasterMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getPositionMaster");
			getDependentNodesMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getDependentNodes");
			getDisabledCommandKeysMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getDisabledCommandKeys");
			getConnectionMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getConnection", Class.forName("java.lang.Object")
					);
			// The three propagateValue overloads share a name and first parameter and differ only
			// in the second type: double, int or Object. Each lookup gets its own field so that
			// each overload forwards its own handle. Swapping two of these fields would send calls
			// with another overload's Method and constant.
			propagateValueDoubleMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"propagateValue",
		new Class[] {Class.forName("java.lang.String"),
		double.class}
					);
			// int.class selects the int overload, not the one taking Integer or Object.
			propagateValueIntMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"propagateValue",
		new Class[] {Class.forName("java.lang.String"),
		int.class}
					);
			// Object is matched literally. This resolves the third overload, not any overload a
			// given argument value could fit.
			propagateValueObjectMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"propagateValue",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("java.lang.Object")}
					);
			setVisualInfoMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"setVisualInfo", Class.forName("com.velvalin.denali.model.VisualInfo")
					);
			makeVisualInfoMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"makeVisualInfo", Class.forName("com.velvalin.denali.model.PortPositionSpecification")
					);
			setPropertyMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"setProperty",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("java.io.Serializable")}
					);
			getPropertyMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getProperty", Class.forName("java.lang.String")
					);
			disposeMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("dispose");
			getBeanMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getBean");
			getBeanInfoMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getBeanInfo");
			executeCommandMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"executeCommand",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("com.velvalin.denali.model.ServerListener")}
					);
			isDeletedMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("isDeleted");
			// Both parameters are application types resolved by name, in the same order as the
			// method declares them.
			setSubContainerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"setSubContainer",
		new Class[] {Class.forName("com.velvalin.denali.model.AppContainer"),
		Class.forName("com.velvalin.denali.model.Client")}
					);
			showSubContainerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"showSubContainer",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("com.velvalin.denali.model.ServerListener")}
					);
			getModuleMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getModule");
			getBeanClassMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getBeanClass");
			// addSubContainer has two overloads. This field holds the three-parameter one with the
			// extra String, and the two-parameter one is resolved just below under its own field.
			addSubContainerNamedMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"addSubContainer",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("java.lang.String"),
		Class.forName("com.velvalin.denali.model.Client")}
					);
			addSubContainerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"addSubContainer",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("com.velvalin.denali.model.Client")}
					);
			hideSubContainerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"hideSubContainer",
		new Class[] {Class.forName("com.velvalin.denali.model.AppContainer"),
		Class.forName("com.velvalin.denali.model.ServerListener")}
					);
			getSubContainerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getSubContainer",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("com.velvalin.denali.model.Client")}
					);
			showMultiViewSubContainerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"showMultiViewSubContainer",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("com.velvalin.denali.model.ServerListener")}
					);
			addGraphElementChangesListenerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"addGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener")
					);
			showMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"show", Class.forName("com.velvalin.denali.model.ServerListener")
					);
			hideMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"hide", Class.forName("com.velvalin.denali.model.ServerListener")
					);
			removeGraphElementChangesListenerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"removeGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener")
					);
			getAllSubContainersMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getAllSubContainers", Class.forName("java.lang.String")
					);
			getOrBuildSubContainerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getOrBuildSubContainer",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("com.velvalin.denali.model.Client")}
					);
			// The Java method is getOrMakeSubContainer; the field name adds Named only to tell
			// this three-parameter overload from the two-parameter one resolved next.
			getOrMakeNamedSubContainerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getOrMakeSubContainer",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("java.lang.String"),
		Class.forName("com.velvalin.denali.model.Client")}
					);
			getOrMakeSubContainerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getOrMakeSubContainer",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("com.velvalin.denali.model.Client")}
					);
			getOwningContainerIfAnyMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getOwningContainerIfAny");
			getCommandReferencesMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getCommandReferences", Class.forName("com.velvalin.denali.model.Client")
					);
			disposeIfNoListenerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("disposeIfNoListener");
			removeAllSubContainersMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"removeAllSubContainers", Class.forName("java.lang.String")
					);
			refreshSubContainerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"refreshSubContainer",
		new Class[] {Class.forName("com.velvalin.denali.model.AppContainer"),
		Class.forName("com.velvalin.denali.model.Client")}
					);
			removeSubContainerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"removeSubContainer",
		new Class[] {Class.forName("java.lang.String"),
		Class.forName("com.velvalin.denali.model.Client")}
					);
			getParentGraphElementMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener")
					);
			showParentGraphElementMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"showParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener")
					);
			getOwnerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getOwner");
			setOwnerMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"setOwner", Class.forName("java.lang.Object")
					);
			getNameMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getName");
			setNameMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"setName", Class.forName("java.lang.String")
					);
			// Row and column are int parameters, so this lookup passes int.class twice and
			// resolves the two-argument overload, apart from the no-argument getExpressionValue
			// found earlier.
			getExpressionValueAtMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getExpressionValue",
		new Class[] {int.class,
		int.class}
					);
			hasRowHeadersMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("hasRowHeaders");
			getColumnCountMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getColumnCount");
			getRowCountMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("getRowCount");
			hasColumnHeadersMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod("hasColumnHeaders");
			getExpressionStringAtMethod = Class.forName("com.velvalin.denali.model.TableDataNodeImpl_Stub").getMethod(
		"getExpressionString",
		new Class[] {int.class,
		int.class}
					);
		} catch (Throwable thrown) {
			// A lookup failure leaves the static initializer with that throwable. The JVM wraps a
			// non-Error throwable in ExceptionInInitializerError, and later uses of the class fail
			// with NoClassDefFoundError, so no stub instance can exist with unresolved handles.
			// rethrowAsUnchecked always throws; the throw keyword only tells the compiler this
			// path ends.
			throw rethrowAsUnchecked(thrown);
		}
	}

	/**
	 * RemoteStub passes ref up to RemoteObject, which keeps it in the protected ref field. Every
	 * method below reads that field, so the reference given here decides which remote object
	 * receives all calls.
	 */
	public TableDataNodeImpl_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * The handle fields have no initializer, and must not get one. They are declared after the
	 * static block, and static initializers run in textual order, so adding = null here would
	 * overwrite the handle the block already assigned.
	 */
	private static Method getExpressionValueMethod;

    public Object getExpressionValue()
	throws RemoteException
	    {
		try {
			// Calls without arguments still pass an empty Object array, not null. The long
			// constant belongs to this method and must stay paired with this handle field.
			return DenaliRemoteStub.invokeRemote(ref, this, getExpressionValueMethod, new Object[] {}, 2445079706538809730L);
		}
		catch (Throwable thrown) {
			// Catching Throwable and rethrowing it unchanged keeps RemoteException, runtime
			// exceptions and errors exactly as raised, without wrapping. A checked exception other
			// than RemoteException also leaves as is, even though the signature does not declare
			// it.
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getExpressionStringMethod;

    public String getExpressionString()
	throws RemoteException
	    {
		try {
			// A result of another type fails here with ClassCastException, which the catch
			// rethrows as is. A null result passes the cast and is returned.
			return (String)DenaliRemoteStub.invokeRemote(ref, this, getExpressionStringMethod, new Object[] {}, -5510620292177145879L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getPortMethod;

    public Terminal getPort(PortConfiguration configuration)
	throws RemoteException
	    {
		try {
			// The configuration is sent as the single array element, and the answer is cast to
			// Terminal.
			return (Terminal)DenaliRemoteStub.invokeRemote(ref, this, getPortMethod, new Object[] {configuration}, 649374005246150279L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	
	private static Method getVisualInfoMethod;

    public VisualInfo getVisualInfo()
	throws RemoteException
	    {
		try {
			// The answer is cast to VisualInfo; null passes through unchanged.
			return (VisualInfo)DenaliRemoteStub.invokeRemote(ref, this, getVisualInfoMethod, new Object[] {}, 8945613018616111690L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getConfigurationMethod;

    public NodeConfiguration getConfiguration()
	throws RemoteException
	    {
		try {
			// The answer is cast to NodeConfiguration. Any other type ends in ClassCastException,
			// rethrown by the catch.
			return (NodeConfiguration)DenaliRemoteStub.invokeRemote(ref, this, getConfigurationMethod, new Object[] {}, 3097149604864041562L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getPortsMethod;

    public Enumeration getPorts()
	throws RemoteException
	    {
		try {
			// The result is cast to the raw Enumeration type, so element types are not checked
			// here; they are checked only where a caller casts the elements.
			return (Enumeration)DenaliRemoteStub.invokeRemote(ref, this, getPortsMethod, new Object[] {}, 5815352902020890675L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method setVisualOverrideMethod;

    public void setVisualOverride(String key, Object value, boolean flag)
	throws RemoteException
	    {
		try {
			// An Object array cannot hold a primitive, so flag is boxed into a Boolean before
			// sending. key and value go in as given, and a null in either slot is placed in the
			// array unchanged.
			DenaliRemoteStub.invokeRemote(ref, this, setVisualOverrideMethod, new Object[] {key, value, new Boolean(flag)}, 1392941318348067706L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method setPositionMasterMethod;

    public void setPositionMaster(Node node)
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, setPositionMasterMethod, new Object[] {node}, -7481619301235643435L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getPositionMasterMethod;

    public Node getPositionMaster()
	throws RemoteException
	    {
		try {
			// The answer is cast to Node, the same interface type setPositionMaster accepts.
			return (Node)DenaliRemoteStub.invokeRemote(ref, this, getPositionMasterMethod, new Object[] {}, -2959718535417056657L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getDependentNodesMethod;

    public Enumeration getDependentNodes()
	throws RemoteException
	    {
		try {
			return (Enumeration)DenaliRemoteStub.invokeRemote(ref, this, getDependentNodesMethod, new Object[] {}, 8853361244957462792L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getDisabledCommandKeysMethod;

    public CommandKey[] getDisabledCommandKeys()
	throws RemoteException
	    {
		try {
			// An array answer must be a CommandKey[] or subtype array. An Object[] fails the cast
			// even when every element is a CommandKey.
			return (CommandKey[])DenaliRemoteStub.invokeRemote(ref, this, getDisabledCommandKeysMethod, new Object[] {}, 688205005410024826L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getConnectionMethod;

    public Connection getConnection(Object key)
	throws RemoteException
	    {
		try {
			return (Connection)DenaliRemoteStub.invokeRemote(ref, this, getConnectionMethod, new Object[] {key}, -8059895020295971820L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method propagateValueDoubleMethod;

    public void propagateValue(String key, double value)
	throws RemoteException
	    {
		try {
			// The double is boxed into a Double. For example, propagateValue("x", 1.5) sends {"x",
			// Double 1.5} with the double overload's handle.
			DenaliRemoteStub.invokeRemote(ref, this, propagateValueDoubleMethod, new Object[] {key, new Double(value)}, 3635178296322525374L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method propagateValueIntMethod;

    public void propagateValue(String key, int value)
	throws RemoteException
	    {
		try {
			// The int is boxed into an Integer. A call with an int argument binds to this overload
			// at compile time, so propagateValue("x", 3) never reaches the Object version.
			DenaliRemoteStub.invokeRemote(ref, this, propagateValueIntMethod, new Object[] {key, new Integer(value)}, -5969721074688484530L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method propagateValueObjectMethod;

    public void propagateValue(String key, Object value)
	throws RemoteException
	    {
		try {
			// Java picks this overload for any reference argument, because matching it needs no
			// unboxing. propagateValue("x", Integer.valueOf(3)) therefore comes here with the
			// Object handle, not to the int overload, even though the value is numeric.
			DenaliRemoteStub.invokeRemote(ref, this, propagateValueObjectMethod, new Object[] {key, value}, -5123007184511146022L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method setVisualInfoMethod;

    public void setVisualInfo(VisualInfo info)
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, setVisualInfoMethod, new Object[] {info}, 7249894522720877212L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method makeVisualInfoMethod;

    public VisualInfo makeVisualInfo(PortPositionSpecification specification)
	throws RemoteException
	    {
		try {
			// The specification goes out as the only argument, and the answer is cast to
			// VisualInfo.
			return (VisualInfo)DenaliRemoteStub.invokeRemote(ref, this, makeVisualInfoMethod, new Object[] {specification}, 5352748274589627127L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method setPropertyMethod;

    public void setProperty(String key, Serializable value)
	throws RemoteException
	    {
		try {
			// The value parameter is typed Serializable, so the compiler rejects arguments whose
			// static type is not Serializable. A null value is still accepted and sent.
			DenaliRemoteStub.invokeRemote(ref, this, setPropertyMethod, new Object[] {key, value}, -4901960947764101996L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getPropertyMethod;

    public Serializable getProperty(String key)
	throws RemoteException
	    {
		try {
			// The answer is cast to Serializable; null passes the cast and is returned.
			return (Serializable)DenaliRemoteStub.invokeRemote(ref, this, getPropertyMethod, new Object[] {key}, -5547421822103841190L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method disposeMethod;

    public void dispose()
	throws RemoteException
	    {
		try {
			// The result of invokeRemote is dropped because dispose returns void. Only an
			// exception tells the caller that the call failed.
			DenaliRemoteStub.invokeRemote(ref, this, disposeMethod, new Object[] {}, 1608810790517582623L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getBeanMethod;

    public Object getBean()
	throws RemoteException
	    {
		try {
			return DenaliRemoteStub.invokeRemote(ref, this, getBeanMethod, new Object[] {}, -4185149425244804658L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getBeanInfoMethod;

    public RemoteBeanInfo getBeanInfo()
	throws RemoteException
	    {
		try {
			// The answer is cast to RemoteBeanInfo from the common package.
			return (RemoteBeanInfo)DenaliRemoteStub.invokeRemote(ref, this, getBeanInfoMethod, new Object[] {}, -830127663322748407L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method executeCommandMethod;

    public void executeCommand(String command, ServerListener listener)
	throws RemoteException
	    {
		try {
			// command and listener are sent in declaration order. The array order must match the
			// parameter order of the resolved handle.
			DenaliRemoteStub.invokeRemote(ref, this, executeCommandMethod, new Object[] {command, listener}, -1979940644537868630L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method isDeletedMethod;

    public boolean isDeleted()
	throws RemoteException
	    {
		try {
			// The answer is cast to Boolean and unboxed. A null answer throws NullPointerException
			// at booleanValue, and one of another type throws ClassCastException; the catch
			// rethrows both.
			return ((Boolean)DenaliRemoteStub.invokeRemote(ref, this, isDeletedMethod, new Object[] {}, 8099807911319441201L)).booleanValue();
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method setSubContainerMethod;

    public void setSubContainer(AppContainer container, Client client)
	throws RemoteException
	    {
		try {
			// This is a void call with two reference arguments; its result is ignored.
			DenaliRemoteStub.invokeRemote(ref, this, setSubContainerMethod, new Object[] {container, client}, -5766509499664299308L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method showSubContainerMethod;

    public void showSubContainer(String name, ServerListener listener)
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, showSubContainerMethod, new Object[] {name, listener}, 3051887122960752601L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getModuleMethod;

    public Module getModule()
	throws RemoteException
	    {
		try {
			// The answer is cast to the Module type seen by this class. Any other type fails with
			// ClassCastException.
			return (Module)DenaliRemoteStub.invokeRemote(ref, this, getModuleMethod, new Object[] {}, -4855309334957002747L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getBeanClassMethod;

    public Class getBeanClass()
	throws RemoteException
	    {
		try {
			// getBeanClass returns a Class object, cast with the raw Class type.
			return (Class)DenaliRemoteStub.invokeRemote(ref, this, getBeanClassMethod, new Object[] {}, -5580440146394830543L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method addSubContainerNamedMethod;

    public AppContainer addSubContainer(String name, String type, Client client)
	throws RemoteException
	    {
		try {
			// name, type and client are sent in this order to the three-parameter handle.
			// Reordering the array would hand values to the wrong parameters.
			return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, addSubContainerNamedMethod, new Object[] {name, type, client}, 2047682394163008658L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method addSubContainerMethod;

    public AppContainer addSubContainer(String name, Client client)
	throws RemoteException
	    {
		try {
			// The two-parameter overload uses its own handle field and constant, never the
			// three-parameter ones above.
			return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, addSubContainerMethod, new Object[] {name, client}, 389814729168645850L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method hideSubContainerMethod;

    public void hideSubContainer(AppContainer container, ServerListener listener)
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, hideSubContainerMethod, new Object[] {container, listener}, -4423320355536658239L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getSubContainerMethod;

    public AppContainer getSubContainer(String name, Client client)
	throws RemoteException
	    {
		try {
			// The AppContainer result may be null, which passes the cast unchanged.
			return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, getSubContainerMethod, new Object[] {name, client}, -6933557737032550015L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method showMultiViewSubContainerMethod;

    public void showMultiViewSubContainer(String name, ServerListener listener)
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, showMultiViewSubContainerMethod, new Object[] {name, listener}, 5436166550188796327L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method addGraphElementChangesListenerMethod;

    public void addGraphElementChangesListener(GraphElementChangesListener listener)
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, addGraphElementChangesListenerMethod, new Object[] {listener}, 7124864153075744844L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method showMethod;

    public void show(ServerListener listener)
	throws RemoteException
	    {
		try {
			// show and hide each take only the listener and return nothing.
			DenaliRemoteStub.invokeRemote(ref, this, showMethod, new Object[] {listener}, -116543346514293236L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method hideMethod;

    public void hide(ServerListener listener)
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, hideMethod, new Object[] {listener}, 7606773476727409822L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method removeGraphElementChangesListenerMethod;

    public void removeGraphElementChangesListener(GraphElementChangesListener listener)
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, removeGraphElementChangesListenerMethod, new Object[] {listener}, 9026240968161700689L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getAllSubContainersMethod;

    public Collection getAllSubContainers(String name)
	throws RemoteException
	    {
		try {
			// The answer is cast to the raw Collection type; element types are not checked here.
			return (Collection)DenaliRemoteStub.invokeRemote(ref, this, getAllSubContainersMethod, new Object[] {name}, 1886593191637892199L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getOrBuildSubContainerMethod;

    public AppContainer getOrBuildSubContainer(String name, Client client)
	throws RemoteException
	    {
		try {
			// This forwards to getOrBuildSubContainer, a different remote method from
			// getOrMakeSubContainer below, with its own handle and constant.
			return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, getOrBuildSubContainerMethod, new Object[] {name, client}, 8079791572162204842L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getOrMakeNamedSubContainerMethod;

    public AppContainer getOrMakeSubContainer(String name, String type, Client client)
	throws RemoteException
	    {
		try {
			// This uses the Named handle, which is the three-parameter getOrMakeSubContainer. The
			// two-parameter overload below uses getOrMakeSubContainerMethod instead.
			return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, getOrMakeNamedSubContainerMethod, new Object[] {name, type, client}, -298257248677653539L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getOrMakeSubContainerMethod;

    public AppContainer getOrMakeSubContainer(String name, Client client)
	throws RemoteException
	    {
		try {
			return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, getOrMakeSubContainerMethod, new Object[] {name, client}, 9016951271411638854L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getOwningContainerIfAnyMethod;

    public AppContainer getOwningContainerIfAny()
	throws RemoteException
	    {
		try {
			// Takes no arguments and casts the answer to AppContainer. null passes the cast and is
			// returned.
			return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, getOwningContainerIfAnyMethod, new Object[] {}, 3375474697189014388L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getCommandReferencesMethod;

    public SharedDefinitionReference[] getCommandReferences(Client client)
	throws RemoteException
	    {
		try {
			// The answer must be a SharedDefinitionReference[] or subtype array. An array of
			// another component type fails the cast even if its elements would fit.
			return (SharedDefinitionReference[])DenaliRemoteStub.invokeRemote(ref, this, getCommandReferencesMethod, new Object[] {client}, -4321584184181730653L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method disposeIfNoListenerMethod;

    public void disposeIfNoListener()
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, disposeIfNoListenerMethod, new Object[] {}, -7520740594507921329L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method removeAllSubContainersMethod;

    public void removeAllSubContainers(String name)
	throws RemoteException
	    {
		try {
			// The name is sent as a single argument; nothing comes back but a possible exception.
			DenaliRemoteStub.invokeRemote(ref, this, removeAllSubContainersMethod, new Object[] {name}, -1451198610315784799L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method refreshSubContainerMethod;

    public AppContainer refreshSubContainer(AppContainer container, Client client)
	throws RemoteException
	    {
		try {
			// Unlike setSubContainer, this returns the AppContainer it gets back, cast to that
			// type.
			return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, refreshSubContainerMethod, new Object[] {container, client}, 894044943457315646L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method removeSubContainerMethod;

    public void removeSubContainer(String name, Client client)
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, removeSubContainerMethod, new Object[] {name, client}, 9008312507322268381L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getParentGraphElementMethod;

    public GraphElement getParentGraphElement(ServerListener listener)
	throws RemoteException
	    {
		try {
			// The listener goes out and the answer is cast to GraphElement, an interface this stub
			// also implements.
			return (GraphElement)DenaliRemoteStub.invokeRemote(ref, this, getParentGraphElementMethod, new Object[] {listener}, 7277088123059611083L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method showParentGraphElementMethod;

    public void showParentGraphElement(ServerListener listener)
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, showParentGraphElementMethod, new Object[] {listener}, 3162351734982366181L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getOwnerMethod;

    public Object getOwner()
	throws RemoteException
	    {
		try {
			// The owner comes back as plain Object, so no cast can fail here.
			return DenaliRemoteStub.invokeRemote(ref, this, getOwnerMethod, new Object[] {}, -8952384778540931372L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method setOwnerMethod;

    public void setOwner(Object owner)
	throws RemoteException
	    {
		try {
			// owner is typed Object and placed into the array as is.
			DenaliRemoteStub.invokeRemote(ref, this, setOwnerMethod, new Object[] {owner}, 5935833677984602354L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getNameMethod;

    public String getName()
	throws RemoteException
	    {
		try {
			return (String)DenaliRemoteStub.invokeRemote(ref, this, getNameMethod, new Object[] {}, 6317137956467216454L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method setNameMethod;

    public void setName(String name)
	throws RemoteException
	    {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, setNameMethod, new Object[] {name}, 1344297395548290975L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getExpressionValueAtMethod;

	public Object getExpressionValue(int row, int column)
	throws RemoteException
	    {
		try {
			// Both indices are boxed as Integer in row, column order. getExpressionValue(2, 5)
			// sends {Integer 2, Integer 5} with the two-argument handle. This stub makes no range
			// check on them.
			return DenaliRemoteStub.invokeRemote(ref, this, getExpressionValueAtMethod, new Object[] {new Integer(row), new Integer(column)}, -8569291589658622462L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method hasRowHeadersMethod;

    public boolean hasRowHeaders()
	throws RemoteException
	    {
		try {
			// The answer is unboxed from Boolean the same way as isDeleted, with the same null and
			// type failures.
			return ((Boolean)DenaliRemoteStub.invokeRemote(ref, this, hasRowHeadersMethod, new Object[] {}, 1471500515808490230L)).booleanValue();
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getColumnCountMethod;

    public int getColumnCount()
	throws RemoteException
	    {
		try {
			// The answer is unboxed from Integer to int. A null answer ends in
			// NullPointerException, and a Long or other Number in ClassCastException.
			return ((Integer)DenaliRemoteStub.invokeRemote(ref, this, getColumnCountMethod, new Object[] {}, -6370006966638310904L)).intValue();
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getRowCountMethod;

    public int getRowCount()
	throws RemoteException
	    {
		try {
			// This follows the same unboxing path as getColumnCount, with its own handle and
			// constant.
			return ((Integer)DenaliRemoteStub.invokeRemote(ref, this, getRowCountMethod, new Object[] {}, 7531381464703951102L)).intValue();
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method hasColumnHeadersMethod;

    public boolean hasColumnHeaders()
	throws RemoteException
	    {
		try {
			return ((Boolean)DenaliRemoteStub.invokeRemote(ref, this, hasColumnHeadersMethod, new Object[] {}, 6771329426196486115L)).booleanValue();
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	
	private static Method getExpressionStringAtMethod;

	public String getExpressionString(int row, int column)
	throws RemoteException
	    {
		try {
			// The row and column are boxed as for getExpressionValue(int, int), and the answer is
			// cast to String.
			return (String)DenaliRemoteStub.invokeRemote(ref, this, getExpressionStringAtMethod, new Object[] {new Integer(row), new Integer(column)}, 2289530912386365418L);
		}
		catch (Throwable thrown) {
			throw rethrowAsUnchecked(thrown);
		}
	}

	// rethrows any throwable unchanged without the compiler demanding a declaration
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowAsUnchecked(Throwable throwable)
	            throws T {
		// T is inferred at each call site as RuntimeException, so javac accepts the call without a
		// throws clause. At run time the cast is erased, and the original throwable leaves
		// unchanged, checked or not. The method never returns. Its RuntimeException return type
		// only lets callers write throw before the call.
		throw (T)throwable;
	}

}
