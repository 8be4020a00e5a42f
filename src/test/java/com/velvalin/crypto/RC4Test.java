/*
 * Checks the RC4 cipher against a fixed expected output, and checks that RC4InputStream decrypts
 * with the same key and keeps the keystream in step when bytes are skipped.
 */
package com.velvalin.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class RC4Test
{
    @Test
    public void keystreamMatchesPublishedVector()
    {
        byte[] buf = "Plaintext".getBytes(StandardCharsets.US_ASCII);
        // crypt works in place, so buf holds the encrypted bytes afterwards.
        new RC4("Key".getBytes(StandardCharsets.US_ASCII)).crypt(buf, 0, buf.length);
        byte[] expected = { (byte)0xbb, (byte)0xf3, 0x16, (byte)0xe8, (byte)0xd9, 0x40, (byte)0xaf, 0x0a, (byte)0xd3 };
        assertArrayEquals(expected, buf);
    }

    @Test
    public void inputStreamSkipAdvancesTheKeystream() throws Exception
    {
        byte[] key = "Key".getBytes(StandardCharsets.US_ASCII);
        byte[] buf = "Plaintext".getBytes(StandardCharsets.US_ASCII);
        new RC4(key).crypt(buf, 0, buf.length);
        RC4InputStream in = new RC4InputStream(key, new ByteArrayInputStream(buf));
        // skip has to consume keystream as well as input; otherwise the next byte would be
        // decrypted with the wrong key byte.
        assertEquals(5, in.skip(5));
        // The sixth byte of "Plaintext" is 't', which comes back only if the five skipped bytes
        // moved the cipher forward too.
        assertEquals('t', in.read());
        assertFalse(in.markSupported());
    }
}
