/*
 * A field-less Serializable type whose objects travel by value; no settings are held here.
 */
package com.velvalin.denali.web;

import java.io.Serializable;

/**
 * The model server's web server settings, as returned by Server.getwebServerConfiguration. No code
 * here reads it.
 */
public class WebServerConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;
}
