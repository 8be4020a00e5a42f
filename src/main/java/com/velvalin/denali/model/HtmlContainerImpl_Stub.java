/*
 * Client-side proxy for a remote HtmlContainer. Each public method packs its arguments into an
 * Object array, in parameter order, and hands them to DenaliRemoteStub.invokeRemote together with
 * the inherited remote reference, this stub, a Method looked up once in the static initializer,
 * and a fixed long value. It then casts the returned Object to the declared return type. The
 * static Method fields are the only shared state, and they are filled during class initialization
 * before any instance can exist. Failures raised by a call pass through rethrow, so they reach the
 * caller as the original Throwable.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.RemoteBeanInfo;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.server.RemoteStub;
import java.util.Collection;
import java.util.List;

/**
 * RMI Stub for HtmlContainerImpl implementing HtmlContainer.
 */
public final class HtmlContainerImpl_Stub extends RemoteStub implements Remote, AppContainer, GraphElement, HtmlContainer {

    /**
     * Serialization version of the stub. Deserializing a stub whose stream carries a different
     * value fails with InvalidClassException, so both sides must agree on this number.
     */
    private static final long serialVersionUID = 2;

    /**
     * Holds one Method per remote operation, named after the operation with a unique index suffix.
     * Overloads share an operation name and differ only in the suffix and in the parameter classes
     * used in their lookups. These fields are written once in the static block and only read
     * afterwards.
     */
    private static java.lang.reflect.Method $method_getName_0;
    private static java.lang.reflect.Method $method_getNode_1;
    private static java.lang.reflect.Method $method_isComplete_2;
    private static java.lang.reflect.Method $method_getConfiguration_3;
    private static java.lang.reflect.Method $method_deleteConnection_4;
    private static java.lang.reflect.Method $method_deleteItems_5;
    private static java.lang.reflect.Method $method_addConnections_6;
    private static java.lang.reflect.Method $method_allowConnect_7;
    private static java.lang.reflect.Method $method_isClientSpecific_8;
    private static java.lang.reflect.Method $method_allowAddNode_9;
    /**
     * Looked up with a Node parameter, while the index 9 field uses NodeConfiguration. Swapping
     * the two would send the other overload's Method for the same arguments.
     */
    private static java.lang.reflect.Method $method_allowAddNode_10;
    private static java.lang.reflect.Method $method_editConnection_11;
    /**
     * This is the four-parameter editConnection overload, which adds a Serializable[] after the
     * three arguments taken by the index 11 field.
     */
    private static java.lang.reflect.Method $method_editConnection_12;
    private static java.lang.reflect.Method $method_getUnderConstructionMessage_13;
    private static java.lang.reflect.Method $method_getContainerStateImmediate_14;
    private static java.lang.reflect.Method $method_show_15;
    /**
     * Three addNode overloads follow (indexes 16, 17 and 18), each matched by its own parameter
     * list in the lookup block.
     */
    private static java.lang.reflect.Method $method_addNode_16;
    private static java.lang.reflect.Method $method_addNode_17;
    private static java.lang.reflect.Method $method_addNode_18;
    private static java.lang.reflect.Method $method_getTitle_19;
    private static java.lang.reflect.Method $method_addNodes_20;
    private static java.lang.reflect.Method $method_setTitle_21;
    private static java.lang.reflect.Method $method_isBuilt_22;
    private static java.lang.reflect.Method $method_getStyle_23;
    private static java.lang.reflect.Method $method_getContainerConfigRef_24;
    private static java.lang.reflect.Method $method_getSubContainerName_25;
    /**
     * connectPortsMinimally has two overloads. Index 27 adds a trailing Object parameter to the
     * three-parameter form held here.
     */
    private static java.lang.reflect.Method $method_connectPortsMinimally_26;
    private static java.lang.reflect.Method $method_connectPortsMinimally_27;
    private static java.lang.reflect.Method $method_rebuildNodeIfPossible_28;
    private static java.lang.reflect.Method $method_getAddNodeMediator_29;
    private static java.lang.reflect.Method $method_getIdentifyingCode_30;
    private static java.lang.reflect.Method $method_getConnectNodesMediator_31;
    private static java.lang.reflect.Method $method_removeAppContainerListener_32;
    private static java.lang.reflect.Method $method_getNodes_33;
    private static java.lang.reflect.Method $method_addAppContainerListener_34;
    private static java.lang.reflect.Method $method_setProperty_35;
    private static java.lang.reflect.Method $method_getProperty_36;
    private static java.lang.reflect.Method $method_dispose_37;
    private static java.lang.reflect.Method $method_getBean_38;
    private static java.lang.reflect.Method $method_getBeanInfo_39;
    private static java.lang.reflect.Method $method_executeCommand_40;
    private static java.lang.reflect.Method $method_isDeleted_41;
    private static java.lang.reflect.Method $method_setSubContainer_42;
    private static java.lang.reflect.Method $method_showSubContainer_43;
    private static java.lang.reflect.Method $method_getModule_44;
    private static java.lang.reflect.Method $method_getBeanClass_45;
    /**
     * addSubContainer with two String parameters and a Client. The index 47 field takes one String
     * and a Client.
     */
    private static java.lang.reflect.Method $method_addSubContainer_46;
    private static java.lang.reflect.Method $method_addSubContainer_47;
    private static java.lang.reflect.Method $method_hideSubContainer_48;
    private static java.lang.reflect.Method $method_getSubContainer_49;
    private static java.lang.reflect.Method $method_showMultiViewSubContainer_50;
    private static java.lang.reflect.Method $method_addGraphElementChangesListener_51;
    private static java.lang.reflect.Method $method_hide_52;
    private static java.lang.reflect.Method $method_removeGraphElementChangesListener_53;
    private static java.lang.reflect.Method $method_getAllSubContainers_54;
    private static java.lang.reflect.Method $method_getOrBuildSubContainer_55;
    /**
     * getOrMakeSubContainer mirrors the addSubContainer pair: index 56 takes two Strings and a
     * Client, and index 57 takes one String and a Client.
     */
    private static java.lang.reflect.Method $method_getOrMakeSubContainer_56;
    private static java.lang.reflect.Method $method_getOrMakeSubContainer_57;
    private static java.lang.reflect.Method $method_getOwningContainerIfAny_58;
    private static java.lang.reflect.Method $method_getCommandReferences_59;
    private static java.lang.reflect.Method $method_disposeIfNoListener_60;
    private static java.lang.reflect.Method $method_removeAllSubContainers_61;
    private static java.lang.reflect.Method $method_refreshSubContainer_62;
    private static java.lang.reflect.Method $method_removeSubContainer_63;
    private static java.lang.reflect.Method $method_getParentGraphElement_64;
    private static java.lang.reflect.Method $method_showParentGraphElement_65;
    private static java.lang.reflect.Method $method_getOwner_66;
    private static java.lang.reflect.Method $method_setOwner_67;
    private static java.lang.reflect.Method $method_setName_68;

