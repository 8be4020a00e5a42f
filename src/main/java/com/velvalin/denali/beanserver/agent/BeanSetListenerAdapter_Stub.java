/*
 * Forwards each BeanSetListener event over RMI. Every method puts its one BeanSetEvent into a
 * single-element array and passes it to DenaliRemoteStub.invokeRemote, together with the reference
 * given at construction, this object, a reflected Method and a fixed long literal. It then casts
 * the returned Object to NoReply. The Method fields are static and shared, and the static
 * initializer fills them once, before any event method can run. Any Throwable from the call goes
 * back to the caller unchanged through rethrow.
 */
package com.velvalin.denali.beanserver.agent;

import com.velvalin.denali.agents.NoReply;
import com.velvalin.denali.proxybeans.DenaliRemoteStub;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Extending RemoteStub supplies the inherited ref field that every event method hands to
 * invokeRemote.
 */
public final class BeanSetListenerAdapter_Stub extends RemoteStub  implements Remote, BeanSetListener {

   private static final long serialVersionUID;
   private static Method $method_beanReloadCompleted_0;
   private static Method $method_subscriptionAccepted_1;
   private static Method $method_beanUpdated_2;
   private static Method $method_beanSetDeleted_3;
   private static Method $method_beanAdded_4;
   private static Method $method_beanRemoved_5;


   public NoReply beanReloadCompleted(BeanSetEvent event) throws RemoteException {
      try {
         // Each method passes a different long literal next to its own Method field, so the two
         // must be kept together when a method is edited or copied.
         Object result = DenaliRemoteStub.invokeRemote(ref, this, $method_beanReloadCompleted_0, new Object[]{event}, -7070960541320830787L);
         // A null result casts to null. A result of any other type throws ClassCastException
         // inside the try, and the catch then throws that as well.
         return (NoReply)result;
      } catch (Throwable thrown) {
         // The leading throw only tells the compiler this path ends. rethrow throws before it can
         // return, so the caller gets the original RemoteException or other Throwable.
         throw rethrow(thrown);
      }
   }

   public NoReply subscriptionAccepted(BeanSetEvent event) throws RemoteException {
      try {
         Object result = DenaliRemoteStub.invokeRemote(ref, this, $method_subscriptionAccepted_1, new Object[]{event}, 6243490772221415955L);
         return (NoReply)result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public NoReply beanUpdated(BeanSetEvent event) throws RemoteException {
      try {
         Object result = DenaliRemoteStub.invokeRemote(ref, this, $method_beanUpdated_2, new Object[]{event}, 3715282724773684941L);
         return (NoReply)result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public NoReply beanSetDeleted(BeanSetEvent event) throws RemoteException {
      try {
         Object result = DenaliRemoteStub.invokeRemote(ref, this, $method_beanSetDeleted_3, new Object[]{event}, 6486112867454561056L);
         return (NoReply)result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public NoReply beanAdded(BeanSetEvent event) throws RemoteException {
      try {
         Object result = DenaliRemoteStub.invokeRemote(ref, this, $method_beanAdded_4, new Object[]{event}, -2332583517658799442L);
         return (NoReply)result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public NoReply beanRemoved(BeanSetEvent event) throws RemoteException {
      try {
         Object result = DenaliRemoteStub.invokeRemote(ref, this, $method_beanRemoved_5, new Object[]{event}, 3878568623276142431L);
         return (NoReply)result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public BeanSetListenerAdapter_Stub(RemoteRef ref) {
      super(ref);
   }

   // Rethrows any throwable without the compiler requiring it to be declared.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so it never fails and the original object is thrown
      // as is.
      throw (T) thrown;
   }

   static {
      // If a class or method cannot be found, its checked exception leaves the static initializer,
      // and the JVM wraps it in ExceptionInInitializerError, so the class cannot be used.
      try {
         // A blank static final may be assigned here, and serialization reads 2 as this class's
         // version.
         serialVersionUID = 2L;
         // Methods are resolved on this class itself by name and BeanSetEvent parameter type, so
         // renaming a method without changing its string breaks initialization.
         $method_beanReloadCompleted_0 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSetListenerAdapter_Stub").getMethod("beanReloadCompleted", new Class[]{Class.forName("com.velvalin.denali.beanserver.agent.BeanSetEvent")});
         $method_subscriptionAccepted_1 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSetListenerAdapter_Stub").getMethod("subscriptionAccepted", new Class[]{Class.forName("com.velvalin.denali.beanserver.agent.BeanSetEvent")});
         $method_beanUpdated_2 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSetListenerAdapter_Stub").getMethod("beanUpdated", new Class[]{Class.forName("com.velvalin.denali.beanserver.agent.BeanSetEvent")});
         $method_beanSetDeleted_3 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSetListenerAdapter_Stub").getMethod("beanSetDeleted", new Class[]{Class.forName("com.velvalin.denali.beanserver.agent.BeanSetEvent")});
         $method_beanAdded_4 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSetListenerAdapter_Stub").getMethod("beanAdded", new Class[]{Class.forName("com.velvalin.denali.beanserver.agent.BeanSetEvent")});
         $method_beanRemoved_5 = Class.forName("com.velvalin.denali.beanserver.agent.BeanSetListenerAdapter_Stub").getMethod("beanRemoved", new Class[]{Class.forName("com.velvalin.denali.beanserver.agent.BeanSetEvent")});
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }
}
