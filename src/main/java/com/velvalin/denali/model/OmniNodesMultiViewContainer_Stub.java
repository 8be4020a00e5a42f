/*
 * Acts as the client-side RMI stub for a remote container, exposing it through the AppContainer,
 * GraphElement, MultiViewContainer and Refreshable interfaces. Each public method packs its
 * arguments into an Object array and hands them to DenaliRemoteStub.invokeRemote. Along with the
 * arguments it passes the RemoteRef held in ref, this stub, a cached reflective Method and a long
 * constant written into that call. Non-void methods cast the returned Object to their declared
 * type, unboxing wrappers for primitive returns, and void methods discard it. Any Throwable from
 * the call or the cast goes back to the caller unchanged through rethrow. The static initializer
 * fills every Method field once, when the class is initialized, by looking up this class's own
 * public methods by name and parameter types.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.RemoteBeanInfo;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.beans.IntrospectionException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Declared final, so no subclass can override any forwarding method. The class holds no instance
 * state of its own beyond the ref inherited from RemoteObject, so equals and hashCode, which
 * RemoteObject bases on that ref, treat two stubs for the same remote reference as equal.
 */
public final class OmniNodesMultiViewContainer_Stub extends RemoteStub implements Remote,
        AppContainer, GraphElement, MultiViewContainer, Refreshable {

    /**
     * A blank final that gets its value, 2, in the static block rather than here. Java
     * serialization reads a static final long serialVersionUID reflectively at runtime, so the
     * late assignment still takes effect.
     */
    private static final long serialVersionUID;
    /**
     * One static Method per remote operation, shared by all instances. Each is set exactly once in
     * the static block and then only read by the matching forwarding method. Overloads such as the
     * two allowAddNode forms get separate fields, so each overload must keep passing its own
     * field.
     */
    private static Method $method_getName_0;
    private static Method $method_getNode_1;
    private static Method $method_allowAddNode_10;
    private static Method $method_editConnection_11;
    private static Method $method_editConnection_12;
    private static Method $method_getUnderConstructionMessage_13;
    private static Method $method_getContainerStateImmediate_14;
    private static Method $method_show_15;
    private static Method $method_addNode_16;
    private static Method $method_addNode_17;
    private static Method $method_addNode_18;
    private static Method $method_getTitle_19;
    private static Method $method_isComplete_2;
    private static Method $method_addNodes_20;
    private static Method $method_setTitle_21;
    private static Method $method_isBuilt_22;
    private static Method $method_getStyle_23;
    private static Method $method_getContainerConfigRef_24;
    private static Method $method_getSubContainerName_25;
    private static Method $method_connectPortsMinimally_26;
    private static Method $method_connectPortsMinimally_27;
    private static Method $method_rebuildNodeIfPossible_28;
    private static Method $method_getAddNodeMediator_29;
    private static Method $method_getConfiguration_3;
    private static Method $method_getIdentifyingCode_30;
    private static Method $method_getConnectNodesMediator_31;
    private static Method $method_removeAppContainerListener_32;
    private static Method $method_getNodes_33;
    private static Method $method_addAppContainerListener_34;
    private static Method $method_setProperty_35;
    private static Method $method_getProperty_36;
    private static Method $method_dispose_37;
    private static Method $method_getBean_38;
    private static Method $method_getBeanInfo_39;
    private static Method $method_deleteConnection_4;
    private static Method $method_executeCommand_40;
    private static Method $method_isDeleted_41;
    private static Method $method_setSubContainer_42;
    private static Method $method_showSubContainer_43;
    private static Method $method_getModule_44;
    private static Method $method_getBeanClass_45;
    private static Method $method_addSubContainer_46;
    private static Method $method_addSubContainer_47;
    private static Method $method_hideSubContainer_48;
    private static Method $method_getSubContainer_49;
    private static Method $method_deleteItems_5;
    private static Method $method_showMultiViewSubContainer_50;
    private static Method $method_addGraphElementChangesListener_51;
    private static Method $method_hide_52;
    private static Method $method_removeGraphElementChangesListener_53;
    private static Method $method_getAllSubContainers_54;
    private static Method $method_getOrBuildSubContainer_55;
    private static Method $method_getOrMakeSubContainer_56;
    private static Method $method_getOrMakeSubContainer_57;
    private static Method $method_getOwningContainerIfAny_58;
    private static Method $method_getCommandReferences_59;
    private static Method $method_addConnections_6;
    private static Method $method_disposeIfNoListener_60;
    private static Method $method_removeAllSubContainers_61;
    private static Method $method_refreshSubContainer_62;
    private static Method $method_removeSubContainer_63;
    private static Method $method_getParentGraphElement_64;
    private static Method $method_showParentGraphElement_65;
    private static Method $method_getOwner_66;
    private static Method $method_setOwner_67;
    private static Method $method_setName_68;
    private static Method $method_total_69;
    private static Method $method_allowConnect_7;
    private static Method $method_getTimeStamp_70;
    private static Method $method_getCommandReferences_71;
    private static Method $method_getMultiViewContainerConfig_72;
    private static Method $method_getAvailableViewStyles_73;
    private static Method $method_getDefaultViewStyle_74;
    private static Method $method_getDefaultSortOrder_75;
    private static Method $method_refresh_76;
    private static Method $method_allowRefresh_77;
    private static Method $method_setAllowRefresh_78;
    private static Method $method_isClientSpecific_8;
    private static Method $method_allowAddNode_9;

    /**
     * Returns the String from invokeRemote, cast inside the return. A null result passes through
     * as null, while a non-String result raises ClassCastException inside the try, which the catch
     * passes on unchanged.
     */
    public String getName()
            throws RemoteException {
        try {
            return (String) DenaliRemoteStub.invokeRemote(this.ref, this, $method_getName_0, new Object[0], 6317137956467216454L);
        } catch (Throwable ex) {
            // Catching Throwable covers RemoteException as well as runtime exceptions and errors.
            // rethrow throws it again as is, and the surrounding throw statement only lets the
            // compiler see that the method cannot end without a return.
            throw rethrow(ex);
        }
    }

    /**
     * The key becomes the single element of a fresh argument array. A null key is sent as a null
     * element, so the array length stays 1, matching the one parameter recorded for
     * $method_getNode_1.
     */
    public Node getNode(Object key)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getNode_1, new Object[]{key}, -2128529917432199029L);
            return (Node) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The Boolean cast is followed by auto-unboxing to boolean. If invokeRemote yields null, the
     * unboxing throws NullPointerException inside the try, and that exception reaches the caller
     * unchanged.
     */
    public boolean isComplete()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_isComplete_2, new Object[0], -1556684322884218357L);
            return (Boolean) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * For a no-argument call the stub passes new Object[0], not null, so the argument count given
     * to invokeRemote is zero, matching the empty parameter list looked up for
     * $method_getConfiguration_3.
     */
    public ContainerConfiguration getConfiguration()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getConfiguration_3, new Object[0], -1160564385155987156L);
            return (ContainerConfiguration) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Void operation: the value returned by invokeRemote is ignored. Success is shown only by a
     * normal return, and failure only by an exception.
     */
    public void deleteConnection(Connection connection)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_deleteConnection_4, new Object[]{connection}, 3843478179636484779L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The RemoteItem array is stored as one element of the Object array, not spread into it.
     * Deleting three items still gives new Object[]{items} of length 1, matching the single
     * parameter type [Lcom.velvalin.denali.model.RemoteItem; used in the lookup.
     */
    public void deleteItems(RemoteItem[] items)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_deleteItems_5, new Object[]{items}, -8067691254618304647L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sends four parallel arrays as four arguments in the order sources, references, visualInfos,
     * targets. That order must match the parameter list used for $method_addConnections_6, and the
     * stub itself checks neither the arrays' lengths nor nulls.
     */
    public Connection[] addConnections(AbstractNode[] sources, SharedDefinitionReference[] references, VisualInfo[] visualInfos, AbstractNode[] targets)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addConnections_6, new Object[]{sources, references, visualInfos, targets}, 874781160075218607L);
            // The cast to Connection[] needs the returned array's runtime component type to be
            // Connection or narrower. An Object[] that merely holds connections would fail with
            // ClassCastException.
            return (Connection[]) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Both arguments travel in declaration order. The Boolean result is unboxed, so a null answer
     * surfaces as NullPointerException rather than as false.
     */
    public boolean allowConnect(Connection connection, Object context)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowConnect_7, new Object[]{connection, context}, -5271698733056614366L);
            return (Boolean) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Every call makes a fresh trip through invokeRemote. The stub caches no answer, so repeated
     * calls can return different values.
     */
    public boolean isClientSpecific()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_isClientSpecific_8, new Object[0], 8111056828671943439L);
            return (Boolean) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Overloads are told apart only by the Method field they pass. This one pairs with
     * $method_allowAddNode_9, whose lookup names NodeConfiguration as the parameter type.
     */
    public boolean allowAddNode(NodeConfiguration configuration)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowAddNode_9, new Object[]{configuration}, 6990231443647987058L);
            return (Boolean) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Pairs with $method_allowAddNode_10, looked up with Node as its parameter type. Swapping the
     * fields between the two overloads would still compile but would send the wrong Method.
     */
    public boolean allowAddNode(Node node)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowAddNode_10, new Object[]{node}, 822162837729448185L);
            return (Boolean) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Three-argument form bound to $method_editConnection_11. It sends no trailing argument array,
     * unlike the overload below, and is a distinct operation rather than a call to that overload
     * with null.
     */
    public void editConnection(Connection connection, ConnectionVisualInfo visualInfo, Object context)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_editConnection_11, new Object[]{connection, visualInfo, context}, -5066434918769301741L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The Serializable[] goes in as the fourth element, itself an array, so the argument array has
     * length 4. The lookup for $method_editConnection_12 lists [Ljava.io.Serializable; last to
     * match.
     */
    public void editConnection(Connection connection, ConnectionVisualInfo visualInfo, Object context, Serializable[] args)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_editConnection_12, new Object[]{connection, visualInfo, context, args}, -5307012679563372173L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * A null result casts cleanly to String and is returned as null. Only a non-null object of
     * another type fails the cast.
     */
    public String getUnderConstructionMessage()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getUnderConstructionMessage_13, new Object[0], -727543527032802010L);
            return (String) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The AppContainerEvent is whatever object invokeRemote returned, checked only by the cast.
     * The stub adds no conversion or copying of its own.
     */
    public AppContainerEvent getContainerStateImmediate()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getContainerStateImmediate_14, new Object[0], -6156302070652553208L);
            return (AppContainerEvent) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The listener is the only argument. The stub keeps no reference to it once the call returns,
     * since the class has no instance fields besides ref.
     */
    public void show(ServerListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_show_15, new Object[]{listener}, -116543346514293236L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The three addNode overloads pass distinct fields, 16, 17 and 18, looked up with three, two
     * and four parameter types. Here the argument array has length 3: configuration, visualInfo,
     * context.
     */
    public Node addNode(NodeConfiguration configuration, NodeVisualInfo visualInfo, Object context)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNode_16, new Object[]{configuration, visualInfo, context}, -9183306928177485951L);
            return (Node) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Two-argument variant with no context. It is sent as its own operation through
     * $method_addNode_17, not as the three-argument form with a null context.
     */
    public Node addNode(NodeConfiguration configuration, NodeVisualInfo visualInfo)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNode_17, new Object[]{configuration, visualInfo}, -2856080084179115536L);
            return (Node) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Argument order is configuration, name, visualInfo, args. visualInfo moves to third place
     * compared with the other overloads, and the lookup lists String before NodeVisualInfo to
     * match.
     */
    public Node addNode(NodeConfiguration configuration, String name, NodeVisualInfo visualInfo, Serializable[] args)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNode_18, new Object[]{configuration, name, visualInfo, args}, -5106929283501788393L);
            return (Node) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Reads the title with one remote call. The stub holds no copy, so a following setTitle is not
     * reflected here until this is called again.
     */
    public String getTitle()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getTitle_19, new Object[0], -177104979743084081L);
            return (String) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Three arrays are sent as three arguments. contexts, although an Object[], is one element of
     * the outer array, so new Object[]{configurations, visualInfos, contexts} has length 3
     * whatever the array sizes.
     */
    public Node[] addNodes(NodeConfiguration[] configurations, NodeVisualInfo[] visualInfos, Object[] contexts)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNodes_20, new Object[]{configurations, visualInfos, contexts}, -1269112853826667544L);
            // The Node[] cast accepts only arrays whose runtime component type is Node or
            // narrower. A null result is returned as null.
            return (Node[]) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * A null title becomes a null element of a one-element array and is sent like any other value.
     */
    public void setTitle(String title)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_setTitle_21, new Object[]{title}, 7689428854650362573L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Example: a Boolean.TRUE result returns true after unboxing. A null result throws
     * NullPointerException, which rethrow passes on.
     */
    public boolean isBuilt()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_isBuilt_22, new Object[0], -6878441636721825606L);
            return (Boolean) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns the SharedDefinitionReference from invokeRemote, checked only by the cast.
     */
    public SharedDefinitionReference getStyle()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getStyle_23, new Object[0], -3790268625497491828L);
            return (SharedDefinitionReference) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * String result, cast without conversion; null passes through.
     */
    public String getContainerConfigRef()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getContainerConfigRef_24, new Object[0], -8175624400741679242L);
            return (String) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * No arguments; the returned String is cast and returned as is, including null.
     */
    public String getSubContainerName()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getSubContainerName_25, new Object[0], 1115885571304667215L);
            return (String) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * from is element 1 and to is element 2 of the argument array. Because both are Terminal,
     * swapping them at a call site compiles silently.
     */
    public Connection connectPortsMinimally(ConnectionConfiguration configuration, Terminal from, Terminal to)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_connectPortsMinimally_26, new Object[]{configuration, from, to}, 7761878965706540344L);
            return (Connection) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Same as the three-argument form plus a context as fourth element, sent through
     * $method_connectPortsMinimally_27, a separate operation.
     */
    public Connection connectPortsMinimally(ConnectionConfiguration configuration, Terminal from, Terminal to, Object context)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_connectPortsMinimally_27, new Object[]{configuration, from, to, context}, -8038651547410683370L);
            return (Connection) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns the Node that invokeRemote produced. The stub never substitutes the argument, so a
     * null result comes back as null even though a node was passed in.
     */
    public Node rebuildNodeIfPossible(Node node)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_rebuildNodeIfPossible_28, new Object[]{node}, -1721274049891112563L);
            return (Node) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The configuration is the only argument, and the UserInputMediator result is checked only by
     * the cast.
     */
    public UserInputMediator getAddNodeMediator(NodeConfiguration configuration)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getAddNodeMediator_29, new Object[]{configuration}, 4366423998288782491L);
            return (UserInputMediator) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * String result with no arguments; nothing is cached, so each call goes through invokeRemote.
     */
    public String getIdentifyingCode()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getIdentifyingCode_30, new Object[0], 5389201336758866506L);
            return (String) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * connection and context go as two elements in declaration order, and the mediator result is
     * cast.
     */
    public UserInputMediator getConnectNodesMediator(Connection connection, Object context)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getConnectNodesMediator_31, new Object[]{connection, context}, -4573626888268780863L);
            return (UserInputMediator) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Under RMI an exported Remote object is passed as a remote reference and a Serializable one
     * as a copy. How the listener travels therefore depends on its own class, not on this stub.
     */
    public void removeAppContainerListener(AppContainerListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeAppContainerListener_32, new Object[]{listener}, -2759730182052110666L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns a raw List. Element types are not checked here, so a wrong element type appears only
     * when a caller casts an element.
     */
    public List getNodes()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getNodes_33, new Object[0], 5638663184720515485L);
            return (List) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Counterpart of removeAppContainerListener, sent through $method_addAppContainerListener_34
     * with the listener as the single argument.
     */
    public void addAppContainerListener(AppContainerListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_addAppContainerListener_34, new Object[]{listener}, -498914455288689966L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The signature limits values to Serializable, while the stub itself adds no check. name and
     * value go as two elements in that order.
     */
    public void setProperty(String name, Serializable value)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_setProperty_35, new Object[]{name, value}, -4901960947764101996L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The result is cast to Serializable; null passes through for a name with no value returned.
     */
    public Serializable getProperty(String name)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getProperty_36, new Object[]{name}, -5547421822103841190L);
            return (Serializable) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The stub keeps no disposed flag, so calls made after dispose are still sent through
     * invokeRemote with the same ref.
     */
    public void dispose()
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_dispose_37, new Object[0], 1608810790517582623L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns the invokeRemote result with no cast at all, so any type, or null, goes straight to
     * the caller.
     */
    public Object getBean()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getBean_38, new Object[0], -4185149425244804658L);
            return result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The RemoteBeanInfo comes from the common package and is checked only by the cast.
     */
    public RemoteBeanInfo getBeanInfo()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getBeanInfo_39, new Object[0], -830127663322748407L);
            return (RemoteBeanInfo) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The command string and listener go as two elements. The method returns once invokeRemote
     * returns, with nothing handed back.
     */
    public void executeCommand(String command, ServerListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_executeCommand_40, new Object[]{command, listener}, -1979940644537868630L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Boolean result unboxed; a null answer throws NullPointerException rather than meaning false.
     */
    public boolean isDeleted()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_isDeleted_41, new Object[0], 8099807911319441201L);
            return (Boolean) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The container can be any AppContainer, including another instance of this stub class, since
     * this class implements that interface.
     */
    public void setSubContainer(AppContainer container, Client client)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_setSubContainer_42, new Object[]{container, client}, -5766509499664299308L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * name and listener are sent in that order through $method_showSubContainer_43.
     */
    public void showSubContainer(String name, ServerListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_showSubContainer_43, new Object[]{name, listener}, 3051887122960752601L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Module result, checked only by the cast.
     */
    public Module getModule()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getModule_44, new Object[0], -4855309334957002747L);
            return (Module) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns a raw Class cast from the result; a non-Class object fails with ClassCastException.
     */
    public Class getBeanClass()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getBeanClass_45, new Object[0], -5580440146394830543L);
            return (Class) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Three-argument form that also sends containerConfigRef as the second element; it pairs with
     * $method_addSubContainer_46.
     */
    public AppContainer addSubContainer(String name, String containerConfigRef, Client client)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addSubContainer_46, new Object[]{name, containerConfigRef, client}, 2047682394163008658L);
            return (AppContainer) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Two-argument form bound to $method_addSubContainer_47. It is not a call to the
     * three-argument form with a null containerConfigRef.
     */
    public AppContainer addSubContainer(String name, Client client)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addSubContainer_47, new Object[]{name, client}, 389814729168645850L);
            return (AppContainer) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Takes the container object itself, not its name, unlike showSubContainer.
     */
    public void hideSubContainer(AppContainer container, ServerListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_hideSubContainer_48, new Object[]{container, listener}, -4423320355536658239L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Looks up by name and client through $method_getSubContainer_49, and a null result is
     * returned as null.
     */
    public AppContainer getSubContainer(String name, Client client)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getSubContainer_49, new Object[]{name, client}, -6933557737032550015L);
            return (AppContainer) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Like showSubContainer but sent through its own Method, $method_showMultiViewSubContainer_50.
     */
    public void showMultiViewSubContainer(String name, ServerListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_showMultiViewSubContainer_50, new Object[]{name, listener}, 5436166550188796327L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The listener is passed as the single argument; like the container listeners, it travels by
     * copy or by remote reference according to its own class.
     */
    public void addGraphElementChangesListener(GraphElementChangesListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_addGraphElementChangesListener_51, new Object[]{listener}, 7124864153075744844L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Counterpart of show, with the listener as the only argument.
     */
    public void hide(ServerListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_hide_52, new Object[]{listener}, 7606773476727409822L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Sent through $method_removeGraphElementChangesListener_53, separate from the add operation's
     * field.
     */
    public void removeGraphElementChangesListener(GraphElementChangesListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeGraphElementChangesListener_53, new Object[]{listener}, 9026240968161700689L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Returns a raw Collection; element types are unchecked until the caller casts them.
     */
    public Collection getAllSubContainers(String name)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getAllSubContainers_54, new Object[]{name}, 1886593191637892199L);
            return (Collection) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * name and client are sent, and the AppContainer result is cast.
     */
    public AppContainer getOrBuildSubContainer(String name, Client client)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOrBuildSubContainer_55, new Object[]{name, client}, 8079791572162204842L);
            return (AppContainer) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Three-argument form with containerConfigRef in the middle, bound to
     * $method_getOrMakeSubContainer_56.
     */
    public AppContainer getOrMakeSubContainer(String name, String containerConfigRef, Client client)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOrMakeSubContainer_56, new Object[]{name, containerConfigRef, client}, -298257248677653539L);
            return (AppContainer) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Two-argument form bound to $method_getOrMakeSubContainer_57, a separate operation from the
     * three-argument one.
     */
    public AppContainer getOrMakeSubContainer(String name, Client client)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOrMakeSubContainer_57, new Object[]{name, client}, 9016951271411638854L);
            return (AppContainer) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * A null result casts cleanly and is returned as null.
     */
    public AppContainer getOwningContainerIfAny()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOwningContainerIfAny_58, new Object[0], 3375474697189014388L);
            return (AppContainer) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * One of two getCommandReferences overloads. This one sends only the client and uses
     * $method_getCommandReferences_59, while the Collection form uses the field numbered 71.
     */
    public SharedDefinitionReference[] getCommandReferences(Client client)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getCommandReferences_59, new Object[]{client}, -4321584184181730653L);
            return (SharedDefinitionReference[]) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * No arguments and no result; only an exception tells the caller something went wrong.
     */
    public void disposeIfNoListener()
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_disposeIfNoListener_60, new Object[0], -7520740594507921329L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The name is the only argument; nothing is returned.
     */
    public void removeAllSubContainers(String name)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeAllSubContainers_61, new Object[]{name}, -1451198610315784799L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The returned AppContainer is whatever invokeRemote produced. The stub does not fall back to
     * the container passed in when the result is null.
     */
    public AppContainer refreshSubContainer(AppContainer container, Client client)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_refreshSubContainer_62, new Object[]{container, client}, 894044943457315646L);
            return (AppContainer) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Removes by name and client; void, so the outcome shows only through a normal return or an
     * exception.
     */
    public void removeSubContainer(String name, Client client)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeSubContainer_63, new Object[]{name, client}, 9008312507322268381L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The listener goes as the single argument, and the GraphElement result is checked only by the
     * cast.
     */
    public GraphElement getParentGraphElement(ServerListener listener)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getParentGraphElement_64, new Object[]{listener}, 7277088123059611083L);
            return (GraphElement) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Like getParentGraphElement but returns nothing.
     */
    public void showParentGraphElement(ServerListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_showParentGraphElement_65, new Object[]{listener}, 3162351734982366181L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * No cast is applied, so any object or null is returned as received.
     */
    public Object getOwner()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOwner_66, new Object[0], -8952384778540931372L);
            return result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The owner is typed Object and the stub does not check whether it can be sent, so an
     * unsuitable owner fails inside invokeRemote.
     */
    public void setOwner(Object owner)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_setOwner_67, new Object[]{owner}, 5935833677984602354L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The name is sent as a single element; null is sent as a null element.
     */
    public void setName(String name)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_setName_68, new Object[]{name}, 1344297395548290975L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Besides RemoteException, this method declares IntrospectionException, IllegalAccessException
     * and InvocationTargetException. Any of them thrown by invokeRemote passes through rethrow
     * unchanged. Example: a Double 12.5 result returns 12.5, while null throws
     * NullPointerException on unboxing.
     */
    public double total(String propertyName)
            throws RemoteException, IntrospectionException, IllegalAccessException, InvocationTargetException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_total_69, new Object[]{propertyName}, 4731716724960648743L);
            return (Double) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Unboxed through Long; a result that is an Integer rather than a Long fails the cast instead
     * of being widened.
     */
    public long getTimeStamp()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getTimeStamp_70, new Object[0], -2964328008450324250L);
            return (Long) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The items collection is one element and client the second. It is bound to
     * $method_getCommandReferences_71, whose lookup uses java.util.Collection exactly.
     */
    public SharedDefinitionReference[] getCommandReferences(Collection items, Client client)
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getCommandReferences_71, new Object[]{items, client}, -8313104615549431774L);
            return (SharedDefinitionReference[]) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * MultiViewContainerConfig result, checked only by the cast.
     */
    public MultiViewContainerConfig getMultiViewContainerConfig()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getMultiViewContainerConfig_72, new Object[0], -4814164243514452102L);
            return (MultiViewContainerConfig) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The cast to int[] requires a primitive int array; an Integer[] result fails with
     * ClassCastException.
     */
    public int[] getAvailableViewStyles()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getAvailableViewStyles_73, new Object[0], 7815215842923400894L);
            return (int[]) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Unboxed through Integer; a null result throws NullPointerException.
     */
    public int getDefaultViewStyle()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getDefaultViewStyle_74, new Object[0], 1701685248076362433L);
            return (Integer) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The cast requires an ArrayList specifically, so another List implementation returned by
     * invokeRemote fails with ClassCastException.
     */
    public ArrayList getDefaultSortOrder()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getDefaultSortOrder_75, new Object[0], 2333746753840571669L);
            return (ArrayList) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The listener is the only argument; nothing is returned.
     */
    public void refresh(ServerListener listener)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_refresh_76, new Object[]{listener}, -3995467703119586860L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * Boolean result unboxed; there is no default when the result is null.
     */
    public boolean allowRefresh()
            throws RemoteException {
        try {
            Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowRefresh_77, new Object[0], 2749628406123525049L);
            return (Boolean) result;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * The primitive must be boxed to fit the Object array. new Boolean creates a fresh wrapper on
     * every call, holding the same true or false value.
     */
    public void setAllowRefresh(boolean allowRefresh)
            throws RemoteException {
        try {
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_setAllowRefresh_78, new Object[]{new Boolean(allowRefresh)}, -5251555832408434929L);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    /**
     * RemoteStub stores the given ref in the protected ref field that every method reads. No null
     * check is made here, so a null ref only shows up when a method is called.
     */
    public OmniNodesMultiViewContainer_Stub(RemoteRef ref) {
        super(ref);
    }

    // Rethrows any throwable unchanged, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no runtime check runs. At each call site T is
        // inferred as RuntimeException, which lets checked exceptions be thrown without being
        // declared. The RuntimeException return type is never produced.
        throw (T) thrown;
    }

    static {
        // Runs once during class initialization, which finishes before any constructor or method
        // can run, so every Method field is set before first use. Each lookup resolves this class
        // by name and calls getMethod, which finds the public methods declared above.
        try {
            // Gives serialVersionUID its value, 2; this is its only assignment.
            serialVersionUID = 2L;
            // getMethod with no parameter types matches only the zero-argument getName.
            $method_getName_0 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getName");
            $method_getNode_1 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getNode", Class.forName("java.lang.Object"));
            $method_isComplete_2 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("isComplete");
            $method_getConfiguration_3 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getConfiguration");
            $method_deleteConnection_4 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("deleteConnection", Class.forName("com.velvalin.denali.model.Connection"));
            // A name of the form [Lname; denotes a one-dimensional array of that class, so this
            // matches the RemoteItem[] parameter.
            $method_deleteItems_5 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("deleteItems", Class.forName("[Lcom.velvalin.denali.model.RemoteItem;"));
            $method_addConnections_6 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("addConnections", Class.forName("[Lcom.velvalin.denali.model.AbstractNode;"), Class.forName("[Lcom.velvalin.denali.model.SharedDefinitionReference;"), Class.forName("[Lcom.velvalin.denali.model.VisualInfo;"), Class.forName("[Lcom.velvalin.denali.model.AbstractNode;"));
            $method_allowConnect_7 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("allowConnect", Class.forName("com.velvalin.denali.model.Connection"), Class.forName("java.lang.Object"));
            $method_isClientSpecific_8 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("isClientSpecific");
            // Each overload's lookup lists its exact parameter types. Changing a method signature
            // above without changing its lookup makes getMethod throw NoSuchMethodException during
            // initialization.
            $method_allowAddNode_9 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("allowAddNode", Class.forName("com.velvalin.denali.model.NodeConfiguration"));

            // Same name as the lookup before it, but with Node, so it resolves the other
            // allowAddNode overload.
            $method_allowAddNode_10 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("allowAddNode", Class.forName("com.velvalin.denali.model.Node"));
            $method_editConnection_11 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("editConnection", Class.forName("com.velvalin.denali.model.Connection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"), Class.forName("java.lang.Object"));
            $method_editConnection_12 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("editConnection", Class.forName("com.velvalin.denali.model.Connection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"), Class.forName("java.lang.Object"), Class.forName("[Ljava.io.Serializable;"));
            $method_getUnderConstructionMessage_13 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getUnderConstructionMessage");
            $method_getContainerStateImmediate_14 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getContainerStateImmediate");
            $method_show_15 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("show", Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_addNode_16 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("addNode", Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"), Class.forName("java.lang.Object"));
            $method_addNode_17 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("addNode", Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"));
            $method_addNode_18 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("addNode", Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"), Class.forName("[Ljava.io.Serializable;"));
            $method_getTitle_19 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getTitle");
            $method_addNodes_20 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("addNodes", Class.forName("[Lcom.velvalin.denali.model.NodeConfiguration;"), Class.forName("[Lcom.velvalin.denali.model.NodeVisualInfo;"), Class.forName("[Ljava.lang.Object;"));
            $method_setTitle_21 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("setTitle", Class.forName("java.lang.String"));
            $method_isBuilt_22 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("isBuilt");
            $method_getStyle_23 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getStyle");
            $method_getContainerConfigRef_24 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getContainerConfigRef");
            $method_getSubContainerName_25 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getSubContainerName");
            $method_connectPortsMinimally_26 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("connectPortsMinimally", Class.forName("com.velvalin.denali.model.ConnectionConfiguration"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("com.velvalin.denali.model.Terminal"));
            $method_connectPortsMinimally_27 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("connectPortsMinimally", Class.forName("com.velvalin.denali.model.ConnectionConfiguration"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("java.lang.Object"));
            $method_rebuildNodeIfPossible_28 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("rebuildNodeIfPossible", Class.forName("com.velvalin.denali.model.Node"));
            $method_getAddNodeMediator_29 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getAddNodeMediator", Class.forName("com.velvalin.denali.model.NodeConfiguration"));
            $method_getIdentifyingCode_30 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getIdentifyingCode");
            $method_getConnectNodesMediator_31 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getConnectNodesMediator", Class.forName("com.velvalin.denali.model.Connection"), Class.forName("java.lang.Object"));
            $method_removeAppContainerListener_32 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("removeAppContainerListener", Class.forName("com.velvalin.denali.model.AppContainerListener"));
            $method_getNodes_33 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getNodes");
            $method_addAppContainerListener_34 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("addAppContainerListener", Class.forName("com.velvalin.denali.model.AppContainerListener"));
            $method_setProperty_35 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("setProperty", Class.forName("java.lang.String"), Class.forName("java.io.Serializable"));
            $method_getProperty_36 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getProperty", Class.forName("java.lang.String"));
            $method_dispose_37 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("dispose");
            $method_getBean_38 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getBean");
            $method_getBeanInfo_39 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getBeanInfo");
            $method_executeCommand_40 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("executeCommand", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_isDeleted_41 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("isDeleted");
            $method_setSubContainer_42 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("setSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client"));
            $method_showSubContainer_43 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("showSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_getModule_44 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getModule");
            $method_getBeanClass_45 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getBeanClass");
            $method_addSubContainer_46 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("addSubContainer", Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_addSubContainer_47 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("addSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_hideSubContainer_48 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("hideSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_getSubContainer_49 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_showMultiViewSubContainer_50 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("showMultiViewSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_addGraphElementChangesListener_51 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("addGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
            $method_hide_52 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("hide", Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_removeGraphElementChangesListener_53 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("removeGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
            $method_getAllSubContainers_54 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getAllSubContainers", Class.forName("java.lang.String"));
            $method_getOrBuildSubContainer_55 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getOrBuildSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_getOrMakeSubContainer_56 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getOrMakeSubContainer", Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_getOrMakeSubContainer_57 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getOrMakeSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_getOwningContainerIfAny_58 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getOwningContainerIfAny");
            $method_getCommandReferences_59 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getCommandReferences", Class.forName("com.velvalin.denali.model.Client"));
            $method_disposeIfNoListener_60 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("disposeIfNoListener");
            $method_removeAllSubContainers_61 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("removeAllSubContainers", Class.forName("java.lang.String"));
            $method_refreshSubContainer_62 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("refreshSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client"));
            $method_removeSubContainer_63 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("removeSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
            $method_getParentGraphElement_64 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_showParentGraphElement_65 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("showParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_getOwner_66 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getOwner");
            $method_setOwner_67 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("setOwner", Class.forName("java.lang.Object"));
            $method_setName_68 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("setName", Class.forName("java.lang.String"));
            // Only the parameter types take part in the lookup; total's extra throws clauses play
            // no part.
            $method_total_69 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("total", Class.forName("java.lang.String"));
            $method_getTimeStamp_70 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getTimeStamp");
            // getMethod matches declared parameter types exactly, so the parameter must be named
            // as java.util.Collection, not an implementation class.
            $method_getCommandReferences_71 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getCommandReferences", Class.forName("java.util.Collection"), Class.forName("com.velvalin.denali.model.Client"));

            $method_getMultiViewContainerConfig_72 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getMultiViewContainerConfig");
            $method_getAvailableViewStyles_73 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getAvailableViewStyles");
            $method_getDefaultViewStyle_74 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getDefaultViewStyle");
            $method_getDefaultSortOrder_75 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("getDefaultSortOrder");
            $method_refresh_76 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("refresh", Class.forName("com.velvalin.denali.model.ServerListener"));
            $method_allowRefresh_77 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("allowRefresh");
            // Boolean.TYPE stands for primitive boolean. Naming Boolean.class here would not match
            // the boolean parameter and would throw NoSuchMethodException.
            $method_setAllowRefresh_78 = Class.forName("com.velvalin.denali.model.OmniNodesMultiViewContainer_Stub")
                    .getMethod("setAllowRefresh", Boolean.TYPE);
        } catch (Throwable ex) {
            // An exception escaping a static initializer that is not an Error gets wrapped by the
            // JVM in ExceptionInInitializerError. Later uses of the class then fail with
            // NoClassDefFoundError, so a failed lookup disables the stub entirely.
            throw rethrow(ex);
        }
    }
}
