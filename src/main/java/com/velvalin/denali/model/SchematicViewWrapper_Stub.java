/*
 * Forwards each call made on a Schematic reference through Java RMI to the remote object named by
 * the stub's RemoteRef, so client code can use it like a local object. A static initializer first
 * resolves one reflected Method handle for each remote operation from this class's own public
 * signatures. The constructor stores the RemoteRef. Each public method then puts its arguments in
 * an Object array and passes the RemoteRef, the stub itself, the matching Method handle and a long
 * constant to DenaliRemoteStub.invokeRemote, then casts or unboxes the reply. Every method handles
 * exceptions the same way, and the private rethrow helper lets undeclared checked exceptions pass
 * through unchanged.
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
 * The class is final and does no work of its own beyond packing arguments and converting replies.
 * Because it extends RemoteStub, which is Serializable, a stub can be written to an object stream
 * and read back, and it carries its RemoteRef with it.
 */
public final class SchematicViewWrapper_Stub
  extends RemoteStub
  implements Remote, Schematic
{
  /**
   * This value is fixed at 2L. If a stub is serialized by one JVM and read by another whose copy
   * of this class has a different value, deserialization fails with InvalidClassException, so
   * changing it cuts off stubs written under the old value.
   */
  private static final long serialVersionUID = 2L;
  /**
   * Holds one Method handle for each remote operation. The static initializer sets each one once,
   * and after that the fields are only read. The numeric suffix is just the handle's position in
   * that list.
   */
  private static Method $method_getBounds_0;
  private static Method $method_getModule_1;
  private static Method $method_requestAddDynamicStubPort_2;
  private static Method $method_adjustConnectionVisualInfo_3;
  private static Method $method_moveItems_4;
  private static Method $method_getEventReceiver_5;
  private static Method $method_movePort_6;
  private static Method $method_resizeItem_7;
  private static Method $method_setBounds_8;
  private static Method $method_shrinkWrap_9;
  private static Method $method_exportLayout_10;
  private static Method $method_getSupportedExportTypes_11;
  private static Method $method_addSchematicListener_12;
  private static Method $method_removeSchematicListener_13;
  private static Method $method_getName_14;
  private static Method $method_getNode_15;
  private static Method $method_isComplete_16;
  private static Method $method_getConfiguration_17;
  private static Method $method_deleteConnection_18;
  private static Method $method_deleteItems_19;
  private static Method $method_addConnections_20;
  private static Method $method_allowConnect_21;
  private static Method $method_isClientSpecific_22;
  private static Method $method_allowAddNode_23;
  /**
   * There are two allowAddNode fields because getMethod resolves by exact parameter types: 23 is
   * the NodeConfiguration form and 24 is the Node form. Swapping the two initializer lines would
   * pair each public overload with the other overload's handle.
   */
  private static Method $method_allowAddNode_24;
  private static Method $method_editConnection_25;
  private static Method $method_editConnection_26;
  private static Method $method_getUnderConstructionMessage_27;
  private static Method $method_getContainerStateImmediate_28;
  private static Method $method_show_29;
  /**
   * The three addNode handles differ only by parameter list: 30 takes configuration, info and
   * Object; 31 takes configuration and info; 32 takes configuration, String name, info and a
   * Serializable array.
   */
  private static Method $method_addNode_30;
  private static Method $method_addNode_31;
  private static Method $method_addNode_32;
  private static Method $method_getTitle_33;
  private static Method $method_addNodes_34;
  private static Method $method_setTitle_35;
  private static Method $method_isBuilt_36;
  private static Method $method_getStyle_37;
  private static Method $method_getContainerConfigRef_38;
  private static Method $method_getSubContainerName_39;
  private static Method $method_connectPortsMinimally_40;
  private static Method $method_connectPortsMinimally_41;
  private static Method $method_rebuildNodeIfPossible_42;
  private static Method $method_getAddNodeMediator_43;
  private static Method $method_getIdentifyingCode_44;
  private static Method $method_getConnectNodesMediator_45;
  private static Method $method_removeAppContainerListener_46;
  private static Method $method_getNodes_47;
  private static Method $method_addAppContainerListener_48;
  private static Method $method_setProperty_49;
  private static Method $method_getProperty_50;
  private static Method $method_dispose_51;
  private static Method $method_getBean_52;
  private static Method $method_getBeanInfo_53;
  private static Method $method_executeCommand_54;
  private static Method $method_isDeleted_55;
  private static Method $method_setSubContainer_56;
  private static Method $method_showSubContainer_57;
  private static Method $method_getBeanClass_58;
  private static Method $method_addSubContainer_59;
  private static Method $method_addSubContainer_60;
  private static Method $method_hideSubContainer_61;
  private static Method $method_getSubContainer_62;
  private static Method $method_showMultiViewSubContainer_63;
  private static Method $method_addGraphElementChangesListener_64;
  private static Method $method_hide_65;
  private static Method $method_removeGraphElementChangesListener_66;
  private static Method $method_getAllSubContainers_67;
  private static Method $method_getOrBuildSubContainer_68;
  private static Method $method_getOrMakeSubContainer_69;
  private static Method $method_getOrMakeSubContainer_70;
  private static Method $method_getOwningContainerIfAny_71;
  private static Method $method_getCommandReferences_72;
  private static Method $method_disposeIfNoListener_73;
  private static Method $method_removeAllSubContainers_74;
  private static Method $method_refreshSubContainer_75;
  private static Method $method_removeSubContainer_76;
  private static Method $method_getParentGraphElement_77;
  private static Method $method_showParentGraphElement_78;
  private static Method $method_getOwner_79;
  private static Method $method_setOwner_80;
  private static Method $method_setName_81;
  
  static
  {
    // All lookups share one try block, so the first missing class or method stops the whole
    // initializer. The throwable then escapes class initialization, and the JVM reports anything
    // that is not an Error as ExceptionInInitializerError. Later attempts to use the class fail
    // with NoClassDefFoundError.
    try
    {
      // Each lookup names this class by string and asks for the public method with exactly these
      // parameter types. The string name and the Class list must therefore match the signatures
      // declared below. If a method is renamed, or a parameter type changes without an update
      // here, getMethod throws NoSuchMethodException and class initialization fails.
      $method_getBounds_0 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getBounds", new Class[0]);
      $method_getModule_1 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getModule", new Class[0]);
      // Parameter types are also looked up by fully qualified name. Every model class listed must
      // be loadable through Class.forName from this class's loader, or the initializer fails as
      // described above.
      $method_requestAddDynamicStubPort_2 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("requestAddDynamicStubPort", new Class[] { Class.forName("com.velvalin.denali.model.Node"), Class.forName("com.velvalin.denali.model.SharedDefinitionReference"), Class.forName("com.velvalin.denali.model.VisualInfo") });
      $method_adjustConnectionVisualInfo_3 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("adjustConnectionVisualInfo", new Class[] { Class.forName("com.velvalin.denali.model.AbstractConnection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo") });
      // Array parameters use the JVM binary name form: "[L", then the element class, then ";".
      // Class.forName accepts this form and returns the array class. The two int parameters use
      // Integer.TYPE, the primitive int class, because getMethod would not match Integer.class
      // against an int parameter.
      $method_moveItems_4 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("moveItems", new Class[] { Class.forName("[Lcom.velvalin.denali.model.RemoteItem;"), Integer.TYPE, Integer.TYPE });
      $method_getEventReceiver_5 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getEventReceiver", new Class[0]);
      $method_movePort_6 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("movePort", new Class[] { Class.forName("com.velvalin.denali.model.Terminal"), Integer.TYPE, Integer.TYPE });
      $method_resizeItem_7 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("resizeItem", new Class[] { Class.forName("com.velvalin.denali.model.Node"), Class.forName("com.velvalin.denali.model.NodeVisualInfo") });
      $method_setBounds_8 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("setBounds", new Class[] { Class.forName("com.velvalin.denali.model.NodeVisualInfo") });
      $method_shrinkWrap_9 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("shrinkWrap", new Class[0]);
      $method_exportLayout_10 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("exportLayout", new Class[] { Class.forName("com.velvalin.denali.export.ExportConfiguration") });
      $method_getSupportedExportTypes_11 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getSupportedExportTypes", new Class[0]);
      $method_addSchematicListener_12 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("addSchematicListener", new Class[] { Class.forName("com.velvalin.denali.model.SchematicListener") });
      $method_removeSchematicListener_13 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("removeSchematicListener", new Class[] { Class.forName("com.velvalin.denali.model.SchematicListener") });
      $method_getName_14 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getName", new Class[0]);
      $method_getNode_15 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getNode", new Class[] { Class.forName("java.lang.Object") });
      $method_isComplete_16 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("isComplete", new Class[0]);
      $method_getConfiguration_17 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getConfiguration", new Class[0]);
      $method_deleteConnection_18 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("deleteConnection", new Class[] { Class.forName("com.velvalin.denali.model.Connection") });
      $method_deleteItems_19 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("deleteItems", new Class[] { Class.forName("[Lcom.velvalin.denali.model.RemoteItem;") });
      // The four array types are listed in declaration order: source nodes, references, visual
      // infos, target nodes. Reordering them here without reordering the method's parameters
      // breaks the lookup.
      $method_addConnections_20 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("addConnections", new Class[] { Class.forName("[Lcom.velvalin.denali.model.AbstractNode;"), Class.forName("[Lcom.velvalin.denali.model.SharedDefinitionReference;"), Class.forName("[Lcom.velvalin.denali.model.VisualInfo;"), Class.forName("[Lcom.velvalin.denali.model.AbstractNode;") });
      $method_allowConnect_21 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("allowConnect", new Class[] { Class.forName("com.velvalin.denali.model.Connection"), Class.forName("java.lang.Object") });
      $method_isClientSpecific_22 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("isClientSpecific", new Class[0]);
      $method_allowAddNode_23 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("allowAddNode", new Class[] { Class.forName("com.velvalin.denali.model.NodeConfiguration") });
      $method_allowAddNode_24 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("allowAddNode", new Class[] { Class.forName("com.velvalin.denali.model.Node") });
      $method_editConnection_25 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("editConnection", new Class[] { Class.forName("com.velvalin.denali.model.Connection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"), Class.forName("java.lang.Object") });
      // The only difference from the previous lookup is the trailing Serializable array. It is
      // enough for getMethod to tell the two editConnection overloads apart.
      $method_editConnection_26 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("editConnection", new Class[] { Class.forName("com.velvalin.denali.model.Connection"), Class.forName("com.velvalin.denali.model.ConnectionVisualInfo"), Class.forName("java.lang.Object"), Class.forName("[Ljava.io.Serializable;") });
      $method_getUnderConstructionMessage_27 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getUnderConstructionMessage", new Class[0]);
      $method_getContainerStateImmediate_28 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getContainerStateImmediate", new Class[0]);
      $method_show_29 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("show", new Class[] { Class.forName("com.velvalin.denali.model.ServerListener") });
      $method_addNode_30 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("addNode", new Class[] { Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"), Class.forName("java.lang.Object") });
      $method_addNode_31 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("addNode", new Class[] { Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("com.velvalin.denali.model.NodeVisualInfo") });
      // The String in second place is the name parameter of the four-argument addNode. It keeps
      // this lookup distinct from the two shorter overloads resolved just above.
      $method_addNode_32 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("addNode", new Class[] { Class.forName("com.velvalin.denali.model.NodeConfiguration"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.NodeVisualInfo"), Class.forName("[Ljava.io.Serializable;") });
      $method_getTitle_33 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getTitle", new Class[0]);
      $method_addNodes_34 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("addNodes", new Class[] { Class.forName("[Lcom.velvalin.denali.model.NodeConfiguration;"), Class.forName("[Lcom.velvalin.denali.model.NodeVisualInfo;"), Class.forName("[Ljava.lang.Object;") });
      $method_setTitle_35 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("setTitle", new Class[] { Class.forName("java.lang.String") });
      $method_isBuilt_36 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("isBuilt", new Class[0]);
      $method_getStyle_37 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getStyle", new Class[0]);
      $method_getContainerConfigRef_38 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getContainerConfigRef", new Class[0]);
      $method_getSubContainerName_39 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getSubContainerName", new Class[0]);
      $method_connectPortsMinimally_40 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("connectPortsMinimally", new Class[] { Class.forName("com.velvalin.denali.model.ConnectionConfiguration"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("com.velvalin.denali.model.Terminal") });
      // This lookup differs from the one above only by the trailing Object parameter, which
      // selects the four-argument connectPortsMinimally.
      $method_connectPortsMinimally_41 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("connectPortsMinimally", new Class[] { Class.forName("com.velvalin.denali.model.ConnectionConfiguration"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("com.velvalin.denali.model.Terminal"), Class.forName("java.lang.Object") });
      $method_rebuildNodeIfPossible_42 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("rebuildNodeIfPossible", new Class[] { Class.forName("com.velvalin.denali.model.Node") });
      $method_getAddNodeMediator_43 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getAddNodeMediator", new Class[] { Class.forName("com.velvalin.denali.model.NodeConfiguration") });
      $method_getIdentifyingCode_44 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getIdentifyingCode", new Class[0]);
      $method_getConnectNodesMediator_45 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getConnectNodesMediator", new Class[] { Class.forName("com.velvalin.denali.model.Connection"), Class.forName("java.lang.Object") });
      $method_removeAppContainerListener_46 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("removeAppContainerListener", new Class[] { Class.forName("com.velvalin.denali.model.AppContainerListener") });
      $method_getNodes_47 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getNodes", new Class[0]);
      $method_addAppContainerListener_48 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("addAppContainerListener", new Class[] { Class.forName("com.velvalin.denali.model.AppContainerListener") });
      $method_setProperty_49 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("setProperty", new Class[] { Class.forName("java.lang.String"), Class.forName("java.io.Serializable") });
      $method_getProperty_50 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getProperty", new Class[] { Class.forName("java.lang.String") });
      $method_dispose_51 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("dispose", new Class[0]);
      $method_getBean_52 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getBean", new Class[0]);
      $method_getBeanInfo_53 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getBeanInfo", new Class[0]);
      $method_executeCommand_54 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("executeCommand", new Class[] { Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener") });
      $method_isDeleted_55 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("isDeleted", new Class[0]);
      $method_setSubContainer_56 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("setSubContainer", new Class[] { Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client") });
      $method_showSubContainer_57 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("showSubContainer", new Class[] { Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener") });
      $method_getBeanClass_58 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getBeanClass", new Class[0]);
      $method_addSubContainer_59 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("addSubContainer", new Class[] { Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client") });
      $method_addSubContainer_60 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("addSubContainer", new Class[] { Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client") });
      $method_hideSubContainer_61 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("hideSubContainer", new Class[] { Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.ServerListener") });
      $method_getSubContainer_62 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getSubContainer", new Class[] { Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client") });
      $method_showMultiViewSubContainer_63 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("showMultiViewSubContainer", new Class[] { Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener") });
      $method_addGraphElementChangesListener_64 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("addGraphElementChangesListener", new Class[] { Class.forName("com.velvalin.denali.model.GraphElementChangesListener") });
      $method_hide_65 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("hide", new Class[] { Class.forName("com.velvalin.denali.model.ServerListener") });
      $method_removeGraphElementChangesListener_66 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("removeGraphElementChangesListener", new Class[] { Class.forName("com.velvalin.denali.model.GraphElementChangesListener") });
      $method_getAllSubContainers_67 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getAllSubContainers", new Class[] { Class.forName("java.lang.String") });
      $method_getOrBuildSubContainer_68 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getOrBuildSubContainer", new Class[] { Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client") });
      $method_getOrMakeSubContainer_69 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getOrMakeSubContainer", new Class[] { Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client") });
      $method_getOrMakeSubContainer_70 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getOrMakeSubContainer", new Class[] { Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client") });
      $method_getOwningContainerIfAny_71 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getOwningContainerIfAny", new Class[0]);
      $method_getCommandReferences_72 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getCommandReferences", new Class[] { Class.forName("com.velvalin.denali.model.Client") });
      $method_disposeIfNoListener_73 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("disposeIfNoListener", new Class[0]);
      $method_removeAllSubContainers_74 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("removeAllSubContainers", new Class[] { Class.forName("java.lang.String") });
      $method_refreshSubContainer_75 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("refreshSubContainer", new Class[] { Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client") });
      $method_removeSubContainer_76 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("removeSubContainer", new Class[] { Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client") });
      $method_getParentGraphElement_77 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getParentGraphElement", new Class[] { Class.forName("com.velvalin.denali.model.ServerListener") });
      $method_showParentGraphElement_78 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("showParentGraphElement", new Class[] { Class.forName("com.velvalin.denali.model.ServerListener") });
      $method_getOwner_79 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("getOwner", new Class[0]);
      $method_setOwner_80 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("setOwner", new Class[] { Class.forName("java.lang.Object") });
      $method_setName_81 = Class.forName("com.velvalin.denali.model.SchematicViewWrapper_Stub").getMethod("setName", new Class[] { Class.forName("java.lang.String") });
    }
    catch (Throwable e)
    {
      // A static initializer cannot declare checked exceptions. ClassNotFoundException and
      // NoSuchMethodException still leave it through rethrow, and the throw keyword marks the end
      // of this path for the compiler.
      throw rethrow(e);
    }
  }
  
  /**
   * Every public method reads the inherited ref field. The RemoteRef given here is therefore the
   * only route this stub has to the remote object, and nothing later replaces it.
   */
  public SchematicViewWrapper_Stub(RemoteRef ref)
  {
    // RemoteStub passes the reference up to RemoteObject, which stores it in the protected ref
    // field used below.
    super(ref);
  }
  
  public NodeVisualInfo getBounds()
    throws RemoteException
  {
    try
    {
      // A no-argument operation sends an empty array rather than null. The reply comes back as
      // Object and is cast to NodeVisualInfo. A null reply passes the cast as null, and a reply of
      // another type raises ClassCastException.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getBounds_0, new Object[0], 4187036147236269710L);
      return (NodeVisualInfo)result;
    }
    catch (RuntimeException e)
    {
      // Runtime exceptions, including a ClassCastException from the cast above, leave the method
      // unchanged.
      throw e;
    }
    catch (RemoteException e)
    {
      // RemoteException is in the throws clause of every method here, so it is rethrown as is,
      // with no wrapping or logging.
      throw e;
    }
    catch (Exception e)
    {
      // Any other Exception is thrown unchanged through rethrow, even though this method does not
      // declare it, so callers cannot rely on the throws clause to list everything that may come
      // out. Errors are never caught at all.
      throw rethrow(e);
    }
  }
  
  public Module getModule()
    throws RemoteException
  {
    try
    {
      // The reply is cast to Module. As in every method with a return value, the stub keeps no
      // cached copy, so each call makes a new round trip.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getModule_1, new Object[0], -4855309334957002747L);
      return (Module)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Terminal requestAddDynamicStubPort(Node node, SharedDefinitionReference reference, VisualInfo info)
    throws RemoteException
  {
    try
    {
      // Node, reference and visual info are sent in that order, matching the Class list resolved
      // for this handle. The reply is cast to Terminal.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_requestAddDynamicStubPort_2, new Object[] { node, reference, info }, 8081621864675698156L);
      return (Terminal)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void adjustConnectionVisualInfo(AbstractConnection connection, ConnectionVisualInfo info)
    throws RemoteException
  {
    try
    {
      // For this void operation, whatever invokeRemote returns is discarded. Success shows only as
      // the absence of an exception.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_adjustConnectionVisualInfo_3, new Object[] { connection, info }, -746169303232756635L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void moveItems(RemoteItem[] items, int x, int y)
    throws RemoteException
  {
    try
    {
      // The argument array holds only references, so x and y are boxed into Integer objects. For
      // items = [a, b], x = 10 and y = -5, the array sent is {[a, b], 10, -5}, with the item array
      // kept as a single element.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_moveItems_4, new Object[] { items, new Integer(x), new Integer(y) }, 4016012886830870420L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public EventForwardingReceiver getEventReceiver()
    throws RemoteException
  {
    try
    {
      // The reply is cast to EventForwardingReceiver. The stub adds no listener wiring of its own
      // around the object it returns.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getEventReceiver_5, new Object[0], 7473176846033331985L);
      return (EventForwardingReceiver)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void movePort(Terminal terminal, int x, int y)
    throws RemoteException
  {
    try
    {
      // The terminal goes first, followed by boxed coordinates, as in moveItems. For x = 3 and y =
      // 7 the array sent is {terminal, 3, 7}.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_movePort_6, new Object[] { terminal, new Integer(x), new Integer(y) }, -915038114973658860L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void resizeItem(Node node, NodeVisualInfo info)
    throws RemoteException
  {
    try
    {
      // Sends the node and its new NodeVisualInfo as two separate elements. The reply is ignored.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_resizeItem_7, new Object[] { node, info }, 7791044762771991813L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void setBounds(NodeVisualInfo info)
    throws RemoteException
  {
    try
    {
      // This is the counterpart of getBounds: one NodeVisualInfo is sent and nothing is returned.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_setBounds_8, new Object[] { info }, -2885552524003743748L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void shrinkWrap()
    throws RemoteException
  {
    try
    {
      // Sends an empty argument array and returns nothing, so the caller learns of a failure only
      // through an exception.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_shrinkWrap_9, new Object[0], 2408247889953104923L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public ExportData exportLayout(ExportConfiguration configuration)
    throws RemoteException
  {
    try
    {
      // The ExportConfiguration is the single argument, and the reply is cast to ExportData from
      // the export package.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_exportLayout_10, new Object[] { configuration }, 6738451503661781018L);
      return (ExportData)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public ExportType[] getSupportedExportTypes()
    throws RemoteException
  {
    try
    {
      // An array cast succeeds only if the reply's runtime class is ExportType[] or a subtype. An
      // Object[] that happens to hold ExportType elements would raise ClassCastException here.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getSupportedExportTypes_11, new Object[0], 6925247489889802619L);
      return (ExportType[])result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void addSchematicListener(SchematicListener listener)
    throws RemoteException
  {
    try
    {
      // The listener object goes into the argument array as is. The stub keeps no local list of
      // listeners, so any matching on removal happens behind invokeRemote.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_addSchematicListener_12, new Object[] { listener }, 7576711367118335123L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void removeSchematicListener(SchematicListener listener)
    throws RemoteException
  {
    try
    {
      // Sends the same kind of listener argument as addSchematicListener, through its own Method
      // handle.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeSchematicListener_13, new Object[] { listener }, -7806594068407387543L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public String getName()
    throws RemoteException
  {
    try
    {
      // The reply is cast to String, and null passes through unchanged.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getName_14, new Object[0], 6317137956467216454L);
      return (String)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Node getNode(Object key)
    throws RemoteException
  {
    try
    {
      // The key is typed Object, so a value of any type, or null, is sent as the single element.
      // The reply is cast to Node.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getNode_15, new Object[] { key }, -2128529917432199029L);
      return (Node)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public boolean isComplete()
    throws RemoteException
  {
    try
    {
      // Boolean replies are unboxed here. A null reply makes booleanValue throw
      // NullPointerException, and a non-Boolean reply raises ClassCastException; both are runtime
      // exceptions and pass out unchanged.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_isComplete_16, new Object[0], -1556684322884218357L);
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public ContainerConfiguration getConfiguration()
    throws RemoteException
  {
    try
    {
      // The reply is cast to ContainerConfiguration.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getConfiguration_17, new Object[0], -1160564385155987156L);
      return (ContainerConfiguration)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void deleteConnection(Connection connection)
    throws RemoteException
  {
    try
    {
      // Sends the one Connection and discards the reply.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_deleteConnection_18, new Object[] { connection }, 3843478179636484779L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void deleteItems(RemoteItem[] items)
    throws RemoteException
  {
    try
    {
      // The RemoteItem array is wrapped as a single element of the outer array. Because
      // RemoteItem[] is itself an Object[], writing { items } keeps it from being mistaken for the
      // argument list.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_deleteItems_19, new Object[] { items }, -8067691254618304647L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Connection[] addConnections(AbstractNode[] sourceNodes, SharedDefinitionReference[] references, VisualInfo[] infos, AbstractNode[] targetNodes)
    throws RemoteException
  {
    try
    {
      // The four arrays travel as four separate elements. The stub never compares their lengths or
      // contents, and the reply must have runtime class Connection[] for the cast to succeed.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addConnections_20, new Object[] { sourceNodes, references, infos, targetNodes }, 874781160075218607L);
      return (Connection[])result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public boolean allowConnect(Connection connection, Object object)
    throws RemoteException
  {
    try
    {
      // Connection and the untyped second argument are sent together. The Boolean reply is unboxed
      // with the same null and type rules as isComplete.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowConnect_21, new Object[] { connection, object }, -5271698733056614366L);
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public boolean isClientSpecific()
    throws RemoteException
  {
    try
    {
      // Sends no arguments and unboxes a Boolean reply.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_isClientSpecific_22, new Object[0], 8111056828671943439L);
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public boolean allowAddNode(NodeConfiguration configuration)
    throws RemoteException
  {
    try
    {
      // Java chooses between the two allowAddNode overloads by the argument's static type at
      // compile time. Each overload then sends its own Method handle, so the chosen form reaches
      // invokeRemote.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowAddNode_23, new Object[] { configuration }, 6990231443647987058L);
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public boolean allowAddNode(Node node)
    throws RemoteException
  {
    try
    {
      // This Node form differs from the one above only in the handle and the argument type. Its
      // result is unboxed the same way.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowAddNode_24, new Object[] { node }, 822162837729448185L);
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void editConnection(Connection connection, ConnectionVisualInfo info, Object object)
    throws RemoteException
  {
    try
    {
      // The three-argument edit sends connection, visual info and the untyped value in that order.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_editConnection_25, new Object[] { connection, info, object }, -5066434918769301741L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void editConnection(Connection connection, ConnectionVisualInfo info, Object object, Serializable[] values)
    throws RemoteException
  {
    try
    {
      // The Serializable array is added as one trailing element. A null array is sent as a null
      // element and is not expanded.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_editConnection_26, new Object[] { connection, info, object, values }, -5307012679563372173L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public String getUnderConstructionMessage()
    throws RemoteException
  {
    try
    {
      // The reply is cast to String.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getUnderConstructionMessage_27, new Object[0], -727543527032802010L);
      return (String)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public AppContainerEvent getContainerStateImmediate()
    throws RemoteException
  {
    try
    {
      // The reply is cast to AppContainerEvent. It is fetched fresh on each call.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getContainerStateImmediate_28, new Object[0], -6156302070652553208L);
      return (AppContainerEvent)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void show(ServerListener listener)
    throws RemoteException
  {
    try
    {
      // Sends the ServerListener as the only argument. Nothing comes back, so the stub cannot
      // report any result beyond exceptions.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_show_29, new Object[] { listener }, -116543346514293236L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Node addNode(NodeConfiguration configuration, NodeVisualInfo info, Object object)
    throws RemoteException
  {
    try
    {
      // This addNode form adds an untyped third argument to configuration and info. The reply is
      // cast to Node.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNode_30, new Object[] { configuration, info, object }, -9183306928177485951L);
      return (Node)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Node addNode(NodeConfiguration configuration, NodeVisualInfo info)
    throws RemoteException
  {
    try
    {
      // This two-argument addNode form has its own handle, resolved from the matching Class list.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNode_31, new Object[] { configuration, info }, -2856080084179115536L);
      return (Node)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Node addNode(NodeConfiguration configuration, String name, NodeVisualInfo info, Serializable[] values)
    throws RemoteException
  {
    try
    {
      // This form adds a name and a Serializable array, sent in the order configuration, name,
      // info, values.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNode_32, new Object[] { configuration, name, info, values }, -5106929283501788393L);
      return (Node)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public String getTitle()
    throws RemoteException
  {
    try
    {
      // The reply is cast to String, paired with setTitle below.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getTitle_33, new Object[0], -177104979743084081L);
      return (String)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Node[] addNodes(NodeConfiguration[] configurations, NodeVisualInfo[] infos, Object[] objects)
    throws RemoteException
  {
    try
    {
      // The three arrays go as three elements. The reply must have runtime class Node[] for the
      // cast to succeed.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addNodes_34, new Object[] { configurations, infos, objects }, -1269112853826667544L);
      return (Node[])result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void setTitle(String title)
    throws RemoteException
  {
    try
    {
      // Sends the title string, which may be null, and ignores the reply.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_setTitle_35, new Object[] { title }, 7689428854650362573L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public boolean isBuilt()
    throws RemoteException
  {
    try
    {
      // The Boolean reply is unboxed, with the same null and type rules as the other boolean
      // queries.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_isBuilt_36, new Object[0], -6878441636721825606L);
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public SharedDefinitionReference getStyle()
    throws RemoteException
  {
    try
    {
      // The reply is cast to SharedDefinitionReference.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getStyle_37, new Object[0], -3790268625497491828L);
      return (SharedDefinitionReference)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public String getContainerConfigRef()
    throws RemoteException
  {
    try
    {
      // The reply is cast to String.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getContainerConfigRef_38, new Object[0], -8175624400741679242L);
      return (String)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public String getSubContainerName()
    throws RemoteException
  {
    try
    {
      // The reply is cast to String.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getSubContainerName_39, new Object[0], 1115885571304667215L);
      return (String)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Connection connectPortsMinimally(ConnectionConfiguration configuration, Terminal from, Terminal to)
    throws RemoteException
  {
    try
    {
      // The three-argument form sends configuration, from terminal and to terminal in that order.
      // Swapping the two Terminal arguments at a call site still compiles, because both have the
      // same type.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_connectPortsMinimally_40, new Object[] { configuration, from, to }, 7761878965706540344L);
      return (Connection)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Connection connectPortsMinimally(ConnectionConfiguration configuration, Terminal from, Terminal to, Object object)
    throws RemoteException
  {
    try
    {
      // This form adds a fourth untyped argument and uses the handle resolved with the extra
      // Object parameter.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_connectPortsMinimally_41, new Object[] { configuration, from, to, object }, -8038651547410683370L);
      return (Connection)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Node rebuildNodeIfPossible(Node node)
    throws RemoteException
  {
    try
    {
      // The reply is cast to Node, and a null reply passes through as null.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_rebuildNodeIfPossible_42, new Object[] { node }, -1721274049891112563L);
      return (Node)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public UserInputMediator getAddNodeMediator(NodeConfiguration configuration)
    throws RemoteException
  {
    try
    {
      // The reply is cast to UserInputMediator.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getAddNodeMediator_43, new Object[] { configuration }, 4366423998288782491L);
      return (UserInputMediator)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public String getIdentifyingCode()
    throws RemoteException
  {
    try
    {
      // The reply is cast to String.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getIdentifyingCode_44, new Object[0], 5389201336758866506L);
      return (String)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public UserInputMediator getConnectNodesMediator(Connection connection, Object object)
    throws RemoteException
  {
    try
    {
      // Sends the connection and an untyped value, and casts the reply to UserInputMediator.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getConnectNodesMediator_45, new Object[] { connection, object }, -4573626888268780863L);
      return (UserInputMediator)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void removeAppContainerListener(AppContainerListener listener)
    throws RemoteException
  {
    try
    {
      // Sends the AppContainerListener as the only argument. The stub does no local bookkeeping of
      // its own.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeAppContainerListener_46, new Object[] { listener }, -2759730182052110666L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public List getNodes()
    throws RemoteException
  {
    try
    {
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getNodes_47, new Object[0], 5638663184720515485L);
      // The cast is to a raw List, so element types are not checked here. A wrong element type
      // shows up only when the caller reads it.
      return (List)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void addAppContainerListener(AppContainerListener listener)
    throws RemoteException
  {
    try
    {
      // This is the counterpart of removeAppContainerListener and passes the same kind of
      // argument.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_addAppContainerListener_48, new Object[] { listener }, -498914455288689966L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void setProperty(String name, Serializable value)
    throws RemoteException
  {
    try
    {
      // Sends the property name and Serializable value as two elements. The reply is ignored.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_setProperty_49, new Object[] { name, value }, -4901960947764101996L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Serializable getProperty(String name)
    throws RemoteException
  {
    try
    {
      // The reply is cast to Serializable, the same type that setProperty accepts.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getProperty_50, new Object[] { name }, -5547421822103841190L);
      return (Serializable)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void dispose()
    throws RemoteException
  {
    try
    {
      // The stub keeps its ref after this call, so the stub object itself still sends any later
      // calls.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_dispose_51, new Object[0], 1608810790517582623L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Object getBean()
    throws RemoteException
  {
    try
    {
      // The reply is returned with no cast, so any object type, or null, reaches the caller
      // unchanged.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getBean_52, new Object[0], -4185149425244804658L);
      return result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public RemoteBeanInfo getBeanInfo()
    throws RemoteException
  {
    try
    {
      // The reply is cast to RemoteBeanInfo from the common package.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getBeanInfo_53, new Object[0], -830127663322748407L);
      return (RemoteBeanInfo)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void executeCommand(String command, ServerListener listener)
    throws RemoteException
  {
    try
    {
      // Sends the command string and a ServerListener. Nothing is returned.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_executeCommand_54, new Object[] { command, listener }, -1979940644537868630L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public boolean isDeleted()
    throws RemoteException
  {
    try
    {
      // The Boolean reply is unboxed, so a null reply throws NullPointerException.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_isDeleted_55, new Object[0], 8099807911319441201L);
      return ((Boolean)result).booleanValue();
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void setSubContainer(AppContainer container, Client client)
    throws RemoteException
  {
    try
    {
      // Sends the container and the client and ignores the reply.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_setSubContainer_56, new Object[] { container, client }, -5766509499664299308L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void showSubContainer(String name, ServerListener listener)
    throws RemoteException
  {
    try
    {
      // Sends a name string and a ServerListener. There is no result.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_showSubContainer_57, new Object[] { name, listener }, 3051887122960752601L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Class getBeanClass()
    throws RemoteException
  {
    try
    {
      // The reply is cast to a raw Class with no check on which class it names.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getBeanClass_58, new Object[0], -5580440146394830543L);
      return (Class)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public AppContainer addSubContainer(String name, String configuration, Client client)
    throws RemoteException
  {
    try
    {
      // This three-argument form adds a configuration string between name and client. The reply is
      // cast to AppContainer.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addSubContainer_59, new Object[] { name, configuration, client }, 2047682394163008658L);
      return (AppContainer)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public AppContainer addSubContainer(String name, Client client)
    throws RemoteException
  {
    try
    {
      // This two-argument form has its own handle, separate from the three-argument overload
      // above.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_addSubContainer_60, new Object[] { name, client }, 389814729168645850L);
      return (AppContainer)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void hideSubContainer(AppContainer container, ServerListener listener)
    throws RemoteException
  {
    try
    {
      // Sends the container and the listener, with no result.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_hideSubContainer_61, new Object[] { container, listener }, -4423320355536658239L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public AppContainer getSubContainer(String name, Client client)
    throws RemoteException
  {
    try
    {
      // The reply is cast to AppContainer, and null passes through unchanged.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getSubContainer_62, new Object[] { name, client }, -6933557737032550015L);
      return (AppContainer)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void showMultiViewSubContainer(String name, ServerListener listener)
    throws RemoteException
  {
    try
    {
      // Passes the same argument shape as showSubContainer, but uses its own Method handle.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_showMultiViewSubContainer_63, new Object[] { name, listener }, 5436166550188796327L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void addGraphElementChangesListener(GraphElementChangesListener listener)
    throws RemoteException
  {
    try
    {
      // Sends the GraphElementChangesListener as the single argument.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_addGraphElementChangesListener_64, new Object[] { listener }, 7124864153075744844L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void hide(ServerListener listener)
    throws RemoteException
  {
    try
    {
      // Sends the ServerListener only. It is paired with show above.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_hide_65, new Object[] { listener }, 7606773476727409822L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void removeGraphElementChangesListener(GraphElementChangesListener listener)
    throws RemoteException
  {
    try
    {
      // Sends the same kind of listener argument as the add method, through its own handle.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeGraphElementChangesListener_66, new Object[] { listener }, 9026240968161700689L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Collection getAllSubContainers(String name)
    throws RemoteException
  {
    try
    {
      // The cast is to a raw Collection, so elements arrive unchecked.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getAllSubContainers_67, new Object[] { name }, 1886593191637892199L);
      return (Collection)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public AppContainer getOrBuildSubContainer(String name, Client client)
    throws RemoteException
  {
    try
    {
      // The reply is cast to AppContainer.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOrBuildSubContainer_68, new Object[] { name, client }, 8079791572162204842L);
      return (AppContainer)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public AppContainer getOrMakeSubContainer(String name, String configuration, Client client)
    throws RemoteException
  {
    try
    {
      // This three-argument form sends name, configuration and client in that order.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOrMakeSubContainer_69, new Object[] { name, configuration, client }, -298257248677653539L);
      return (AppContainer)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public AppContainer getOrMakeSubContainer(String name, Client client)
    throws RemoteException
  {
    try
    {
      // This two-argument form has its own handle, separate from the three-argument overload
      // above.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOrMakeSubContainer_70, new Object[] { name, client }, 9016951271411638854L);
      return (AppContainer)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public AppContainer getOwningContainerIfAny()
    throws RemoteException
  {
    try
    {
      // Sends no arguments. The reply is cast to AppContainer, and null passes through unchanged.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOwningContainerIfAny_71, new Object[0], 3375474697189014388L);
      return (AppContainer)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public SharedDefinitionReference[] getCommandReferences(Client client)
    throws RemoteException
  {
    try
    {
      // The reply must have runtime class SharedDefinitionReference[] or a subtype for the array
      // cast to succeed.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getCommandReferences_72, new Object[] { client }, -4321584184181730653L);
      return (SharedDefinitionReference[])result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void disposeIfNoListener()
    throws RemoteException
  {
    try
    {
      // Sends no arguments and returns nothing. Whatever it decides happens behind invokeRemote.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_disposeIfNoListener_73, new Object[0], -7520740594507921329L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void removeAllSubContainers(String name)
    throws RemoteException
  {
    try
    {
      // Sends only the name string and ignores the reply.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeAllSubContainers_74, new Object[] { name }, -1451198610315784799L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public AppContainer refreshSubContainer(AppContainer container, Client client)
    throws RemoteException
  {
    try
    {
      // Sends the container and the client. The reply is cast to AppContainer and may differ from
      // the container passed in.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_refreshSubContainer_75, new Object[] { container, client }, 894044943457315646L);
      return (AppContainer)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void removeSubContainer(String name, Client client)
    throws RemoteException
  {
    try
    {
      // Sends the name and the client, and returns nothing.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeSubContainer_76, new Object[] { name, client }, 9008312507322268381L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public GraphElement getParentGraphElement(ServerListener listener)
    throws RemoteException
  {
    try
    {
      // The reply is cast to GraphElement.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getParentGraphElement_77, new Object[] { listener }, 7277088123059611083L);
      return (GraphElement)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void showParentGraphElement(ServerListener listener)
    throws RemoteException
  {
    try
    {
      // Passes the listener only, and returns nothing.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_showParentGraphElement_78, new Object[] { listener }, 3162351734982366181L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public Object getOwner()
    throws RemoteException
  {
    try
    {
      // Like getBean, this returns the reply with no cast.
      Object result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getOwner_79, new Object[0], -8952384778540931372L);
      return result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void setOwner(Object owner)
    throws RemoteException
  {
    try
    {
      // The owner is typed Object, so any value, including null, goes as the single element.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_setOwner_80, new Object[] { owner }, 5935833677984602354L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  public void setName(String name)
    throws RemoteException
  {
    try
    {
      // This is the last remote operation. It sends the new name and ignores the reply, following
      // the same exception pattern as every method above.
      DenaliRemoteStub.invokeRemote(this.ref, this, $method_setName_81, new Object[] { name }, 1344297395548290975L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw rethrow(e);
    }
  }
  
  // Rethrows any throwable unchanged without the caller having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The cast to T is unchecked and erased at run time, so the original object is thrown. At each
    // call site T is inferred as RuntimeException, which is why neither the static initializer nor
    // the methods need a throws clause for it. The declared return value is never produced.
    throw (T) thrown;
  }
}
