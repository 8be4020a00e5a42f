/*
 * Client-side proxy for a remote multi-view container node. Each remote method puts its arguments
 * into an Object array, boxing primitives first. It passes that array, this stub's RemoteRef, a
 * cached java.lang.reflect.Method and a fixed long to DenaliRemoteStub.invokeRemote, then casts or
 * unboxes the reply to the declared return type. The Method handles sit in private static fields
 * that static initializers fill by looking each signature up on this class itself, so class
 * initialization must succeed before any call can go out. RuntimeExceptions, including cast
 * failures on the reply, propagate unchanged, and every other Throwable leaves through the rethrow
 * helper without being wrapped.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.lang.reflect.Method;

/** Remote stub that forwards every call through DenaliRemoteStub.invokeRemote.
  */
public final class MultiViewContainerNodeImpl_Stub
    extends java.rmi.server.RemoteStub
    implements java.rmi.Remote, GraphElement, MultiViewContainerNode, MultiViewNode, Node
{

    // Constructors

    /** 
      * Constructs a Stub that delegates to the given RemoteRef.
      * @param ref the RemoteRef tha Stub will delegate to.
      */
	 public MultiViewContainerNodeImpl_Stub(java.rmi.server.RemoteRef ref) {
		 // RemoteStub hands the reference up to RemoteObject, which keeps it in the inherited
		 // protected ref field; this is the only instance state, and every remote method reads it
		 // when calling invokeRemote.
		 super(ref);
	 }

	 /**
	  * Shared by all stub instances and written only while the class initializes; setProperty
	  * passes it, together with its own long literal, to invokeRemote on every call.
	  */
	 private static Method methodSetProperty;
	 static {
		 try {
			 // The lookup targets this stub class rather than one of its interfaces, so the stub
			 // method must stay public for getMethod to see it. The parameter array must match the
			 // declared signature exactly, here String then Serializable, or getMethod throws
			 // NoSuchMethodException.
			 methodSetProperty=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("setProperty",new Class[]{ Class.forName("java.lang.String"), Class.forName("java.io.Serializable")});}
		 catch (Throwable tw) {
			 // A lookup failure escapes the static initializer. Since it is not an Error, the JVM
			 // wraps it in ExceptionInInitializerError, and any later attempt to use the class
			 // fails with NoClassDefFoundError, so one bad signature disables every method of the
			 // stub.
			 throw rethrow(tw); 
		 }
	 }

	 public void setProperty(java.lang.String arg_0,java.io.Serializable arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// Arguments go into the array in declaration order, matching the parameter order of
      	// methodSetProperty. The reply from invokeRemote is discarded because setProperty returns
      	// nothing.
      	DenaliRemoteStub.invokeRemote(ref, this, methodSetProperty, new Object[]{arg_0, arg_1},-4901960947764101996L);
		 } catch(RuntimeException ex) {
			 // Unchecked exceptions, whether raised inside invokeRemote or by code in this try
			 // block, are rethrown as the same object, so callers see the original type and stack
			 // rather than a wrapper.
			 throw ex;
		 } catch (Throwable tw) {
        // Everything else, such as RemoteException, other checked exceptions or an Error, goes
        // through rethrow unchanged. Writing throw in front of the call tells the compiler this
        // path ends, although rethrow itself always throws and never returns.
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetProperty;
	 static {
		 try {
			 // A single String parameter; the Class array has one element, so a two-argument
			 // getProperty would not match this handle.
			 methodGetProperty=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getProperty",new Class[]{ Class.forName("java.lang.String")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public java.io.Serializable getProperty(java.lang.String arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetProperty, new Object[]{arg_0},-5547421822103841190L);
        // A null reply passes the cast and is returned as null. A reply that is not Serializable
        // fails here with ClassCastException, which the RuntimeException branch passes on
        // unchanged.
        return (java.io.Serializable)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodDispose;
	 static {
		 try {
			 // For a method without parameters, the Class array is empty; passing null instead
			 // would also be accepted by getMethod, but an empty array keeps the pattern uniform.
			 methodDispose=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("dispose",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void dispose() 
		 throws java.rmi.RemoteException
	{
		 try {
      	// No arguments, so an empty Object array is sent; its length must agree with the parameter
      	// count of methodDispose.
      	DenaliRemoteStub.invokeRemote(ref, this, methodDispose, new Object[]{},1608810790517582623L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetBean;
	 static {
		 try {
			 // Zero-argument lookup, like dispose; the result type plays no part in getMethod,
			 // only the name and parameter types.
			 methodGetBean=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getBean",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public Object getBean() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetBean, new Object[]{},-4185149425244804658L);
        // No cast is applied, so whatever invokeRemote returns, null included, reaches the caller
        // exactly as received.
        return _ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetBeanInfo;
	 static {
		 try {
			 methodGetBeanInfo=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getBeanInfo",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public com.velvalin.denali.common.RemoteBeanInfo getBeanInfo() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetBeanInfo, new Object[]{},-830127663322748407L);
        // The reply must be a RemoteBeanInfo or null; any other object throws ClassCastException
        // through the first catch.
        return (com.velvalin.denali.common.RemoteBeanInfo)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodExecuteCommand;
	 static {
		 try {
			 // ServerListener is loaded by its fully qualified name with Class.forName, so the
			 // class must be visible to the loader that loaded this stub.
			 methodExecuteCommand=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("executeCommand",new Class[]{ Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void executeCommand(java.lang.String arg_0,ServerListener arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// The listener is placed in the array as the second argument after the command string;
      	// what invokeRemote does with it is not decided here.
      	DenaliRemoteStub.invokeRemote(ref, this, methodExecuteCommand, new Object[]{arg_0, arg_1},-1979940644537868630L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodIsDeleted;
	 static {
		 try {
			 // Zero-argument lookup for the boolean query; the primitive return type does not
			 // affect getMethod.
			 methodIsDeleted=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("isDeleted",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public boolean isDeleted() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodIsDeleted, new Object[]{},8099807911319441201L);
        // The reply must be a non-null Boolean: null makes booleanValue throw
        // NullPointerException, and another type throws ClassCastException, both leaving via the
        // RuntimeException catch. A reply of Boolean.TRUE yields true.
        return ((Boolean)_ret).booleanValue();
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodSetSubContainer;
	 static {
		 try {
			 // AppContainer and Client are both looked up by full name; their order in the array
			 // must follow the declaration order of setSubContainer.
			 methodSetSubContainer=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("setSubContainer",new Class[]{ Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void setSubContainer(AppContainer arg_0,Client arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// The reply is ignored because setSubContainer returns nothing; both objects are passed in
      	// the order of the declared parameters.
      	DenaliRemoteStub.invokeRemote(ref, this, methodSetSubContainer, new Object[]{arg_0, arg_1},-5766509499664299308L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodShowSubContainer;
	 static {
		 try {
			 // Same parameter types as executeCommand and showMultiViewSubContainer; only the
			 // method name tells these lookups apart.
			 methodShowSubContainer=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("showSubContainer",new Class[]{ Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void showSubContainer(java.lang.String arg_0,ServerListener arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// Sends the name string first and the listener second, then discards the reply.
      	DenaliRemoteStub.invokeRemote(ref, this, methodShowSubContainer, new Object[]{arg_0, arg_1},3051887122960752601L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetModule;
	 static {
		 try {
			 // Zero-argument lookup of getModule on this stub class.
			 methodGetModule=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getModule",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public Module getModule() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetModule, new Object[]{},-4855309334957002747L);
        // A null reply gives a null Module; another type fails the cast with ClassCastException.
        return (Module)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetBeanClass;
	 static {
		 try {
			 // The stub's getBeanClass uses the raw java.lang.Class type, and the lookup ignores
			 // return types anyway.
			 methodGetBeanClass=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getBeanClass",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public java.lang.Class getBeanClass() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetBeanClass, new Object[]{},-5580440146394830543L);
        // Returns the Class object received from invokeRemote; a reply of another type fails the
        // cast here.
        return (java.lang.Class)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodAddSubContainerWithName;
	 static {
		 try {
			 // One of two addSubContainer overloads. This field holds the three-argument form
			 // (String, String, Client) and differs from methodAddSubContainer only in its
			 // parameter array; exchanging the two fields would pair each call with the wrong
			 // Method for its argument count.
			 methodAddSubContainerWithName=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("addSubContainer",new Class[]{ Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public AppContainer addSubContainer(java.lang.String arg_0,java.lang.String arg_1,Client arg_2) 
		 throws java.rmi.RemoteException
	{
		 try {
        // The three-element array goes with the three-argument Method. For example,
        // addSubContainer(a, b, c) sends {a, b, c} with methodAddSubContainerWithName, while
        // addSubContainer(a, c) goes through the two-argument method below.
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodAddSubContainerWithName, new Object[]{arg_0, arg_1, arg_2},2047682394163008658L);
        return (AppContainer)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodAddSubContainer;
	 static {
		 try {
			 // The two-argument overload (String, Client); getMethod picks it over the
			 // three-argument form by the length and types of the Class array.
			 methodAddSubContainer=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("addSubContainer",new Class[]{ Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public AppContainer addSubContainer(java.lang.String arg_0,Client arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
        // Two-element array paired with methodAddSubContainer; the reply is cast to AppContainer,
        // and null comes back as null.
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodAddSubContainer, new Object[]{arg_0, arg_1},389814729168645850L);
        return (AppContainer)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodHideSubContainer;
	 static {
		 try {
			 // The first parameter here is an AppContainer object, not a String as in
			 // showSubContainer, so the lookup lists AppContainer first.
			 methodHideSubContainer=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("hideSubContainer",new Class[]{ Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.ServerListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void hideSubContainer(AppContainer arg_0,ServerListener arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// Passes the container and the listener in declaration order and ignores the reply.
      	DenaliRemoteStub.invokeRemote(ref, this, methodHideSubContainer, new Object[]{arg_0, arg_1},-4423320355536658239L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetSubContainer;
	 static {
		 try {
			 // Looks up getSubContainer(String, Client); the same parameter types as
			 // getOrBuildSubContainer and removeSubContainer, told apart only by name.
			 methodGetSubContainer=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getSubContainer",new Class[]{ Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public AppContainer getSubContainer(java.lang.String arg_0,Client arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetSubContainer, new Object[]{arg_0, arg_1},-6933557737032550015L);
        // Returns the AppContainer reply or null; the stub does no lookup or caching of its own,
        // so every call goes through invokeRemote.
        return (AppContainer)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodShowMultiViewSubContainer;
	 static {
		 try {
			 // Lookup for showMultiViewSubContainer(String, ServerListener).
			 methodShowMultiViewSubContainer=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("showMultiViewSubContainer",new Class[]{ Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.ServerListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void showMultiViewSubContainer(java.lang.String arg_0,ServerListener arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// The reply is discarded; any failure reaches the caller through the two catch branches.
      	DenaliRemoteStub.invokeRemote(ref, this, methodShowMultiViewSubContainer, new Object[]{arg_0, arg_1},5436166550188796327L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodAddGraphElementChangesListener;
	 static {
		 try {
			 // The GraphElementChangesListener interface is loaded by name to form the single
			 // parameter type.
			 methodAddGraphElementChangesListener=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("addGraphElementChangesListener",new Class[]{ Class.forName("com.velvalin.denali.model.GraphElementChangesListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void addGraphElementChangesListener(GraphElementChangesListener arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// The listener is the only array element; adding and removing it are separate remote
      	// calls, each with its own Method handle.
      	DenaliRemoteStub.invokeRemote(ref, this, methodAddGraphElementChangesListener, new Object[]{arg_0},7124864153075744844L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodShow;
	 static {
		 try {
			 // Single ServerListener parameter, matching hide below; only the names differ.
			 methodShow=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("show",new Class[]{ Class.forName("com.velvalin.denali.model.ServerListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void show(ServerListener arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// One-element array holding the listener; the reply is ignored.
      	DenaliRemoteStub.invokeRemote(ref, this, methodShow, new Object[]{arg_0},-116543346514293236L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodHide;
	 static {
		 try {
			 // Lookup for hide(ServerListener).
			 methodHide=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("hide",new Class[]{ Class.forName("com.velvalin.denali.model.ServerListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void hide(ServerListener arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// Same call shape as show but with methodHide and its own long literal.
      	DenaliRemoteStub.invokeRemote(ref, this, methodHide, new Object[]{arg_0},7606773476727409822L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodRemoveGraphElementChangesListener;
	 static {
		 try {
			 // Counterpart lookup to methodAddGraphElementChangesListener, with the same parameter
			 // type.
			 methodRemoveGraphElementChangesListener=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("removeGraphElementChangesListener",new Class[]{ Class.forName("com.velvalin.denali.model.GraphElementChangesListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void removeGraphElementChangesListener(GraphElementChangesListener arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// The listener reference is sent as the only argument; the reply is discarded.
      	DenaliRemoteStub.invokeRemote(ref, this, methodRemoveGraphElementChangesListener, new Object[]{arg_0},9026240968161700689L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetAllSubContainers;
	 static {
		 try {
			 // getAllSubContainers takes one String parameter.
			 methodGetAllSubContainers=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getAllSubContainers",new Class[]{ Class.forName("java.lang.String")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public java.util.Collection getAllSubContainers(java.lang.String arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetAllSubContainers, new Object[]{arg_0},1886593191637892199L);
        // The reply is cast to the raw Collection type, so element types are not checked here; a
        // mismatched element only fails later, where the caller casts it.
        return (java.util.Collection)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetOrBuildSubContainer;
	 static {
		 try {
			 // Lookup for getOrBuildSubContainer(String, Client).
			 methodGetOrBuildSubContainer=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getOrBuildSubContainer",new Class[]{ Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public AppContainer getOrBuildSubContainer(java.lang.String arg_0,Client arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetOrBuildSubContainer, new Object[]{arg_0, arg_1},8079791572162204842L);
        // Returns the AppContainer reply or null.
        return (AppContainer)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetOrMakeSubContainerWithName;
	 static {
		 try {
			 // Three-argument getOrMakeSubContainer overload (String, String, Client),
			 // distinguished from methodGetOrMakeSubContainer only by the parameter array.
			 methodGetOrMakeSubContainerWithName=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getOrMakeSubContainer",new Class[]{ Class.forName("java.lang.String"), Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public AppContainer getOrMakeSubContainer(java.lang.String arg_0,java.lang.String arg_1,Client arg_2) 
		 throws java.rmi.RemoteException
	{
		 try {
        // The three-element array is paired with the three-argument Method; the two must stay in
        // step.
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetOrMakeSubContainerWithName, new Object[]{arg_0, arg_1, arg_2},-298257248677653539L);
        return (AppContainer)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetOrMakeSubContainer;
	 static {
		 try {
			 // Two-argument getOrMakeSubContainer overload (String, Client).
			 methodGetOrMakeSubContainer=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getOrMakeSubContainer",new Class[]{ Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public AppContainer getOrMakeSubContainer(java.lang.String arg_0,Client arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
        // Two-element array with methodGetOrMakeSubContainer and its own long literal.
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetOrMakeSubContainer, new Object[]{arg_0, arg_1},9016951271411638854L);
        return (AppContainer)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetOwningContainerIfAny;
	 static {
		 try {
			 // Zero-argument lookup for getOwningContainerIfAny.
			 methodGetOwningContainerIfAny=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getOwningContainerIfAny",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public AppContainer getOwningContainerIfAny() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetOwningContainerIfAny, new Object[]{},3375474697189014388L);
        // A null reply is returned as null, which the cast allows.
        return (AppContainer)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetCommandReferences;
	 static {
		 try {
			 // A single Client parameter, looked up by full name.
			 methodGetCommandReferences=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getCommandReferences",new Class[]{ Class.forName("com.velvalin.denali.model.Client")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public SharedDefinitionReference[] getCommandReferences(Client arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetCommandReferences, new Object[]{arg_0},-4321584184181730653L);
        // Array casts check the runtime component type. The reply must be a
        // SharedDefinitionReference[] or a subtype array, so an Object[] holding such elements
        // would still throw ClassCastException; null is returned as null.
        return (SharedDefinitionReference[])_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodDisposeIfNoListener;
	 static {
		 try {
			 // Zero-argument lookup for disposeIfNoListener.
			 methodDisposeIfNoListener=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("disposeIfNoListener",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void disposeIfNoListener() 
		 throws java.rmi.RemoteException
	{
		 try {
      	// Empty argument array; the reply is ignored.
      	DenaliRemoteStub.invokeRemote(ref, this, methodDisposeIfNoListener, new Object[]{},-7520740594507921329L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodRemoveAllSubContainers;
	 static {
		 try {
			 // removeAllSubContainers takes one String parameter.
			 methodRemoveAllSubContainers=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("removeAllSubContainers",new Class[]{ Class.forName("java.lang.String")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void removeAllSubContainers(java.lang.String arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// The string is sent as the only argument and the reply is discarded.
      	DenaliRemoteStub.invokeRemote(ref, this, methodRemoveAllSubContainers, new Object[]{arg_0},-1451198610315784799L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodRefreshSubContainer;
	 static {
		 try {
			 // Lookup for refreshSubContainer(AppContainer, Client).
			 methodRefreshSubContainer=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("refreshSubContainer",new Class[]{ Class.forName("com.velvalin.denali.model.AppContainer"), Class.forName("com.velvalin.denali.model.Client")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public AppContainer refreshSubContainer(AppContainer arg_0,Client arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
        // Returns the AppContainer sent back by invokeRemote; the stub does not compare it with
        // arg_0.
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodRefreshSubContainer, new Object[]{arg_0, arg_1},894044943457315646L);
        return (AppContainer)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodRemoveSubContainer;
	 static {
		 try {
			 // Lookup for removeSubContainer(String, Client).
			 methodRemoveSubContainer=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("removeSubContainer",new Class[]{ Class.forName("java.lang.String"), Class.forName("com.velvalin.denali.model.Client")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void removeSubContainer(java.lang.String arg_0,Client arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// Void call; both arguments are sent in order.
      	DenaliRemoteStub.invokeRemote(ref, this, methodRemoveSubContainer, new Object[]{arg_0, arg_1},9008312507322268381L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetParentGraphElement;
	 static {
		 try {
			 // getParentGraphElement takes a ServerListener parameter.
			 methodGetParentGraphElement=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getParentGraphElement",new Class[]{ Class.forName("com.velvalin.denali.model.ServerListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public GraphElement getParentGraphElement(ServerListener arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetParentGraphElement, new Object[]{arg_0},7277088123059611083L);
        // The reply is cast to GraphElement, an interface this stub also implements; null passes
        // through.
        return (GraphElement)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodShowParentGraphElement;
	 static {
		 try {
			 // Lookup for showParentGraphElement(ServerListener).
			 methodShowParentGraphElement=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("showParentGraphElement",new Class[]{ Class.forName("com.velvalin.denali.model.ServerListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void showParentGraphElement(ServerListener arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// One-element array with the listener; the reply is ignored.
      	DenaliRemoteStub.invokeRemote(ref, this, methodShowParentGraphElement, new Object[]{arg_0},3162351734982366181L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetOwner;
	 static {
		 try {
			 // Zero-argument lookup for getOwner.
			 methodGetOwner=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getOwner",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public Object getOwner() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetOwner, new Object[]{},-8952384778540931372L);
        // Declared return type is Object, so the reply is returned with no cast.
        return _ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodSetOwner;
	 static {
		 try {
			 // The Object parameter is loaded as java.lang.Object, so any argument type compiles
			 // at call sites.
			 methodSetOwner=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("setOwner",new Class[]{ Class.forName("java.lang.Object")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void setOwner(Object arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// The owner object is placed in the array as it is; the reply is discarded.
      	DenaliRemoteStub.invokeRemote(ref, this, methodSetOwner, new Object[]{arg_0},5935833677984602354L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetName;
	 static {
		 try {
			 // Zero-argument lookup for getName.
			 methodGetName=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getName",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public java.lang.String getName() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetName, new Object[]{},6317137956467216454L);
        // Returns the String reply or null; any other type fails the cast.
        return (java.lang.String)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodSetName;
	 static {
		 try {
			 // setName takes a single String.
			 methodSetName=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("setName",new Class[]{ Class.forName("java.lang.String")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void setName(java.lang.String arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// Void call with the new name as the only argument.
      	DenaliRemoteStub.invokeRemote(ref, this, methodSetName, new Object[]{arg_0},1344297395548290975L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetPort;
	 static {
		 try {
			 // getPort takes one PortConfiguration parameter.
			 methodGetPort=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getPort",new Class[]{ Class.forName("com.velvalin.denali.model.PortConfiguration")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public Terminal getPort(PortConfiguration arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetPort, new Object[]{arg_0},649374005246150279L);
        // The reply is cast to Terminal, not to a port configuration.
        return (Terminal)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetVisualInfo;
	 static {
		 try {
			 // Zero-argument lookup for getVisualInfo.
			 methodGetVisualInfo=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getVisualInfo",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public VisualInfo getVisualInfo() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetVisualInfo, new Object[]{},8945613018616111690L);
        // Returns the VisualInfo reply or null.
        return (VisualInfo)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetConfiguration;
	 static {
		 try {
			 // Zero-argument lookup for getConfiguration.
			 methodGetConfiguration=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getConfiguration",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public NodeConfiguration getConfiguration() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetConfiguration, new Object[]{},3097149604864041562L);
        // The reply is cast to NodeConfiguration.
        return (NodeConfiguration)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetPorts;
	 static {
		 try {
			 // Zero-argument lookup for getPorts.
			 methodGetPorts=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getPorts",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public java.util.Enumeration getPorts() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetPorts, new Object[]{},5815352902020890675L);
        // The reply is cast to the raw Enumeration type, so element types are checked only when
        // the caller casts each element.
        return (java.util.Enumeration)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodSetVisualOverride;
	 static {
		 try {
			 // The primitive parameter is given as boolean.class because Class.forName cannot load
			 // primitive types. Using Boolean.class would not match the declared boolean
			 // parameter, and getMethod would fail during class initialization.
			 methodSetVisualOverride=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("setVisualOverride",new Class[]{ Class.forName("java.lang.String"), Class.forName("java.lang.Object"), boolean.class});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void setVisualOverride(java.lang.String arg_0,Object arg_1,boolean arg_2) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// The boolean is boxed into a Boolean so it fits in the Object array, while
      	// methodSetVisualOverride still carries the primitive signature. For example, true is sent
      	// as Boolean.TRUE in the third slot.
      	DenaliRemoteStub.invokeRemote(ref, this, methodSetVisualOverride, new Object[]{arg_0, arg_1, new Boolean( arg_2)},1392941318348067706L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodSetPositionMaster;
	 static {
		 try {
			 // setPositionMaster takes a Node, an interface this stub implements, so another stub
			 // of this kind can be passed.
			 methodSetPositionMaster=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("setPositionMaster",new Class[]{ Class.forName("com.velvalin.denali.model.Node")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void setPositionMaster(Node arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// The node is sent as the only argument; the reply is ignored.
      	DenaliRemoteStub.invokeRemote(ref, this, methodSetPositionMaster, new Object[]{arg_0},-7481619301235643435L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetPositionMaster;
	 static {
		 try {
			 // Zero-argument lookup for getPositionMaster.
			 methodGetPositionMaster=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getPositionMaster",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public Node getPositionMaster() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetPositionMaster, new Object[]{},-2959718535417056657L);
        // Returns the Node reply or null.
        return (Node)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetDependentNodes;
	 static {
		 try {
			 // Zero-argument lookup for getDependentNodes.
			 methodGetDependentNodes=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getDependentNodes",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public java.util.Enumeration getDependentNodes() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetDependentNodes, new Object[]{},8853361244957462792L);
        // Raw Enumeration cast, as in getPorts.
        return (java.util.Enumeration)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetDisabledCommandKeys;
	 static {
		 try {
			 // Zero-argument lookup for getDisabledCommandKeys.
			 methodGetDisabledCommandKeys=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getDisabledCommandKeys",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public com.velvalin.denali.model.CommandKey[] getDisabledCommandKeys() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetDisabledCommandKeys, new Object[]{},688205005410024826L);
        // As with getCommandReferences, the runtime array type must be CommandKey[] or a subtype
        // array; a null reply returns null.
        return (com.velvalin.denali.model.CommandKey[])_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetConnection;
	 static {
		 try {
			 // getConnection takes a java.lang.Object key.
			 methodGetConnection=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getConnection",new Class[]{ Class.forName("java.lang.Object")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public Connection getConnection(Object arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetConnection, new Object[]{arg_0},-8059895020295971820L);
        // The reply is cast to Connection.
        return (Connection)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodPropagateValueDouble;
	 static {
		 try {
			 // First of three propagateValue overloads. double.class marks the primitive
			 // parameter; the int and Object forms below differ only in this second type.
			 methodPropagateValueDouble=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("propagateValue",new Class[]{ Class.forName("java.lang.String"), double.class});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void propagateValue(java.lang.String arg_0,double arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// The double is boxed as a Double, and methodPropagateValueDouble tells which overload was
      	// called. For example, propagateValue("k", 3L) widens the long to double at compile time
      	// and ends up here, sending Double 3.0.
      	DenaliRemoteStub.invokeRemote(ref, this, methodPropagateValueDouble, new Object[]{arg_0, new Double( arg_1)},3635178296322525374L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodPropagateValueInt;
	 static {
		 try {
			 // Int overload, again using int.class because primitives cannot be loaded by name.
			 methodPropagateValueInt=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("propagateValue",new Class[]{ Class.forName("java.lang.String"), int.class});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void propagateValue(java.lang.String arg_0,int arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// propagateValue("k", 3) binds to this overload at compile time and sends Integer 3 with
      	// methodPropagateValueInt.
      	DenaliRemoteStub.invokeRemote(ref, this, methodPropagateValueInt, new Object[]{arg_0, new Integer( arg_1)},-5969721074688484530L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodPropagateValueObject;
	 static {
		 try {
			 // The Object overload's lookup, with java.lang.Object as the second parameter type.
			 methodPropagateValueObject=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("propagateValue",new Class[]{ Class.forName("java.lang.String"), Class.forName("java.lang.Object")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void propagateValue(java.lang.String arg_0,Object arg_1) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// propagateValue("k", Integer.valueOf(3)) lands here, not in the int overload, because the
      	// first phase of overload resolution allows no unboxing. The array then holds an Integer
      	// just as the int overload's does, and only the Method sent tells them apart.
      	DenaliRemoteStub.invokeRemote(ref, this, methodPropagateValueObject, new Object[]{arg_0, arg_1},-5123007184511146022L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodSetVisualInfo;
	 static {
		 try {
			 // setVisualInfo takes one VisualInfo parameter.
			 methodSetVisualInfo=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("setVisualInfo",new Class[]{ Class.forName("com.velvalin.denali.model.VisualInfo")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void setVisualInfo(VisualInfo arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// Void call with the VisualInfo as the only argument.
      	DenaliRemoteStub.invokeRemote(ref, this, methodSetVisualInfo, new Object[]{arg_0},7249894522720877212L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodMakeVisualInfo;
	 static {
		 try {
			 // makeVisualInfo takes one PortPositionSpecification parameter.
			 methodMakeVisualInfo=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("makeVisualInfo",new Class[]{ Class.forName("com.velvalin.denali.model.PortPositionSpecification")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public VisualInfo makeVisualInfo(PortPositionSpecification arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
        // The reply is cast to VisualInfo; the stub does not pass it on to setVisualInfo.
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodMakeVisualInfo, new Object[]{arg_0},5352748274589627127L);
        return (VisualInfo)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodRemoveAppContainerListener;
	 static {
		 try {
			 // removeAppContainerListener takes one AppContainerListener parameter, named by its
			 // full class name.
			 methodRemoveAppContainerListener=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("removeAppContainerListener",new Class[]{ Class.forName("com.velvalin.denali.model.AppContainerListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void removeAppContainerListener(com.velvalin.denali.model.AppContainerListener arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// The listener is sent as the only argument and the reply is discarded.
      	DenaliRemoteStub.invokeRemote(ref, this, methodRemoveAppContainerListener, new Object[]{arg_0},-2759730182052110666L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetNodes;
	 static {
		 try {
			 // Zero-argument lookup for getNodes.
			 methodGetNodes=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getNodes",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public java.util.List getNodes() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetNodes, new Object[]{},5638663184720515485L);
        // The reply is cast to the raw List type without checking its elements.
        return (java.util.List)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodAddAppContainerListener;
	 static {
		 try {
			 // Counterpart to the removeAppContainerListener lookup, with the same parameter type.
			 methodAddAppContainerListener=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("addAppContainerListener",new Class[]{ Class.forName("com.velvalin.denali.model.AppContainerListener")});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public void addAppContainerListener(com.velvalin.denali.model.AppContainerListener arg_0) 
		 throws java.rmi.RemoteException
	{
		 try {
      	// Void call with the listener as the only argument.
      	DenaliRemoteStub.invokeRemote(ref, this, methodAddAppContainerListener, new Object[]{arg_0},-498914455288689966L);
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetVirtualPropertyValues;
	 static {
		 try {
			 // Zero-argument lookup for getVirtualPropertyValues.
			 methodGetVirtualPropertyValues=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getVirtualPropertyValues",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public java.util.ArrayList getVirtualPropertyValues() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetVirtualPropertyValues, new Object[]{},-7702174351844769087L);
        // The cast requires an ArrayList or a subclass; a reply that is another List
        // implementation throws ClassCastException even though it holds the same elements.
        return (java.util.ArrayList)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 private static Method methodGetTreeElementOwnerIfAny;
	 static {
		 try {
			 // Zero-argument lookup for getTreeElementOwnerIfAny.
			 methodGetTreeElementOwnerIfAny=Class.forName("com.velvalin.denali.model.MultiViewContainerNodeImpl_Stub").getMethod("getTreeElementOwnerIfAny",new Class[]{});}
		 catch (Throwable tw) {
			 throw rethrow(tw); 
		 }
	 }

	 public TreeElement getTreeElementOwnerIfAny() 
		 throws java.rmi.RemoteException
	{
		 try {
        Object _ret = DenaliRemoteStub.invokeRemote(ref, this, methodGetTreeElementOwnerIfAny, new Object[]{},-6253670840610138012L);
        // Returns the TreeElement reply or null.
        return (TreeElement)_ret;
		 } catch(RuntimeException ex) {
			 throw ex;
		 } catch (Throwable tw) {
        throw rethrow(tw);
		 } 
	 }

	 /**
	  * RemoteStub is serializable through RemoteObject, so instances of this stub can be
	  * serialized. A fixed value keeps serialized forms compatible as long as both sides use it; a
	  * mismatch makes deserialization fail with InvalidClassException.
	  */
	 private static final long serialVersionUID = 2;

	 // Rethrows any throwable unchanged, checked or not, without declaring it.
	 private static<T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		 // The cast to T is unchecked and erased, so no check runs and t is thrown exactly as it
		 // is. At the call sites T is inferred as RuntimeException, which lets checked exceptions
		 // leave methods that declare only RemoteException, or nothing at all.
		 throw (T)t;
	 }

}
