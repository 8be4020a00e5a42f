package com.velvalin.remotemonitoring;

/**
 * Unlike AddressEvaluator, the entries run from the root down to the lowest authenticated domain,
 * and a source passes if it belongs to any of them.
 */
public interface AuthEvaluator {

	/** Configure the authentication evaluator for the specified
	  * domain.  The array specifiedDomainEntries will each be the
	  * name of a device domain from the root to the lowest authenticated
	  * domain.
	  */
	void setDomainNames(int domain, String[] specifiedDomainEntries);

	/** Evaluate the supplied message's source address whether allowed
	  * to send notifications to the system by virtue of whether that
	  * source is a member of any of the device domains configured for
	  * domain of nm.
	  */
	boolean evaluate(NotificationMessage nm);
}
