/*
 * Declares the single setter through which an exported remote object registers itself with its
 * stub.
 */
package com.velvalin.denali.proxybeans;

import java.rmi.Remote;

/**
 * A stub that can carry the local implementation of its remote object. When the object is
 * exported, DenaliRemoteObject hands itself to the stub, so calls made through the stub in the
 * same VM run on the object directly instead of going through RMI.
 */
public interface ProxyBean {

  void setImpl(Remote impl);
}
