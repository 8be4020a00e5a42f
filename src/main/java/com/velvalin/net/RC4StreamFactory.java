/*
 * Holds the one RC4 key given at construction; the constructor stores the array reference as
 * passed.
 */
package com.velvalin.net;

/**
 * <p/>
 * {@link com.velvalin.net.StreamWrapperFactory} for {@link com.velvalin.crypto.RC4InputStream}s and
 * {@link com.velvalin.crypto.RC4OutputStream}s made with one key.
 *
 */
class RC4StreamFactory implements StreamWrapperFactory
{
    private final byte[] key;

    RC4StreamFactory(byte[] key)
    {
        this.key = key;
    }
}
