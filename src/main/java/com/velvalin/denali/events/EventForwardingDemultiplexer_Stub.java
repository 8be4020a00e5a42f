/*
 * Client-side RMI stub for EventForwardingReceiver. Its forward method packs the event, the
 * destination and the UI name into an array. It hands that array to DenaliRemoteStub.invokeRemote,
 * together with the inherited remote reference, a Method resolved by reflection and a fixed long
 * identifier. The Method is looked up once in the static initializer, and a failure there or
 * during a call is rethrown as is, without wrapping.
 */
package com.velvalin.denali.events;

import com.velvalin.denali.model.RemoteItem;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.EventObject;

public final class EventForwardingDemultiplexer_Stub
extends RemoteStub
implements Remote, EventForwardingReceiver {
    private static final long serialVersionUID = 2L;
    private static Method $method_forward_0;
    static {
        try {
            // The lookup is made on this stub class, not on the interface. Any failure escapes the
            // initializer, so the class cannot be initialized.
            $method_forward_0 = Class.forName("com.velvalin.denali.events.EventForwardingDemultiplexer_Stub").getMethod("forward", new Class[]{Class.forName("java.util.EventObject"), Class.forName("com.velvalin.denali.model.RemoteItem"), Class.forName("java.lang.String")});
        }
        catch (Throwable e) {
            throw EventForwardingDemultiplexer_Stub.$rethrow(e);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException $rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public void forward(EventObject ev, RemoteItem forwardTo, String uiName) throws RemoteException {
        try {
            // Checked exceptions thrown by the call reach the caller unchanged, because $rethrow
            // bypasses the compiler's exception checking.
            DenaliRemoteStub.invokeRemote(this.ref, this, $method_forward_0, new Object[]{ev, forwardTo, uiName}, -4481887533601560666L);
        }
        catch (Throwable e) {
            throw EventForwardingDemultiplexer_Stub.$rethrow(e);
        }
    }

    public EventForwardingDemultiplexer_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }
}
