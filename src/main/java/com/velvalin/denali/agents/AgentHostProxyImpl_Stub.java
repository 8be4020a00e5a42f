/*
 * Acts as the caller-side proxy for AgentHostProxy. Its one method, sendMessage, forwards its
 * Serializable argument through DenaliRemoteStub.invokeRemote, using the superclass's ref and a
 * Method found during class initialization. Every failure is passed on unchanged by rethrow.
 */
package com.velvalin.denali.agents;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

public final class AgentHostProxyImpl_Stub
    extends RemoteStub
    implements Remote, AgentHostProxy
{
    private static final long serialVersionUID = 2;
    
    private static java.lang.reflect.Method $method_sendMessage_0;
    
    static {
	try {
	    // The lookup names Serializable.class because that is sendMessage's declared parameter
	    // type, whatever the message's actual class is.
	    $method_sendMessage_0 = AgentHostProxyImpl_Stub.class.getMethod("sendMessage", new java.lang.Class[] {java.io.Serializable.class});
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // constructors
    public AgentHostProxyImpl_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of sendMessage(Serializable)
    public void sendMessage(java.io.Serializable message)
	throws java.rmi.RemoteException
    {
	try {
	    DenaliRemoteStub.invokeRemote(ref, this, $method_sendMessage_0, new java.lang.Object[] {message}, -4979912651823974372L);
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    /* Rethrows the given throwable unchanged, without declaring it */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exc) throws T {
	throw (T)exc;
    }
}
