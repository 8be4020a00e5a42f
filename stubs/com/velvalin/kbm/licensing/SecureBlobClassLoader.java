/*
 * Stand-in for the licence loader of the server product, which reads and checks the licence key
 * from its secure files and is not part of this build. This stand-in always refuses: it reads no
 * file, holds no key, and its product version matches no product id.
 */
package com.velvalin.kbm.licensing;

import java.io.IOException;

public class SecureBlobClassLoader extends ClassLoader
{
	public SecureBlobClassLoader(String arg0, String arg1, String arg2) throws IOException
	{
		throw new IOException("the secure licence loader is not available in this build");
	}

	/**
	 * Zero is the key that grants nothing: no editing, no clients, no devices.
	 */
	public int checkUpdatedKey()
	{
		return 0;
	}

	public int getPendingKeyCount()
	{
		return 0;
	}

	public int getProductVersion()
	{
		return -1;
	}

	/**
	 * Never equal to the instance version, so no product version is valid.
	 */
	public static int getProductVersion(String productId)
	{
		return -2;
	}
}
