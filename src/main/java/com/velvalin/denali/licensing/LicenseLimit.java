/*
 * Single-method interface exposing a limit value typed only as Object.
 */
package com.velvalin.denali.licensing;

public interface LicenseLimit {
	Object getLimit();
}
