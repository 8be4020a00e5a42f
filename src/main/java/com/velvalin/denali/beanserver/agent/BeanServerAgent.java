package com.velvalin.denali.beanserver.agent;

import com.velvalin.denali.agents.AsynchronousReply;

import java.io.File;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * <code>BeanServerAgent</code> is the remote interface for the <code>BeanServer</code> service.
 */
public interface BeanServerAgent extends Remote
{
  /**
   * Every method here is a remote call, so its arguments are serialized; BeanPath and
   * BeanPathRewriter are both Serializable for that reason. BeanServerAgentImpl_Stub implements
   * each method with its own reflective Method lookup and constant. Any method added, renamed or
   * retyped here needs the matching change there, or initialization of that class fails.
   */
  String MESSAGES = "Messages";

  /**
   * Adds a pathRewriter used to rewrite all incoming beansets at the application server for which the overriding begin server may
   * not see.  In this scenario, a path rewriter rewrites beanset identifiers at the application server 
   * to paths that overriding begin servers might see.
   * 
   * @param pathRewriter The pathRewriter to add
   * @throws RemoteException if there is a network error
   */
  void addPathRewriter(BeanPathRewriter pathRewriter) throws RemoteException;

  /**
   * Ensures a folder bean set of the specified <code>BeanPath</code> exists.  If the
   * specified <code>BeanPath</code> exists, this call does nothing;
   * otherwise it creates the bean set.
   * 
   * @param path The <code>BeanPath</code> of the folder to check, and create if necessary
   * 
   * @throws RemoteException if there is a network error
   * @throws CannotCreateFolderException if the specified <code>BeanPath</code> is not a folder bean set
   */
  void ensureFolderExists(BeanPath path) throws RemoteException, CannotCreateFolderException;

  /**
   * Ensures a named bean set of the specified <code>BeanPath</code> exists.
   * If the specified <code>BeanPath</code> exists, this call does nothing; otherwise it creates the bean set.
   * 
   * @param beansetPath The <code>BeanPath</code> of the bean set to check, and create if necessary
   * 
   * @throws RemoteException if there is a network error
   * @throws CannotCreateFolderException if the specified <code>BeanPath</code> is not a named bean set
   */
  void ensureBeanSetExists(BeanPath beansetPath) throws RemoteException, CannotCreateFolderException;

  /**
   * Returns true if the specified <code>BeanPath</code> exists.  This method works for any level and type (e.g. folder or named bean set).
   * 
   * @param beansetPath The <code>BeanPath</code> to test existence
   * @return true if the specified <code>BeanPath</code> exists; false otherwise
   * @throws RemoteException if there is a network error
   */
  boolean beanSetExists(BeanPath beansetPath) throws RemoteException;

  /**
   * Executes the command specified by <code>command</code>.
   *
   * @param command The command to execute 
   * @return The result of the execution of the command
   * @throws RemoteException if there is a network error
   * @throws BeanServerException if there was a problem executing the command
   */
  Object execute(Object command) throws RemoteException, BeanServerException;

  /**
   * Executes the command specified by <code>command</code> asynchronously.
   *
   * @param command The command to execute 
   * @return The async result to the command
   * @throws RemoteException if there is a network error
   * @throws BeanServerException if there was a problem executing the command
   */
  AsynchronousReply executeAsync(Object command) throws RemoteException, BeanServerException;

  /**
   * Given a beanset path, returns the file referred to by the beanset path.
   * 
   * @param beansetPath The <code>BeanPath</code> of the bean set
   * @return The file associated with the <code>beansetPath</code>
   * @throws RemoteException if there is a network error
   * @throws BeanServerException if there was a problem finding the file associated with the specified <code>beansetPath</code>
   */
  File getFile(BeanPath beansetPath) throws RemoteException, BeanServerException;
}
