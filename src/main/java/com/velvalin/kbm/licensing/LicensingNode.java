/*
 * Names a licensable element kind; instances compare and hash by name alone, so equal-named nodes
 * act as the same map key.
 */
package com.velvalin.kbm.licensing;

/**
 * A kind of managed element that a licence may limit separately, identified by its name.
 */
public class LicensingNode
{
	private final String name;

	private LicensingNode(String name)
	{
		this.name = name;
	}

	/**
	 * Builds a fresh object on every call, so callers must compare with equals, never ==.
	 */
	public static LicensingNode getLicensingNode(String name)
	{
		return new LicensingNode(name);
	}

	public boolean equals(Object obj)
	{
		return obj instanceof LicensingNode && name.equals(((LicensingNode) obj).name);
	}

	public int hashCode()
	{
		return name.hashCode();
	}

	public String toString()
	{
		return name;
	}
}
