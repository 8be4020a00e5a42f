/*
 * Client-side proxy for an AppContainer that is also a GraphElement. Each interface method puts
 * its arguments into an Object array in declared order. It passes that array to
 * DenaliRemoteStub.invokeRemote together with the RemoteRef inherited from RemoteStub, the stub
 * itself, a reflective Method handle and a fixed long literal, then casts the result back
 * (unboxing it for booleans). The Method handles are static fields that the static initializer
 * fills once by looking up this class's own public methods. Exceptions leave in three ways:
 * RuntimeException and RemoteException as they are, and any other checked exception unwrapped
 * through rethrow.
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
import java.util.List;

/**
 * Stub class for proxy instances of the remote object type AppContainerImpl.
 */
public final class AppContainerImpl_Stub extends RemoteStub implements Remote,
		AppContainer, GraphElement {

	/**
	 * Fixed so that serialized stubs moving between virtual machines keep a matching stream class
	 * version; a peer compiled with another value fails to deserialize the stub with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2;

	/**
	 * Handle for getName(), assigned in the static initializer below; like the other $method_
	 * fields it is static, so one lookup serves all stub instances.
	 */
	private static java.lang.reflect.Method $method_getName_0;

	/**
	 * Sends an empty argument array and casts the Object result to String; a null result passes
	 * the cast as null, while a non-String result throws ClassCastException inside the try.
	 */
	public String getName() throws RemoteException {
		try {
			// ref is the RemoteRef field inherited through RemoteStub and set by the constructor;
			// the stub itself goes along as the second argument.
			return (String) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getName_0, new Object[0], 6317137956467216454L);
		} catch (RuntimeException e) {
			// Unchecked exceptions, including a ClassCastException from the cast above, leave
			// unchanged; Java requires this narrower catch to come before catch (Exception).
			throw e;
		} catch (RemoteException e) {
			// RemoteException is the only checked type getName declares, so it is rethrown as is
			// and callers can handle it directly.
			throw e;
		} catch (Exception e) {
			// Any other checked exception from invokeRemote is not declared by getName, so rethrow
			// throws it unwrapped; writing throw in front lets the compiler treat the branch as
			// ending. Errors are not caught at all and propagate on their own.
			throw rethrow(e);
		}
	}

	static {
		// Runs once, when the class is initialized, which happens before any stub instance is
		// built or any stub method runs, so the handles are in place before first use.
		try {
			// Looks the class up by its fully qualified name rather than by a class literal, so a
			// rename or package move must also update this string, or initialization fails with
			// ClassNotFoundException.
			Class clazz = Class.forName("com.velvalin.denali.model.AppContainerImpl_Stub");
			// getMethod finds only public methods and matches by name plus the exact declared
			// parameter types; each handle here names a method that this stub declares itself.
			$method_getName_0 = clazz.getMethod("getName");
			// The lookup uses the declared parameter type Object, not the runtime type of any id
			// passed later, so one handle serves every getNode call.
			$method_getNode_1 = clazz.getMethod("getNode", Class
					.forName("java.lang.Object"));
			// Zero-parameter lookups pass no type list; getMethod then matches the no-argument
			// method of that name.
			$method_isComplete_4 = clazz.getMethod("isComplete");
			$method_getConfiguration_5 = clazz.getMethod("getConfiguration");
			// Parameter classes are named by string and loaded here, so each listed type must be
			// loadable when the stub initializes, even if the method is never called.
			$method_deleteConnection_6 = clazz.getMethod("deleteConnection", Class
					.forName("com.velvalin.denali.model.Connection"));
			// "[L...;" is the JVM binary name that Class.forName accepts for an array class, here
			// RemoteItem[]; both the leading bracket and the trailing semicolon are required.
			$method_deleteItems_7 = clazz.getMethod("deleteItems", Class
					.forName("[Lcom.velvalin.denali.model.RemoteItem;"));
			// The four array types must appear in declaration order; because AbstractNode[] comes
			// both first and last, this order is what makes the lookup match
			// addConnections(parents, terminalRefs, connectionVisualInfos, children).
			$method_addConnections_8 = clazz.getMethod("addConnections",
					new Class[] {
							Class
									.forName("[Lcom.velvalin.denali.model.AbstractNode;"),
							Class
									.forName("[Lcom.velvalin.denali.model.SharedDefinitionReference;"),
							Class
									.forName("[Lcom.velvalin.denali.model.VisualInfo;"),
							Class
									.forName("[Lcom.velvalin.denali.model.AbstractNode;") });
			// Multi-parameter lookups pass a Class array whose order must equal the declared
			// parameter order, here Connection then Object.
			$method_allowConnect_9 = clazz.getMethod("allowConnect", new Class[] {
					Class.forName("com.velvalin.denali.model.Connection"),
					Class.forName("java.lang.Object") });
			// isClientSpecific takes no arguments, so only its name is given.
			$method_isClientSpecific_10 = clazz.getMethod("isClientSpecific");
			// First of two allowAddNode overloads, told apart only by parameter type: this one
			// takes NodeConfiguration and the next takes Node. Swapping the strings would bind
			// each field to the other overload.
			$method_allowAddNode_11 = clazz.getMethod("allowAddNode", Class
					.forName("com.velvalin.denali.model.NodeConfiguration"));
			// Binds the Node overload that allowAddNode(Node) sends through field _12.
			$method_allowAddNode_12 = clazz.getMethod("allowAddNode", Class
					.forName("com.velvalin.denali.model.Node"));
			// The two editConnection overloads share their first three parameter types; listing
			// exactly three selects the shorter one.
			$method_editConnection_13 = clazz.getMethod("editConnection",
					new Class[] {
							Class
									.forName("com.velvalin.denali.model.Connection"),
							Class
									.forName("com.velvalin.denali.model.ConnectionVisualInfo"),
							Class.forName("java.lang.Object") });
			// Adding Serializable[] as a fourth type selects the longer overload, which the
			// four-argument editConnection sends.
			$method_editConnection_14 = clazz.getMethod("editConnection",
					new Class[] {
							Class
									.forName("com.velvalin.denali.model.Connection"),
							Class
									.forName("com.velvalin.denali.model.ConnectionVisualInfo"),
							Class.forName("java.lang.Object"),
							Class.forName("[Ljava.io.Serializable;") });
			// Methods without parameters need only their name to resolve uniquely, as long as no
			// overload with that name exists.
			$method_getUnderConstructionMessage_15 = clazz
					.getMethod("getUnderConstructionMessage");
			// Resolves the no-argument getContainerStateImmediate, whose stub casts the result to
			// AppContainerEvent.
			$method_getContainerStateImmediate_16 = clazz
					.getMethod("getContainerStateImmediate");
			// show, hide, getParentGraphElement and showParentGraphElement are all looked up with
			// ServerListener as their only parameter.
			$method_show_17 = clazz.getMethod("show", Class
					.forName("com.velvalin.denali.model.ServerListener"));
			// Three addNode overloads are resolved in turn; this one ends with Object for the user
			// input data.
			$method_addNode_18 = clazz.getMethod("addNode", new Class[] {
					Class
							.forName("com.velvalin.denali.model.NodeConfiguration"),
					Class.forName("com.velvalin.denali.model.NodeVisualInfo"),
					Class.forName("java.lang.Object") });
			// Two-parameter addNode: NodeConfiguration followed by NodeVisualInfo, with no
			// trailing Object.
			$method_addNode_19 = clazz.getMethod("addNode", new Class[] {
					Class
							.forName("com.velvalin.denali.model.NodeConfiguration"),
					Class.forName("com.velvalin.denali.model.NodeVisualInfo") });
			// Four-parameter addNode puts a String between the configuration and the visual info
			// and ends with Serializable[].
			$method_addNode_20 = clazz
					.getMethod(
							"addNode",
							new Class[] {
									Class
											.forName("com.velvalin.denali.model.NodeConfiguration"),
									Class.forName("java.lang.String"),
									Class
											.forName("com.velvalin.denali.model.NodeVisualInfo"),
									Class.forName("[Ljava.io.Serializable;") });
			// getTitle and setTitle are resolved separately, the setter with a String parameter.
			$method_getTitle_21 = clazz.getMethod("getTitle");
			// addNodes takes three array types, ending with Object[], matching its three array
			// parameters.
			$method_addNodes_22 = clazz
					.getMethod(
							"addNodes",
							new Class[] {
									Class
											.forName("[Lcom.velvalin.denali.model.NodeConfiguration;"),
									Class
											.forName("[Lcom.velvalin.denali.model.NodeVisualInfo;"),
									Class.forName("[Ljava.lang.Object;") });
			// The setter needs its String parameter type listed, or getMethod would look for a
			// no-argument setTitle.
			$method_setTitle_23 = clazz.getMethod("setTitle", Class
					.forName("java.lang.String"));
			// isBuilt and isDeleted are boolean queries, each resolved by name alone.
			$method_isBuilt_24 = clazz.getMethod("isBuilt");
			$method_getStyle_25 = clazz.getMethod("getStyle");
			// The three lookups here name no-argument getters, and their stubs cast the results to
			// SharedDefinitionReference and String.
			$method_getContainerConfigRef_26 = clazz
					.getMethod("getContainerConfigRef");
			$method_getSubContainerName_27 = clazz.getMethod("getSubContainerName");
			// connectPortsMinimally is overloaded like editConnection: this three-type lookup
			// binds the version without a source argument.
			$method_connectPortsMinimally_28 = clazz.getMethod(
					"connectPortsMinimally", new Class[] {
							Class
									.forName("com.velvalin.denali.model.ConnectionConfiguration"),
							Class.forName("com.velvalin.denali.model.Terminal"),
							Class.forName("com.velvalin.denali.model.Terminal") });
			// The extra Object type binds the four-argument variant that also takes a source.
			$method_connectPortsMinimally_29 = clazz.getMethod(
					"connectPortsMinimally", new Class[] {
							Class
									.forName("com.velvalin.denali.model.ConnectionConfiguration"),
							Class.forName("com.velvalin.denali.model.Terminal"),
							Class.forName("com.velvalin.denali.model.Terminal"),
							Class.forName("java.lang.Object") });
			// rebuildNodeIfPossible takes a Node, the same parameter class as the second
			// allowAddNode overload.
			$method_rebuildNodeIfPossible_30 = clazz.getMethod(
					"rebuildNodeIfPossible", Class
							.forName("com.velvalin.denali.model.Node"));
			// getAddNodeMediator is matched on NodeConfiguration alone.
			$method_getAddNodeMediator_31 = clazz.getMethod("getAddNodeMediator",
					Class.forName("com.velvalin.denali.model.NodeConfiguration"));
			$method_getIdentifyingCode_32 = clazz.getMethod("getIdentifyingCode");
			// getConnectNodesMediator uses the same Connection, Object pair as allowConnect.
			$method_getConnectNodesMediator_33 = clazz.getMethod(
					"getConnectNodesMediator", new Class[] {
							Class.forName("com.velvalin.denali.model.Connection"),
							Class.forName("java.lang.Object") });
			// The listener add and remove lookups both name AppContainerListener, so the pair
			// stays symmetric.
			$method_removeAppContainerListener_34 = clazz
					.getMethod(
							"removeAppContainerListener",
							Class
									.forName("com.velvalin.denali.model.AppContainerListener"));
			// getNodes has no parameters; its stub casts the result to the raw List type.
			$method_getNodes_35 = clazz.getMethod("getNodes");
			$method_addAppContainerListener_36 = clazz
					.getMethod(
							"addAppContainerListener",
							Class
									.forName("com.velvalin.denali.model.AppContainerListener"));
			// The second type must be java.io.Serializable as declared, not the class of any
			// property value passed later.
			$method_setProperty_37 = clazz.getMethod("setProperty", new Class[] {
					Class.forName("java.lang.String"),
					Class.forName("java.io.Serializable") });
			// getProperty is matched on a single String, the same key type setProperty takes
			// first.
			$method_getProperty_38 = clazz.getMethod("getProperty", Class
					.forName("java.lang.String"));
			// dispose and disposeIfNoListener are separate no-argument methods with separate
			// handles.
			$method_dispose_39 = clazz.getMethod("dispose");
			// The three bean-related lookups here all take no arguments.
			$method_getBean_40 = clazz.getMethod("getBean");
			$method_getBeanInfo_41 = clazz.getMethod("getBeanInfo");
			// executeCommand pairs a String with a ServerListener.
			$method_executeCommand_42 = clazz.getMethod("executeCommand",
					new Class[] { Class.forName("java.lang.String"), Class
							.forName("com.velvalin.denali.model.ServerListener") });
			// isDeleted has no parameters; its stub unboxes the Boolean result.
			$method_isDeleted_43 = clazz.getMethod("isDeleted");
			// setSubContainer is matched on the AppContainer interface type, so any AppContainer
			// implementation, this stub included, fits that parameter.
			$method_setSubContainer_44 = clazz.getMethod("setSubContainer",
					new Class[] {
							Class
									.forName("com.velvalin.denali.model.AppContainer"),
							Class.forName("com.velvalin.denali.model.Client") });
			// showSubContainer and showMultiViewSubContainer share the String, ServerListener
			// signature but are distinct names with distinct handles.
			$method_showSubContainer_45 = clazz
					.getMethod(
							"showSubContainer",
							new Class[] {
									Class.forName("java.lang.String"),
									Class
											.forName("com.velvalin.denali.model.ServerListener") });
			// getModule and getBeanClass take no arguments.
			$method_getModule_46 = clazz.getMethod("getModule");
			$method_getBeanClass_47 = clazz.getMethod("getBeanClass");
			// The three-String-position addSubContainer (name, default page file name, client) is
			// the longer overload.
			$method_addSubContainer_48 = clazz.getMethod("addSubContainer",
					new Class[] { Class.forName("java.lang.String"),
							Class.forName("java.lang.String"),
							Class.forName("com.velvalin.denali.model.Client") });
			// The two-parameter addSubContainer drops the middle String.
			$method_addSubContainer_49 = clazz.getMethod("addSubContainer",
					new Class[] { Class.forName("java.lang.String"),
							Class.forName("com.velvalin.denali.model.Client") });
			// hideSubContainer takes a container object, not a name like showSubContainer.
			$method_hideSubContainer_50 = clazz
					.getMethod(
							"hideSubContainer",
							new Class[] {
									Class
											.forName("com.velvalin.denali.model.AppContainer"),
									Class
											.forName("com.velvalin.denali.model.ServerListener") });
			// getSubContainer pairs a String name with a Client.
			$method_getSubContainer_51 = clazz.getMethod("getSubContainer",
					new Class[] { Class.forName("java.lang.String"),
							Class.forName("com.velvalin.denali.model.Client") });
			// showMultiViewSubContainer has the same parameter types as showSubContainer.
			$method_showMultiViewSubContainer_52 = clazz.getMethod(
					"showMultiViewSubContainer", new Class[] {
							Class.forName("java.lang.String"),
							Class.forName("com.velvalin.denali.model.ServerListener") });
			// The graph element listener add and remove lookups both name
			// GraphElementChangesListener.
			$method_addGraphElementChangesListener_53 = clazz.getMethod(
					"addGraphElementChangesListener",
					Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
			// hide is matched on ServerListener, like show.
			$method_hide_54 = clazz.getMethod("hide", Class
					.forName("com.velvalin.denali.model.ServerListener"));
			// The remove counterpart of the listener lookup above it.
			$method_removeGraphElementChangesListener_55 = clazz.getMethod(
					"removeGraphElementChangesListener",
					Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
			// getAllSubContainers takes only a String.
			$method_getAllSubContainers_56 = clazz.getMethod("getAllSubContainers",
					Class.forName("java.lang.String"));
			// getOrBuildSubContainer has the String, Client signature also used by
			// getSubContainer.
			$method_getOrBuildSubContainer_57 = clazz
					.getMethod(
							"getOrBuildSubContainer",
							new Class[] {
									Class.forName("java.lang.String"),
									Class
											.forName("com.velvalin.denali.model.Client") });
			// The three-parameter getOrMakeSubContainer adds a state name String before the
			// Client.
			$method_getOrMakeSubContainer_58 = clazz.getMethod(
					"getOrMakeSubContainer", new Class[] {
							Class.forName("java.lang.String"),
							Class.forName("java.lang.String"),
							Class.forName("com.velvalin.denali.model.Client") });
			// The two-parameter getOrMakeSubContainer has the same types as getOrBuildSubContainer
			// but a different name.
			$method_getOrMakeSubContainer_59 = clazz
					.getMethod(
							"getOrMakeSubContainer",
							new Class[] {
									Class.forName("java.lang.String"),
									Class
											.forName("com.velvalin.denali.model.Client") });
			// getOwningContainerIfAny takes no arguments.
			$method_getOwningContainerIfAny_60 = clazz
					.getMethod("getOwningContainerIfAny");
			// getCommandReferences is matched on Client alone.
			$method_getCommandReferences_61 = clazz.getMethod(
					"getCommandReferences", Class
							.forName("com.velvalin.denali.model.Client"));
			// disposeIfNoListener is resolved by name alone.
			$method_disposeIfNoListener_62 = clazz.getMethod("disposeIfNoListener");
			// removeAllSubContainers takes only a String, like getAllSubContainers.
			$method_removeAllSubContainers_63 = clazz.getMethod(
					"removeAllSubContainers", Class.forName("java.lang.String"));
			// refreshSubContainer takes a container object plus a Client.
			$method_refreshSubContainer_64 = clazz
					.getMethod(
							"refreshSubContainer",
							new Class[] {
									Class
											.forName("com.velvalin.denali.model.AppContainer"),
									Class
											.forName("com.velvalin.denali.model.Client") });
			// removeSubContainer is matched on String plus Client.
			$method_removeSubContainer_65 = clazz
					.getMethod(
							"removeSubContainer",
							new Class[] {
									Class.forName("java.lang.String"),
									Class
											.forName("com.velvalin.denali.model.Client") });
			// getParentGraphElement and showParentGraphElement both take a single ServerListener.
			$method_getParentGraphElement_66 = clazz.getMethod(
					"getParentGraphElement", Class
							.forName("com.velvalin.denali.model.ServerListener"));
			$method_showParentGraphElement_67 = clazz.getMethod(
					"showParentGraphElement", Class
							.forName("com.velvalin.denali.model.ServerListener"));
			// getOwner and setOwner form a pair; the setter is matched on Object.
			$method_getOwner_68 = clazz.getMethod("getOwner");
			// setOwner declares Object, so the lookup must name java.lang.Object.
			$method_setOwner_69 = clazz.getMethod("setOwner", Class
					.forName("java.lang.Object"));
			// Last handle assigned; a new stub method needs its own static field plus a matching
			// lookup in this block.
			$method_setName_70 = clazz.getMethod("setName", Class
					.forName("java.lang.String"));
		} catch (Throwable e) {
			// A failure here, such as ClassNotFoundException or NoSuchMethodException, is rethrown
			// unwrapped. Because a static initializer cannot complete abruptly with a non-Error
			// throwable, the JVM wraps it in ExceptionInInitializerError, the class stays
			// unusable, and later uses of it raise NoClassDefFoundError.
			throw rethrow(e);
		}
	}

	/**
	 * Declared after the static block with no initializer, so the value that block assigns is
	 * kept; adding an initializer here would run after the block and overwrite the handle.
	 */
	private static java.lang.reflect.Method $method_getNode_1;

	/**
	 * Wraps id in a one-element array matching the single Object parameter of the handle; a null
	 * id becomes a null element rather than an empty array.
	 */
	public Node getNode(Object id) throws RemoteException {
		try {
			// The result is cast to Node; a null reply stays null.
			return (Node) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getNode_1, new Object[] { id },
					-2128529917432199029L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Bound to isComplete(); the _2 and _3 suffixes name no field in this class.
	 */
	private static java.lang.reflect.Method $method_isComplete_4;

	/**
	 * The remote result arrives as an Object and is cast to Boolean, then unboxed; a null reply
	 * would raise NullPointerException, which the RuntimeException catch passes on unchanged.
	 */
	public boolean isComplete() throws RemoteException {
		try {
			return ((Boolean) DenaliRemoteStub.invokeRemote(ref, this,
					$method_isComplete_4, new Object[0],
					-1556684322884218357L)).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getConfiguration().
	 */
	private static java.lang.reflect.Method $method_getConfiguration_5;

	/**
	 * Casts the reply to ContainerConfiguration; null passes the cast, and any other type throws
	 * ClassCastException inside the try.
	 */
	public ContainerConfiguration getConfiguration() throws RemoteException {
		try {
			return (ContainerConfiguration) DenaliRemoteStub.invokeRemote(ref,
					this, $method_getConfiguration_5, new Object[0],
					-1160564385155987156L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for deleteConnection(Connection).
	 */
	private static java.lang.reflect.Method $method_deleteConnection_6;

	/**
	 * Void method: whatever invokeRemote returns is ignored, so only exceptions report a failure
	 * to the caller.
	 */
	public void deleteConnection(Connection anAdoreConnection)
			throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_deleteConnection_6,
					new Object[] { anAdoreConnection }, 3843478179636484779L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for deleteItems(RemoteItem[]).
	 */
	private static java.lang.reflect.Method $method_deleteItems_7;

	/**
	 * The whole RemoteItem[] becomes one element of the argument array instead of being spread
	 * out, matching the single array parameter the handle was looked up with.
	 */
	public void deleteItems(RemoteItem[] remoteItems) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_deleteItems_7,
					new Object[] { remoteItems }, -8067691254618304647L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the four-array addConnections.
	 */
	private static java.lang.reflect.Method $method_addConnections_8;

	/**
	 * Adds one or several connections to the graph
	 */
	public Connection[] addConnections(AbstractNode[] parents,
			SharedDefinitionReference[] terminalRefs,
			VisualInfo[] connectionVisualInfos, AbstractNode[] children)
			throws RemoteException {
		// The four arrays go as four elements in declared order. The result is cast to
		// Connection[], so a reply typed as any other array, even Object[], fails that cast with
		// ClassCastException.
		try {
			return (Connection[]) DenaliRemoteStub.invokeRemote(ref, this,
					$method_addConnections_8, new Object[] { parents,
							terminalRefs, connectionVisualInfos, children },
					874781160075218607L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for allowConnect(Connection, Object).
	 */
	private static java.lang.reflect.Method $method_allowConnect_9;

	/**
	 * Sends connection then source, in that order, and unboxes the Boolean reply; a null reply
	 * would throw NullPointerException.
	 */
	public boolean allowConnect(Connection connection, Object source)
			throws RemoteException {
		try {
			return ((Boolean) DenaliRemoteStub.invokeRemote(ref, this,
					$method_allowConnect_9, new Object[] { connection, source },
					-5271698733056614366L)).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for isClientSpecific().
	 */
	private static java.lang.reflect.Method $method_isClientSpecific_10;

	/**
	 * Same unboxing as the other boolean queries: the cast to Boolean comes before booleanValue(),
	 * so a non-Boolean reply throws ClassCastException.
	 */
	public boolean isClientSpecific() throws RemoteException {
		try {
			return ((Boolean) DenaliRemoteStub.invokeRemote(ref, this,
					$method_isClientSpecific_10, new Object[0],
					8111056828671943439L)).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for allowAddNode(NodeConfiguration); the _11 and _12 suffixes are the only link
	 * between each overload and its handle, so keep them paired.
	 */
	private static java.lang.reflect.Method $method_allowAddNode_11;

	/**
	 * Uses the NodeConfiguration handle; passing the Node handle here would send a Method that
	 * does not match the argument.
	 */
	public boolean allowAddNode(NodeConfiguration config)
			throws RemoteException {
		try {
			return ((Boolean) DenaliRemoteStub.invokeRemote(ref, this,
					$method_allowAddNode_11, new Object[] { config },
					6990231443647987058L)).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for allowAddNode(Node).
	 */
	private static java.lang.reflect.Method $method_allowAddNode_12;

	/**
	 * The Node overload pairs with field _12, as resolved in the static block.
	 */
	public boolean allowAddNode(Node node) throws RemoteException {
		try {
			return ((Boolean) DenaliRemoteStub.invokeRemote(ref, this,
					$method_allowAddNode_12, new Object[] { node },
					822162837729448185L)).booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the three-argument editConnection.
	 */
	private static java.lang.reflect.Method $method_editConnection_13;

	/**
	 * Modifies a connection.
	 * @throws RemoteException if a problem occurs.
	 */
	public void editConnection(Connection connection,
			ConnectionVisualInfo visualInfo, Object source)
			throws RemoteException {
		// Sends connection, visual info and source; the result is discarded.
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_editConnection_13,
					new Object[] { connection, visualInfo, source },
					-5066434918769301741L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the four-argument editConnection.
	 */
	private static java.lang.reflect.Method $method_editConnection_14;

	/**
	 * Like editConnection(Connection, ConnectionVisualInfo, Object), with
	 * additional arguments.
	 */
	public void editConnection(Connection connection,
			ConnectionVisualInfo visualInfo, Object source,
			Serializable[] arguments) throws RemoteException {
		// Same as the three-argument form but with the Serializable[] added as a fourth element,
		// not merged into the others.
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_editConnection_14,
					new Object[] { connection, visualInfo, source, arguments },
					-5307012679563372173L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getUnderConstructionMessage().
	 */
	private static java.lang.reflect.Method $method_getUnderConstructionMessage_15;

	/**
	 * Casts the reply to String with an empty argument array.
	 */
	public String getUnderConstructionMessage() throws RemoteException {
		try {
			return (String) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getUnderConstructionMessage_15, new Object[0],
					-727543527032802010L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getContainerStateImmediate().
	 */
	private static java.lang.reflect.Method $method_getContainerStateImmediate_16;

	/**
	 * Casts the reply to AppContainerEvent; a null reply is returned as null.
	 */
	public AppContainerEvent getContainerStateImmediate()
			throws RemoteException {
		try {
			return (AppContainerEvent) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getContainerStateImmediate_16, new Object[0],
					-6156302070652553208L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for show(ServerListener).
	 */
	private static java.lang.reflect.Method $method_show_17;

	/**
	 * The listener is sent as the single argument element, and nothing is returned.
	 */
	public void show(ServerListener listener) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_show_17,
					new Object[] { listener }, -116543346514293236L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the three-argument addNode.
	 */
	private static java.lang.reflect.Method $method_addNode_18;

	/**
	 * Adds a new node to the graph
	 */
	public Node addNode(NodeConfiguration config,
			NodeVisualInfo nodeVisualInfo, Object userInputData)
			throws RemoteException {
		// Sends config, visual info and user input data in that order and casts the result to
		// Node.
		try {
			return (Node) DenaliRemoteStub
					.invokeRemote(ref, this, $method_addNode_18, new Object[] {
							config, nodeVisualInfo, userInputData },
							-9183306928177485951L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the two-argument addNode.
	 */
	private static java.lang.reflect.Method $method_addNode_19;

	/**
	 * Sends just config and visual info, using the handle that matches the two-parameter overload.
	 */
	public Node addNode(NodeConfiguration config, NodeVisualInfo nodeVisualInfo)
			throws RemoteException {
		try {
			return (Node) DenaliRemoteStub.invokeRemote(ref, this,
					$method_addNode_19, new Object[] { config, nodeVisualInfo },
					-2856080084179115536L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the four-argument addNode.
	 */
	private static java.lang.reflect.Method $method_addNode_20;

	/**
	 * The argument order (config, statePath, visualInfo, arguments) must match the
	 * String-in-second-position lookup in the static block.
	 */
	public Node addNode(NodeConfiguration config, String statePath,
			NodeVisualInfo visualInfo, Serializable[] arguments)
			throws RemoteException {
		try {
			return (Node) DenaliRemoteStub.invokeRemote(ref, this,
					$method_addNode_20, new Object[] { config, statePath,
							visualInfo, arguments }, -5106929283501788393L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getTitle().
	 */
	private static java.lang.reflect.Method $method_getTitle_21;

	/**
	 * Casts the reply to String.
	 */
	public String getTitle() throws RemoteException {
		try {
			return (String) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getTitle_21, new Object[0], -177104979743084081L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for addNodes.
	 */
	private static java.lang.reflect.Method $method_addNodes_22;

	/**
	 * The stub passes the three arrays through without inspecting them and casts the result to
	 * Node[].
	 */
	public Node[] addNodes(NodeConfiguration[] configs,
			NodeVisualInfo[] visualInfos, Object[] userInputDatas)
			throws RemoteException {
		try {
			return (Node[]) DenaliRemoteStub.invokeRemote(ref, this,
					$method_addNodes_22, new Object[] { configs, visualInfos,
							userInputDatas }, -1269112853826667544L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for setTitle(String).
	 */
	private static java.lang.reflect.Method $method_setTitle_23;

	/**
	 * A null title is sent as a null element; nothing is returned.
	 */
	public void setTitle(String title) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_setTitle_23,
					new Object[] { title }, 7689428854650362573L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for isBuilt().
	 */
	private static java.lang.reflect.Method $method_isBuilt_24;

	/**
	 * Unboxes the Boolean reply the same way isComplete does.
	 */
	public boolean isBuilt() throws RemoteException {
		try {
			return ((Boolean) DenaliRemoteStub.invokeRemote(ref, this,
					$method_isBuilt_24, new Object[0], -6878441636721825606L))
					.booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getStyle().
	 */
	private static java.lang.reflect.Method $method_getStyle_25;

	/**
	 * Casts the reply to SharedDefinitionReference.
	 */
	public SharedDefinitionReference getStyle() throws RemoteException {
		try {
			return (SharedDefinitionReference) DenaliRemoteStub.invokeRemote(
					ref, this, $method_getStyle_25, new Object[0],
					-3790268625497491828L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getContainerConfigRef().
	 */
	private static java.lang.reflect.Method $method_getContainerConfigRef_26;

	/**
	 * Casts the reply to String.
	 */
	public String getContainerConfigRef() throws RemoteException {
		try {
			return (String) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getContainerConfigRef_26, new Object[0],
					-8175624400741679242L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getSubContainerName().
	 */
	private static java.lang.reflect.Method $method_getSubContainerName_27;

	/**
	 * Casts the reply to String; no arguments are sent.
	 */
	public String getSubContainerName() throws RemoteException {
		try {
			return (String) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getSubContainerName_27, new Object[0],
					1115885571304667215L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the three-argument connectPortsMinimally.
	 */
	private static java.lang.reflect.Method $method_connectPortsMinimally_28;

	/**
	 * Sends the connection configuration, then the parent and child terminals, and casts the reply
	 * to Connection.
	 */
	public Connection connectPortsMinimally(
			ConnectionConfiguration connectionConfig, Terminal parentTerminal,
			Terminal childTerminal) throws RemoteException {
		try {
			return (Connection) DenaliRemoteStub.invokeRemote(
					ref,
					this,
					$method_connectPortsMinimally_28,
					new Object[] { connectionConfig, parentTerminal,
							childTerminal }, 7761878965706540344L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the four-argument connectPortsMinimally.
	 */
	private static java.lang.reflect.Method $method_connectPortsMinimally_29;

	/**
	 * Adds source as the fourth element and uses the handle resolved with the extra Object type.
	 */
	public Connection connectPortsMinimally(
			ConnectionConfiguration connectionConfig, Terminal parentTerminal,
			Terminal childTerminal, Object source) throws RemoteException {
		try {
			return (Connection) DenaliRemoteStub.invokeRemote(
					ref,
					this,
					$method_connectPortsMinimally_29,
					new Object[] { connectionConfig, parentTerminal,
							childTerminal, source }, -8038651547410683370L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for rebuildNodeIfPossible(Node).
	 */
	private static java.lang.reflect.Method $method_rebuildNodeIfPossible_30;

	/**
	 * Sends the node and casts the reply to Node; a null reply passes through.
	 */
	public Node rebuildNodeIfPossible(Node node) throws RemoteException {
		try {
			return (Node) DenaliRemoteStub.invokeRemote(ref, this,
					$method_rebuildNodeIfPossible_30, new Object[] { node },
					-1721274049891112563L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getAddNodeMediator(NodeConfiguration).
	 */
	private static java.lang.reflect.Method $method_getAddNodeMediator_31;

	/**
	 * Casts the reply to UserInputMediator.
	 */
	public UserInputMediator getAddNodeMediator(NodeConfiguration config)
			throws RemoteException {
		try {
			return (UserInputMediator) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getAddNodeMediator_31, new Object[] { config },
					4366423998288782491L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getIdentifyingCode().
	 */
	private static java.lang.reflect.Method $method_getIdentifyingCode_32;

	/**
	 * Casts the reply to String.
	 */
	public String getIdentifyingCode() throws RemoteException {
		try {
			return (String) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getIdentifyingCode_32, new Object[0],
					5389201336758866506L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getConnectNodesMediator.
	 */
	private static java.lang.reflect.Method $method_getConnectNodesMediator_33;

	/**
	 * Sends connection and source in that order and casts the reply to UserInputMediator.
	 */
	public UserInputMediator getConnectNodesMediator(Connection connection,
			Object source) throws RemoteException {
		try {
			return (UserInputMediator) DenaliRemoteStub.invokeRemote(
					ref,
					this,
					$method_getConnectNodesMediator_33,
					new Object[] { connection, source }, -4573626888268780863L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for removeAppContainerListener.
	 */
	private static java.lang.reflect.Method $method_removeAppContainerListener_34;

	/**
	 * Sends the listener object as given; nothing is returned.
	 */
	public void removeAppContainerListener(AppContainerListener listener)
			throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_removeAppContainerListener_34,
					new Object[] { listener }, -2759730182052110666L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getNodes().
	 */
	private static java.lang.reflect.Method $method_getNodes_35;

	/**
	 * The result is cast to the raw List type, so element types are not checked here.
	 */
	public List getNodes() throws RemoteException {
		try {
			return (List) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getNodes_35, new Object[0], 5638663184720515485L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for addAppContainerListener.
	 */
	private static java.lang.reflect.Method $method_addAppContainerListener_36;

	/**
	 * Counterpart of removeAppContainerListener with the same one-element argument array.
	 */
	public void addAppContainerListener(AppContainerListener listener)
			throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_addAppContainerListener_36,
					new Object[] { listener }, -498914455288689966L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for setProperty(String, Serializable).
	 */
	private static java.lang.reflect.Method $method_setProperty_37;

	/**
	 * Sends the name, then the property value.
	 */
	public void setProperty(String name, Serializable property)
			throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_setProperty_37,
					new Object[] { name, property }, -4901960947764101996L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getProperty(String).
	 */
	private static java.lang.reflect.Method $method_getProperty_38;

	/**
	 * Casts the reply to Serializable; a null reply is returned as null.
	 */
	public Serializable getProperty(String name) throws RemoteException {
		try {
			return (Serializable) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getProperty_38, new Object[] { name },
					-5547421822103841190L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for dispose().
	 */
	private static java.lang.reflect.Method $method_dispose_39;

	/**
	 * No arguments and no result; failures surface only as exceptions.
	 */
	public void dispose() throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_dispose_39, new Object[0],
					1608810790517582623L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getBean().
	 */
	private static java.lang.reflect.Method $method_getBean_40;

	/**
	 * Returns the invokeRemote result with no cast, since the declared type is Object.
	 */
	public Object getBean() throws RemoteException {
		try {
			return DenaliRemoteStub.invokeRemote(ref, this, $method_getBean_40,
					new Object[0], -4185149425244804658L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getBeanInfo().
	 */
	private static java.lang.reflect.Method $method_getBeanInfo_41;

	/**
	 * Casts the reply to RemoteBeanInfo, imported from the common package.
	 */
	public RemoteBeanInfo getBeanInfo() throws RemoteException {
		try {
			return (RemoteBeanInfo) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getBeanInfo_41, new Object[0], -830127663322748407L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for executeCommand.
	 */
	private static java.lang.reflect.Method $method_executeCommand_42;

	/**
	 * Sends the command name, then the listener.
	 */
	public void executeCommand(String commandName, ServerListener listener)
			throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_executeCommand_42, new Object[] { commandName,
							listener }, -1979940644537868630L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for isDeleted().
	 */
	private static java.lang.reflect.Method $method_isDeleted_43;

	/**
	 * Unboxes the Boolean reply; a null reply would throw NullPointerException.
	 */
	public boolean isDeleted() throws RemoteException {
		try {
			return ((Boolean) DenaliRemoteStub.invokeRemote(ref, this,
					$method_isDeleted_43, new Object[0], 8099807911319441201L))
					.booleanValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for setSubContainer.
	 */
	private static java.lang.reflect.Method $method_setSubContainer_44;

	/**
	 * Sends the sub-container, then the client.
	 */
	public void setSubContainer(AppContainer subContainer, Client client)
			throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_setSubContainer_44, new Object[] { subContainer,
							client }, -5766509499664299308L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for showSubContainer.
	 */
	private static java.lang.reflect.Method $method_showSubContainer_45;

	/**
	 * Sends the name, then the listener.
	 */
	public void showSubContainer(String name, ServerListener listener)
			throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_showSubContainer_45, new Object[] { name, listener },
					3051887122960752601L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getModule().
	 */
	private static java.lang.reflect.Method $method_getModule_46;

	/**
	 * Casts the reply to Module.
	 */
	public Module getModule() throws RemoteException {
		try {
			return (Module) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getModule_46, new Object[0], -4855309334957002747L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getBeanClass().
	 */
	private static java.lang.reflect.Method $method_getBeanClass_47;

	/**
	 * Casts the reply to the raw Class type.
	 */
	public Class getBeanClass() throws RemoteException {
		try {
			return (Class) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getBeanClass_47, new Object[0], -5580440146394830543L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the three-argument addSubContainer.
	 */
	private static java.lang.reflect.Method $method_addSubContainer_48;

	/**
	 * Sends name, default page file name and client in that order and casts the reply to
	 * AppContainer.
	 */
	public AppContainer addSubContainer(String name, String defaultPageFileName,
			Client client) throws RemoteException {
		try {
			return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this,
					$method_addSubContainer_48, new Object[] { name,
							defaultPageFileName, client },
					2047682394163008658L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the two-argument addSubContainer.
	 */
	private static java.lang.reflect.Method $method_addSubContainer_49;

	/**
	 * Sends name and client only.
	 */
	public AppContainer addSubContainer(String name, Client client)
			throws RemoteException {
		try {
			return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this,
					$method_addSubContainer_49, new Object[] { name, client },
					389814729168645850L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for hideSubContainer.
	 */
	private static java.lang.reflect.Method $method_hideSubContainer_50;

	/**
	 * Sends the sub-container, then the server listener.
	 */
	public void hideSubContainer(AppContainer subContainer,
			ServerListener serverListener) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_hideSubContainer_50, new Object[] { subContainer,
							serverListener }, -4423320355536658239L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getSubContainer.
	 */
	private static java.lang.reflect.Method $method_getSubContainer_51;

	/**
	 * Casts the reply to AppContainer; null passes the cast.
	 */
	public AppContainer getSubContainer(String name, Client client)
			throws RemoteException {
		try {
			return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getSubContainer_51, new Object[] { name, client },
					-6933557737032550015L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for showMultiViewSubContainer.
	 */
	private static java.lang.reflect.Method $method_showMultiViewSubContainer_52;

	/**
	 * Same argument layout as showSubContainer but bound to its own handle.
	 */
	public void showMultiViewSubContainer(String name,
			ServerListener serverListener) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_showMultiViewSubContainer_52, new Object[] { name,
							serverListener }, 5436166550188796327L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for addGraphElementChangesListener.
	 */
	private static java.lang.reflect.Method $method_addGraphElementChangesListener_53;

	/**
	 * Part of the GraphElement side of this stub; the listener is the only argument.
	 */
	public void addGraphElementChangesListener(
			GraphElementChangesListener listener) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_addGraphElementChangesListener_53,
					new Object[] { listener }, 7124864153075744844L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for hide(ServerListener).
	 */
	private static java.lang.reflect.Method $method_hide_54;

	/**
	 * Counterpart of show with the same argument layout.
	 */
	public void hide(ServerListener serverListener) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_hide_54,
					new Object[] { serverListener }, 7606773476727409822L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for removeGraphElementChangesListener.
	 */
	private static java.lang.reflect.Method $method_removeGraphElementChangesListener_55;

	/**
	 * Counterpart of addGraphElementChangesListener.
	 */
	public void removeGraphElementChangesListener(
			GraphElementChangesListener listener) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_removeGraphElementChangesListener_55,
					new Object[] { listener }, 9026240968161700689L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getAllSubContainers(String).
	 */
	private static java.lang.reflect.Method $method_getAllSubContainers_56;

	/**
	 * The result is cast to the raw Collection type.
	 */
	public Collection getAllSubContainers(String name) throws RemoteException {
		try {
			return (Collection) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getAllSubContainers_56, new Object[] { name },
					1886593191637892199L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getOrBuildSubContainer.
	 */
	private static java.lang.reflect.Method $method_getOrBuildSubContainer_57;

	/**
	 * Sends name and client and casts the reply to AppContainer.
	 */
	public AppContainer getOrBuildSubContainer(String name, Client client)
			throws RemoteException {
		try {
			return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getOrBuildSubContainer_57,
					new Object[] { name, client }, 8079791572162204842L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the three-argument getOrMakeSubContainer.
	 */
	private static java.lang.reflect.Method $method_getOrMakeSubContainer_58;

	/**
	 * The state name sits between the name and the client in the argument array.
	 */
	public AppContainer getOrMakeSubContainer(String name, String stateName,
			Client client) throws RemoteException {
		try {
			return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getOrMakeSubContainer_58, new Object[] { name,
							stateName, client }, -298257248677653539L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for the two-argument getOrMakeSubContainer.
	 */
	private static java.lang.reflect.Method $method_getOrMakeSubContainer_59;

	/**
	 * Leaves out the state name and uses the two-parameter handle.
	 */
	public AppContainer getOrMakeSubContainer(String name, Client client)
			throws RemoteException {
		try {
			return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getOrMakeSubContainer_59,
					new Object[] { name, client }, 9016951271411638854L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getOwningContainerIfAny().
	 */
	private static java.lang.reflect.Method $method_getOwningContainerIfAny_60;

	/**
	 * Casts the reply to AppContainer; a null reply passes through unchanged.
	 */
	public AppContainer getOwningContainerIfAny() throws RemoteException {
		try {
			return (AppContainer) DenaliRemoteStub.invokeRemote(
					ref,
					this,
					$method_getOwningContainerIfAny_60,
					new Object[0], 3375474697189014388L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getCommandReferences(Client).
	 */
	private static java.lang.reflect.Method $method_getCommandReferences_61;

	/**
	 * Casts the reply to SharedDefinitionReference[]; a reply of any other array type fails that
	 * cast.
	 */
	public SharedDefinitionReference[] getCommandReferences(Client client)
			throws RemoteException {
		try {
			return (SharedDefinitionReference[]) DenaliRemoteStub.invokeRemote(
					ref, this, $method_getCommandReferences_61,
					new Object[] { client }, -4321584184181730653L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for disposeIfNoListener().
	 */
	private static java.lang.reflect.Method $method_disposeIfNoListener_62;

	/**
	 * Disposes the container if no listener is registered.
	 */
	public void disposeIfNoListener() throws RemoteException {
		// No arguments are sent and any result is ignored.
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_disposeIfNoListener_62, new Object[0],
					-7520740594507921329L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for removeAllSubContainers(String).
	 */
	private static java.lang.reflect.Method $method_removeAllSubContainers_63;

	/**
	 * The name is the single argument element.
	 */
	public void removeAllSubContainers(String name) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_removeAllSubContainers_63, new Object[] { name },
					-1451198610315784799L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for refreshSubContainer.
	 */
	private static java.lang.reflect.Method $method_refreshSubContainer_64;

	/**
	 * Sends the sub-container and client and casts the reply to AppContainer.
	 */
	public AppContainer refreshSubContainer(AppContainer subContainer,
			Client client) throws RemoteException {
		try {
			return (AppContainer) DenaliRemoteStub.invokeRemote(ref, this,
					$method_refreshSubContainer_64, new Object[] {
							subContainer, client }, 894044943457315646L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for removeSubContainer.
	 */
	private static java.lang.reflect.Method $method_removeSubContainer_65;

	/**
	 * Sends name, then client; nothing is returned.
	 */
	public void removeSubContainer(String name, Client aClient)
			throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_removeSubContainer_65, new Object[] { name,
							aClient }, 9008312507322268381L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getParentGraphElement.
	 */
	private static java.lang.reflect.Method $method_getParentGraphElement_66;

	/**
	 * Casts the reply to GraphElement.
	 */
	public GraphElement getParentGraphElement(ServerListener serverListener)
			throws RemoteException {
		try {
			return (GraphElement) DenaliRemoteStub.invokeRemote(ref, this,
					$method_getParentGraphElement_66,
					new Object[] { serverListener }, 7277088123059611083L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for showParentGraphElement.
	 */
	private static java.lang.reflect.Method $method_showParentGraphElement_67;

	/**
	 * The listener is the only argument.
	 */
	public void showParentGraphElement(ServerListener listener)
			throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this,
					$method_showParentGraphElement_67, new Object[] { listener },
					3162351734982366181L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for getOwner().
	 */
	private static java.lang.reflect.Method $method_getOwner_68;

	/**
	 * Like getBean, returns the raw Object result without a cast.
	 */
	public Object getOwner() throws RemoteException {
		try {
			return DenaliRemoteStub.invokeRemote(ref, this, $method_getOwner_68,
					new Object[0], -8952384778540931372L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for setOwner(Object).
	 */
	private static java.lang.reflect.Method $method_setOwner_69;

	/**
	 * Any object, including null, is placed as the single argument element.
	 */
	public void setOwner(Object owner) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_setOwner_69,
					new Object[] { owner }, 5935833677984602354L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	/**
	 * Handle for setName(String), the last lookup in the static block.
	 */
	private static java.lang.reflect.Method $method_setName_70;

	/**
	 * Sets the name of this object.
	 */
	public void setName(String name) throws RemoteException {
		// Sends the name as the only element; the result is discarded.
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_setName_70,
					new Object[] { name }, 1344297395548290975L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	// stub constructors
	public AppContainerImpl_Stub(RemoteRef ref) {
		// The only constructor: a stub cannot be built without the RemoteRef that each method
		// later passes to invokeRemote.
		super(ref);
	}

	/**
	 * Rethrows the given throwable without wrapping it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(
			Throwable tthrow) throws T {
		// The cast to T is erased at run time, so it checks nothing and the original throwable is
		// thrown unchanged. Because T is inferred as RuntimeException at the call sites, the
		// compiler asks for no throws clause. The method never returns normally; its
		// RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) tthrow;
	}

}
