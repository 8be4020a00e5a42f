package com.velvalin.denali.common;

import java.io.Serializable;

/**
 * A computation sent to a ComputeServer, as seen by its stub.
 */
public interface Computable extends Serializable {
}
