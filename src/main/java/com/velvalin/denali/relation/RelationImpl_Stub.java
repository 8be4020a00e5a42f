/*
 * Client-side proxy for the Relation interface. Each method packs its arguments into an Object
 * array and passes them to DenaliRemoteStub.invokeRemote, together with the stub's remote
 * reference, a reflected Method and a long constant of its own, then casts or unboxes the result.
 * The reflected Method objects sit in static fields that the static initializer fills once, so
 * class loading must succeed before any call can run. Every method handles exceptions the same
 * way: runtime and remote exceptions pass through as they are, and any other throwable is rethrown
 * unchanged through rethrow$ without being declared. The only per-instance state is the RemoteRef
 * given to the constructor.
 */
package com.velvalin.denali.relation;

import com.velvalin.denali.proxybeans.DenaliRemoteStub;

/**
 * Extending RemoteStub gives the class the inherited ref field that every call reads. Implementing
 * Relation lets callers hold it wherever a Relation is expected.
 */
final public class RelationImpl_Stub extends java.rmi.server.RemoteStub implements java.rmi.Remote, Relation {
  /**
   * The fixed serialization version keeps serialized stubs compatible while this value stays the
   * same.
   */
  private static final long serialVersionUID = 2L;
  /**
   * There is one reflected handle per remote method and overload, and the numeric suffix keeps
   * overloads such as the two allowsRelation variants apart. Each handle is written once in the
   * static initializer and read only by the stub method that matches its suffix.
   */
  private static java.lang.reflect.Method $method_getName_0;
  private static java.lang.reflect.Method $method_getRelatedElementsCollection_1;
  private static java.lang.reflect.Method $method_getUniqueInverselyRelatedElement_2;
  private static java.lang.reflect.Method $method_getInverselyRelatedElements_3;
  private static java.lang.reflect.Method $method_relate_4;
  private static java.lang.reflect.Method $method_unrelate_5;
  private static java.lang.reflect.Method $method_getObjects_6;
  private static java.lang.reflect.Method $method_getSubjects_7;
  private static java.lang.reflect.Method $method_isReflexive_8;
  private static java.lang.reflect.Method $method_setReflexive_9;
  private static java.lang.reflect.Method $method_getObjectClass_10;
  private static java.lang.reflect.Method $method_allowsRelation_11;
  private static java.lang.reflect.Method $method_allowsRelation_12;
  private static java.lang.reflect.Method $method_getSubjectClass_13;
  private static java.lang.reflect.Method $method_isObjectPlural_14;
  private static java.lang.reflect.Method $method_areRelated_15;
  private static java.lang.reflect.Method $method_isSubjectPlural_16;
  private static java.lang.reflect.Method $method_addRelationListener_17;
  private static java.lang.reflect.Method $method_addRelationListener_18;
  private static java.lang.reflect.Method $method_addRelationListener_19;
  private static java.lang.reflect.Method $method_getUniqueRelatedElement_20;
  private static java.lang.reflect.Method $method_removeRelationListener_21;
  private static java.lang.reflect.Method $method_removeRelationListener_22;
  private static java.lang.reflect.Method $method_removeRelationListener_23;
  private static java.lang.reflect.Method $method_getRelatedElements_24;
  private static java.lang.reflect.Method $method_getInverselyRelatedElementsCollection_25;

