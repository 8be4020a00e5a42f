package com.velvalin.remotemonitoring;

/**
 * Hook registered with a NotificationStore through addHighLevelForwarder, to pass stored
 * notifications on to a higher-level system.
 */
public interface HighLevelForwarder
{
}
