/*
 * Serializable event carrying only its source; EventObject rejects a null source.
 */
package com.velvalin.denali.model;

import java.io.Serializable;
import java.util.EventObject;

public class DenaliEvent extends EventObject implements Serializable {
    public DenaliEvent(Object source) {
        super(source);
    }
}
