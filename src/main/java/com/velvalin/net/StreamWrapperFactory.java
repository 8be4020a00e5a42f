package com.velvalin.net;

/**
 * <p/>
 * Marks a factory of the streams that wrap a socket's {@link java.io.InputStream} and {@link java.io.OutputStream}.
 *
 */
interface StreamWrapperFactory
{
}
