/*
 * Declares a remote binary relation: facts about its name, reflexivity, element classes and
 * plurality; operations that add and remove pairs; lookups in both directions; and three ways to
 * register a listener, each with a matching removal. Every method can fail with RemoteException.
 */
package com.velvalin.denali.relation;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

/**
 * A named binary relation between subject and object elements, used across RMI. The Iterator
 * results are not Serializable, so remote callers use the Collection forms.
 */
public interface Relation extends Remote {
    String getName() throws RemoteException;

    boolean isReflexive() throws RemoteException;

    void setReflexive(boolean reflexive) throws RemoteException;

    Class getSubjectClass() throws RemoteException;

    Class getObjectClass() throws RemoteException;

    /**
     * relate and unrelate take the pair in subject, object order, the same order areRelated tests.
     */
    void relate(Object subjectElement, Object objectElement) throws RemoteException;

    void unrelate(Object subjectElement, Object objectElement) throws RemoteException;

    boolean areRelated(Object subjectElement, Object objectElement) throws RemoteException;

    /**
     * The same check in two forms, one on element instances and one on their classes, so a caller
     * can test before it has any elements.
     */
    boolean allowsRelation(Object subjectElement, Object objectElement) throws RemoteException;

    boolean allowsRelation(Class subjectElementClass, Class objectElementClass) throws RemoteException;

    boolean isSubjectPlural() throws RemoteException;

    boolean isObjectPlural() throws RemoteException;

    Object getUniqueRelatedElement(Object subjectElement) throws RemoteException;

    Object getUniqueInverselyRelatedElement(Object objectElement) throws RemoteException;

    Iterator getRelatedElements(Object subjectElement) throws RemoteException;

    Iterator getInverselyRelatedElements(Object objectElement) throws RemoteException;

    Collection getRelatedElementsCollection(Object subjectElement) throws RemoteException;

    Collection getInverselyRelatedElementsCollection(Object objectElement) throws RemoteException;

    /**
     * These may throw UnsupportedOperationException, so an implementation may refuse to list all
     * subjects or objects, and callers must be ready for that.
     */
    Iterator getSubjects() throws RemoteException, UnsupportedOperationException;

    Iterator getObjects() throws RemoteException, UnsupportedOperationException;

    void addRelationListener(RelationListener listener) throws RemoteException;

    /**
     * The listener hears only of relations whose subject equals the given one.
     */
    void addRelationListener(RelationListener listener, Object subject) throws RemoteException;

    /**
     * With initialDownload, the listener first gets the current relations the filter accepts.
     */
    void addRelationListener(RelationListener listener, RelationFilter filter, boolean initialDownload) throws RemoteException;

    /**
     * Each way of adding a listener has a removal with the same extra argument.
     */
    void removeRelationListener(RelationListener listener) throws RemoteException;

    void removeRelationListener(RelationListener listener, Object subject) throws RemoteException;

    void removeRelationListener(RelationListener listener, RelationFilter filter) throws RemoteException;
}
