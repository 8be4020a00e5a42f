package com.velvalin.denali.model;

/**
 * The readiness of the model server, as seen by its stub; consumers look it up as a ServerReady.
 * No code here calls it.
 */
public interface ServerStatus extends ServerReady {
    /**
     * A state of the server.
     */
    enum State {
    }
}
