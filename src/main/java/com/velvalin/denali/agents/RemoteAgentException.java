/*
 * A RemoteException that carries only a message and no cause.
 */
package com.velvalin.denali.agents;

import java.rmi.RemoteException;

public class RemoteAgentException extends RemoteException {

  public RemoteAgentException(String message) {
    super(message);
  }
}
