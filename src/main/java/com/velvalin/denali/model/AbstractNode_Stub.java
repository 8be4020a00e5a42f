/*
 * Forwards every call on a remote graph node to DenaliRemoteStub.invokeRemote, so that client code
 * can hold the node as a Node or GraphElement without knowing it is remote. The static initializer
 * looks up one reflective Method per remote method when the class loads, and every call reuses
 * that table. Each forwarding method puts its arguments into an Object[] in parameter order,
 * boxing primitives on the way. It then passes the inherited ref, the stub itself, the matching
 * Method and a fixed long constant, and casts the result to its declared return type. Any
 * Throwable raised on that path, including one raised by the cast, is rethrown unchanged through
 * sneakyThrow. The only state is the static Method table and the ref set by the constructor, and
 * the table must load before any call can run.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.RemoteBeanInfo;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;
import java.util.Enumeration;

/**
 * Callers can hold this object as Node or GraphElement. Each interface method declared here
 * forwards the call and computes nothing locally. Because the class is final, no subclass can
 * change that behaviour.
 */
public final class AbstractNode_Stub
    extends RemoteStub
    implements Remote, GraphElement, Node
{
    /**
     * The stub is serializable through RemoteStub, so this identifier must match on the side that
     * writes a stub and the side that reads it. A mismatch makes deserialization fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * The numeric suffix follows the order of the lookups in the static block. Overloads such as
     * the two addSubContainer fields each get their own entry, because each one pairs with a
     * distinct parameter list. A new remote method needs a field, a lookup and a forwarding method
     * added together.
     */
    private static java.lang.reflect.Method $method_setProperty_0;
    private static java.lang.reflect.Method $method_getProperty_1;
    private static java.lang.reflect.Method $method_dispose_2;
    private static java.lang.reflect.Method $method_getBean_3;
    private static java.lang.reflect.Method $method_getBeanInfo_4;
    private static java.lang.reflect.Method $method_executeCommand_5;
    private static java.lang.reflect.Method $method_isDeleted_6;
    private static java.lang.reflect.Method $method_setSubContainer_7;
    private static java.lang.reflect.Method $method_showSubContainer_8;
    private static java.lang.reflect.Method $method_getModule_9;
    private static java.lang.reflect.Method $method_getBeanClass_10;
    private static java.lang.reflect.Method $method_addSubContainer_11;
    private static java.lang.reflect.Method $method_addSubContainer_12;
    private static java.lang.reflect.Method $method_hideSubContainer_13;
    private static java.lang.reflect.Method $method_getSubContainer_14;
    private static java.lang.reflect.Method $method_showMultiViewSubContainer_15;
    private static java.lang.reflect.Method $method_addGraphElementChangesListener_16;
    private static java.lang.reflect.Method $method_show_17;
    private static java.lang.reflect.Method $method_hide_18;
    private static java.lang.reflect.Method $method_removeGraphElementChangesListener_19;
    private static java.lang.reflect.Method $method_getAllSubContainers_20;
    private static java.lang.reflect.Method $method_getOrBuildSubContainer_21;
    private static java.lang.reflect.Method $method_getOrMakeSubContainer_22;
    private static java.lang.reflect.Method $method_getOrMakeSubContainer_23;
    private static java.lang.reflect.Method $method_getOwningContainerIfAny_24;
    private static java.lang.reflect.Method $method_getCommandReferences_25;
    private static java.lang.reflect.Method $method_disposeIfNoListener_26;
    private static java.lang.reflect.Method $method_removeAllSubContainers_27;
    private static java.lang.reflect.Method $method_refreshSubContainer_28;
    private static java.lang.reflect.Method $method_removeSubContainer_29;
    private static java.lang.reflect.Method $method_getParentGraphElement_30;
    private static java.lang.reflect.Method $method_showParentGraphElement_31;
    private static java.lang.reflect.Method $method_getOwner_32;
    private static java.lang.reflect.Method $method_setOwner_33;
    private static java.lang.reflect.Method $method_getName_34;
    private static java.lang.reflect.Method $method_setName_35;
    private static java.lang.reflect.Method $method_getPort_36;
    private static java.lang.reflect.Method $method_getVisualInfo_37;
    private static java.lang.reflect.Method $method_getConfiguration_38;
    private static java.lang.reflect.Method $method_getPorts_39;
    private static java.lang.reflect.Method $method_setVisualOverride_40;
    private static java.lang.reflect.Method $method_setPositionMaster_41;
    private static java.lang.reflect.Method $method_getPositionMaster_42;
    private static java.lang.reflect.Method $method_getDependentNodes_43;
    private static java.lang.reflect.Method $method_getDisabledCommandKeys_44;
    private static java.lang.reflect.Method $method_getConnection_45;
    /**
     * The three propagateValue fields differ only in the second parameter type: double, int and
     * Object. Each forwarding overload below must pass its own field, not a sibling's.
     */
    private static java.lang.reflect.Method $method_propagateValue_46;
    private static java.lang.reflect.Method $method_propagateValue_47;
    private static java.lang.reflect.Method $method_propagateValue_48;
    private static java.lang.reflect.Method $method_setVisualInfo_49;
    private static java.lang.reflect.Method $method_makeVisualInfo_50;
    
    static {
	// getMethod on this class finds only public methods. Each name and parameter list here must
	// exactly match a public method declared below, or a NoSuchMethodException ends the whole
	// block.
	try {
	    // The lookup uses java.io.Serializable.class because that is the declared parameter type.
	    // It does not depend on the runtime type of any value later passed in.
	    $method_setProperty_0 = AbstractNode_Stub.class.getMethod("setProperty", new Class[] {java.lang.String.class, java.io.Serializable.class});
	    $method_getProperty_1 = AbstractNode_Stub.class.getMethod("getProperty", new Class[] {java.lang.String.class});
	    $method_dispose_2 = AbstractNode_Stub.class.getMethod("dispose", new Class[] {});
	    $method_getBean_3 = AbstractNode_Stub.class.getMethod("getBean", new Class[] {});
	    $method_getBeanInfo_4 = AbstractNode_Stub.class.getMethod("getBeanInfo", new Class[] {});
	    $method_executeCommand_5 = AbstractNode_Stub.class.getMethod("executeCommand", new Class[] {java.lang.String.class, ServerListener.class});
	    $method_isDeleted_6 = AbstractNode_Stub.class.getMethod("isDeleted", new Class[] {});
	    $method_setSubContainer_7 = AbstractNode_Stub.class.getMethod("setSubContainer", new Class[] {AppContainer.class, Client.class});
	    $method_showSubContainer_8 = AbstractNode_Stub.class.getMethod("showSubContainer", new Class[] {java.lang.String.class, ServerListener.class});
	    $method_getModule_9 = AbstractNode_Stub.class.getMethod("getModule", new Class[] {});
	    $method_getBeanClass_10 = AbstractNode_Stub.class.getMethod("getBeanClass", new Class[] {});
	    $method_addSubContainer_11 = AbstractNode_Stub.class.getMethod("addSubContainer", new Class[] {java.lang.String.class, java.lang.String.class, Client.class});
	    $method_addSubContainer_12 = AbstractNode_Stub.class.getMethod("addSubContainer", new Class[] {java.lang.String.class, Client.class});
	    $method_hideSubContainer_13 = AbstractNode_Stub.class.getMethod("hideSubContainer", new Class[] {AppContainer.class, ServerListener.class});
	    $method_getSubContainer_14 = AbstractNode_Stub.class.getMethod("getSubContainer", new Class[] {java.lang.String.class, Client.class});
	    $method_showMultiViewSubContainer_15 = AbstractNode_Stub.class.getMethod("showMultiViewSubContainer", new Class[] {java.lang.String.class, ServerListener.class});
	    $method_addGraphElementChangesListener_16 = AbstractNode_Stub.class.getMethod("addGraphElementChangesListener", new Class[] {GraphElementChangesListener.class});
	    $method_show_17 = AbstractNode_Stub.class.getMethod("show", new Class[] {ServerListener.class});
	    $method_hide_18 = AbstractNode_Stub.class.getMethod("hide", new Class[] {ServerListener.class});
	    $method_removeGraphElementChangesListener_19 = AbstractNode_Stub.class.getMethod("removeGraphElementChangesListener", new Class[] {GraphElementChangesListener.class});
	    $method_getAllSubContainers_20 = AbstractNode_Stub.class.getMethod("getAllSubContainers", new Class[] {java.lang.String.class});
	    $method_getOrBuildSubContainer_21 = AbstractNode_Stub.class.getMethod("getOrBuildSubContainer", new Class[] {java.lang.String.class, Client.class});
	    $method_getOrMakeSubContainer_22 = AbstractNode_Stub.class.getMethod("getOrMakeSubContainer", new Class[] {java.lang.String.class, java.lang.String.class, Client.class});
	    $method_getOrMakeSubContainer_23 = AbstractNode_Stub.class.getMethod("getOrMakeSubContainer", new Class[] {java.lang.String.class, Client.class});
	    $method_getOwningContainerIfAny_24 = AbstractNode_Stub.class.getMethod("getOwningContainerIfAny", new Class[] {});
	    $method_getCommandReferences_25 = AbstractNode_Stub.class.getMethod("getCommandReferences", new Class[] {Client.class});
	    $method_disposeIfNoListener_26 = AbstractNode_Stub.class.getMethod("disposeIfNoListener", new Class[] {});
	    $method_removeAllSubContainers_27 = AbstractNode_Stub.class.getMethod("removeAllSubContainers", new Class[] {java.lang.String.class});
	    $method_refreshSubContainer_28 = AbstractNode_Stub.class.getMethod("refreshSubContainer", new Class[] {AppContainer.class, Client.class});
	    $method_removeSubContainer_29 = AbstractNode_Stub.class.getMethod("removeSubContainer", new Class[] {java.lang.String.class, Client.class});
	    $method_getParentGraphElement_30 = AbstractNode_Stub.class.getMethod("getParentGraphElement", new Class[] {ServerListener.class});
	    $method_showParentGraphElement_31 = AbstractNode_Stub.class.getMethod("showParentGraphElement", new Class[] {ServerListener.class});
	    $method_getOwner_32 = AbstractNode_Stub.class.getMethod("getOwner", new Class[] {});
	    $method_setOwner_33 = AbstractNode_Stub.class.getMethod("setOwner", new Class[] {java.lang.Object.class});
	    $method_getName_34 = AbstractNode_Stub.class.getMethod("getName", new Class[] {});
	    $method_setName_35 = AbstractNode_Stub.class.getMethod("setName", new Class[] {java.lang.String.class});
	    $method_getPort_36 = AbstractNode_Stub.class.getMethod("getPort", new Class[] {PortConfiguration.class});
	    $method_getVisualInfo_37 = AbstractNode_Stub.class.getMethod("getVisualInfo", new Class[] {});
	    $method_getConfiguration_38 = AbstractNode_Stub.class.getMethod("getConfiguration", new Class[] {});
	    $method_getPorts_39 = AbstractNode_Stub.class.getMethod("getPorts", new Class[] {});
	    // Boolean.TYPE is the class object for the primitive boolean. setVisualOverride declares a
	    // primitive third parameter, so Boolean.class here would match no method.
	    $method_setVisualOverride_40 = AbstractNode_Stub.class.getMethod("setVisualOverride", new Class[] {java.lang.String.class, java.lang.Object.class, Boolean.TYPE});
	    $method_setPositionMaster_41 = AbstractNode_Stub.class.getMethod("setPositionMaster", new Class[] {Node.class});
	    $method_getPositionMaster_42 = AbstractNode_Stub.class.getMethod("getPositionMaster", new Class[] {});
	    $method_getDependentNodes_43 = AbstractNode_Stub.class.getMethod("getDependentNodes", new Class[] {});
	    $method_getDisabledCommandKeys_44 = AbstractNode_Stub.class.getMethod("getDisabledCommandKeys", new Class[] {});
	    $method_getConnection_45 = AbstractNode_Stub.class.getMethod("getConnection", new Class[] {java.lang.Object.class});
	    // Double.TYPE and Integer.TYPE select the primitive overloads. For example, asking for
	    // (String, double) finds propagateValue(String, double), while (String, Object) on the
	    // line after next finds the reference overload.
	    $method_propagateValue_46 = AbstractNode_Stub.class.getMethod("propagateValue", new Class[] {java.lang.String.class, Double.TYPE});
	    $method_propagateValue_47 = AbstractNode_Stub.class.getMethod("propagateValue", new Class[] {java.lang.String.class, Integer.TYPE});
	    $method_propagateValue_48 = AbstractNode_Stub.class.getMethod("propagateValue", new Class[] {java.lang.String.class, java.lang.Object.class});
	    $method_setVisualInfo_49 = AbstractNode_Stub.class.getMethod("setVisualInfo", new Class[] {VisualInfo.class});
	    $method_makeVisualInfo_50 = AbstractNode_Stub.class.getMethod("makeVisualInfo", new Class[] {PortPositionSpecification.class});
	} catch (Throwable e) {
	    // A static initializer that throws anything other than an Error is wrapped by the JVM in
	    // ExceptionInInitializerError. One failed lookup therefore makes the whole class unusable,
	    // and later attempts to use it fail with NoClassDefFoundError.
	    throw sneakyThrow(e);
	}
    }
    
    // constructors
    public AbstractNode_Stub(RemoteRef ref) {
	// RemoteObject stores this reference in its protected field ref. Every forwarding method
	// passes that field to invokeRemote, and nothing in this class reassigns it.
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of setProperty(String, Serializable)
    public void setProperty(String $param_String_1, Serializable $param_Serializable_2)
	throws RemoteException
    {
	try {
	    // The key string goes into the array before the Serializable value, matching the lookup's
	    // parameter order. The method is void, so any value invokeRemote returns is discarded.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_setProperty_0, new Object[] {$param_String_1, $param_Serializable_2}, -4901960947764101996L);
	} catch (Throwable e) {
	    // Catching Throwable also catches Errors and checked exceptions other than
	    // RemoteException. None of them is wrapped, so the caller sees the failure's own type even
	    // though the signature declares only RemoteException.
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getProperty(String)
    public Serializable getProperty(String $param_String_1)
	throws RemoteException
    {
	try {
	    // The cast sits inside the try, so a result of another type raises ClassCastException,
	    // which the catch rethrows unchanged. A null result casts cleanly and is returned as null.
	    return (Serializable) DenaliRemoteStub.invokeRemote(ref, this, $method_getProperty_1, new Object[] {$param_String_1}, -5547421822103841190L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of dispose()
    public void dispose()
	throws RemoteException
    {
	try {
	    // Zero-argument methods pass an empty array rather than null. This call has no return
	    // value, so its result is dropped.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_dispose_2, new Object[] {}, 1608810790517582623L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getBean()
    public Object getBean()
	throws RemoteException
    {
	try {
	    // No cast is applied here, so whatever object invokeRemote returns, null included, reaches
	    // the caller as it is.
	    return DenaliRemoteStub.invokeRemote(ref, this, $method_getBean_3, new Object[] {}, -4185149425244804658L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getBeanInfo()
    public RemoteBeanInfo getBeanInfo()
	throws RemoteException
    {
	try {
	    // The result must be a RemoteBeanInfo from the common package. Any other non-null type
	    // fails the cast, and the catch below rethrows that failure.
	    return (RemoteBeanInfo) DenaliRemoteStub.invokeRemote(ref, this, $method_getBeanInfo_4, new Object[] {}, -830127663322748407L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of executeCommand(String, ServerListener)
    public void executeCommand(String $param_String_1, ServerListener $param_ServerListener_2)
	throws RemoteException
    {
	try {
	    // The ServerListener travels as an ordinary second element of the array, after the command
	    // string. This stub neither calls nor stores it.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_executeCommand_5, new Object[] {$param_String_1, $param_ServerListener_2}, -1979940644537868630L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of isDeleted()
    public boolean isDeleted()
	throws RemoteException
    {
	try {
	    // The result is cast to Boolean and then auto-unboxed to boolean. A null result therefore
	    // throws NullPointerException instead of returning false, and that exception is also
	    // rethrown unchanged.
	    return (Boolean) DenaliRemoteStub.invokeRemote(ref, this, $method_isDeleted_6, new Object[] {}, 8099807911319441201L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of setSubContainer(AppContainer, Client)
    public void setSubContainer(AppContainer $param_AppContainer_1, Client $param_Client_2)
	throws RemoteException
    {
	try {
	    // The AppContainer goes in first and the Client second, matching the lookup's parameter
	    // order. Swapping them in the array would make the arguments disagree with the Method
	    // passed alongside.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_setSubContainer_7, new Object[] {$param_AppContainer_1, $param_Client_2}, -5766509499664299308L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of showSubContainer(String, ServerListener)
    public void showSubContainer(String $param_String_1, ServerListener $param_ServerListener_2)
	throws RemoteException
    {
	try {
	    // The name string comes before the listener. No result is read, even though the call may
	    // still fail through the catch.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_showSubContainer_8, new Object[] {$param_String_1, $param_ServerListener_2}, 3051887122960752601L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getModule()
    public Module getModule()
	throws RemoteException
    {
	try {
	    // The result is cast to Module. A null result passes through the cast and reaches the
	    // caller unchanged.
	    return (Module) DenaliRemoteStub.invokeRemote(ref, this, $method_getModule_9, new Object[] {}, -4855309334957002747L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getBeanClass()
    public Class getBeanClass()
	throws RemoteException
    {
	try {
	    // The raw Class result is returned exactly as received. The cast checks only that it is a
	    // Class object, not which type it represents.
	    return (Class) DenaliRemoteStub.invokeRemote(ref, this, $method_getBeanClass_10, new Object[] {}, -5580440146394830543L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of addSubContainer(String, String, Client)
    public AppContainer addSubContainer(String $param_String_1, String $param_String_2, Client $param_Client_3)
	throws RemoteException
    {
	try {
	    // This three-argument overload uses its own Method field and constant, separate from the
	    // two-argument version below. Its arguments go in declared order: first string, second
	    // string, then Client.
	    return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_addSubContainer_11, new Object[] {$param_String_1, $param_String_2, $param_Client_3}, 2047682394163008658L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of addSubContainer(String, Client)
    public AppContainer addSubContainer(String $param_String_1, Client $param_Client_2)
	throws RemoteException
    {
	try {
	    // This two-argument overload must keep pairing with its own Method field, because the
	    // field for the three-argument version describes a different parameter list.
	    return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_addSubContainer_12, new Object[] {$param_String_1, $param_Client_2}, 389814729168645850L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of hideSubContainer(AppContainer, ServerListener)
    public void hideSubContainer(AppContainer $param_AppContainer_1, ServerListener $param_ServerListener_2)
	throws RemoteException
    {
	try {
	    // hideSubContainer identifies its target by an AppContainer object, while showSubContainer
	    // identifies it by a String. The two forwarders therefore build arrays of different
	    // shapes.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_hideSubContainer_13, new Object[] {$param_AppContainer_1, $param_ServerListener_2}, -4423320355536658239L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getSubContainer(String, Client)
    public AppContainer getSubContainer(String $param_String_1, Client $param_Client_2)
	throws RemoteException
    {
	try {
	    // A null result from invokeRemote casts to AppContainer without error, so callers must
	    // allow for a null return.
	    return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_getSubContainer_14, new Object[] {$param_String_1, $param_Client_2}, -6933557737032550015L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of showMultiViewSubContainer(String, ServerListener)
    public void showMultiViewSubContainer(String $param_String_1, ServerListener $param_ServerListener_2)
	throws RemoteException
    {
	try {
	    // This call follows the same (String, ServerListener) shape as showSubContainer but has
	    // its own Method field and constant. Reusing the other method's pair would forward the
	    // call to the wrong operation.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_showMultiViewSubContainer_15, new Object[] {$param_String_1, $param_ServerListener_2}, 5436166550188796327L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of addGraphElementChangesListener(GraphElementChangesListener)
    public void addGraphElementChangesListener(GraphElementChangesListener $param_GraphElementChangesListener_1)
	throws RemoteException
    {
	try {
	    // The listener is passed only as an argument. This stub keeps no listener list of its own
	    // to record the registration.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_addGraphElementChangesListener_16, new Object[] {$param_GraphElementChangesListener_1}, 7124864153075744844L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of show(ServerListener)
    public void show(ServerListener $param_ServerListener_1)
	throws RemoteException
    {
	try {
	    // The listener is the only argument. The method is void, so the array holds just that
	    // single element.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_show_17, new Object[] {$param_ServerListener_1}, -116543346514293236L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of hide(ServerListener)
    public void hide(ServerListener $param_ServerListener_1)
	throws RemoteException
    {
	try {
	    // This is the counterpart of show. It has the same single-listener argument shape but uses
	    // a different Method field and constant.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_hide_18, new Object[] {$param_ServerListener_1}, 7606773476727409822L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of removeGraphElementChangesListener(GraphElementChangesListener)
    public void removeGraphElementChangesListener(GraphElementChangesListener $param_GraphElementChangesListener_1)
	throws RemoteException
    {
	try {
	    // Removal is forwarded without any local check that the same listener was added earlier,
	    // since the stub holds no listener state to compare against.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_removeGraphElementChangesListener_19, new Object[] {$param_GraphElementChangesListener_1}, 9026240968161700689L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getAllSubContainers(String)
    public Collection getAllSubContainers(String $param_String_1)
	throws RemoteException
    {
	try {
	    // The cast checks only that the result is a Collection. Element types are not checked
	    // here, so a wrong element shows up only when the caller reads it.
	    return (Collection) DenaliRemoteStub.invokeRemote(ref, this, $method_getAllSubContainers_20, new Object[] {$param_String_1}, 1886593191637892199L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getOrBuildSubContainer(String, Client)
    public AppContainer getOrBuildSubContainer(String $param_String_1, Client $param_Client_2)
	throws RemoteException
    {
	try {
	    // The String and Client are forwarded in that order. A null result is returned without
	    // error.
	    return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_getOrBuildSubContainer_21, new Object[] {$param_String_1, $param_Client_2}, 8079791572162204842L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getOrMakeSubContainer(String, String, Client)
    public AppContainer getOrMakeSubContainer(String $param_String_1, String $param_String_2, Client $param_Client_3)
	throws RemoteException
    {
	try {
	    // This three-argument getOrMakeSubContainer has its own Method field and constant. It must
	    // not be confused with the two-argument overload that follows.
	    return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_getOrMakeSubContainer_22, new Object[] {$param_String_1, $param_String_2, $param_Client_3}, -298257248677653539L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getOrMakeSubContainer(String, Client)
    public AppContainer getOrMakeSubContainer(String $param_String_1, Client $param_Client_2)
	throws RemoteException
    {
	try {
	    // The two-argument getOrMakeSubContainer is looked up with (String, Client). It keeps its
	    // own constant, separate from the three-argument form.
	    return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_getOrMakeSubContainer_23, new Object[] {$param_String_1, $param_Client_2}, 9016951271411638854L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getOwningContainerIfAny()
    public AppContainer getOwningContainerIfAny()
	throws RemoteException
    {
	try {
	    // There are no arguments, and a null result passes through the AppContainer cast
	    // unchanged.
	    return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_getOwningContainerIfAny_24, new Object[] {}, 3375474697189014388L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getCommandReferences(Client)
    public SharedDefinitionReference[] getCommandReferences(Client $param_Client_1)
	throws RemoteException
    {
	try {
	    // An array cast succeeds only if the runtime object really is a
	    // SharedDefinitionReference[] (or an array of a subtype). An Object[] that merely holds
	    // such elements still fails with ClassCastException.
	    return (SharedDefinitionReference[]) DenaliRemoteStub.invokeRemote(ref, this, $method_getCommandReferences_25, new Object[] {$param_Client_1}, -4321584184181730653L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of disposeIfNoListener()
    public void disposeIfNoListener()
	throws RemoteException
    {
	try {
	    // The array is empty and nothing is returned. Any condition on listeners is not checked in
	    // this stub.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_disposeIfNoListener_26, new Object[] {}, -7520740594507921329L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of removeAllSubContainers(String)
    public void removeAllSubContainers(String $param_String_1)
	throws RemoteException
    {
	try {
	    // One String argument is forwarded, and the result is discarded.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_removeAllSubContainers_27, new Object[] {$param_String_1}, -1451198610315784799L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of refreshSubContainer(AppContainer, Client)
    public AppContainer refreshSubContainer(AppContainer $param_AppContainer_1, Client $param_Client_2)
	throws RemoteException
    {
	try {
	    // The parameter types are the same as setSubContainer's, but this call returns an
	    // AppContainer. The result is cast rather than dropped.
	    return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_refreshSubContainer_28, new Object[] {$param_AppContainer_1, $param_Client_2}, 894044943457315646L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of removeSubContainer(String, Client)
    public void removeSubContainer(String $param_String_1, Client $param_Client_2)
	throws RemoteException
    {
	try {
	    // Removal is keyed by a String name plus a Client. Hiding, by contrast, takes an
	    // AppContainer and a ServerListener.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_removeSubContainer_29, new Object[] {$param_String_1, $param_Client_2}, 9008312507322268381L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getParentGraphElement(ServerListener)
    public GraphElement getParentGraphElement(ServerListener $param_ServerListener_1)
	throws RemoteException
    {
	try {
	    // A listener is passed even though this is a getter. The result is cast to the
	    // GraphElement interface, and null passes through.
	    return (GraphElement) DenaliRemoteStub.invokeRemote(ref, this, $method_getParentGraphElement_30, new Object[] {$param_ServerListener_1}, 7277088123059611083L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of showParentGraphElement(ServerListener)
    public void showParentGraphElement(ServerListener $param_ServerListener_1)
	throws RemoteException
    {
	try {
	    // The single listener is forwarded, and no value is read back.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_showParentGraphElement_31, new Object[] {$param_ServerListener_1}, 3162351734982366181L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getOwner()
    public Object getOwner()
	throws RemoteException
    {
	try {
	    // As with getBean, the Object result is returned with no cast or check.
	    return DenaliRemoteStub.invokeRemote(ref, this, $method_getOwner_32, new Object[] {}, -8952384778540931372L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of setOwner(Object)
    public void setOwner(Object $param_Object_1)
	throws RemoteException
    {
	try {
	    // Any Object, null included, goes into the array unchanged. This stub does not validate
	    // the new owner.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_setOwner_33, new Object[] {$param_Object_1}, 5935833677984602354L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getName()
    public String getName()
	throws RemoteException
    {
	try {
	    // The result is cast to String, so a non-String result fails inside the try and is
	    // rethrown.
	    return (String) DenaliRemoteStub.invokeRemote(ref, this, $method_getName_34, new Object[] {}, 6317137956467216454L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of setName(String)
    public void setName(String $param_String_1)
	throws RemoteException
    {
	try {
	    // The new name is forwarded as is. No empty or null check happens here.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_setName_35, new Object[] {$param_String_1}, 1344297395548290975L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getPort(PortConfiguration)
    public Terminal getPort(PortConfiguration $param_PortConfiguration_1)
	throws RemoteException
    {
	try {
	    // A PortConfiguration goes out and a Terminal is expected back. The cast enforces that
	    // type, and null passes.
	    return (Terminal) DenaliRemoteStub.invokeRemote(ref, this, $method_getPort_36, new Object[] {$param_PortConfiguration_1}, 649374005246150279L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getVisualInfo()
    public VisualInfo getVisualInfo()
	throws RemoteException
    {
	try {
	    // There are no arguments, and the result is cast to VisualInfo.
	    return (VisualInfo) DenaliRemoteStub.invokeRemote(ref, this, $method_getVisualInfo_37, new Object[] {}, 8945613018616111690L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getConfiguration()
    public NodeConfiguration getConfiguration()
	throws RemoteException
    {
	try {
	    // The result is cast to NodeConfiguration. A null result reaches the caller unchanged.
	    return (NodeConfiguration) DenaliRemoteStub.invokeRemote(ref, this, $method_getConfiguration_38, new Object[] {}, 3097149604864041562L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getPorts()
    public Enumeration getPorts()
	throws RemoteException
    {
	try {
	    // A raw Enumeration is returned. The types of its elements are unchecked until the caller
	    // reads them.
	    return (Enumeration) DenaliRemoteStub.invokeRemote(ref, this, $method_getPorts_39, new Object[] {}, 5815352902020890675L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of setVisualOverride(String, Object, boolean)
    public void setVisualOverride(String $param_String_1, Object $param_Object_2, boolean $param_boolean_3)
	throws RemoteException
    {
	try {
	    // The primitive boolean is boxed into a new Boolean so that it fits the Object[]. It stays
	    // third, after the key string and the override value.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_setVisualOverride_40, new Object[] {$param_String_1, $param_Object_2, new Boolean($param_boolean_3)}, 1392941318348067706L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of setPositionMaster(Node)
    public void setPositionMaster(Node $param_Node_1)
	throws RemoteException
    {
	try {
	    // Since this class implements Node, the argument may be another stub of this type. It is
	    // forwarded like any other object.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_setPositionMaster_41, new Object[] {$param_Node_1}, -7481619301235643435L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getPositionMaster()
    public Node getPositionMaster()
	throws RemoteException
    {
	try {
	    // The result is cast to Node. Null is returned unchanged, for example when no master is
	    // set on the other side.
	    return (Node) DenaliRemoteStub.invokeRemote(ref, this, $method_getPositionMaster_42, new Object[] {}, -2959718535417056657L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getDependentNodes()
    public Enumeration getDependentNodes()
	throws RemoteException
    {
	try {
	    // As with getPorts, the raw Enumeration is returned without checking its elements.
	    return (Enumeration) DenaliRemoteStub.invokeRemote(ref, this, $method_getDependentNodes_43, new Object[] {}, 8853361244957462792L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getDisabledCommandKeys()
    public CommandKey[] getDisabledCommandKeys()
	throws RemoteException
    {
	try {
	    // The array cast requires a real CommandKey[] at runtime. An Object[] holding CommandKeys
	    // would still fail.
	    return (CommandKey[]) DenaliRemoteStub.invokeRemote(ref, this, $method_getDisabledCommandKeys_44, new Object[] {}, 688205005410024826L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of getConnection(Object)
    public Connection getConnection(Object $param_Object_1)
	throws RemoteException
    {
	try {
	    // The key is an arbitrary Object, and the result is cast to Connection.
	    return (Connection) DenaliRemoteStub.invokeRemote(ref, this, $method_getConnection_45, new Object[] {$param_Object_1}, -8059895020295971820L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of propagateValue(String, double)
    public void propagateValue(String $param_String_1, double $param_double_2)
	throws RemoteException
    {
	try {
	    // The double is boxed, so 2.5 becomes a Double holding 2.5. It is paired with the Method
	    // for the double overload.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_propagateValue_46, new Object[] {$param_String_1, new Double($param_double_2)}, 3635178296322525374L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of propagateValue(String, int)
    public void propagateValue(String $param_String_1, int $param_int_2)
	throws RemoteException
    {
	try {
	    // The int is boxed, so 3 becomes an Integer holding 3. It is paired with the Method for
	    // the int overload, not the Object one.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_propagateValue_47, new Object[] {$param_String_1, new Integer($param_int_2)}, -5969721074688484530L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of propagateValue(String, Object)
    public void propagateValue(String $param_String_1, Object $param_Object_2)
	throws RemoteException
    {
	try {
	    // The Object overload passes its argument without boxing. Its Method was looked up with
	    // Object.class as the second parameter.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_propagateValue_48, new Object[] {$param_String_1, $param_Object_2}, -5123007184511146022L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of setVisualInfo(VisualInfo)
    public void setVisualInfo(VisualInfo $param_VisualInfo_1)
	throws RemoteException
    {
	try {
	    // The VisualInfo is forwarded unchanged, and nothing is returned.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_setVisualInfo_49, new Object[] {$param_VisualInfo_1}, 7249894522720877212L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // implementation of makeVisualInfo(PortPositionSpecification)
    public VisualInfo makeVisualInfo(PortPositionSpecification $param_PortPositionSpecification_1)
	throws RemoteException
    {
	try {
	    // A PortPositionSpecification goes out, and the result is cast to VisualInfo.
	    return (VisualInfo) DenaliRemoteStub.invokeRemote(ref, this, $method_makeVisualInfo_50, new Object[] {$param_PortPositionSpecification_1}, 5352748274589627127L);
	} catch (Throwable e) {
	    throw sneakyThrow(e);
	}
    }
    
    // Rethrows the given throwable unchanged, without checked-exception wrapping.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	// The cast to T erases to Throwable, so it never fails at runtime, and the original throwable,
	// checked or not, propagates. The method never returns normally. Its RuntimeException return
	// type exists only so that callers can write throw in front of the call.
	throw (T) thrown;
    }
}
