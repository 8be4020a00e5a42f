/*
 * A client-side proxy for a schematic container: each public method forwards its call and
 * arguments through DenaliRemoteStub.invokeRemote, using the remote reference held by the
 * RemoteStub superclass, then casts or unboxes whatever comes back. The static initializer
 * resolves one reflective Method per forwarded operation before any instance exists, by name and
 * exact parameter types on this class. Each forwarding method then passes its own Method field and
 * its own fixed long constant together with the argument array. Every failure, checked or not,
 * goes through rethrow unchanged, so callers see the exact throwable that arose.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.RemoteBeanInfo;
import com.velvalin.denali.events.EventForwardingReceiver;
import com.velvalin.denali.export.ExportConfiguration;
import com.velvalin.denali.export.ExportData;
import com.velvalin.denali.export.ExportType;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;
import java.util.List;

/**
 * Final proxy class that implements four interfaces at once, so one instance can be handed out
 * wherever any of them is expected. RemoteStub makes instances serializable, so the proxy can be
 * written to a stream and rebuilt; its only constructor takes the RemoteRef that every call uses.
 */
public final class SchematicImpl_Stub extends RemoteStub implements Remote, AppContainer, GraphElement, Schematic {
    /**
     * Each static Method field is assigned once in the static initializer and shared by all
     * instances. Overloads share a Java name, so the field name tells them apart: for example,
     * allowAddNodeConfigurationMethod and allowAddNodeNodeMethod both name allowAddNode.
     */
    private static Method adjustConnectionVisualInfoMethod;
    private static Method addAppContainerListenerMethod;
    private static Method addConnectionsMethod;
    private static Method addGraphElementChangesListenerMethod;
    private static Method addNodeVisualInfoMethod;
    /**
     * The three addNode fields differ by the parameter list resolved for each: WithData has
     * (NodeConfiguration, NodeVisualInfo, Object), VisualInfo has the first two only, and WithName
     * has (NodeConfiguration, String, NodeVisualInfo, Serializable[]).
     */
    private static Method addNodeWithDataMethod;
    private static Method addNodeWithNameMethod;
    private static Method addNodesMethod;
    private static Method addSchematicListenerMethod;
    /**
     * addSubContainerMethod is resolved with (String, Client) and addSubContainerWithNameMethod
     * with (String, String, Client); the same two- and three-argument split holds for the
     * getOrMakeSubContainer fields further down.
     */
    private static Method addSubContainerMethod;
    private static Method addSubContainerWithNameMethod;
    private static Method allowAddNodeConfigurationMethod;
    private static Method allowAddNodeNodeMethod;
    private static Method allowConnectMethod;
    /**
     * The plain connectPortsMinimally field takes three parameters; the WithData variant adds a
     * trailing Object, and its stub passes the matching four-element argument array.
     */
    private static Method connectPortsMinimallyMethod;
    private static Method connectPortsMinimallyWithDataMethod;
    private static Method deleteConnectionMethod;
    private static Method deleteItemsMethod;
    private static Method disposeIfNoListenerMethod;
    private static Method disposeMethod;
    /**
     * editConnectionMethod has three parameters; editConnectionWithArgsMethod adds a
     * Serializable[] as a fourth.
     */
    private static Method editConnectionMethod;
    private static Method editConnectionWithArgsMethod;
    private static Method exportLayoutMethod;
    private static Method executeCommandMethod;
    private static Method getAddNodeMediatorMethod;
    private static Method getAllSubContainersMethod;
    private static Method getBeanClassMethod;
    private static Method getBeanInfoMethod;
    private static Method getBeanMethod;
    private static Method getBoundsMethod;
    private static Method getCommandReferencesMethod;
    private static Method getConfigurationMethod;
    private static Method getConnectNodesMediatorMethod;
    private static Method getContainerConfigRefMethod;
    private static Method getContainerStateImmediateMethod;
    private static Method getEventReceiverMethod;
    private static Method getIdentifyingCodeMethod;
    private static Method getModuleMethod;
    private static Method getNameMethod;
    private static Method getNodeMethod;
    private static Method getNodesMethod;
    private static Method getOrBuildSubContainerMethod;
    private static Method getOrMakeSubContainerMethod;
    private static Method getOrMakeSubContainerWithNameMethod;
    private static Method getOwnerMethod;
    private static Method getOwningContainerIfAnyMethod;
    private static Method getParentGraphElementMethod;
    private static Method getPropertyMethod;
    private static Method getStyleMethod;
    private static Method getSubContainerMethod;
    private static Method getSubContainerNameMethod;
    private static Method getSupportedExportTypesMethod;
    private static Method getTitleMethod;
    private static Method getUnderConstructionMessageMethod;
    private static Method hideMethod;
    private static Method hideSubContainerMethod;
    private static Method isBuiltMethod;
    private static Method isClientSpecificMethod;
    private static Method isCompleteMethod;
    private static Method isDeletedMethod;
    private static Method moveItemsMethod;
    private static Method movePortMethod;
    private static Method rebuildNodeIfPossibleMethod;
    private static Method refreshSubContainerMethod;
    private static Method removeAllSubContainersMethod;
    private static Method removeAppContainerListenerMethod;
    private static Method removeGraphElementChangesListenerMethod;
    private static Method removeSchematicListenerMethod;
    private static Method removeSubContainerMethod;
    private static Method requestAddDynamicStubPortMethod;
    private static Method resizeItemMethod;
    private static Method setBoundsMethod;
    private static Method setNameMethod;
    private static Method setOwnerMethod;
    private static Method setPropertyMethod;
    private static Method setSubContainerMethod;
    private static Method setTitleMethod;
    private static Method shrinkWrapMethod;
    private static Method showMethod;
    private static Method showMultiViewSubContainerMethod;
    private static Method showParentGraphElementMethod;
    private static Method showSubContainerMethod;
    /**
     * Java serialization compares this value when an instance is read back, so the writing and
     * reading sides must use the same number, or reading fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2;

    static {
        // All lookups share one try block, so the first lookup that fails skips every later one.
        // Class initialization then fails as a whole, so no instance can see the half-filled
        // fields.
        try {
            // The class is found by its own fully qualified name. Moving or renaming the class
            // without updating this string makes Class.forName throw during initialization.
            Class remoteClass = Class.forName("com.velvalin.denali.model.SchematicImpl_Stub");
            // getMethod finds only public methods and matches parameter types exactly. Renaming a
            // forwarding method or changing its parameters without changing the matching lookup
            // here causes NoSuchMethodException at load time.
            getNameMethod = remoteClass.getMethod("getName", new Class[0]);
            // getNode takes a java.lang.Object. The lookup must name Object exactly, even though
            // callers may pass a narrower type.
            getNodeMethod = remoteClass.getMethod("getNode", new Class[]{Class.forName("java.lang.Object")});
            isCompleteMethod = remoteClass.getMethod("isComplete", new Class[0]);
            getConfigurationMethod = remoteClass.getMethod("getConfiguration", new Class[0]);
            deleteConnectionMethod = remoteClass.getMethod("deleteConnection", new Class[]{Class.forName("com.velvalin.denali.model.Connection")});
            // A string of the form "[Lpkg.Type;" is the JVM binary name for an array of that type,
            // which Class.forName accepts. Here it gives RemoteItem[], the single parameter of
            // deleteItems.
            deleteItemsMethod = remoteClass.getMethod("deleteItems", new Class[]{Class.forName("[Lcom.velvalin.denali.model.RemoteItem;")});
            // addConnections takes four arrays in the order AbstractNode[],
            // SharedDefinitionReference[], VisualInfo[], AbstractNode[]. The first and last have
            // the same array type.
            addConnectionsMethod = remoteClass.getMethod("addConnections", new Class[]{Class.forName("[Lcom.velvalin.denali.model.AbstractNode;"), Class.forName("[Lcom.velvalin.denali.model.SharedDefinitionReference;"), Class.forName("[Lcom.velvalin.denali.model.VisualInfo;"), Class.forName("[Lcom.velvalin.denali.model.AbstractNode;")});
            allowConnectMethod = remoteClass.getMethod("allowConnect", new Class[]{Class.forName("com.velvalin.denali.model.Connection"), Class.forName("java.lang.Object")});
            isClientSpecificMethod = remoteClass.getMethod("isClientSpecific", new Class[0]);
            // Two lookups for allowAddNode differ only in their single parameter type,
            // NodeConfiguration here and Node on the next line. That is what keeps the two
            // overloads apart.
            allowAddNodeConfigurationMethod = remoteClass.getMethod("allowAddNode", new Class[]{Class.forName("com.velvalin.denali.model.NodeConfiguration")});
            allowAddNodeNodeMethod = remoteClass.getMethod("allowAddNode", new Class[]{Class.forName("com.velvalin.denali.model.Node")});
            editConnectionMethod = remoteClass.getMethod("editConnection", new Class[]{Class.forName("com.velvalin.denali.model.Connection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"), Class.forName("java.lang.Object")});
            // Same leading types as the line above, plus a Serializable[] fourth parameter. This
            // matches the four-argument editConnection stub.
            editConnectionWithArgsMethod = remoteClass.getMethod("editConnection", new Class[]{Class.forName("com.velvalin.denali.model.Connection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"), Class.forName("java.lang.Object"), Class.forName("[Ljava.io.Serializable;")});
            getUnderConstructionMessageMethod = remoteClass.getMethod("getUnderConstructionMessage", new Class[0]);
            getContainerStateImmediateMethod = remoteClass.getMethod("getContainerStateImmediate", new Class[0]);
            showMethod = remoteClass.getMethod("show", new Class[]{Class.forName("com.velvalin.denali.model.ServerListener")});
            // Three addNode overloads are resolved in a row, each by its full parameter list.
            // Changing one parameter type of any overload needs the matching change only in its
            // own line.
            addNodeWithDataMethod = remoteClass.getMethod("addNode", new Class[]{Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"), Class.forName("java.lang.Object")});
            addNodeVisualInfoMethod = remoteClass.getMethod("addNode", new Class[]{Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("com.velvalin.denali.model.NodeVisualInfo")});
            addNodeWithNameMethod = remoteClass.getMethod("addNode", new Class[]{Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"), Class.forName("[Ljava.io.Serializable;")});
            getTitleMethod = remoteClass.getMethod("getTitle", new Class[0]);
            // addNodes takes three parallel arrays: NodeConfiguration[], NodeVisualInfo[] and a
            // plain Object[].
            addNodesMethod = remoteClass.getMethod("addNodes", new Class[]{Class.forName("[Lcom.velvalin.denali.model.NodeConfiguration;"), Class.forName("[Lcom.velvalin.denali.model.NodeVisualInfo;"), Class.forName("[Ljava.lang.Object;")});
            setTitleMethod = remoteClass.getMethod("setTitle", new Class[]{Class.forName("java.lang.String")});
            isBuiltMethod = remoteClass.getMethod("isBuilt", new Class[0]);
            getStyleMethod = remoteClass.getMethod("getStyle", new Class[0]);
            getContainerConfigRefMethod = remoteClass.getMethod("getContainerConfigRef", new Class[0]);
            getSubContainerNameMethod = remoteClass.getMethod("getSubContainerName", new Class[0]);
            // The start and end terminals share the type Terminal. The four-parameter lookup on
            // the next line adds java.lang.Object as the last parameter.
            connectPortsMinimallyMethod = remoteClass.getMethod("connectPortsMinimally", new Class[]{Class.forName("com.velvalin.denali.model.ConnectionConfiguration"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("com.velvalin.denali.model.Terminal")});
            connectPortsMinimallyWithDataMethod = remoteClass.getMethod("connectPortsMinimally", new Class[]{Class.forName("com.velvalin.denali.model.ConnectionConfiguration"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("java.lang.Object")});
            rebuildNodeIfPossibleMethod = remoteClass.getMethod("rebuildNodeIfPossible", new Class[]{Class.forName("com.velvalin.denali.model.Node")});
            getAddNodeMediatorMethod = remoteClass.getMethod("getAddNodeMediator", new Class[]{Class.forName("com.velvalin.denali.model.NodeConfiguration")});
            getIdentifyingCodeMethod = remoteClass.getMethod("getIdentifyingCode", new Class[0]);
            getConnectNodesMediatorMethod = remoteClass.getMethod("getConnectNodesMediator", new Class[]{Class.forName("com.velvalin.denali.model.Connection"), Class.forName("java.lang.Object")});
            removeAppContainerListenerMethod = remoteClass.getMethod("removeAppContainerListener", new Class[]{Class.forName("com.velvalin.denali.model.AppContainerListener")});
            getNodesMethod = remoteClass.getMethod("getNodes", new Class[0]);
            addAppContainerListenerMethod = remoteClass.getMethod("addAppContainerListener", new Class[]{Class.forName("com.velvalin.denali.model.AppContainerListener")});
            // setProperty is resolved with a java.io.Serializable value type, not Object, matching
            // the stub's declared parameter.
            setPropertyMethod = remoteClass.getMethod("setProperty", new Class[]{Class.forName("java.lang.String"), Class.forName("java.io.Serializable")});
            getPropertyMethod = remoteClass.getMethod("getProperty", new Class[]{Class.forName("java.lang.String")});
            disposeMethod = remoteClass.getMethod("dispose", new Class[0]);
            getBeanMethod = remoteClass.getMethod("getBean", new Class[0]);
            getBeanInfoMethod = remoteClass.getMethod("getBeanInfo", new Class[0]);
            executeCommandMethod = remoteClass.getMethod("executeCommand", new Class[]{Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")});
            isDeletedMethod = remoteClass.getMethod("isDeleted", new Class[0]);
            setSubContainerMethod = remoteClass.getMethod("setSubContainer", new Class[]{Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client")});
            showSubContainerMethod = remoteClass.getMethod("showSubContainer", new Class[]{Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")});
            getModuleMethod = remoteClass.getMethod("getModule", new Class[0]);
            getBeanClassMethod = remoteClass.getMethod("getBeanClass", new Class[0]);
            // The three-parameter addSubContainer is resolved before the two-parameter one; the
            // order of these lookups has no effect, because each is independent.
            addSubContainerWithNameMethod = remoteClass.getMethod("addSubContainer", new Class[]{Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            addSubContainerMethod = remoteClass.getMethod("addSubContainer", new Class[]{Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            hideSubContainerMethod = remoteClass.getMethod("hideSubContainer", new Class[]{Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.ServerListener")});
            getSubContainerMethod = remoteClass.getMethod("getSubContainer", new Class[]{Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            showMultiViewSubContainerMethod = remoteClass.getMethod("showMultiViewSubContainer", new Class[]{Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")});
            addGraphElementChangesListenerMethod = remoteClass.getMethod("addGraphElementChangesListener", new Class[]{Class.forName("com.velvalin.denali.model.GraphElementChangesListener")});
            hideMethod = remoteClass.getMethod("hide", new Class[]{Class.forName("com.velvalin.denali.model.ServerListener")});
            removeGraphElementChangesListenerMethod = remoteClass.getMethod("removeGraphElementChangesListener", new Class[]{Class.forName("com.velvalin.denali.model.GraphElementChangesListener")});
            getAllSubContainersMethod = remoteClass.getMethod("getAllSubContainers", new Class[]{Class.forName("java.lang.String")});
            getOrBuildSubContainerMethod = remoteClass.getMethod("getOrBuildSubContainer", new Class[]{Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            // getOrMakeSubContainer has the same two shapes as addSubContainer: (String, String,
            // Client) on this line and (String, Client) on the next.
            getOrMakeSubContainerWithNameMethod = remoteClass.getMethod("getOrMakeSubContainer", new Class[]{Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            getOrMakeSubContainerMethod = remoteClass.getMethod("getOrMakeSubContainer", new Class[]{Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            getOwningContainerIfAnyMethod = remoteClass.getMethod("getOwningContainerIfAny", new Class[0]);
            getCommandReferencesMethod = remoteClass.getMethod("getCommandReferences", new Class[]{Class.forName("com.velvalin.denali.model.Client")});
            disposeIfNoListenerMethod = remoteClass.getMethod("disposeIfNoListener", new Class[0]);
            removeAllSubContainersMethod = remoteClass.getMethod("removeAllSubContainers", new Class[]{Class.forName("java.lang.String")});
            refreshSubContainerMethod = remoteClass.getMethod("refreshSubContainer", new Class[]{Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client")});
            removeSubContainerMethod = remoteClass.getMethod("removeSubContainer", new Class[]{Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            getParentGraphElementMethod = remoteClass.getMethod("getParentGraphElement", new Class[]{Class.forName("com.velvalin.denali.model.ServerListener")});
            showParentGraphElementMethod = remoteClass.getMethod("showParentGraphElement", new Class[]{Class.forName("com.velvalin.denali.model.ServerListener")});
            getOwnerMethod = remoteClass.getMethod("getOwner", new Class[0]);
            setOwnerMethod = remoteClass.getMethod("setOwner", new Class[]{Class.forName("java.lang.Object")});
            setNameMethod = remoteClass.getMethod("setName", new Class[]{Class.forName("java.lang.String")});
            getBoundsMethod = remoteClass.getMethod("getBounds", new Class[0]);
            requestAddDynamicStubPortMethod = remoteClass.getMethod("requestAddDynamicStubPort", new Class[]{Class.forName("com.velvalin.denali.model.Node"), Class.forName("com.velvalin.denali.model.SharedDefinitionReference"), Class.forName("com.velvalin.denali.model.VisualInfo")});
            adjustConnectionVisualInfoMethod = remoteClass.getMethod("adjustConnectionVisualInfo", new Class[]{Class.forName("com.velvalin.denali.model.AbstractConnection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo")});
            // Integer.TYPE is the Class object for primitive int. This lookup therefore finds
            // moveItems(RemoteItem[], int, int) and would not match a variant that takes Integer
            // objects.
            moveItemsMethod = remoteClass.getMethod("moveItems", new Class[]{Class.forName("[Lcom.velvalin.denali.model.RemoteItem;"), Integer.TYPE, Integer.TYPE});
            getEventReceiverMethod = remoteClass.getMethod("getEventReceiver", new Class[0]);
            movePortMethod = remoteClass.getMethod("movePort", new Class[]{Class.forName("com.velvalin.denali.model.Terminal"), Integer.TYPE, Integer.TYPE});
            resizeItemMethod = remoteClass.getMethod("resizeItem", new Class[]{Class.forName("com.velvalin.denali.model.Node"), Class.forName("com.velvalin.denali.model.NodeVisualInfo")});
            setBoundsMethod = remoteClass.getMethod("setBounds", new Class[]{Class.forName("com.velvalin.denali.model.NodeVisualInfo")});
            shrinkWrapMethod = remoteClass.getMethod("shrinkWrap", new Class[0]);
            // The export configuration type lives in the export package, so its lookup string uses
            // that package rather than model.
            exportLayoutMethod = remoteClass.getMethod("exportLayout", new Class[]{Class.forName("com.velvalin.denali.export.ExportConfiguration")});
            getSupportedExportTypesMethod = remoteClass.getMethod("getSupportedExportTypes", new Class[0]);
            addSchematicListenerMethod = remoteClass.getMethod("addSchematicListener", new Class[]{Class.forName("com.velvalin.denali.model.SchematicListener")});
            removeSchematicListenerMethod = remoteClass.getMethod("removeSchematicListener", new Class[]{Class.forName("com.velvalin.denali.model.SchematicListener")});
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Sends an empty argument array because getName takes no parameters, and casts the reply to
     * String. A reply of another type raises ClassCastException inside the try, which rethrow
     * passes on unchanged.
     */
    public String getName() throws RemoteException {
        try {
            return (String) DenaliRemoteStub.invokeRemote(this.ref, this, getNameMethod, new Object[0], 6317137956467216454L);
        } catch (Throwable ex) {
            // rethrow always throws and never returns a value. Putting throw in front of the call
            // lets the method end after the catch without a return statement.
            throw rethrow(ex);
        }
    }

