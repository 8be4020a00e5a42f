/*
 * Client-side proxy for the BeanServerAgent remote interface. Each method wraps its arguments in
 * an Object array and passes them to DenaliRemoteStub.invokeRemote, together with the inherited
 * remote reference, a static Method handle and a constant long that differs for each method. It
 * then casts the returned Object to the declared result type. The Method handles are looked up
 * once in the static initializer, which runs before any instance can be built. Every throwable
 * from a call goes through rethrow and reaches the caller unchanged, not wrapped.
 */
package com.velvalin.denali.beanserver.agent;

import com.velvalin.denali.agents.AsynchronousReply;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;

public final class BeanServerAgentImpl_Stub
    extends RemoteStub
    implements Remote, BeanServerAgent
{
  /**
   * Stub instances are serializable through RemoteStub, so changing this value makes previously
   * serialized stubs fail to deserialize.
   */
  private final static long serialVersionUID = 2L;

  /* (non-Javadoc)
   * @see com.velvalin.denali.beanserver.agent.BeanServerAgent#execute(Object)
   */
  public java.lang.Object execute(java.lang.Object P_1)
      throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException
  {
    try
    {
      // The result is returned as a plain Object; the other methods cast or unbox it to their
      // declared types.
      return DenaliRemoteStub.invokeRemote(ref, this, executeMethod,
                                                              new java.lang.Object[]{P_1}, -58480644580075969L);
    }
    catch (Throwable t)
    {
      // Catching Throwable covers RemoteException, BeanServerException and runtime errors alike.
      // rethrow never returns, and the throw keyword only lets the compiler see that the method
      // ends here.
      throw rethrow(t);
    }
  }

  /**
   * Assigned once in the static initializer and read by execute on every call.
   */
  private static java.lang.reflect.Method executeMethod;

  /* (non-Javadoc)
   * @see com.velvalin.denali.beanserver.agent.BeanServerAgent#getFile(BeanPath)
   */
  public java.io.File getFile(com.velvalin.denali.beanserver.agent.BeanPath P_1)
      throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.BeanServerException
  {
    try
    {
      return (java.io.File) DenaliRemoteStub.invokeRemote(ref, this, getFileMethod,
                                                          new java.lang.Object[]{P_1}, -7237176490131781506L);
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  private static java.lang.reflect.Method getFileMethod;

  /* (non-Javadoc)
   * @see com.velvalin.denali.beanserver.agent.BeanServerAgent#ensureFolderExists(BeanPath)
   */
  public void ensureFolderExists(com.velvalin.denali.beanserver.agent.BeanPath P_1)
      throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.CannotCreateFolderException
  {
    try
    {
      // Any result is discarded, so only a thrown exception tells the caller the call failed.
      DenaliRemoteStub.invokeRemote(ref, this, ensureFolderExistsMethod,
                                    new java.lang.Object[]{P_1}, -7838063900062241185L);
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  private static java.lang.reflect.Method ensureFolderExistsMethod;

  /* (non-Javadoc)
   * @see com.velvalin.denali.beanserver.agent.BeanServerAgent#ensureBeanSetExists(BeanPath)
   */
  public void ensureBeanSetExists(com.velvalin.denali.beanserver.agent.BeanPath P_1)
      throws java.rmi.RemoteException, com.velvalin.denali.beanserver.agent.CannotCreateFolderException
  {
    try
    {
      DenaliRemoteStub.invokeRemote(ref, this, ensureBeanSetExistsMethod,
                                    new java.lang.Object[]{P_1}, -2595323486728283419L);
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  private static java.lang.reflect.Method ensureBeanSetExistsMethod;

  public void addPathRewriter(BeanPathRewriter pathRewriter) throws RemoteException
  {
    try
    {
      DenaliRemoteStub.invokeRemote(ref, this, addPathRewriterMethod,
                                    new Object[]{pathRewriter}, -273657956052904090L);
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  private static java.lang.reflect.Method addPathRewriterMethod;

  public boolean beanSetExists(final BeanPath beansetPath) throws java.rmi.RemoteException
  {
    try
    {
      // The result is cast to Boolean and unboxed. A null result would raise NullPointerException
      // inside the try, and the catch rethrows it like any other failure.
      return ((Boolean) DenaliRemoteStub.invokeRemote(ref, this, beanSetExistsMethod,
                                                      new java.lang.Object[]{beansetPath}, -3234416757217283702L)).booleanValue();
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  private static java.lang.reflect.Method beanSetExistsMethod;

  /* (non-Javadoc)
   * @see com.velvalin.denali.beanserver.agent.BeanServerAgent#executeAsync(Object)
   */
  public AsynchronousReply executeAsync(final Object command) throws RemoteException, BeanServerException
  {
    try
    {
      return (AsynchronousReply) DenaliRemoteStub.invokeRemote(ref, this, executeAsyncMethod,
                                                               new java.lang.Object[]{command}, -4833018143411625587L);
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  private static java.lang.reflect.Method executeAsyncMethod;

  /**
   * Runs once when the class is initialized. If any lookup fails, class initialization fails and
   * the stub class cannot be used at all.
   */
  static
  {
    try
    {
      // Each lookup names the method and its exact parameter classes as strings. Renaming a method
      // or changing a parameter type without updating the matching string here breaks loading of
      // this class.
      executeMethod = Class.forName("com.velvalin.denali.beanserver.agent.BeanServerAgentImpl_Stub").getMethod("execute", new java.lang.Class[]{
          Class.forName("java.lang.Object")});
      getFileMethod = Class.forName("com.velvalin.denali.beanserver.agent.BeanServerAgentImpl_Stub").getMethod("getFile", new java.lang.Class[]{
          Class.forName("com.velvalin.denali.beanserver.agent.BeanPath")});
      ensureFolderExistsMethod = Class.forName("com.velvalin.denali.beanserver.agent.BeanServerAgentImpl_Stub").getMethod("ensureFolderExists", new java.lang.Class[]{
          Class.forName("com.velvalin.denali.beanserver.agent.BeanPath")});
      ensureBeanSetExistsMethod = Class.forName("com.velvalin.denali.beanserver.agent.BeanServerAgentImpl_Stub").getMethod("ensureBeanSetExists", new java.lang.Class[]{
          Class.forName("com.velvalin.denali.beanserver.agent.BeanPath")});
      addPathRewriterMethod = Class.forName("com.velvalin.denali.beanserver.agent.BeanServerAgentImpl_Stub").getMethod("addPathRewriter", new java.lang.Class[]{
        Class.forName("com.velvalin.denali.beanserver.agent.BeanPathRewriter"),
      });
      beanSetExistsMethod = Class.forName("com.velvalin.denali.beanserver.agent.BeanServerAgentImpl_Stub").getMethod("beanSetExists", new java.lang.Class[]{
          Class.forName("com.velvalin.denali.beanserver.agent.BeanPath")});
      executeAsyncMethod = Class.forName("com.velvalin.denali.beanserver.agent.BeanServerAgentImpl_Stub").getMethod("executeAsync", new java.lang.Class[]{
        Class.forName("java.lang.Object")});
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }

  /**
   * RemoteStub stores ref in the inherited protected field that every method above passes to
   * invokeRemote.
   */
  public BeanServerAgentImpl_Stub(final java.rmi.server.RemoteRef ref)
  {
    super(ref);
  }

  // Rethrows any throwable without wrapping it, bypassing checked-exception declarations
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    // Because T erases to Throwable, the cast is never checked at run time, so the original
    // exception is thrown as is. The RuntimeException return type exists only so callers can write
    // throw rethrow(t).
    throw (T) t;
  }
}
