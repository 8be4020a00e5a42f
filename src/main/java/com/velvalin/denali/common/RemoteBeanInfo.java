/*
 * Serializable with a fixed serialVersionUID, so it can be passed by value in remote calls.
 */
package com.velvalin.denali.common;

import java.io.Serializable;

/**
 * The description of a graph element's bean, as sent over RMI. No code here reads it.
 */
public class RemoteBeanInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
