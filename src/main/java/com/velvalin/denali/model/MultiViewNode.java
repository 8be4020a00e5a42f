package com.velvalin.denali.model;

import java.rmi.Remote;

/**
 * A node of a multi-view container, as seen by its stubs. No code here calls it.
 */
public interface MultiViewNode extends Remote {
}
