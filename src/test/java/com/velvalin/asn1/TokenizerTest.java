/*
 * Checks the ASN.1 tokenizer two ways: through its command-line main, whose standard output is
 * captured while it tokenizes a MIB resource file, and through a Tokenizer built on an in-memory
 * stream and stepped with getNextToken. The printed output alternates a token line with its
 * lineNumber line, so the assertions read token lines at even indexes and line numbers at odd
 * ones. A character with no token type comes back as a ParseException that carries its line.
 */
package com.velvalin.asn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velvalin.core.util.MainOutput;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TokenizerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A relative resource path that RunMain.resource turns into a file path before main receives
     * it.
     */
    static final String RFC1213 = "install/nm/products/pinpoint/common/mibs/ietf/RFC1213-MIB.txt";

    /** every token with its line; string literals are named (Token's name table) */
    @Test
    public void mainPrintsEveryTokenWithItsLineNumber() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Autoflush is on, so every line main prints reaches the buffer before it is read.
        System.setOut(new PrintStream(bytes, true, "UTF-8"));
        try {
            Tokenizer.main(new String[] { RunMain.resource(RFC1213).getPath() });
        } finally {
            // Restoring in finally keeps later tests printing to the real console even if main
            // throws.
            System.setOut(out);
        }
        // Splitting on an optional carriage return keeps the indexes the same when lines end in
        // CRLF.
        String[] lines = bytes.toString("UTF-8").split("\r?\n");
        assertEquals("<Token UPPER_IDENTIFIER RFC1213-MIB>", lines[0]);
        assertEquals("lineNumber 1", lines[1]);
        assertEquals("<Token ::= ::=>", lines[4]);
        assertEquals("<Token END END>", lines[lines.length - 2]);
        // Line ends are normalised to \n so that a token and the lineNumber line after it can be
        // found as one substring.
        String text = bytes.toString("UTF-8").replace("\r\n", "\n");
        assertTrue(text, text.contains("<Token STRING_LITERAL A textual description of the entity.>\nlineNumber 25\n"));
        assertTrue(text.contains("<Token OBJECT-TYPE OBJECT-TYPE>\nlineNumber 20\n"));
    }

    /** ! and ^ have token types; a character without one ends main with a ParseException at its line */
    @Test
    public void exclamationAndCaretAreTokensOtherCharactersAParseError() throws Exception {
        Tokenizer t = new Tokenizer(new BufferedInputStream(new ByteArrayInputStream("A ! ^".getBytes("UTF-8"))));
        // Skips the identifier A, so the next two calls return the ! and ^ tokens.
        t.getNextToken();
        assertEquals(TokenTypes.EXCLAMATION, t.getNextToken().type);
        assertEquals(TokenTypes.CARET, t.getNextToken().type);

        File file = folder.newFile("bad.txt");
        // The @ sits on the second line, so the exception must report lineNumber 2.
        Files.write(file.toPath(), "A\n@".getBytes("UTF-8"));
        try {
            MainOutput.of(() -> Tokenizer.main(new String[] { file.getPath() }));
            fail("no ParseException");
        } catch (ParseException e) {
            assertEquals(2, e.lineNumber);
        }
    }
}
