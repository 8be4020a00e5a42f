/*
 * Client-side RMI stub for UserInputCallback that forwards its single method through
 * DenaliRemoteStub.invokeRemote, with the map as the sole argument.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Map;

/**
 * STUB ONLY, DO NOT LINK with this class.
 */
public final class AbstractUserInputCallback_Stub extends RemoteStub implements Remote, UserInputCallback {
	private static final long serialVersionUID = 2;

	private static Method $method_userInputReceived_0;

	static {
		try {
			// The parameter type must match the declared Map parameter exactly, or getMethod fails
			// and class initialization fails with it.
			$method_userInputReceived_0 = Class.forName("com.velvalin.denali.model.AbstractUserInputCallback_Stub").getMethod("userInputReceived",
					new Class<?>[] { Class.forName("java.util.Map") });
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void userInputReceived(Map keyValuesMap) throws RemoteException {
		// Any failure, including RemoteException, is rethrown as is rather than wrapped.
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_userInputReceived_0, new Object[] { keyValuesMap }, -4744743831492859055L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public AbstractUserInputCallback_Stub(RemoteRef ref) {
		super(ref);
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e;
	}
}
