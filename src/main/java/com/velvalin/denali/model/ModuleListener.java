package com.velvalin.denali.model;

import java.rmi.Remote;
import java.util.EventListener;

/**
 * Hears of changes to a module. No code here calls it.
 */
public interface ModuleListener extends Remote, EventListener {
}
