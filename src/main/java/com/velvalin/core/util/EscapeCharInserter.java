/*
 * Prints one "set ARGS=" line listing each argument followed by a space, wrapping the argument
 * after -domainName in backslash-escaped quotes; main then exits with status 0.
 */
package com.velvalin.core.util;

public class EscapeCharInserter
{
	public static void createArgVar(String[]args)
	{
		if( args == null || args.length == 0 )
			return;
		StringBuffer sb = new StringBuffer();
		sb.append("set ARGS=");
		int argCount = args.length;
		for( int i=0; i<argCount; i++)
		{
			String arg = args[i];
			if( "-domainName".equals(arg) && i + 1 < argCount)
			{
				// Wrap the domain name that follows in escaped quotes
				String value = args[i+1];
				String quoted = "\\\"";
				quoted += value.substring(0, value.length());
				quoted += "\\\"";
				args[i+1] = quoted;
			}
			sb.append(arg + " ");
		}

		System.out.println(sb.toString());
	}

	public static void main(String[] args)
	{
		createArgVar(args);
		System.exit(0);
	}

}
