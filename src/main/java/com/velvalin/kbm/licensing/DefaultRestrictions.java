package com.velvalin.kbm.licensing;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

public class DefaultRestrictions extends AbstractRestrictions
{

	private static final long serialVersionUID = 1L;

	/**
	 * Each selector is {first bit, width} in the inverted flag word, and each starts where the
	 * previous one ends. That gives editing {0,1}, client {1,3}, device {4,5} and demo {9,1}.
	 */
	private static final int [] selectorKBMLEditing = { 0, 1 };
	private static final int [] selectorClientLimit =
	{ selectorKBMLEditing[0] + selectorKBMLEditing[1], 3 };
	private static final int [] selectorDeviceLimit =
	{ selectorClientLimit[0] + selectorClientLimit[1], 5 };
	private static final int [] selectorDemoVersion =
	{ selectorDeviceLimit[0] + selectorDeviceLimit[1], 1};

	/**
	 * Indexed by the extracted field value. The 8 entries cover every 3-bit client value, and a
	 * negative entry means no limit (null).
	 */
	private static final int [] defaultClientLimits =
	{ 1, 6, 11, 16, 21, 26, 0, -1 };

	/**
	 * The 32 entries cover every 5-bit device value, and -1 means no limit.
	 */
	private static final int [] defaultDeviceLimits =
	{
		5, 25, 50, 100, 150, 200, 250, 300, 400, 500, 600, 700, 800, 900, 1000,
		2000, 3000, 4000, 5000, 6000, 7000, 9000, 9000, 10000, 15000, 20000,
		30000, 40000, 60000, 80000, 100000, -1
	};

	private boolean allowKBMLEditing = false;

	private boolean isDemo = false;

	/**
	 * These stay at 0 when the key check returns 0, which also leaves editing off and no expiry.
	 */
	private Integer clientLimit = new Integer(0);

	private Integer deviceLimit = new Integer(0);

	private Date expirationDate = null;

	/**
	 * Create new instance.
	 * 
	 * @param classLoader loader used to find the secure blob class loader
	 * @param clientLimits client limit table, or null for the defaults
	 * @param deviceLimits device limit table, or null for the defaults
	 * @param productId product identifier; may be null.
	 */
	private DefaultRestrictions(ClassLoader classLoader, int[] clientLimits,
			int[] deviceLimits, String productId) {
		super(productId);
		Date d = null;
		boolean demo = false;
		
		// Unless there's a secure loader, the restrictions object
		// will indicate no limitations.
		ClassLoader cl = getSecureBlobClassLoader(classLoader);
		try {
			if (cl != null) {
				/*
				 * Ask the classloader for the updated key.
				 */
				int restrictions = ((SecureBlobClassLoader) cl)
						.checkUpdatedKey();
				// A zero key leaves the field defaults in place: editing off, both limits 0, and
				// never expiring.
				if (restrictions != 0) {
					this.allowKBMLEditing = getAllowKBMLEditing(restrictions);
					this.clientLimit = getClientLimit(restrictions, clientLimits);
					this.deviceLimit = getDeviceLimit(restrictions, deviceLimits);
					demo = isDemoVersion(restrictions);
					int pendingKeyCount = ((SecureBlobClassLoader) cl).getPendingKeyCount();

					// A negative count also leaves d null, so that license never expires.
					if (pendingKeyCount == 0) {
						d = null; // never expires
					} else if (pendingKeyCount > 0) {
						// Expire at the end of the Nth 131072000 ms period,
						// with the period boundaries shifted by one day.
						long now = System.currentTimeMillis();
						// For example, if now - 86400000 falls 1,000,000 ms into a period and the
						// count is 1, expires is now + 130,072,000 ms.
						long expires = pendingKeyCount * 131072000L
								- (now - 86400000L) % 131072000L + now;

						d = new Date(expires);
					}
				}
			} else {
				/*
				 use default settings for kbm repository version:
				 editing allowed: true
				 device limit: null  (no limit)
				 client limit: null   (no limit)
				 expiration date: null (no limit)
				 */
				
				if ( Boolean.getBoolean("com.velvalin.kbm.licensing.DefaultRestrictions.printSkipRestrictionMessage")) {
					String className = null;
					if (classLoader != null) className = classLoader.getClass().getSimpleName();
					System.out.println( "skipping Restrictions -- ClassLoader is " + className);
				}
				this.allowKBMLEditing = true;
				this.deviceLimit = null;
				this.clientLimit = null;
				this.expirationDate = null;
				// Returning early keeps expirationDate null and isDemo false.
				return;
			}
		} catch (Exception e) {
			// Any failure from the loader is rethrown unchecked, so no object is built on error.
			throw new RuntimeException(e);
		}
		expirationDate = d;
		isDemo = demo;
	}

