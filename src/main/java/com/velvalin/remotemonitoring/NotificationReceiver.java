package com.velvalin.remotemonitoring;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface NotificationReceiver extends Remote
{
  /**
   * Messages arrive as a batch rather than one at a time. As a Remote method it can fail with
   * RemoteException.
   */
  public void receiveNotifications(List<NotificationMessage> nms) throws RemoteException;

	/** Notifies the receiver that the system has been restarted.  Not
	  * really useful for a local receiver, but a remote receiver should
	  * be sure to re-register if it needs to continue operation
	  * and is capable of doing so.
	  */
	public void restart() throws RemoteException;
}
