/*
 * Lets a relation vet each subject and each object alone, then test a pair; areRelated may fail
 * remotely, and setParameters supplies its settings.
 */
package com.velvalin.denali.relation;

import java.rmi.RemoteException;

/**
 * Decides which subjects and objects a relation may hold.
 */
public interface RelationAcceptor {
    boolean acceptSubject(Object subject);

    boolean acceptObject(Object object);

    boolean areRelated(Object subject, Object object) throws RemoteException;

    void setParameters(RelationParameters parameters);
}