    public DefaultRestrictions(int [] clientLimits, int [] deviceLimits) {
		this(clientLimits, deviceLimits, null);
	}

    public DefaultRestrictions(int [] clientLimits, int [] deviceLimits, 
    		String productId) {
		this(DefaultRestrictions.class.getClassLoader(), clientLimits,
				deviceLimits, productId);
	}

    public DefaultRestrictions() {
		this(defaultClientLimits, defaultDeviceLimits);
	}

	public DefaultRestrictions(String productId) {
		this(defaultClientLimits, defaultDeviceLimits, productId);
	}

	/**
	 * Flags are stored inverted, one bit above bit 0. For example, restrictions 0x1E gives 0x0F,
	 * which inverted and masked is 0x7FF0. Selector {4,5} then yields (0x7FF0 >> 4) & 0x1F = 31.
	 */
	private static int extractSelectedFlags(int restrictions, int [] params)
	{
		// invert the bits above bit 0 and keep the low 15 of them
		int tmp = restrictions >> 1;
		tmp = ~tmp;
		tmp &= 0x7fff;

		// Shift to put the flags of interest in their least significant bits
		// and zero out the other bits of tmp.
		
		tmp >>= params[0];
		tmp &= ((1 << params[1]) - 1);

		return tmp;
	}

	private static boolean getAllowKBMLEditing(int restrictions) {
		int tmp = extractSelectedFlags(restrictions, selectorKBMLEditing);
		return (tmp != 0);
	}

	private static Integer getClientLimit(int restrictions, int [] clientVals) {
		int flagVal = extractSelectedFlags(restrictions, selectorClientLimit);

		if (null == clientVals)
			clientVals = defaultClientLimits;

		return getCountLimit(clientVals, flagVal);
	}

	private static Integer getDeviceLimit(int restrictions, int [] deviceVals) {
		int flagVal = extractSelectedFlags(restrictions, selectorDeviceLimit);

		if (null == deviceVals)
			deviceVals = defaultDeviceLimits;
		return getCountLimit(deviceVals, flagVal);
	}

	private static Integer getCountLimit(int [] vals, int flagVal)
	{
		int retVal = 0;
		// An index outside the table gives 0. A negative table entry gives null, meaning
		// unlimited.
		if (0 <= flagVal && flagVal < vals.length)
			retVal = vals[flagVal];

		return (0 <= retVal) ? new Integer(retVal) : null;
	}

	/**
	 * @param restrictions
	 * @return true if the flag selected by selectorDemoVersion is zero.
	 */
	private static boolean isDemoVersion(int restrictions)
	{
		// The demo flag is set when bit 10 of restrictions is 1, since that bit reads as 0 after
		// inversion.
		return extractSelectedFlags(restrictions, selectorDemoVersion) == 0;
	}

    public boolean canEditKbml() {
		return allowKBMLEditing;
	}

    public Integer getDeviceLimit() {
		return deviceLimit;
	}

    public Integer getClientLimit() {
		return clientLimit;
	}

    public Date getExpirationDate() {
		return expirationDate;
	}

    public boolean isDemoVersion() {
		return isDemo;
	}
    
    public Integer getDeviceLimit(LicensingNode element)
    {
    	return deviceLimit;
    }

	/**
	 * Prints the restrictions read through a SecureBlobClassLoader built from the three arguments,
	 * and exits with status 1 on any error.
	 */
	public static void main(String[] args)
	{
		try {
			DefaultRestrictions r = new DefaultRestrictions(
					new SecureBlobClassLoader(args[0], args[1], args[2]),
					defaultClientLimits, defaultDeviceLimits, "ac");
			System.out.println( r.getVersionDescription());
			Date exp = r.getExpirationDate();
			System.out.println( "expirationDate: " + (exp==null ? "never" : exp.toString()));
			System.out.println( "allowKBMLEditing: " + r.canEditKbml());
			System.out.println( "clientLimit: " + r.getClientLimit());
			System.out.println( "deviceLimit: " + r.getDeviceLimit());
		} catch (Exception e) {
			e.printStackTrace();
			System.exit(1);
		}
	}
	
	/**
	 * @implSpec Always return empty set.
	 */
	@Override
	public Set<String> getProhibitedFeatures() {
		return Collections.emptySet();
	}
}
