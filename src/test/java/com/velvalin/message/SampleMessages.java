package com.velvalin.message;

/**
 * A bundle for the tests whose missing keys come from SampleDefaultMessages.
 */
public class SampleMessages extends AbstractMessages {
}
