/*
 * Defines the remote API of a server reached over Java RMI, so every method declares
 * RemoteException. Clients add, fetch and remove modules, query and delete repository URLs, read
 * HTTP and web server settings, and register listeners. They can also log in, send test messages,
 * fetch transient graph elements, and shut the server down.
 */
package com.velvalin.denali.model;

import com.velvalin.core.CmdLineArgHandler;
import com.velvalin.denali.security.User;
import com.velvalin.denali.web.WebServerConfiguration;

import java.net.URL;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Set;

public interface Server extends Remote {
    /**
     * An interface field is implicitly public static final, so this port is shared by every
     * implementer and caller.
     */
    public final static int DEFAULT_TRANSCEIVER_PORT = 7770;
    
    /**
     * Modules can be added as an object or by URI string; removal takes one ModuleName or a set.
     */
    public void addModule(Module module) throws RemoteException;
	public void addModule(String uri) throws RemoteException;
	public void removeModule(ModuleName name) throws RemoteException;
	public void removeModules(Set<ModuleName> modules) throws RemoteException;
	public Module getModule(ModuleName name) throws RemoteException;
	public Module getModuleRemotely(String path) throws RemoteException;
	public boolean exists(URLInfo url) throws RemoteException;
	public boolean delete(URLInfo url) throws RemoteException;
	public int getHttpPort() throws RemoteException;
	public void addServerListener(ServerListener listener) throws RemoteException;
	public void removeServerListener(ServerListener listener) throws RemoteException;
	public void testMessage(String msg) throws RemoteException;
	public GraphElement getTransientGraphElement(Object graphPathElements) throws RemoteException;
	public String[] getSchematicNames() throws RemoteException;
	public void shutdown() throws RemoteException;
	public URLInfo getRepositoryInfo(URL url) throws RemoteException;
	/**
	 * The array form lets several repository lookups share one remote call.
	 */
	public URLInfo[] getRepositoryInfos(URL[] url) throws RemoteException;
	public URLInfo getRepositoryRoot() throws RemoteException;
	public CmdLineArgHandler getBootstrapCommandLine() throws RemoteException;
	public User login(String nikeName) throws RemoteException;
	public URL getHttpServerRoot() throws RemoteException;
	public String getHttpProtocol() throws RemoteException;
	public boolean isAggregator() throws RemoteException;
	public WebServerConfiguration getwebServerConfiguration() throws  RemoteException;
}
