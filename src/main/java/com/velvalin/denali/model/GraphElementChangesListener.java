package com.velvalin.denali.model;

import java.rmi.Remote;
import java.util.EventListener;

/**
 * Hears of changes to a graph element. No code here calls it.
 */
public interface GraphElementChangesListener extends Remote, EventListener {
}
