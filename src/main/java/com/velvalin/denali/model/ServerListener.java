package com.velvalin.denali.model;

import java.rmi.Remote;
import java.util.EventListener;

/**
 * Hears from the model server about the graph elements it shows. No code here calls it.
 */
public interface ServerListener extends Remote, EventListener {
}
