/*
 * Runs the tokenizer's main in this VM on the RFC1213-MIB resource and captures System.out. Each
 * token is printed as a line of the form "<Token kind text>", followed by a "lineNumber n" line.
 */
package com.velvalin.asn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TokenizerTest {

    static final String RFC1213 = "install/nm/products/pinpoint/common/mibs/ietf/RFC1213-MIB.txt";

    /** every token with its line; string literals are named (Token's name table) */
    @Test
    public void mainPrintsEveryTokenWithItsLineNumber() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is restored in finally, so later tests print normally even if main throws.
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            Tokenizer.main(new String[] { RunMain.resource(RFC1213).getPath() });
        } finally {
            System.setOut(out);
        }
        // Splitting on an optional \r accepts either line separator.
        String[] lines = bytes.toString("UTF-8").split("\r?\n");
        assertEquals("<Token UPPER_IDENTIFIER RFC1213-MIB>", lines[0]);
        assertEquals("lineNumber 1", lines[1]);
        // Output has two lines per token, so index 4 is the third token, ::=.
        assertEquals("<Token ::= ::=>", lines[4]);
        // The final line is END's lineNumber, so END itself is second from last.
        assertEquals("<Token END END>", lines[lines.length - 2]);
        String text = bytes.toString("UTF-8").replace("\r\n", "\n");
        // A string literal is printed with its text only, without quotes.
        assertTrue(text, text.contains("<Token STRING_LITERAL A textual description of the entity.>\nlineNumber 25\n"));
        assertTrue(text.contains("<Token OBJECT-TYPE OBJECT-TYPE>\nlineNumber 20\n"));
    }
}
