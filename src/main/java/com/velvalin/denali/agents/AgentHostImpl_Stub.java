/*
 * Acts as the caller-side proxy for AgentHost. Each interface method packs its arguments into an
 * Object array and passes them to DenaliRemoteStub.invokeRemote, together with the RemoteRef kept
 * by RemoteStub, a reflected Method and a fixed long. It then casts the returned Object to the
 * declared return type. Each Method is looked up once, in its own static initializer, and these
 * run in textual order when the class is initialized. Any Throwable from a lookup or a call goes
 * through rethrow, which passes it on unchanged, checked or not.
 */
package com.velvalin.denali.agents;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

/**
 * Being final, the class cannot be subclassed; an instance can be passed wherever an AgentHost or
 * a java.rmi.Remote is expected.
 */
public final class AgentHostImpl_Stub
    extends RemoteStub
    implements Remote, AgentHost
{
    /**
     * Fixes the serialized form's version; a stub serialized with a different value fails to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Shared by all instances and assigned once; a call never sees it null, because a failed
     * lookup stops class initialization.
     */
    private static java.lang.reflect.Method $method_enqueue_0;
    
    static {
	try {
	    // getMethod finds only public methods, and the parameter types must match exactly or
	    // NoSuchMethodException is thrown.
	    $method_enqueue_0 = AgentHostImpl_Stub.class.getMethod("enqueue", new java.lang.Class[] {com.velvalin.denali.agents.Message.class});
	} catch (java.lang.Throwable e) {
	    // A static initializer cannot throw a checked exception directly. rethrow gets
	    // NoSuchMethodException past the compiler, and the JVM then wraps it in
	    // ExceptionInInitializerError, so the class cannot be used afterwards.
	    throw rethrow(e);
	}
    }
    
    // constructors
    public AgentHostImpl_Stub(java.rmi.server.RemoteRef ref) {
	// The superclass keeps the RemoteRef as its ref field, which every method below hands to
	// invokeRemote.
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of enqueue(Message)
    public void enqueue(com.velvalin.denali.agents.Message message)
	throws java.rmi.RemoteException
    {
	try {
	    // enqueue is void, so whatever invokeRemote returns is discarded.
	    DenaliRemoteStub.invokeRemote(ref, this, $method_enqueue_0, new java.lang.Object[] {message}, 289351600784571768L);
	} catch (java.lang.Throwable e) {
	    // The throw keyword ends this path for the compiler; rethrow itself never returns
	    // normally.
	    throw rethrow(e);
	}
    }
    
	private static java.lang.reflect.Method $method_handshake_1;
	static {
	    try {
		// long.class matches the primitive timeout parameter; Long.class would not match and the
		// lookup would fail.
		$method_handshake_1 = AgentHostImpl_Stub.class.getMethod("handshake", new Class[] {com.velvalin.denali.agents.AgentHostID.class, long.class});
	    } catch (java.lang.Throwable e) {
		throw rethrow(e);
	    }
	}
	
	// implementation of handshake(AgentHostID, long)
	public com.velvalin.denali.agents.PeerOptions handshake(
		com.velvalin.denali.agents.AgentHostID remoteAgentHostID,
		long timeout)
	    throws java.rmi.RemoteException
	{
	    try {
		// The primitive timeout is boxed into a Long because the argument array holds only
		// objects. A reply that is not a PeerOptions throws ClassCastException at the cast.
		return ((com.velvalin.denali.agents.PeerOptions)DenaliRemoteStub.invokeRemote(ref, this, $method_handshake_1,
					new java.lang.Object[] {remoteAgentHostID, 
					new java.lang.Long(timeout)}, -4634443435357190600L));
	    } catch (java.lang.Throwable e) {
		throw rethrow(e);
	    }
	}
	
    private static java.lang.reflect.Method $method_getHostInfo_2;
    
    static {
	try {
	    $method_getHostInfo_2 = AgentHostImpl_Stub.class.getMethod("getHostInfo", new java.lang.Class[] {});
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // implementation of getHostInfo()
    public com.velvalin.denali.agents.HostInfo getHostInfo()
	throws java.rmi.RemoteException
    {
	try {
	    // A method without parameters still gets an argument array, just an empty one.
	    return (com.velvalin.denali.agents.HostInfo) DenaliRemoteStub.invokeRemote(ref, this, $method_getHostInfo_2, new java.lang.Object[] {}, 68768423767707210L);
	} catch (Throwable e) {
	    throw rethrow(e);
	}
    }
    
    private static java.lang.reflect.Method $method_getLocalAgent_3;
    
    static {
	try {
	    $method_getLocalAgent_3 = AgentHostImpl_Stub.class.getMethod("getLocalAgent", new java.lang.Class[] {java.lang.Class.class});
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // implementation of getLocalAgent(Class)
    public com.velvalin.denali.agents.Agent getLocalAgent(
	java.lang.Class agentClass)
	throws java.rmi.RemoteException
    {
	try {
	    return (com.velvalin.denali.agents.Agent) DenaliRemoteStub.invokeRemote(ref, this, $method_getLocalAgent_3, new java.lang.Object[] {agentClass}, 1085935946084275992L);
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    private static java.lang.reflect.Method $method_getLocalAgents_4;
    
    static {
	try {
	    $method_getLocalAgents_4 = AgentHostImpl_Stub.class.getMethod("getLocalAgents", new java.lang.Class[] {java.lang.Class.class});
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // implementation of getLocalAgents(Class)
    public com.velvalin.denali.agents.Agent[] getLocalAgents(
	java.lang.Class agentClass)
	throws java.rmi.RemoteException
    {
	try {
	    // The cast needs the reply to be an array whose runtime type is Agent[] or a subtype; an
	    // Object[] holding agents would throw ClassCastException.
	    return (com.velvalin.denali.agents.Agent[]) DenaliRemoteStub.invokeRemote(ref, this, $method_getLocalAgents_4, new java.lang.Object[] {agentClass}, 448137593091917586L);
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    private static java.lang.reflect.Method $method_getStartupTime_5;
    
    static {
	try {
	    $method_getStartupTime_5 = AgentHostImpl_Stub.class.getMethod("getStartupTime", new java.lang.Class[] {});
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // implementation of getStartupTime()
    public long getStartupTime()
	throws java.rmi.RemoteException
    {
	try {
	    // The Long result is auto-unboxed to long, so a null reply throws NullPointerException.
	    return (Long) DenaliRemoteStub.invokeRemote(ref, this, $method_getStartupTime_5, new java.lang.Object[] {}, 3515421386696404571L);
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
	private static java.lang.reflect.Method $method_getDistanceTo_6;
	static {
	    try {
		$method_getDistanceTo_6 = AgentHostImpl_Stub.class.getMethod("getDistanceTo",
			new java.lang.Class[] {java.lang.String.class});
	    }
	    catch (java.lang.Throwable e) {
		throw rethrow(e);
	    }
	}

	// implementation of getDistanceTo(String)
	public int getDistanceTo(String ipAddress) throws java.rmi.RemoteException {
	    try {
		// intValue() unboxes explicitly, so a null reply likewise throws NullPointerException
		// here.
		return ((Integer) DenaliRemoteStub.invokeRemote(ref, this, $method_getDistanceTo_6, new java.lang.Object[] {ipAddress}, 3041366741430916205L)).intValue();
	    }
	    catch (java.lang.Throwable e) {
		throw rethrow(e);
	    }
	}

   private static java.lang.reflect.Method $method_getAgentHostID_7;
    
    static {
	try {
	    $method_getAgentHostID_7 = AgentHostImpl_Stub.class.getMethod("getAgentHostID", new java.lang.Class[] {});
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // implementation of getAgentHostID()
    public com.velvalin.denali.agents.AgentHostID getAgentHostID()
	throws java.rmi.RemoteException
    {
	try {
	    return (com.velvalin.denali.agents.AgentHostID) DenaliRemoteStub.invokeRemote(ref, this, $method_getAgentHostID_7, new java.lang.Object[] {}, 9218029965716669933L);
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    private static java.lang.reflect.Method $method_waitForLocalAgent_8;
    
    static {
	try {
	    $method_waitForLocalAgent_8 = AgentHostImpl_Stub.class.getMethod("waitForLocalAgent", new java.lang.Class[] {java.lang.Class.class, long.class});
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // implementation of waitForLocalAgent(Class, long)
    public com.velvalin.denali.agents.Agent waitForLocalAgent(
	java.lang.Class agentClass, long timeout)
	throws java.rmi.RemoteException
    {
	try {
	    // The timeout is boxed as in handshake, in the same order as the parameter types given to
	    // getMethod.
	    return (com.velvalin.denali.agents.Agent) DenaliRemoteStub.invokeRemote(ref, this, $method_waitForLocalAgent_8, new java.lang.Object[] {agentClass, new java.lang.Long(timeout)}, 3544342668189982719L);
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    private static java.lang.reflect.Method $method_getAllLocalAgents_9;
    
    static {
	try {
	    $method_getAllLocalAgents_9 = AgentHostImpl_Stub.class.getMethod("getAllLocalAgents", new java.lang.Class[] {});
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // implementation of getAllLocalAgents()
    public com.velvalin.denali.agents.Agent[] getAllLocalAgents()
	throws java.rmi.RemoteException
    {
	try {
	    return (com.velvalin.denali.agents.Agent[]) DenaliRemoteStub.invokeRemote(ref, this, $method_getAllLocalAgents_9, new java.lang.Object[] {}, 7695289294765522715L);
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    private static java.lang.reflect.Method
	$method_waitForConnectionFrom_10;
    
    static {
	try {
	    // Long.TYPE is the same Class object as the long.class used in the handshake lookup.
	    $method_waitForConnectionFrom_10
		= AgentHostImpl_Stub.class.getMethod(
		      "waitForConnectionFrom",
		      new java.lang.Class[]
		          {com.velvalin.denali.agents.AgentHostID.class,
			   java.lang.Long.TYPE});
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    // implementation of waitForConnectionFrom(AgentHostID, long)
    public boolean waitForConnectionFrom(
	com.velvalin.denali.agents.AgentHostID id, long timeout)
	throws java.rmi.RemoteException
    {
	try {
	    // Auto-unboxing the Boolean throws NullPointerException on a null reply.
	    return (Boolean) DenaliRemoteStub.invokeRemote(ref, this,
							 $method_waitForConnectionFrom_10,
							 new java.lang.Object[] {id, 
							 new java.lang.Long(timeout)},
							 -74208936040630681L);
	} catch (java.lang.Throwable e) {
	    throw rethrow(e);
	}
    }
    
    /* Rethrows the given throwable unchanged, without declaring it */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exc) throws T {
	// The cast to a type variable is erased and checks nothing at run time. With T inferred as
	// RuntimeException at each call site, callers need not declare checked exceptions, while the
	// original throwable, RemoteException included, reaches the caller unchanged.
	throw (T)exc;
    }
}