  static {
    try {
      // Methods are looked up on this stub class itself, by name and exact parameter types. An
      // empty Class array matches a method with no parameters, so a changed signature makes
      // getMethod throw NoSuchMethodException.
      $method_getName_0 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("getName", new java.lang.Class[] {});
      $method_getRelatedElementsCollection_1 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("getRelatedElementsCollection", new java.lang.Class[] {java.lang.Class.forName("java.lang.Object")});
      $method_getUniqueInverselyRelatedElement_2 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("getUniqueInverselyRelatedElement", new java.lang.Class[] {java.lang.Class.forName("java.lang.Object")});
      $method_getInverselyRelatedElements_3 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("getInverselyRelatedElements", new java.lang.Class[] {java.lang.Class.forName("java.lang.Object")});
      // The parameter types are listed in declaration order, and each stub method must build its
      // argument array in that same order.
      $method_relate_4 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("relate", new java.lang.Class[] {java.lang.Class.forName("java.lang.Object"), java.lang.Class.forName("java.lang.Object")});
      $method_unrelate_5 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("unrelate", new java.lang.Class[] {java.lang.Class.forName("java.lang.Object"), java.lang.Class.forName("java.lang.Object")});
      $method_getObjects_6 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("getObjects", new java.lang.Class[] {});
      $method_getSubjects_7 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("getSubjects", new java.lang.Class[] {});
      $method_isReflexive_8 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("isReflexive", new java.lang.Class[] {});
      // A primitive boolean parameter must be named by Boolean.TYPE. Boolean.class would not match
      // setReflexive(boolean), and the lookup would fail.
      $method_setReflexive_9 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("setReflexive", new java.lang.Class[] {Boolean.TYPE});
      $method_getObjectClass_10 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("getObjectClass", new java.lang.Class[] {});
      // The Object-pair overload of allowsRelation goes into field 11, and the Class-pair overload
      // on the next line goes into field 12. Only their parameter types tell them apart.
      $method_allowsRelation_11 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("allowsRelation", new java.lang.Class[] {java.lang.Class.forName("java.lang.Object"), java.lang.Class.forName("java.lang.Object")});
      $method_allowsRelation_12 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("allowsRelation", new java.lang.Class[] {java.lang.Class.forName("java.lang.Class"), java.lang.Class.forName("java.lang.Class")});
      $method_getSubjectClass_13 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("getSubjectClass", new java.lang.Class[] {});
      $method_isObjectPlural_14 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("isObjectPlural", new java.lang.Class[] {});
      $method_areRelated_15 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("areRelated", new java.lang.Class[] {java.lang.Class.forName("java.lang.Object"), java.lang.Class.forName("java.lang.Object")});
      $method_isSubjectPlural_16 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("isSubjectPlural", new java.lang.Class[] {});
      // There are three addRelationListener overloads: listener with filter and flag, listener
      // alone, and listener with an Object. Each gets its own Method, and the stub method with the
      // same signature uses it.
      $method_addRelationListener_17 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("addRelationListener", new java.lang.Class[] {java.lang.Class.forName("com.velvalin.denali.relation.RelationListener"), java.lang.Class.forName("com.velvalin.denali.relation.RelationFilter"), Boolean.TYPE});
      $method_addRelationListener_18 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("addRelationListener", new java.lang.Class[] {java.lang.Class.forName("com.velvalin.denali.relation.RelationListener")});
      $method_addRelationListener_19 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("addRelationListener", new java.lang.Class[] {java.lang.Class.forName("com.velvalin.denali.relation.RelationListener"), java.lang.Class.forName("java.lang.Object")});
      $method_getUniqueRelatedElement_20 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("getUniqueRelatedElement", new java.lang.Class[] {java.lang.Class.forName("java.lang.Object")});
      // The removeRelationListener overloads mirror the add overloads' parameter lists, except for
      // the one with the boolean flag, and fill fields 21 to 23.
      $method_removeRelationListener_21 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("removeRelationListener", new java.lang.Class[] {java.lang.Class.forName("com.velvalin.denali.relation.RelationListener"), java.lang.Class.forName("com.velvalin.denali.relation.RelationFilter")});
      $method_removeRelationListener_22 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("removeRelationListener", new java.lang.Class[] {java.lang.Class.forName("com.velvalin.denali.relation.RelationListener"), java.lang.Class.forName("java.lang.Object")});
      $method_removeRelationListener_23 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("removeRelationListener", new java.lang.Class[] {java.lang.Class.forName("com.velvalin.denali.relation.RelationListener")});
      $method_getRelatedElements_24 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("getRelatedElements", new java.lang.Class[] {java.lang.Class.forName("java.lang.Object")});
      $method_getInverselyRelatedElementsCollection_25 = java.lang.Class.forName("com.velvalin.denali.relation.RelationImpl_Stub").getMethod("getInverselyRelatedElementsCollection", new java.lang.Class[] {java.lang.Class.forName("java.lang.Object")});
    } catch (java.lang.Throwable e) {
      // A lookup failure such as ClassNotFoundException or NoSuchMethodException is rethrown
      // unchanged. Because it escapes a static initializer and is not an Error, the JVM wraps it
      // in ExceptionInInitializerError, and the class, with every stub instance, becomes unusable.
      throw rethrow$(e);
    }
  }

