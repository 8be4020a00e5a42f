package com.velvalin.denali.model;

import com.velvalin.denali.events.EventForwardingReceiver;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;

/**
 * An interface that listener remote objects must support to listen to the
 * events fired by the ProcessModel on an app server. All methods should be
 * asynchronous.
 *
 * <p>
 * Note: Receiver items must not cause communication with the app server from
 * within the event-processing thread that calls receivers. Any such
 * communication should be done in a background thread with the event
 * information stored in a queue to be processed by the background thread.
 * </p>
 *
 *
 */

public interface AppContainerListener extends Remote, EventListener {

    /**
     * Method subscriptionInProgress.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void subscriptionInProgress(AppContainerEvent event) throws RemoteException;    


    /**
     * As soon as the subscription is accepted, this event handler method is
     * invoked. The normal interpretation of this is that the event source
     * didn't detect an error during the passing of the event. No changes to the
     * server model should be sent as a result.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void subscriptionAccepted(AppContainerEvent event) throws RemoteException;


    /**
     * Once the client has indicated acceptance, and any potentially needed
     * authentication has been achieved, this is sent. The model, or at least
     * the branch of it that this listener is listening to, is sent over. This
     * event handler indicator should return quickly, so the client's print
     * stream doesn't block.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void initialStateUpdate(AppContainerEvent event) throws RemoteException;


    /**
     * Method itemsMoved.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void itemsMoved(AppContainerEvent event) throws RemoteException;


    /**
     * Method itemsAdded.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void itemsAdded(AppContainerEvent event) throws RemoteException;


    /**
     * Method itemsRemoved.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void itemsRemoved(AppContainerEvent event) throws RemoteException;


    /**
     * Sent when the visual info of an item such as the location, label or
     * connection point placement is changed in the server.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void itemsVisualInfoUpdated(AppContainerEvent event) throws RemoteException;


    /*
     * Each listener should return a reference to an object that supports an
     * event reception interface, or null if there isn't one.
     *
     */
    public EventForwardingReceiver getEventReceiver() throws RemoteException;


    /**
     * Method itemsCommandAvailabilityUpdated.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void itemsCommandAvailabilityUpdated(AppContainerEvent event) throws RemoteException;


    /**
     * Method parameterValueChanged.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void parameterValueChanged(AppContainerEvent event) throws RemoteException;


    /**
     * Method itemExpanded.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void itemExpanded(AppContainerEvent event) throws RemoteException;


    /**
     * Method labelChanged.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void labelChanged(AppContainerEvent event) throws RemoteException;

    /**
     * Sent to clients connected to some stuff's model when the backend issues a
     * refresh call on that stuff to cause everything related to that stuff to
     * be resent.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void modelRefreshed(AppContainerEvent event) throws RemoteException;
    
    /**
     * Method leafStatusChanged.
     *
     * @param event
     *            a {@link com.velvalin.denali.model.AppContainerEvent} object.
     * @throws java.rmi.RemoteException
     *             if any.
     */
    public void leafStatusChanged(AppContainerEvent event) throws RemoteException;


    /**
     * Like every method here, this declares RemoteException because the interface extends Remote.
     * A listener that cannot be reached shows up to the caller as that exception.
     */
    public void exceptionSent(AppContainerEvent event) throws RemoteException;
    
    public void expressionValuesChanged(AppContainerEvent event) throws RemoteException;
    
    /**
     * The event passed in carries its sequence state, so isFirstInSequence, isLastInSequence and
     * isUpdateComplete let a listener tell where it stands within a multi-event update.
     */
    public void updateStarted(AppContainerEvent event) throws RemoteException;
    
    public void updateEnded(AppContainerEvent event) throws RemoteException;


	/**
	 * As with the other callbacks, any call back to the app server that this triggers belongs on a
	 * background thread, not on the thread that delivers the event.
	 */
	public void userInputRequired(AppContainerEvent event) throws RemoteException;

}
