package com.velvalin.denali.model;

import java.rmi.RemoteException;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface Initializer {

    /**
     * Runs the initialization logic.
     * 
     * @throws RemoteException for RMI issues.
     */
    public void initialize() throws RemoteException;
}
