/*
 * A checked exception that has only the default constructor and no message.
 */
package com.velvalin.denali.model;

/**
 * A path in a tree of elements could not be followed, as seen by its stub.
 */
public class ServerTreeException extends Exception {
    static final long serialVersionUID = 1L;
}
