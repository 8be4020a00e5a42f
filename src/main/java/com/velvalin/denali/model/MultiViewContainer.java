package com.velvalin.denali.model;

import java.rmi.Remote;

/**
 * A container with several views of its nodes, as seen by its stubs. No code here calls it.
 */
public interface MultiViewContainer extends Remote {
}
