package com.velvalin.core.util;

/**
 * Interface to provide the ability to enable and disable.
 */
public interface Enableable
{
	/**
	 * Turns the object's enabled state on or off.
	 */
	public void setEnabled(boolean enabled);
	public boolean isEnabled();
}
