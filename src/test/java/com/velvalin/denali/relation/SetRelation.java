/*
 * Stores each subject's objects in insertion-ordered sets and supplies RelationImpl's storage and
 * lookups from that map. relate and unrelate change the map under the object's lock and call fire
 * only when a set really changed, so a duplicate relate or an absent unrelate produces no event.
 * Lookups return iterators over fresh lists, so callers can iterate while the relation keeps
 * changing.
 */
package com.velvalin.denali.relation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A many-to-many relation kept as a map from subject to objects, for the tests.
 */
class SetRelation extends RelationImpl {
    private static final long serialVersionUID = 1L;

    /**
     * The insertion order of both the map and the sets fixes the order that lookups report, which
     * the tests compare with lists.
     */
    private final Map<Object, Set<Object>> related = new LinkedHashMap<Object, Set<Object>>();

    SetRelation(String name, Class subjectClass, Class objectClass) {
        super(name, subjectClass, objectClass);
    }

    public synchronized void relate(Object subject, Object object) {
        // Class checking and the error message come from the superclass, so a refused pair is
        // never stored.
        if (!allowsRelation(subject, object))
            throw new IllegalArgumentException(describeViolation(subject, object));
        // computeIfAbsent creates an empty set for a new subject; add returns false for a pair
        // already present, so only a new pair fires true (created).
        if (related.computeIfAbsent(subject, s -> new LinkedHashSet<Object>()).add(object))
            fire(subject, object, true);
    }

    public synchronized void unrelate(Object subject, Object object) {
        Set<Object> objects = related.get(subject);
        // An unknown subject or object is ignored without error; only a real removal fires false
        // (broken). An emptied set stays in the map, so its subject is still returned by
        // getSubjects.
        if (objects != null && objects.remove(object))
            fire(subject, object, false);
    }

    public synchronized boolean areRelated(Object subject, Object object) {
        return related.getOrDefault(subject, Collections.emptySet()).contains(object);
    }

    public boolean isSubjectPlural() {
        return true;
    }

    public boolean isObjectPlural() {
        return true;
    }

    /**
     * Returns the first object in insertion order, or null when there is none.
     */
    public Object getUniqueRelatedElement(Object subject) {
        Iterator i = getRelatedElements(subject);
        return i.hasNext() ? i.next() : null;
    }

    public Object getUniqueInverselyRelatedElement(Object object) {
        Iterator i = getInverselyRelatedElements(object);
        return i.hasNext() ? i.next() : null;
    }

    public synchronized Iterator getRelatedElements(Object subject) {
        // The set is copied, so the iterator is unaffected by later relates or unrelates.
        return new ArrayList<Object>(related.getOrDefault(subject, Collections.emptySet())).iterator();
    }

    /**
     * Scans every subject, so the cost grows with the whole relation; subjects come back in map
     * order.
     */
    public synchronized Iterator getInverselyRelatedElements(Object object) {
        ArrayList<Object> subjects = new ArrayList<Object>();
        for (Map.Entry<Object, Set<Object>> e : related.entrySet())
            if (e.getValue().contains(object))
                subjects.add(e.getKey());
        return subjects.iterator();
    }

    public synchronized Iterator getSubjects() {
        return new ArrayList<Object>(related.keySet()).iterator();
    }
}
