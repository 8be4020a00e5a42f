/*
 * Offers OutputStream's write, flush and close as remote calls; declaring IOException covers both
 * stream failures and RemoteException.
 */
package com.velvalin.denali.services;

import java.io.IOException;
import java.rmi.Remote;

/**
 * Remote interface of an output stream written to over RMI. RemoteException is an IOException.
 */
public interface RemoteOutputStream extends Remote {
	public void write(byte[] b, int off, int len) throws IOException;

	public void write(byte[] b) throws IOException;

	public void write(int b) throws IOException;

	public void close() throws IOException;

	public void flush() throws IOException;
}
