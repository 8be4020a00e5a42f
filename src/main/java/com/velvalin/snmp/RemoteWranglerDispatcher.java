/*
 * RMI entry point that lists the available poll-perspective addresses and creates remote
 * wranglers, with or without a preferred perspective.
 */
package com.velvalin.snmp;

import java.rmi.Remote;

public interface RemoteWranglerDispatcher extends Remote
{
    public java.net.InetAddress[] getAvailablePollPerspectives() throws java.rmi.RemoteException;

    public RemoteHighLevelSNMPWrangler createRemoteWrangler(java.net.InetAddress preferredPerspective) throws java.rmi.RemoteException;

    public RemoteHighLevelSNMPWrangler createRemoteWrangler() throws java.rmi.RemoteException;
}
