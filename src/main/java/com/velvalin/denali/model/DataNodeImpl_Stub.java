/*
 * Client-side proxy for a remote data node. Each public operation packs its arguments into an
 * Object array and passes them to DenaliRemoteStub.invokeRemote, together with this object's
 * remote reference, a reflected Method handle and a fixed long constant. It then casts whatever
 * comes back to the declared return type. The Method handles are static fields, each looked up
 * once by name and parameter types in the static initializer, so they are set before any instance
 * can exist. Any Throwable from a call, checked or not, is passed on unchanged through rethrow
 * rather than wrapped.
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
 * Implements DataNode, GraphElement and Node at once, so one instance can be handed to code that
 * expects any of them. Extending RemoteStub gives it the protected ref field that every method
 * below reads; the class keeps no other instance state.
 */
public final class DataNodeImpl_Stub extends RemoteStub implements Remote, DataNode, GraphElement, Node {
   /**
    * Fixes the version of the serialized form. RemoteStub is Serializable, so this stub can be
    * written out and read back, and both ends need the same value for that to succeed.
    */
   private static final long serialVersionUID = 2L;
   /**
    * Each Method field is written once by the static initializer and only read afterwards. Each
    * operation passes its own handle to invokeRemote, and every handle is paired with a long
    * constant that differs from all the others.
    */
   private static Method getExpressionValueMethod;
   private static Method getExpressionStringMethod;
   private static Method getPortMethod;
   private static Method getVisualInfoMethod;
   private static Method getConfigurationMethod;
   private static Method getPortsMethod;
   private static Method setVisualOverrideMethod;
   private static Method setPositionMasterMethod;
   private static Method getPositionMasterMethod;
   private static Method getDependentNodesMethod;
   private static Method getDisabledCommandKeysMethod;
   private static Method getConnectionMethod;
   /**
    * Three separate handles serve the propagateValue overloads. The static initializer tells them
    * apart by the type of the second parameter: double, int or Object.
    */
   private static Method propagateValueDoubleMethod;
   private static Method propagateValueIntMethod;
   private static Method propagateValueObjectMethod;
   private static Method setVisualInfoMethod;
   private static Method makeVisualInfoMethod;
   private static Method setPropertyMethod;
   private static Method getPropertyMethod;
   private static Method disposeMethod;
   private static Method getBeanMethod;
   private static Method getBeanInfoMethod;
   private static Method executeCommandMethod;
   private static Method isDeletedMethod;
   private static Method setSubContainerMethod;
   private static Method showSubContainerMethod;
   private static Method getModuleMethod;
   private static Method getBeanClassMethod;
   /**
    * addSubContainer has two overloads, with and without a type string. The WithType field holds
    * the three-argument one.
    */
   private static Method addSubContainerWithTypeMethod;
   private static Method addSubContainerMethod;
   private static Method hideSubContainerMethod;
   private static Method getSubContainerMethod;
   private static Method showMultiViewSubContainerMethod;
   private static Method addGraphElementChangesListenerMethod;
   private static Method showMethod;
   private static Method hideMethod;
   private static Method removeGraphElementChangesListenerMethod;
   private static Method getAllSubContainersMethod;
   private static Method getOrBuildSubContainerMethod;
   /**
    * Same split as addSubContainer: the WithType handle is the overload that takes name, type and
    * client, and the other takes name and client.
    */
   private static Method getOrMakeSubContainerWithTypeMethod;
   private static Method getOrMakeSubContainerMethod;
   private static Method getOwningContainerIfAnyMethod;
   private static Method getCommandReferencesMethod;
   private static Method disposeIfNoListenerMethod;
   private static Method removeAllSubContainersMethod;
   private static Method refreshSubContainerMethod;
   private static Method removeSubContainerMethod;
   private static Method getParentGraphElementMethod;
   private static Method showParentGraphElementMethod;
   private static Method getOwnerMethod;
   private static Method setOwnerMethod;
   private static Method getNameMethod;
   private static Method setNameMethod;

