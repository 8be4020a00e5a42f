package com.velvalin.snmp;

import java.io.Serializable;

/**
 * A piece of user data kept in a UserDataRepository, which scans it by type.
 * It is passed by value over RMI.
 */
public class UserData implements Serializable
{
	private static final long serialVersionUID = 1L;
}
