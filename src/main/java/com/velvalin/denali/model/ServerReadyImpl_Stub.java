/*
 * Forwards the four status operations over RMI through DenaliRemoteStub.invokeRemote. Each call
 * passes its arguments in parameter order, a cached Method and a long constant specific to that
 * method, then casts the Object reply. The static initializer fills the Method fields once from
 * this class's own public methods. Runtime and remote exceptions pass through directly, and other
 * checked ones are rethrown through sneakyThrow.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

/**
 * Client-side stub for {@link ServerStatus}; every call is forwarded through
 * {@link DenaliRemoteStub}.
 */
public final class ServerReadyImpl_Stub extends java.rmi.server.RemoteStub
	implements java.rmi.Remote, com.velvalin.denali.model.ServerStatus {
    public com.velvalin.denali.model.ServerStatus.State getState()
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_getState_0,
	    new java.lang.Object[]{}, -3812924756646246995L);
	    // This is a reference cast to the nested State type, so a null reply comes back as null.
	    return ((com.velvalin.denali.model.ServerStatus.State) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public void setState(com.velvalin.denali.model.ServerStatus.State state, java.lang.String message)
	throws java.rmi.RemoteException
    {
	try {
	    // State comes first and message second, matching both the parameter order and the lookup
	    // in the static initializer.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_setState_1,
	    	    new java.lang.Object[]{state, message}, 283144188130446160L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public com.velvalin.denali.agents.NoReply addStatusListener(com.velvalin.denali.model.ServerStatusListener listener)
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_addStatusListener_2,
	    	    new java.lang.Object[]{listener}, -685461278179146841L);
	    // The reply is returned only after it is cast to NoReply; a reply of another type fails
	    // with ClassCastException.
	    return ((com.velvalin.denali.agents.NoReply) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    public com.velvalin.denali.agents.NoReply removeStatusListener(com.velvalin.denali.model.ServerStatusListener listener)
	throws java.rmi.RemoteException
    {
	try {
	    Object $result = DenaliRemoteStub.invokeRemote(ref, this, $method_removeStatusListener_3,
	    	    new java.lang.Object[]{listener}, 1736124553378921327L);
	    return ((com.velvalin.denali.agents.NoReply) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw sneakyThrow(e);
	}
    }

    /**
     * The superclass stores this RemoteRef in its protected ref field, which each method passes to
     * invokeRemote.
     */
    public ServerReadyImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }

    /**
     * This fixed UID marks which serialized form of this stub is compatible.
     */
    private static final long serialVersionUID = 2;

    /**
     * These Method handles are shared by all instances and are set once during class
     * initialization.
     */
    private static java.lang.reflect.Method $method_getState_0;
    private static java.lang.reflect.Method $method_setState_1;
    private static java.lang.reflect.Method $method_addStatusListener_2;
    private static java.lang.reflect.Method $method_removeStatusListener_3;

    static {
	try {
	    $method_getState_0 = ServerReadyImpl_Stub.class.getMethod("getState", new java.lang.Class<?>[] {});
	    // The parameter types must list State and then String, the order in which setState
	    // declares them.
	    $method_setState_1 = ServerReadyImpl_Stub.class.getMethod("setState", new java.lang.Class<?>[] {com.velvalin.denali.model.ServerStatus.State.class, java.lang.String.class});
	    $method_addStatusListener_2 = ServerReadyImpl_Stub.class.getMethod("addStatusListener", new java.lang.Class<?>[] {com.velvalin.denali.model.ServerStatusListener.class});
	    $method_removeStatusListener_3 = ServerReadyImpl_Stub.class.getMethod("removeStatusListener", new java.lang.Class<?>[] {com.velvalin.denali.model.ServerStatusListener.class});
	} catch (java.lang.NoSuchMethodException e) {
	    // A missing method makes class initialization fail with ExceptionInInitializerError.
	    throw sneakyThrow(e);
	}
    }

    /** Rethrows the given throwable unchanged, without declaring checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	// The erased cast rethrows the throwable unchanged, including checked exceptions that are not
	// declared.
	throw (T) thrown;
    }
}
