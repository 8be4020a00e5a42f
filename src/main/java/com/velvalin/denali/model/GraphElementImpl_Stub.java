/*
 * Client-side RMI stub that forwards every GraphElement call to a remote object through
 * DenaliRemoteStub.invokeRemote. A static initializer looks up one reflective Method per remote
 * operation, once, when the class is initialized. Each public method then packs its arguments into
 * an Object array in declared order. It passes the RemoteRef held by RemoteStub, this stub, the
 * cached Method and a per-method long constant to invokeRemote, and casts the returned Object to
 * the declared return type. Every failure, checked or not, leaves through rethrow without being
 * wrapped, so callers see the exception exactly as invokeRemote raised it.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.RemoteBeanInfo;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.server.RemoteStub;
import java.util.Collection;

/**
 * Instances hold only the remote reference inherited from RemoteStub, and no method here keeps
 * local state between invocations.
 */
public final class GraphElementImpl_Stub
    extends RemoteStub
    implements Remote, GraphElement
{
    /**
     * Kept fixed because the stub itself is serialized whenever it is passed or returned across
     * the wire; changing the value breaks deserialization of stubs written with the old value.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Cached reflective handles, one per remote operation, filled once by the static initializer
     * and read by the matching stub method. The numeric suffix makes every field name unique,
     * including the two overloads each of addSubContainer and getOrMakeSubContainer.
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
    static {
        // Every lookup is made against this class, not the GraphElement interface, so each public
        // method below must keep exactly the name and parameter types given here or getMethod
        // fails during class initialization.
        try {
            // Parameter types are named by string through Class.forName, so the compiler does not
            // catch a renamed or moved parameter type; it only shows up as a
            // ClassNotFoundException when this class is first initialized.
            $method_setProperty_0 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("setProperty", Class.forName("java.lang.String"), Class.forName("java.io.Serializable"));
            $method_getProperty_1 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getProperty", Class.forName("java.lang.String"));
            $method_dispose_2 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("dispose");
            $method_getBean_3 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getBean");
            $method_getBeanInfo_4 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getBeanInfo");
            $method_executeCommand_5 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("executeCommand", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_isDeleted_6 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("isDeleted");
            $method_setSubContainer_7 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("setSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client"));
            $method_showSubContainer_8 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("showSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_getModule_9 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getModule");
            $method_getBeanClass_10 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getBeanClass");
            // The two addSubContainer overloads are told apart only by their parameter lists: this
            // one takes name, type and client, and the next takes name and client. Swapping the
            // fields would route calls to the wrong remote overload.
            $method_addSubContainer_11 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("addSubContainer", Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_addSubContainer_12 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("addSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_hideSubContainer_13 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("hideSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_getSubContainer_14 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_showMultiViewSubContainer_15 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("showMultiViewSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_addGraphElementChangesListener_16 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("addGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
            $method_show_17 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("show", Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_hide_18 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("hide", Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_removeGraphElementChangesListener_19 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("removeGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
            $method_getAllSubContainers_20 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getAllSubContainers", Class.forName("java.lang.String"));
            $method_getOrBuildSubContainer_21 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getOrBuildSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            // As with addSubContainer, the three-argument and two-argument overloads of
            // getOrMakeSubContainer each get their own Method; keep each field paired with the
            // stub method that uses it.
            $method_getOrMakeSubContainer_22 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getOrMakeSubContainer", Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_getOrMakeSubContainer_23 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getOrMakeSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_getOwningContainerIfAny_24 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getOwningContainerIfAny");
            $method_getCommandReferences_25 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getCommandReferences", Class.forName("com.velvalin.denali.model.Client"));
            $method_disposeIfNoListener_26 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("disposeIfNoListener");
            $method_removeAllSubContainers_27 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("removeAllSubContainers", Class.forName("java.lang.String"));
            $method_refreshSubContainer_28 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("refreshSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client"));
            $method_removeSubContainer_29 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("removeSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_getParentGraphElement_30 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_showParentGraphElement_31 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("showParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_getOwner_32 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getOwner");
            $method_setOwner_33 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("setOwner", Class.forName("java.lang.Object"));
            $method_getName_34 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("getName");
            $method_setName_35 = Class.forName("com.velvalin.denali.model.GraphElementImpl_Stub").getMethod("setName", Class.forName("java.lang.String"));
        }
        catch (Throwable throwable) {
            // Because rethrow throws the original object, a failed lookup escapes the static
            // initializer unwrapped. The JVM then reports it as ExceptionInInitializerError unless
            // it is already an Error, and any later use of the class fails with
            // NoClassDefFoundError.
            throw rethrow(throwable);
        }
    }
    /**
     * RemoteStub keeps the RemoteRef in its protected ref field, which every method below hands to
     * invokeRemote; it is the only per-instance state the stub has.
     */
    public GraphElementImpl_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }
    /**
     * Sends key and value as a two-element argument array in declaration order. The long constant
     * passed last is different for each method and must stay paired with its Method field.
     */
    public void setProperty(String key, Serializable value) throws java.rmi.RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(ref, this, $method_setProperty_0, new Object[] {key, value}, -4901960947764101996L);
        }
        catch (Throwable throwable) {
            // Catching Throwable sends everything from invokeRemote, including RemoteException and
            // unchecked errors, through rethrow unchanged; the same pattern repeats in every
            // method.
            throw rethrow(throwable);
        }
    }
    public Serializable getProperty(String key) throws java.rmi.RemoteException {
        try {
            // The remote result arrives as Object and is cast here: a value of another type raises
            // ClassCastException in the caller, while null passes through unchanged.
            return (Serializable)DenaliRemoteStub.invokeRemote(ref, this, $method_getProperty_1, new Object[] {key}, -5547421822103841190L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void dispose() throws java.rmi.RemoteException {
        try {
            // Methods without parameters still pass an empty array rather than null.
            DenaliRemoteStub.invokeRemote(ref, this, $method_dispose_2, new Object[] {}, 1608810790517582623L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public Object getBean() throws java.rmi.RemoteException {
        try {
            // No cast is needed because the declared return type is Object, so whatever the remote
            // side returns, including null, is handed straight back.
            return DenaliRemoteStub.invokeRemote(ref, this, $method_getBean_3, new Object[] {}, -4185149425244804658L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public RemoteBeanInfo getBeanInfo() throws java.rmi.RemoteException {
        try {
            return (RemoteBeanInfo)DenaliRemoteStub.invokeRemote(ref, this, $method_getBeanInfo_4, new Object[] {}, -830127663322748407L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void executeCommand(String command, ServerListener listener) throws java.rmi.RemoteException {
        try {
            // The command string and the listener travel together in one call; what the server
            // later does with the listener is decided remotely, not here.
            DenaliRemoteStub.invokeRemote(ref, this, $method_executeCommand_5, new Object[] {command, listener}, -1979940644537868630L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public boolean isDeleted() throws java.rmi.RemoteException {
        try {
            // Casting the Object result to boolean unboxes a Boolean. A null reply throws
            // NullPointerException and a non-Boolean reply throws ClassCastException; neither
            // yields false.
            return (boolean)DenaliRemoteStub.invokeRemote(ref, this, $method_isDeleted_6, new Object[] {}, 8099807911319441201L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void setSubContainer(AppContainer container, Client client) throws java.rmi.RemoteException {
        try {
            // Arguments go out in the order container, client. The compiler would not catch a
            // reordered array, since both enter it as Object.
            DenaliRemoteStub.invokeRemote(ref, this, $method_setSubContainer_7, new Object[] {container, client}, -5766509499664299308L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void showSubContainer(String name, ServerListener listener) throws java.rmi.RemoteException {
        try {
            // showMultiViewSubContainer below takes the same name and listener arguments but is a
            // separate remote operation with its own Method.
            DenaliRemoteStub.invokeRemote(ref, this, $method_showSubContainer_8, new Object[] {name, listener}, 3051887122960752601L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public Module getModule() throws java.rmi.RemoteException {
        try {
            return (Module)DenaliRemoteStub.invokeRemote(ref, this, $method_getModule_9, new Object[] {}, -4855309334957002747L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * The raw Class return type leaves narrowing to the caller; the cast only checks that a Class
     * object came back.
     */
    public Class getBeanClass() throws java.rmi.RemoteException {
        try {
            return (Class)DenaliRemoteStub.invokeRemote(ref, this, $method_getBeanClass_10, new Object[] {}, -5580440146394830543L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public AppContainer addSubContainer(String name, String type, Client client) throws java.rmi.RemoteException {
        try {
            // A null reply is returned as null, since casting null to AppContainer always
            // succeeds; callers that expect a container must check for it.
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, $method_addSubContainer_11, new Object[] {name, type, client}, 2047682394163008658L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public AppContainer addSubContainer(String name, Client client) throws java.rmi.RemoteException {
        try {
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, $method_addSubContainer_12, new Object[] {name, client}, 389814729168645850L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void hideSubContainer(AppContainer container, ServerListener listener) throws java.rmi.RemoteException {
        try {
            // Identifies the subcontainer by the AppContainer object, whereas showSubContainer
            // identifies it by name.
            DenaliRemoteStub.invokeRemote(ref, this, $method_hideSubContainer_13, new Object[] {container, listener}, -4423320355536658239L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public AppContainer getSubContainer(String name, Client client) throws java.rmi.RemoteException {
        try {
            // The lookup happens remotely, and a null result comes back unchanged through the
            // cast.
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, $method_getSubContainer_14, new Object[] {name, client}, -6933557737032550015L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void showMultiViewSubContainer(String name, ServerListener listener) throws java.rmi.RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(ref, this, $method_showMultiViewSubContainer_15, new Object[] {name, listener}, 5436166550188796327L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void addGraphElementChangesListener(GraphElementChangesListener listener) throws java.rmi.RemoteException {
        try {
            // Registration happens on the remote object and this stub keeps no list of listeners,
            // so removal likewise has to go through the remote side.
            DenaliRemoteStub.invokeRemote(ref, this, $method_addGraphElementChangesListener_16, new Object[] {listener}, 7124864153075744844L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void show(ServerListener listener) throws java.rmi.RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(ref, this, $method_show_17, new Object[] {listener}, -116543346514293236L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void hide(ServerListener listener) throws java.rmi.RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(ref, this, $method_hide_18, new Object[] {listener}, 7606773476727409822L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void removeGraphElementChangesListener(GraphElementChangesListener listener) throws java.rmi.RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(ref, this, $method_removeGraphElementChangesListener_19, new Object[] {listener}, 9026240968161700689L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public Collection getAllSubContainers(String name) throws java.rmi.RemoteException {
        try {
            // Returns a raw Collection whose element type is whatever the remote side put in it;
            // the cast checks only the collection itself.
            return (Collection)DenaliRemoteStub.invokeRemote(ref, this, $method_getAllSubContainers_20, new Object[] {name}, 1886593191637892199L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public AppContainer getOrBuildSubContainer(String name, Client client) throws java.rmi.RemoteException {
        try {
            // Same name and client arguments and the same AppContainer cast as the two-argument
            // getOrMakeSubContainer, but a separate remote operation with its own Method and
            // constant.
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, $method_getOrBuildSubContainer_21, new Object[] {name, client}, 8079791572162204842L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public AppContainer getOrMakeSubContainer(String name, String type, Client client) throws java.rmi.RemoteException {
        try {
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, $method_getOrMakeSubContainer_22, new Object[] {name, type, client}, -298257248677653539L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public AppContainer getOrMakeSubContainer(String name, Client client) throws java.rmi.RemoteException {
        try {
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, $method_getOrMakeSubContainer_23, new Object[] {name, client}, 9016951271411638854L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public AppContainer getOwningContainerIfAny() throws java.rmi.RemoteException {
        try {
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, $method_getOwningContainerIfAny_24, new Object[] {}, 3375474697189014388L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public SharedDefinitionReference[] getCommandReferences(Client client) throws java.rmi.RemoteException {
        try {
            // The reply must be an array whose runtime component type is SharedDefinitionReference
            // or a subtype; an Object[] holding such elements would still fail this cast.
            return (SharedDefinitionReference[])DenaliRemoteStub.invokeRemote(ref, this, $method_getCommandReferences_25, new Object[] {client}, -4321584184181730653L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void disposeIfNoListener() throws java.rmi.RemoteException {
        try {
            // The remote object alone decides whether anything is disposed, and since nothing is
            // returned, callers cannot tell from this call which way it went.
            DenaliRemoteStub.invokeRemote(ref, this, $method_disposeIfNoListener_26, new Object[] {}, -7520740594507921329L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void removeAllSubContainers(String name) throws java.rmi.RemoteException {
        try {
            // Takes only a name and no Client, unlike removeSubContainer, so the remote call
            // carries a one-element argument array.
            DenaliRemoteStub.invokeRemote(ref, this, $method_removeAllSubContainers_27, new Object[] {name}, -1451198610315784799L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public AppContainer refreshSubContainer(AppContainer container, Client client) throws java.rmi.RemoteException {
        try {
            // Unlike removeSubContainer, which takes a name, this sends the AppContainer object
            // itself and casts the container reply like the other container getters.
            return (AppContainer)DenaliRemoteStub.invokeRemote(ref, this, $method_refreshSubContainer_28, new Object[] {container, client}, 894044943457315646L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void removeSubContainer(String name, Client client) throws java.rmi.RemoteException {
        try {
            // Removal by name plus client; the void return means nothing confirms locally that a
            // matching container existed.
            DenaliRemoteStub.invokeRemote(ref, this, $method_removeSubContainer_29, new Object[] {name, client}, 9008312507322268381L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public GraphElement getParentGraphElement(ServerListener listener) throws java.rmi.RemoteException {
        try {
            // The reply is cast to the GraphElement interface rather than to this stub class, so
            // any implementation of it is accepted.
            return (GraphElement)DenaliRemoteStub.invokeRemote(ref, this, $method_getParentGraphElement_30, new Object[] {listener}, 7277088123059611083L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void showParentGraphElement(ServerListener listener) throws java.rmi.RemoteException {
        try {
            // Sends only the listener and, unlike getParentGraphElement, returns nothing.
            DenaliRemoteStub.invokeRemote(ref, this, $method_showParentGraphElement_31, new Object[] {listener}, 3162351734982366181L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public Object getOwner() throws java.rmi.RemoteException {
        try {
            // Untyped like getBean: the owner comes back as a plain Object.
            return DenaliRemoteStub.invokeRemote(ref, this, $method_getOwner_32, new Object[] {}, -8952384778540931372L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void setOwner(Object owner) throws java.rmi.RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(ref, this, $method_setOwner_33, new Object[] {owner}, 5935833677984602354L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public String getName() throws java.rmi.RemoteException {
        try {
            return (String)DenaliRemoteStub.invokeRemote(ref, this, $method_getName_34, new Object[] {}, 6317137956467216454L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    public void setName(String name) throws java.rmi.RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(ref, this, $method_setName_35, new Object[] {name}, 1344297395548290975L);
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * Generic throw helper: the unchecked cast to T is erased at runtime, so the original
     * Throwable, checked or not, is thrown without wrapping. Call sites infer T from context,
     * which lets a stub method declaring only RemoteException pass out any other checked exception
     * too. The RuntimeException return type is never produced; it lets callers write throw
     * rethrow(...), which tells the compiler the method cannot fall through.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Reached on every call and always throws, so the method never returns normally.
        throw (T)throwable;
    }
}
