/*
 * Carries one relation change, or a relation's current state, from a source to a RelationListener.
 * The three public constructors each fix the ID (RELATION, RELATIONS or INITIAL_DOWNLOAD) and all
 * pass through one private constructor. getListenerMethodName then turns the ID and the new state
 * into the name of the listener method, and toString prints that name. Every field is final, so an
 * event never changes after it is built.
 */
package com.velvalin.denali.relation;

import java.util.Collection;
import java.util.EventObject;

/**
 * A change of a relation, or the initial download of its current state. The ID says which kind,
 * and with the new state it names the RelationListener method that receives the event.
 */
public class RelationEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    /** One subject was related to, or unrelated from, one object. */
    public static final int RELATION = 1;
    /** The current relations, already filtered for the listener. */
    public static final int INITIAL_DOWNLOAD = 2;
    /** One subject was related to, or unrelated from, a collection of objects. */
    public static final int RELATIONS = 3;

    /**
     * Always one of RELATION, INITIAL_DOWNLOAD or RELATIONS, since only the public constructors
     * choose it.
     */
    private final int id;
    private final String name;
    private final Object subject;
    /**
     * The related object, or for RELATIONS the Collection of objects.
     */
    private final Object object;
    private final boolean newState;
    /**
     * The InitialRelationDatum entries of an initial download.
     */
    private final Collection initialData;

    public RelationEvent(Object source, String name, Collection initialData) {
        // An initial download has no subject or object; newState is passed as true but
        // getListenerMethodName never reads it for this ID.
        this(source, INITIAL_DOWNLOAD, name, null, null, true, initialData);
    }

    public RelationEvent(Object source, String name, Object subject, Object object, boolean newState) {
        this(source, RELATION, name, subject, object, newState, null);
    }

    public RelationEvent(Object source, String name, Object subject, Collection objects, boolean newState) {
        this(source, RELATIONS, name, subject, objects, newState, null);
    }

    /**
     * Every field is set here; initialData stays null for RELATION and RELATIONS events.
     */
    private RelationEvent(Object source, int id, String name, Object subject, Object object, boolean newState,
            Collection initialData) {
        super(source);
        this.id = id;
        this.name = name;
        this.subject = subject;
        this.object = object;
        this.newState = newState;
        this.initialData = initialData;
    }

    public int getID() {
        return id;
    }

    public Object getSubject() {
        return subject;
    }

    public Object getObject() {
        return object;
    }

    /**
     * The RelationListener method for this event: a new state of true means created, false broken.
     */
    public String getListenerMethodName() {
        switch (id) {
        case INITIAL_DOWNLOAD:
            return "initialDownload";
        case RELATION:
            return newState ? "relationCreated" : "relationBroken";
        // Only RELATIONS reaches this branch, because no constructor makes another ID; for example
        // newState false gives relationsBroken.
        default:
            return newState ? "relationsCreated" : "relationsBroken";
        }
    }

    public String toString() {
        // initialData is appended only when present, so change events print without it.
        return "<RelationEvent " + getListenerMethodName() + " " + name + " subject=" + subject + " object=" + object
                + (initialData == null ? "" : " initialData=" + initialData) + ">";
    }
}
