package com.velvalin.denali.model;

import java.rmi.Remote;

/**
 * Receives the input a user gave, as seen by its stub. No code here calls it.
 */
public interface UserInputCallback extends Remote {
}
