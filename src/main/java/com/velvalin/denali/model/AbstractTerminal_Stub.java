/*
 * Client-side RMI stub for Terminal. Each of its three no-argument getters goes through
 * DenaliRemoteStub.invokeRemote with the inherited remote reference, a Method cached at class
 * initialization and a long constant fixed per method. The getter then casts the result to its
 * declared return type.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * STUB ONLY, DO NOT LINK with this class.
 */
public final class AbstractTerminal_Stub extends RemoteStub implements Remote, Terminal {
	/**
	 * Fixed so the stub's serialized form does not depend on a computed class hash that shifts
	 * when members change.
	 */
	private static final long serialVersionUID = 2;

	private static Method $method_getConfiguration_0;

	private static Method $method_getConnection_1;

	private static Method $method_getNodeIfAny_2;

	static {
		// Any lookup failure, such as a renamed method, leaves the static initializer unchanged,
		// and the JVM then reports it as ExceptionInInitializerError.
		try {
			$method_getConfiguration_0 = Class.forName("com.velvalin.denali.model.AbstractTerminal_Stub").getMethod("getConfiguration",
					new Class<?>[] {});
			$method_getConnection_1 = Class.forName("com.velvalin.denali.model.AbstractTerminal_Stub").getMethod("getConnection",
					new Class<?>[] {});
			$method_getNodeIfAny_2 = Class.forName("com.velvalin.denali.model.AbstractTerminal_Stub").getMethod("getNodeIfAny",
					new Class<?>[] {});
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public PortConfiguration getConfiguration() throws RemoteException {
		try {
			// The cast sits inside the try, so a result of another type raises ClassCastException,
			// which is rethrown like any other failure.
			return (PortConfiguration) DenaliRemoteStub.invokeRemote(ref, this, $method_getConfiguration_0, new Object[] {},
					-6232131450374048789L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public Connection getConnection() throws RemoteException {
		try {
			return (Connection) DenaliRemoteStub.invokeRemote(ref, this, $method_getConnection_1, new Object[] {}, 1946136140073879268L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public Node getNodeIfAny() throws RemoteException {
		try {
			return (Node) DenaliRemoteStub.invokeRemote(ref, this, $method_getNodeIfAny_2, new Object[] {}, 326485204638942580L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public AbstractTerminal_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * Throws e unchanged, checked or not. The cast to T is erased, and T is inferred as
	 * RuntimeException at call sites, so no throws clause is needed.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e;
	}
}
