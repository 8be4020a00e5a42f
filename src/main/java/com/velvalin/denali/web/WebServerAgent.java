package com.velvalin.denali.web;

import java.rmi.Remote;

/**
 * The remote web server that takes servlet configurations, as seen by its stub. No code here calls
 * it.
 */
public interface WebServerAgent extends Remote {
}
