package com.velvalin.snmp;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Iterator;

/**
 * RMI remote interface of a store of UserData objects.
 */
public interface UserDataRepository extends Remote
{
    public boolean addUserData(UserData data) throws RemoteException;

    public boolean removeUserData(UserData data) throws RemoteException;

    public void flushUserData() throws RemoteException, IOException;

    /**
     * Iterates over the stored user data of the given type.
     */
    public Iterator scanUserData(Class type) throws RemoteException;
}
