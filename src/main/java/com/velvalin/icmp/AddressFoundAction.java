/*
 * Remote callback that is handed one address string and may throw RemoteException.
 */
package com.velvalin.icmp;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface AddressFoundAction extends Remote {
    void handle(String addr) throws RemoteException;
}
