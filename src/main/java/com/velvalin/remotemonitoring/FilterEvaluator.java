package com.velvalin.remotemonitoring;

import java.util.Iterator;

public interface FilterEvaluator
{
	/**
	 * The filter here may be any object, while saveFilter takes the filter as XML text.
	 */
	public void setFilter(int domain, String filterName, Object notificationFilter)
		throws com.velvalin.remotemonitoring.FilterException;

	boolean evaluate(NotificationMessage message, String filterName)
		throws FilterException;

	/**
	 * Looked up by name alone, with no domain argument, unlike setFilter, saveFilter and
	 * deleteFilter.
	 */
	public String getFilter(String filterName)
		throws FilterException;

	public void saveFilter(int domain, String filterName, String xml)
		throws FilterException;

	public void deleteFilter(int domain, String filterName)
		throws FilterException;

	/** Returns an Iterator of the names (Strings) of all filters
	*/
	public Iterator<String> listFilters(int domain) throws FilterException;

	/** Transform and return a transform message, if necessary.  This
	*   method is called once for each message immediately after it is
	*   received, prior to being stored and distributed.
	*/
	NotificationMessage transformMessage(NotificationMessage m);

	void addStandardValues(String filterName, String fieldName, String[] stringValues);
}
