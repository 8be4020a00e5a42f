/*
 * A field-less Serializable type, so its objects pass by value in remote calls.
 */
package com.velvalin.denali.security;

import java.io.Serializable;

/**
 * A user logged in to the model server, as returned by Server.login. No code here reads it.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;
}
