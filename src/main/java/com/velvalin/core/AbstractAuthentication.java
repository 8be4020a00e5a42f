package com.velvalin.core;

/**
 * Marks the credentials a connection authenticates with (e.g. SNMP community or USM data).
 */
public interface AbstractAuthentication {
}
