package com.velvalin.denali.common;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.denali.proxybeans.ProxyBean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.RMISocketFactory;
import java.rmi.server.RemoteObject;
import java.rmi.server.ServerCloneException;
import java.rmi.server.UnicastRemoteObject;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Remote object that exports itself over RMI when it is created or deserialized.
 *
 * @see java.rmi.server.RemoteObject
 */
public class DenaliRemoteObject implements Remote, Serializable {
  static final long serialVersionUID = -6555576502466525612L;
  private static final CoreLogger log = CoreLogger.getLog(DenaliRemoteObject.class);


  /**
   * If true, custom Client and Server Socket Factories are used when exporting,
   * either those set via setClientSocketFactory and setServerSocketFactory or
   * those named by system properties.
   */
  public static final boolean useSocketFactories = Boolean.getBoolean("denali.common.DenaliRemoteObject.useSocketFactories");

  /**
   * This is a map of the exported stub objects to the server
   * implementations of the remote objects.
   */
  private static Map<Remote, WeakReference<DenaliRemoteObject>> serverObjectTable = Collections.synchronizedMap(new WeakHashMap<Remote, WeakReference<DenaliRemoteObject>>(8192));

  /**
   * Maps each stream marked for delayed export to the objects read from it.
   * markStreamForDelayedExport and performDelayedExports synchronize on the map itself.
   */
  private static Map<ObjectInputStream, List<DenaliRemoteObject>> inputStreamExportMap = new HashMap<ObjectInputStream, List<DenaliRemoteObject>>();

  /** <code>AccessControlContext</code> for <code>UnicastRemoteObject</code>. */
  protected static transient AccessControlContext acc = AccessController.getContext();


  /**
   * Indicates whether or not the UnicastRemoteObject has been exported.  A value of true
   * also indicates that serverObjectTable contains an entry for this object. false
   * indicates that the object has not been exported.
   */
  private transient volatile boolean exported = false;

  private transient String name;
  /**
   * Exports on construction. A failure becomes an unchecked RuntimeException, so subclass
   * constructors need not declare RemoteException.
   */
  protected DenaliRemoteObject() {
    try {
      reexport();
    } catch (RemoteException ex) {
      log.warning(ex);
      throw new RuntimeException("Could not export remote object of class, " + getClass() +
          ", probably has no stub");
    }
  }


  @Override
  public String toString() {
    // Built once and cached, with a leading "com.velvalin." removed, e.g.
    // com.velvalin.denali.X gives "<denali.X>".
    if (name == null) {
      String cns = getClass().getName();
      if (cns.startsWith("com.velvalin."))
        cns = cns.substring("com.velvalin.".length());
      name = "<" + cns + ">";
    }
    return name;
  }

  public void unexportFromRMI() {
    try {
      // The table entry goes first, because toStub throws NoSuchObjectException once the object is
      // unexported. Passing true unexports even while calls are in progress.
      serverObjectTable.remove(java.rmi.server.RemoteObject.toStub(this));
      java.rmi.server.UnicastRemoteObject.unexportObject(this, true);
      exported = false;
    } catch (NoSuchObjectException e) {
      log.warning(e);
    }
  }

  /**
   * On a stream marked for delayed export, the object is queued and exported later by
   * performDelayedExports. Otherwise it is exported right away.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    List<DenaliRemoteObject> delayedExports = inputStreamExportMap.get(in);
    if (delayedExports != null)
      delayedExports.add(this);
    else
      reexport();
  }

  /**
   * Must be called before objects are read from the stream. 10000 is only the list's initial
   * capacity.
   */
  public static void markStreamForDelayedExport(ObjectInputStream in) {
    synchronized (inputStreamExportMap) {
      inputStreamExportMap.put(in, new ArrayList<DenaliRemoteObject>(10000));
    }
  }

  /**
   * Requires an earlier markStreamForDelayedExport on the same stream, or the list is null. The
   * stream's entry is removed first, so a second call finds nothing.
   */
  public static void performDelayedExports(ObjectInputStream in) throws RemoteException {
    List<DenaliRemoteObject> delayedExports;
    synchronized (inputStreamExportMap) {
      delayedExports = inputStreamExportMap.remove(in);
    }
    for (DenaliRemoteObject obj : delayedExports)
      obj.reexport();
  }

  /**
   * Hashes as the stub does. Exporting comes first because toStub works only on an exported
   * object.
   */
  public int hashCode() {
    try {
      reexport();
    } catch (RemoteException ex) {
      throw new RuntimeException(ex);
    }

    try {
      return RemoteObject.toStub(this).hashCode();
    } catch (NoSuchObjectException e) {
      // Should not happen - we called reexport already
      throw new RuntimeException("Stub not mapped despite call to reexport of " + toString(), e);
    }
  }

