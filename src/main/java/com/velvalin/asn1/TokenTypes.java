/*
 * Numbers the non-keyword tokens: EOF (0) when input runs out, punctuation from 101 to 122, and
 * identifier, number, string and literal tokens from 201 to 206, ranges kept apart from the
 * keyword numbers 1–86 and 301–310.
 */
package com.velvalin.asn1;

public interface TokenTypes
{
    // assign token numbers starting at 0
    public static final int EOF                 = 0;
    /**
     * Offsetting punctuation from EOF by 101 puts it above the last reserved word (WITH = 86);
     * Token.initReservedWords gives each of these its symbol as the name typeName returns.
     */
    public static final int ASSIGN              = EOF+101;
    public static final int BAR                 = EOF+102;
    public static final int COLON               = EOF+103;
    public static final int COMMA               = EOF+104;
    public static final int DOT                 = EOF+105;
    public static final int DOTDOT              = EOF+106;
    public static final int ELLIPSIS            = EOF+107;
    public static final int EXCLAMATION         = EOF+108;
    public static final int CARET               = EOF+109;
    public static final int LESS                = EOF+110;
    public static final int L_BRACE             = EOF+111;
    public static final int L_BRACKET           = EOF+112;
    public static final int L_PAREN             = EOF+113;
    public static final int MINUS_SIGN          = EOF+114;
    public static final int PLUS_SIGN           = EOF+115;
    public static final int R_BRACE             = EOF+116;
    public static final int R_BRACKET           = EOF+117;
    public static final int R_PAREN             = EOF+118;
    public static final int SEMICOLON           = EOF+119;
    public static final int SINGLE_QUOTE        = EOF+120;
    public static final int CHARB               = EOF+121;
    public static final int CHARH               = EOF+122;
    // always have some attribute text
    public static final int UPPER_IDENTIFIER    = SINGLE_QUOTE+81;
    public static final int LOWER_IDENTIFIER    = UPPER_IDENTIFIER+1;
    public static final int NUMBER              = LOWER_IDENTIFIER+1;
    public static final int STRING_LITERAL      = NUMBER+1;
    public static final int BYTE_LITERAL        = STRING_LITERAL+1;
    public static final int BIT_LITERAL         = BYTE_LITERAL+1;

}
