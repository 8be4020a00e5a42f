/*
 * Static helper that maps a class loader to its SecureBlobClassLoader, or to null.
 */
package com.velvalin.kbm.licensing;

public class Licensing
{

	private Licensing()
	{
	} // do not construct

	public static SecureBlobClassLoader getBlobLoader(ClassLoader licLoader)
	{
		// Classes are compared exactly, so subclasses fall to null; a SysLoader hands over its own
		// blob loader.
		if (licLoader != null
				&& licLoader.getClass() != SecureBlobClassLoader.class) {
			if (licLoader.getClass() == SysLoader.class) {
				licLoader = ((SysLoader) licLoader).getBlobLoader();
			} else {
				licLoader = null;
			}
		}
		return (SecureBlobClassLoader) licLoader;
	}

}