  /**
   * Compares through the stub, so this.equals(stub) holds for this object's own stub.
   */
  public boolean equals(Object obj) {
    // A dynamic proxy stub is not a RemoteObject and never equals the object itself.
    if (obj == this)
      return true;
    try {
      reexport();
    } catch (RemoteException ex) {
      throw new RuntimeException(ex);
    }

    try {
      return RemoteObject.toStub(this).equals(obj);
    } catch (NoSuchObjectException e) {
      // Should not happen - we called reexport already
      throw new RuntimeException("Stub not mapped despite call to reexport of " + toString(), e);
    }
  }

  public Object clone() throws CloneNotSupportedException {
    return clone(true);
  }

  /**
   * With exportClone true, reexport runs on the copy. A RemoteException from it becomes
   * ServerCloneException.
   */
  public Object clone(boolean exportClone) throws CloneNotSupportedException {
    try {
      DenaliRemoteObject newObject = (DenaliRemoteObject) super.clone();
      // The copy is a new remote object, so it starts unexported.
      newObject.exported = false;
      if (exportClone)
        newObject.reexport();  // ensure new object is exported
      return newObject;
    } catch (RemoteException ex) {
      throw new ServerCloneException("Clone failed", ex);
    }
  }


  /**
   * Does nothing once exported. The table keeps this object only weakly, so unwrap and
   * getServerForStub can find it without keeping it alive. A ProxyBean stub is given this object
   * as its implementation.
   */
  protected void reexport() throws RemoteException {
    if (!exported) {
      // Port 0 lets RMI choose the port.
      Remote remote = exportObject(this, getServerRefClass(), 0);
      serverObjectTable.put(remote, new WeakReference<DenaliRemoteObject>(this));
      
      if(remote instanceof ProxyBean) {
        ((ProxyBean) remote).setImpl(this);
      }
    }
  }


  /**
   * If you implemented a custom serverRef for your non-UnicastRef, this is the 
   * place to declare it. It is passed to exportObject only as a hint.
   * @return      The server ref class, if applicable
   */
  @Deprecated
  protected Class<?> getServerRefClass() {
    // Null means no custom server ref. The exportObject methods shown here never read this value.
    return null;
  }

  /**
   * Maps a stub back to its local object while that object is still reachable. Otherwise the
   * argument is returned unchanged.
   */
  public static Remote unwrap(Remote remote) {
    WeakReference<DenaliRemoteObject> reference = serverObjectTable.get(remote);
    if (reference == null)
      return remote;        // either unwrapped, or not even denali remote object
    Remote unwrapped = reference.get();
    if (unwrapped != null)
      return unwrapped;     // unwrap stub to get this object
    return remote;          // object has been garbage collected
  }


  /**
   * Method for looking up a denali remote object given its remote stub
   * Basically, just does a table lookup on the WeakHashmap for the stub
   * and returns null if the stub is gone or weak pointer is cleared
   *
   * @param remote  The Remote stub to find
   * @return        The denali RemoteObject or null
   */
  public static DenaliRemoteObject getServerForStub(Remote remote) {
    WeakReference<DenaliRemoteObject> reference = serverObjectTable.get(remote);
    if (reference == null)
      return null;
    return reference.get();   // will be null if cleared
  }
  
  /**
   * These are set via the various setSocketFactory methods
   */
  private static RMIClientSocketFactory csf;
  private static RMIServerSocketFactory ssf;
  
  /**
   * Set the RMI Client Socket Factory used.
   * 
   * @param factory the RMI Client Socket Factory to use
   */
  public static void setClientSocketFactory(RMIClientSocketFactory factory) {
    // May be set only once; a second call throws even with the same factory. A null factory is
    // stored and then fails with a NullPointerException in the log line.
    if (csf != null) throw new IllegalStateException("RMIClientSocketFactory is already set");
    csf = factory;
    log.info("set " + csf.getClass().getName());
  }
  
  /**
   * Set the RMI Server Socket Factory used.
   * 
   * @param factory the RMI Server Socket Factory to use
   */
  public static void setServerSocketFactory(RMIServerSocketFactory factory) {
    // Same once-only rule and null behaviour as setClientSocketFactory.
    if (ssf != null) throw new IllegalStateException("RMIServerSocketFactory is already set");
    ssf = factory;
    log.info("set " + ssf.getClass().getName());
  }

