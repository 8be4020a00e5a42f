/*
 * Receives an OvertimeTaskEvent carrying a task and its running time.
 */
package com.velvalin.denali.services;

import java.util.EventListener;

public interface OvertimeTaskListener extends EventListener {
    void taskTookTooLong(OvertimeTaskEvent evt);
}
