/*
 * A Node whose expression value and expression text can be read remotely.
 */
package com.velvalin.denali.model;

import java.rmi.RemoteException;

public interface DataNode extends Node {
    Object getExpressionValue() throws RemoteException;
    
    String getExpressionString() throws RemoteException;
}
