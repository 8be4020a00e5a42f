package com.velvalin.message;

/**
 * The defaults bundle named by SampleMessages.properties.
 */
public class SampleDefaultMessages extends AbstractMessages {
}
