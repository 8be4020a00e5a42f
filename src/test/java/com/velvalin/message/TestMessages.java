package com.velvalin.message;

/**
 * A bundle for the tests whose missing keys come from TestDefaultMessages.
 */
public class TestMessages extends AbstractMessages {
}
