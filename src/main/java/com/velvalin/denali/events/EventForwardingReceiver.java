package com.velvalin.denali.events;

import com.velvalin.denali.model.RemoteItem;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventObject;

/**
 * Arguments cross an RMI boundary, so each must be serializable or itself a remote object.
 */
public interface EventForwardingReceiver extends Remote{

    /**
     * This method forwards the EventObject.
     *
     * @param event the event object to pass along
     * @param forwardTo If not null, forward this event to this destination
     * @param uiName optional name of UI to forward events to
     * @throws RemoteException
     */
    public void forward(EventObject event, RemoteItem forwardTo, String uiName) throws RemoteException;
}
