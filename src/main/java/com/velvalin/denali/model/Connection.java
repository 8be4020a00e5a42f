package com.velvalin.denali.model;

import java.rmi.RemoteException;

/**
 * This interface is directly exposed to GUIs.
 *
 */

public interface Connection extends GraphElement {

    /**
     * Each method declares RemoteException, so GUI callers must expect any call to fail remotely.
     */
    public ConnectionVisualInfo getVisualInfo() throws RemoteException;

    // Return the source point
    public Terminal getInput() throws RemoteException;

	// Return the destination point
    public Terminal getOutput() throws RemoteException;

    // return the other terminal, given one of them 
    public Terminal getOtherTerminal(Terminal terminal) throws RemoteException;

    // Return either input or output, depending on which one is null or loose
    public Terminal getLooseEndIfAny() throws RemoteException;

    // Denali tool tip
    public String getDenaliToolTipText() throws RemoteException;
    
    public void setDenaliToolTipText(String tipText) throws RemoteException;

}
