/*
 * Declares a remote marker type that adds no methods to Remote.
 */
package com.velvalin.denali.model;

import java.rmi.Remote;

public interface ServerReady extends Remote {
}
