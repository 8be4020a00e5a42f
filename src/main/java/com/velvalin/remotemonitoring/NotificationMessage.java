package com.velvalin.remotemonitoring;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Map;

/**
 * Interface for all notification objects to be stored in the notification
 * database.
 */
public interface NotificationMessage extends Serializable
{
	/**
	 * Codes returned by getFamily. ANY is -1, so it cannot clash with SNMP or SYSLOG.
	 */
	int ANY = -1;
	int SNMP = 1;
	int SYSLOG = 2;

	int getFamily();

	InetAddress getSourceAddress();
	InetAddress getSubjectAddress();
	String getClassificationString();
	String getOperatorMessageText();

	/**
	 * Returns false if the instance does not support protocol-specific bindings.
	 */
	boolean supportsBindings();
	/**
	 * Only meaningful when supportsBindings returns true.
	 */
	Map getBindingMap();

	/**
	 * All NotificationMessages must support a "unique ID" field for referencing
	 * in a store.
	 */
	long getID();

	/**
	 * Allows the store to set an ID on a message previously received from a
	 * {@link NotificationReceiver}.
	 */
	void setID(long id);

	/**
	 * When the message "occurred".  Could be receipt date, originator timestamp,
	 * etc.
	 */
	long getTimestamp();

	/**
	 * This flag is used to mark a notification as viewed/acknowledged by a human operator.  There
	 * is nothing automatic about this designation within the notification system.
	 */
	boolean isAcknowledged();

	void setAcknowledged(boolean b);
}
