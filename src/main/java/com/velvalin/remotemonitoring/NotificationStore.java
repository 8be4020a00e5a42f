package com.velvalin.remotemonitoring;

import java.io.IOException;
import java.net.InetAddress;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote interface: every call may go over RMI and fail with RemoteException.
 */
public interface NotificationStore extends Remote
{
	/**
	 * Values for the sort argument of getNotifications.
	 */
	int SORT_ID = 1;
	int SORT_TIMESTAMP = 2;

	/**
	 * Overload without a classification filter.
	 */
	public List getNotifications(int domain, long start, long end, InetAddress filteredAddress,
		int sort, boolean ascending, boolean includeAcknowledged)
		throws RemoteException;

	/**
	  *	Gets a list of notifications from the store for a given range,
	  *	domain and sort mechanism.  If classificationFilter is non-null,
	  *	only notifications whose classification string matches the
	  *	supplied filter will be returned.  The constants SORT_ID and
	  *	SORT_TIMESTAMP indicate sort columns.
	  *	@param domain the domain from which to select notifications
	  *	@param start the earliest (beginning) ID or time value from which notifications may be selected
	  *	@param end the latest (closing) ID or time value from which notifications may be selected
	  *	@param classificationFilter a filter applied to the value of
	  *	{@link NotificationMessage#getClassificationString()} that allows this method to select only
	  *	notifications for which this filter would return 'true'
	  *	@param sort the column on which to sort the notifications
	  * @param includeAcknowledged if this flag is true, then notifications having been
	  *	explicitly acknowledged by user will still be returned, otherwise they will not
	  */
	public List getNotifications(int domain, long start, long end, InetAddress sourceAddress,
		String classificationFilter, int sort, boolean ascending, boolean includeAcknowledged)
		throws RemoteException;

	/**
	 * Fetches one message by the ID the store set on it through setID.
	 */
	public NotificationMessage getNotification(int domain, long id) throws RemoteException;

	/**
	  * Request that messages be stored in this system, but preserve
	  * passed message objects.
	  */
	public void storeNotifications(NotificationMessage[] messages) throws RemoteException;

	/**
	  * Request that the given message be stored.
	  */
	public void storeNotification(NotificationMessage notification)
		throws RemoteException;

	/**
	  *	Add a subscription to be notified each time a new NotificationMessage's arrival is received
	  * and evaluated.
	  */
	public void addSubscription(NotificationReceiver subscriber)
		throws RemoteException;

  /**
   * Counterpart of addSubscription.
   */
  public void removeSubscription(NotificationReceiver subscriber)
    throws RemoteException;

	/**
	 * The filter here is a script string, unlike the object or XML forms FilterEvaluator accepts.
	 */
	void setFilter(int domain, String filterScript) throws RemoteException;

	void setFilterEvaluator(FilterEvaluator evaluator) throws RemoteException;

	void setAddressEvaluator(AddressEvaluator evaluator) throws RemoteException;

	void addHighLevelForwarder(HighLevelForwarder forwarder) throws RemoteException;

	/** Purge notifications of the specified domain within the specified date range
	  * from the notification store, using the given archiver.
	  */
	void purge(int domain, long startDate, long endDate, NotificationArchiver archiver)
		throws RemoteException;

	/**
	  * Update the operator acknowledgement flag of notification already
	  * in the store.
	  */
	void setAcknowledged(int domain, long id, boolean flag) throws RemoteException;

	/** Get the current number of packets per second received.
	  */
	int getPacketsPerSecond(int domain) throws RemoteException;

	/** Remove any notifications from the domain for which the subject
	  * or source address is evaluated to true by the specified
	  * AddressEvaluator.
	  */
	public void removeNotificationsByAddress(int domain, AddressEvaluator addressEvaluator)
		throws RemoteException, IOException;
}
