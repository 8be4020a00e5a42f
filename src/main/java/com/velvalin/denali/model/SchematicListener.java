package com.velvalin.denali.model;

import java.rmi.Remote;
import java.util.EventListener;

/**
 * Hears of changes to a schematic, as seen by its stubs. No code here calls it.
 */
public interface SchematicListener extends Remote, EventListener {
}
