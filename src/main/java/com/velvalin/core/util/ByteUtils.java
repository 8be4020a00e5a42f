package com.velvalin.core.util;

import com.velvalin.core.logging.CoreLogger;

/**
 * Byte array helpers.
 */
public class ByteUtils {
    private static final CoreLogger log = CoreLogger.getLog(ByteUtils.class);

    /**
     * The int as 4 bytes, most significant first.
     */
    public static byte[] getIntBytes(int i) {
        return new byte[] { (byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i };
    }

    /**
     * Logs the buffer as a hex dump, 16 bytes a line: offset, hex bytes, printable characters.
     */
    public static void dumpBuffer(byte[] buffer) {
        log.info(toHexDump(buffer));
    }

    static String toHexDump(byte[] buffer) {
        StringBuffer sb = new StringBuffer();
        sb.append(buffer.length).append(" bytes");
        for (int line = 0; line < buffer.length; line += 16) {
            sb.append(System.getProperty("line.separator"));
            String offset = Integer.toHexString(line);
            for (int i = offset.length(); i < 4; i++) {
                sb.append('0');
            }
            sb.append(offset).append(": ");
            StringBuffer chars = new StringBuffer();
            for (int i = line; i < line + 16; i++) {
                if (i < buffer.length) {
                    int b = buffer[i] & 0xff;
                    sb.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 15, 16)).append(' ');
                    chars.append(b >= 0x20 && b < 0x7f ? (char) b : '.');
                } else {
                    sb.append("   ");
                }
            }
            sb.append(' ').append(chars);
        }
        return sb.toString();
    }
}
