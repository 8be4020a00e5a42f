package com.velvalin.asn1;

import com.velvalin.core.IntHashtable;

import java.lang.reflect.Field;
import java.util.BitSet;
import java.util.Hashtable;

/**
 ** Each <code>Token</code> instance has a type, one of the
 ** <code>TokenTypes</code> or <code>ReservedWords</code> constants,
 ** and may also have text, bits or bytes depending on that type.<P>
 **/
public class Token implements ReservedWords, TokenTypes
{
    int type;
    int lineNumber;
    String text;
    BitSet bits = null;
    byte[] bytes = null;

    // class variables:
    static Hashtable reservedWords = null;
    static IntHashtable tokenNames = new IntHashtable(257);

    public Token(int t, int l)
    {
        type = t;
	lineNumber = l;
    }

    public static String typeName(int type) { return (String)tokenNames.get(type); }
    public String typeName() { return (String)tokenNames.get(type); }

    public String toString()
    {
        // A hex literal sets bytes and a bit literal sets bits, each keeping its digits in text,
        // so these tests come before the plain text case.
        if (bytes != null)
	    return "<Token BYTE_LITERAL '"+text+"'H>";
	if (bits != null)
	    return "<Token BIT_LITERAL '"+text+"'B>";
	if (text != null)
	    return "<Token "+tokenNames.get(type)+" "+text+">";
	else
	    return "<Token "+tokenNames.get(type)+">";
    }

    /**
     * Only the first call fills the keyword map. The punctuation entries are rewritten with the
     * same values on every call. Tokenizer calls this from its constructor, before any lookup in
     * reservedWords.
     */
    static void initReservedWords()
    {
        if (reservedWords == null)
	{
	    // map each ReservedWords field name (with '_' written as '-')
	    // to its token number, and back
	    reservedWords = new Hashtable(257);
	    Field[] fields = (ReservedWords.class).getDeclaredFields();
	    for (int i = 0; i < fields.length; i++)
	    {
                Field field = fields[i];
		// "TYPE_IDENTIFIER" is stored as "TYPE-IDENTIFIER", the spelling used in source.
		String fieldName = field.getName().replace('_','-');
		try
		{
		    // Interface fields are static, so no instance is passed, and the int comes back boxed.
		    Integer wid = (Integer)field.get(null);
		    reservedWords.put(fieldName,wid);
		    tokenNames.put(wid.intValue(),fieldName);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    }
	}
	// now we add the punctuation and other symbols to the tokenNames hash table
	tokenNames.put(EOF,"EOF");
	tokenNames.put(ASSIGN,"::=");
	tokenNames.put(BAR,"|");
        tokenNames.put(COLON,":");
	tokenNames.put(COMMA,",");
	tokenNames.put(DOT,".");
	tokenNames.put(DOTDOT,"..");
	tokenNames.put(ELLIPSIS,"...");
	tokenNames.put(EXCLAMATION,"!");
	tokenNames.put(CARET,"^");
	tokenNames.put(LESS,"<");
	tokenNames.put(L_BRACE,"{");
	tokenNames.put(L_BRACKET,"[");
	tokenNames.put(L_PAREN,"(");
	tokenNames.put(MINUS_SIGN,"-");
	tokenNames.put(PLUS_SIGN,"+");
	tokenNames.put(R_BRACE,"}");
	tokenNames.put(R_BRACKET,"]");
	tokenNames.put(R_PAREN,")");
	tokenNames.put(SEMICOLON,";");
	tokenNames.put(SINGLE_QUOTE,"'");
	tokenNames.put(CHARB,"'B");
	tokenNames.put(CHARH,"'H");
	tokenNames.put(UPPER_IDENTIFIER,"UPPER_IDENTIFIER");
	tokenNames.put(LOWER_IDENTIFIER,"LOWER_IDENTIFIER");
	tokenNames.put(NUMBER,"NUMBER");
	tokenNames.put(STRING_LITERAL,"STRING_LITERAL");
    }
}
