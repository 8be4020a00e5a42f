/*
 * Forwards BeanServerAgent calls over RMI. Each method wraps its one argument in an array and
 * passes it to DenaliRemoteStub.invokeRemote, together with the inherited remote reference, this
 * object, a reflected Method and a fixed long literal. How the result is handled depends on the
 * method: execute returns it as is, beanSetExists unboxes it, the void methods drop it, and the
 * rest cast it to their return type. The Method fields are static and are filled once by the
 * static initializer. Every failure, including declared checked exceptions such as
 * BeanServerException, reaches the caller unchanged through rethrow.
 */
package com.velvalin.denali.beanserver.agent;

import com.velvalin.denali.agents.AsynchronousReply;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.io.File;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class BeanSharingAgentImpl_Stub extends RemoteStub  implements Remote, BeanServerAgent {

  private static final long serialVersionUID;
  private static Method $method_execute_0;
  private static Method $method_getFile_1;
  private static Method $method_ensureFolderExists_2;
  private static Method $method_ensureBeanSetExists_3;
  private static Method $method_addPathRewriter_4;
  private static Method $method_beanSetExists_5;
  private static Method $method_executeAsync_6;

  public Object execute(Object task) throws RemoteException, BeanServerException {
    try {
      // The task can be any Object, and the remote result is returned without a cast, so the
      // caller decides what type to expect.
      Object result = DenaliRemoteStub.invokeRemote(ref, this, $method_execute_0, new Object[]{task}, -58480644580075969L);
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public File getFile(BeanPath path) throws RemoteException, BeanServerException {
    try {
      Object result = DenaliRemoteStub.invokeRemote(ref, this, $method_getFile_1, new Object[]{path}, -7237176490131781506L);
      return (File)result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void ensureFolderExists(BeanPath path) throws RemoteException, CannotCreateFolderException {
    try {
      // The returned Object is ignored. A CannotCreateFolderException raised by the call passes
      // through rethrow as itself, which matches the throws clause.
      DenaliRemoteStub.invokeRemote(ref, this, $method_ensureFolderExists_2, new Object[]{path}, -7838063900062241185L);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void ensureBeanSetExists(BeanPath path) throws RemoteException, CannotCreateFolderException {
    try {
      DenaliRemoteStub.invokeRemote(ref, this, $method_ensureBeanSetExists_3, new Object[]{path}, -2595323486728283419L);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void addPathRewriter(BeanPathRewriter rewriter) throws RemoteException {
    try {
      DenaliRemoteStub.invokeRemote(ref, this, $method_addPathRewriter_4, new Object[]{rewriter}, -273657956052904090L);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public boolean beanSetExists(BeanPath path) throws RemoteException {
    try {
      Object result = DenaliRemoteStub.invokeRemote(ref, this, $method_beanSetExists_5, new Object[]{path}, -3234416757217283702L);
      // The result must be a Boolean. A null result makes booleanValue throw NullPointerException,
      // and the catch throws that on unchanged.
      return ((Boolean)result).booleanValue();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public AsynchronousReply executeAsync(Object task) throws RemoteException, BeanServerException {
    try {
      Object result = DenaliRemoteStub.invokeRemote(ref, this, $method_executeAsync_6, new Object[]{task}, -4833018143411625587L);
      // The reply is only cast here; this method does not wait for or inspect it.
      return (AsynchronousReply)result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * RemoteStub keeps the reference in the inherited ref field, which every method passes to
   * invokeRemote.
   */
  public BeanSharingAgentImpl_Stub(RemoteRef ref) {
    super(ref);
  }

  // Rethrows any throwable without the compiler requiring it to be declared.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased and cannot fail, so the original Throwable object is the one
    // thrown.
    throw (T) thrown;
  }

  static {
    // A missing class or method leaves the static initializer as a checked exception, which the
    // JVM wraps in ExceptionInInitializerError, so the stub class cannot be used.
    try {
      serialVersionUID = 2L;
      // execute and executeAsync are looked up with java.lang.Object as the parameter type to
      // match their task parameter. If a name or type does not match, getMethod throws
      // NoSuchMethodException.
      $method_execute_0 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSharingAgentImpl_Stub").getMethod("execute", new Class[]{Class.forName("java.lang.Object")});
      $method_getFile_1 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSharingAgentImpl_Stub").getMethod("getFile", new Class[]{Class.forName("com.velvalin.denali.beanserver.agent.BeanPath")});
      $method_ensureFolderExists_2 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSharingAgentImpl_Stub").getMethod("ensureFolderExists", new Class[]{Class.forName("com.velvalin.denali.beanserver.agent.BeanPath")});
      $method_ensureBeanSetExists_3 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSharingAgentImpl_Stub").getMethod("ensureBeanSetExists", new Class[]{Class.forName("com.velvalin.denali.beanserver.agent.BeanPath")});
      $method_addPathRewriter_4 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSharingAgentImpl_Stub").getMethod("addPathRewriter", new Class[]{Class.forName("com.velvalin.denali.beanserver.agent.BeanPathRewriter")});
      $method_beanSetExists_5 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSharingAgentImpl_Stub").getMethod("beanSetExists", new Class[]{Class.forName("com.velvalin.denali.beanserver.agent.BeanPath")});
      $method_executeAsync_6 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSharingAgentImpl_Stub").getMethod("executeAsync", new Class[]{Class.forName("java.lang.Object")});
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
}
