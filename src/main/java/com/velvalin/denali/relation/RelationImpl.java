/*
 * Base for a named relation between subject and object elements. An acceptor checks element
 * classes, allowsRelation adds the reflexive rule, and subclasses supply the lookups and the
 * relate and unrelate methods. Changes are reported through fire, which hands a RelationEvent to
 * an event multicaster. Listeners registered with a subject or filter are wrapped in
 * FilteredListener, and the multicaster consults that wrapper before delivering. The acceptor and
 * multicaster are transient and are rebuilt on deserialization.
 */
package com.velvalin.denali.relation;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.denali.common.DenaliRemoteObject;
import com.velvalin.denali.model.EventMulticaster;

import java.io.IOException;
import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Iterator;

public abstract class RelationImpl extends DenaliRemoteObject implements Relation, Serializable {
    protected static final CoreLogger log = CoreLogger.getLog(RelationImpl.class);
    private static final long serialVersionUID = 1L;

    /**
     * Remote arguments are replaced by whatever DenaliRemoteObject.unwrap returns for them; any
     * other argument passes through unchanged.
     */
    protected Object destubify(Object x) {
        if (x instanceof Remote) return DenaliRemoteObject.unwrap((Remote) x);
        else return x;
    }

    protected String name;

    /**
     * subjectClass can be null; the class acceptor then accepts no subjects
     */
    protected Class subjectClass;

    /**
     * objectClass can be null; the class acceptor then accepts no objects
     */
    protected Class objectClass;

    /**
     * When false, allowsRelation refuses every pair whose subject equals its object.
     */
    protected boolean reflexive;

    public boolean isReflexive() {
        return reflexive;
    }

    public void setReflexive(boolean v) {
        reflexive = v;
    }

    /**
     * Set from getAcceptor by both the constructor and readObject, since being transient it does
     * not survive serialization.
     */
    protected transient RelationAcceptor acceptor;

    public String getName() {
        return name;
    }

    /**
     * Builds a new acceptor on every call; a subclass can override it, and the constructor and
     * readObject store whatever it returns.
     */
    synchronized protected RelationAcceptor getAcceptor() {
        return new ClassAcceptor();
    }

    /**
     * Reads subjectClass and objectClass from the enclosing relation on each call, so a null class
     * rejects every element and a later change to either field takes effect at once.
     */
    protected class ClassAcceptor implements RelationAcceptor {
        public boolean acceptSubject(Object subject) {
            return (subjectClass != null) && subjectClass.isInstance(subject);
        }

        public boolean acceptObject(Object object) {
            return (objectClass != null) && objectClass.isInstance(object);
        }

        public boolean areRelated(Object subject, Object object) throws RemoteException {
            throw new UnsupportedOperationException("not implemented");
        }

        /**
         * This acceptor ignores the parameters.
         */
        public void setParameters(RelationParameters parameters) {
        }
    }

    /**
     * Delegates to the current acceptor, which in the default ClassAcceptor case does nothing.
     */
    public void setParameters(RelationParameters parameters) {
        acceptor.setParameters(parameters);
    }

    /**
     * Runs before the constructor body, so an overriding createEventMulticaster still sees name
     * and both class fields unset.
     */
    protected transient EventMulticaster eventMulticaster = createEventMulticaster();

    public RelationImpl(String name, Class subjectClass, Class objectClass) {
        this.name = name;
        this.subjectClass = subjectClass;
        this.objectClass = objectClass;
        if (log.debug) log.debug("Created relation " + this);
        if (log.debug2) Thread.dumpStack();
        // Assigned last so an overridden getAcceptor sees name, subjectClass and objectClass
        // already set.
        this.acceptor = getAcceptor();
    }

    // the multicaster and the acceptor are transient, so they are rebuilt after deserialization
    private void readObject(java.io.ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Restores the serialized fields first so the rebuilt acceptor reads the right classes.
        in.defaultReadObject();
        this.eventMulticaster = createEventMulticaster();
        this.acceptor = getAcceptor();
    }

    public boolean allowsRelation(Object subjectElement, Object objectElement) {
        boolean result;
        // Both sides must pass: with subjectClass Number and objectClass String, the pair (Integer
        // 3, "a") passes while ("a", "a") fails on the subject.
        result = acceptor.acceptSubject(subjectElement) && acceptor.acceptObject(objectElement);
        //check reflexive setting
        result = result && (reflexive || (!subjectElement.equals(objectElement)));
        if (!result) {
            log.info("RelationImpl not allowed " + acceptor.acceptSubject(subjectElement) + ";" + acceptor.acceptObject(objectElement) + ";" + reflexive + ";" + (subjectElement != null && subjectElement.equals(objectElement)) + ";" + subjectClass + ";" + subjectElement + ";" + objectClass + ";" + objectElement);
        }
        return result;
    }

