/*
 * Client-side proxy for a remote schematic object. Each public method packs its arguments into an
 * Object array and passes them to DenaliRemoteStub.invokeRemote, together with the held RemoteRef,
 * this proxy, the matching reflected Method and a per-method long constant, then casts or unboxes
 * the returned Object to the declared type. The static initializer resolves all the Method handles
 * once, by name and exact parameter types, against this same class, so they are shared by all
 * instances and are set before the first call. Any Throwable from a lookup or a call is rethrown
 * unchanged through rethrow. The only per-instance state is the RemoteRef given to the constructor
 * and kept by RemoteStub.
 */
package com.velvalin.denali.relation.graph;

import com.velvalin.denali.common.RemoteBeanInfo;
import com.velvalin.denali.events.EventForwardingReceiver;
import com.velvalin.denali.export.ExportConfiguration;
import com.velvalin.denali.export.ExportData;
import com.velvalin.denali.export.ExportType;
import com.velvalin.denali.model.AbstractConnection;
import com.velvalin.denali.model.AbstractNode;
import com.velvalin.denali.model.AppContainer;
import com.velvalin.denali.model.AppContainerListener;
import com.velvalin.denali.model.Client;
import com.velvalin.denali.model.Connection;
import com.velvalin.denali.model.ConnectionConfiguration;
import com.velvalin.denali.model.ConnectionVisualInfo;
import com.velvalin.denali.model.ContainerConfiguration;
import com.velvalin.denali.model.GraphElement;
import com.velvalin.denali.model.GraphElementChangesListener;
import com.velvalin.denali.model.Module;
import com.velvalin.denali.model.Node;
import com.velvalin.denali.model.NodeConfiguration;
import com.velvalin.denali.model.NodeVisualInfo;
import com.velvalin.denali.model.RemoteItem;
import com.velvalin.denali.model.Schematic;
import com.velvalin.denali.model.SchematicListener;
import com.velvalin.denali.model.ServerListener;
import com.velvalin.denali.model.SharedDefinitionReference;
import com.velvalin.denali.model.Terminal;
import com.velvalin.denali.model.UserInputMediator;
import com.velvalin.denali.model.VisualInfo;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;
import java.util.Set;

/**
 * Implements six interfaces at once, so one proxy can be handed to code expecting any of them;
 * because the class is concrete, the language requires a public method here for each of their
 * abstract methods, and the static lookups below resolve those names on this class.
 */
public final class RelationSchematicImpl_Stub extends RemoteStub implements Remote, AppContainer, GraphElement, Schematic, RelationSchematic, SetSchematic {
	/**
	 * Declared blank and assigned in the static block rather than inline; Java serialization still
	 * reads it as the stream class version, so a different value here makes streams written with
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID;
	/**
	 * Reflected handles, one per remote method, filled once by the static block and passed to
	 * invokeRemote with each call; the numeric suffix keeps overloaded names apart, for example
	 * allowAddNode_9 and allowAddNode_10.
	 */
	private static Method $method_getName_0;
	private static Method $method_getNode_1;
	private static Method $method_isComplete_2;
	private static Method $method_getConfiguration_3;
	private static Method $method_deleteConnection_4;
	private static Method $method_deleteItems_5;
	private static Method $method_addConnections_6;
	private static Method $method_allowConnect_7;
	private static Method $method_isClientSpecific_8;
	/**
	 * This handle and the next share the name allowAddNode; the static block tells them apart only
	 * by parameter type, NodeConfiguration for _9 and Node for _10, so swapping them would send a
	 * call under the other overload's handle.
	 */
	private static Method $method_allowAddNode_9;
	private static Method $method_allowAddNode_10;
	/**
	 * editConnection has two handles: _11 takes three parameters and _12 adds a trailing
	 * Serializable array, and each stub method must use the one matching its own signature.
	 */
	private static Method $method_editConnection_11;
	private static Method $method_editConnection_12;
	private static Method $method_getUnderConstructionMessage_13;
	private static Method $method_getContainerStateImmediate_14;
	private static Method $method_show_15;
	/**
	 * Three addNode overloads map to _16, _17 and _18, which differ in parameter count and order,
	 * so each handle must line up with the method that passes it.
	 */
	private static Method $method_addNode_16;
	private static Method $method_addNode_17;
	private static Method $method_addNode_18;
	private static Method $method_getTitle_19;
	private static Method $method_addNodes_20;
	private static Method $method_setTitle_21;
	private static Method $method_isBuilt_22;
	private static Method $method_getStyle_23;
	private static Method $method_getContainerConfigRef_24;
	private static Method $method_getSubContainerName_25;
	/**
	 * connectPortsMinimally _26 takes three parameters and _27 adds a trailing Object; keep the
	 * pair aligned with the two stub methods that use them.
	 */
	private static Method $method_connectPortsMinimally_26;
	private static Method $method_connectPortsMinimally_27;
	private static Method $method_rebuildNodeIfPossible_28;
	private static Method $method_getAddNodeMediator_29;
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
	private static Method $method_executeCommand_40;
	private static Method $method_isDeleted_41;
	private static Method $method_setSubContainer_42;
	private static Method $method_showSubContainer_43;
	private static Method $method_getModule_44;
	private static Method $method_getBeanClass_45;
	/**
	 * addSubContainer _46 takes containerRef, prototypeId and Client, while _47 omits prototypeId.
	 */
	private static Method $method_addSubContainer_46;
	private static Method $method_addSubContainer_47;
	private static Method $method_hideSubContainer_48;
	private static Method $method_getSubContainer_49;
	private static Method $method_showMultiViewSubContainer_50;
	private static Method $method_addGraphElementChangesListener_51;
	private static Method $method_hide_52;
	private static Method $method_removeGraphElementChangesListener_53;
	private static Method $method_getAllSubContainers_54;
	private static Method $method_getOrBuildSubContainer_55;
	/**
	 * getOrMakeSubContainer _56 and _57 differ in the same way as the addSubContainer pair: _57
	 * has no prototypeId argument.
	 */
	private static Method $method_getOrMakeSubContainer_56;
	private static Method $method_getOrMakeSubContainer_57;
	private static Method $method_getOwningContainerIfAny_58;
	private static Method $method_getCommandReferences_59;
	private static Method $method_disposeIfNoListener_60;
	private static Method $method_removeAllSubContainers_61;
	private static Method $method_refreshSubContainer_62;
	private static Method $method_removeSubContainer_63;
	private static Method $method_getParentGraphElement_64;
	private static Method $method_showParentGraphElement_65;
	private static Method $method_getOwner_66;
	private static Method $method_setOwner_67;
	private static Method $method_setName_68;
	private static Method $method_getBounds_69;
	private static Method $method_requestAddDynamicStubPort_70;
	private static Method $method_adjustConnectionVisualInfo_71;
	private static Method $method_moveItems_72;
	private static Method $method_getEventReceiver_73;
	private static Method $method_movePort_74;
	private static Method $method_resizeItem_75;
	private static Method $method_setBounds_76;
	private static Method $method_shrinkWrap_77;
	private static Method $method_exportLayout_78;
	private static Method $method_getSupportedExportTypes_79;
	private static Method $method_addSchematicListener_80;
	private static Method $method_removeSchematicListener_81;
	private static Method $method_addBean_82;
	private static Method $method_getNodeConfiguration_83;
	private static Method $method_buildNodes_84;
	/**
	 * Last of 86 handles, numbered 0 to 85; a new remote method needs a new field, a lookup in the
	 * static block and a stub method that passes that field.
	 */
	private static Method $method_setSet_85;
    
