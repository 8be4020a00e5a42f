/*
 * Forwards every call made on a local connection object to a remote object through
 * DenaliRemoteStub.invokeRemote, so client code can treat it as a Connection and a GraphElement
 * while the work runs elsewhere. Each public method packs its arguments into an Object array. It
 * passes that array to invokeRemote together with the remote reference inherited from RemoteStub,
 * this stub, a Method cached in a static field, and a fixed long constant, then casts the reply to
 * its declared return type. Any throwable raised on the way leaves through rethrow unchanged. The
 * static initializer fills the cached Method fields when the class initializes, so those lookups
 * must succeed before any instance can make a call.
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

/**
 * Instances keep no state of their own beyond the reference handed to the constructor, and every
 * method reads the same static Method table, so all instances route calls the same way and differ
 * only in their reference.
 */
public final class AbstractConnection_Stub extends RemoteStub implements Remote, Connection, GraphElement {

   /**
    * A call with no parameters sends a fresh empty array rather than null. The cast to
    * ConnectionVisualInfo sits inside the try block, so a reply of another type raises
    * ClassCastException, and the catch passes that on through rethrow too.
    */
   public ConnectionVisualInfo getVisualInfo() throws RemoteException {
      try {
         return (ConnectionVisualInfo)DenaliRemoteStub.invokeRemote(this.ref, this, getVisualInfoMethod, new Object[0], -5613364740057768166L);
      } catch (Throwable ex) {
         // rethrow never returns normally; writing it as a throw statement tells the compiler this
         // path ends here, so no return statement is needed after the catch block.
         throw rethrow(ex);
      }
   }

