/*
 * Remote interface a stress test drives over RMI; the second generateGarbage overload also
 * declares ClassNotFoundException, which callers must handle besides RemoteException.
 */
package com.velvalin.denali.agents;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface of an agent that loads its host for stress tests.
 */
public interface StressAgent extends Remote {
	public boolean runGC(long value) throws RemoteException;

	public String ping(String message) throws RemoteException;

	public void printStats() throws RemoteException;

	public int releaseGarbage() throws RemoteException;

	public boolean generateGarbage(int amount, String text, int size) throws RemoteException;

	public boolean generateGarbage(long amount, String[] texts, int size) throws ClassNotFoundException, RemoteException;
}
