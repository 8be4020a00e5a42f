package com.velvalin.core.util;

import com.velvalin.core.logging.CoreLogger;

import java.beans.ExceptionListener;
import java.util.logging.Level;

/**
 * An ExceptionListener (e.g. for java.beans.XMLDecoder) that logs each exception at a fixed level,
 * with its stack trace or only its message.
 */
public class LoggingExceptionListener implements ExceptionListener {
    private final CoreLogger log;
    private final Level level;
    private final boolean withStackTrace;

    public LoggingExceptionListener(CoreLogger log, Level level, boolean withStackTrace) {
        this.log = log;
        this.level = level;
        this.withStackTrace = withStackTrace;
    }

    public void exceptionThrown(Exception e) {
        if (withStackTrace) {
            log.log(level, String.valueOf(e), e);
        } else {
            log.log(level, String.valueOf(e));
        }
    }
}
