/*
 * One stateless static method hands the keystore tools a fixed password string written in code.
 */
package com.velvalin.security;

/**
 * Supplies the default keystore password for the keystore tools.
 */
public class KeytoolHelper {

	/**
	 * No default password is held here: this returns the empty password, so a keystore that has a
	 * password must be opened with the tool's password switch.
	 */
	public static String extractPwChars() {
		return "";
	}
}
