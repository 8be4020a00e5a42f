/*
 * Client-side RMI stub for AppContainerListener. Each of its nineteen methods reaches the remote
 * listener through DenaliRemoteStub.invokeRemote, passing the inherited RemoteRef, the stub
 * itself, the matching Method resolved at class initialization, the arguments in an Object array
 * and a long constant fixed per method. Eighteen methods are event callbacks that take one
 * AppContainerEvent and return nothing. getEventReceiver takes no arguments and casts its result
 * to EventForwardingReceiver. Every failure is rethrown unchanged.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.events.EventForwardingReceiver;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * STUB ONLY, DO NOT LINK with this class.
 */
public final class AppContainerAdapter_Stub extends RemoteStub implements Remote, AppContainerListener {
	/**
	 * Explicit so serialized stubs don't depend on a computed class hash that shifts when members
	 * change.
	 */
	private static final long serialVersionUID = 2;

	/**
	 * The numeric suffix on each handle is only an index in initializer order, not part of the
	 * remote method name.
	 */
	private static Method $method_subscriptionAccepted_0;

	private static Method $method_itemsCommandAvailabilityUpdated_1;

	private static Method $method_initialStateUpdate_2;

	private static Method $method_itemsVisualInfoUpdated_3;

	private static Method $method_parameterValueChanged_4;

	private static Method $method_subscriptionInProgress_5;

	private static Method $method_userInputRequired_6;

	private static Method $method_leafStatusChanged_7;

	private static Method $method_expressionValuesChanged_8;

	private static Method $method_itemsMoved_9;

	private static Method $method_updateStarted_10;

	private static Method $method_modelRefreshed_11;

	private static Method $method_updateEnded_12;

	private static Method $method_itemsAdded_13;

	/**
	 * The only handle resolved with an empty parameter array, matching the no-argument
	 * getEventReceiver.
	 */
	private static Method $method_getEventReceiver_14;

	private static Method $method_labelChanged_15;

	private static Method $method_itemExpanded_16;

	private static Method $method_exceptionSent_17;

	private static Method $method_itemsRemoved_18;

