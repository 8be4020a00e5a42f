package com.velvalin.denali.model;

import java.rmi.Remote;

/**
 * A data node holding a table of expressions, as seen by its stub. No code here calls it.
 */
public interface TableDataNode extends Remote {
}
