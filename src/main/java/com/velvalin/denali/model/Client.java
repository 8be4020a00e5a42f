package com.velvalin.denali.model;

import java.rmi.Remote;

/**
 * A client of the model server, on whose behalf graph elements are asked for. No code here calls it.
 */
public interface Client extends Remote {
}