	static {
		// Each lookup resolves on this stub class itself, so every name and parameter type here
		// must match a public method declared below. A single mismatch aborts the whole block,
		// class initialization fails with ExceptionInInitializerError, and the stub becomes
		// unusable.
		try {
			// Parameter types are loaded by name with Class.forName, so AppContainerEvent must be
			// loadable when this class initializes.
			$method_subscriptionAccepted_0 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("subscriptionAccepted",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_itemsCommandAvailabilityUpdated_1 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod(
					"itemsCommandAvailabilityUpdated", new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			// Lookups run in a fixed order; the first one that fails stops the rest.
			$method_initialStateUpdate_2 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("initialStateUpdate",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_itemsVisualInfoUpdated_3 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("itemsVisualInfoUpdated",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_parameterValueChanged_4 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("parameterValueChanged",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_subscriptionInProgress_5 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("subscriptionInProgress",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_userInputRequired_6 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("userInputRequired",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_leafStatusChanged_7 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("leafStatusChanged",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_expressionValuesChanged_8 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("expressionValuesChanged",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_itemsMoved_9 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("itemsMoved",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_updateStarted_10 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("updateStarted",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_modelRefreshed_11 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("modelRefreshed",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_updateEnded_12 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("updateEnded",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_itemsAdded_13 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("itemsAdded",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_getEventReceiver_14 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("getEventReceiver",
					new Class<?>[] {});
			$method_labelChanged_15 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("labelChanged",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_itemExpanded_16 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("itemExpanded",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_exceptionSent_17 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("exceptionSent",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
			$method_itemsRemoved_18 = Class.forName("com.velvalin.denali.model.AppContainerAdapter_Stub").getMethod("itemsRemoved",
					new Class<?>[] { Class.forName("com.velvalin.denali.model.AppContainerEvent") });
		} catch (Throwable e) {
			// Rethrows the lookup failure itself rather than wrapping it; the JVM wraps it as it
			// leaves the initializer.
			throw rethrow(e);
		}
	}

	public void subscriptionAccepted(AppContainerEvent event) throws RemoteException {
		try {
			// The event is the single element of the argument array; a null event is still placed
			// there as a null element.
			DenaliRemoteStub.invokeRemote(ref, this, $method_subscriptionAccepted_0, new Object[] { event }, 494618389787731882L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void itemsCommandAvailabilityUpdated(AppContainerEvent event) throws RemoteException {
		try {
			// Each long constant belongs to one method only; keep it paired with that method's
			// handle when editing.
			DenaliRemoteStub.invokeRemote(ref, this, $method_itemsCommandAvailabilityUpdated_1, new Object[] { event }, -8594472274071004812L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void initialStateUpdate(AppContainerEvent event) throws RemoteException {
		try {
			// Only the method handle and the long constant change from callback to callback; the
			// rest of the call is identical.
			DenaliRemoteStub.invokeRemote(ref, this, $method_initialStateUpdate_2, new Object[] { event }, -4183217051048540453L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void itemsVisualInfoUpdated(AppContainerEvent event) throws RemoteException {
		try {
			// The method returns nothing, so whatever invokeRemote yields for this call is
			// discarded.
			DenaliRemoteStub.invokeRemote(ref, this, $method_itemsVisualInfoUpdated_3, new Object[] { event }, 4494047293043594853L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void parameterValueChanged(AppContainerEvent event) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_parameterValueChanged_4, new Object[] { event }, 3541842258147891584L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void subscriptionInProgress(AppContainerEvent event) throws RemoteException {
		try {
			// ref is the protected field inherited from the RMI RemoteObject base; the constructor
			// sets it.
			DenaliRemoteStub.invokeRemote(ref, this, $method_subscriptionInProgress_5, new Object[] { event }, 3763958243610984860L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void userInputRequired(AppContainerEvent event) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_userInputRequired_6, new Object[] { event }, 4028293740584228778L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void leafStatusChanged(AppContainerEvent event) throws RemoteException {
		try {
			// Catching Throwable covers RemoteException, runtime exceptions and errors alike, and
			// all of them leave this method unchanged.
			DenaliRemoteStub.invokeRemote(ref, this, $method_leafStatusChanged_7, new Object[] { event }, 2269334115364204242L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void expressionValuesChanged(AppContainerEvent event) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_expressionValuesChanged_8, new Object[] { event }, -2289354047572295979L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void itemsMoved(AppContainerEvent event) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_itemsMoved_9, new Object[] { event }, 3818933488767105116L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void updateStarted(AppContainerEvent event) throws RemoteException {
		try {
			// updateStarted and updateEnded go through separate remote calls; this stub imposes no
			// pairing or ordering between them.
			DenaliRemoteStub.invokeRemote(ref, this, $method_updateStarted_10, new Object[] { event }, -5922307264278501282L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void modelRefreshed(AppContainerEvent event) throws RemoteException {
		try {
			// The stub keeps no state between calls besides the shared static handles, so a
			// refresh carries nothing from earlier events.
			DenaliRemoteStub.invokeRemote(ref, this, $method_modelRefreshed_11, new Object[] { event }, 1034752784308249548L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void updateEnded(AppContainerEvent event) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_updateEnded_12, new Object[] { event }, 4138824873839786625L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void itemsAdded(AppContainerEvent event) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_itemsAdded_13, new Object[] { event }, -187281051026987197L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public EventForwardingReceiver getEventReceiver() throws RemoteException {
		try {
			// The cast sits inside the try, so a result of another type raises ClassCastException,
			// which is rethrown like any other failure.
			return (EventForwardingReceiver) DenaliRemoteStub.invokeRemote(ref, this, $method_getEventReceiver_14, new Object[] {}, 7473176846033331985L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void labelChanged(AppContainerEvent event) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_labelChanged_15, new Object[] { event }, -3427932330169883871L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void itemExpanded(AppContainerEvent event) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_itemExpanded_16, new Object[] { event }, -7956558376704256216L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * A failure to deliver the exception event is rethrown to the caller, not swallowed.
	 */
	public void exceptionSent(AppContainerEvent event) throws RemoteException {
		try {
			DenaliRemoteStub.invokeRemote(ref, this, $method_exceptionSent_17, new Object[] { event }, -3932695616930088597L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	public void itemsRemoved(AppContainerEvent event) throws RemoteException {
		try {
			// Last of the nineteen handles. A new callback needs its own field, its own lookup in
			// the initializer and its own forwarding method.
			DenaliRemoteStub.invokeRemote(ref, this, $method_itemsRemoved_18, new Object[] { event }, 7262451640304810102L);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Stores the remote reference through RemoteStub so that every forwarding method can use the
	 * inherited ref.
	 */
	public AppContainerAdapter_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * The cast to T is erased, so e is thrown unchanged, and T inferred as RuntimeException lets
	 * checked exceptions pass without a throws clause. Returning RuntimeException lets callers
	 * write throw rethrow(e), so the compiler sees each branch end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e;
	}
}
