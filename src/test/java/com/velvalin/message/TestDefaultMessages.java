package com.velvalin.message;

/**
 * The defaults bundle named by TestMessages.properties.
 */
public class TestDefaultMessages extends AbstractMessages {
}