    public boolean allowsRelation(Class subjectElementClass, Class objectElementClass) {
        // Compares types, not instances: with subjectClass Number, an Integer subject class passes
        // but Object fails, since Number is not assignable from Object; a null class field rejects
        // everything.
        return subjectClass != null && objectClass != null
                && subjectClass.isAssignableFrom(subjectElementClass) && objectClass.isAssignableFrom(objectElementClass);
    }

    protected String describeViolation(Object subjectElement, Object objectElement) {
        return "Couldn't create relation named " + name + " from " + subjectElement + " to " + objectElement;
    }

    /**
     * The check is repeated inside the lock so a thread that waited does not replace a multicaster
     * another thread has just created.
     */
    protected void ensureEventMulticasterExists() {
        if (eventMulticaster == null) {
            synchronized (this) {
                if (eventMulticaster == null) {
                    eventMulticaster = createEventMulticaster();
                }
            }
        }
    }

    protected EventMulticaster createEventMulticaster() {
        return new com.velvalin.denali.model.EventMulticaster(RelationListener.class, RelationEvent.class, true) {
            // Listeners wrapped in FilteredListener get only the events their filter accepts; any
            // other listener receives every event.
            protected boolean shouldSendEventToListener(EventObject event, EventListener listener) {
                if (listener instanceof FilteredListener) {
                    return ((FilteredListener) listener).accept((RelationEvent) event);
                } else return true;
            }
        };
    }

    public void addRelationListener(RelationListener listener) {
        if (log.debug) log.fine("adding " + listener + " to " + this);
        ensureEventMulticasterExists();
        eventMulticaster.addListener(listener);
    }

    public void removeRelationListener(RelationListener listener) {
        if (log.debug) log.fine("removing " + listener + " from " + this);
        if (eventMulticaster != null) {
            eventMulticaster.removeListener(listener);
        }
    }

    public void addRelationListener(RelationListener listener, Object subject) {
        if (log.debug) log.fine("adding " + listener + " to " + this + " for subject " + subject);
        // The wrapper limits delivery to events whose subject equals the given one; the matching
        // remove builds an equal wrapper and relies on FilteredListener.equals to find this one.
        addRelationListener(new FilteredListener(listener, new SubjectFilter(subject)));
    }

    public void removeRelationListener(RelationListener listener, Object subject) {
        if (log.debug) log.fine("removing " + listener + " from " + this + " for subject " + subject);
        removeRelationListener(new FilteredListener(listener, new SubjectFilter(subject)));
    }

    public void addRelationListener(RelationListener listener, RelationFilter filter, boolean initialDownload) {
        if (filter != null) {
            addRelationListener(new FilteredListener(listener, filter));
        } else {
            addRelationListener(listener);
        }
        if (initialDownload) {
            try {
                // The snapshot goes straight to this listener rather than through the multicaster,
                // so other listeners never see it; a RemoteException is only logged and the
                // registration stays in place.
                listener.initialDownload(createInitialEvent(filter));
            } catch (RemoteException e) {
                log.warning("error while sending initialDownload", e);
            }

        }
    }

    public void removeRelationListener(RelationListener listener, RelationFilter filter) {
        if (filter != null) {
            removeRelationListener(new FilteredListener(listener, filter));
        } else {
            removeRelationListener(listener);
        }
    }

    /**
     * Walks every subject and its related elements, keeping the pairs the filter accepts (all of
     * them when the filter is null) and dropping subjects left with nothing; subjects A with x and
     * y and B with z, under a filter for A, give one datum (A, [x, y]).
     */
    synchronized private RelationEvent createInitialEvent(RelationFilter filter) {
        ArrayList initialData = new ArrayList();
        Object subject;
        // getSubjects throws UnsupportedOperationException in this class, so an initial download
        // works only where a subclass overrides it.
        for (Iterator subjIter = getSubjects(); subjIter.hasNext(); ) {
            subject = subjIter.next();
            ArrayList relatedObjects = new ArrayList();
            Object relatedElement;
            for (Iterator objIter = getRelatedElements(subject); objIter.hasNext(); ) {
                relatedElement = objIter.next();
                if (filter == null || filter.accept(subject, relatedElement)) {
                    relatedObjects.add(relatedElement);
                }
            }
            if (!relatedObjects.isEmpty()) initialData.add(new InitialRelationDatum(subject, relatedObjects));
        }
        return new RelationEvent(this, name, initialData);
    }

    protected void fire(Object subject, Object object, boolean newState) {
        // Without a multicaster nothing is sent; otherwise the event is passed along with the
        // listener method name it reports.
        if (eventMulticaster != null) {
            RelationEvent ev = new RelationEvent(this, name, subject, object, newState);
            String m = ev.getListenerMethodName();
            if (log.debug) log.debug("firing event {0} with {1}", m, ev);
            eventMulticaster.fire(m, ev);
        }
    }

