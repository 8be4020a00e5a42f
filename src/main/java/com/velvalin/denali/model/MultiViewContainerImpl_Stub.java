/*
 * Client-side proxy for a remote multi-view container. Each public method packs its arguments, in
 * declaration order, into an Object array. It passes that array to DenaliRemoteStub.invokeRemote
 * together with the inherited RemoteRef, its own static Method handle and its own long literal,
 * then casts or unboxes the reply. The static block at the end fills every Method handle once,
 * when the class initializes, by looking each signature up on this class. The only state is the
 * inherited ref and those static handles. Failures from the remote call, the cast or the unboxing
 * all leave through rethrow unchanged.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.common.RemoteBeanInfo;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MultiViewContainerImpl_Stub
    extends RemoteStub
    implements Remote, AppContainer, GraphElement, MultiViewContainer, Refreshable
{
    /**
     * Fixed stream version for Java serialization of this stub, which is Serializable through
     * RemoteObject. A stub serialized under one value will not deserialize in a JVM whose copy of
     * the class carries another value, so both ends must change it together.
     */
    private static final long serialVersionUID = 2L;
    
    /**
     * Each static Method handle names one remote operation and is assigned in the static block at
     * the end. The numeric suffix keeps overloaded names apart. For example, _0 and _1 both name
     * allowAddNode, but they were looked up with the Node and the NodeConfiguration parameter type
     * respectively.
     */
    private static java.lang.reflect.Method $method_allowAddNode_0;
    private static java.lang.reflect.Method $method_allowAddNode_1;
    private static java.lang.reflect.Method $method_allowConnect_2;
    private static java.lang.reflect.Method $method_allowRefresh_3;
    private static java.lang.reflect.Method $method_connectPortsMinimally_4;
    private static java.lang.reflect.Method $method_connectPortsMinimally_5;
    private static java.lang.reflect.Method $method_deleteConnection_6;
    private static java.lang.reflect.Method $method_deleteItems_7;
    private static java.lang.reflect.Method $method_editConnection_8;
    private static java.lang.reflect.Method $method_editConnection_9;
    private static java.lang.reflect.Method $method_addAppContainerListener_10;
    private static java.lang.reflect.Method $method_addGraphElementChangesListener_11;
    private static java.lang.reflect.Method $method_addNode_12;
    private static java.lang.reflect.Method $method_addNode_13;
    private static java.lang.reflect.Method $method_addNode_14;
    private static java.lang.reflect.Method $method_addNodes_15;
    private static java.lang.reflect.Method $method_addSubContainer_16;
    private static java.lang.reflect.Method $method_addSubContainer_17;
    private static java.lang.reflect.Method $method_addConnections_18;
    private static java.lang.reflect.Method $method_dispose_25;
    private static java.lang.reflect.Method $method_disposeIfNoListener_26;
    private static java.lang.reflect.Method $method_executeCommand_29;
    private static java.lang.reflect.Method $method_getAddNodeMediator_30;
    private static java.lang.reflect.Method $method_getAllSubContainers_31;
    private static java.lang.reflect.Method $method_getAvailableViewStyles_32;
    private static java.lang.reflect.Method $method_getBean_33;
    private static java.lang.reflect.Method $method_getBeanClass_34;
    private static java.lang.reflect.Method $method_getBeanInfo_35;
    private static java.lang.reflect.Method $method_getCommandReferences_36;
    private static java.lang.reflect.Method $method_getConfiguration_37;
    private static java.lang.reflect.Method $method_getConnectNodesMediator_38;
    private static java.lang.reflect.Method $method_getContainerConfigRef_39;
    private static java.lang.reflect.Method $method_getContainerStateImmediate_40;
    private static java.lang.reflect.Method $method_getDefaultSortOrder_41;
    private static java.lang.reflect.Method $method_getDefaultViewStyle_42;
    private static java.lang.reflect.Method $method_getIdentifyingCode_43;
    private static java.lang.reflect.Method $method_getMultiViewContainerConfig_44;
    private static java.lang.reflect.Method $method_getName_45;
    private static java.lang.reflect.Method $method_getNode_46;
    private static java.lang.reflect.Method $method_getNodes_47;
    private static java.lang.reflect.Method $method_getOrBuildSubContainer_48;
    private static java.lang.reflect.Method $method_getOrMakeSubContainer_49;
    private static java.lang.reflect.Method $method_getOrMakeSubContainer_50;
    private static java.lang.reflect.Method $method_getOwner_51;
    private static java.lang.reflect.Method $method_getOwningContainerIfAny_52;
    private static java.lang.reflect.Method $method_getParentGraphElement_53;
    private static java.lang.reflect.Method $method_getProperty_54;
    private static java.lang.reflect.Method $method_getStyle_55;
    private static java.lang.reflect.Method $method_getSubContainer_56;
    private static java.lang.reflect.Method $method_getSubContainerName_57;
    private static java.lang.reflect.Method $method_getTimeStamp_58;
    private static java.lang.reflect.Method $method_getTitle_59;
    private static java.lang.reflect.Method $method_getUnderConstructionMessage_60;
    private static java.lang.reflect.Method $method_hide_61;
    private static java.lang.reflect.Method $method_hideSubContainer_62;
    private static java.lang.reflect.Method $method_isBuilt_63;
    private static java.lang.reflect.Method $method_isClientSpecific_64;
    private static java.lang.reflect.Method $method_isComplete_65;
    private static java.lang.reflect.Method $method_isDeleted_66;
    private static java.lang.reflect.Method $method_rebuildNodeIfPossible_67;
    private static java.lang.reflect.Method $method_refresh_68;
    private static java.lang.reflect.Method $method_refreshSubContainer_69;
    private static java.lang.reflect.Method $method_removeAllSubContainers_70;
    private static java.lang.reflect.Method $method_removeAppContainerListener_71;
    private static java.lang.reflect.Method $method_removeGraphElementChangesListener_72;
    private static java.lang.reflect.Method $method_removeSubContainer_73;
    private static java.lang.reflect.Method $method_setAllowRefresh_74;
    private static java.lang.reflect.Method $method_setName_75;
    private static java.lang.reflect.Method $method_setOwner_76;
    private static java.lang.reflect.Method $method_setProperty_77;
    private static java.lang.reflect.Method $method_setSubContainer_78;
    private static java.lang.reflect.Method $method_setTitle_79;
    private static java.lang.reflect.Method $method_show_80;
    private static java.lang.reflect.Method $method_showMultiViewSubContainer_81;
    private static java.lang.reflect.Method $method_showParentGraphElement_82;
    private static java.lang.reflect.Method $method_showSubContainer_83;
    private static java.lang.reflect.Method $method_total_84;
    /**
     * Declared after the _84 field but used like every other handle; its lookup in the static
     * block uses an empty parameter list.
     */
    private static java.lang.reflect.Method $method_getModule_85;
    /**
     * Belongs to the two-argument getCommandReferences(Collection, Client), while the one-argument
     * overload uses the _36 field. Swapping the two would make each call name the other signature.
     */
    private static java.lang.reflect.Method $method_getCommandReferences_86;
    
    // constructors
    public MultiViewContainerImpl_Stub(RemoteRef ref) {
        // Hands the reference to RemoteObject, which keeps it in the inherited protected ref
        // field. Every method below passes ref as the first argument of invokeRemote, and the stub
        // keeps no other instance state.
        super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of allowAddNode(Node)
    public boolean allowAddNode(Node $param_Node_1)
        throws java.rmi.RemoteException
    {
        try {
            // The reply is cast to Boolean and unboxed inside the try. A null reply therefore
            // raises NullPointerException and a non-Boolean reply raises ClassCastException, and
            // either one leaves through rethrow exactly like a remote failure. Each method carries
            // its own long literal, which sits next to its Method handle.
            return ((Boolean) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_allowAddNode_0, new Object[] {$param_Node_1}, 822162837729448185L)).booleanValue();
        } catch (Throwable thrown) {
            // Catching Throwable means Errors, runtime exceptions and any checked exception thrown
            // by invokeRemote all reach the caller as the same object, with no wrapping into
            // RemoteException.
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of allowAddNode(NodeConfiguration)
    public boolean allowAddNode(NodeConfiguration $param_NodeConfiguration_1)
        throws java.rmi.RemoteException
    {
        try {
            // Same shape as the Node overload, but it passes $method_allowAddNode_1, whose lookup
            // used the NodeConfiguration type. This keeps the two same-named operations distinct
            // in the call.
            return ((Boolean) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_allowAddNode_1, new Object[] {$param_NodeConfiguration_1}, 6990231443647987058L)).booleanValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of allowConnect(Connection, Object)
    public boolean allowConnect(Connection $param_Connection_1, Object $param_Object_2)
        throws java.rmi.RemoteException
    {
        try {
            // Both arguments travel as a two-element array, Connection first. The untyped Object
            // goes as is, with no local check, and the Boolean reply is unboxed as in
            // allowAddNode.
            return ((Boolean) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_allowConnect_2, new Object[] {$param_Connection_1, $param_Object_2}, -5271698733056614366L)).booleanValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of allowRefresh()
    public boolean allowRefresh()
        throws java.rmi.RemoteException
    {
        try {
            // With no parameters an empty array is sent rather than null, and the Boolean reply is
            // unboxed the same way as in the other boolean queries here.
            return ((Boolean) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_allowRefresh_3, new Object[] {}, 2749628406123525049L)).booleanValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of connectPortsMinimally(ConnectionConfiguration, Terminal, Terminal)
    public Connection connectPortsMinimally(ConnectionConfiguration $param_ConnectionConfiguration_1, Terminal $param_Terminal_2, Terminal $param_Terminal_3)
        throws java.rmi.RemoteException
    {
        try {
            
            // The two Terminal arguments share a type, so the compiler cannot catch them being
            // swapped at a call site; only their positions in the array tell them apart. The reply
            // is cast to Connection, and a null reply passes the cast as null.
            return (Connection)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_connectPortsMinimally_4, new Object[] {$param_ConnectionConfiguration_1, $param_Terminal_2, $param_Terminal_3}, 7761878965706540344L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of connectPortsMinimally(ConnectionConfiguration, Terminal, Terminal, Object)
    public Connection connectPortsMinimally(ConnectionConfiguration $param_ConnectionConfiguration_1, Terminal $param_Terminal_2, Terminal $param_Terminal_3, Object $param_Object_4)
        throws java.rmi.RemoteException
    {
        try {
            
            // Identical to the three-argument form apart from the extra Object at index 3 and its
            // own handle, which was looked up with Object as the fourth parameter type. It is a
            // separate remote call, not a local delegation.
            return (Connection)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_connectPortsMinimally_5, new Object[] {$param_ConnectionConfiguration_1, $param_Terminal_2, $param_Terminal_3, $param_Object_4}, -8038651547410683370L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of deleteConnection(Connection)
    public void deleteConnection(Connection $param_Connection_1)
        throws java.rmi.RemoteException
    {
        try {
            // The value returned by invokeRemote is discarded. The caller learns of success only
            // from the absence of an exception.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_deleteConnection_6, new Object[] {$param_Connection_1}, 3843478179636484779L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of deleteItems(RemoteItem[])
    public void deleteItems(RemoteItem[] $param_arrayOf_RemoteItem_1)
        throws java.rmi.RemoteException
    {
        try {
            // The RemoteItem array is wrapped as the single element of a new Object array, so
            // invokeRemote receives one argument however many items it holds. For example, three
            // items still give an argument array of length 1.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_deleteItems_7, new Object[] {$param_arrayOf_RemoteItem_1}, -8067691254618304647L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of editConnection(Connection, ConnectionVisualInfo, Object)
    public void editConnection(Connection $param_Connection_1, ConnectionVisualInfo $param_ConnectionVisualInfo_2, Object $param_Object_3)
        throws java.rmi.RemoteException
    {
        try {
            // The Connection, its ConnectionVisualInfo and an untyped Object go out in that order,
            // and nothing comes back.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_editConnection_8, new Object[] {$param_Connection_1, $param_ConnectionVisualInfo_2, $param_Object_3}, -5066434918769301741L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of editConnection(Connection, ConnectionVisualInfo, Object, Serializable[])
    public void editConnection(Connection $param_Connection_1, ConnectionVisualInfo $param_ConnectionVisualInfo_2, Object $param_Object_3, Serializable[] $param_arrayOf_Serializable_4)
        throws java.rmi.RemoteException
    {
        try {
            // The Serializable array is placed as the fourth element, not spread into the argument
            // list. For example, a two-element array still yields an argument array of length 4.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_editConnection_9, new Object[] {$param_Connection_1, $param_ConnectionVisualInfo_2, $param_Object_3, $param_arrayOf_Serializable_4}, -5307012679563372173L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of addAppContainerListener(AppContainerListener)
    public void addAppContainerListener(AppContainerListener $param_AppContainerListener_1)
        throws java.rmi.RemoteException
    {
        try {
            // The listener is the sole argument and nothing is returned.
            // removeAppContainerListener is the matching call and takes the same listener type.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_addAppContainerListener_10, new Object[] {$param_AppContainerListener_1}, -498914455288689966L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of addGraphElementChangesListener(GraphElementChangesListener)
    public void addGraphElementChangesListener(GraphElementChangesListener $param_GraphElementChangesListener_1)
        throws java.rmi.RemoteException
    {
        try {
            // Same shape as addAppContainerListener, but for GraphElementChangesListener.
            // removeGraphElementChangesListener takes the same type.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_addGraphElementChangesListener_11, new Object[] {$param_GraphElementChangesListener_1}, 7124864153075744844L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of addNode(NodeConfiguration, NodeVisualInfo, Object)
    public Node addNode(NodeConfiguration $param_NodeConfiguration_1, NodeVisualInfo $param_NodeVisualInfo_2, Object $param_Object_3)
        throws java.rmi.RemoteException
    {
        try {
            
            // The reply is cast to Node, so a reply of another type fails here with
            // ClassCastException, which rethrow lets through unchanged. A null reply is returned
            // as null.
            return (Node)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_addNode_12, new Object[] {$param_NodeConfiguration_1, $param_NodeVisualInfo_2, $param_Object_3}, -9183306928177485951L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of addNode(NodeConfiguration, NodeVisualInfo)
    public Node addNode(NodeConfiguration $param_NodeConfiguration_1, NodeVisualInfo $param_NodeVisualInfo_2)
        throws java.rmi.RemoteException
    {
        try {
            
            // Sends only the configuration and the visual info. This is its own remote call with
            // its own handle rather than a call to the three-argument form with a null third
            // value.
            return (Node)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_addNode_13, new Object[] {$param_NodeConfiguration_1, $param_NodeVisualInfo_2}, -2856080084179115536L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of addNode(NodeConfiguration, String, NodeVisualInfo, Serializable[])
    public Node addNode(NodeConfiguration $param_NodeConfiguration_1, String $param_String_2, NodeVisualInfo $param_NodeVisualInfo_3, Serializable[] $param_arrayOf_Serializable_4)
        throws java.rmi.RemoteException
    {
        try {
            
            // The String sits second, before the NodeVisualInfo, unlike in the other overloads.
            // This order matches the parameter types used for its lookup in the static block. The
            // Serializable array goes as one element.
            return (Node)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_addNode_14, new Object[] {$param_NodeConfiguration_1, $param_String_2, $param_NodeVisualInfo_3, $param_arrayOf_Serializable_4}, -5106929283501788393L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of addNodes(NodeConfiguration[], NodeVisualInfo[], Object[])
    public Node[] addNodes(NodeConfiguration[] $param_arrayOf_NodeConfiguration_1, NodeVisualInfo[] $param_arrayOf_NodeVisualInfo_2, Object[] $param_arrayOf_Object_3)
        throws java.rmi.RemoteException
    {
        try {
            
            // The three arrays go as three elements, whatever their lengths. The reply is cast to
            // Node[], so it must have that runtime array type (or a subtype array); an Object[]
            // that merely holds nodes fails the cast.
            return (Node[])com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_addNodes_15, new Object[] {$param_arrayOf_NodeConfiguration_1, $param_arrayOf_NodeVisualInfo_2, $param_arrayOf_Object_3}, -1269112853826667544L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of addSubContainer(String, String, Client)
    public AppContainer addSubContainer(String $param_String_1, String $param_String_2, Client $param_Client_3)
        throws java.rmi.RemoteException
    {
        try {
            
            // Two String arguments come before the Client. Because they share a type, their order
            // in the array is the only thing telling them apart on the wire.
            return (AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_addSubContainer_16, new Object[] {$param_String_1, $param_String_2, $param_Client_3}, 2047682394163008658L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of addSubContainer(String, Client)
    public AppContainer addSubContainer(String $param_String_1, Client $param_Client_2)
        throws java.rmi.RemoteException
    {
        try {
            
            // Sends one String and the Client. This is a separate remote operation with its own
            // handle, not a local forward to the three-argument form.
            return (AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_addSubContainer_17, new Object[] {$param_String_1, $param_Client_2}, 389814729168645850L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of addConnections(AbstractNode[], SharedDefinitionReference[], VisualInfo[], AbstractNode[])
    public Connection[] addConnections(AbstractNode[] $param_arrayOf_AbstractNode_1, SharedDefinitionReference[] $param_arrayOf_SharedDefinitionReference_2, VisualInfo[] $param_arrayOf_VisualInfo_3, AbstractNode[] $param_arrayOf_AbstractNode_4)
        throws java.rmi.RemoteException
    {
        try {
            
            // Four arrays are sent as four elements in declaration order, and two of them share
            // the AbstractNode[] type. The reply must be an actual Connection[] for the cast to
            // pass.
            return (Connection[])com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_addConnections_18, new Object[] {$param_arrayOf_AbstractNode_1, $param_arrayOf_SharedDefinitionReference_2, $param_arrayOf_VisualInfo_3, $param_arrayOf_AbstractNode_4}, 874781160075218607L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of dispose()
    public void dispose()
        throws java.rmi.RemoteException
    {
        try {
            // No arguments and no result: an empty array is sent, and any failure arrives as the
            // exception passed through rethrow.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_dispose_25, new Object[] {}, 1608810790517582623L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of disposeIfNoListener()
    public void disposeIfNoListener()
        throws java.rmi.RemoteException
    {
        try {
            // Same empty-argument, void shape as dispose. Only its Method handle and long literal
            // differ, so copying dispose's handle here would make this call name dispose.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_disposeIfNoListener_26, new Object[] {}, -7520740594507921329L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of executeCommand(String, ServerListener)
    public void executeCommand(String $param_String_1, ServerListener $param_ServerListener_2)
        throws java.rmi.RemoteException
    {
        try {
            // The command String and the ServerListener go out in that order, and the call returns
            // nothing.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_executeCommand_29, new Object[] {$param_String_1, $param_ServerListener_2}, -1979940644537868630L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of getAddNodeMediator(NodeConfiguration)
    public UserInputMediator getAddNodeMediator(NodeConfiguration $param_NodeConfiguration_1)
        throws java.rmi.RemoteException
    {
        try {
            
            // The mediator reply is cast to UserInputMediator; a null reply is returned as null.
            return (UserInputMediator)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getAddNodeMediator_30, new Object[] {$param_NodeConfiguration_1}, 4366423998288782491L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getAllSubContainers(String)
    public Collection getAllSubContainers(String $param_String_1)
        throws java.rmi.RemoteException
    {
        try {
            
            // The cast checks only that the reply is a Collection. Because the type is raw,
            // element types are not checked here and surface only when callers cast the elements.
            return (Collection)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getAllSubContainers_31, new Object[] {$param_String_1}, 1886593191637892199L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getAvailableViewStyles()
    public int[] getAvailableViewStyles()
        throws java.rmi.RemoteException
    {
        try {
            // The reply is cast to int[]. A reply of Integer[] would fail, because arrays of
            // primitives and arrays of wrappers are distinct types.
            return (int[]) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getAvailableViewStyles_32, new Object[] {}, 7815215842923400894L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of getBean()
    public Object getBean()
        throws java.rmi.RemoteException
    {
        try {
            // There is no cast: the reply is returned as a plain Object and the caller decides its
            // type.
            return com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getBean_33, new Object[] {}, -4185149425244804658L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of getBeanClass()
    public Class getBeanClass()
        throws java.rmi.RemoteException
    {
        try {
            // The reply is cast to the raw Class type; a null reply is returned as null.
            return ((Class) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getBeanClass_34, new Object[] {}, -5580440146394830543L));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of getBeanInfo()
    public RemoteBeanInfo getBeanInfo()
        throws java.rmi.RemoteException
    {
        try {
            // The reply is cast to RemoteBeanInfo, the one return type here imported from the
            // common package rather than taken from this package.
            return (RemoteBeanInfo) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getBeanInfo_35, new Object[] {}, -830127663322748407L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of getCommandReferences(Client)
    public SharedDefinitionReference[] getCommandReferences(Client $param_Client_1)
        throws java.rmi.RemoteException
    {
        try {
            
            // The one-argument overload uses the _36 handle. The reply must be a real
            // SharedDefinitionReference[] for the cast to succeed.
            return (SharedDefinitionReference[])com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getCommandReferences_36, new Object[] {$param_Client_1}, -4321584184181730653L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getCommandReferences(Collection, Client)
    public SharedDefinitionReference[] getCommandReferences(Collection $param_Collection_1, Client $param_Client_2)
        throws java.rmi.RemoteException
    {
        try {
            
            // The two-argument overload uses the _86 handle, which was looked up with Collection
            // and Client. The raw Collection is sent as a single element.
            return (SharedDefinitionReference[])com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getCommandReferences_86, new Object[] {$param_Collection_1, $param_Client_2}, -8313104615549431774L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getConfiguration()
    public ContainerConfiguration getConfiguration()
        throws java.rmi.RemoteException
    {
        try {
            
            // Sends no arguments and casts the reply to ContainerConfiguration.
            return (ContainerConfiguration)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getConfiguration_37, new Object[] {}, -1160564385155987156L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getConnectNodesMediator(Connection, Object)
    public UserInputMediator getConnectNodesMediator(Connection $param_Connection_1, Object $param_Object_2)
        throws java.rmi.RemoteException
    {
        try {
            
            // Takes the same Connection-then-Object pair as allowConnect, and casts the mediator
            // reply the same way getAddNodeMediator does.
            return (UserInputMediator)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getConnectNodesMediator_38, new Object[] {$param_Connection_1, $param_Object_2}, -4573626888268780863L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getContainerConfigRef()
    public String getContainerConfigRef()
        throws java.rmi.RemoteException
    {
        try {
            
            // The reply is cast to String, so a reply of any other type fails inside the try.
            return (String)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getContainerConfigRef_39, new Object[] {}, -8175624400741679242L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getContainerStateImmediate()
    public AppContainerEvent getContainerStateImmediate()
        throws java.rmi.RemoteException
    {
        try {
            
            // Sends no arguments and casts the reply to AppContainerEvent; a null reply is
            // returned as null.
            return (AppContainerEvent)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getContainerStateImmediate_40, new Object[] {}, -6156302070652553208L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getDefaultSortOrder()
    public ArrayList getDefaultSortOrder()
        throws java.rmi.RemoteException
    {
        try {
            // The reply is cast to the concrete ArrayList, not to List. A reply of another List
            // implementation, such as LinkedList, would fail the cast. Element types are
            // unchecked.
            return (ArrayList) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getDefaultSortOrder_41, new Object[] {}, 2333746753840571669L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of getDefaultViewStyle()
    public int getDefaultViewStyle()
        throws java.rmi.RemoteException
    {
        try {
            // The Integer reply is unboxed with intValue. For example, a reply of Integer 2 gives
            // 2, while a null reply throws NullPointerException inside the try.
            return ((Integer) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getDefaultViewStyle_42, new Object[] {}, 1701685248076362433L)).intValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of getIdentifyingCode()
    public String getIdentifyingCode()
        throws java.rmi.RemoteException
    {
        try {
            
            // Sends no arguments and casts the reply to String.
            return (String)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getIdentifyingCode_43, new Object[] {}, 5389201336758866506L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getModule()
    public Module getModule()
        throws java.rmi.RemoteException
    {
        try {
            // Sends no arguments and casts the reply to Module; nothing is cached, so every call
            // goes remote again.
            return ((Module) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getModule_85, new Object[] {}, -4855309334957002747L));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of getMultiViewContainerConfig()
    public MultiViewContainerConfig getMultiViewContainerConfig()
        throws java.rmi.RemoteException
    {
        try {
            
            // Sends no arguments and casts the reply to MultiViewContainerConfig.
            return (MultiViewContainerConfig)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getMultiViewContainerConfig_44, new Object[] {}, -4814164243514452102L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getName()
    public String getName()
        throws java.rmi.RemoteException
    {
        try {
            
            // Each call goes to the remote side; nothing here caches the name between calls.
            return (String)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getName_45, new Object[] {}, 6317137956467216454L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getNode(Object)
    public Node getNode(Object $param_Object_1)
        throws java.rmi.RemoteException
    {
        try {
            
            // The lookup key is sent as an untyped Object. The Node reply may be null, which the
            // cast passes through.
            return (Node)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getNode_46, new Object[] {$param_Object_1}, -2128529917432199029L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getNodes()
    public List getNodes()
        throws java.rmi.RemoteException
    {
        try {
            
            // The cast checks only that the reply is a List; element types remain unchecked.
            return (List)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getNodes_47, new Object[] {}, 5638663184720515485L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getOrBuildSubContainer(String, Client)
    public AppContainer getOrBuildSubContainer(String $param_String_1, Client $param_Client_2)
        throws java.rmi.RemoteException
    {
        try {
            
            // Sends the String and the Client in that order and casts the reply to AppContainer.
            return (AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getOrBuildSubContainer_48, new Object[] {$param_String_1, $param_Client_2}, 8079791572162204842L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getOrMakeSubContainer(String, String, Client)
    public AppContainer getOrMakeSubContainer(String $param_String_1, String $param_String_2, Client $param_Client_3)
        throws java.rmi.RemoteException
    {
        try {
            
            // The two Strings come before the Client, as in the three-argument addSubContainer.
            // This overload uses the _49 handle.
            return (AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getOrMakeSubContainer_49, new Object[] {$param_String_1, $param_String_2, $param_Client_3}, -298257248677653539L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getOrMakeSubContainer(String, Client)
    public AppContainer getOrMakeSubContainer(String $param_String_1, Client $param_Client_2)
        throws java.rmi.RemoteException
    {
        try {
            
            // The one-String form uses the _50 handle, which was looked up with String and Client.
            return (AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getOrMakeSubContainer_50, new Object[] {$param_String_1, $param_Client_2}, 9016951271411638854L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getOwner()
    public Object getOwner()
        throws java.rmi.RemoteException
    {
        try {
            // There is no cast: the owner comes back as a plain Object. setOwner is the matching
            // write.
            return com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getOwner_51, new Object[] {}, -8952384778540931372L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of getOwningContainerIfAny()
    public AppContainer getOwningContainerIfAny()
        throws java.rmi.RemoteException
    {
        try {
            
            // The reply is cast to AppContainer; a null reply is returned as null rather than
            // raising an error here.
            return (AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getOwningContainerIfAny_52, new Object[] {}, 3375474697189014388L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getParentGraphElement(ServerListener)
    public GraphElement getParentGraphElement(ServerListener $param_ServerListener_1)
        throws java.rmi.RemoteException
    {
        try {
            
            // The ServerListener is the sole argument, and the reply is cast to GraphElement.
            return (GraphElement)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getParentGraphElement_53, new Object[] {$param_ServerListener_1}, 7277088123059611083L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getProperty(String)
    public Serializable getProperty(String $param_String_1)
        throws java.rmi.RemoteException
    {
        try {
            
            // The reply is cast to Serializable; setProperty is the matching write, taking the
            // same String key.
            return (Serializable)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getProperty_54, new Object[] {$param_String_1}, -5547421822103841190L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getStyle()
    public SharedDefinitionReference getStyle()
        throws java.rmi.RemoteException
    {
        try {
            
            // Sends no arguments and casts the reply to a single SharedDefinitionReference, not an
            // array.
            return (SharedDefinitionReference)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getStyle_55, new Object[] {}, -3790268625497491828L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getSubContainer(String, Client)
    public AppContainer getSubContainer(String $param_String_1, Client $param_Client_2)
        throws java.rmi.RemoteException
    {
        try {
            
            // Same argument pair as getOrBuildSubContainer, but with its own handle, _56, so the
            // two operations stay distinct.
            return (AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getSubContainer_56, new Object[] {$param_String_1, $param_Client_2}, -6933557737032550015L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getSubContainerName()
    public String getSubContainerName()
        throws java.rmi.RemoteException
    {
        try {
            
            // Sends no arguments and casts the reply to String.
            return (String)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getSubContainerName_57, new Object[] {}, 1115885571304667215L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getTimeStamp()
    public long getTimeStamp()
        throws java.rmi.RemoteException
    {
        try {
            // The Long reply is unboxed with longValue. For example, a reply of Long 1000 gives
            // 1000, while null throws NullPointerException inside the try.
            return ((Long) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getTimeStamp_58, new Object[] {}, -2964328008450324250L)).longValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of getTitle()
    public String getTitle()
        throws java.rmi.RemoteException
    {
        try {
            
            // Sends no arguments and casts the reply to String; setTitle is the matching write.
            return (String)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getTitle_59, new Object[] {}, -177104979743084081L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of getUnderConstructionMessage()
    public String getUnderConstructionMessage()
        throws java.rmi.RemoteException
    {
        try {
            // Sends no arguments and casts the reply to String; a null reply is returned as null.
            return (String) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_getUnderConstructionMessage_60, new Object[] {}, -727543527032802010L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of hide(ServerListener)
    public void hide(ServerListener $param_ServerListener_1)
        throws java.rmi.RemoteException
    {
        try {
            // The ServerListener is the sole argument and the call is void; show is the matching
            // call taking the same type.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_hide_61, new Object[] {$param_ServerListener_1}, 7606773476727409822L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of hideSubContainer(AppContainer, ServerListener)
    public void hideSubContainer(AppContainer $param_AppContainer_1, ServerListener $param_ServerListener_2)
        throws java.rmi.RemoteException
    {
        try {
            // Sends the AppContainer, then the ServerListener. Compare showSubContainer, which
            // takes a String instead of a container.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_hideSubContainer_62, new Object[] {$param_AppContainer_1, $param_ServerListener_2}, -4423320355536658239L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of isBuilt()
    public boolean isBuilt()
        throws java.rmi.RemoteException
    {
        try {
            // Same Boolean unboxing as the other boolean queries: a null reply throws
            // NullPointerException inside the try.
            return ((Boolean) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_isBuilt_63, new Object[] {}, -6878441636721825606L)).booleanValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of isClientSpecific()
    public boolean isClientSpecific()
        throws java.rmi.RemoteException
    {
        try {
            // Sends no arguments; the reply is unboxed from Boolean.
            return ((Boolean) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_isClientSpecific_64, new Object[] {}, 8111056828671943439L)).booleanValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of isComplete()
    public boolean isComplete()
        throws java.rmi.RemoteException
    {
        try {
            // Sends no arguments; the reply is unboxed from Boolean.
            return ((Boolean) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_isComplete_65, new Object[] {}, -1556684322884218357L)).booleanValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of isDeleted()
    public boolean isDeleted()
        throws java.rmi.RemoteException
    {
        try {
            // Sends no arguments; the reply is unboxed from Boolean.
            return ((Boolean) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_isDeleted_66, new Object[] {}, 8099807911319441201L)).booleanValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of rebuildNodeIfPossible(Node)
    public Node rebuildNodeIfPossible(Node $param_Node_1)
        throws java.rmi.RemoteException
    {
        try {
            
            // The Node is sent and a Node is returned, which may be another object than the one
            // passed in. A null reply passes the cast.
            return (Node)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_rebuildNodeIfPossible_67, new Object[] {$param_Node_1}, -1721274049891112563L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of refresh(ServerListener)
    public void refresh(ServerListener $param_ServerListener_1)
        throws java.rmi.RemoteException
    {
        try {
            // The ServerListener is the only argument and the call returns nothing.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_refresh_68, new Object[] {$param_ServerListener_1}, -3995467703119586860L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of refreshSubContainer(AppContainer, Client)
    public AppContainer refreshSubContainer(AppContainer $param_AppContainer_1, Client $param_Client_2)
        throws java.rmi.RemoteException
    {
        try {
            
            // The container and the Client go out in that order, and the reply is cast back to
            // AppContainer.
            return (AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_refreshSubContainer_69, new Object[] {$param_AppContainer_1, $param_Client_2}, 894044943457315646L);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    
    
    // implementation of removeAllSubContainers(String)
    public void removeAllSubContainers(String $param_String_1)
        throws java.rmi.RemoteException
    {
        try {
            // The String is the only argument. Compare removeSubContainer, which also sends a
            // Client.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_removeAllSubContainers_70, new Object[] {$param_String_1}, -1451198610315784799L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of removeAppContainerListener(AppContainerListener)
    public void removeAppContainerListener(AppContainerListener $param_AppContainerListener_1)
        throws java.rmi.RemoteException
    {
        try {
            // Mirrors addAppContainerListener, using the same parameter type and its own handle.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_removeAppContainerListener_71, new Object[] {$param_AppContainerListener_1}, -2759730182052110666L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of removeGraphElementChangesListener(GraphElementChangesListener)
    public void removeGraphElementChangesListener(GraphElementChangesListener $param_GraphElementChangesListener_1)
        throws java.rmi.RemoteException
    {
        try {
            // Mirrors addGraphElementChangesListener, using the same parameter type and its own
            // handle.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_removeGraphElementChangesListener_72, new Object[] {$param_GraphElementChangesListener_1}, 9026240968161700689L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of removeSubContainer(String, Client)
    public void removeSubContainer(String $param_String_1, Client $param_Client_2)
        throws java.rmi.RemoteException
    {
        try {
            // Sends the String and the Client in that order; it is void.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_removeSubContainer_73, new Object[] {$param_String_1, $param_Client_2}, 9008312507322268381L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of setAllowRefresh(boolean)
    public void setAllowRefresh(boolean $param_boolean_1)
        throws java.rmi.RemoteException
    {
        try {
            // The primitive is boxed into the shared Boolean.TRUE or Boolean.FALSE constant, since
            // an Object array cannot hold a primitive. For example, setAllowRefresh(false) sends a
            // one-element array holding Boolean.FALSE.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_setAllowRefresh_74, new Object[] {($param_boolean_1 ? Boolean.TRUE : Boolean.FALSE)}, -5251555832408434929L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of setName(String)
    public void setName(String $param_String_1)
        throws java.rmi.RemoteException
    {
        try {
            // The String is the only argument and the call is void.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_setName_75, new Object[] {$param_String_1}, 1344297395548290975L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of setOwner(Object)
    public void setOwner(Object $param_Object_1)
        throws java.rmi.RemoteException
    {
        try {
            // The owner goes as an untyped Object, with no local check.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_setOwner_76, new Object[] {$param_Object_1}, 5935833677984602354L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of setProperty(String, Serializable)
    public void setProperty(String $param_String_1, Serializable $param_Serializable_2)
        throws java.rmi.RemoteException
    {
        try {
            // The key and the Serializable value go out in that order.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_setProperty_77, new Object[] {$param_String_1, $param_Serializable_2}, -4901960947764101996L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of setSubContainer(AppContainer, Client)
    public void setSubContainer(AppContainer $param_AppContainer_1, Client $param_Client_2)
        throws java.rmi.RemoteException
    {
        try {
            // Sends the AppContainer, then the Client.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_setSubContainer_78, new Object[] {$param_AppContainer_1, $param_Client_2}, -5766509499664299308L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of setTitle(String)
    public void setTitle(String $param_String_1)
        throws java.rmi.RemoteException
    {
        try {
            // The String is the only argument and the call is void.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_setTitle_79, new Object[] {$param_String_1}, 7689428854650362573L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of show(ServerListener)
    public void show(ServerListener $param_ServerListener_1)
        throws java.rmi.RemoteException
    {
        try {
            // Counterpart of hide: the ServerListener is the only argument.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_show_80, new Object[] {$param_ServerListener_1}, -116543346514293236L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of showMultiViewSubContainer(String, ServerListener)
    public void showMultiViewSubContainer(String $param_String_1, ServerListener $param_ServerListener_2)
        throws java.rmi.RemoteException
    {
        try {
            // Same String-then-ServerListener shape as showSubContainer, but with its own handle,
            // _81.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_showMultiViewSubContainer_81, new Object[] {$param_String_1, $param_ServerListener_2}, 5436166550188796327L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of showParentGraphElement(ServerListener)
    public void showParentGraphElement(ServerListener $param_ServerListener_1)
        throws java.rmi.RemoteException
    {
        try {
            // The ServerListener is the only argument; compare getParentGraphElement, which
            // returns the element instead.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_showParentGraphElement_82, new Object[] {$param_ServerListener_1}, 3162351734982366181L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of showSubContainer(String, ServerListener)
    public void showSubContainer(String $param_String_1, ServerListener $param_ServerListener_2)
        throws java.rmi.RemoteException
    {
        try {
            // Sends the String, then the ServerListener.
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_showSubContainer_83, new Object[] {$param_String_1, $param_ServerListener_2}, 3051887122960752601L);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // implementation of total(String)
    public double total(String $param_String_1)
        throws java.rmi.RemoteException,java.beans.IntrospectionException,java.lang.IllegalAccessException,java.lang.reflect.InvocationTargetException
    {
        try {
            // Besides RemoteException, this method declares IntrospectionException,
            // IllegalAccessException and InvocationTargetException, so callers must handle them at
            // compile time. The Double reply is unboxed; for example, Double 12.5 yields 12.5, and
            // null throws NullPointerException inside the try.
            return ((Double) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(ref, this, $method_total_84, new Object[] {$param_String_1}, 4731716724960648743L)).doubleValue();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    
    // rethrows any throwable unchanged, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T appears only in the throws clause, so Java infers it as RuntimeException at each call
        // site and the compiler does not flag the checked exception. At run time the cast to T is
        // erased and the original object is thrown. The RuntimeException return type is never
        // produced; it lets callers write throw rethrow(x) so the compiler sees no path that falls
        // through without a return.
        throw (T) thrown;
    }
    
    
    // static initializer to create Method objects
    static {
        // Runs once, when the class initializes, before any instance exists, so each Method field
        // is set before its first use. getMethod finds only public methods, so each remote method
        // must stay public with parameter types matching these strings exactly.
        try {
            // Reference parameter types are loaded by fully qualified name through Class.forName.
            // Renaming or moving one of those types therefore breaks only at class initialization,
            // not at compile time.
            $method_allowAddNode_0 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("allowAddNode", new Class[] {Class.forName("com.velvalin.denali.model.Node")});
            $method_allowAddNode_1 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("allowAddNode", new Class[] {Class.forName("com.velvalin.denali.model.NodeConfiguration")});
            $method_allowConnect_2 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("allowConnect", new Class[] {Class.forName("com.velvalin.denali.model.Connection"), Class.forName("java.lang.Object")});
            $method_allowRefresh_3 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("allowRefresh", new Class[] {});
            $method_connectPortsMinimally_4 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("connectPortsMinimally", new Class[] {Class.forName("com.velvalin.denali.model.ConnectionConfiguration"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("com.velvalin.denali.model.Terminal")});
            $method_connectPortsMinimally_5 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("connectPortsMinimally", new Class[] {Class.forName("com.velvalin.denali.model.ConnectionConfiguration"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("java.lang.Object")});
            $method_deleteConnection_6 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("deleteConnection", new Class[] {Class.forName("com.velvalin.denali.model.Connection")});
            // Array parameter types use the binary name form, with the element class written
            // inside [L and ;. Class.forName does not accept the source form RemoteItem[].
            $method_deleteItems_7 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("deleteItems", new Class[] {Class.forName("[Lcom.velvalin.denali.model.RemoteItem;")});
            $method_editConnection_8 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("editConnection", new Class[] {Class.forName("com.velvalin.denali.model.Connection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"), Class.forName("java.lang.Object")});
            $method_editConnection_9 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("editConnection", new Class[] {Class.forName("com.velvalin.denali.model.Connection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"), Class.forName("java.lang.Object"), Class.forName("[Ljava.io.Serializable;")});
            $method_addAppContainerListener_10 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("addAppContainerListener", new Class[] {Class.forName("com.velvalin.denali.model.AppContainerListener")});
            $method_addGraphElementChangesListener_11 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("addGraphElementChangesListener", new Class[] {Class.forName("com.velvalin.denali.model.GraphElementChangesListener")});
            $method_addNode_12 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("addNode", new Class[] {Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"), Class.forName("java.lang.Object")});
            $method_addNode_13 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("addNode", new Class[] {Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("com.velvalin.denali.model.NodeVisualInfo")});
            $method_addNode_14 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("addNode", new Class[] {Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"), Class.forName("[Ljava.io.Serializable;")});
            $method_addNodes_15 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("addNodes", new Class[] {Class.forName("[Lcom.velvalin.denali.model.NodeConfiguration;"), Class.forName("[Lcom.velvalin.denali.model.NodeVisualInfo;"), Class.forName("[Ljava.lang.Object;")});
            $method_addSubContainer_16 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("addSubContainer", new Class[] {Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            $method_addSubContainer_17 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("addSubContainer", new Class[] {Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            $method_addConnections_18 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("addConnections", new Class[] {Class.forName("[Lcom.velvalin.denali.model.AbstractNode;"), Class.forName("[Lcom.velvalin.denali.model.SharedDefinitionReference;"), Class.forName("[Lcom.velvalin.denali.model.VisualInfo;"), Class.forName("[Lcom.velvalin.denali.model.AbstractNode;")});
            $method_dispose_25 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("dispose", new Class[] {});
            $method_disposeIfNoListener_26 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("disposeIfNoListener", new Class[] {});
            $method_executeCommand_29 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("executeCommand", new Class[] {Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_getAddNodeMediator_30 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getAddNodeMediator", new Class[] {Class.forName("com.velvalin.denali.model.NodeConfiguration")});
            $method_getAllSubContainers_31 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getAllSubContainers", new Class[] {Class.forName("java.lang.String")});
            $method_getAvailableViewStyles_32 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getAvailableViewStyles", new Class[] {});
            $method_getBean_33 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getBean", new Class[] {});
            $method_getBeanClass_34 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getBeanClass", new Class[] {});
            $method_getBeanInfo_35 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getBeanInfo", new Class[] {});
            $method_getCommandReferences_36 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getCommandReferences", new Class[] {Class.forName("com.velvalin.denali.model.Client")});
            $method_getConfiguration_37 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getConfiguration", new Class[] {});
            $method_getConnectNodesMediator_38 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getConnectNodesMediator", new Class[] {Class.forName("com.velvalin.denali.model.Connection"), Class.forName("java.lang.Object")});
            $method_getContainerConfigRef_39 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getContainerConfigRef", new Class[] {});
            $method_getContainerStateImmediate_40 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getContainerStateImmediate", new Class[] {});
            $method_getDefaultSortOrder_41 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getDefaultSortOrder", new Class[] {});
            $method_getDefaultViewStyle_42 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getDefaultViewStyle", new Class[] {});
            $method_getIdentifyingCode_43 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getIdentifyingCode", new Class[] {});
            $method_getMultiViewContainerConfig_44 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getMultiViewContainerConfig", new Class[] {});
            $method_getName_45 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getName", new Class[] {});
            $method_getNode_46 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getNode", new Class[] {Class.forName("java.lang.Object")});
            $method_getNodes_47 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getNodes", new Class[] {});
            $method_getOrBuildSubContainer_48 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getOrBuildSubContainer", new Class[] {Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            $method_getOrMakeSubContainer_49 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getOrMakeSubContainer", new Class[] {Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            $method_getOrMakeSubContainer_50 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getOrMakeSubContainer", new Class[] {Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            $method_getOwner_51 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getOwner", new Class[] {});
            $method_getOwningContainerIfAny_52 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getOwningContainerIfAny", new Class[] {});
            $method_getParentGraphElement_53 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getParentGraphElement", new Class[] {Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_getProperty_54 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getProperty", new Class[] {Class.forName("java.lang.String")});
            $method_getStyle_55 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getStyle", new Class[] {});
            $method_getSubContainer_56 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getSubContainer", new Class[] {Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            $method_getSubContainerName_57 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getSubContainerName", new Class[] {});
            $method_getTimeStamp_58 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getTimeStamp", new Class[] {});
            $method_getTitle_59 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getTitle", new Class[] {});
            $method_getUnderConstructionMessage_60 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getUnderConstructionMessage", new Class[] {});
            $method_hide_61 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("hide", new Class[] {Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_hideSubContainer_62 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("hideSubContainer", new Class[] {Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_isBuilt_63 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("isBuilt", new Class[] {});
            $method_isClientSpecific_64 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("isClientSpecific", new Class[] {});
            $method_isComplete_65 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("isComplete", new Class[] {});
            $method_isDeleted_66 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("isDeleted", new Class[] {});
            $method_rebuildNodeIfPossible_67 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("rebuildNodeIfPossible", new Class[] {Class.forName("com.velvalin.denali.model.Node")});
            $method_refresh_68 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("refresh", new Class[] {Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_refreshSubContainer_69 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("refreshSubContainer", new Class[] {Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client")});
            $method_removeAllSubContainers_70 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("removeAllSubContainers", new Class[] {Class.forName("java.lang.String")});
            $method_removeAppContainerListener_71 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("removeAppContainerListener", new Class[] {Class.forName("com.velvalin.denali.model.AppContainerListener")});
            $method_removeGraphElementChangesListener_72 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("removeGraphElementChangesListener", new Class[] {Class.forName("com.velvalin.denali.model.GraphElementChangesListener")});
            $method_removeSubContainer_73 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("removeSubContainer", new Class[] {Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});
            // This is the only primitive parameter, so it uses boolean.class; the setAllowRefresh
            // call site boxes the value into a Boolean.
            $method_setAllowRefresh_74 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("setAllowRefresh", new Class[] {boolean.class});
            $method_setName_75 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("setName", new Class[] {Class.forName("java.lang.String")});
            $method_setOwner_76 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("setOwner", new Class[] {Class.forName("java.lang.Object")});
            $method_setProperty_77 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("setProperty", new Class[] {Class.forName("java.lang.String"), Class.forName("java.io.Serializable")});
            $method_setSubContainer_78 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("setSubContainer", new Class[] {Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client")});
            $method_setTitle_79 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("setTitle", new Class[] {Class.forName("java.lang.String")});
            $method_show_80 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("show", new Class[] {Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_showMultiViewSubContainer_81 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("showMultiViewSubContainer", new Class[] {Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_showParentGraphElement_82 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("showParentGraphElement", new Class[] {Class.forName("com.velvalin.denali.model.ServerListener")});
            $method_showSubContainer_83 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("showSubContainer", new Class[] {Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")});
            // getMethod matches on name and parameter types only, so the extra checked exceptions
            // that total declares play no part in this lookup.
            $method_total_84 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("total", new Class[] {Class.forName("java.lang.String")});
            $method_getModule_85 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getModule", new Class[] {});
            // The raw java.util.Collection type is what this overload is matched on, which
            // separates it from the one-argument lookup of the same name.
            $method_getCommandReferences_86 = Class.forName("com.velvalin.denali.model.MultiViewContainerImpl_Stub").getMethod("getCommandReferences", new Class[] {Class.forName("java.util.Collection"), Class.forName("com.velvalin.denali.model.Client")});
        } catch (Throwable thrown) {
            // A failure here escapes the static initializer. The JVM wraps any non-Error in
            // ExceptionInInitializerError, and later attempts to use this class then fail with
            // NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }
    
    
}
