package com.velvalin.denali.model;

import java.rmi.Remote;

/**
 * Marker interface for remote items.
 **/
public interface RemoteItem extends Remote {
}