   public Terminal getLooseEndIfAny() throws RemoteException {
      try {
         // A null reply passes through the cast to Terminal and reaches the caller as null; only a
         // non-null object of the wrong type fails the cast.
         return (Terminal)DenaliRemoteStub.invokeRemote(this.ref, this, getLooseEndIfAnyMethod, new Object[0], -8851941250164421611L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public Terminal getOutput() throws RemoteException {
      try {
         return (Terminal)DenaliRemoteStub.invokeRemote(this.ref, this, getOutputMethod, new Object[0], -5216322802486164982L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public Terminal getOtherTerminal(Terminal terminal) throws RemoteException {
      try {
         // A single parameter travels as a one-element array, and a null terminal is sent as a
         // null element rather than being rejected here. The array order must match the parameter
         // types given for getOtherTerminalMethod in the static initializer.
         return (Terminal)DenaliRemoteStub.invokeRemote(this.ref, this, getOtherTerminalMethod, new Object[]{terminal}, -5747228255655399157L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public Terminal getInput() throws RemoteException {
      try {
         return (Terminal)DenaliRemoteStub.invokeRemote(this.ref, this, getInputMethod, new Object[0], -3150205084648754937L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public String getDenaliToolTipText() throws RemoteException {
      try {
         // Follows the same pattern as the other getters: no arguments, and a cast of the reply to
         // String.
         return (String)DenaliRemoteStub.invokeRemote(this.ref, this, getDenaliToolTipTextMethod, new Object[0], 8956386911047413490L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void setDenaliToolTipText(String text) throws RemoteException {
      try {
         // Void methods discard whatever invokeRemote returns, so the caller learns of a failure
         // only through a thrown exception.
         DenaliRemoteStub.invokeRemote(this.ref, this, setDenaliToolTipTextMethod, new Object[]{text}, 1338904228906342655L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void setProperty(String key, Serializable value) throws RemoteException {
      try {
         // Key and value go in that order, matching the String and Serializable parameter types
         // used to look up setPropertyMethod. Reordering either side without the other would pair
         // the array with the wrong parameter list.
         DenaliRemoteStub.invokeRemote(this.ref, this, setPropertyMethod, new Object[]{key, value}, -4901960947764101996L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public Serializable getProperty(String key) throws RemoteException {
      try {
         // The reply is cast only to Serializable; narrowing it to a concrete type is left to the
         // caller.
         return (Serializable)DenaliRemoteStub.invokeRemote(this.ref, this, getPropertyMethod, new Object[]{key}, -5547421822103841190L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void dispose() throws RemoteException {
      try {
         DenaliRemoteStub.invokeRemote(this.ref, this, disposeMethod, new Object[0], 1608810790517582623L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public Object getBean() throws RemoteException {
      try {
         // The reply is returned as a plain Object without any cast, so no type check happens at
         // this point; getOwner behaves the same way.
         return DenaliRemoteStub.invokeRemote(this.ref, this, getBeanMethod, new Object[0], -4185149425244804658L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public RemoteBeanInfo getBeanInfo() throws RemoteException {
      try {
         // The cast to RemoteBeanInfo is checked inside the try block, so a wrong reply type
         // escapes as ClassCastException through rethrow.
         return (RemoteBeanInfo)DenaliRemoteStub.invokeRemote(this.ref, this, getBeanInfoMethod, new Object[0], -830127663322748407L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void executeCommand(String command, ServerListener listener) throws RemoteException {
      try {
         // Both the command string and the listener are sent in one array, command first, matching
         // the String and ServerListener lookup for executeCommandMethod.
         DenaliRemoteStub.invokeRemote(this.ref, this, executeCommandMethod, new Object[]{command, listener}, -1979940644537868630L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public boolean isDeleted() throws RemoteException {
      try {
         // The reply is cast to Boolean and then unboxed to boolean inside the try block. A null
         // reply therefore throws NullPointerException at the unboxing, and that exception also
         // leaves through rethrow.
         return (Boolean)DenaliRemoteStub.invokeRemote(this.ref, this, isDeletedMethod, new Object[0], 8099807911319441201L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void setSubContainer(AppContainer container, Client client) throws RemoteException {
      try {
         // The container and the client are sent in that order, matching the AppContainer and
         // Client parameter types in the lookup.
         DenaliRemoteStub.invokeRemote(this.ref, this, setSubContainerMethod, new Object[]{container, client}, -5766509499664299308L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void showSubContainer(String name, ServerListener listener) throws RemoteException {
      try {
         // This call, showMultiViewSubContainer and the show and hide calls all send a
         // ServerListener along with their other arguments; the stub only forwards it and does
         // nothing with it locally.
         DenaliRemoteStub.invokeRemote(this.ref, this, showSubContainerMethod, new Object[]{name, listener}, 3051887122960752601L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public Module getModule() throws RemoteException {
      try {
         // The cast narrows the reply to Module; a null reply is returned as null.
         return (Module)DenaliRemoteStub.invokeRemote(this.ref, this, getModuleMethod, new Object[0], -4855309334957002747L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public Class getBeanClass() throws RemoteException {
      try {
         // The raw Class cast places no check on which class comes back.
         return (Class)DenaliRemoteStub.invokeRemote(this.ref, this, getBeanClassMethod, new Object[0], -5580440146394830543L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public AppContainer addSubContainer(String name, String type, Client client) throws RemoteException {
      try {
         // This three-parameter overload uses addSubContainerNamedMethod. The two-parameter
         // overload below uses addSubContainerMethod. Both Methods are looked up under the same
         // name and differ only in their parameter lists, so swapping the two fields would send
         // one overload's arguments with the other's Method.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, addSubContainerNamedMethod, new Object[]{name, type, client}, 2047682394163008658L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public AppContainer addSubContainer(String name, Client client) throws RemoteException {
      try {
         // Two-parameter overload: the name and the client form a two-element array that matches
         // the String and Client lookup for addSubContainerMethod.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, addSubContainerMethod, new Object[]{name, client}, 389814729168645850L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void hideSubContainer(AppContainer container, ServerListener listener) throws RemoteException {
      try {
         // Unlike showSubContainer, which sends a name, this call sends the container object
         // itself as its first argument.
         DenaliRemoteStub.invokeRemote(this.ref, this, hideSubContainerMethod, new Object[]{container, listener}, -4423320355536658239L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public AppContainer getSubContainer(String name, Client client) throws RemoteException {
      try {
         // The name and the client are sent in that order; the reply is cast to AppContainer and
         // may be null.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, getSubContainerMethod, new Object[]{name, client}, -6933557737032550015L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void showMultiViewSubContainer(String name, ServerListener listener) throws RemoteException {
      try {
         DenaliRemoteStub.invokeRemote(this.ref, this, showMultiViewSubContainerMethod, new Object[]{name, listener}, 5436166550188796327L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void addGraphElementChangesListener(GraphElementChangesListener listener) throws RemoteException {
      try {
         // The listener is sent as the only argument; any registration happens beyond the stub.
         // removeGraphElementChangesListener below sends its listener in the same form.
         DenaliRemoteStub.invokeRemote(this.ref, this, addGraphElementChangesListenerMethod, new Object[]{listener}, 7124864153075744844L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void show(ServerListener listener) throws RemoteException {
      try {
         DenaliRemoteStub.invokeRemote(this.ref, this, showMethod, new Object[]{listener}, -116543346514293236L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void hide(ServerListener listener) throws RemoteException {
      try {
         DenaliRemoteStub.invokeRemote(this.ref, this, hideMethod, new Object[]{listener}, 7606773476727409822L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void removeGraphElementChangesListener(GraphElementChangesListener listener) throws RemoteException {
      try {
         DenaliRemoteStub.invokeRemote(this.ref, this, removeGraphElementChangesListenerMethod, new Object[]{listener}, 9026240968161700689L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public Collection getAllSubContainers(String name) throws RemoteException {
      try {
         // The reply is cast only to the raw Collection type, so the type of its elements is never
         // checked here.
         return (Collection)DenaliRemoteStub.invokeRemote(this.ref, this, getAllSubContainersMethod, new Object[]{name}, 1886593191637892199L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public AppContainer getOrBuildSubContainer(String name, Client client) throws RemoteException {
      try {
         // Uses getOrBuildSubContainerMethod, a separate lookup from the two getOrMakeSubContainer
         // overloads below, even though the parameter list matches the two-parameter one.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, getOrBuildSubContainerMethod, new Object[]{name, client}, 8079791572162204842L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public AppContainer getOrMakeSubContainer(String name, String type, Client client) throws RemoteException {
      try {
         // The three-parameter getOrMakeSubContainer overload uses the field with Named in its
         // name, just as addSubContainer does, and sends the name, type and client in that order.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, getOrMakeSubContainerNamedMethod, new Object[]{name, type, client}, -298257248677653539L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public AppContainer getOrMakeSubContainer(String name, Client client) throws RemoteException {
      try {
         // The two-parameter overload: its field must stay paired with the String and Client
         // lookup, not with the three-parameter one.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, getOrMakeSubContainerMethod, new Object[]{name, client}, 9016951271411638854L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public AppContainer getOwningContainerIfAny() throws RemoteException {
      try {
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, getOwningContainerIfAnyMethod, new Object[0], 3375474697189014388L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public SharedDefinitionReference[] getCommandReferences(Client client) throws RemoteException {
      try {
         // The reply must be an array whose runtime type is SharedDefinitionReference[] or an
         // array of a subtype. A plain Object[] fails this cast even if every element is a
         // SharedDefinitionReference.
         return (SharedDefinitionReference[])DenaliRemoteStub.invokeRemote(this.ref, this, getCommandReferencesMethod, new Object[]{client}, -4321584184181730653L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void disposeIfNoListener() throws RemoteException {
      try {
         // No arguments are sent, so an empty array goes with disposeIfNoListenerMethod.
         DenaliRemoteStub.invokeRemote(this.ref, this, disposeIfNoListenerMethod, new Object[0], -7520740594507921329L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void removeAllSubContainers(String name) throws RemoteException {
      try {
         // Only a name string is sent, unlike removeSubContainer, which also sends a client.
         DenaliRemoteStub.invokeRemote(this.ref, this, removeAllSubContainersMethod, new Object[]{name}, -1451198610315784799L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public AppContainer refreshSubContainer(AppContainer container, Client client) throws RemoteException {
      try {
         // The container passed in and the AppContainer returned are separate values as far as
         // this stub is concerned; the caller should use the returned one.
         return (AppContainer)DenaliRemoteStub.invokeRemote(this.ref, this, refreshSubContainerMethod, new Object[]{container, client}, 894044943457315646L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void removeSubContainer(String name, Client client) throws RemoteException {
      try {
         DenaliRemoteStub.invokeRemote(this.ref, this, removeSubContainerMethod, new Object[]{name, client}, 9008312507322268381L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public GraphElement getParentGraphElement(ServerListener listener) throws RemoteException {
      try {
         // The listener is the only argument; the reply is cast to GraphElement and may be null.
         return (GraphElement)DenaliRemoteStub.invokeRemote(this.ref, this, getParentGraphElementMethod, new Object[]{listener}, 7277088123059611083L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void showParentGraphElement(ServerListener listener) throws RemoteException {
      try {
         DenaliRemoteStub.invokeRemote(this.ref, this, showParentGraphElementMethod, new Object[]{listener}, 3162351734982366181L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public Object getOwner() throws RemoteException {
      try {
         return DenaliRemoteStub.invokeRemote(this.ref, this, getOwnerMethod, new Object[0], -8952384778540931372L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void setOwner(Object owner) throws RemoteException {
      try {
         // The owner is declared as Object and is placed in the array as given; its type is
         // matched against the java.lang.Object parameter used in the lookup.
         DenaliRemoteStub.invokeRemote(this.ref, this, setOwnerMethod, new Object[]{owner}, 5935833677984602354L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public String getName() throws RemoteException {
      try {
         // getName and setName follow the same getter and setter pattern as the tool tip pair
         // above, with the name string as the only value that travels.
         return (String)DenaliRemoteStub.invokeRemote(this.ref, this, getNameMethod, new Object[0], 6317137956467216454L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   public void setName(String name) throws RemoteException {
      try {
         // Sends the new name as a one-element array; nothing is stored locally.
         DenaliRemoteStub.invokeRemote(this.ref, this, setNameMethod, new Object[]{name}, 1344297395548290975L);
      } catch (Throwable ex) {
         throw rethrow(ex);
      }
   }

   /**
    * The reference is handed to RemoteStub, which keeps it in the inherited ref field. Every
    * method then sends it to invokeRemote, and nothing here checks it for null.
    */
   public AbstractConnection_Stub(RemoteRef ref) {
      super(ref);
   }

   // Rethrows any throwable unchanged without having to declare checked exceptions.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased at runtime, so this cast checks nothing, and the original throwable, checked
      // or unchecked, is thrown as it is. The RuntimeException return type exists only so that
      // callers can write throw rethrow(ex).
      throw (T)thrown;
   }

   /**
    * Pins the serialized form of the stub to a fixed version number, so a stub written by one
    * build reads back in another only while this value matches.
    */
   private static final long serialVersionUID = 2L;
   /**
    * Each of these fields holds the Method of the same-named public method of this class. The
    * static initializer assigns them once, and every instance shares them. They are not final, so
    * nothing but that single assignment keeps them stable.
    */
   private static Method getVisualInfoMethod;
   private static Method getLooseEndIfAnyMethod;
   private static Method getOutputMethod;
   private static Method getOtherTerminalMethod;
   private static Method getInputMethod;
   private static Method getDenaliToolTipTextMethod;
   private static Method setDenaliToolTipTextMethod;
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
    * Holds the three-parameter addSubContainer overload; the field below holds the two-parameter
    * one.
    */
   private static Method addSubContainerNamedMethod;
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
   private static Method getOrMakeSubContainerNamedMethod;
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

   static {
      // Each lookup resolves this class by its name string and asks getMethod for a public method,
      // giving the parameter types as class name strings. Renaming a method or changing its
      // parameter types therefore needs the matching strings here updated, or the lookup fails.
      try {
         getVisualInfoMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getVisualInfo");
         getLooseEndIfAnyMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getLooseEndIfAny");
         getOutputMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getOutput");
         // getOtherTerminal is the first lookup with a parameter. A misspelled class name in any
         // parameter string makes Class.forName throw ClassNotFoundException, which aborts the
         // whole initializer.
         getOtherTerminalMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getOtherTerminal", Class.forName("com.velvalin.denali.model.Terminal"));
         getInputMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getInput");
         getDenaliToolTipTextMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getDenaliToolTipText");
         setDenaliToolTipTextMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("setDenaliToolTipText", Class.forName("java.lang.String"));
         setPropertyMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("setProperty", Class.forName("java.lang.String"), Class.forName("java.io.Serializable"));
         getPropertyMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getProperty", Class.forName("java.lang.String"));
         disposeMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("dispose");
         getBeanMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getBean");
         getBeanInfoMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getBeanInfo");
         executeCommandMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("executeCommand", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
         isDeletedMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("isDeleted");
         setSubContainerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("setSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client"));
         showSubContainerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("showSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
         getModuleMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getModule");
         getBeanClassMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getBeanClass");
         addSubContainerNamedMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("addSubContainer", Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         addSubContainerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("addSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         hideSubContainerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("hideSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.ServerListener"));
         getSubContainerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         showMultiViewSubContainerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("showMultiViewSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener"));
         addGraphElementChangesListenerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("addGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
         showMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("show", Class.forName("com.velvalin.denali.model.ServerListener"));
         hideMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("hide", Class.forName("com.velvalin.denali.model.ServerListener"));
         removeGraphElementChangesListenerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("removeGraphElementChangesListener", Class.forName("com.velvalin.denali.model.GraphElementChangesListener"));
         getAllSubContainersMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getAllSubContainers", Class.forName("java.lang.String"));
         getOrBuildSubContainerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getOrBuildSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         // Looked up with String, String and Client, which is the overload the three-parameter
         // getOrMakeSubContainer method sends its arguments with.
         getOrMakeSubContainerNamedMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getOrMakeSubContainer", Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         getOrMakeSubContainerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getOrMakeSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         getOwningContainerIfAnyMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getOwningContainerIfAny");
         getCommandReferencesMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getCommandReferences", Class.forName("com.velvalin.denali.model.Client"));
         disposeIfNoListenerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("disposeIfNoListener");
         removeAllSubContainersMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("removeAllSubContainers", Class.forName("java.lang.String"));
         refreshSubContainerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("refreshSubContainer", Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client"));
         removeSubContainerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("removeSubContainer", Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client"));
         getParentGraphElementMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener"));
         showParentGraphElementMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("showParentGraphElement", Class.forName("com.velvalin.denali.model.ServerListener"));
         getOwnerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getOwner");
         // The parameter type is given as java.lang.Object, so getMethod finds setOwner only while
         // it is declared with exactly that parameter type.
         setOwnerMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("setOwner", Class.forName("java.lang.Object"));
         getNameMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("getName");
         setNameMethod = Class.forName("com.velvalin.denali.model.AbstractConnection_Stub").getMethod("setName", Class.forName("java.lang.String"));
      } catch (Throwable ex) {
         // A failed lookup leaves the static initializer. The JVM wraps any thrown non-Error in
         // ExceptionInInitializerError and passes an Error on as it is. Either way the class fails
         // to initialize, and later attempts to use it get NoClassDefFoundError.
         throw rethrow(ex);
      }
   }
}