    static {
        // Each lookup resolves this class by name and asks for the public method with exactly the
        // listed parameter classes. The types here must therefore match the signatures declared
        // below, or getMethod throws NoSuchMethodException.
        try {
            // An empty Class array selects the no-argument getName; the same form is used for
            // every parameterless operation.
            $method_getName_0 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getName", new Class[]{});
            $method_getNode_1 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getNode", new Class[]{Class.forName("java.lang.Object")});
            $method_isComplete_2 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("isComplete", new Class[]{});
            $method_getConfiguration_3 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getConfiguration", new Class[]{});
            $method_deleteConnection_4 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("deleteConnection", new Class[]{Class.forName("com.velvalin.denali.model.Connection")});
            // A name of the form [L...; is the JVM name of an array class. This one resolves
            // RemoteItem[] to match the single parameter of deleteItems.
            $method_deleteItems_5 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("deleteItems", new Class[]{Class.forName("[Lcom.velvalin.denali.model.RemoteItem;")});
            // The four array classes are listed in parameter order. AbstractNode[] appears twice,
            // at the first and last positions, matching the addConnections signature.
            $method_addConnections_6 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("addConnections", new Class[]{Class.forName("[Lcom.velvalin.denali.model.AbstractNode;"),Class.forName("[Lcom.velvalin.denali.model.SharedDefinitionReference;"),Class.forName("[Lcom.velvalin.denali.model.VisualInfo;"),Class.forName("[Lcom.velvalin.denali.model.AbstractNode;")});
            $method_allowConnect_7 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("allowConnect", new Class[]{Class.forName("com.velvalin.denali.model.Connection"),Class.forName("java.lang.Object")});
            $method_isClientSpecific_8 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("isClientSpecific", new Class[]{});
            $method_allowAddNode_9 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("allowAddNode", new Class[]{Class.forName("com.velvalin.denali.model.NodeConfiguration")});
            $method_allowAddNode_10 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("allowAddNode", new Class[]{Class.forName("com.velvalin.denali.model.Node")});
            $method_editConnection_11 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("editConnection", new Class[]{Class.forName("com.velvalin.denali.model.Connection"),Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"),Class.forName("java.lang.Object")});
            // The trailing [Ljava.io.Serializable; is what separates this editConnection overload
            // from the three-parameter one on the previous line.
            $method_editConnection_12 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("editConnection", new Class[]{Class.forName("com.velvalin.denali.model.Connection"),Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"),Class.forName("java.lang.Object"),Class.forName("[Ljava.io.Serializable;")});
            $method_getUnderConstructionMessage_13 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getUnderConstructionMessage", new Class[]{});
            $method_getContainerStateImmediate_14 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getContainerStateImmediate", new Class[]{});
            $method_show_15 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("show", new Class[]{Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_addNode_16 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("addNode", new Class[]{Class.forName("com.velvalin.denali.model.NodeConfiguration"),Class.forName("com.velvalin.denali.model.NodeVisualInfo"),Class.forName("java.lang.Object")});
            $method_addNode_17 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("addNode", new Class[]{Class.forName("com.velvalin.denali.model.NodeConfiguration"),Class.forName("com.velvalin.denali.model.NodeVisualInfo")});
            // This addNode overload has a String in second position, so its argument array must
            // place the name before the NodeVisualInfo.
            $method_addNode_18 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("addNode", new Class[]{Class.forName("com.velvalin.denali.model.NodeConfiguration"),Class.forName("java.lang.String"),Class.forName("com.velvalin.denali.model.NodeVisualInfo"),Class.forName("[Ljava.io.Serializable;")});
            $method_getTitle_19 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getTitle", new Class[]{});
            // The arrays here are NodeConfiguration[], NodeVisualInfo[] and Object[], in that
            // order, matching addNodes.
            $method_addNodes_20 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("addNodes", new Class[]{Class.forName("[Lcom.velvalin.denali.model.NodeConfiguration;"),Class.forName("[Lcom.velvalin.denali.model.NodeVisualInfo;"),Class.forName("[Ljava.lang.Object;")});
            $method_setTitle_21 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("setTitle", new Class[]{Class.forName("java.lang.String")});
            $method_isBuilt_22 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("isBuilt", new Class[]{});
            $method_getStyle_23 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getStyle", new Class[]{});
            $method_getContainerConfigRef_24 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getContainerConfigRef", new Class[]{});
            $method_getSubContainerName_25 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getSubContainerName", new Class[]{});
            $method_connectPortsMinimally_26 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("connectPortsMinimally", new Class[]{Class.forName("com.velvalin.denali.model.ConnectionConfiguration"),Class.forName("com.velvalin.denali.model.Terminal"),Class.forName("com.velvalin.denali.model.Terminal")});
            $method_connectPortsMinimally_27 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("connectPortsMinimally", new Class[]{Class.forName("com.velvalin.denali.model.ConnectionConfiguration"),Class.forName("com.velvalin.denali.model.Terminal"),Class.forName("com.velvalin.denali.model.Terminal"),Class.forName("java.lang.Object")});
            $method_rebuildNodeIfPossible_28 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("rebuildNodeIfPossible", new Class[]{Class.forName("com.velvalin.denali.model.Node")});
            $method_getAddNodeMediator_29 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getAddNodeMediator", new Class[]{Class.forName("com.velvalin.denali.model.NodeConfiguration")});
            $method_getIdentifyingCode_30 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getIdentifyingCode", new Class[]{});
            $method_getConnectNodesMediator_31 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getConnectNodesMediator", new Class[]{Class.forName("com.velvalin.denali.model.Connection"),Class.forName("java.lang.Object")});
            $method_removeAppContainerListener_32 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("removeAppContainerListener", new Class[]{Class.forName("com.velvalin.denali.model.AppContainerListener")});
            $method_getNodes_33 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getNodes", new Class[]{});
            $method_addAppContainerListener_34 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("addAppContainerListener", new Class[]{Class.forName("com.velvalin.denali.model.AppContainerListener")});
            // java.io.Serializable is used as the second parameter class, so setProperty must be
            // declared with Serializable rather than Object to be found.
            $method_setProperty_35 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("setProperty", new Class[]{Class.forName("java.lang.String"),Class.forName("java.io.Serializable")});
            $method_getProperty_36 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getProperty", new Class[]{Class.forName("java.lang.String")});
            $method_dispose_37 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("dispose", new Class[]{});
            $method_getBean_38 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getBean", new Class[]{});
            $method_getBeanInfo_39 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getBeanInfo", new Class[]{});
            $method_executeCommand_40 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("executeCommand", new Class[]{Class.forName("java.lang.String"),Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_isDeleted_41 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("isDeleted", new Class[]{});
            $method_setSubContainer_42 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("setSubContainer", new Class[]{Class.forName("com.velvalin.denali.model.AppContainer"),Class.forName("com.velvalin.denali.model.Client")});
            $method_showSubContainer_43 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("showSubContainer", new Class[]{Class.forName("java.lang.String"),Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_getModule_44 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getModule", new Class[]{});
            $method_getBeanClass_45 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getBeanClass", new Class[]{});
            $method_addSubContainer_46 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("addSubContainer", new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("com.velvalin.denali.model.Client")});
            $method_addSubContainer_47 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("addSubContainer", new Class[]{Class.forName("java.lang.String"),Class.forName("com.velvalin.denali.model.Client")});
            $method_hideSubContainer_48 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("hideSubContainer", new Class[]{Class.forName("com.velvalin.denali.model.AppContainer"),Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_getSubContainer_49 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getSubContainer", new Class[]{Class.forName("java.lang.String"),Class.forName("com.velvalin.denali.model.Client")});
            $method_showMultiViewSubContainer_50 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("showMultiViewSubContainer", new Class[]{Class.forName("java.lang.String"),Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_addGraphElementChangesListener_51 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("addGraphElementChangesListener", new Class[]{Class.forName("com.velvalin.denali.model.GraphElementChangesListener")});
            $method_hide_52 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("hide", new Class[]{Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_removeGraphElementChangesListener_53 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("removeGraphElementChangesListener", new Class[]{Class.forName("com.velvalin.denali.model.GraphElementChangesListener")});
            $method_getAllSubContainers_54 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getAllSubContainers", new Class[]{Class.forName("java.lang.String")});
            $method_getOrBuildSubContainer_55 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getOrBuildSubContainer", new Class[]{Class.forName("java.lang.String"),Class.forName("com.velvalin.denali.model.Client")});
            $method_getOrMakeSubContainer_56 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getOrMakeSubContainer", new Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.String"),Class.forName("com.velvalin.denali.model.Client")});
            $method_getOrMakeSubContainer_57 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getOrMakeSubContainer", new Class[]{Class.forName("java.lang.String"),Class.forName("com.velvalin.denali.model.Client")});
            $method_getOwningContainerIfAny_58 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getOwningContainerIfAny", new Class[]{});
            $method_getCommandReferences_59 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getCommandReferences", new Class[]{Class.forName("com.velvalin.denali.model.Client")});
            $method_disposeIfNoListener_60 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("disposeIfNoListener", new Class[]{});
            $method_removeAllSubContainers_61 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("removeAllSubContainers", new Class[]{Class.forName("java.lang.String")});
            $method_refreshSubContainer_62 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("refreshSubContainer", new Class[]{Class.forName("com.velvalin.denali.model.AppContainer"),Class.forName("com.velvalin.denali.model.Client")});
            $method_removeSubContainer_63 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("removeSubContainer", new Class[]{Class.forName("java.lang.String"),Class.forName("com.velvalin.denali.model.Client")});
            $method_getParentGraphElement_64 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getParentGraphElement", new Class[]{Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_showParentGraphElement_65 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("showParentGraphElement", new Class[]{Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_getOwner_66 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("getOwner", new Class[]{});
            $method_setOwner_67 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("setOwner", new Class[]{Class.forName("java.lang.Object")});
            $method_setName_68 = Class.forName("com.velvalin.denali.model.HtmlContainerImpl_Stub").getMethod("setName", new Class[]{Class.forName("java.lang.String")});
        } catch (Throwable $t) {
            throw rethrow($t);
        }
    }

    /**
     * Builds a stub around an existing remote reference. RemoteStub's superclass keeps the
     * reference in the protected field ref, which every method below reads. No lookups happen
     * here, because class initialization has already filled the Method fields.
     */
    public HtmlContainerImpl_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }

    /**
     * Sends an empty argument array since the operation has no parameters and casts the reply to
     * String. A null reply passes the cast and is returned as null.
     */
    public String getName() throws java.rmi.RemoteException {
    try {
        // Every method reads only its own static Method field and its own long constant. When
        // editing, keep each method, Method field and long value together as a set, or the call
        // will carry the wrong Method for this argument array.
        return (String) DenaliRemoteStub.invokeRemote(ref, this, $method_getName_0, new Object[]{}, 6317137956467216454l);
    } catch (Throwable $t) {
        // Catching Throwable and rethrowing it unchanged means the caller sees exactly what
        // invokeRemote threw, including Errors and unchecked exceptions. Every method below
        // repeats this pattern.
        throw rethrow($t);
    }
}

/**
 * The single argument becomes the only element of the array, in the slot matching the Object
 * parameter used in the lookup. The reply is cast to Node.
 */
public Node getNode(Object object) throws java.rmi.RemoteException {
    try {
        return (Node) DenaliRemoteStub.invokeRemote(ref, this, $method_getNode_1, new Object[]{object}, -2128529917432199029l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The reply is cast to Boolean and then unboxed to boolean. A null reply would therefore end in
 * NullPointerException rather than false.
 */
public boolean isComplete() throws java.rmi.RemoteException {
    try {
        return (Boolean) DenaliRemoteStub.invokeRemote(ref, this, $method_isComplete_2, new Object[]{}, -1556684322884218357l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Casts the reply to ContainerConfiguration. A reply of another type fails here with
 * ClassCastException, which reaches the caller through rethrow like any other failure.
 */
public ContainerConfiguration getConfiguration() throws java.rmi.RemoteException {
    try {
        return (ContainerConfiguration) DenaliRemoteStub.invokeRemote(ref, this, $method_getConfiguration_3, new Object[]{}, -1160564385155987156l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Void operation: the value returned by invokeRemote is discarded, so the call either completes or
 * throws.
 */
public void deleteConnection(Connection connection) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_deleteConnection_4, new Object[]{connection}, 3843478179636484779l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The array travels as one element of the argument array, not spread out, matching the single
 * RemoteItem[] parameter of the looked-up Method.
 */
public void deleteItems(RemoteItem[] items) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_deleteItems_5, new Object[]{items}, -8067691254618304647l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Four arrays are passed in declaration order. The two AbstractNode[] arguments are told apart
 * only by position, so reordering them here would swap their roles in the call. The reply is cast
 * to Connection[].
 */
public Connection[] addConnections(AbstractNode[] nodes, SharedDefinitionReference[] references, VisualInfo[] infos, AbstractNode[] otherNodes) throws java.rmi.RemoteException {
    try {
        return (Connection[]) DenaliRemoteStub.invokeRemote(ref, this, $method_addConnections_6, new Object[]{nodes, references, infos, otherNodes}, 874781160075218607l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Arguments go as connection then object, mirroring the lookup, and the reply is unboxed from
 * Boolean as in isComplete.
 */
public boolean allowConnect(Connection connection, Object object) throws java.rmi.RemoteException {
    try {
        return (Boolean) DenaliRemoteStub.invokeRemote(ref, this, $method_allowConnect_7, new Object[]{connection, object}, -5271698733056614366l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments are sent. The Boolean reply is unboxed, so a null reply throws
 * NullPointerException.
 */
public boolean isClientSpecific() throws java.rmi.RemoteException {
    try {
        return (Boolean) DenaliRemoteStub.invokeRemote(ref, this, $method_isClientSpecific_8, new Object[]{}, 8111056828671943439l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Java picks this overload at compile time from the static type of the argument. The stub passes
 * that choice on by sending the index 9 Method, whose parameter is NodeConfiguration.
 */
public boolean allowAddNode(NodeConfiguration configuration) throws java.rmi.RemoteException {
    try {
        return (Boolean) DenaliRemoteStub.invokeRemote(ref, this, $method_allowAddNode_9, new Object[]{configuration}, 6990231443647987058l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Same as the NodeConfiguration overload above, but it sends the index 10 Method, so a Node
 * argument reaches the Node-typed operation.
 */
public boolean allowAddNode(Node node) throws java.rmi.RemoteException {
    try {
        return (Boolean) DenaliRemoteStub.invokeRemote(ref, this, $method_allowAddNode_10, new Object[]{node}, 822162837729448185l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Three arguments in parameter order, with no result. The four-parameter overload below is a
 * distinct operation with its own Method and long value.
 */
public void editConnection(Connection connection, ConnectionVisualInfo info, Object object) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_editConnection_11, new Object[]{connection, info, object}, -5066434918769301741l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The Serializable[] is sent as the fourth array element. Passing null here still selects this
 * overload, because the Method is fixed rather than derived from the arguments.
 */
public void editConnection(Connection connection, ConnectionVisualInfo info, Object object, Serializable[] values) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_editConnection_12, new Object[]{connection, info, object, values}, -5307012679563372173l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments; the reply is cast to String and may be null.
 */
public String getUnderConstructionMessage() throws java.rmi.RemoteException {
    try {
        return (String) DenaliRemoteStub.invokeRemote(ref, this, $method_getUnderConstructionMessage_13, new Object[]{}, -727543527032802010l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments; the reply is cast to AppContainerEvent.
 */
public AppContainerEvent getContainerStateImmediate() throws java.rmi.RemoteException {
    try {
        return (AppContainerEvent) DenaliRemoteStub.invokeRemote(ref, this, $method_getContainerStateImmediate_14, new Object[]{}, -6156302070652553208l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The listener is the only argument and nothing is returned. Whether it is sent as a remote
 * reference or a copy depends on how invokeRemote serializes it.
 */
public void show(ServerListener listener) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_show_15, new Object[]{listener}, -116543346514293236l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Three-argument addNode. The trailing Object sits third in both the array and the lookup, and the
 * reply is cast to Node.
 */
public Node addNode(NodeConfiguration configuration, NodeVisualInfo info, Object object) throws java.rmi.RemoteException {
    try {
        return (Node) DenaliRemoteStub.invokeRemote(ref, this, $method_addNode_16, new Object[]{configuration, info, object}, -9183306928177485951l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Two-argument addNode, sending only the configuration and visual info under its own Method and
 * long value.
 */
public Node addNode(NodeConfiguration configuration, NodeVisualInfo info) throws java.rmi.RemoteException {
    try {
        return (Node) DenaliRemoteStub.invokeRemote(ref, this, $method_addNode_17, new Object[]{configuration, info}, -2856080084179115536l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The String name is second in both the parameter list and the array, ahead of the NodeVisualInfo
 * and the Serializable[] values.
 */
public Node addNode(NodeConfiguration configuration, String name, NodeVisualInfo info, Serializable[] values) throws java.rmi.RemoteException {
    try {
        return (Node) DenaliRemoteStub.invokeRemote(ref, this, $method_addNode_18, new Object[]{configuration, name, info, values}, -5106929283501788393l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments; the reply is cast to String.
 */
public String getTitle() throws java.rmi.RemoteException {
    try {
        return (String) DenaliRemoteStub.invokeRemote(ref, this, $method_getTitle_19, new Object[]{}, -177104979743084081l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Three parallel arrays are sent as separate elements. The reply is cast to Node[]; a reply of
 * another array type fails with ClassCastException.
 */
public Node[] addNodes(NodeConfiguration[] configurations, NodeVisualInfo[] infos, Object[] objects) throws java.rmi.RemoteException {
    try {
        return (Node[]) DenaliRemoteStub.invokeRemote(ref, this, $method_addNodes_20, new Object[]{configurations, infos, objects}, -1269112853826667544l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the title as the only argument and discards any reply.
 */
public void setTitle(String title) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_setTitle_21, new Object[]{title}, 7689428854650362573l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The Boolean reply is unboxed as in the other boolean getters here.
 */
public boolean isBuilt() throws java.rmi.RemoteException {
    try {
        return (Boolean) DenaliRemoteStub.invokeRemote(ref, this, $method_isBuilt_22, new Object[]{}, -6878441636721825606l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments; the reply is cast to SharedDefinitionReference.
 */
public SharedDefinitionReference getStyle() throws java.rmi.RemoteException {
    try {
        return (SharedDefinitionReference) DenaliRemoteStub.invokeRemote(ref, this, $method_getStyle_23, new Object[]{}, -3790268625497491828l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments; the reply is cast to String.
 */
public String getContainerConfigRef() throws java.rmi.RemoteException {
    try {
        return (String) DenaliRemoteStub.invokeRemote(ref, this, $method_getContainerConfigRef_24, new Object[]{}, -8175624400741679242l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments; the reply is cast to String.
 */
public String getSubContainerName() throws java.rmi.RemoteException {
    try {
        return (String) DenaliRemoteStub.invokeRemote(ref, this, $method_getSubContainerName_25, new Object[]{}, 1115885571304667215l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the configuration and two terminals in parameter order. The reply is cast to Connection.
 */
public Connection connectPortsMinimally(ConnectionConfiguration configuration, Terminal terminal, Terminal otherTerminal) throws java.rmi.RemoteException {
    try {
        return (Connection) DenaliRemoteStub.invokeRemote(ref, this, $method_connectPortsMinimally_26, new Object[]{configuration, terminal, otherTerminal}, 7761878965706540344l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Same as the three-argument form, plus a trailing Object, sent under the index 27 Method.
 */
public Connection connectPortsMinimally(ConnectionConfiguration configuration, Terminal terminal, Terminal otherTerminal, Object object) throws java.rmi.RemoteException {
    try {
        return (Connection) DenaliRemoteStub.invokeRemote(ref, this, $method_connectPortsMinimally_27, new Object[]{configuration, terminal, otherTerminal, object}, -8038651547410683370l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The Node is sent as the only argument and the reply is cast back to Node. The returned node can
 * be a different object from the one passed in.
 */
public Node rebuildNodeIfPossible(Node node) throws java.rmi.RemoteException {
    try {
        return (Node) DenaliRemoteStub.invokeRemote(ref, this, $method_rebuildNodeIfPossible_28, new Object[]{node}, -1721274049891112563l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the configuration and casts the reply to UserInputMediator.
 */
public UserInputMediator getAddNodeMediator(NodeConfiguration configuration) throws java.rmi.RemoteException {
    try {
        return (UserInputMediator) DenaliRemoteStub.invokeRemote(ref, this, $method_getAddNodeMediator_29, new Object[]{configuration}, 4366423998288782491l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments; the reply is cast to String.
 */
public String getIdentifyingCode() throws java.rmi.RemoteException {
    try {
        return (String) DenaliRemoteStub.invokeRemote(ref, this, $method_getIdentifyingCode_30, new Object[]{}, 5389201336758866506l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Arguments go as connection then object, and the reply is cast to UserInputMediator.
 */
public UserInputMediator getConnectNodesMediator(Connection connection, Object object) throws java.rmi.RemoteException {
    try {
        return (UserInputMediator) DenaliRemoteStub.invokeRemote(ref, this, $method_getConnectNodesMediator_31, new Object[]{connection, object}, -4573626888268780863l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the listener to be removed and discards any reply. It is the counterpart of
 * addAppContainerListener below.
 */
public void removeAppContainerListener(AppContainerListener listener) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_removeAppContainerListener_32, new Object[]{listener}, -2759730182052110666l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The reply is cast to the raw List type, so element types are not checked here. A wrong element
 * type would only fail where a caller casts an element.
 */
public List getNodes() throws java.rmi.RemoteException {
    try {
        return (List) DenaliRemoteStub.invokeRemote(ref, this, $method_getNodes_33, new Object[]{}, 5638663184720515485l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the listener to register and discards any reply.
 */
public void addAppContainerListener(AppContainerListener listener) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_addAppContainerListener_34, new Object[]{listener}, -498914455288689966l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The value is typed Serializable so the lookup's java.io.Serializable parameter matches. Name and
 * value go in that order.
 */
public void setProperty(String name, Serializable value) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_setProperty_35, new Object[]{name, value}, -4901960947764101996l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the property name and casts the reply to Serializable; a null reply is returned as null.
 */
public Serializable getProperty(String name) throws java.rmi.RemoteException {
    try {
        return (Serializable) DenaliRemoteStub.invokeRemote(ref, this, $method_getProperty_36, new Object[]{name}, -5547421822103841190l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments and no result. The stub itself holds nothing to release, so it stays usable as an
 * object after this returns.
 */
public void dispose() throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_dispose_37, new Object[]{}, 1608810790517582623l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Returns the reply as a plain Object without any cast. Callers must cast it themselves.
 */
public Object getBean() throws java.rmi.RemoteException {
    try {
        return DenaliRemoteStub.invokeRemote(ref, this, $method_getBean_38, new Object[]{}, -4185149425244804658l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments; the reply is cast to RemoteBeanInfo from the common package.
 */
public RemoteBeanInfo getBeanInfo() throws java.rmi.RemoteException {
    try {
        return (RemoteBeanInfo) DenaliRemoteStub.invokeRemote(ref, this, $method_getBeanInfo_39, new Object[]{}, -830127663322748407l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the command string and the listener in that order and discards any reply.
 */
public void executeCommand(String command, ServerListener listener) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_executeCommand_40, new Object[]{command, listener}, -1979940644537868630l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The Boolean reply is unboxed, so a null reply throws NullPointerException.
 */
public boolean isDeleted() throws java.rmi.RemoteException {
    try {
        return (Boolean) DenaliRemoteStub.invokeRemote(ref, this, $method_isDeleted_41, new Object[]{}, 8099807911319441201l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the container and the client in that order and discards any reply.
 */
public void setSubContainer(AppContainer container, Client client) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_setSubContainer_42, new Object[]{container, client}, -5766509499664299308l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the name and the listener and discards any reply.
 */
public void showSubContainer(String name, ServerListener listener) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_showSubContainer_43, new Object[]{name, listener}, 3051887122960752601l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments; the reply is cast to Module.
 */
public Module getModule() throws java.rmi.RemoteException {
    try {
        return (Module) DenaliRemoteStub.invokeRemote(ref, this, $method_getModule_44, new Object[]{}, -4855309334957002747l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The reply is cast to the raw Class type, with no type parameter to check.
 */
public Class getBeanClass() throws java.rmi.RemoteException {
    try {
        return (Class) DenaliRemoteStub.invokeRemote(ref, this, $method_getBeanClass_45, new Object[]{}, -5580440146394830543l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Three-argument addSubContainer: two Strings, then the client. The reply is cast to AppContainer.
 */
public AppContainer addSubContainer(String name, String otherName, Client client) throws java.rmi.RemoteException {
    try {
        return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_addSubContainer_46, new Object[]{name, otherName, client}, 2047682394163008658l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Two-argument addSubContainer, sent under the index 47 Method with the name and client.
 */
public AppContainer addSubContainer(String name, Client client) throws java.rmi.RemoteException {
    try {
        return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_addSubContainer_47, new Object[]{name, client}, 389814729168645850l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the container and the listener in that order and discards any reply.
 */
public void hideSubContainer(AppContainer container, ServerListener listener) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_hideSubContainer_48, new Object[]{container, listener}, -4423320355536658239l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the name and client and casts the reply to AppContainer; a null reply is returned as null.
 */
public AppContainer getSubContainer(String name, Client client) throws java.rmi.RemoteException {
    try {
        return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_getSubContainer_49, new Object[]{name, client}, -6933557737032550015l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the name and listener in the same order as showSubContainer, but under its own Method and
 * long value.
 */
public void showMultiViewSubContainer(String name, ServerListener listener) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_showMultiViewSubContainer_50, new Object[]{name, listener}, 5436166550188796327l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Registers the listener and discards any reply.
 */
public void addGraphElementChangesListener(GraphElementChangesListener listener) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_addGraphElementChangesListener_51, new Object[]{listener}, 7124864153075744844l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the listener as the only argument, with no result.
 */
public void hide(ServerListener listener) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_hide_52, new Object[]{listener}, 7606773476727409822l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Removes the listener and discards any reply.
 */
public void removeGraphElementChangesListener(GraphElementChangesListener listener) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_removeGraphElementChangesListener_53, new Object[]{listener}, 9026240968161700689l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * The reply is cast to the raw Collection type, so its elements are not checked by this stub.
 */
public Collection getAllSubContainers(String name) throws java.rmi.RemoteException {
    try {
        return (Collection) DenaliRemoteStub.invokeRemote(ref, this, $method_getAllSubContainers_54, new Object[]{name}, 1886593191637892199l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the name and client and casts the reply to AppContainer.
 */
public AppContainer getOrBuildSubContainer(String name, Client client) throws java.rmi.RemoteException {
    try {
        return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_getOrBuildSubContainer_55, new Object[]{name, client}, 8079791572162204842l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Three-argument form: two Strings, then the client, sent under the index 56 Method.
 */
public AppContainer getOrMakeSubContainer(String name, String otherName, Client client) throws java.rmi.RemoteException {
    try {
        return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_getOrMakeSubContainer_56, new Object[]{name, otherName, client}, -298257248677653539l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Two-argument form sent under the index 57 Method. The reply is cast to AppContainer.
 */
public AppContainer getOrMakeSubContainer(String name, Client client) throws java.rmi.RemoteException {
    try {
        return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_getOrMakeSubContainer_57, new Object[]{name, client}, 9016951271411638854l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments; the reply is cast to AppContainer and may be null.
 */
public AppContainer getOwningContainerIfAny() throws java.rmi.RemoteException {
    try {
        return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_getOwningContainerIfAny_58, new Object[]{}, 3375474697189014388l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the client and casts the reply to SharedDefinitionReference[].
 */
public SharedDefinitionReference[] getCommandReferences(Client client) throws java.rmi.RemoteException {
    try {
        return (SharedDefinitionReference[]) DenaliRemoteStub.invokeRemote(ref, this, $method_getCommandReferences_59, new Object[]{client}, -4321584184181730653l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * No arguments and no result.
 */
public void disposeIfNoListener() throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_disposeIfNoListener_60, new Object[]{}, -7520740594507921329l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the name as the only argument and discards any reply.
 */
public void removeAllSubContainers(String name) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_removeAllSubContainers_61, new Object[]{name}, -1451198610315784799l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the container and client and casts the reply to AppContainer. The returned container can
 * differ from the one passed in.
 */
public AppContainer refreshSubContainer(AppContainer container, Client client) throws java.rmi.RemoteException {
    try {
        return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this, $method_refreshSubContainer_62, new Object[]{container, client}, 894044943457315646l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the name and client and discards any reply.
 */
public void removeSubContainer(String name, Client client) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_removeSubContainer_63, new Object[]{name, client}, 9008312507322268381l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the listener and casts the reply to GraphElement.
 */
public GraphElement getParentGraphElement(ServerListener listener) throws java.rmi.RemoteException {
    try {
        return (GraphElement) DenaliRemoteStub.invokeRemote(ref, this, $method_getParentGraphElement_64, new Object[]{listener}, 7277088123059611083l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the listener as the only argument, with no result.
 */
public void showParentGraphElement(ServerListener listener) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_showParentGraphElement_65, new Object[]{listener}, 3162351734982366181l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Like getBean, returns the reply as a plain Object with no cast.
 */
public Object getOwner() throws java.rmi.RemoteException {
    try {
        return DenaliRemoteStub.invokeRemote(ref, this, $method_getOwner_66, new Object[]{}, -8952384778540931372l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the owner as the only argument. The lookup used java.lang.Object as its parameter,
 * matching this declaration.
 */
public void setOwner(Object owner) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_setOwner_67, new Object[]{owner}, 5935833677984602354l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

/**
 * Sends the new name and discards any reply. It pairs with getName at the top of the class.
 */
public void setName(String name) throws java.rmi.RemoteException {
    try {
        DenaliRemoteStub.invokeRemote(ref, this, $method_setName_68, new Object[]{name}, 1344297395548290975l);
    } catch (Throwable $t) {
        throw rethrow($t);
    }
}

// Throws the given throwable unchanged, bypassing checked-exception rules.
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original object is thrown as is. At each call
    // site T infers to RuntimeException, so no throws clause is demanded for checked exceptions.
    // The method never returns normally; its RuntimeException return type only lets callers write
    // throw rethrow(...) so that each catch block visibly ends.
    throw (T) thrown;
}


}
