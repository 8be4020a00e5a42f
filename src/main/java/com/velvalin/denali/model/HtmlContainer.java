package com.velvalin.denali.model;

import java.rmi.Remote;

/**
 * A container shown as HTML, as seen by its stub. No code here calls it.
 */
public interface HtmlContainer extends Remote {
}