  /**
   * Get the client socket factory to use with the remote object.
   * 
   * @return the client socket factory
   */
  private static RMIClientSocketFactory getClientSocketFactory() {
    // Resolution order: the explicitly set factory, then the system property, then RMI's global
    // factory, then RMI's default. A named class that cannot be created falls through, logged only
    // at debug level.
    if (csf == null) {
      // if not set, try to create one, or fall back to default
      String factory = System.getProperty("denali.common.RMIClientSocketFactory");
      if (factory != null) {
        // Reuses the server factory when the property names its class and it also implements the
        // client interface, so both sides share one instance.
        if ((ssf instanceof RMIClientSocketFactory) && factory.equals(ssf.getClass().getName())) {
          csf = (RMIClientSocketFactory) ssf;
          log.info("used " + ssf.getClass().getName());
          return csf;
        } else {
          try {
            csf = (RMIClientSocketFactory) Class.forName(factory).getDeclaredConstructor().newInstance();
            log.info("created " + csf.getClass().getName());
            return csf;
          } catch (Exception e) {
            if (log.debug) log.debug(e);
          }
        }
      }

      csf = RMISocketFactory.getSocketFactory();
      if (csf == null) csf = RMISocketFactory.getDefaultSocketFactory();
      
      log.info("using " + csf.getClass().getName());
    }
    
    return csf;
  }

  /**
   * Get the server socket factory to use with the remote object.
   * 
   * @return the server socket factory
   */
  private static RMIServerSocketFactory getServerSocketFactory() {
    // Same resolution order as getClientSocketFactory, reusing the client factory when the
    // property names its class.
    if (ssf == null) {
      // if not set, try to create one, or fall back to default
      String factory = System.getProperty("denali.common.RMIServerSocketFactory");
      if (factory != null) {
        if ((csf instanceof RMIServerSocketFactory) && factory.equals(csf.getClass().getName())) {
          ssf = (RMIServerSocketFactory) csf;
          log.info("used " + csf.getClass().getName());
          return ssf;
        } else {
          try {
            ssf = (RMIServerSocketFactory) Class.forName(factory).getDeclaredConstructor().newInstance();
            log.info("created " + ssf.getClass().getName());
            return ssf;
          } catch (Exception e) {
            if (log.debug) log.debug(e);
          }
        }
      }
      
      ssf = RMISocketFactory.getSocketFactory();
      if (ssf == null) ssf = RMISocketFactory.getDefaultSocketFactory();
      log.info("using " + ssf.getClass().getName());
    }
    
    return ssf;
  }

  /**
   * Exports the remote object to make it available to receive incoming
   * calls through UnicastRemoteObject.
   *
   * @param obj the remote object implementation
   * @param port the port to export the object onto
   * @return the remote object stub
   * @exception RemoteException if the export fails
   */
  public static Remote exportObject(Remote obj, int port)
          throws RemoteException {
    // Exports without a server ref hint, using the socket factories only when useSocketFactories
    // is set.
    return exportObject(obj, null, port);
  }

  private static Remote exportObject(final Remote obj, final Class<?> serverRefClass, final int port)
      throws RemoteException {
    // set up the parameter types and the argument list properly
    // depending upon the type of constructor we're trying to call
    final Class<?>[] refConstructorTypes =
      DenaliRemoteObject.useSocketFactories ?
        new Class[] { int.class, RMIClientSocketFactory.class, RMIServerSocketFactory.class } :
        new Class[] { int.class };

    /**
     * arguments for UnicastRemoteObject.exportObject.
     */
    final Object[] args = (refConstructorTypes.length == 1) ?
      new Object[] { port } :
      new Object[] { port, getClientSocketFactory(), getServerSocketFactory() };

    // Runs under the context captured when the class loaded, not the caller's. run can only throw
    // RemoteException, so the cast of the cause holds.
    try {
      return AccessController.doPrivileged(
        new PrivilegedExceptionAction<Remote>() {
            public Remote run() throws RemoteException {
                return exportObject(obj, serverRefClass, refConstructorTypes, args);
            }
        }, acc);
    } catch (PrivilegedActionException e) {
        throw (RemoteException) e.getCause();
    }
  }
  
  /**
   * Exports the remote object through <code>UnicastRemoteObject</code>, with
   * socket factories if <code>args</code> holds them.
   */
  private static Remote exportObject(Remote obj, Class<?> serverRefClass,
      Class<?>[] refConstructorTypes, Object[] args)
      throws RemoteException {
    Remote newRemote;

    // Locking on the object makes the check, the export and setting the flag one step, so
    // concurrent reexport calls export it only once.
    synchronized (obj) {
      // If we already exported this object, just return its stub
      if ((obj instanceof DenaliRemoteObject) && ((DenaliRemoteObject) obj).exported) return RemoteObject.toStub(obj);

      if (refConstructorTypes.length == 1)
        newRemote = UnicastRemoteObject.exportObject(obj, (Integer) args[0]);
      else
        newRemote = UnicastRemoteObject.exportObject(obj, (Integer) args[0], (RMIClientSocketFactory) args[1], (RMIServerSocketFactory) args[2]);
      if (obj instanceof DenaliRemoteObject)
        ((DenaliRemoteObject) obj).exported = true;
    }

    return newRemote;
  }
}
