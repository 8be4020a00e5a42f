package com.velvalin.denali.model;

import java.io.Serializable;
import java.net.URL;

/**
 * A record of information about a URL.
 */

public class URLInfo implements Serializable
{
	static final long serialVersionUID = 1L;

	/** The URL */
	public final URL url;
	
	/** True if the retrieved URL exists */
	public final boolean exists;

	/** True if this URL represents a file system root. */
	public final boolean isRoot;

	/** True if this URL represents a file system directory. */
	public final boolean isDirectory;

	/** Names of items contained in the directory. */
	public final String[] containedNames;

	/**
	 * This form leaves containedNames null, so readers must allow for null as well as an empty
	 * array.
	 */
	public URLInfo(URL url, boolean exists, boolean isRoot, boolean isDirectory)
	{
		this(url, exists, isRoot, isDirectory, null);
	}

	public URLInfo(URL url, boolean exists, boolean isRoot, boolean isDirectory, String[] containedNames)
	{
		this.url = url;
		this.exists = exists;
		this.isRoot = isRoot;
		this.isDirectory = isDirectory;
		this.containedNames = containedNames;
	}

	public String toString()
	{
		// The exists flag and containedNames are omitted.
		return "<URLInfo " + url + " root=" + isRoot + " dir=" + isDirectory + ">";
	}
}
