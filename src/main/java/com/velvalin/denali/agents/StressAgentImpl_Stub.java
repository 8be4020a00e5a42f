/*
 * Client-side stub for StressAgent that sends each of its six calls through
 * DenaliRemoteStub.invokeRemote over the RemoteRef kept by RemoteStub. A static block resolves
 * each Method once by reflection. Each call boxes primitive arguments into an Object array and
 * passes it, with that Method and a fixed per-method long, then casts and unboxes the reply.
 * Runtime and remote exceptions pass through unchanged, and other checked exceptions are rethrown
 * as they are via rethrow.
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
public final class StressAgentImpl_Stub extends RemoteStub implements Remote, StressAgent
{
	/**  for serialization */
	private static final long serialVersionUID = 2;
	private static Method $method_runGC_0 = null;
	private static Method $method_ping_1 = null;
	private static Method $method_printStats_2 = null;
	private static Method $method_releaseGarbage_3 = null;
	private static Method $method_generateGarbage_4 = null;
	private static Method $method_generateGarbage_5 = null;
	
	static {
		try {
			// Long.TYPE and Integer.TYPE are the primitive classes, so getMethod matches
			// runGC(long) rather than a boxed Long parameter.
			$method_runGC_0 = Class.forName("com.velvalin.denali.agents.StressAgentImpl_Stub").getMethod("runGC", Long.TYPE);
			$method_ping_1 = Class.forName("com.velvalin.denali.agents.StressAgentImpl_Stub").getMethod("ping", Class.forName("java.lang.String"));
			$method_printStats_2 = Class.forName("com.velvalin.denali.agents.StressAgentImpl_Stub").getMethod("printStats");
			$method_releaseGarbage_3 = Class.forName("com.velvalin.denali.agents.StressAgentImpl_Stub").getMethod("releaseGarbage");
			$method_generateGarbage_4 = Class.forName("com.velvalin.denali.agents.StressAgentImpl_Stub").getMethod("generateGarbage", Integer.TYPE, Class.forName("java.lang.String"), Integer.TYPE);
			// The two generateGarbage overloads get separate Method objects, told apart only by
			// their parameter types: int with String versus long with String[].
			$method_generateGarbage_5 = Class.forName("com.velvalin.denali.agents.StressAgentImpl_Stub").getMethod("generateGarbage", Long.TYPE, Class.forName("[Ljava.lang.String;"), Integer.TYPE);
		}
		catch (Throwable t) {
			// A checked lookup failure leaves the initializer wrapped in
			// ExceptionInInitializerError, so the stub class fails to initialize.
			throw rethrow(t);
		}
	}

	/** The bean method implementations. */
	public boolean runGC(long value)
		throws RemoteException
	{
		try
		{
			// The long is boxed because invokeRemote takes its arguments as an Object array.
			Object ret = DenaliRemoteStub.invokeRemote(ref, this, $method_runGC_0, new Object[]{new java.lang.Long(value)}, 8184126786503615863L);
			// A reply that is null or not a Boolean fails here with NullPointerException or
			// ClassCastException, which the RuntimeException catch rethrows.
			return ((Boolean)ret).booleanValue();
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

	public java.lang.String ping(java.lang.String message)
		throws RemoteException
	{
		try
		{
			Object ret = DenaliRemoteStub.invokeRemote(ref, this, $method_ping_1, new Object[]{message}, 3857789348218197513L);
			return (java.lang.String)ret;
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

	public void printStats()
		throws RemoteException
	{
		try
		{
			// No-argument calls pass an empty argument array.
			DenaliRemoteStub.invokeRemote(ref, this, $method_printStats_2, new Object[0], 3607684790343663168L);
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

	public int releaseGarbage()
		throws RemoteException
	{
		try
		{
			Object ret = DenaliRemoteStub.invokeRemote(ref, this, $method_releaseGarbage_3, new Object[0], 651534009187219352L);
			return ((Integer)ret).intValue();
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

	public boolean generateGarbage(int amount, java.lang.String text, int size)
		throws RemoteException
	{
		try
		{
			Object ret = DenaliRemoteStub.invokeRemote(ref, this, $method_generateGarbage_4, new Object[]{new java.lang.Integer(amount), text, new java.lang.Integer(size)}, -8493504614211768187L);
			return ((Boolean)ret).booleanValue();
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

	public boolean generateGarbage(long amount, java.lang.String[] texts, int size)
		throws ClassNotFoundException, RemoteException
	{
		try
		{
			Object ret = DenaliRemoteStub.invokeRemote(ref, this, $method_generateGarbage_5, new Object[]{new java.lang.Long(amount), texts, new java.lang.Integer(size)}, 2680479924144898794L);
			return ((Boolean)ret).booleanValue();
		}
		catch (java.lang.RuntimeException e) {
			throw e;
		}
		catch (java.rmi.RemoteException e) {
			throw e;
		}
		catch (Exception ex) {
			// ClassNotFoundException, declared by this overload, arrives here and is rethrown
			// unwrapped along with any other checked exception.
			throw rethrow(ex);
		}
	}

	/** Constructor */
	public StressAgentImpl_Stub(java.rmi.server.RemoteRef ref) {
		// RemoteStub stores ref in the inherited ref field that every call passes to invokeRemote.
		super(ref);
	}

	/**
	 * The erased cast throws t unchanged; the RuntimeException return type only lets callers write
	 * throw rethrow(...).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }

}
