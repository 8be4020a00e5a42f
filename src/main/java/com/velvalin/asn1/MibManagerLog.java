package com.velvalin.asn1;

import com.velvalin.core.logging.CoreLogger;

/**
 * Log of the problems met while loading mibs. Each detail goes to the "mibload" logger at debug
 * level. Loading goes on after a conflict between definitions, so the warning that conflicts were
 * met is given only once per kind (resolved or not), not once for every mib.
 */
class MibManagerLog {
    static String mibloadErrorPrefix = "MIB load error: ";
    static String unresolvedConflictPrefix = "unresolved conflict: ";

    private static final CoreLogger log = CoreLogger.getLog(MibManager.class, "mibload");

    private static boolean resolvedConflictLogged = false;
    private static boolean unresolvedConflictLogged = false;

    void println(String msg) {
        if (log.debug) log.debug(msg);
    }

    /**
     * @param resolved true after conflicting definitions were merged, false after a conflict that
     *                 could not be resolved
     */
    synchronized void logOneTimeConflictMsg(boolean resolved) {
        if (resolved) {
            if (resolvedConflictLogged) return;
            resolvedConflictLogged = true;
            log.info("conflicting SNMP MIB definitions were merged; debug logging of " + log.getName() + " shows the details");
        }
        else {
            if (unresolvedConflictLogged) return;
            unresolvedConflictLogged = true;
            log.warning("conflicting SNMP MIB definitions could not be resolved; debug logging of " + log.getName() + " shows the details");
        }
    }
}
