/*
 * RMI client stub for ComputeServer that forwards compute calls to DenaliRemoteStub.invokeRemote
 * with the RemoteStub's reference. Its Method is looked up once in the static initializer, and
 * every throwable is rethrown unchanged.
 */
package com.velvalin.denali.common;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ComputeServerImpl_Stub extends RemoteStub implements Remote, ComputeServer {
   private static final long serialVersionUID;
   private static Method $method_compute_0;

   static {
      try {
         serialVersionUID = 2L;
         $method_compute_0 = Class.forName("com.velvalin.denali.common.ComputeServerImpl_Stub").getMethod("compute", Class.forName("com.velvalin.denali.common.Computable"));
      } catch (Throwable e) {
         throw rethrowUnchecked(e);
      }
   }

   public Object compute(Computable computable) throws RemoteException, ComputationException {
      try {
         return DenaliRemoteStub.invokeRemote(this.ref, this, $method_compute_0, new Object[]{computable}, -7739328192360051366L);
      } catch (Throwable e) {
         throw rethrowUnchecked(e);
      }
   }

   public ComputeServerImpl_Stub(RemoteRef ref) {
      super(ref);
   }

   /**
    * The cast to T is erased at run time, so the original throwable escapes as is, checked or not;
    * the return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
