/*
 * Callback interface for remote relation notifications. Each method receives a RelationEvent: for
 * the initial download, a single or bulk creation, or a single or bulk break.
 */
package com.velvalin.denali.relation;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.EventListener;

public interface RelationListener extends Remote, EventListener {
  public void initialDownload (RelationEvent ev) throws RemoteException;
  public void relationCreated (RelationEvent ev) throws RemoteException;
  public void relationBroken (RelationEvent ev) throws RemoteException;
  public void relationsCreated (RelationEvent ev) throws RemoteException;
  public void relationsBroken (RelationEvent ev) throws RemoteException;
}
