package com.velvalin.kbm.licensing;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * License limits and expiry. AbstractRestrictions treats a null device or client limit as
 * unlimited.
 */
public interface Restrictions
{
	boolean canEditKbml();

	Integer getDeviceLimit();

	Integer getDeviceLimit(LicensingNode element);

	/**
	 * True only when num is strictly greater than a non-null device limit.
	 */
	boolean isAboveDeviceLimit(int num);

	boolean isAboveDeviceLimit(int num, LicensingNode element);

	Integer getClientLimit();

	boolean isAboveClientLimit(int num);

	Date getExpirationDate();

	boolean isDemoVersion();

	/**
	 * @return true if this policy will never expire.  This can be inferred from
	 * calling <code>getExpirationDate()</code> and testing against <code>null</code>
	 * but this is a little clearer in intent.
	 */
	boolean isPermanentVersion();

	/**
	 * A permanent license is never expired. Otherwise the license expires once the current time
	 * passes the expiration date.
	 */
	boolean isLicenseExpired();

	/**
	 * @return hours remaining until the license expires.
	 */
	int getHoursRemaining();

	/**
	 * Returns a small string describing this Restrictions object.
	 */
	String getVersionDescription();

	/**
	 * @return true if the class loader correctly matches the related product ID.
	 */
	boolean isValidProductVersion();
	
	/**
	 * Returns a license level designation.
	 * 
	 * @return Designation for license level.
	 */
	int getLicenseLevel();
	
	/**
	 * @return <code>Number</code> value to compare to <code>System.currentTimeMillis()</code>.
	 * Return <code>Long.MAX_VALUE</code> if the Policy has no explicit expiration date.
	 */
	long getLicenseValidUntil();
	
	/**
	 * @return text describing the device limit.
	 */
	String getDeviceLimitInfo();

	String getClientLimitInfo();

	String getExpirationDateInfo();
	
	/**
	 * @return Map of device limits applicable to different LicensingNode
	 * elements; may be null.
	 */
	Map<LicensingNode,Integer> getLimitingByElement();
	
	/**
	 * @return <b>true</b> if the feature is allowed.
	 */
	boolean isAllowedFeature(String featureName);
	
	/**
	 * @return Set of String feature names prohibited by this license policy object,
	 *      or empty set for policies that don't prohibit any features.
	 */
	Set<String> getProhibitedFeatures();
}
