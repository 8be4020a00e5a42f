package com.velvalin.nm.saw.client;

import com.velvalin.message.AbstractMessages;

/**
 * Messages of the client, read from Messages.properties beside this class.
 */
public class Messages extends AbstractMessages {
}
