package com.velvalin.denali.model;

import java.rmi.Remote;

/**
 * An element of a tree of containers, as seen by its stub. No code here calls it.
 */
public interface TreeElement extends Remote {
}