    /**
     * Places key as the only element of the argument array. A null key becomes a null element, not
     * an empty array, so the array length still matches the one resolved parameter.
     */
    public Node getNode(Object key) throws RemoteException {
        try {
            return (Node) DenaliRemoteStub.invokeRemote(this.ref, this, getNodeMethod, new Object[]{key}, -2128529917432199029L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Unboxes the Boolean reply with booleanValue(). If the reply is null, the resulting
     * NullPointerException arises inside the try and reaches the caller unchanged through rethrow.
     */
    public boolean isComplete() throws RemoteException {
        try {
            return ((Boolean) DenaliRemoteStub.invokeRemote(this.ref, this, isCompleteMethod, new Object[0], -1556684322884218357L)).booleanValue();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns the reply cast to ContainerConfiguration with no further checks. A null reply passes
     * through as null, since casting null never fails.
     */
    public ContainerConfiguration getConfiguration() throws RemoteException {
        try {
            return (ContainerConfiguration) DenaliRemoteStub.invokeRemote(this.ref, this, getConfigurationMethod, new Object[0], -1160564385155987156L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The value returned by invokeRemote is discarded because this method is void. Only a thrown
     * exception tells the caller the call did not complete.
     */
    public void deleteConnection(Connection connection) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, deleteConnectionMethod, new Object[]{connection}, 3843478179636484779L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The whole items array is one element of the argument array, not spread into it. The argument
     * array therefore has length one however many items there are, matching the single
     * RemoteItem[] parameter.
     */
    public void deleteItems(RemoteItem[] items) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, deleteItemsMethod, new Object[]{items}, -8067691254618304647L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Packs the four arrays in declared order: sources, connTypes, connVis, targets. Because
     * sources and targets share a type, swapping them here would still compile and still match
     * addConnectionsMethod's parameter types.
     */
    public Connection[] addConnections(AbstractNode[] sources, SharedDefinitionReference[] connTypes, VisualInfo[] connVis, AbstractNode[] targets) throws RemoteException {
        try {
            return (Connection[]) DenaliRemoteStub.invokeRemote(this.ref, this, addConnectionsMethod, new Object[]{sources, connTypes, connVis, targets}, 874781160075218607L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends connection then key, in the order of allowConnectMethod's resolved types (Connection,
     * Object). The Boolean reply is unboxed, so a null reply ends in NullPointerException.
     */
    public boolean allowConnect(Connection connection, Object key) throws RemoteException {
        try {
            return ((Boolean) DenaliRemoteStub.invokeRemote(this.ref, this, allowConnectMethod, new Object[]{connection, key}, -5271698733056614366L)).booleanValue();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * No arguments are sent. The reply is unboxed with booleanValue(), so it must be a non-null
     * Boolean, or the caller receives ClassCastException or NullPointerException.
     */
    public boolean isClientSpecific() throws RemoteException {
        try {
            return ((Boolean) DenaliRemoteStub.invokeRemote(this.ref, this, isClientSpecificMethod, new Object[0], 8111056828671943439L)).booleanValue();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Java picks this overload from the static type of the caller's argument. This stub then fixes
     * the Method sent as allowAddNodeConfigurationMethod and pairs it with its own long constant.
     */
    public boolean allowAddNode(NodeConfiguration config) throws RemoteException {
        try {
            return ((Boolean) DenaliRemoteStub.invokeRemote(this.ref, this, allowAddNodeConfigurationMethod, new Object[]{config}, 6990231443647987058L)).booleanValue();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Differs from the other allowAddNode stub only in the Method field and long constant it
     * passes. Swapping either would give invokeRemote a Method whose parameter type does not match
     * the Node argument.
     */
    public boolean allowAddNode(Node node) throws RemoteException {
        try {
            return ((Boolean) DenaliRemoteStub.invokeRemote(this.ref, this, allowAddNodeNodeMethod, new Object[]{node}, 822162837729448185L)).booleanValue();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends three arguments, con, oldVisualInfo and connMediatorData, in the order resolved for
     * editConnectionMethod (Connection, ConnectionVisualInfo, Object).
     */
    public void editConnection(Connection con, ConnectionVisualInfo oldVisualInfo, Object connMediatorData) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, editConnectionMethod, new Object[]{con, oldVisualInfo, connMediatorData}, -5066434918769301741L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the same three leading arguments as the shorter overload, plus connAddArgs as one
     * Serializable[] element at index 3. It uses editConnectionWithArgsMethod and its own long
     * constant.
     */
    public void editConnection(Connection con, ConnectionVisualInfo oldVisualInfo, Object connMediatorData, Serializable[] connAddArgs) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, editConnectionWithArgsMethod, new Object[]{con, oldVisualInfo, connMediatorData, connAddArgs}, -5307012679563372173L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Casts the reply to String and returns it. A null reply is returned as null.
     */
    public String getUnderConstructionMessage() throws RemoteException {
        try {
            return (String) DenaliRemoteStub.invokeRemote(this.ref, this, getUnderConstructionMessageMethod, new Object[0], -727543527032802010L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Casts the reply to AppContainerEvent. Like every method here, the call returns only after
     * invokeRemote has returned or thrown.
     */
    public AppContainerEvent getContainerStateImmediate() throws RemoteException {
        try {
            return (AppContainerEvent) DenaliRemoteStub.invokeRemote(this.ref, this, getContainerStateImmediateMethod, new Object[0], -6156302070652553208L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the listener as the sole argument and ignores any value invokeRemote returns.
     */
    public void show(ServerListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, showMethod, new Object[]{listener}, -116543346514293236L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Uses addNodeWithDataMethod, the overload whose third parameter is a plain Object, and
     * returns the reply cast to Node.
     */
    public Node addNode(NodeConfiguration nodeConfig, NodeVisualInfo visual, Object mediatorData) throws RemoteException {
        try {
            return (Node) DenaliRemoteStub.invokeRemote(this.ref, this, addNodeWithDataMethod, new Object[]{nodeConfig, visual, mediatorData}, -9183306928177485951L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Two-argument addNode, paired with addNodeVisualInfoMethod. Only the parameter list resolved
     * in the static initializer ties this stub to that field, not its name.
     */
    public Node addNode(NodeConfiguration nodeConfig, NodeVisualInfo visual) throws RemoteException {
        try {
            return (Node) DenaliRemoteStub.invokeRemote(this.ref, this, addNodeVisualInfoMethod, new Object[]{nodeConfig, visual}, -2856080084179115536L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Four-argument addNode with a String at index 1 and a Serializable[] at index 3, sent with
     * addNodeWithNameMethod.
     */
    public Node addNode(NodeConfiguration nodeConfig, String itemText, NodeVisualInfo visual, Serializable[] addArgs) throws RemoteException {
        try {
            return (Node) DenaliRemoteStub.invokeRemote(this.ref, this, addNodeWithNameMethod, new Object[]{nodeConfig, itemText, visual, addArgs}, -5106929283501788393L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Casts the reply to String. It pairs with setTitle below, which sends a String with
     * setTitleMethod.
     */
    public String getTitle() throws RemoteException {
        try {
            return (String) DenaliRemoteStub.invokeRemote(this.ref, this, getTitleMethod, new Object[0], -177104979743084081L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Passes configs, visualInfos and dataOrTypes as three separate elements, as given, whatever
     * their lengths. The reply is cast to Node[].
     */
    public Node[] addNodes(NodeConfiguration[] configs, NodeVisualInfo[] visualInfos, Object[] dataOrTypes) throws RemoteException {
        try {
            return (Node[]) DenaliRemoteStub.invokeRemote(this.ref, this, addNodesMethod, new Object[]{configs, visualInfos, dataOrTypes}, -1269112853826667544L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The parameter is called name, but it is sent with setTitleMethod, the Method resolved for
     * setTitle(String).
     */
    public void setTitle(String name) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, setTitleMethod, new Object[]{name}, 7689428854650362573L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The reply is unboxed with booleanValue(). A null or non-Boolean reply surfaces as
     * NullPointerException or ClassCastException through rethrow.
     */
    public boolean isBuilt() throws RemoteException {
        try {
            return ((Boolean) DenaliRemoteStub.invokeRemote(this.ref, this, isBuiltMethod, new Object[0], -6878441636721825606L)).booleanValue();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Casts the reply to SharedDefinitionReference. getCommandReferences returns an array of this
     * type instead.
     */
    public SharedDefinitionReference getStyle() throws RemoteException {
        try {
            return (SharedDefinitionReference) DenaliRemoteStub.invokeRemote(this.ref, this, getStyleMethod, new Object[0], -3790268625497491828L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Takes no arguments and returns the reply cast to String.
     */
    public String getContainerConfigRef() throws RemoteException {
        try {
            return (String) DenaliRemoteStub.invokeRemote(this.ref, this, getContainerConfigRefMethod, new Object[0], -8175624400741679242L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Takes no arguments and returns the reply cast to String, with null passed through unchanged.
     */
    public String getSubContainerName() throws RemoteException {
        try {
            return (String) DenaliRemoteStub.invokeRemote(this.ref, this, getSubContainerNameMethod, new Object[0], 1115885571304667215L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends connConfig, then the start and end terminals in that order. Because both terminals
     * have type Terminal, a swap here would not be caught by type checks.
     */
    public Connection connectPortsMinimally(ConnectionConfiguration connConfig, Terminal start, Terminal end) throws RemoteException {
        try {
            return (Connection) DenaliRemoteStub.invokeRemote(this.ref, this, connectPortsMinimallyMethod, new Object[]{connConfig, start, end}, 7761878965706540344L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Same first three arguments as the shorter overload, plus mediatorData at index 3, sent with
     * connectPortsMinimallyWithDataMethod.
     */
    public Connection connectPortsMinimally(ConnectionConfiguration connConfig, Terminal start, Terminal end, Object mediatorData) throws RemoteException {
        try {
            return (Connection) DenaliRemoteStub.invokeRemote(this.ref, this, connectPortsMinimallyWithDataMethod, new Object[]{connConfig, start, end, mediatorData}, -8038651547410683370L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns whatever invokeRemote yields, cast to Node, rather than the nodeToReplace argument
     * itself.
     */
    public Node rebuildNodeIfPossible(Node nodeToReplace) throws RemoteException {
        try {
            return (Node) DenaliRemoteStub.invokeRemote(this.ref, this, rebuildNodeIfPossibleMethod, new Object[]{nodeToReplace}, -1721274049891112563L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends nodeConfig and casts the reply to UserInputMediator. getConnectNodesMediator below
     * returns the same type.
     */
    public UserInputMediator getAddNodeMediator(NodeConfiguration nodeConfig) throws RemoteException {
        try {
            return (UserInputMediator) DenaliRemoteStub.invokeRemote(this.ref, this, getAddNodeMediatorMethod, new Object[]{nodeConfig}, 4366423998288782491L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Takes no arguments and casts the reply to String.
     */
    public String getIdentifyingCode() throws RemoteException {
        try {
            return (String) DenaliRemoteStub.invokeRemote(this.ref, this, getIdentifyingCodeMethod, new Object[0], 5389201336758866506L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends connection, then mediatorData, matching the (Connection, Object) types resolved for
     * getConnectNodesMediatorMethod.
     */
    public UserInputMediator getConnectNodesMediator(Connection connection, Object mediatorData) throws RemoteException {
        try {
            return (UserInputMediator) DenaliRemoteStub.invokeRemote(this.ref, this, getConnectNodesMediatorMethod, new Object[]{connection, mediatorData}, -4573626888268780863L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the listener as the only argument. It mirrors addAppContainerListener but uses a
     * different Method and long constant.
     */
    public void removeAppContainerListener(AppContainerListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, removeAppContainerListenerMethod, new Object[]{listener}, -2759730182052110666L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns a raw List without checking element types. A wrong element type would first surface
     * in the caller's own casts on elements.
     */
    public List getNodes() throws RemoteException {
        try {
            return (List) DenaliRemoteStub.invokeRemote(this.ref, this, getNodesMethod, new Object[0], 5638663184720515485L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the listener as the only argument. Removal needs a separate call to
     * removeAppContainerListener.
     */
    public void addAppContainerListener(AppContainerListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, addAppContainerListenerMethod, new Object[]{listener}, -498914455288689966L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends name, then value. value is declared Serializable, matching the type used in the
     * setPropertyMethod lookup.
     */
    public void setProperty(String name, Serializable value) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, setPropertyMethod, new Object[]{name, value}, -4901960947764101996L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the key and casts the reply to Serializable, the same type setProperty accepts.
     */
    public Serializable getProperty(String key) throws RemoteException {
        try {
            return (Serializable) DenaliRemoteStub.invokeRemote(this.ref, this, getPropertyMethod, new Object[]{key}, -5547421822103841190L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends no arguments. disposeIfNoListener below is a separate operation with its own Method
     * and constant.
     */
    public void dispose() throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, disposeMethod, new Object[0], 1608810790517582623L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Like getOwner, this returns the reply without any cast, so an object of any type, or null,
     * reaches the caller.
     */
    public Object getBean() throws RemoteException {
        try {
            return DenaliRemoteStub.invokeRemote(this.ref, this, getBeanMethod, new Object[0], -4185149425244804658L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Casts the reply to RemoteBeanInfo, a type imported from the common package.
     */
    public RemoteBeanInfo getBeanInfo() throws RemoteException {
        try {
            return (RemoteBeanInfo) DenaliRemoteStub.invokeRemote(this.ref, this, getBeanInfoMethod, new Object[0], -830127663322748407L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends commandName, then listener, in the (String, ServerListener) order resolved for
     * executeCommandMethod.
     */
    public void executeCommand(String commandName, ServerListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, executeCommandMethod, new Object[]{commandName, listener}, -1979940644537868630L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The reply is unboxed with booleanValue(), so it must be a non-null Boolean.
     */
    public boolean isDeleted() throws RemoteException {
        try {
            return ((Boolean) DenaliRemoteStub.invokeRemote(this.ref, this, isDeletedMethod, new Object[0], 8099807911319441201L)).booleanValue();
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends subContainer, then client. The reply is ignored because the method is void.
     */
    public void setSubContainer(AppContainer subContainer, Client client) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, setSubContainerMethod, new Object[]{subContainer, client}, -5766509499664299308L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends whichContainer, then listener, matching the (String, ServerListener) lookup for
     * showSubContainerMethod.
     */
    public void showSubContainer(String whichContainer, ServerListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, showSubContainerMethod, new Object[]{whichContainer, listener}, 3051887122960752601L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Takes no arguments and casts the reply to Module.
     */
    public Module getModule() throws RemoteException {
        try {
            return (Module) DenaliRemoteStub.invokeRemote(this.ref, this, getModuleMethod, new Object[0], -4855309334957002747L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns the reply as a raw Class, so the caller gets no generic type information.
     */
    public Class getBeanClass() throws RemoteException {
        try {
            return (Class) DenaliRemoteStub.invokeRemote(this.ref, this, getBeanClassMethod, new Object[0], -5580440146394830543L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Three-argument addSubContainer, sending name, containerConfigRef and client with
     * addSubContainerWithNameMethod.
     */
    public AppContainer addSubContainer(String name, String containerConfigRef, Client client) throws RemoteException {
        try {
            return (AppContainer) DenaliRemoteStub.invokeRemote(this.ref, this, addSubContainerWithNameMethod, new Object[]{name, containerConfigRef, client}, 2047682394163008658L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Two-argument addSubContainer. Here the first String is containerConfigRef, not a name, and
     * the call uses addSubContainerMethod.
     */
    public AppContainer addSubContainer(String containerConfigRef, Client client) throws RemoteException {
        try {
            return (AppContainer) DenaliRemoteStub.invokeRemote(this.ref, this, addSubContainerMethod, new Object[]{containerConfigRef, client}, 389814729168645850L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends subContainer, then listener, and ignores the reply.
     */
    public void hideSubContainer(AppContainer subContainer, ServerListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, hideSubContainerMethod, new Object[]{subContainer, listener}, -4423320355536658239L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends name, then client, and casts the reply to AppContainer. A null reply is returned as
     * null.
     */
    public AppContainer getSubContainer(String name, Client client) throws RemoteException {
        try {
            return (AppContainer) DenaliRemoteStub.invokeRemote(this.ref, this, getSubContainerMethod, new Object[]{name, client}, -6933557737032550015L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends name, then listener, using showMultiViewSubContainerMethod and its own constant.
     */
    public void showMultiViewSubContainer(String name, ServerListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, showMultiViewSubContainerMethod, new Object[]{name, listener}, 5436166550188796327L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the listener as the only argument. The matching removal goes through
     * removeGraphElementChangesListener.
     */
    public void addGraphElementChangesListener(GraphElementChangesListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, addGraphElementChangesListenerMethod, new Object[]{listener}, 7124864153075744844L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the listener as the only argument and ignores the reply.
     */
    public void hide(ServerListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, hideMethod, new Object[]{listener}, 7606773476727409822L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the listener as the only argument, with its own Method and constant, distinct from the
     * add call.
     */
    public void removeGraphElementChangesListener(GraphElementChangesListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, removeGraphElementChangesListenerMethod, new Object[]{listener}, 9026240968161700689L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the name and returns a raw Collection, with element types left unchecked here.
     */
    public Collection getAllSubContainers(String name) throws RemoteException {
        try {
            return (Collection) DenaliRemoteStub.invokeRemote(this.ref, this, getAllSubContainersMethod, new Object[]{name}, 1886593191637892199L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends name, then client, and returns the reply cast to AppContainer.
     */
    public AppContainer getOrBuildSubContainer(String name, Client client) throws RemoteException {
        try {
            return (AppContainer) DenaliRemoteStub.invokeRemote(this.ref, this, getOrBuildSubContainerMethod, new Object[]{name, client}, 8079791572162204842L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Three-argument getOrMakeSubContainer, paired with getOrMakeSubContainerWithNameMethod.
     * Argument order is name, containerConfigRef, client.
     */
    public AppContainer getOrMakeSubContainer(String name, String containerConfigRef, Client client) throws RemoteException {
        try {
            return (AppContainer) DenaliRemoteStub.invokeRemote(this.ref, this, getOrMakeSubContainerWithNameMethod, new Object[]{name, containerConfigRef, client}, -298257248677653539L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Two-argument getOrMakeSubContainer. Its first String is containerConfigRef, and it is paired
     * with getOrMakeSubContainerMethod.
     */
    public AppContainer getOrMakeSubContainer(String containerConfigRef, Client client) throws RemoteException {
        try {
            return (AppContainer) DenaliRemoteStub.invokeRemote(this.ref, this, getOrMakeSubContainerMethod, new Object[]{containerConfigRef, client}, 9016951271411638854L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Takes no arguments and casts the reply to AppContainer, passing null through as null.
     */
    public AppContainer getOwningContainerIfAny() throws RemoteException {
        try {
            return (AppContainer) DenaliRemoteStub.invokeRemote(this.ref, this, getOwningContainerIfAnyMethod, new Object[0], 3375474697189014388L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Array casts check the runtime array type. A reply of type Object[] fails this cast with
     * ClassCastException even if every element is a SharedDefinitionReference.
     */
    public SharedDefinitionReference[] getCommandReferences(Client client) throws RemoteException {
        try {
            return (SharedDefinitionReference[]) DenaliRemoteStub.invokeRemote(this.ref, this, getCommandReferencesMethod, new Object[]{client}, -4321584184181730653L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends no arguments, in contrast to dispose above, which uses another Method and constant.
     */
    public void disposeIfNoListener() throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, disposeIfNoListenerMethod, new Object[0], -7520740594507921329L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the name as the only argument and ignores the reply.
     */
    public void removeAllSubContainers(String name) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, removeAllSubContainersMethod, new Object[]{name}, -1451198610315784799L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends oldContainer, then client. The returned AppContainer is the cast reply, which need not
     * be the same object as oldContainer.
     */
    public AppContainer refreshSubContainer(AppContainer oldContainer, Client client) throws RemoteException {
        try {
            return (AppContainer) DenaliRemoteStub.invokeRemote(this.ref, this, refreshSubContainerMethod, new Object[]{oldContainer, client}, 894044943457315646L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends name, then client, in the (String, Client) order of removeSubContainerMethod.
     */
    public void removeSubContainer(String name, Client client) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, removeSubContainerMethod, new Object[]{name, client}, 9008312507322268381L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the listener and casts the reply to GraphElement, one of the interfaces this class
     * itself implements.
     */
    public GraphElement getParentGraphElement(ServerListener listener) throws RemoteException {
        try {
            return (GraphElement) DenaliRemoteStub.invokeRemote(this.ref, this, getParentGraphElementMethod, new Object[]{listener}, 7277088123059611083L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the listener as the only argument and ignores the reply.
     */
    public void showParentGraphElement(ServerListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, showParentGraphElementMethod, new Object[]{listener}, 3162351734982366181L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns the reply with no cast, so any object, or null, reaches the caller.
     */
    public Object getOwner() throws RemoteException {
        try {
            return DenaliRemoteStub.invokeRemote(this.ref, this, getOwnerMethod, new Object[0], -8952384778540931372L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the owner as an Object, matching the java.lang.Object parameter in setOwnerMethod's
     * lookup.
     */
    public void setOwner(Object owner) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, setOwnerMethod, new Object[]{owner}, 5935833677984602354L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the new name as the only argument and ignores the reply.
     */
    public void setName(String name) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, setNameMethod, new Object[]{name}, 1344297395548290975L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Casts the reply to NodeVisualInfo, the same type setBounds sends.
     */
    public NodeVisualInfo getBounds() throws RemoteException {
        try {
            return (NodeVisualInfo) DenaliRemoteStub.invokeRemote(this.ref, this, getBoundsMethod, new Object[0], 4187036147236269710L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends ownerNode, portType and visual in that order and casts the reply to Terminal.
     */
    public Terminal requestAddDynamicStubPort(Node ownerNode, SharedDefinitionReference portType, VisualInfo visual) throws RemoteException {
        try {
            return (Terminal) DenaliRemoteStub.invokeRemote(this.ref, this, requestAddDynamicStubPortMethod, new Object[]{ownerNode, portType, visual}, 8081621864675698156L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends con, then visInfo, matching the (AbstractConnection, ConnectionVisualInfo) types of
     * the lookup.
     */
    public void adjustConnectionVisualInfo(AbstractConnection con, ConnectionVisualInfo visInfo) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, adjustConnectionVisualInfoMethod, new Object[]{con, visInfo}, -746169303232756635L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Boxes x and y because the argument array holds objects. For moveItems(items, 5, -3), the
     * array is {items, Integer 5, Integer -3}, and the int, int lookup via Integer.TYPE pairs with
     * these boxes.
     */
    public void moveItems(RemoteItem[] movedItems, int x, int y) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, moveItemsMethod, new Object[]{movedItems, new Integer(x), new Integer(y)}, 4016012886830870420L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Casts the reply to EventForwardingReceiver, a type imported from the events package.
     */
    public EventForwardingReceiver getEventReceiver() throws RemoteException {
        try {
            return (EventForwardingReceiver) DenaliRemoteStub.invokeRemote(this.ref, this, getEventReceiverMethod, new Object[0], 7473176846033331985L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Boxes x and y as in moveItems. For movePort(term, 0, 12), the array is {term, Integer 0,
     * Integer 12}.
     */
    public void movePort(Terminal term, int x, int y) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, movePortMethod, new Object[]{term, new Integer(x), new Integer(y)}, -915038114973658860L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends node, then visInfo, and ignores the reply.
     */
    public void resizeItem(Node node, NodeVisualInfo visInfo) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, resizeItemMethod, new Object[]{node, visInfo}, 7791044762771991813L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends bounds as the only argument. getBounds returns the same NodeVisualInfo type.
     */
    public void setBounds(NodeVisualInfo bounds) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, setBoundsMethod, new Object[]{bounds}, -2885552524003743748L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends no arguments and ignores the reply.
     */
    public void shrinkWrap() throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, shrinkWrapMethod, new Object[0], 2408247889953104923L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends config and casts the reply to ExportData. Both types come from the export package.
     */
    public ExportData exportLayout(ExportConfiguration config) throws RemoteException {
        try {
            return (ExportData) DenaliRemoteStub.invokeRemote(this.ref, this, exportLayoutMethod, new Object[]{config}, 6738451503661781018L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Casts the reply to ExportType[]. As with other array casts, the runtime array type must
     * match, not only its elements.
     */
    public ExportType[] getSupportedExportTypes() throws RemoteException {
        try {
            return (ExportType[]) DenaliRemoteStub.invokeRemote(this.ref, this, getSupportedExportTypesMethod, new Object[0], 6925247489889802619L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the listener as the only argument. Removal uses removeSchematicListener with a
     * different Method and constant.
     */
    public void addSchematicListener(SchematicListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, addSchematicListenerMethod, new Object[]{listener}, 7576711367118335123L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends the listener as the only argument and ignores the reply.
     */
    public void removeSchematicListener(SchematicListener listener) throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, removeSchematicListenerMethod, new Object[]{listener}, -7806594068407387543L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The only constructor. RemoteStub keeps the reference in the inherited ref field, which every
     * forwarding method reads as this.ref, and nothing in this class reassigns it.
     */
    public SchematicImpl_Stub(RemoteRef ref) {
        super(ref);
    }

    // Rethrows any throwable unchanged without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T appears only in the throws clause, so at each call site T is inferred as
        // RuntimeException. The cast to T is erased, so no runtime check happens and the original
        // throwable is thrown as is.
        throw (T) thrown;
    }
}
