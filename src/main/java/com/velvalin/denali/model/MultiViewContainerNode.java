package com.velvalin.denali.model;

import java.rmi.Remote;

/**
 * A node of a multi-view container that is itself a container, as seen by its stub. No code here calls it.
 */
public interface MultiViewContainerNode extends Remote {
}
