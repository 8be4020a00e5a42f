package com.velvalin.denali.model;

/**
 * A container drawn as a schematic, as seen by its stubs. No code here calls it.
 */
public interface Schematic extends AppContainer {
}