	static {
		// Runs once when the class is initialised, before any instance exists, so each stub method
		// can rely on its handle being set; if any lookup throws, initialisation fails and the
		// class cannot be used at all.
		try {
			// A static final field may be assigned once in a static initializer; the catch clause
			// ends in a throw, so the compiler accepts the field as definitely assigned on every
			// path that completes normally.
			serialVersionUID = 2L;
			// Resolves this class by its binary name rather than a class literal; getMethod sees
			// only public methods, including inherited ones, and throws NoSuchMethodException when
			// the name and parameter types do not match exactly.
			$method_getName_0 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getName");
			// getMethod compares declared parameter types exactly and does not choose a best fit,
			// so java.lang.Object here matches only getNode(Object), not an overload taking a
			// narrower type.
			$method_getNode_1 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getNode", Class.forName("java.lang.Object"));
			$method_isComplete_2 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("isComplete");
			$method_getConfiguration_3 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getConfiguration");
			$method_deleteConnection_4 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("deleteConnection", Class.forName("com.velvalin.denali.model.Connection"));
			// A name of the form [Lcom.velvalin.denali.model.RemoteItem; is the JVM name of the
			// array type RemoteItem[], which Class.forName accepts, so this lookup finds
			// deleteItems(RemoteItem[]).
			$method_deleteItems_5 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("deleteItems", Class.forName("[Lcom.velvalin.denali.model.RemoteItem;"));
			// Four array types in declared order, AbstractNode[], SharedDefinitionReference[],
			// VisualInfo[], AbstractNode[]; reordering them here would find no method and stop
			// class initialisation.
			$method_addConnections_6 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("addConnections", Class.forName("[Lcom.velvalin.denali.model.AbstractNode;"), Class.forName("[Lcom.velvalin.denali.model.SharedDefinitionReference;"), Class.forName("[Lcom.velvalin.denali.model.VisualInfo;"), Class.forName("[Lcom.velvalin.denali.model.AbstractNode;"));
			$method_allowConnect_7 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("allowConnect", Class.forName("com.velvalin.denali.model.Connection"), Class.forName("java.lang.Object"));
			$method_isClientSpecific_8 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("isClientSpecific");
			$method_allowAddNode_9 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("allowAddNode", Class.forName("com.velvalin.denali.model.NodeConfiguration"));
			$method_allowAddNode_10 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("allowAddNode", Class.forName("com.velvalin.denali.model.Node"));
			$method_editConnection_11 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("editConnection", Class.forName("com.velvalin.denali.model.Connection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"), Class.forName("java.lang.Object"));
			// The trailing [Ljava.io.Serializable; is the JVM name of Serializable[] and is the
			// only difference from the three-parameter editConnection lookup just above.
			$method_editConnection_12 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("editConnection", Class.forName("com.velvalin.denali.model.Connection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"), Class.forName("java.lang.Object"), Class.forName("[Ljava.io.Serializable;"));
			$method_getUnderConstructionMessage_13 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getUnderConstructionMessage");
			$method_getContainerStateImmediate_14 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getContainerStateImmediate");
			$method_show_15 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("show", Class.forName("com.velvalin.denali.model.ServerListener"));
			$method_addNode_16 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("addNode", Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"), Class.forName("java.lang.Object"));
			$method_addNode_17 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("addNode", Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"));
			// The String comes second, between NodeConfiguration and NodeVisualInfo, matching the
			// four-parameter addNode declared further down.
			$method_addNode_18 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("addNode", Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"), Class.forName("[Ljava.io.Serializable;"));
			$method_getTitle_19 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getTitle");
			// Three array parameters, NodeConfiguration[], NodeVisualInfo[] and Object[], matching
			// addNodes.
			$method_addNodes_20 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("addNodes", Class.forName("[Lcom.velvalin.denali.model.NodeConfiguration;"), Class.forName("[Lcom.velvalin.denali.model.NodeVisualInfo;"), Class.forName("[Ljava.lang.Object;"));
			$method_setTitle_21 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("setTitle", Class.forName("java.lang.String"));
			$method_isBuilt_22 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("isBuilt");
			$method_getStyle_23 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getStyle");
			$method_getContainerConfigRef_24 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getContainerConfigRef");
			$method_getSubContainerName_25 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getSubContainerName");
			$method_connectPortsMinimally_26 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("connectPortsMinimally", Class.forName("com.velvalin.denali.model.ConnectionConfiguration"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("com.velvalin.denali.model.Terminal"));
			$method_connectPortsMinimally_27 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("connectPortsMinimally", Class.forName("com.velvalin.denali.model.ConnectionConfiguration"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("java.lang.Object"));
			$method_rebuildNodeIfPossible_28 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("rebuildNodeIfPossible", Class.forName("com.velvalin.denali.model.Node"));
			$method_getAddNodeMediator_29 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getAddNodeMediator", Class.forName("com.velvalin.denali.model.NodeConfiguration"));
			$method_getIdentifyingCode_30 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getIdentifyingCode");
			$method_getConnectNodesMediator_31 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getConnectNodesMediator", Class.forName("com.velvalin.denali.model.Connection"), Class.forName("java.lang.Object"));
			$method_removeAppContainerListener_32 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("removeAppContainerListener", Class.forName("com.velvalin.denali.model.AppContainerListener"));
			$method_getNodes_33 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getNodes");
			$method_addAppContainerListener_34 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("addAppContainerListener", Class.forName("com.velvalin.denali.model.AppContainerListener"));
			$method_setProperty_35 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("setProperty", Class.forName("java.lang.String"), Class.forName("java.io.Serializable"));
			$method_getProperty_36 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getProperty", Class.forName("java.lang.String"));
			$method_dispose_37 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("dispose");
			$method_getBean_38 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getBean");
			$method_getBeanInfo_39 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getBeanInfo");
			$method_executeCommand_40 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("executeCommand", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
			$method_isDeleted_41 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("isDeleted");
			$method_setSubContainer_42 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("setSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client"));
			$method_showSubContainer_43 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("showSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
			$method_getModule_44 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getModule");
			$method_getBeanClass_45 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getBeanClass");
			$method_addSubContainer_46 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("addSubContainer", Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
			$method_addSubContainer_47 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("addSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
			$method_hideSubContainer_48 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("hideSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.ServerListener"));
			$method_getSubContainer_49 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
			$method_showMultiViewSubContainer_50 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("showMultiViewSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
			$method_addGraphElementChangesListener_51 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("addGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
			$method_hide_52 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("hide", Class.forName("com.velvalin.denali.model.ServerListener"));
			$method_removeGraphElementChangesListener_53 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("removeGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
			$method_getAllSubContainers_54 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getAllSubContainers", Class.forName("java.lang.String"));
			$method_getOrBuildSubContainer_55 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getOrBuildSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
			$method_getOrMakeSubContainer_56 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getOrMakeSubContainer", Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
			$method_getOrMakeSubContainer_57 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getOrMakeSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
			$method_getOwningContainerIfAny_58 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getOwningContainerIfAny");
			$method_getCommandReferences_59 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getCommandReferences", Class.forName("com.velvalin.denali.model.Client"));
			$method_disposeIfNoListener_60 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("disposeIfNoListener");
			$method_removeAllSubContainers_61 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("removeAllSubContainers", Class.forName("java.lang.String"));
			$method_refreshSubContainer_62 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("refreshSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client"));
			$method_removeSubContainer_63 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("removeSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
			$method_getParentGraphElement_64 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener"));
			$method_showParentGraphElement_65 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("showParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener"));
			$method_getOwner_66 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getOwner");
			$method_setOwner_67 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("setOwner", Class.forName("java.lang.Object"));
			$method_setName_68 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("setName", Class.forName("java.lang.String"));
			$method_getBounds_69 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getBounds");
			$method_requestAddDynamicStubPort_70 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("requestAddDynamicStubPort", Class.forName("com.velvalin.denali.model.Node"), Class.forName("com.velvalin.denali.model.SharedDefinitionReference"), Class.forName("com.velvalin.denali.model.VisualInfo"));
			$method_adjustConnectionVisualInfo_71 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("adjustConnectionVisualInfo", Class.forName("com.velvalin.denali.model.AbstractConnection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"));
			// Integer.TYPE is the Class for primitive int, not for Integer, so this matches
			// moveItems(RemoteItem[], int, int); passing Integer's own class would find no method.
			$method_moveItems_72 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("moveItems", Class.forName("[Lcom.velvalin.denali.model.RemoteItem;"), Integer.TYPE, Integer.TYPE);
			$method_getEventReceiver_73 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getEventReceiver");
			// Same use of Integer.TYPE as for moveItems, for the two int indexes of movePort.
			$method_movePort_74 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("movePort", Class.forName("com.velvalin.denali.model.Terminal"), Integer.TYPE, Integer.TYPE);
			$method_resizeItem_75 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("resizeItem", Class.forName("com.velvalin.denali.model.Node"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"));
			$method_setBounds_76 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("setBounds", Class.forName("com.velvalin.denali.model.NodeVisualInfo"));
			$method_shrinkWrap_77 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("shrinkWrap");
			$method_exportLayout_78 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("exportLayout", Class.forName("com.velvalin.denali.export.ExportConfiguration"));
			$method_getSupportedExportTypes_79 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getSupportedExportTypes");
			$method_addSchematicListener_80 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("addSchematicListener", Class.forName("com.velvalin.denali.model.SchematicListener"));
			$method_removeSchematicListener_81 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("removeSchematicListener", Class.forName("com.velvalin.denali.model.SchematicListener"));
			$method_addBean_82 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("addBean", Class.forName("java.lang.Object"));
			$method_getNodeConfiguration_83 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("getNodeConfiguration", Class.forName("java.lang.Object"));
			$method_buildNodes_84 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("buildNodes");
			// Looks up setSet with the interface type java.util.Set, the declared parameter type,
			// not any concrete set class.
			$method_setSet_85 = Class.forName("com.velvalin.denali.relation.graph.RelationSchematicImpl_Stub").getMethod("setSet", Class.forName("java.util.Set"));
		} catch (Throwable e) {
			// Any Throwable, such as ClassNotFoundException or NoSuchMethodException, leaves
			// through rethrow without wrapping; because it is thrown from a static initializer,
			// the JVM reports anything that is not an Error as ExceptionInInitializerError.
			throw rethrow(e);
		}
	}

    /**
     * Takes no arguments, so an empty Object array is sent, and the reply is cast to String; a
     * null reply passes through as null.
     */
    public String getName() throws java.rmi.RemoteException{
        try {
            // Arguments to invokeRemote, in order: the inherited RemoteRef, this proxy, the handle
            // for getName, the argument array and a fixed long constant for this method; each
            // other method here uses the same order with its own handle and constant.
            return (java.lang.String)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getName_0, new java.lang.Object[0], 6317137956467216454L);
        } catch (Throwable th) {
            // Every Throwable, RemoteException included, is rethrown as is; this method adds no
            // wrapping, logging or retry.
            throw rethrow(th);
        }
    }

    /**
     * Sends sharedObject as the only element of the argument array; the reply is cast to Node, so
     * a reply of another type fails here with ClassCastException.
     */
    public Node getNode(Object sharedObject) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.Node)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getNode_1, new java.lang.Object[]{sharedObject}, -2128529917432199029L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The reply is cast to Boolean and unboxed with booleanValue; a null reply throws
     * NullPointerException inside the try, and the catch clause rethrows it unchanged.
     */
    public boolean isComplete() throws java.rmi.RemoteException{
        try {
            return ((java.lang.Boolean)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_isComplete_2, new java.lang.Object[0], -1556684322884218357L)).booleanValue();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * Casts the reply to ContainerConfiguration; nothing here caches it, so each call goes through
	 * invokeRemote again.
	 */
	public ContainerConfiguration getConfiguration() throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.ContainerConfiguration)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getConfiguration_3, new java.lang.Object[0], -1160564385155987156L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


	/**
	 * void method: whatever invokeRemote returns is discarded, so the caller learns of a failure
	 * only from a thrown exception.
	 */
	public void deleteConnection(Connection connection) throws RemoteException {
        try {
        	com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_deleteConnection_4, new java.lang.Object[]{connection}, 3843478179636484779L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
	}

    /**
     * The items array itself becomes the single element of the argument array rather than being
     * spread out, so a null items array is sent as one null element.
     */
    public void deleteItems(RemoteItem[] items) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_deleteItems_5, new java.lang.Object[]{items}, -8067691254618304647L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
    /**
     * The four arrays travel as four elements in declared order, sources, references, visual
     * infos, targets; their lengths are not compared here, and the reply is cast to Connection[].
     */
    public Connection[] addConnections(AbstractNode[] sourceNodes, SharedDefinitionReference[] references, VisualInfo[] visualInfos, AbstractNode[] targetNodes) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.Connection[])com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_addConnections_6, new java.lang.Object[]{sourceNodes, references, visualInfos, targetNodes}, 874781160075218607L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Two arguments, connection then object, are sent; the Boolean reply is unboxed, with the same
     * NullPointerException on a null reply as isComplete.
     */
    public boolean allowConnect(Connection connection, Object object) throws java.rmi.RemoteException{
        try {
            return ((java.lang.Boolean)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowConnect_7, new java.lang.Object[]{connection, object}, -5271698733056614366L)).booleanValue();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * No arguments; the reply is unboxed from Boolean, so a null reply ends in a
     * NullPointerException that is rethrown.
     */
    public boolean isClientSpecific() throws java.rmi.RemoteException{
        try {
            return ((java.lang.Boolean)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_isClientSpecific_8, new java.lang.Object[0], 8111056828671943439L)).booleanValue();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
	/**
	 * Uses handle _9, the NodeConfiguration overload; the reply is unboxed from Boolean.
	 */
	public boolean allowAddNode(NodeConfiguration nodeConfiguration) throws RemoteException {
		try {
			return ((Boolean) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowAddNode_9, new java.lang.Object[]{nodeConfiguration}, 6990231443647987058L)).booleanValue();
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Uses handle _10; the caller's compiler picks this overload or the one above from the
	 * declared type of the argument, not its runtime class, so that type decides which handle is
	 * sent.
	 */
	public boolean allowAddNode(Node node) throws RemoteException {
		try {
			return ((Boolean) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowAddNode_10, new java.lang.Object[]{node}, 822162837729448185L)).booleanValue();
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Three-argument form using handle _11; no reply value is read.
     */
    public void editConnection(Connection connection, ConnectionVisualInfo connectionVisualInfo, Object object) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_editConnection_11, new java.lang.Object[]{connection, connectionVisualInfo, object}, -5066434918769301741L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Four-argument form using handle _12; the Serializable array is sent as one element, not
     * expanded.
     */
    public void editConnection(Connection connection, ConnectionVisualInfo connectionVisualInfo, Object object, java.io.Serializable[] serializables) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_editConnection_12, new java.lang.Object[]{connection, connectionVisualInfo, object, serializables}, -5307012679563372173L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Reply cast to String; null passes through unchanged.
     */
    public java.lang.String getUnderConstructionMessage() throws java.rmi.RemoteException{
        try {
            return (java.lang.String)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getUnderConstructionMessage_13, new java.lang.Object[0], -727543527032802010L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Declared return type is written fully qualified because AppContainerEvent is not among the
     * imports; the reply is cast to it.
     */
    public com.velvalin.denali.model.AppContainerEvent getContainerStateImmediate() throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.AppContainerEvent)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getContainerStateImmediate_14, new java.lang.Object[0], -6156302070652553208L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends serverListener as the only argument and reads no reply.
     */
    public void show(ServerListener serverListener) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_show_15, new java.lang.Object[]{serverListener}, -116543346514293236L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Uses handle _16 and sends nodeConfiguration, nodeVisualInfo and object in that order; the
     * reply is cast to Node.
     */
    public Node addNode(NodeConfiguration nodeConfiguration, NodeVisualInfo nodeVisualInfo, Object object) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.Node)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNode_16, new java.lang.Object[]{nodeConfiguration, nodeVisualInfo, object}, -9183306928177485951L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Uses handle _17, the two-argument addNode; the reply is cast to Node.
     */
    public Node addNode(NodeConfiguration nodeConfiguration, NodeVisualInfo nodeVisualInfo) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.Node)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNode_17, new java.lang.Object[]{nodeConfiguration, nodeVisualInfo}, -2856080084179115536L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Uses handle _18; name is the second element, matching the lookup order, and the Serializable
     * array travels as a single element.
     */
    public Node addNode(NodeConfiguration nodeConfiguration, String name, NodeVisualInfo nodeVisualInfo, java.io.Serializable[] serializables) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.Node)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNode_18, new java.lang.Object[]{nodeConfiguration, name, nodeVisualInfo, serializables}, -5106929283501788393L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * No arguments; the reply is cast to String.
     */
    public java.lang.String getTitle() throws java.rmi.RemoteException{
        try {
            return (java.lang.String)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getTitle_19, new java.lang.Object[0], -177104979743084081L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends the three arrays as three elements without comparing their lengths; the reply is cast
     * to Node[].
     */
    public Node[] addNodes(NodeConfiguration[] nodeConfigurations, NodeVisualInfo[] nodeVisualInfos, Object[] objects) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.Node[])com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNodes_20, new java.lang.Object[]{nodeConfigurations, nodeVisualInfos, objects}, -1269112853826667544L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends title as the single argument; a null title is sent as a null element.
     */
    public void setTitle(java.lang.String title) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_setTitle_21, new java.lang.Object[]{title}, 7689428854650362573L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Unboxes the Boolean reply; a null reply raises NullPointerException, which is rethrown.
     */
    public boolean isBuilt() throws java.rmi.RemoteException{
        try {
            return ((java.lang.Boolean)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_isBuilt_22, new java.lang.Object[0], -6878441636721825606L)).booleanValue();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Reply cast to SharedDefinitionReference.
     */
    public SharedDefinitionReference getStyle() throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.SharedDefinitionReference)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getStyle_23, new java.lang.Object[0], -3790268625497491828L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Reply cast to String.
     */
    public String getContainerConfigRef() throws java.rmi.RemoteException{
        try {
            return (java.lang.String)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getContainerConfigRef_24, new java.lang.Object[0], -8175624400741679242L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Reply cast to String; no argument is sent.
     */
    public String getSubContainerName() throws java.rmi.RemoteException{
        try {
            return (java.lang.String)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getSubContainerName_25, new java.lang.Object[0], 1115885571304667215L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Uses handle _26 with three arguments; the reply is cast to Connection.
     */
    public Connection connectPortsMinimally(ConnectionConfiguration connectionConfiguration, Terminal targetTerminal1, Terminal targetTerminal2) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.Connection)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_connectPortsMinimally_26, new java.lang.Object[]{connectionConfiguration, targetTerminal1, targetTerminal2}, 7761878965706540344L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Uses handle _27, adding object as a fourth element after the two terminals.
     */
    public Connection connectPortsMinimally(ConnectionConfiguration connectionConfiguration, Terminal targetTerminal1, Terminal targetTerminal2, Object object) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.Connection)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_connectPortsMinimally_27, new java.lang.Object[]{connectionConfiguration, targetTerminal1, targetTerminal2, object}, -8038651547410683370L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends node and returns the Node in the reply, cast; a null reply is returned as null.
     */
    public Node rebuildNodeIfPossible(Node node) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.Node)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_rebuildNodeIfPossible_28, new java.lang.Object[]{node}, -1721274049891112563L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends nodeConfiguration and casts the reply to UserInputMediator.
     */
    public UserInputMediator getAddNodeMediator(NodeConfiguration nodeConfiguration) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.UserInputMediator)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getAddNodeMediator_29, new java.lang.Object[]{nodeConfiguration}, 4366423998288782491L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * No arguments; the reply is cast to String.
	 */
	public String getIdentifyingCode() throws RemoteException {
		try {
			return (String) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getIdentifyingCode_30, new java.lang.Object[0], 5389201336758866506L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Sends connection and object and casts the reply to UserInputMediator.
     */
    public UserInputMediator getConnectNodesMediator(Connection connection, Object object) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.UserInputMediator)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getConnectNodesMediator_31, new java.lang.Object[]{connection, object}, -4573626888268780863L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends the listener as the only argument; no reply is read.
     */
    public void removeAppContainerListener(AppContainerListener appContainerListener) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeAppContainerListener_32, new java.lang.Object[]{appContainerListener}, -2759730182052110666L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Returns a raw java.util.List, so element types are not checked here and callers must cast
     * each element themselves.
     */
    public java.util.List getNodes() throws java.rmi.RemoteException{
        try {
            return (java.util.List)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getNodes_33, new java.lang.Object[0], 5638663184720515485L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends the listener as the only argument; no reply is read.
     */
    public void addAppContainerListener(AppContainerListener appContainerListener) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_addAppContainerListener_34, new java.lang.Object[]{appContainerListener}, -498914455288689966L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends key and value in that order; value is typed Serializable, so only Serializable objects
     * can be passed in.
     */
    public void setProperty(java.lang.String key, java.io.Serializable value) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_setProperty_35, new java.lang.Object[]{key, value}, -4901960947764101996L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends key and casts the reply to Serializable.
     */
    public java.io.Serializable getProperty(java.lang.String key) throws java.rmi.RemoteException{
        try {
            return (java.io.Serializable)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getProperty_36, new java.lang.Object[]{key}, -5547421822103841190L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * No arguments and no reply; only a thrown exception signals failure.
     */
    public void dispose() throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_dispose_37, new java.lang.Object[0], 1608810790517582623L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * The reply is returned as a plain Object with no cast, so this method throws
	 * ClassCastException for no reply type.
	 */
	public Object getBean() throws RemoteException {
		try {
			return com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getBean_38, new java.lang.Object[0], -4185149425244804658L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}
    /**
     * Casts the reply to RemoteBeanInfo.
     */
    public RemoteBeanInfo getBeanInfo() throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.common.RemoteBeanInfo)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getBeanInfo_39, new java.lang.Object[0], -830127663322748407L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends command and serverListener in that order; no reply is read.
     */
    public void executeCommand(java.lang.String command, ServerListener serverListener) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_executeCommand_40, new java.lang.Object[]{command, serverListener}, -1979940644537868630L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * Unboxes the Boolean reply; a null reply leads to a rethrown NullPointerException.
	 */
	public boolean isDeleted() throws RemoteException {
		try {
			return ((Boolean) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_isDeleted_41, new java.lang.Object[0], 8099807911319441201L)).booleanValue();
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}
    /**
     * Sends appContainer then subContainerClient; no reply is read.
     */
    public void setSubContainer(AppContainer appContainer, Client subContainerClient) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_setSubContainer_42, new java.lang.Object[]{appContainer, subContainerClient}, -5766509499664299308L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends containerRef then serverListener; no reply is read.
     */
    public void showSubContainer(java.lang.String containerRef, ServerListener serverListener) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_showSubContainer_43, new java.lang.Object[]{containerRef, serverListener}, 3051887122960752601L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Casts the reply to Module.
     */
    public Module getModule() throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.Module)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getModule_44, new java.lang.Object[0], -4855309334957002747L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Casts the reply to the raw type Class.
     */
    public Class getBeanClass() throws java.rmi.RemoteException{
        try {
            return (java.lang.Class)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getBeanClass_45, new java.lang.Object[0], -5580440146394830543L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Uses handle _46 with containerRef, prototypeId and client in that order; the reply is cast
     * to AppContainer.
     */
    public AppContainer addSubContainer(java.lang.String containerRef, java.lang.String prototypeId, Client client) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_addSubContainer_46, new java.lang.Object[]{containerRef, prototypeId, client}, 2047682394163008658L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Uses handle _47, the two-argument form without prototypeId; the reply is cast to
     * AppContainer.
     */
    public AppContainer addSubContainer(java.lang.String containerRef, Client client) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_addSubContainer_47, new java.lang.Object[]{containerRef, client}, 389814729168645850L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends appContainer then subContainerServerListener; no reply is read.
     */
    public void hideSubContainer(AppContainer appContainer, ServerListener subContainerServerListener) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_hideSubContainer_48, new java.lang.Object[]{appContainer, subContainerServerListener}, -4423320355536658239L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends containerRef and client; the reply is cast to AppContainer, and null passes through.
     */
    public AppContainer getSubContainer(java.lang.String containerRef, Client client) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getSubContainer_49, new java.lang.Object[]{containerRef, client}, -6933557737032550015L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends containerRef then serverListener; no reply is read.
     */
    public void showMultiViewSubContainer(java.lang.String containerRef, ServerListener serverListener) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_showMultiViewSubContainer_50, new java.lang.Object[]{containerRef, serverListener}, 5436166550188796327L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends the listener as the only argument; no reply is read.
     */
    public void addGraphElementChangesListener(GraphElementChangesListener graphElementChangesListener) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_addGraphElementChangesListener_51, new java.lang.Object[]{graphElementChangesListener}, 7124864153075744844L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * Sends the listener as the only argument; no reply is read.
	 */
	public void hide(ServerListener subContainerServerListener) throws RemoteException {
		try {
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_hide_52, new java.lang.Object[]{subContainerServerListener}, 7606773476727409822L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}
    /**
     * Sends the listener as the only argument; no reply is read.
     */
    public void removeGraphElementChangesListener(GraphElementChangesListener graphElementChangesListener) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeGraphElementChangesListener_53, new java.lang.Object[]{graphElementChangesListener}, 9026240968161700689L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * Returns a raw Collection, so element types are not checked here.
	 */
	public Collection getAllSubContainers(String subContainerRef) throws RemoteException {
		try {
			return (java.util.Collection) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getAllSubContainers_54, new java.lang.Object[]{subContainerRef}, 1886593191637892199L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Sends containerRef and client; the reply is cast to AppContainer.
     */
    public AppContainer getOrBuildSubContainer(java.lang.String containerRef, Client client) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOrBuildSubContainer_55, new java.lang.Object[]{containerRef, client}, 8079791572162204842L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * Uses handle _56 with containerRef, prototypeId and the client in that order; the reply is
	 * cast to AppContainer.
	 */
	public AppContainer getOrMakeSubContainer(String containerRef, String prototypeId, Client asubContainerClient) throws RemoteException {
		try {
			return (AppContainer) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOrMakeSubContainer_56, new java.lang.Object[]{containerRef, prototypeId, asubContainerClient}, -298257248677653539L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Uses handle _57, the form without prototypeId; the reply is cast to AppContainer.
     */
    public AppContainer getOrMakeSubContainer(java.lang.String containerRef, Client client) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOrMakeSubContainer_57, new java.lang.Object[]{containerRef, client}, 9016951271411638854L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * No arguments; the reply is cast to AppContainer, and a null reply is returned as null.
	 */
	public AppContainer getOwningContainerIfAny() throws RemoteException {
		try {
			return (AppContainer) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOwningContainerIfAny_58, new java.lang.Object[0], 3375474697189014388L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Sends subContainerClient and casts the reply to SharedDefinitionReference[].
     */
    public SharedDefinitionReference[] getCommandReferences(Client subContainerClient) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.SharedDefinitionReference[])com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getCommandReferences_59, new java.lang.Object[]{subContainerClient}, -4321584184181730653L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * No arguments and no reply.
	 */
	public void disposeIfNoListener() throws RemoteException {
		try {
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_disposeIfNoListener_60, new java.lang.Object[0], -7520740594507921329L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}
    
	/**
	 * Sends containerRef as the only argument; no reply is read.
	 */
	public void removeAllSubContainers(String containerRef) throws RemoteException {
		try {
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeAllSubContainers_61, new java.lang.Object[]{containerRef}, -1451198610315784799L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Sends appContainer then client; the reply is cast to AppContainer.
     */
    public AppContainer refreshSubContainer(AppContainer appContainer, Client client) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.AppContainer)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_refreshSubContainer_62, new java.lang.Object[]{appContainer, client}, 894044943457315646L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * Sends containerRef then subContainerClient; no reply is read.
	 */
	public void removeSubContainer(String containerRef, Client subContainerClient) throws RemoteException {
		try {
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeSubContainer_63, new java.lang.Object[]{containerRef, subContainerClient}, 9008312507322268381L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Sends serverListener and casts the reply to GraphElement.
     */
    public GraphElement getParentGraphElement(ServerListener serverListener) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.GraphElement)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getParentGraphElement_64, new java.lang.Object[]{serverListener}, 7277088123059611083L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * Sends parentServerListener as the only argument; no reply is read.
	 */
	public void showParentGraphElement(ServerListener parentServerListener) throws RemoteException {
		try {
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_showParentGraphElement_65, new java.lang.Object[]{parentServerListener}, 3162351734982366181L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}
    
	/**
	 * Returns the reply as a plain Object without a cast, like getBean.
	 */
	public Object getOwner() throws RemoteException {
		try {
			return com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOwner_66, new java.lang.Object[0], -8952384778540931372L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Sends beanInstance as the only argument; no reply is read.
     */
    public void setOwner(Object beanInstance) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_setOwner_67, new java.lang.Object[]{beanInstance}, 5935833677984602354L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * Sends name as the only argument; no reply is read.
	 */
	public void setName(String name) throws RemoteException {
		try {
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_setName_68, new java.lang.Object[]{name}, 1344297395548290975L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}
    
	/**
	 * No arguments; the reply is cast to NodeVisualInfo.
	 */
	public NodeVisualInfo getBounds() throws RemoteException {
		try {
			return (NodeVisualInfo) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getBounds_69, new java.lang.Object[0], 4187036147236269710L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}
    
	/**
	 * Sends node, portRef and visualInfo in that order and casts the reply to Terminal.
	 */
	public Terminal requestAddDynamicStubPort(Node node, SharedDefinitionReference portRef, VisualInfo visualInfo) throws RemoteException {
		try {
			return (Terminal) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_requestAddDynamicStubPort_70, new java.lang.Object[]{node, portRef, visualInfo}, 8081621864675698156L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * The first parameter is typed AbstractConnection, matching the lookup in the static block; no
     * reply is read.
     */
    public void adjustConnectionVisualInfo(AbstractConnection connection, ConnectionVisualInfo connectionVisualInfo) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_adjustConnectionVisualInfo_71, new java.lang.Object[]{connection, connectionVisualInfo}, -746169303232756635L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * Sends items, dx and dy; no reply is read.
	 */
	public void moveItems(RemoteItem[] items, int dx, int dy) throws RemoteException {
		try {
			// Integer.valueOf boxes dx and dy because the argument array holds Objects, while the
			// handle still records int; for example moveItems(items, 5, -3) sends the array,
			// Integer 5 and Integer -3.
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_moveItems_72, new java.lang.Object[]{items, Integer.valueOf(dx), Integer.valueOf(dy)}, 4016012886830870420L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}
    
	/**
	 * Casts the reply to EventForwardingReceiver.
	 */
	public EventForwardingReceiver getEventReceiver() throws RemoteException {
		try {
			return (EventForwardingReceiver) com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getEventReceiver_73, new java.lang.Object[0], 7473176846033331985L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Boxes both int indexes with Integer.valueOf before sending, as moveItems does; no reply is
     * read.
     */
    public void movePort(Terminal terminal, int nodeItemIndex, int portIndex) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_movePort_74, new java.lang.Object[]{terminal, Integer.valueOf(nodeItemIndex), Integer.valueOf(portIndex)}, -915038114973658860L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * Sends node then bounds; no reply is read.
	 */
	public void resizeItem(Node node, NodeVisualInfo bounds) throws RemoteException {
		try {
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_resizeItem_75, new java.lang.Object[]{node, bounds}, 7791044762771991813L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}
    
	/**
	 * Sends bounds as the only argument; no reply is read.
	 */
	public void setBounds(NodeVisualInfo bounds) throws RemoteException {
		try {
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_setBounds_76, new java.lang.Object[]{bounds}, -2885552524003743748L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * No arguments and no reply.
     */
    public void shrinkWrap() throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_shrinkWrap_77, new java.lang.Object[0], 2408247889953104923L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends exportConfiguration and casts the reply to ExportData.
     */
    public ExportData exportLayout(ExportConfiguration exportConfiguration) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.export.ExportData)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_exportLayout_78, new java.lang.Object[]{exportConfiguration}, 6738451503661781018L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * No arguments; the reply is cast to ExportType[].
     */
    public ExportType[] getSupportedExportTypes() throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.export.ExportType[])com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getSupportedExportTypes_79, new java.lang.Object[0], 6925247489889802619L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends the listener as the only argument; no reply is read.
     */
    public void addSchematicListener(SchematicListener schematicListener) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_addSchematicListener_80, new java.lang.Object[]{schematicListener}, 7576711367118335123L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * Sends the listener as the only argument; no reply is read.
	 */
	public void removeSchematicListener(SchematicListener listener) throws RemoteException {
		try {
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeSchematicListener_81, new java.lang.Object[]{listener}, -7806594068407387543L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * Sends bean as the only argument; no reply is read.
     */
    public void addBean(Object bean) throws java.rmi.RemoteException{
        try {
            com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_addBean_82, new java.lang.Object[]{bean}, 2831730887186768980L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    /**
     * Sends object and casts the reply to NodeConfiguration.
     */
    public NodeConfiguration getNodeConfiguration(Object object) throws java.rmi.RemoteException{
        try {
            return (com.velvalin.denali.model.NodeConfiguration)com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_getNodeConfiguration_83, new java.lang.Object[]{object}, -225777456518323298L);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
    
	/**
	 * No arguments and no reply.
	 */
	public void buildNodes() throws RemoteException {
		try {
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_buildNodes_84, new java.lang.Object[0], -4467700712146173745L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}
    
	/**
	 * Sends set as the only argument; set is the raw Set type, so its elements are not checked
	 * here.
	 */
	public void setSet(Set set) throws RemoteException {
		try {
			com.velvalin.denali.proxybeans.DenaliRemoteStub.invokeRemote(this.ref, this, $method_setSet_85, new java.lang.Object[]{set}, -2663062400133478724L);
		}
		catch (Throwable th) {
			throw rethrow(th);
		}
	}

    /**
     * The only constructor; RemoteStub keeps remoteref in the inherited ref field, which each
     * method here passes to invokeRemote.
     */
    public RelationSchematicImpl_Stub(RemoteRef remoteref) {
        super(remoteref);
    }
    // Rethrows any throwable unchecked, so checked exceptions pass through unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Generics are erased, so the cast to T is unchecked and t is thrown with its real type;
        // Java infers T as RuntimeException at each call site, so no throws clause is demanded.
        // The method never returns, and its RuntimeException return type lets callers write throw
        // rethrow(...) so the compiler sees that path end.
        throw (T) t;
    }
}
