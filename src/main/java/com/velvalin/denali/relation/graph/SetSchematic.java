package com.velvalin.denali.relation.graph;

import java.rmi.Remote;

/**
 * A schematic that draws a set of beans, as seen by its stub. No code here calls it.
 */
public interface SetSchematic extends Remote {
}
