package com.velvalin.denali.common;

import java.rmi.Remote;

/**
 * A remote server that runs computations, as seen by its stub. No code here calls it.
 */
public interface ComputeServer extends Remote {
}
