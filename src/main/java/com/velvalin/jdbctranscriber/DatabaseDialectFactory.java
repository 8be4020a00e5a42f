/*
 * Builds the DatabaseDialect that fits a given JDBC connection.
 */
package com.velvalin.jdbctranscriber;

import java.sql.Connection;

public interface DatabaseDialectFactory
{
	DatabaseDialect createDialect(Connection connection);
}
