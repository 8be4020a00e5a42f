package com.velvalin.denali.relation.graph;

import java.rmi.Remote;

/**
 * A schematic that draws a relation, as seen by its stub. No code here calls it.
 */
public interface RelationSchematic extends Remote {
}
