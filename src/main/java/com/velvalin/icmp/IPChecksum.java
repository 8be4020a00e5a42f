/*
 * Computes the 16-bit Internet checksum over a byte range. All three entry points end in the
 * five-argument checksum. It adds an optional starting sum to the word sum from sum, folds the
 * carries back in and complements. The IPv6 overload first sums a pseudo-header into that starting
 * sum.
 */
package com.velvalin.icmp;

/**
 * The Internet checksum (RFC 1071): the one's complement of the one's-complement sum of the
 * data read as big-endian 16-bit words, an odd trailing byte counting as the high byte of a last
 * word. The two bytes at checksumOffset, counted from off, are summed as zero, so the result can
 * be compared with the checksum field stored there.
 */
class IPChecksum
{
    static int checksum(byte[] data, int off, int len, int checksumOffset)
    {
        return checksum(data, off, len, checksumOffset, 0);
    }
    
    /**
     * initialSum is a running sum of 16-bit words taken before data, e.g. over a pseudo-header.
     */
    static int checksum(byte[] data, int off, int len, int checksumOffset, int initialSum)
    {
        // The mask reads initialSum as unsigned, so a negative int does not drag the long sum
        // negative.
        long sum = (initialSum & 0xffffffffL) + sum(data, off, len, checksumOffset);
        // Folds carries into the low 16 bits until none remain, e.g. 0x12345 becomes 0x2345 + 0x1
        // = 0x2346.
        while ((sum >>> 16) != 0)
            sum = (sum >>> 16) + (sum & 0xffff);
        // Continuing the example, ~0x2346 masked to 16 bits gives 0xdcb9.
        return (int)(~sum) & 0xffff;
    }
    
    /**
     * The sum starts with the words of pseudoHeader (the IPv6 source and destination, the
     * upper-layer length and the next header) and goes on over data.
     */
    static int checksum(byte[] data, byte[] pseudoHeader, int off, int len, int checksumOffset)
    {
        // A skipOffset of -1 never equals the even index i, so every pseudo-header word is summed.
        long sum = sum(pseudoHeader, 0, pseudoHeader.length, -1);
        // One fold keeps the pseudo-header sum small enough for the int initialSum; any carry left
        // over is folded in the other overload.
        sum = (sum >>> 16) + (sum & 0xffff);
        return checksum(data, off, len, checksumOffset, (int)sum);
    }
    
    private static long sum(byte[] data, int off, int len, int skipOffset)
    {
        long sum = 0;
        for (int i = 0; i < len; i += 2) {
            // i steps by 2 from 0, so only an even checksumOffset lines up with a word; an odd one
            // skips nothing.
            if (i == skipOffset)
                continue;
            sum += (data[off+i] & 0xff) << 8;
            if (i+1 < len)
                sum += data[off+i+1] & 0xff;
        }
        return sum;
    }
}
