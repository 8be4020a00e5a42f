package com.velvalin.denali.model;

import com.velvalin.denali.common.RemoteBeanInfo;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Every method declares RemoteException, so any call may cross a process boundary and fail on the
 * connection.
 */
public interface GraphElement extends
    Ownable, Nameable, RemoteItem
{
    void disposeIfNoListener()  throws RemoteException;

    void dispose()  throws RemoteException;

    /**
     * @return if disposed
     */
    boolean isDeleted()  throws RemoteException;

    void executeCommand(final String commandName,
                               ServerListener listener)  throws RemoteException;

    /**
     * @return The bean for this GraphElement.
     */
    Object getBean()  throws RemoteException;

    Class getBeanClass()  throws RemoteException;

    /**
     * Values are Serializable so they can be returned across the remote interface.
     */
    Serializable getProperty(String key)  throws RemoteException;

    /**
     * Values must be Serializable to be sent across the remote interface.
     */
    void setProperty(String key, Serializable value)  throws RemoteException;

    /**
     * @return The beanInfo associated with getBean().
     */
    RemoteBeanInfo getBeanInfo()  throws RemoteException;

    Module getModule()  throws RemoteException;

    /**
     * Returns the command references of this element for the given client.
     */
    SharedDefinitionReference[] getCommandReferences(Client client)
        throws RemoteException;

    void addGraphElementChangesListener(GraphElementChangesListener listener)  throws RemoteException;

    void removeGraphElementChangesListener(GraphElementChangesListener listener)
        throws RemoteException;

    /**
     * Each sub-container is keyed by a face name and requested on behalf of a Client.
     */
    AppContainer addSubContainer(String containerFace,
                                        Client client)  throws RemoteException;

    /**
     * Adds a sub-container for the given face, as a substitute for another face.
     */
    AppContainer addSubContainer(String containerFace, String substituteFace,
                                        Client client)
        throws RemoteException;

    /**
     *
     * @param containerFace a name of a view.
     * @return a Collection of the sub-containers for the given face.
     */
    Collection getAllSubContainers(String containerFace)
        throws RemoteException;

    /**
     * Takes a face name. getOrMakeSubContainer below takes a view name as seen by the
     * ModelDelegate.
     */
    AppContainer getOrBuildSubContainer(String faceName,
                                               Client client)
        throws   RemoteException;

    /**
     * @param modelViewName from the perspective of the ModelDelegate of this
     * GraphElement.
     * @return the sub-container for the given view name.
     */
    AppContainer  getOrMakeSubContainer(String modelViewName,
                                               Client client)
        throws   RemoteException;

    /**
     *
     * @param modelViewName from the perspective of the ModelDelegate of this
     * GraphElement.
     * @param surrogate the surrogate to use for the view.
     *
     * @return the sub-container for the given view name.
     */
    AppContainer  getOrMakeSubContainer(String modelViewName,
                                               String surrogate,
                                               Client client)
        throws   RemoteException;

    /**
     * Returns the owning container, if any.
     */
    AppContainer getOwningContainerIfAny() throws RemoteException;

    /**
     * Looks up a sub-container for the face without the build or make variants above.
     */
    AppContainer getSubContainer(String containerFace,
                                        Client client)
        throws   RemoteException;

    void hideSubContainer(AppContainer appContainer, ServerListener listener)
        throws RemoteException;

    AppContainer refreshSubContainer(AppContainer appContainer, Client client)
        throws RemoteException;

    /**
     * removes all sub-containers
     */
    void removeAllSubContainers(String s)
        throws RemoteException;

    void removeSubContainer(String name, Client client)
        throws RemoteException;

    /**
     * Installs the given container as a sub-container for the client.
     */
    void setSubContainer(AppContainer ac, Client client)
        throws RemoteException;

    void showMultiViewSubContainer(String className, ServerListener listener)
        throws RemoteException;

    void showSubContainer(final String containerFace, ServerListener listener)
        throws RemoteException;

    /**
     * Tells View to make its parent appear.
     */
    void showParentGraphElement(ServerListener listener)
        throws RemoteException;

    /**
     * The listener argument is passed along with the call; the parent comes back as the return
     * value.
     */
    GraphElement getParentGraphElement(ServerListener listener)
        throws RemoteException;

    void show(final ServerListener listener)
        throws RemoteException;

    void hide(final ServerListener listener)
        throws RemoteException;
}
