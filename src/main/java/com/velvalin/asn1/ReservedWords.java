/*
 * Numbers the ASN.1 keywords and MIB macro names that the tokenizer recognizes.
 * Token.initReservedWords reads every declared field here by reflection and turns each '_' in a
 * field name into '-'. It stores name-to-number in the reservedWords table, which Tokenizer checks
 * for each scanned identifier, and number-to-name for typeName. A field's name is therefore the
 * exact, case-sensitive keyword spelling, and its value becomes the token type, so renaming or
 * adding a field changes which words lex as keywords.
 */
package com.velvalin.asn1;

public interface ReservedWords
{
    // token numbers start at 1
    public static final int ABSENT          = 1;
    /**
     * The underscore stands for a hyphen: this field matches the source text ABSTRACT-SYNTAX,
     * which Tokenizer scans as one identifier because it accepts '-' after the first character.
     */
    public static final int ABSTRACT_SYNTAX = ABSENT+1;
    public static final int ALL             = ABSTRACT_SYNTAX+1;
    public static final int ANY             = ALL+1;
    public static final int ARGUMENT        = ANY+1;
    public static final int	APPLICATION		= ARGUMENT+1;
    public static final int AUTOMATIC       = APPLICATION+1;
    public static final int BASED           = AUTOMATIC+1;
	public static final int BEGIN			= BASED+1;
	public static final int BIT				= BEGIN+1;
	/**
	 * Mixed-case names such as this are matched exactly, since the table lookup is case-sensitive;
	 * the text bmpstring would lex as a LOWER_IDENTIFIER instead.
	 */
	public static final int BMPString		= BIT+1;
	public static final int BOOLEAN			= BMPString+1;
	public static final int BY				= BOOLEAN+1;
	public static final int CHARACTER		= BY+1;
	public static final int CHOICE			= CHARACTER+1;
	public static final int CLASS			= CHOICE+1;
	public static final int COMPONENTS		= CLASS+1;
	public static final int COMPONENT		= COMPONENTS+1;
	public static final int CONSTRAINED		= COMPONENT+1 ;
	public static final int DEFAULT			= CONSTRAINED+1;
	public static final int DEFINED         = DEFAULT+1;
	public static final int DEFINITIONS		= DEFINED+1;
	public static final int EMBEDDED		= DEFINITIONS+1;
	public static final int END				= EMBEDDED+1;
	public static final int ENUMERATED		= END+1;
    public static final int ERROR			= ENUMERATED+1;
    public static final int ERRORS			= ERROR+1;
    public static final int EXCEPT          = ERRORS+1;
    public static final int EXPLICIT		= EXCEPT+1;
    public static final int EXPORTS			= EXPLICIT+1;
    public static final int EXTENSIBILITY   = EXPORTS+1;
	public static final int EXTERNAL		= EXTENSIBILITY+1;
	public static final int FALSE			= EXTERNAL+1;
	public static final int FROM			= FALSE+1;
	public static final int GeneralizedTime	= FROM+1;
	public static final int GeneralString	= GeneralizedTime+1;
	public static final int GraphicString	= GeneralString+1;
	public static final int IA5String		= GraphicString+1;
	public static final int IDENTIFIER		= IA5String+1;
	public static final int IMPLICIT		= IDENTIFIER+1;
	public static final int IMPLIED         = IMPLICIT+1;
	public static final int IMPORTS			= IMPLIED+1;
	public static final int INCLUDES        = IMPORTS+1;
	public static final int INSTANCE        = INCLUDES+1;
	public static final int INTEGER			= INSTANCE+1;
	public static final int INTERSECTION	= INTEGER+1;
	public static final int ISO646String		= INTERSECTION+1;
	public static final int LINKED      = ISO646String+1;
	public static final int MAX             = LINKED+1;
	/**
	 * Identifier scanning is greedy over letters, digits and '-', so MINUS-INFINITY is looked up
	 * whole and is never split into MIN plus other tokens.
	 */
	public static final int MINUS_INFINITY	= MAX+1;
	public static final int MIN             = MINUS_INFINITY+1;
	public static final int NULL			= MIN+1;
	public static final int NumericString	= NULL+1;
	public static final int ObjectDescriptor= NumericString+1;
	public static final int OBJECT			= ObjectDescriptor+1;
	public static final int OCTET			= OBJECT+1;
    public static final int OPERATION       = OCTET+1;
    public static final int OF              = OPERATION+1;
    public static final int OID             = OF+1;
	public static final int OPTIONAL		= OID+1;
	public static final int PARAMETER       = OPTIONAL+1;
	public static final int PDV				= PARAMETER+1;
	public static final int PLUS_INFINITY	= PDV+1;
	public static final int PRESENT         = PLUS_INFINITY+1;
	public static final int PrintableString = PRESENT+1;
    public static final int PRIVATE         = PrintableString+1;
	public static final int REAL			= PRIVATE+1;
	public static final int RELATIVE        = REAL+1;
	public static final int RESULT          = RELATIVE+1;
	public static final int SEQUENCE		= RESULT+1;
	public static final int SET				= SEQUENCE+1;
	public static final int SIZE			= SET+1;
	public static final int STRING			= SIZE+1;
	public static final int TAGS			= STRING+1;
	public static final int TeletexString	= TAGS+1;
	public static final int TRUE			= TeletexString+1;
	public static final int TYPE_IDENTIFIER	= TRUE+1;
    public static final int UNION           = TYPE_IDENTIFIER+1;
    public static final int	UNIQUE          = UNION+1;
	public static final int UNIVERSAL       = UNIQUE+1;
	public static final int UniversalString = UNIVERSAL+1;
	public static final int UTCTime			= UniversalString+1;
	public static final int UTF8String		= UTCTime+1;
	public static final int VideotexString	= UTF8String+1;
	public static final int VisibleString	= VideotexString+1;
	/**
	 * The chain ends here at 86 (ABSENT 1 plus 85 steps); keeping it below 101, where TokenTypes
	 * punctuation begins, keeps each number distinct so typeName returns a single name.
	 */
	public static final int WITH            = VisibleString+1;
	// MIB macro names
    public static final int OBJECT_TYPE     = 301;
	public static final int TRAP_TYPE       = OBJECT_TYPE+1;
	public static final int NOTIFICATION_TYPE = TRAP_TYPE+1;
	public static final int MODULE_IDENTITY = NOTIFICATION_TYPE+1;
	public static final int OBJECT_GROUP    = MODULE_IDENTITY+1;
	public static final int TEXTUAL_CONVENTION = OBJECT_GROUP+1;
	public static final int MODULE_COMPLIANCE = TEXTUAL_CONVENTION+1;
	public static final int NOTIFICATION_GROUP = MODULE_COMPLIANCE+1;
	public static final int AGENT_CAPABILITIES = NOTIFICATION_GROUP+1;
    public static final int OBJECT_IDENTITY     = AGENT_CAPABILITIES+1;
}