    /**
     * Same as the single-object fire, but one event carries every object related to or unrelated
     * from the subject.
     */
    protected void fire(Object subject, Collection objects, boolean newState) {
        if (eventMulticaster != null) {
            RelationEvent ev = new RelationEvent(this, name, subject, objects, newState);
            String m = ev.getListenerMethodName();
            if (log.debug) log.debug("firing2 event {0} with {1}", m, ev);
            eventMulticaster.fire(m, ev);
        } else {
            if (log.debug) log.debug("no listeners on {0}", this);
        }
    }

    public Class getSubjectClass() {
        return subjectClass;
    }

    public Class getObjectClass() {
        return objectClass;
    }

    public String toString() {
        // The identity hash tells apart instances with the same name and classes.
        return super.toString() + "[" + name + "," + subjectClass + "," + objectClass + "," + System.identityHashCode(this) + "]";
    }

    public abstract Object getUniqueRelatedElement(Object subjectElement);

    public abstract Object getUniqueInverselyRelatedElement(Object objectElement);

    public abstract Iterator getRelatedElements(Object subjectElement);

    public abstract Iterator getInverselyRelatedElements(Object objectElement);

    /**
     * When there are no elements the shared immutable Collections.EMPTY_LIST is returned,
     * otherwise a new ArrayList in iterator order; callers must not add to a result that may be
     * empty.
     */
    public Collection getRelatedElementsCollection(Object subjectElement) throws RemoteException {
        Iterator i = getRelatedElements(subjectElement);
        Collection coll;
        if (i.hasNext()) {
            coll = new java.util.ArrayList();
            coll.add(i.next());
            while (i.hasNext()) {
                coll.add(i.next());
            }
        } else coll = java.util.Collections.EMPTY_LIST;
        return coll;
    }

    /**
     * Same scheme as getRelatedElementsCollection, over the inverse lookup.
     */
    public Collection getInverselyRelatedElementsCollection(Object objectElement) throws RemoteException {
        Iterator i = getInverselyRelatedElements(objectElement);
        Collection coll;
        if (i.hasNext()) {
            coll = new java.util.ArrayList();
            coll.add(i.next());
            while (i.hasNext()) {
                coll.add(i.next());
            }
        } else coll = java.util.Collections.EMPTY_LIST;
        return coll;
    }

    public abstract void relate(Object subjectElement, Object objectElement);

    public abstract void unrelate(Object subjectElement, Object objectElement);

    public Iterator getSubjects() {
        throw new UnsupportedOperationException();
    }

    public Iterator getObjects() {
        throw new UnsupportedOperationException();
    }

    protected static class SubjectFilter implements RelationFilter {
        Object subject;

        protected SubjectFilter(Object subject) {
            this.subject = subject;
        }

        /**
         * The object is ignored; a pair matches when the stored subject equals the pair's subject.
         */
        public boolean accept(Object subject, Object object) {
            return this.subject.equals(subject);
        }

        public boolean equals(Object obj) {
            return (obj instanceof SubjectFilter) && this.subject.equals(((SubjectFilter) obj).subject);
        }
    }

    protected static class FilteredListener implements RelationListener {
        RelationListener listener;
        RelationFilter filter;

        FilteredListener(RelationListener listener, RelationFilter filter) {
            this.listener = listener;
            this.filter = filter;
        }

        /**
         * Initial-download events pass without consulting the filter, since createInitialEvent has
         * already applied it to their content; every other event is judged by its subject and
         * object.
         */
        protected boolean accept(RelationEvent event) {
            return event.getID() == RelationEvent.INITIAL_DOWNLOAD
                    || filter.accept(event.getSubject(), event.getObject());
        }

        /**
         * All five callbacks forward unchanged, because the filtering has already happened in the
         * multicaster's call to accept.
         */
        public void initialDownload(RelationEvent e) throws RemoteException {
            listener.initialDownload(e);
        }

        public void relationCreated(RelationEvent e) throws RemoteException {
            listener.relationCreated(e);
        }

        public void relationBroken(RelationEvent e) throws RemoteException {
            listener.relationBroken(e);
        }

        public void relationsCreated(RelationEvent e) throws RemoteException {
            listener.relationsCreated(e);
        }

        public void relationsBroken(RelationEvent e) throws RemoteException {
            listener.relationsBroken(e);
        }

        public boolean equals(Object obj) {
            if (obj instanceof FilteredListener) {
                FilteredListener other = (FilteredListener) obj;
                // Listeners and filters only need to be equal: a remote listener arrives as a new
                // stub on every call, and a new SubjectFilter for an equal subject matches.
                return listener.equals(other.listener) && filter.equals(other.filter);
            } else {
                return false;
            }
        }

        public int hashCode() {
            // Hashing only the listener stays consistent with equals, since equal wrappers always
            // have equal listeners.
            return listener.hashCode();
        }
    }

}
