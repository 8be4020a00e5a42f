package com.velvalin.denali.relation;

import java.rmi.Remote;

/**
 * The remote registry of relations by name, as seen by its stub. No code here calls it.
 */
public interface RelationManager extends Remote {
}
