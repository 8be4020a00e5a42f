package com.velvalin.denali.format;

/**
 * Signifies that the object is a property table so that the AWP format framework can update the
 * table when property formats have changed at the table or cell level.
 * 
 */
public interface PropertyTable {
}
