/*
 * Acts as the caller-side proxy for AgentProxyClient. getSubscriptions forwards an empty argument
 * array through DenaliRemoteStub.invokeRemote, using the superclass's ref and a Method looked up
 * during class initialization, and returns the reply cast to an array. Lookup and call failures
 * reach the caller unchanged through rethrow.
 */
package com.velvalin.denali.agents;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

public final class AgentProxyClientImpl_Stub
    extends RemoteStub
    implements Remote, AgentProxyClient
{
    private static final long serialVersionUID = 2;
    
    private static java.lang.reflect.Method $method_getSubscriptions_0;
    
    static {
	try {
	    $method_getSubscriptions_0 = AgentProxyClientImpl_Stub.class.getMethod("getSubscriptions", new java.lang.Class[] {});
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // constructors
    public AgentProxyClientImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    // methods from remote interfaces
       
    // implementation of getSubscriptions()
    public AgentProxySubscription[] getSubscriptions()
	throws java.rmi.RemoteException
    {
	try {
	    // The reply must be an AgentProxySubscription[] or an array of a subtype; a null reply
	    // passes the cast and is returned as null.
	    return (AgentProxySubscription[])DenaliRemoteStub.invokeRemote(ref, this, $method_getSubscriptions_0, new java.lang.Object[] {}, 8853707187077009282L);
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    /* Rethrows the given throwable unchanged, without declaring it */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exc) throws T {
	throw (T)exc;
    }
}
