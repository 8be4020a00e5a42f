/*
 * Client-side proxy for RelationManager, built the same way as the Relation stub. Five reflected
 * Method handles are looked up once at class load. Each method forwards its arguments with the
 * inherited RemoteRef to DenaliRemoteStub.invokeRemote and casts the result to the declared type.
 * Runtime and remote exceptions pass through unchanged, and any other throwable is rethrown as the
 * same object through rethrow$.
 */
package com.velvalin.denali.relation;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

final public class RelationManagerImpl_Stub extends java.rmi.server.RemoteStub implements java.rmi.Remote, RelationManager {
  private static final long serialVersionUID = 2L;
  /**
   * Each field holds a handle written once by the static initializer and read only by the stub
   * method with the same name and suffix.
   */
  private static java.lang.reflect.Method $method_removeRelation_0;
  private static java.lang.reflect.Method $method_getRelationsFor_1;
  private static java.lang.reflect.Method $method_addRelation_2;
  private static java.lang.reflect.Method $method_addRelation_3;
  private static java.lang.reflect.Method $method_getRelation_4;

  static {
    try {
      // Lookups run against this stub class and need exact parameter types. A String parameter
      // must therefore be named as java.lang.String, or getMethod fails.
      $method_removeRelation_0 = java.lang.Class.forName("com.velvalin.denali.relation.RelationManagerImpl_Stub").getMethod("removeRelation", new java.lang.Class[] {java.lang.Class.forName("java.lang.String")});
      $method_getRelationsFor_1 = java.lang.Class.forName("com.velvalin.denali.relation.RelationManagerImpl_Stub").getMethod("getRelationsFor", new java.lang.Class[] {java.lang.Class.forName("java.lang.Object")});
      // The two addRelation overloads differ only in whether a String name comes before the
      // Relation. Each gets its own field, 2 or 3.
      $method_addRelation_2 = java.lang.Class.forName("com.velvalin.denali.relation.RelationManagerImpl_Stub").getMethod("addRelation", new java.lang.Class[] {java.lang.Class.forName("java.lang.String"), java.lang.Class.forName("com.velvalin.denali.relation.Relation")});
      $method_addRelation_3 = java.lang.Class.forName("com.velvalin.denali.relation.RelationManagerImpl_Stub").getMethod("addRelation", new java.lang.Class[] {java.lang.Class.forName("com.velvalin.denali.relation.Relation")});
      $method_getRelation_4 = java.lang.Class.forName("com.velvalin.denali.relation.RelationManagerImpl_Stub").getMethod("getRelation", new java.lang.Class[] {java.lang.Class.forName("java.lang.String")});
    } catch (java.lang.Throwable e) {
      // A failed lookup escapes the static initializer and is wrapped in
      // ExceptionInInitializerError, so this stub class cannot be initialized and no instance can
      // be created.
      throw rethrow$(e);
    }
  }

  public com.velvalin.denali.relation.Relation removeRelation(java.lang.String $param_String_1)
    throws java.rmi.RemoteException
   {
      try {
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeRelation_0, new java.lang.Object[] {$param_String_1}, -4707330425635559804L);
        // The cast accepts null or any object implementing Relation, such as a Relation stub. Any
        // other result fails here with ClassCastException, which leaves through the
        // RuntimeException clause.
        return (com.velvalin.denali.relation.Relation) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public java.util.Collection getRelationsFor(java.lang.Object $param_Object_1)
    throws java.rmi.RemoteException
   {
      try {
        // The Object argument is sent as is, and the result must be a Collection or null.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getRelationsFor_1, new java.lang.Object[] {$param_Object_1}, 4487412206013827031L);
        return (java.util.Collection) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public void addRelation(java.lang.String $param_String_1, com.velvalin.denali.relation.Relation $param_Relation_2)
    throws java.rmi.RemoteException
   {
      try {
        // The name and relation go in that order, matching the String-then-Relation lookup for
        // field 2. Nothing is returned, so only exceptions reach the caller.
        DenaliRemoteStub.invokeRemote(this.ref, this, $method_addRelation_2, new java.lang.Object[] {$param_String_1, $param_Relation_2}, 8245537162024577403L);
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public void addRelation(com.velvalin.denali.relation.Relation $param_Relation_1)
    throws java.rmi.RemoteException
   {
      try {
        // This single-Relation overload sends a one-element array and uses field 3 and its own
        // constant.
        DenaliRemoteStub.invokeRemote(this.ref, this, $method_addRelation_3, new java.lang.Object[] {$param_Relation_1}, 32320119143060682L);
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public com.velvalin.denali.relation.Relation getRelation(java.lang.String $param_String_1)
    throws java.rmi.RemoteException
   {
      try {
        // This looks up by name with the same one-String layout as removeRelation, but through
        // field 4, and casts the result to Relation the same way.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getRelation_4, new java.lang.Object[] {$param_String_1}, 4869507857004263151L);
        return (com.velvalin.denali.relation.Relation) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  /**
   * The RemoteRef goes to RemoteStub and is stored in the inherited ref field that every method
   * passes to invokeRemote.
   */
  public RelationManagerImpl_Stub(java.rmi.server.RemoteRef ref) {
    super(ref);
  }

  // Rethrows the given throwable unchanged, even if it is a checked exception.
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable object is thrown. Call sites infer T
    // as RuntimeException, so no checked exception needs declaring.
    throw (T) thrown;
  }

}
