/*
 * Client-side stub that forwards each AgentProxyListener call over the RemoteRef held by
 * RemoteStub. A static block resolves the three Method objects once by reflection on this class.
 * Each call wraps its arguments in an Object array and passes them, with that Method and a fixed
 * per-method long, to DenaliRemoteStub.invokeRemote. Runtime and remote exceptions pass through
 * unchanged, and other checked exceptions are rethrown as they are through rethrow.
 */
package com.velvalin.denali.agents;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * This class implements the client side of a DenaliRmiBean remote call.
 */
public final class AgentProxyListenerImpl_Stub extends RemoteStub implements Remote, AgentProxyListener
{
	/**  for serialization */
	private static final long serialVersionUID = 2;
	private static Method $method_agentRemoved_0 = null;
	private static Method $method_agentAdded_1 = null;
	private static Method $method_subscriptionAccepted_2 = null;
	
	static {
		try {
			$method_agentRemoved_0 = Class.forName("com.velvalin.denali.agents.AgentProxyListenerImpl_Stub").getMethod("agentRemoved", Class.forName("com.velvalin.denali.agents.AgentProxyEvent"));
			$method_agentAdded_1 = Class.forName("com.velvalin.denali.agents.AgentProxyListenerImpl_Stub").getMethod("agentAdded", Class.forName("com.velvalin.denali.agents.AgentProxyEvent"));
			// The JVM array name makes getMethod match the AgentProxyEvent[] parameter.
			$method_subscriptionAccepted_2 = Class.forName("com.velvalin.denali.agents.AgentProxyListenerImpl_Stub").getMethod("subscriptionAccepted", Class.forName("[Lcom.velvalin.denali.agents.AgentProxyEvent;"));
		}
		catch (Throwable t) {
			// A missing class or method is a checked exception, so the JVM wraps it in
			// ExceptionInInitializerError and this stub class cannot be initialized.
			throw rethrow(t);
		}
	}

	/** The bean method implementations. */
	public void agentRemoved(com.velvalin.denali.agents.AgentProxyEvent event)
		throws RemoteException
	{
		try
		{
			DenaliRemoteStub.invokeRemote(ref, this, $method_agentRemoved_0, new Object[]{event}, 1565604608746395711L);
		}
		catch (java.lang.RuntimeException e) {
			throw e;
		}
		catch (java.rmi.RemoteException e) {
			throw e;
		}
		catch (Exception ex) {
			// Other checked exceptions from the remote call are thrown unwrapped, though this
			// method declares only RemoteException.
			throw rethrow(ex);
		}
	}

	public void agentAdded(com.velvalin.denali.agents.AgentProxyEvent event)
		throws RemoteException
	{
		try
		{
			DenaliRemoteStub.invokeRemote(ref, this, $method_agentAdded_1, new Object[]{event}, 1901419224973830573L);
		}
		catch (java.lang.RuntimeException e) {
			throw e;
		}
		catch (java.rmi.RemoteException e) {
			throw e;
		}
		catch (Exception ex) {
			throw rethrow(ex);
		}
	}

	public void subscriptionAccepted(com.velvalin.denali.agents.AgentProxyEvent[] events)
		throws RemoteException
	{
		try
		{
			DenaliRemoteStub.invokeRemote(ref, this, $method_subscriptionAccepted_2, new Object[]{events}, -5831370618004509978L);
		}
		catch (java.lang.RuntimeException e) {
			throw e;
		}
		catch (java.rmi.RemoteException e) {
			throw e;
		}
		catch (Exception ex) {
			throw rethrow(ex);
		}
	}

	/** Constructor */
	public AgentProxyListenerImpl_Stub(java.rmi.server.RemoteRef ref) {
		super(ref);
	}

	/**
	 * The unchecked cast to T is erased, so t is thrown unchanged; the RuntimeException return
	 * type only lets callers write throw rethrow(...).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }

}
