/*
 * Per-database answers about SQL type codes and whether catalogs stand in for schemas; every query
 * may throw SQLException.
 */
package com.velvalin.jdbctranscriber;

import java.sql.SQLException;

public interface DatabaseDialect
{
	String getTypeName(int sqlTypeCode) throws SQLException;
	boolean typeRequiresLength(int sqlTypeCode) throws SQLException;
	boolean useCatalogsInPlaceOfSchemas() throws SQLException;
}
