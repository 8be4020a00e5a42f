/*
 * Stand-in for the system class loader of the server product, which hands out its secure licence
 * loader and is not part of this build. This stand-in always refuses: it has no secure loader to
 * hand out, and it does not answer null, which would count as an unrestricted installation.
 */
package com.velvalin.kbm.licensing;

public class SysLoader extends ClassLoader
{
	public ClassLoader getBlobLoader()
	{
		throw new SecurityException("no secure licence loader in this build");
	}
}
