package com.velvalin.asn1;

import com.velvalin.core.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.BitSet;

class Tokenizer implements ReservedWords, TokenTypes
{
    BufferedInputStream in;
    int lineNumber = 1;

    Tokenizer(BufferedInputStream in)
    {
        this.in = in;
	Token.initReservedWords();
    }
    int read() throws IOException
    {
        int c = in.read();
	return c;
    }
    Token makeToken(int type) { return makeToken(type, null); }   
    Token makeToken(int type, String text)
    {
        Token t = new Token(type, lineNumber);
	t.text = text;
	return t;
    }
    Token getNextToken() throws IOException
    {
        for (;;)
	{
	    int c = skipWhitespace();
	    if (c == -1 /* EOF */)
		return makeToken(EOF);
	    else if (c >= 'A' && c <= 'Z')
		return getIdentifierTokenOrReservedWord(true, c);
	    else if (c >= 'a' && c <= 'z')
		return getIdentifierTokenOrReservedWord(false, c);
	    else if (c >= '0' && c <= '9')
		return getNumber(c);
	    else if (c == '"')
		return getString();
            else if (c == '\'')
		return getHexOrBinaryString();
	    else if (c == '(')
		return makeToken(L_PAREN, "(");
	    else if (c == ')')
		return makeToken(R_PAREN, ")");
	    else if (c == '+')
		return makeToken(PLUS_SIGN, "+");
	    else if (c == ',')
		return makeToken(COMMA, ",");
	    else if (c == '!')
		return makeToken(EXCLAMATION, "!");
	    else if (c == '^')
		return makeToken(CARET, "^");
	    else if (c == '-')
            {
	        in.mark(20);
		if (read() == '-') {
		    skipSingleLineComment();
		    continue; // skip to next token
		} else {
		    in.reset();
		    return makeToken(MINUS_SIGN, "-");
		}
	    }
	    else if (c == '.')
            {
	        in.mark(20);
		if (read() == '.')
		{
		    in.mark(20);
		    if (read() == '.')
		    {
			return makeToken(ELLIPSIS,"...");
		    }
		    else
		    {
                        in.reset();
			return makeToken(DOTDOT,"..");
	            }
		}
		else
		{
		    in.reset();
		    return makeToken(DOT,".");
		}
	    }
	    else if (c == ':')
            {
	        in.mark(20);
		if (read() == ':')
		{
		    if (read() == '=') {
			return makeToken(ASSIGN, "::=");
		    } else {
			in.reset();
			return makeToken(COLON, ":");
		    }
		}
		else
		{
		    in.reset();
		    return makeToken(COLON, ":");
		}
	    }
	    else if (c == ';')
		return makeToken(SEMICOLON, ";");
	    else if (c == '<')
		return makeToken(LESS, "<");
	    else if (c == '[')
		return makeToken(L_BRACKET, "[");
	    else if (c == ']')
		return makeToken(R_BRACKET, "]");
	    else if (c == '{')
		return makeToken(L_BRACE, "{");
	    else if (c == '|')
		return makeToken(BAR, "|");
	    else if (c == '}')
		return makeToken(R_BRACE, "}");
	    else
		return null;
	}
    }

    Token getHexOrBinaryString() throws IOException
    {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	boolean nonZeroByte = false;
	for (;;)
	{
	    int c = read();
	    if (c == '\'')
	    {
	        // the terminator decides: 'H makes an octet string (one byte
	        // per hex digit), 'B makes a bit string
		c = read();
		byte[] bytes = buffer.toByteArray();
		if (c == 'H' || c == 'h')
		{
		    Token t = makeToken(BYTE_LITERAL);
		    t.text = new String(bytes,StringUtils.UTF8_CHARSET);
		    t.bytes = new byte[bytes.length];
		    for (int i = 0; i < bytes.length; i++)
			t.bytes[i] = (byte)(Character.digit((char)bytes[i],16) & 0xFF);
		    return t;
		}
		else if (c == 'B' || c == 'b')
		{
		    if (nonZeroByte)
		        return null;		
		    Token t = makeToken(BIT_LITERAL);
		    t.text = new String(bytes,StringUtils.UTF8_CHARSET);
		    t.bits = new BitSet(bytes.length);
		    for (int i = 0; i < bytes.length; i++)
		    {
			if (bytes[i] != '0')
			t.bits.set(i);
		    }
		    return t;
		}
		else
		    return null;
	    }
	    else if ((c >= '0' && c <= '9') ||
	             (c >= 'A' && c <= 'F') ||
		     (c >= 'a' && c <= 'f'))
	    {
		if (c > '1')
		    nonZeroByte = true;
		buffer.write(c);
	    }
	    else
		return null;
	}
    }
    Token getNumber(int c) throws IOException
    {
	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	buffer.write((byte) (c & 0xFF));
	for (;;)
	{
	    in.mark(20);
	    c = read();
	    if (c >= '0' && c <= '9')
		buffer.write((byte) (c & 0xFF));
	    else
	    {
	        in.reset();
		String text = new String(buffer.toByteArray(),StringUtils.UTF8_CHARSET);
		Token t = makeToken(NUMBER);
		t.text = text;
		return t;
	    }
	}
    }
    Token getIdentifierTokenOrReservedWord(boolean upperOrLower, int c) throws IOException
    {
	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	buffer.write((byte) (c & 0xFF));
	for (;;)
	{
	    in.mark(20);
	    c = read();
	    if ((c >= 'A' && c <= 'Z') ||
	        (c >= 'a' && c <= 'z') ||
		(c >= '0' && c <= '9') ||
		(c == '-'))
		buffer.write((byte) (c & 0xFF));
	    else
	    {
	        in.reset();
		String text = new String(buffer.toByteArray(),StringUtils.UTF8_CHARSET);
		Integer wid = (Integer) Token.reservedWords.get(text);
		if (wid != null)
		{
		    Token t = makeToken(wid.intValue());
		    t.text = text;
		    return t;
		}
		else
		{
		    Token t = makeToken((upperOrLower ? UPPER_IDENTIFIER : LOWER_IDENTIFIER));
		    t.text = text;
		    return t;
		}
	    }
	}
    }

