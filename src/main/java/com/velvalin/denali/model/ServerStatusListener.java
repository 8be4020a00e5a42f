package com.velvalin.denali.model;

import java.rmi.Remote;
import java.util.EventListener;

/**
 * Hears of state changes of a ServerStatus, as seen by its stub. No code here calls it.
 */
public interface ServerStatusListener extends Remote, EventListener {
}
