package com.velvalin.kbm.licensing;

import com.velvalin.message.Resource;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

/**
 * An abstraction for Restrictions objects.
 */
public abstract class AbstractRestrictions implements Restrictions,
		Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Restrict number of devices that can be managed by a 
	 * networking-managed device.
	 */
	public static final LicensingNode NETWORKING_MANAGED_DEVICE =
			LicensingNode.getLicensingNode("NETWORKING_MANAGED_DEVICE");

	/**
	 * Restrict number of devices that can be managed by a 
	 * non-networking-managed device.
	 */
	public static final LicensingNode OTHER_MANAGED_DEVICE =
			LicensingNode.getLicensingNode("OTHER_MANAGED_DEVICE");
	
	private static Resource i18n = 
		Resource.getBundle("com.velvalin.kbm.licensing.Messages");

	/**
	 * The class loader used to load the class must match the expected product
	 * ID. False if it does not. Always true if the serverPolicyProductId
	 * passed to the constructor is null.
	 */
	protected boolean validProductVersion;

	public boolean isValidProductVersion() {
		return validProductVersion;
	}

	/*
	 * Returns the secure blob class loader for the given loader, or null.
	 */
	protected static final ClassLoader getSecureBlobClassLoader(ClassLoader cl)
	{
		// Null unless cl is a SecureBlobClassLoader or a SysLoader wrapping one.
		return (ClassLoader) Licensing.getBlobLoader(cl);
	}
	
	/**
	 * @param serverPolicyProductId Expected product id of parent Kbml Server 
	 * policy file; may be null if not known "a priori".
	 */
	public AbstractRestrictions(String serverPolicyProductId)
	{
		super();
		// With no expected product id there is nothing to compare, so the version counts as valid.
		if (serverPolicyProductId == null) {
			validProductVersion = true;
			return;
		}
		ClassLoader cl = getSecureBlobClassLoader(AbstractRestrictions.class
				.getClassLoader());
		// Without a secure loader there is no product version to check, so it is also treated as
		// valid.
		if (cl == null)
			validProductVersion = true;
		else
			validProductVersion = ((SecureBlobClassLoader) cl)
					.getProductVersion() == SecureBlobClassLoader
					.getProductVersion(serverPolicyProductId);
	}

	/**
	 * Whole hours, rounded down, and 0 once past expiry. For example, 5,400,000 ms left gives 1.
	 */
	public int getHoursRemaining()
	{
		// Callers must check isPermanentVersion first, because a permanent license has no
		// expiration date to subtract.
		if (isPermanentVersion()) {
			throw new IllegalArgumentException("Permanent license has infinite"
					+" hours remaining");
		}
		long current = System.currentTimeMillis();
		long expires = getExpirationDate().getTime();
		if (current > expires)
			return 0;
		long millis = expires - current;
		return (int) (millis / (1000 * 60 * 60));
	}

	public boolean isLicenseExpired()
	{
		if (isPermanentVersion())
			return false;
		return getExpirationDate().getTime() < System.currentTimeMillis();
	}
	
	public String getVersionDescription()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(getExpirationDateInfo());
		sb.append("\n  ");
		sb.append(getDeviceLimitInfo());
		// With no client limit, a commercial license puts the client text on its own line.
		// Otherwise it follows the device text after a comma.
		if (getClientLimit() == null) {
			sb.append(isCommercial() ? "\n  " : ", ");
		} else {
			sb.append(", ");
		}
		sb.append(getClientLimitInfo());
		return sb.toString();
	}

	private Boolean isCommercial()
	{
		Integer deviceLimit = getDeviceLimit();
		// No device limit, or more than 20000 devices, counts as commercial.
		return (deviceLimit == null || deviceLimit.intValue() > 20000);
	}

	public String getDeviceLimitInfo()
	{
		Integer deviceLimit = getDeviceLimit();
		return isCommercial() ? i18n.getString("deviceLimitCommercial")
				: i18n.format("deviceLimit", deviceLimit);
	}

	public String getClientLimitInfo()
	{
		Integer clientLimit = getClientLimit();
		return isCommercial() ? i18n.getString("clientLimitCommercial")
				: i18n.format("clientLimit", clientLimit);
	}

	public String getExpirationDateInfo()
	{
		String expirationDateInfo = null;
		if (!isPermanentVersion()) {
			Date expireDate = getExpirationDate();
			DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
			expirationDateInfo = i18n.format("expires", dateFormat.format(expireDate));
		}
		else {
			expirationDateInfo = i18n.getString("permanent");
		}
		return expirationDateInfo;
	}

	public boolean isAboveDeviceLimit(int num)
	{
		Integer deviceLimit = getDeviceLimit();
		// A null limit means unlimited, and reaching the limit exactly is still allowed.
		if (null == deviceLimit || num <= deviceLimit.intValue())
			return false;
		return true;
	}

	public boolean isAboveDeviceLimit(int num, LicensingNode element)
	{
		Integer deviceLimit = getDeviceLimit(element);
		if (null == deviceLimit || num <= deviceLimit.intValue())
			return false;
		return true;
	}

	public boolean isAboveClientLimit(int num)
	{
		Integer clientLimit = getClientLimit();
		if (null == clientLimit || num <= clientLimit.intValue())
			return false;
		return true;
	}

	public boolean isPermanentVersion()
	{
		// A null expiration date is the only mark of a permanent license.
		return (getExpirationDate() == null);
	}
	
	/**
	 * @implSpec Return -1.
	 * 
	 * @return Designation for license level.
	 * @see Restrictions#getLicenseLevel()
	 */
	public int getLicenseLevel()		{ return -1; }

	public long getLicenseValidUntil()	{ return Long.MAX_VALUE; }

	/**
	 * @implSpec Return null.
	 */
	public Map<LicensingNode,Integer> getLimitingByElement()	{ return null; }

	/**
	 * @implSpec Always return true.
	 */
	public boolean isAllowedFeature(String featureName)			{ return true; }
}
