/*
 * Checks BooleanFormat and RadixFormat through their main programs and directly. Standard output,
 * and here also standard error, are swapped out during each run and restored afterwards.
 */
package com.velvalin.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class FormatsTest {

    @Test
    public void booleanFormatMainParsesLabelsAndRejectsOthers() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream errBuf = new ByteArrayOutputStream();
        // The autoflushing PrintStream captures the parse error that main reports, and the finally
        // block always restores the real stream.
        System.setErr(new PrintStream(errBuf, true));
        String out;
        try {
            out = MainOutput.of(() -> BooleanFormat.main(new String[] {"Yes", "No", "No", "maybe", "Yes"}));
        } finally {
            System.setErr(err);
        }
        // The first two arguments set the labels; of the three remaining values, "No" and "Yes"
        // each print a line and "maybe" produces only the error.
        assertEquals("straight up=false;formatted=No\nstraight up=true;formatted=Yes\n", out);
        assertTrue(errBuf.toString().contains("java.text.ParseException"));
    }

    @Test
    public void radixFormatMainParsesAndPadsInTheGivenRadix() throws Exception {
        // The arguments come in groups of value, radix and width: "ff" in radix 16 is 255, padded
        // to 4 digits as "00ff"; "777" in radix 8 is 511, padded to 6 as "000777".
        assertEquals("straight up=255;formated=00ff\nstraight up=511;formated=000777\n",
                MainOutput.of(() -> RadixFormat.main(new String[] {"ff", "16", "4", "777", "8", "6"})));
    }

    @Test
    public void radixFormatShowsNegativeBytesAsUnsigned() {
        RadixFormat f = new RadixFormat();
        f.setRadix(16);
        f.setLength(2);
        f.setPad(true);
        // A byte of -1 is shown as its unsigned bit pattern, two hex digits, not with a minus
        // sign.
        assertEquals("ff", f.format(Byte.valueOf((byte) -1)));
    }
}
