/*
 * Sends handled exceptions to one shared CoreLogger as warnings; exception is the only entry point
 * and keeps no state.
 */
package com.velvalin.message;

import com.velvalin.core.logging.CoreLogger;

/**
 * Reports exceptions that the code handles but that should still be seen.
 */
public class Trace {
    private static final CoreLogger log = CoreLogger.getLog(Trace.class);

    /**
     * Logs t with its stack trace at WARNING.
     */
    public static void exception(Throwable t) {
        log.warning(t);
    }
}
