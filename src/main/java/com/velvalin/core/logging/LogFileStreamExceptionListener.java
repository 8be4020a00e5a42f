package com.velvalin.core.logging;

import java.io.IOException;

/**
 * Told when the log file cannot be written, opened or rotated.
 */
public interface LogFileStreamExceptionListener {
    void logFileStreamException(IOException e);
}