    Token getString() throws IOException
    {
        boolean lastCharOnPreviousLineWasCR = false;
	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	for (;;)
	{
	    int c = read();
	    if (c == '"' || c == -1)
	        break;
	    buffer.write((byte) (c & 0xFF));
	    if (c == '\r')
	    {
	        lastCharOnPreviousLineWasCR = true;
	    }
	    else if (c == '\n')
	    {
	        lastCharOnPreviousLineWasCR = false;
		lineNumber += 1;
	    }
	    else
	    {
	        if (lastCharOnPreviousLineWasCR)
		{
		    lineNumber += 1;
		}
		lastCharOnPreviousLineWasCR = false;
	    }
	}
	Token t = makeToken(STRING_LITERAL);
	t.text = new String(buffer.toByteArray(),StringUtils.UTF8_CHARSET);
	return t;
    }
    void skipSingleLineComment() throws IOException
    {
        final boolean PRINT_COMMENTS = false;
        ByteArrayOutputStream buffer = null;
        if (PRINT_COMMENTS)
	    buffer = new ByteArrayOutputStream();
	if (PRINT_COMMENTS) buffer.write('-');
	if (PRINT_COMMENTS) buffer.write('-');
	for (;;)
	{
	    int c = read();
	    if (c == -1)
		return;
	    if (c == '\r')
	    {
	        // check for LF
		in.mark(20);
		c = read();
		if (c != '\n')
		{
		    in.reset();
		}
		if (PRINT_COMMENTS) System.out.println(new String(buffer.toByteArray(),StringUtils.UTF8_CHARSET));
		lineNumber += 1;
		return;
	    }
	    else if (c == '\n')
	    {
		if (PRINT_COMMENTS) System.out.println(new String(buffer.toByteArray(),StringUtils.UTF8_CHARSET));
		lineNumber += 1;
		return;
	    }
	    if (PRINT_COMMENTS) buffer.write((byte) (c & 0xFF));
	}
    }
    int skipWhitespace() throws IOException
    {
	for (;;)
	{
	    int c = read();
	    if (c == -1) /* EOF */ return c;
	    else if (c == '\r')
	    {
	        // CR: a line ends here, whether or not an LF follows
		c = read();
		lineNumber += 1;
		if (c == '\n' ||
		    c == '\t' ||
		    c == '\u000b' ||
		    c == '\u000c' ||
		    c == ' ')
		    continue;
		else if (c == '\r')
		{
		    lineNumber += 1;
		    continue;
		}
		else
		    return c;
	    }
	    else if (c == '\n')
	    {
	        // LF
		lineNumber += 1;
		continue;
	    }
	    else if (c == '\t' ||
		     c == '\u000b' ||
                     c == '\u000c' ||
                     c == ' ')
		continue;
	    else return c;
	}
    }
    
    public static void main(String[] args) throws Exception
    {
        Tokenizer t = new Tokenizer(new BufferedInputStream(new FileInputStream(args[0])));
	for (;;)
	{
	    Token tk = t.getNextToken();
	    if (tk == null)
		throw new ParseException("no token seen at or after current line", t.lineNumber);
	    if (tk.type == EOF)
		return;
	    System.out.println("" + tk);
	    System.out.println("lineNumber " + tk.lineNumber);
	}
    }
}