  public java.lang.String getName()
    throws java.rmi.RemoteException
   {
      try {
        // this.ref is the RemoteRef handed to the constructor, and the empty array matches
        // getName's zero parameters. Each stub method passes its own long constant next to its
        // Method, so keep the two together when editing.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getName_0, new java.lang.Object[] {}, 6317137956467216454L);
        // The cast accepts a String or null. Any other result fails here with ClassCastException,
        // which is a RuntimeException and so leaves through the first catch clause unchanged.
        return (java.lang.String) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        // Anything else, such as an Error or a checked exception missing from the throws clause,
        // is rethrown as the same object. Writing throw in front of rethrow$ tells the compiler
        // this path ends here.
        throw rethrow$(e);
      }
  }

  public java.util.Collection getRelatedElementsCollection(java.lang.Object $param_Object_1)
    throws java.rmi.RemoteException
   {
      try {
        // The single argument fills a one-element array, and a null argument still takes its slot.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getRelatedElementsCollection_1, new java.lang.Object[] {$param_Object_1}, -8645239485491280103L);
        // The result is cast to Collection, so a null result passes through as null.
        return (java.util.Collection) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public java.lang.Object getUniqueInverselyRelatedElement(java.lang.Object $param_Object_1)
    throws java.rmi.RemoteException
   {
      try {
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getUniqueInverselyRelatedElement_2, new java.lang.Object[] {$param_Object_1}, -8126734688500100116L);
        // There is no cast because the declared result is Object, so whatever the call returns,
        // including null, is handed back as is.
        return $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public java.util.Iterator getInverselyRelatedElements(java.lang.Object $param_Object_1)
    throws java.rmi.RemoteException
   {
      try {
        // The argument layout is the same as for getRelatedElements, but this call uses a
        // different Method field and constant.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getInverselyRelatedElements_3, new java.lang.Object[] {$param_Object_1}, -3747119665976698521L);
        // The result must be an Iterator or null, or the cast throws ClassCastException.
        return (java.util.Iterator) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public void relate(java.lang.Object $param_Object_1, java.lang.Object $param_Object_2)
    throws java.rmi.RemoteException
   {
      try {
        // The array holds the first argument, then the second, matching the parameter order used
        // in the lookup. The invokeRemote result is dropped because relate returns void, so only
        // exceptions reach the caller.
        DenaliRemoteStub.invokeRemote(this.ref, this, $method_relate_4, new java.lang.Object[] {$param_Object_1, $param_Object_2}, 5373862975591279064L);
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public void unrelate(java.lang.Object $param_Object_1, java.lang.Object $param_Object_2)
    throws java.rmi.RemoteException
   {
      try {
        // This mirrors relate and differs only in the Method field and constant it passes.
        DenaliRemoteStub.invokeRemote(this.ref, this, $method_unrelate_5, new java.lang.Object[] {$param_Object_1, $param_Object_2}, 2912520121086327087L);
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public java.util.Iterator getObjects()
    throws java.rmi.RemoteException, java.lang.UnsupportedOperationException
   {
      try {
        // getObjects also declares UnsupportedOperationException. Because that is a
        // RuntimeException, it leaves through the first catch clause exactly as thrown.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getObjects_6, new java.lang.Object[] {}, -2458261479983674328L);
        return (java.util.Iterator) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public java.util.Iterator getSubjects()
    throws java.rmi.RemoteException, java.lang.UnsupportedOperationException
   {
      try {
        // This has the same shape as getObjects, with no arguments and an Iterator result. It
        // declares the same UnsupportedOperationException.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getSubjects_7, new java.lang.Object[] {}, 7997249143105054268L);
        return (java.util.Iterator) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public boolean isReflexive()
    throws java.rmi.RemoteException
   {
      try {
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_isReflexive_8, new java.lang.Object[] {}, -4903460039425940982L);
        // The boolean result arrives boxed and is unboxed here. A null result would throw
        // NullPointerException at booleanValue, which propagates as a RuntimeException.
        return ((java.lang.Boolean) $result).booleanValue();
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public void setReflexive(boolean $param_boolean_1)
    throws java.rmi.RemoteException
   {
      try {
        // The flag is boxed with new Boolean because the argument array holds only objects. For
        // example, false becomes a Boolean whose booleanValue is false.
        DenaliRemoteStub.invokeRemote(this.ref, this, $method_setReflexive_9, new java.lang.Object[] {new java.lang.Boolean($param_boolean_1)}, 8601050758877505989L);
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public java.lang.Class getObjectClass()
    throws java.rmi.RemoteException
   {
      try {
        // The call sends no arguments, and the result is cast to Class.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getObjectClass_10, new java.lang.Object[] {}, -311849885585330815L);
        return (java.lang.Class) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public boolean allowsRelation(java.lang.Object $param_Object_1, java.lang.Object $param_Object_2)
    throws java.rmi.RemoteException
   {
      try {
        // This is the Object-pair overload, using field 11. Java picks an overload at compile time
        // from the static argument types, so two Class values held in Object variables come here
        // rather than to the Class-pair method below.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowsRelation_11, new java.lang.Object[] {$param_Object_1, $param_Object_2}, 6564540072021797911L);
        return ((java.lang.Boolean) $result).booleanValue();
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public boolean allowsRelation(java.lang.Class $param_Class_1, java.lang.Class $param_Class_2)
    throws java.rmi.RemoteException
   {
      try {
        // This is the Class-pair overload, using field 12, and it is chosen only when both
        // arguments are statically typed as Class.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_allowsRelation_12, new java.lang.Object[] {$param_Class_1, $param_Class_2}, 4665399314916253900L);
        return ((java.lang.Boolean) $result).booleanValue();
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public java.lang.Class getSubjectClass()
    throws java.rmi.RemoteException
   {
      try {
        // This is the subject-side counterpart of getObjectClass and casts the result to Class the
        // same way.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getSubjectClass_13, new java.lang.Object[] {}, -6738524538001571353L);
        return (java.lang.Class) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public boolean isObjectPlural()
    throws java.rmi.RemoteException
   {
      try {
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_isObjectPlural_14, new java.lang.Object[] {}, -2456387464620103863L);
        // This unboxes its result the same way isReflexive does.
        return ((java.lang.Boolean) $result).booleanValue();
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public boolean areRelated(java.lang.Object $param_Object_1, java.lang.Object $param_Object_2)
    throws java.rmi.RemoteException
   {
      try {
        // Both arguments go in the order they were given, and the boolean answer is unboxed as in
        // the other predicates.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_areRelated_15, new java.lang.Object[] {$param_Object_1, $param_Object_2}, -1032214461522400342L);
        return ((java.lang.Boolean) $result).booleanValue();
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public boolean isSubjectPlural()
    throws java.rmi.RemoteException
   {
      try {
        // This has the same no-argument boolean pattern as isObjectPlural, on the subject side.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_isSubjectPlural_16, new java.lang.Object[] {}, -903163287834637293L);
        return ((java.lang.Boolean) $result).booleanValue();
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public void addRelationListener(com.velvalin.denali.relation.RelationListener $param_RelationListener_1, com.velvalin.denali.relation.RelationFilter $param_RelationFilter_2, boolean $param_boolean_3)
    throws java.rmi.RemoteException
   {
      try {
        // The call sends a three-element array in declaration order: listener, filter, then the
        // flag boxed as a Boolean.
        DenaliRemoteStub.invokeRemote(this.ref, this, $method_addRelationListener_17, new java.lang.Object[] {$param_RelationListener_1, $param_RelationFilter_2, new java.lang.Boolean($param_boolean_3)}, 2774232377820463854L);
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public void addRelationListener(com.velvalin.denali.relation.RelationListener $param_RelationListener_1)
    throws java.rmi.RemoteException
   {
      try {
        // This overload sends only the listener in a one-element array and uses field 18.
        DenaliRemoteStub.invokeRemote(this.ref, this, $method_addRelationListener_18, new java.lang.Object[] {$param_RelationListener_1}, 1569290721988455052L);
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public void addRelationListener(com.velvalin.denali.relation.RelationListener $param_RelationListener_1, java.lang.Object $param_Object_2)
    throws java.rmi.RemoteException
   {
      try {
        // The listener and the Object go in that order, using field 19. The Object is passed as
        // is, with no boxing or conversion.
        DenaliRemoteStub.invokeRemote(this.ref, this, $method_addRelationListener_19, new java.lang.Object[] {$param_RelationListener_1, $param_Object_2}, -619771912610960616L);
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public java.lang.Object getUniqueRelatedElement(java.lang.Object $param_Object_1)
    throws java.rmi.RemoteException
   {
      try {
        // Like getUniqueInverselyRelatedElement, this returns the result uncast, so any object or
        // null comes back.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getUniqueRelatedElement_20, new java.lang.Object[] {$param_Object_1}, -3955700379765672128L);
        return $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public void removeRelationListener(com.velvalin.denali.relation.RelationListener $param_RelationListener_1, com.velvalin.denali.relation.RelationFilter $param_RelationFilter_2)
    throws java.rmi.RemoteException
   {
      try {
        // The listener and filter are sent in declaration order using field 21. This matches the
        // add overload without its boolean flag.
        DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeRelationListener_21, new java.lang.Object[] {$param_RelationListener_1, $param_RelationFilter_2}, -8010337993290169592L);
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public void removeRelationListener(com.velvalin.denali.relation.RelationListener $param_RelationListener_1, java.lang.Object $param_Object_2)
    throws java.rmi.RemoteException
   {
      try {
        // This is the counterpart of the listener-and-Object add overload and uses field 22.
        DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeRelationListener_22, new java.lang.Object[] {$param_RelationListener_1, $param_Object_2}, 1282323779879527284L);
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public void removeRelationListener(com.velvalin.denali.relation.RelationListener $param_RelationListener_1)
    throws java.rmi.RemoteException
   {
      try {
        // This is the single-listener removal, using field 23.
        DenaliRemoteStub.invokeRemote(this.ref, this, $method_removeRelationListener_23, new java.lang.Object[] {$param_RelationListener_1}, -2720157116410943436L);
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public java.util.Iterator getRelatedElements(java.lang.Object $param_Object_1)
    throws java.rmi.RemoteException
   {
      try {
        // The element goes in a one-element array, and the result must be an Iterator or null.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getRelatedElements_24, new java.lang.Object[] {$param_Object_1}, -3580517178109805841L);
        return (java.util.Iterator) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  public java.util.Collection getInverselyRelatedElementsCollection(java.lang.Object $param_Object_1)
    throws java.rmi.RemoteException
   {
      try {
        // This is the Collection-returning inverse lookup. Apart from its Method field and
        // constant, it matches getRelatedElementsCollection.
        Object $result = DenaliRemoteStub.invokeRemote(this.ref, this, $method_getInverselyRelatedElementsCollection_25, new java.lang.Object[] {$param_Object_1}, 5138683009210633219L);
        return (java.util.Collection) $result;
      } catch (java.lang.RuntimeException e) {
        throw e;
      } catch (java.rmi.RemoteException $e) {
        throw $e;
      } catch (java.lang.Throwable e) {
        throw rethrow$(e);
      }
  }

  /**
   * The RemoteStub constructor stores the RemoteRef in the inherited ref field, which every stub
   * method passes to invokeRemote.
   */
  public RelationImpl_Stub(java.rmi.server.RemoteRef ref) {
    super(ref);
  }

  // Rethrows the given throwable unchanged, even if it is a checked exception.
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
    // At each call site T is inferred as RuntimeException, so callers need not declare checked
    // exceptions. The cast is erased, so the original throwable object is thrown, and the declared
    // RuntimeException return value is never produced.
    throw (T) thrown;
  }

}
