/*
 * Holds RC4's 256-entry permutation and two indices as mutable state: the constructor runs the key
 * schedule once, and each crypt call takes the next keystream byte and XORs it in, so output
 * depends on how many bytes the instance has already processed. createNiftyBytes is a separate
 * static helper that turns two doubles into a 16-byte key.
 */
package com.velvalin.crypto;

/**
 * <p/>
 * The RC4 stream cipher. Each instance holds its own keystream state, so one instance serves one direction of a
 * stream; encryption and decryption are the same operation.
 *
 */
public class RC4
{
    private final int[] state = new int[256];
    private int x;
    private int y;

    /** creates the cipher state for the given key (any length from 1 to 256 bytes) */
    public RC4(byte[] key)
    {
        for (int i = 0; i < 256; i++)
        {
            state[i] = i;
        }
        // Each entry is swapped with one chosen by a running sum of entries and key bytes, cycling
        // through the key; a 16-byte key is used 16 times over the 256 steps. An empty key makes i
        // % key.length throw ArithmeticException.
        for (int i = 0, j = 0; i < 256; i++)
        {
            j = (j + state[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = state[i];
            state[i] = state[j];
            state[j] = t;
        }
    }

    /** encrypts (or decrypts) one byte, advancing the keystream by one */
    public int crypt(int b)
    {
        x = (x + 1) & 0xff;
        y = (y + state[x]) & 0xff;
        int t = state[x];
        state[x] = state[y];
        state[y] = t;
        // The final & 0xff keeps the result in 0 to 255 even when b is a negative byte widened to
        // int.
        return (b ^ state[(state[x] + state[y]) & 0xff]) & 0xff;
    }

    /** encrypts (or decrypts) <code>len</code> bytes of <code>buf</code> in place, starting at <code>off</code> */
    public void crypt(byte[] buf, int off, int len)
    {
        for (int i = off; i < off + len; i++)
        {
            buf[i] = (byte)crypt(buf[i]);
        }
    }

    /**
     * derives key bytes from two numbers: the 8 bytes of each number's IEEE 754 bit pattern, most significant first
     *
     * @return a 16 byte key
     */
    public static byte[] createNiftyBytes(double a, double b)
    {
        byte[] bytes = new byte[16];
        long[] bits = { Double.doubleToLongBits(a), Double.doubleToLongBits(b) };
        for (int i = 0; i < bytes.length; i++)
        {
            // Byte i is byte i % 8, counted from the top, of number i / 8; for a = 1.0, whose bits
            // are 0x3FF0000000000000, bytes 0 to 7 are 0x3F, 0xF0 and six zeros.
            bytes[i] = (byte)(bits[i / 8] >>> (56 - 8 * (i % 8)));
        }
        return bytes;
    }
}
