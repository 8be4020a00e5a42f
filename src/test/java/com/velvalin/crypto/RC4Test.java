package com.velvalin.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class RC4Test
{
    @Test
    public void keystreamMatchesPublishedVector()
    {
        byte[] buf = "Plaintext".getBytes(StandardCharsets.US_ASCII);
        new RC4("Key".getBytes(StandardCharsets.US_ASCII)).crypt(buf, 0, buf.length);
        byte[] expected = { (byte)0xbb, (byte)0xf3, 0x16, (byte)0xe8, (byte)0xd9, 0x40, (byte)0xaf, 0x0a, (byte)0xd3 };
        assertArrayEquals(expected, buf);
    }

    @Test
    public void streamsRoundTripAndSkipKeepsKeystreamInStep() throws IOException
    {
        byte[] key = { 1, 2, 3, 4 };
        byte[] plain = new byte[300];
        for (int i = 0; i < plain.length; i++) plain[i] = (byte)i;

        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        RC4OutputStream out = new RC4OutputStream(key, wire);
        out.write(plain[0]);
        out.write(plain, 1, plain.length - 1);
        out.close();
        assertEquals(plain.length, wire.size());
        assertEquals((byte)1, plain[1]); // the caller's bytes are not encrypted in place

        RC4InputStream in = new RC4InputStream(key, new ByteArrayInputStream(wire.toByteArray()));
        assertEquals(0, in.read());
        assertEquals(100, in.skip(100));
        byte[] rest = new byte[199];
        assertEquals(199, in.read(rest, 0, rest.length));
        assertArrayEquals(Arrays.copyOfRange(plain, 101, 300), rest);
        assertEquals(-1, in.read());
    }
}