   public Object getExpressionValue() throws RemoteException {
      try {
         // No-argument operations pass an empty array, not null. The result is returned without a
         // cast because the declared type is already Object.
         return DenaliRemoteStub.invokeRemote(this.ref, this, getExpressionValueMethod, new Object[0], 2445079706538809730L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public String getExpressionString() throws RemoteException {
      try {
         // The cast is checked only on this side. A result that is not a String raises
         // ClassCastException here, while a null result passes through.
         return (String)DenaliRemoteStub.invokeRemote(this.ref, this, getExpressionStringMethod, new Object[0], -5510620292177145879L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Terminal getPort(PortConfiguration configuration) throws RemoteException {
      try {
         // The configuration goes out as the only element of the array, in the position of the
         // single PortConfiguration parameter registered for getPortMethod.
         return (Terminal)DenaliRemoteStub.invokeRemote(this.ref, this, getPortMethod, new Object[]{configuration}, 649374005246150279L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public VisualInfo getVisualInfo() throws RemoteException {
      try {
         // Same pattern as the other getters: no arguments, and the result is cast to VisualInfo;
         // null passes the cast.
         return (VisualInfo)DenaliRemoteStub.invokeRemote(this.ref, this, getVisualInfoMethod, new Object[0], 8945613018616111690L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public NodeConfiguration getConfiguration() throws RemoteException {
      try {
         return (NodeConfiguration)DenaliRemoteStub.invokeRemote(this.ref, this, getConfigurationMethod, new Object[0], 3097149604864041562L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Enumeration getPorts() throws RemoteException {
      try {
         // Returns a raw Enumeration. The type of its elements is not checked here.
         return (Enumeration)DenaliRemoteStub.invokeRemote(this.ref, this, getPortsMethod, new Object[0], 5815352902020890675L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void setVisualOverride(String key, Object value, boolean override) throws RemoteException {
      try {
         // The primitive boolean is boxed into a Boolean because the argument array can hold only
         // objects. The handle itself is registered with the primitive type, matching the
         // interface signature.
         DenaliRemoteStub.invokeRemote(this.ref, this, setVisualOverrideMethod, new Object[]{key, value, new Boolean(override)}, 1392941318348067706L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void setPositionMaster(Node node) throws RemoteException {
      try {
         // No null check is made. A null node is placed in the array like any other value.
         DenaliRemoteStub.invokeRemote(this.ref, this, setPositionMasterMethod, new Object[]{node}, -7481619301235643435L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Node getPositionMaster() throws RemoteException {
      try {
         return (Node)DenaliRemoteStub.invokeRemote(this.ref, this, getPositionMasterMethod, new Object[0], -2959718535417056657L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Enumeration getDependentNodes() throws RemoteException {
      try {
         return (Enumeration)DenaliRemoteStub.invokeRemote(this.ref, this, getDependentNodesMethod, new Object[0], 8853361244957462792L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public CommandKey[] getDisabledCommandKeys() throws RemoteException {
      try {
         // The result is cast to CommandKey[], so an array of any other component type fails the
         // cast here.
         return (CommandKey[])DenaliRemoteStub.invokeRemote(this.ref, this, getDisabledCommandKeysMethod, new Object[0], 688205005410024826L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Connection getConnection(Object key) throws RemoteException {
      try {
         return (Connection)DenaliRemoteStub.invokeRemote(this.ref, this, getConnectionMethod, new Object[]{key}, -8059895020295971820L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void propagateValue(String name, double value) throws RemoteException {
      try {
         // The double is boxed into a Double. For example, propagateValue("x", 2.5) sends the
         // array {"x", Double 2.5} together with propagateValueDoubleMethod, so the call names the
         // double overload.
         DenaliRemoteStub.invokeRemote(this.ref, this, propagateValueDoubleMethod, new Object[]{name, new Double(value)}, 3635178296322525374L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void propagateValue(String name, int value) throws RemoteException {
      try {
         // Same shape as the double overload, but boxed as Integer and paired with the int handle.
         // A Java call propagateValue("x", 3) binds here, not to the Object overload.
         DenaliRemoteStub.invokeRemote(this.ref, this, propagateValueIntMethod, new Object[]{name, new Integer(value)}, -5969721074688484530L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void propagateValue(String name, Object value) throws RemoteException {
      try {
         // Reference arguments land here, including boxed numbers. propagateValue("x",
         // Integer.valueOf(3)) binds to this overload because Integer matches Object without
         // unboxing, so the Object handle is sent even though the value is numeric.
         DenaliRemoteStub.invokeRemote(this.ref, this, propagateValueObjectMethod, new Object[]{name, value}, -5123007184511146022L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void setVisualInfo(VisualInfo info) throws RemoteException {
      try {
         // The VisualInfo is passed as given, and any value the remote call returns is discarded.
         DenaliRemoteStub.invokeRemote(this.ref, this, setVisualInfoMethod, new Object[]{info}, 7249894522720877212L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public VisualInfo makeVisualInfo(PortPositionSpecification specification) throws RemoteException {
      try {
         // Sends the specification and casts the reply to VisualInfo. The same cast rules apply as
         // in getVisualInfo.
         return (VisualInfo)DenaliRemoteStub.invokeRemote(this.ref, this, makeVisualInfoMethod, new Object[]{specification}, 5352748274589627127L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void setProperty(String name, Serializable value) throws RemoteException {
      try {
         // The value is typed Serializable, so the compiler rejects a value whose type does not
         // implement it. A null value is still accepted.
         DenaliRemoteStub.invokeRemote(this.ref, this, setPropertyMethod, new Object[]{name, value}, -4901960947764101996L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Serializable getProperty(String name) throws RemoteException {
      try {
         // The result is cast to Serializable. Properties are looked up only by the name string.
         return (Serializable)DenaliRemoteStub.invokeRemote(this.ref, this, getPropertyMethod, new Object[]{name}, -5547421822103841190L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void dispose() throws RemoteException {
      try {
         // As with every void operation here, any returned value is dropped. A failure still
         // arrives as an exception through rethrow.
         DenaliRemoteStub.invokeRemote(this.ref, this, disposeMethod, new Object[0], 1608810790517582623L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Object getBean() throws RemoteException {
      try {
         // Returned uncast as Object. The caller decides what type to treat it as.
         return DenaliRemoteStub.invokeRemote(this.ref, this, getBeanMethod, new Object[0], -4185149425244804658L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public RemoteBeanInfo getBeanInfo() throws RemoteException {
      try {
         // Casts to RemoteBeanInfo, which is imported from the common package rather than declared
         // in the model package.
         return (RemoteBeanInfo)DenaliRemoteStub.invokeRemote(this.ref, this, getBeanInfoMethod, new Object[0], -830127663322748407L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void executeCommand(String command, ServerListener listener) throws RemoteException {
      try {
         // The listener travels as an ordinary second argument after the command string.
         DenaliRemoteStub.invokeRemote(this.ref, this, executeCommandMethod, new Object[]{command, listener}, -1979940644537868630L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public boolean isDeleted() throws RemoteException {
      try {
         // The Boolean result is unboxed to fit the primitive return type. A null result would
         // throw NullPointerException here, not ClassCastException.
         return (Boolean)DenaliRemoteStub.invokeRemote(this.ref, this, isDeletedMethod, new Object[0], 8099807911319441201L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void setSubContainer(AppContainer container, Client client) throws RemoteException {
      try {
         // Container and client are sent in that order, matching the parameter order registered
         // for setSubContainerMethod.
         DenaliRemoteStub.invokeRemote(this.ref, this, setSubContainerMethod, new Object[]{container, client}, -5766509499664299308L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void showSubContainer(String name, ServerListener listener) throws RemoteException {
      try {
         // The name and listener are sent, and nothing is returned.
         DenaliRemoteStub.invokeRemote(this.ref, this, showSubContainerMethod, new Object[]{name, listener}, 3051887122960752601L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Module getModule() throws RemoteException {
      try {
         // Casts to Module. This is the type declared in the same package, not java.lang.Module,
         // because the import rules favour a type in the same package.
         return (Module)DenaliRemoteStub.invokeRemote(this.ref, this, getModuleMethod, new Object[0], -4855309334957002747L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Class getBeanClass() throws RemoteException {
      try {
         // Returns a raw Class. The cast accepts any Class object.
         return (Class)DenaliRemoteStub.invokeRemote(this.ref, this, getBeanClassMethod, new Object[0], -5580440146394830543L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public AppContainer addSubContainer(String name, String type, Client client) throws RemoteException {
      try {
         // Uses the three-argument handle. The array order name, type, client must match the order
         // of the Class arguments given for that handle in the static initializer.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, addSubContainerWithTypeMethod, new Object[]{name, type, client}, 2047682394163008658L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public AppContainer addSubContainer(String name, Client client) throws RemoteException {
      try {
         // Two-argument form: only name and client are sent, with the handle that has no type
         // parameter.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, addSubContainerMethod, new Object[]{name, client}, 389814729168645850L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void hideSubContainer(AppContainer container, ServerListener listener) throws RemoteException {
      try {
         // Takes the container object itself rather than its name, unlike showSubContainer.
         DenaliRemoteStub.invokeRemote(this.ref, this, hideSubContainerMethod, new Object[]{container, listener}, -4423320355536658239L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public AppContainer getSubContainer(String name, Client client) throws RemoteException {
      try {
         // The reply is cast to AppContainer, and a null reply passes the cast unchanged.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, getSubContainerMethod, new Object[]{name, client}, -6933557737032550015L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void showMultiViewSubContainer(String name, ServerListener listener) throws RemoteException {
      try {
         // Has the same argument shape as showSubContainer but its own handle and constant, so the
         // two calls stay distinct.
         DenaliRemoteStub.invokeRemote(this.ref, this, showMultiViewSubContainerMethod, new Object[]{name, listener}, 5436166550188796327L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void addGraphElementChangesListener(GraphElementChangesListener listener) throws RemoteException {
      try {
         // The listener object is handed over as an argument. removeGraphElementChangesListener
         // below sends the same kind of argument with its own handle.
         DenaliRemoteStub.invokeRemote(this.ref, this, addGraphElementChangesListenerMethod, new Object[]{listener}, 7124864153075744844L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void show(ServerListener listener) throws RemoteException {
      try {
         // show and hide differ only in the handle and constant they pass; the argument array is
         // the same.
         DenaliRemoteStub.invokeRemote(this.ref, this, showMethod, new Object[]{listener}, -116543346514293236L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void hide(ServerListener listener) throws RemoteException {
      try {
         DenaliRemoteStub.invokeRemote(this.ref, this, hideMethod, new Object[]{listener}, 7606773476727409822L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void removeGraphElementChangesListener(GraphElementChangesListener listener) throws RemoteException {
      try {
         // Sends the listener with the remove handle. Nothing is checked locally about whether it
         // was added before.
         DenaliRemoteStub.invokeRemote(this.ref, this, removeGraphElementChangesListenerMethod, new Object[]{listener}, 9026240968161700689L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Collection getAllSubContainers(String name) throws RemoteException {
      try {
         // Returns a raw Collection whose elements are not type-checked here.
         return (Collection)DenaliRemoteStub.invokeRemote(this.ref, this, getAllSubContainersMethod, new Object[]{name}, 1886593191637892199L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public AppContainer getOrBuildSubContainer(String name, Client client) throws RemoteException {
      try {
         // Has the same arguments as getOrMakeSubContainer(name, client) but a separate handle and
         // constant, so the two reach different operations.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, getOrBuildSubContainerMethod, new Object[]{name, client}, 8079791572162204842L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public AppContainer getOrMakeSubContainer(String name, String type, Client client) throws RemoteException {
      try {
         // Three-argument overload of getOrMakeSubContainer, paired with the WithType handle.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, getOrMakeSubContainerWithTypeMethod, new Object[]{name, type, client}, -298257248677653539L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public AppContainer getOrMakeSubContainer(String name, Client client) throws RemoteException {
      try {
         // Two-argument overload, paired with getOrMakeSubContainerMethod.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, getOrMakeSubContainerMethod, new Object[]{name, client}, 9016951271411638854L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public AppContainer getOwningContainerIfAny() throws RemoteException {
      try {
         // Takes no arguments. A null result passes the cast and is returned as is.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, getOwningContainerIfAnyMethod, new Object[0], 3375474697189014388L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public SharedDefinitionReference[] getCommandReferences(Client client) throws RemoteException {
      try {
         // The reply is cast to SharedDefinitionReference[], so an array of another component type
         // fails the cast here.
         return (SharedDefinitionReference[])DenaliRemoteStub.invokeRemote(this.ref, this, getCommandReferencesMethod, new Object[]{client}, -4321584184181730653L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void disposeIfNoListener() throws RemoteException {
      try {
         // Same call shape as dispose, with no arguments and no result, but it uses its own handle
         // and constant.
         DenaliRemoteStub.invokeRemote(this.ref, this, disposeIfNoListenerMethod, new Object[0], -7520740594507921329L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void removeAllSubContainers(String name) throws RemoteException {
      try {
         // Only the name string is sent; no client goes with it.
         DenaliRemoteStub.invokeRemote(this.ref, this, removeAllSubContainersMethod, new Object[]{name}, -1451198610315784799L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public AppContainer refreshSubContainer(AppContainer container, Client client) throws RemoteException {
      try {
         // Sends an existing container and the client, and returns the container the remote end
         // replies with.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, refreshSubContainerMethod, new Object[]{container, client}, 894044943457315646L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void removeSubContainer(String name, Client client) throws RemoteException {
      try {
         // Removes by name, unlike hideSubContainer, which takes the container object.
         DenaliRemoteStub.invokeRemote(this.ref, this, removeSubContainerMethod, new Object[]{name, client}, 9008312507322268381L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public GraphElement getParentGraphElement(ServerListener listener) throws RemoteException {
      try {
         // The reply is cast to GraphElement, an interface this stub itself also implements.
         return (GraphElement)DenaliRemoteStub.invokeRemote(this.ref, this, getParentGraphElementMethod, new Object[]{listener}, 7277088123059611083L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void showParentGraphElement(ServerListener listener) throws RemoteException {
      try {
         // Sends the same argument as getParentGraphElement but discards any result.
         DenaliRemoteStub.invokeRemote(this.ref, this, showParentGraphElementMethod, new Object[]{listener}, 3162351734982366181L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public Object getOwner() throws RemoteException {
      try {
         // Returned uncast, since the declared type is Object.
         return DenaliRemoteStub.invokeRemote(this.ref, this, getOwnerMethod, new Object[0], -8952384778540931372L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void setOwner(Object owner) throws RemoteException {
      try {
         // Any object can be passed, with no local check.
         DenaliRemoteStub.invokeRemote(this.ref, this, setOwnerMethod, new Object[]{owner}, 5935833677984602354L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public String getName() throws RemoteException {
      try {
         // A non-String reply fails the cast, and a null reply passes through.
         return (String)DenaliRemoteStub.invokeRemote(this.ref, this, getNameMethod, new Object[0], 6317137956467216454L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void setName(String name) throws RemoteException {
      try {
         // Last operation; it follows the same one-argument pattern as setOwner.
         DenaliRemoteStub.invokeRemote(this.ref, this, setNameMethod, new Object[]{name}, 1344297395548290975L);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable unchecked; the return type only lets callers write "throw rethrow(...)".
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At each call site T is inferred as RuntimeException, so the compiler asks for no catch or
      // throws clause. Erasure makes the cast unchecked at run time, so the original Throwable,
      // including a checked one, propagates unchanged. The method never returns normally.
      throw (T) thrown;
   }

   public DataNodeImpl_Stub(RemoteRef remoteRef) {
    // The RemoteRef is kept by the superclass as the ref field that every operation passes to
    // invokeRemote.
    super(remoteRef);
   }

   static {
      // Runs once, when the class is initialized. This happens before the constructor can run, so
      // every Method field is set before any operation is called.
      try {
         // Each lookup resolves this class by its name and asks for a public method with exactly
         // these parameter types. A signature change in any method above must be mirrored here, or
         // initialization fails.
         getExpressionValueMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getExpressionValue");
         getExpressionStringMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getExpressionString");
         getPortMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getPort", Class.forName("com.velvalin.denali.model.PortConfiguration"));
         getVisualInfoMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getVisualInfo");
         getConfigurationMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getConfiguration");
         getPortsMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getPorts");
         // Boolean.TYPE is the class for primitive boolean, matching the boolean parameter.
         // Boolean.class would find no such method.
         setVisualOverrideMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("setVisualOverride", Class.forName("java.lang.String"), Class.forName("java.lang.Object"), Boolean.TYPE);
         setPositionMasterMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("setPositionMaster", Class.forName("com.velvalin.denali.model.Node"));
         getPositionMasterMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getPositionMaster");
         getDependentNodesMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getDependentNodes");
         getDisabledCommandKeysMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getDisabledCommandKeys");
         getConnectionMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getConnection", Class.forName("java.lang.Object"));
         // Double.TYPE, Integer.TYPE and Object in the three lookups below select the three
         // propagateValue overloads. Each handle is bound to exactly one overload.
         propagateValueDoubleMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("propagateValue", Class.forName("java.lang.String"), Double.TYPE);
         propagateValueIntMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("propagateValue", Class.forName("java.lang.String"), Integer.TYPE);
         propagateValueObjectMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("propagateValue", Class.forName("java.lang.String"), Class.forName("java.lang.Object"));
         setVisualInfoMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("setVisualInfo", Class.forName("com.velvalin.denali.model.VisualInfo"));
         makeVisualInfoMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("makeVisualInfo", Class.forName("com.velvalin.denali.model.PortPositionSpecification"));
         setPropertyMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("setProperty", Class.forName("java.lang.String"), Class.forName("java.io.Serializable"));
         getPropertyMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getProperty", Class.forName("java.lang.String"));
         disposeMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("dispose");
         getBeanMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getBean");
         getBeanInfoMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getBeanInfo");
         executeCommandMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("executeCommand", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
         isDeletedMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("isDeleted");
         setSubContainerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("setSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client"));
         showSubContainerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("showSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
         getModuleMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getModule");
         getBeanClassMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getBeanClass");
         // Here and in the lookup below, the overloads are told apart only by their parameter
         // lists: String, String, Client versus String, Client.
         addSubContainerWithTypeMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("addSubContainer", Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         addSubContainerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("addSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         hideSubContainerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("hideSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.ServerListener"));
         getSubContainerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         showMultiViewSubContainerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("showMultiViewSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
         addGraphElementChangesListenerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("addGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
         showMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("show", Class.forName("com.velvalin.denali.model.ServerListener"));
         hideMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("hide", Class.forName("com.velvalin.denali.model.ServerListener"));
         removeGraphElementChangesListenerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("removeGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
         getAllSubContainersMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getAllSubContainers", Class.forName("java.lang.String"));
         getOrBuildSubContainerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getOrBuildSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         // The WithType lookup for getOrMakeSubContainer follows the same three-versus-two
         // parameter split as addSubContainer.
         getOrMakeSubContainerWithTypeMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getOrMakeSubContainer", Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         getOrMakeSubContainerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getOrMakeSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         getOwningContainerIfAnyMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getOwningContainerIfAny");
         getCommandReferencesMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getCommandReferences", Class.forName("com.velvalin.denali.model.Client"));
         disposeIfNoListenerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("disposeIfNoListener");
         removeAllSubContainersMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("removeAllSubContainers", Class.forName("java.lang.String"));
         refreshSubContainerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("refreshSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client"));
         removeSubContainerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("removeSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         getParentGraphElementMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener"));
         showParentGraphElementMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("showParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener"));
         getOwnerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getOwner");
         setOwnerMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("setOwner", Class.forName("java.lang.Object"));
         getNameMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("getName");
         // This is the last handle. Any operation added above needs its own field and a lookup
         // line here.
         setNameMethod = Class.forName("com.velvalin.denali.model.DataNodeImpl_Stub").getMethod("setName", Class.forName("java.lang.String"));
      } catch (Throwable thrown) {
         // A failed lookup stops class initialization. The JVM wraps a non-Error exception from a
         // static initializer in ExceptionInInitializerError, and later attempts to use the class
         // get NoClassDefFoundError.
         throw rethrow(thrown);
      }
   }
}
