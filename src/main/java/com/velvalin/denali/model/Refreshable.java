package com.velvalin.denali.model;

import java.rmi.Remote;

/**
 * A remote item that can be refreshed, as seen by its stubs. No code here calls it.
 */
public interface Refreshable extends Remote {
}
