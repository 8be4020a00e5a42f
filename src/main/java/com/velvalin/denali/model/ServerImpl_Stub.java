/*
 * Forwards each Server method over RMI. Each method packs its arguments into an Object array in
 * parameter order. It hands that array to DenaliRemoteStub.invokeRemote together with the shared
 * RemoteRef, this stub, a cached reflective Method and a long constant specific to that method.
 * The Object reply is cast, or unboxed for boolean and int, to the declared return type, and void
 * methods drop it. The static initializer fills the Method fields once at class load, so they must
 * stay in step with the method signatures.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

/**
 * Client-side stub for {@link Server}; every call is forwarded through
 * {@link DenaliRemoteStub}.
 */
public final class ServerImpl_Stub extends java.rmi.server.RemoteStub
	implements java.rmi.Remote, com.velvalin.denali.model.Server {
    /**
     * Takes no arguments, so an empty array is sent; whatever invokeRemote returns is ignored.
     */
    public void shutdown()
	throws java.rmi.RemoteException
    {
	try {
	    // The long after the argument array differs for every method in this class; keep each
	    // constant with its own call when moving or copying a method body.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_shutdown_0,
			new java.lang.Object[]{}, -7207851917985848402L);
	} catch (RuntimeException e) {
	    // Unchecked exceptions from invokeRemote, or from a result cast in the methods below, are
	    // rethrown as they are.
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    // RemoteException is declared by every method here, so it can be rethrown directly.
	    throw e;
	} catch (Exception e) {
	    // Any other checked exception leaves unwrapped, so a caller can receive a checked
	    // exception this method does not declare. The throw keyword never completes, because
	    // sneakyThrow always throws first.
	    throw sneakyThrow(e);
	}
    }

    /**
     * The URLInfo is the only element of the argument array, and the reply must be a Boolean.
     */
    public boolean delete(com.velvalin.denali.model.URLInfo info)
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_delete_1,
	    	    new java.lang.Object[]{info}, 2776990482922329742L);
	    // A null reply makes booleanValue throw NullPointerException, and a non-Boolean reply
	    // throws ClassCastException. Both are runtime exceptions, so they leave through the first
	    // catch unchanged.
	    return ((java.lang.Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public boolean exists(com.velvalin.denali.model.URLInfo info)
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_exists_2,
	    	    new java.lang.Object[]{info}, -2856816121762446198L);
	    // Same unboxing as delete: a null or non-Boolean reply surfaces as a runtime exception,
	    // not as false.
	    return ((java.lang.Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public boolean isAggregator()
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_isAggregator_3,
	    new java.lang.Object[]{}, 3307847131030956858L);
	    return ((java.lang.Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public java.net.URL getHttpServerRoot()
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getHttpServerRoot_4,
	    new java.lang.Object[]{}, 571610793981704920L);
	    // This is only a reference cast, so a null reply is returned as null instead of failing.
	    return ((java.net.URL) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public com.velvalin.denali.model.Module getModule(com.velvalin.denali.model.ModuleName name)
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getModule_5,
	    	    new java.lang.Object[]{name}, 8101696104457230999L);
	    return ((com.velvalin.denali.model.Module) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public com.velvalin.denali.security.User login(java.lang.String userName)
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_login_6,
	    	    new java.lang.Object[]{userName}, -4557943771425096005L);
	    return ((com.velvalin.denali.security.User) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public com.velvalin.denali.web.WebServerConfiguration getwebServerConfiguration()
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getwebServerConfiguration_7,
	    new java.lang.Object[]{}, -587185024129185830L);
	    return ((com.velvalin.denali.web.WebServerConfiguration) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    /**
     * This overload is told apart from the String overload only by its cached Method,
     * $method_addModule_8.
     */
    public void addModule(com.velvalin.denali.model.Module module)
	throws java.rmi.RemoteException
    {
	try {
	    DenaliRemoteStub.invokeRemote(ref, this, $method_addModule_8,
	    	    new java.lang.Object[]{module}, 3298422176348079942L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    /**
     * This String overload uses $method_addModule_9, whose lookup differs from the other addModule
     * only in its parameter type.
     */
    public void addModule(java.lang.String moduleName)
	throws java.rmi.RemoteException
    {
	try {
	    DenaliRemoteStub.invokeRemote(ref, this, $method_addModule_9,
	    	    new java.lang.Object[]{moduleName}, 8253870645822928490L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public java.lang.String getHttpProtocol()
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getHttpProtocol_10,
	    new java.lang.Object[]{}, -7777884444324309847L);
	    return ((java.lang.String) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public int getHttpPort()
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getHttpPort_11,
	    new java.lang.Object[]{}, -4059798627491609564L);
	    // The reply must be an Integer; a null reply fails with NullPointerException when it is
	    // unboxed to int.
	    return ((java.lang.Integer) $result).intValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public void removeModule(com.velvalin.denali.model.ModuleName name)
	throws java.rmi.RemoteException
    {
	try {
	    DenaliRemoteStub.invokeRemote(ref, this, $method_removeModule_12,
	    	    new java.lang.Object[]{name}, -5178652700094417480L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public void testMessage(java.lang.String message)
	throws java.rmi.RemoteException
    {
	try {
	    DenaliRemoteStub.invokeRemote(ref, this, $method_testMessage_13,
	    	    new java.lang.Object[]{message}, -4309987246128383639L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public void removeModules(java.util.Set modules)
	throws java.rmi.RemoteException
    {
	try {
	    // The Set is sent as a single argument, not spread across the array, so the server
	    // receives the whole collection.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_removeModules_14,
	    	    new java.lang.Object[]{modules}, 7294870304045894956L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public com.velvalin.denali.model.URLInfo getRepositoryInfo(java.net.URL url)
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getRepositoryInfo_15,
	    	    new java.lang.Object[]{url}, -6785314008107722268L);
	    return ((com.velvalin.denali.model.URLInfo) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public com.velvalin.denali.model.GraphElement getTransientGraphElement(java.lang.Object key)
	throws java.rmi.RemoteException
    {
	try {
	    // The key is typed Object, so a value of any type is wrapped as the single argument.
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getTransientGraphElement_16,
	    	    new java.lang.Object[]{key}, -6188486239095193530L);
	    return ((com.velvalin.denali.model.GraphElement) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public void addServerListener(com.velvalin.denali.model.ServerListener listener)
	throws java.rmi.RemoteException
    {
	try {
	    DenaliRemoteStub.invokeRemote(ref, this, $method_addServerListener_17,
	    	    new java.lang.Object[]{listener}, 431421858948957130L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public java.lang.String[] getSchematicNames()
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getSchematicNames_18,
	    new java.lang.Object[]{}, 5085010199496041801L);
	    // The reply must be a String array; an array with another component type fails the cast
	    // with ClassCastException.
	    return ((java.lang.String[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public com.velvalin.denali.model.Module getModuleRemotely(java.lang.String moduleName)
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getModuleRemotely_19,
	    	    new java.lang.Object[]{moduleName}, 814616594393331106L);
	    return ((com.velvalin.denali.model.Module) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public void removeServerListener(com.velvalin.denali.model.ServerListener listener)
	throws java.rmi.RemoteException
    {
	try {
	    DenaliRemoteStub.invokeRemote(ref, this, $method_removeServerListener_20,
	    	    new java.lang.Object[]{listener}, -6324800738400897545L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public com.velvalin.denali.model.URLInfo getRepositoryRoot()
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getRepositoryRoot_21,
	    new java.lang.Object[]{}, -2878035204073748646L);
	    return ((com.velvalin.denali.model.URLInfo) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public com.velvalin.core.CmdLineArgHandler getBootstrapCommandLine()
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getBootstrapCommandLine_22,
	    new java.lang.Object[]{}, 3332231278473904980L);
	    return ((com.velvalin.core.CmdLineArgHandler) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public com.velvalin.denali.model.URLInfo[] getRepositoryInfos(java.net.URL[] urls)
	throws java.rmi.RemoteException
    {
	try {
	    // The URL array becomes one element of the argument array instead of supplying the
	    // elements itself. For example, two URLs travel as a one-element Object array that holds a
	    // URL[] of length 2.
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getRepositoryInfos_23,
	    	    new java.lang.Object[]{urls}, -1825169135139359588L);
	    // The cast needs an actual URLInfo[] reply; an Object[] holding URLInfo elements would
	    // still fail.
	    return ((com.velvalin.denali.model.URLInfo[]) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    /**
     * The RemoteRef is kept by the RemoteObject superclass in its protected ref field, which every
     * method above passes to invokeRemote.
     */
    public ServerImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }

    /**
     * RemoteObject is Serializable, so stubs can be serialized; this fixed UID marks which
     * serialized form of this class is compatible.
     */
    private static final long serialVersionUID = 2;

    /**
     * These are reflective handles for this stub's own public methods, one per remote method. The
     * static initializer fills them once, and all instances share them.
     */
    private static java.lang.reflect.Method $method_shutdown_0;
    private static java.lang.reflect.Method $method_delete_1;
    private static java.lang.reflect.Method $method_exists_2;
    private static java.lang.reflect.Method $method_isAggregator_3;
    private static java.lang.reflect.Method $method_getHttpServerRoot_4;
    private static java.lang.reflect.Method $method_getModule_5;
    private static java.lang.reflect.Method $method_login_6;
    private static java.lang.reflect.Method $method_getwebServerConfiguration_7;
    private static java.lang.reflect.Method $method_addModule_8;
    private static java.lang.reflect.Method $method_addModule_9;
    private static java.lang.reflect.Method $method_getHttpProtocol_10;
    private static java.lang.reflect.Method $method_getHttpPort_11;
    private static java.lang.reflect.Method $method_removeModule_12;
    private static java.lang.reflect.Method $method_testMessage_13;
    private static java.lang.reflect.Method $method_removeModules_14;
    private static java.lang.reflect.Method $method_getRepositoryInfo_15;
    private static java.lang.reflect.Method $method_getTransientGraphElement_16;
    private static java.lang.reflect.Method $method_addServerListener_17;
    private static java.lang.reflect.Method $method_getSchematicNames_18;
    private static java.lang.reflect.Method $method_getModuleRemotely_19;
    private static java.lang.reflect.Method $method_removeServerListener_20;
    private static java.lang.reflect.Method $method_getRepositoryRoot_21;
    private static java.lang.reflect.Method $method_getBootstrapCommandLine_22;
    private static java.lang.reflect.Method $method_getRepositoryInfos_23;

    static {
	try {
	    // Each lookup is made on this stub class, so its name and parameter list must match a
	    // public method declared above exactly.
	    $method_shutdown_0 = ServerImpl_Stub.class.getMethod("shutdown", new java.lang.Class<?>[] {});
	    $method_delete_1 = ServerImpl_Stub.class.getMethod("delete", new java.lang.Class<?>[] {com.velvalin.denali.model.URLInfo.class});
	    $method_exists_2 = ServerImpl_Stub.class.getMethod("exists", new java.lang.Class<?>[] {com.velvalin.denali.model.URLInfo.class});
	    $method_isAggregator_3 = ServerImpl_Stub.class.getMethod("isAggregator", new java.lang.Class<?>[] {});
	    $method_getHttpServerRoot_4 = ServerImpl_Stub.class.getMethod("getHttpServerRoot", new java.lang.Class<?>[] {});
	    $method_getModule_5 = ServerImpl_Stub.class.getMethod("getModule", new java.lang.Class<?>[] {com.velvalin.denali.model.ModuleName.class});
	    $method_login_6 = ServerImpl_Stub.class.getMethod("login", new java.lang.Class<?>[] {java.lang.String.class});
	    $method_getwebServerConfiguration_7 = ServerImpl_Stub.class.getMethod("getwebServerConfiguration", new java.lang.Class<?>[] {});
	    $method_addModule_8 = ServerImpl_Stub.class.getMethod("addModule", new java.lang.Class<?>[] {com.velvalin.denali.model.Module.class});
	    // This lookup differs from the previous one only by parameter type, String instead of
	    // Module.
	    $method_addModule_9 = ServerImpl_Stub.class.getMethod("addModule", new java.lang.Class<?>[] {java.lang.String.class});
	    $method_getHttpProtocol_10 = ServerImpl_Stub.class.getMethod("getHttpProtocol", new java.lang.Class<?>[] {});
	    $method_getHttpPort_11 = ServerImpl_Stub.class.getMethod("getHttpPort", new java.lang.Class<?>[] {});
	    $method_removeModule_12 = ServerImpl_Stub.class.getMethod("removeModule", new java.lang.Class<?>[] {com.velvalin.denali.model.ModuleName.class});
	    $method_testMessage_13 = ServerImpl_Stub.class.getMethod("testMessage", new java.lang.Class<?>[] {java.lang.String.class});
	    $method_removeModules_14 = ServerImpl_Stub.class.getMethod("removeModules", new java.lang.Class<?>[] {java.util.Set.class});
	    $method_getRepositoryInfo_15 = ServerImpl_Stub.class.getMethod("getRepositoryInfo", new java.lang.Class<?>[] {java.net.URL.class});
	    $method_getTransientGraphElement_16 = ServerImpl_Stub.class.getMethod("getTransientGraphElement", new java.lang.Class<?>[] {java.lang.Object.class});
	    $method_addServerListener_17 = ServerImpl_Stub.class.getMethod("addServerListener", new java.lang.Class<?>[] {com.velvalin.denali.model.ServerListener.class});
	    $method_getSchematicNames_18 = ServerImpl_Stub.class.getMethod("getSchematicNames", new java.lang.Class<?>[] {});
	    $method_getModuleRemotely_19 = ServerImpl_Stub.class.getMethod("getModuleRemotely", new java.lang.Class<?>[] {java.lang.String.class});
	    $method_removeServerListener_20 = ServerImpl_Stub.class.getMethod("removeServerListener", new java.lang.Class<?>[] {com.velvalin.denali.model.ServerListener.class});
	    $method_getRepositoryRoot_21 = ServerImpl_Stub.class.getMethod("getRepositoryRoot", new java.lang.Class<?>[] {});
	    $method_getBootstrapCommandLine_22 = ServerImpl_Stub.class.getMethod("getBootstrapCommandLine", new java.lang.Class<?>[] {});
	    // URL[].class is required here because getRepositoryInfos takes an array, not a single
	    // URL.
	    $method_getRepositoryInfos_23 = ServerImpl_Stub.class.getMethod("getRepositoryInfos", new java.lang.Class<?>[] {java.net.URL[].class});
	} catch (java.lang.NoSuchMethodException e) {
	    // A failed lookup escapes the static initializer, and the JVM reports it as
	    // ExceptionInInitializerError, which leaves the class unusable.
	    throw sneakyThrow(e);
	}
    }

    /** Rethrows the given throwable unchanged, without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	// The cast to T is erased, so the original throwable propagates unchanged. The
	// RuntimeException return type only lets callers write throw sneakyThrow(e) so that the
	// compiler treats the branch as ending.
	throw (T) thrown;
    }
}
