package com.velvalin.remotemonitoring;

/**
 * Criteria are keyed by the int domain argument, so call setDomainNames once for each domain that
 * evaluate should match against.
 */
public interface AddressEvaluator {

	/** Configure this evaluator from an array containing the names
	  * of each child domain that was separated by the domain path
	  * separator character.
	  */
	void setDomainNames(int domain, String[] domainEntries);

	/** Evaluates the address of the specified NotificationMessage,
	  * returning a boolean indicating whether the address satisfies
	  * the criteria specified in setDomainNames for the message's
	  * domain.
	  */
	boolean evaluate(NotificationMessage message);
}
