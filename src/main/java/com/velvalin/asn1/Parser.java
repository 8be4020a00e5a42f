/*
 * Reads ASN.1 MIB source from a Tokenizer and builds a MibModule by recursive descent, one method
 * per grammar construct. Every token read is appended to tokenBuffer, and currentTokenIndex points
 * at the next one. The lookahead methods save that index on tokenIndexStack and restore it
 * afterwards, so the parser can peek ahead or back up without reading the stream again. mibModule
 * parses a whole module, parseModuleName and parseImportSpecs stop after the header, and the
 * static accessors open a file for them. main parses one file and checks that the resulting module
 * can be serialized.
 */
package com.velvalin.asn1;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Tokenizes and parses ASN.1 source to a MibModule.
 */
public class Parser implements ReservedWords, TokenTypes {

    /**
     * When true, each assignment parser prints what it built, the file accessors print close
     * failures, and mibModule prints the imports; main sets it from a "-trace" second argument.
     */
    static boolean parseTrace = false;

    /**
     * Wraps the stream in a new Tokenizer, so each Parser has its own token source and buffer and
     * starts at the first token.
     */
    Parser(BufferedInputStream is) {
        this(new Tokenizer(is));
    }

    Parser(Tokenizer t) {
        this.tokenizer = t;
    }

    Tokenizer tokenizer;
    String currentModuleName = null;
    /**
     * Index of the next token to hand out; it points into tokenBuffer, and moving it back replays
     * tokens already read instead of reading the stream again.
     */
    int currentTokenIndex = 0;
    /**
     * Every token ever read from the tokenizer, in order. Nothing is removed, so a saved index
     * stays valid for the parser's whole life and type() can rebuild source text from any range of
     * it.
     */
    ArrayList tokenBuffer = new ArrayList();
    /**
     * Saved values of currentTokenIndex, used as a stack through tokenIndexStackPointer; at most
     * 2000 positions can be held at once.
     */
    int[] tokenIndexStack = new int[2000];
    int tokenIndexStackPointer = 0;
    /**
     * When true, nextToken prints each index and token it returns, both replayed and freshly read
     * ones.
     */
    static boolean tokenTrace = false;

    /**
     * Returns the token at currentTokenIndex, replaying it from the buffer when the parser has
     * backed up, and otherwise pulling one new token from the tokenizer and appending it. In both
     * cases the index advances by one.
     */
    Token nextToken() throws IOException, ParseException {
        if (currentTokenIndex < tokenBuffer.size()) {
            if (tokenTrace)
                System.out.println(currentTokenIndex + " -> " +
                        tokenBuffer.get(currentTokenIndex));
            return (Token) tokenBuffer.get(currentTokenIndex++);
        }

        // Tokens are only appended at the end, so the index can equal the buffer size but not
        // exceed it; a larger index is rejected rather than leaving a gap of unread tokens.
        if (currentTokenIndex != tokenBuffer.size())
            throw new IllegalStateException("skipped past end of token buffer");

        Token t = tokenizer.getNextToken();
        if (t == null) {
            if (currentTokenIndex == 0)
                throw new ParseException("no token seen at or after current line", 1);

            throw new ParseException("no token seen at or after current line", (
                    (Token) tokenBuffer.get(currentTokenIndex - 1)).lineNumber);

        }
        // Appending before advancing keeps the rule that buffer entry i is the i-th token read,
        // which backtracking and the raw-text rebuild in type() depend on.
        tokenBuffer.add(t);
        if (tokenTrace)
            System.out.println(currentTokenIndex + " -> " + tokenBuffer.get(currentTokenIndex));
        currentTokenIndex++;
        return t;
    }

    /**
     * Prints the last lim consumed tokens, newest first: with currentTokenIndex 5 and lim 2 it
     * prints entries 4 and 3. lim must not exceed currentTokenIndex, or get() receives a negative
     * index.
     */
    void showRecentTokens(int lim) {
        for (int i = 0; i < lim; i++)
            System.out.println("  " + tokenBuffer.get(currentTokenIndex - (1 + i)));
    }

    /**
     * Consumes the next token and fails with a ParseException naming the expected and received
     * type names if the types differ; the token stays consumed after a failure.
     */
    Token matchToken(int tokenType) throws IOException, ParseException {
        Token t = nextToken();
        if (t.type != tokenType)
            throw new ParseException("expecting type " +
                    Token.tokenNames.get(tokenType) + ", received " +
                    Token.tokenNames.get(t.type), t.lineNumber);
        return t;
    }

    /**
     * Only the type is compared and s appears only in the error message, so where the text matters
     * the caller tests it first with lookahead(type, s), as the optional clauses do.
     */
    Token matchToken(int tokenType, String s) throws IOException, ParseException {
        Token t = nextToken();
        if (t.type != tokenType)
            throw new ParseException("expecting type " +
                    Token.tokenNames.get(tokenType) + " with text=\"" + s +
                    "\", received " + Token.tokenNames.get(t.type) + " with text=\"" + t.text + "\"",
                    t.lineNumber);
        return t;
    }

    /**
     * Saves the index, reads one token and restores the index in finally, so the returned token is
     * still next in line; reading past the end of input still throws from nextToken.
     */
    Token peekToken() throws IOException, ParseException {
        try {
            tokenIndexStack[tokenIndexStackPointer++] = currentTokenIndex;
            return nextToken();
        } finally {
            currentTokenIndex = tokenIndexStack[--tokenIndexStackPointer];
        }
    }

    /**
     * Tests the type of the next token without consuming it; the finally block restores the
     * position whether the test returns or nextToken throws.
     */
    boolean lookahead(int type1) throws IOException, ParseException {
        try {
            tokenIndexStack[tokenIndexStackPointer++] = currentTokenIndex;
            return (nextToken().type == type1);
        } finally {
            currentTokenIndex = tokenIndexStack[--tokenIndexStackPointer];
        }
    }

    /**
     * Also requires the token text to equal s, which is how clause keywords such as "SYNTAX" or
     * "INDEX", which arrive as upper identifiers, are recognized.
     */
    boolean lookahead(int type1, String s) throws IOException, ParseException {
        try {
            tokenIndexStack[tokenIndexStackPointer++] = currentTokenIndex;
            Token t = nextToken();
            return (t.type == type1 && t.text.equals(s));
        } finally {
            currentTokenIndex = tokenIndexStack[--tokenIndexStackPointer];
        }
    }

    /**
     * Two-token test that stops at the first mismatch: "Foo ::=" tested against (LOWER_IDENTIFIER,
     * OBJECT_TYPE) reads only Foo. Nothing is consumed in any case.
     */
    boolean lookahead(int type1, int type2) throws IOException, ParseException {
        try {
            tokenIndexStack[tokenIndexStackPointer++] = currentTokenIndex;
            if (nextToken().type != type1)
                return false;
            return (nextToken().type == type2);
        } finally {
            currentTokenIndex = tokenIndexStack[--tokenIndexStackPointer];
        }
    }

    /**
     * The three-token form tells "Name ::= TEXTUAL-CONVENTION" apart from a plain type assignment,
     * which shares its first two tokens.
     */
    boolean lookahead(int type1, int type2, int type3) throws IOException, ParseException {
        try {
            tokenIndexStack[tokenIndexStackPointer++] = currentTokenIndex;
            if (nextToken().type != type1)
                return false;
            if (nextToken().type != type2)
                return false;
            return (nextToken().type == type3);
        } finally {
            currentTokenIndex = tokenIndexStack[--tokenIndexStackPointer];
        }
    }

    /**
     * Decides whether a token may be an element in a list read by listMatch.
     */
    interface TokenPredicate {
        boolean accept(Token t);
    }

    /**
     * Maps an accepted token to the object stored in listMatch's result.
     */
    interface TokenTransform {
        Object transform(Token t);
    }


    /**
     * Interning makes equal names the same String instance, so names repeated across lists and
     * assignments share storage.
     */
    static class TextTransform implements TokenTransform {

        public Object transform(Token t) {
            return t.text.intern();
        }
    }

    static class IsIdentifier implements TokenPredicate {

        public boolean accept(Token t) {
            return (t.type == UPPER_IDENTIFIER || t.type == LOWER_IDENTIFIER);
        }
    }

    /**
     * Also accepts macro keywords because IMPORTS clauses name macros such as OBJECT-TYPE, which
     * arrive as their own token types rather than as identifiers.
     */
    static class IsIdentifierOrWellKnownMacroName implements TokenPredicate {

        public boolean accept(Token t) {
            return (t.type == UPPER_IDENTIFIER || t.type == LOWER_IDENTIFIER ||
                    t.type == OBJECT_TYPE || t.type == TRAP_TYPE ||
                    t.type == NOTIFICATION_TYPE || t.type == MODULE_IDENTITY ||
                    t.type == OBJECT_GROUP || t.type == TEXTUAL_CONVENTION ||
                    t.type == MODULE_COMPLIANCE || t.type == NOTIFICATION_GROUP ||
                    t.type == AGENT_CAPABILITIES || t.type == OBJECT_IDENTITY);
        }
    }

    static class IsLowerIdentifier implements TokenPredicate {

        public boolean accept(Token t) {
            return (t.type == LOWER_IDENTIFIER);
        }
    }

    static class IsUpperIdentifier implements TokenPredicate {

        public boolean accept(Token t) {
            return (t.type == UPPER_IDENTIFIER);
        }
    }

    /**
     * Reads "elem (delimiter elem)* end" and returns the transformed elements. Any opening brace
     * has already been consumed by the caller, and the end token is consumed here. Repeated
     * elements after the first are dropped by equals, so "a, b, a }" yields [a, b]. An empty list
     * fails, because for "}" the first token is rejected as an element.
     */
    List listMatch(TokenPredicate m, int delimiterType, int endType, TokenTransform xform)
            throws IOException, ParseException {
        final Token t1 = nextToken();
        ArrayList result = new ArrayList();
        // The first token is transformed before it is checked; if it is then rejected, the
        // exception below discards the result.
        result.add(xform.transform(t1));
        if (m.accept(t1)) {
            while (true) {
                Token t2 = nextToken();
                if (t2.type == endType)
                    return result;

                if (t2.type != delimiterType)
                    throw new ParseException("unexpected list separator" + t2, t2.lineNumber);

                t2 = nextToken();
                if (!m.accept(t2))
                    throw new ParseException("unexpected list element " + t2, t2.lineNumber);

                Object v = xform.transform(t2);
                if (!result.contains(v)) {
                    result.add(v);
                }
            }
        }
        throw new ParseException("unexpected list element " + t1, t1.lineNumber);
    }


    /**
     * Reads only the header "Name DEFINITIONS ::= BEGIN" and records the name in
     * currentModuleName; getModuleName relies on this so that parsing stops right after BEGIN.
     */
    String parseModuleName() throws ParseException, IOException {
        String moduleName = upperIdentifier();
        matchToken(DEFINITIONS);
        matchToken(ASSIGN);
        matchToken(BEGIN);
        currentModuleName = moduleName;
        return moduleName;
    }

    /**
     * Reads the header plus an optional IMPORTS clause. A module without IMPORTS gives an empty
     * list, and a module with EXPORTS is rejected.
     */
    Collection<MibModule.ImportSpec> parseImportSpecs() throws ParseException, IOException {
        String moduleName = upperIdentifier();
        matchToken(DEFINITIONS);
        matchToken(ASSIGN);
        matchToken(BEGIN);
        currentModuleName = moduleName;
        if (lookahead(EXPORTS))
            throw new ParseException("Exports not handled", -1);
        if (lookahead(IMPORTS))
            return imports();
        return Collections.emptyList();
    }

    /**
     * Parses the header, then an optional IMPORTS clause, then the assignments up to END. The END
     * token is left unconsumed.
     */
    MibModule mibModule() throws ParseException, IOException {

        // header
        String moduleName = upperIdentifier();
        matchToken(DEFINITIONS);
        matchToken(ASSIGN);
        matchToken(BEGIN);

        currentModuleName = moduleName;
        MibModule mib = new MibModule(moduleName);

        // exports
        if (lookahead(EXPORTS)) {
            // EXPORTS is tested before IMPORTS, so any module that declares exports fails here,
            // with line -1 since no token is in hand.
            throw new ParseException("Exports not handled", -1);
        }

        // imports
        if (lookahead(IMPORTS)) {
            // importSpecs is assigned only when an IMPORTS clause is present.
            mib.importSpecs = imports();
            if (parseTrace)
                System.out.println("imports " + mib.importSpecs);
        }

        // main part: assignments
        assignments(mib);

        return mib;
    }

    /**
     * Reads "IMPORTS syms FROM Module ... ;" with one ImportSpec per FROM clause. For "IMPORTS a,
     * b FROM X-MIB c FROM Y-MIB ;" the result is [a, b] from X-MIB and [c] from Y-MIB, and
     * "IMPORTS ;" returns an empty list.
     */
    Collection<MibModule.ImportSpec> imports() throws ParseException, IOException {
        matchToken(IMPORTS);
        ArrayList result = new ArrayList();
        while (true) {
            if (lookahead(SEMICOLON)) {
                matchToken(SEMICOLON);
                break;
            }

            // listMatch consumes FROM as its end token, so the module name is the very next token.
            List sym = listMatch(new IsIdentifierOrWellKnownMacroName(), COMMA, FROM, new TextTransform());
            Token t = matchToken(UPPER_IDENTIFIER);
            result.add(new MibModule.ImportSpec(t.text, sym));
        }
        return result;
    }


    /**
     * assignments        ::= assignment(semi) assignment* (semi)
     * assignment         ::= typeassignment | ...
     *
     */
    void assignments(MibModule mib) throws ParseException, IOException {
        // Dispatches on the first one, two or three tokens. Order matters: each macro keyword
        // after a lowercase name is tested before the generic valueAssignment, and the three-token
        // TEXTUAL-CONVENTION test precedes the two-token type test, because the later, looser
        // tests would also match those inputs. The body runs at least once, so "BEGIN END" with no
        // assignment fails with "unknown assignment type".
        boolean repeat = true;
        do {
            if (lookahead(LOWER_IDENTIFIER, OBJECT_TYPE))
                mib.assignments.add(objectTypeAssignment());
            else if (lookahead(LOWER_IDENTIFIER, NOTIFICATION_TYPE))
                mib.assignments.add(notificationTypeAssignment());
            else if (lookahead(LOWER_IDENTIFIER, TRAP_TYPE))
                mib.assignments.add(trapTypeAssignment());
            else if (lookahead(LOWER_IDENTIFIER, MODULE_IDENTITY))
                mib.assignments.add(moduleIdentityAssignment());
            else if (lookahead(LOWER_IDENTIFIER, MODULE_COMPLIANCE))
                mib.assignments.add(moduleComplianceAssignment());
            else if (lookahead(LOWER_IDENTIFIER, OBJECT_GROUP))
                mib.assignments.add(objectGroupAssignment());
            else if (lookahead(LOWER_IDENTIFIER, NOTIFICATION_GROUP))
                mib.assignments.add(notificationGroupAssignment());
            else if (lookahead(LOWER_IDENTIFIER, AGENT_CAPABILITIES))
                mib.assignments.add(AgentCapabilitiesAssignment());
            else if (lookahead(LOWER_IDENTIFIER, OBJECT_IDENTITY))
                mib.assignments.add(objectIdentityAssignment());
            else if (lookahead(UPPER_IDENTIFIER, ASSIGN, TEXTUAL_CONVENTION))
                mib.assignments.add(textualConventionAssignment());
            else if (lookahead(UPPER_IDENTIFIER, ASSIGN))
                mib.assignments.add(typeAssignment());
            else if (lookahead(LOWER_IDENTIFIER))
                mib.assignments.add(valueAssignment());
            else if (lookahead(UPPER_IDENTIFIER))
                mib.assignments.add(valueAssignmentUppercase());
            else {
                // Consuming the token gives the error a line number to report.
                Token t = nextToken();
                throw new ParseException("unknown assignment type " + t, t.lineNumber);
            }
            // A semicolon after an assignment is optional and skipped.
            if (lookahead(SEMICOLON))
                matchToken(SEMICOLON);
            // END is only looked at, not consumed, so mibModule returns with END still the next
            // token.
            if (lookahead(END)) {
                repeat = false;
            }
        } while (repeat);
    }

    /**
     * typeassignment ::= typereference ::= [CLASS] type [value]
     */
    MibModule.TypeAssignment typeAssignment()
            throws ParseException, IOException {
        // Parses "Name ::= type", where the name must be an upper identifier.
        Token name = matchToken(UPPER_IDENTIFIER);
        matchToken(ASSIGN);
        ASNType.Type type = type();
        if (parseTrace)
            System.out.println("TYPE ASSIGN " + name + " type=" + type);
        return new MibModule.TypeAssignment(name.text, type);
    }

    /**
     * Same shape as typeAssignment, but the right side is a TEXTUAL-CONVENTION macro; assignments
     * picks this method only after checking the third token.
     */
    MibModule.TypeAssignment textualConventionAssignment()
            throws ParseException, IOException {
        Token name = matchToken(UPPER_IDENTIFIER);
        matchToken(ASSIGN);
        ASNType.TextualConventionType type = textualConventionType();
        if (parseTrace)
            System.out.println("TEXTUAL CONVENTION ASSIGN " + name + " type=" + type);
        return new MibModule.TypeAssignment(name.text, type);
    }

    /**
     * valueassignment ::= valuereference type ::= value
     */
    MibModule.ValueAssignment valueAssignment()
            throws ParseException, IOException {
        // Parses "name Type ::= value", for example "foo OBJECT IDENTIFIER ::= { bar 1 }". value()
        // gets no type here, so a braced list of names is read as an object identifier, never as
        // BITS.
        Token name = matchToken(LOWER_IDENTIFIER);
        ASNType.Type type = type();
        matchToken(ASSIGN);
        ASNValue.Value value = value();
        if (parseTrace)
            System.out.println("VALUE ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    /**
     * non-standard!
     * valueassignment ::= valuereference type ::= value
     */
    MibModule.ValueAssignment valueAssignmentUppercase()
            throws ParseException, IOException {
        // Accepts an upper-case value name by changing the type of the buffered token to
        // LOWER_IDENTIFIER in place. Because the buffer holds the same Token object, any later
        // replay of this position sees it as lowercase.
        Token name = matchToken(UPPER_IDENTIFIER);
        name.type = LOWER_IDENTIFIER;
        ASNType.Type type = type();
        matchToken(ASSIGN);
        ASNValue.Value value = value();
        if (parseTrace)
            System.out.println("VALUE ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    /**
     * lowercase OBJECT-TYPE ::= VALUE
     */
    MibModule.ValueAssignment objectTypeAssignment()
            throws ParseException, IOException {
        // The OBJECT-TYPE macro body sits between the name and "::=", and the value after it must
        // be a braced object identifier.
        Token name = matchToken(LOWER_IDENTIFIER);
        ASNType.ObjectType type = objectType();
        matchToken(ASSIGN);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("OBJECT-TYPE ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment notificationTypeAssignment()
            throws ParseException, IOException {
        // Follows the same pattern as objectTypeAssignment: the macro body, then "::=", then a
        // braced object identifier. The methods down to objectIdentityAssignment differ only in
        // the macro body they parse.
        Token name = matchToken(LOWER_IDENTIFIER);
        ASNType.NotificationType type = notificationType();
        matchToken(ASSIGN);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("NOTIFICATION-TYPE ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment moduleIdentityAssignment()
            throws ParseException, IOException {
        Token name = matchToken(LOWER_IDENTIFIER);
        ASNType.ModuleIdentityType type = moduleIdentityType();
        matchToken(ASSIGN);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("MODULE-IDENTITY ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment moduleComplianceAssignment()
            throws ParseException, IOException {
        Token name = matchToken(LOWER_IDENTIFIER);
        ASNType.ModuleComplianceType type = moduleComplianceType();
        matchToken(ASSIGN);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("MODULE-COMPLIANCE ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }


    MibModule.ValueAssignment objectGroupAssignment()
            throws ParseException, IOException {
        Token name = matchToken(LOWER_IDENTIFIER);
        ASNType.ObjectGroupType type = objectGroupType();
        matchToken(ASSIGN);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("OBJECT-GROUP ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }


    MibModule.ValueAssignment AgentCapabilitiesAssignment()
            throws ParseException, IOException {
        Token name = matchToken(LOWER_IDENTIFIER);
        ASNType.AgentCapabilitiesType type = agentCapabilitiesType();
        matchToken(ASSIGN);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment notificationGroupAssignment()
            throws ParseException, IOException {
        Token name = matchToken(LOWER_IDENTIFIER);
        ASNType.NotificationGroupType type = notificationGroupType();
        matchToken(ASSIGN);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("NOTIFICATION-GROUP ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment objectIdentityAssignment()
            throws ParseException, IOException {
        Token name = matchToken(LOWER_IDENTIFIER);
        ASNType.ObjectIdentityType type = objectIdentityType();
        matchToken(ASSIGN);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("OBJECT IDENTITY ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment trapTypeAssignment()
            throws ParseException, IOException {
        // Unlike the other macro assignments, the value after "::=" is read with value(), so a
        // plain number such as "::= 6" is accepted.
        Token name = matchToken(LOWER_IDENTIFIER);
        ASNType.TrapType type = trapType();
        matchToken(ASSIGN);
        ASNValue.Value value = value();
        if (parseTrace)
            System.out.println("TRAP-TYPE ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    /**
     * type ::= buildintype ! referencedtype ! constrainedtype
     *
     * @see #type1
     */
    ASNType.Type type() throws ParseException, IOException {
        // Records the buffer index before and after type1 and stores the consumed tokens as text
        // in rawText. Every consumed token is buffered, so the range ti0..ti1 covers exactly this
        // type, including any nested types.
        int ti0 = currentTokenIndex;
        ASNType.Type t = type1();
        int ti1 = currentTokenIndex;
        StringBuffer raw = new StringBuffer();
        Token previous = null;
        for (int i = ti0; i < ti1; i++) {
            Token current = (Token) tokenBuffer.get(i);
            // reformat raw text to look like ASN.1 source
            // to make the Mib displays look better
            if (previous != null) {
                // A space goes before every token except a comma or closing parenthesis, so tokens
                // with texts INTEGER, (, 0, .., 255, ) become "INTEGER ( 0 .. 255)".
                switch (current.type) {
                    case COMMA:
                    case R_PAREN:
                        break;
                    default:
                        raw.append(" ");
                }
            }
            raw.append(current.text);
            previous = current;
        }
        // Nested type() calls give inner types their own rawText, each built over its own token
        // range.
        t.rawText = raw.toString().intern();
        return t;
    }


    /**
     * built in type ::= buildintypesym | subtypeof
     */
    ASNType.Type type1() throws ParseException, IOException {
        // Peeks so that each branch can match its own leading keyword; each branch consumes
        // exactly the tokens of one type.
        Token symbol = peekToken();
        switch (symbol.type) {
            case UPPER_IDENTIFIER: {
                Token definedTypeToken = matchToken(UPPER_IDENTIFIER);
                // BITS arrives as an ordinary upper identifier and is recognized by its text;
                // "BITS { a(0), b(1) }" gets the named list, and a bare "BITS" gets an empty list.
                if (definedTypeToken.text.equals("BITS")) {
                    // non-standard ASN.1 BITS is used by various MIB module authors
                    ASNType.BitsType type;
                    if (lookahead(L_BRACE)) {
                        List bitNames = namedNumberList();
                        type = new ASNType.BitsType(bitNames);
                    } else {
                        type = new ASNType.BitsType(new ArrayList());
                    }
                    return type;
                } else {
                    Token modulereference = definedTypeToken;
                    ASNType.DefinedType definedType;
                    // "Module.Type" keeps both parts, while a single name leaves the module part
                    // null. At most one suffix follows: a parenthesized constraint list, or
                    // otherwise a braced named-number list.
                    if (lookahead(DOT)) {
                        matchToken(DOT);
                        Token typereference = matchToken(UPPER_IDENTIFIER);
                        definedType = new ASNType.DefinedType(
                                modulereference.text, typereference.text);
                    } else {
                        definedType = new ASNType.DefinedType(null, modulereference.text);
                    }
                    if (lookahead(L_PAREN)) {
                        definedType.constraints = constraintList();
                    } else if (lookahead(L_BRACE)) {
                        definedType.enumeratedValues = namedNumberList();
                    }
                    return definedType;
                }
            }
            case INTEGER:
                return integerType();
            case BIT:
                throw new RuntimeException("implement me");
            case OCTET:
                return octetStringType();
            case NULL:
                matchToken(NULL);
                return new ASNType.NullType();
            case OBJECT:
                matchToken(OBJECT);
                matchToken(IDENTIFIER);
                return new ASNType.ObjectIdentifierType();
            case CHARACTER:
                throw new RuntimeException("implement me");
            case CHOICE:
                return choice();
            case ANY:
                return any();
            case ENUMERATED:
                return enumeratedType();
            case SEQUENCE:
                // SEQUENCE alone does not fix the form, so the second token decides: "{" means
                // named elements, and OF or SIZE means a sequence-of.
                if (lookahead(SEQUENCE, L_BRACE)) {
                    return sequenceType();
                }
                if (lookahead(SEQUENCE, OF) || lookahead(SEQUENCE, SIZE)) {
                    return sequenceOfType();
                }
                throw new ParseException("unexpected SEQUENCE type " + symbol.typeName(), symbol.lineNumber);
            default:
                throw new ParseException("unexpected type symbol " + symbol.typeName(), symbol.lineNumber);
        }
    }

    /**
     * enumerated type ::= ENUMERATED namednumberlist
     */
    ASNType.Type enumeratedType()
            throws ParseException, IOException {
        // Parses the ENUMERATED keyword followed by a braced list of named numbers.
        matchToken(ENUMERATED);
        List namedValues = namedNumberList();
        return new ASNType.EnumeratedType(namedValues);
    }

    /**
     * namednumberlist ::= t-ob namednumber more-named-numbers t-cb more-named-numbers ::= (t-comma namednumber)*
     */
    List<ASNType.NamedNumber> namedNumberList()
            throws ParseException, IOException {
        // Requires at least one entry, since for "{ }" namedNumber fails on the brace. A comma is
        // matched only before entries after the first, and the loop stops at the first entry that
        // has no comma after it. "{ a(1), b(2) }" yields two entries, while a trailing comma makes
        // namedNumber fail on "}".
        matchToken(L_BRACE);
        ArrayList namedValues = new ArrayList();
        while (true) {
            if (namedValues.size() > 0)
                matchToken(COMMA);
            namedValues.add(namedNumber());
            if (!lookahead(COMMA))
                break;
        }
        matchToken(R_BRACE);
        return namedValues;
    }

    /**
     * namednumber ::= identifier t-op number t-cp
     */
    ASNType.NamedNumber namedNumber() throws ParseException, IOException {
        // Accepts "name(n)", "name(-n)" or "name(ref)"; "a(-5)" gives -5, and "a(other)" keeps a
        // DefinedValue and uses the constructor that takes it. Numbers go through
        // Integer.parseInt, so one outside int range throws an unchecked NumberFormatException
        // instead of a ParseException.
        Token name = matchToken(LOWER_IDENTIFIER);
        matchToken(L_PAREN);
        int value = 0;
        ASNValue.DefinedValue definedValue = null;
        if (lookahead(NUMBER)) {
            value = Integer.parseInt(matchToken(NUMBER).text);
        } else if (lookahead(MINUS_SIGN)) {
            matchToken(MINUS_SIGN);
            value = 0 - Integer.parseInt(matchToken(NUMBER).text);
        } else {
            definedValue = definedValue();
        }
        matchToken(R_PAREN);
        if (definedValue != null)
            return new ASNType.NamedNumber(name.text, definedValue);
        else
            return new ASNType.NamedNumber(name.text, value);
    }

    /**
     * defined value ::= externalvaluereference ! identifier
     */
    ASNValue.DefinedValue definedValue() throws ParseException, IOException {
        // An upper-case first token must be a module name followed by ".value": "X-MIB.foo" keeps
        // both parts, and a bare upper identifier fails when no DOT follows. A lower-case token is
        // a plain value reference.
        if (lookahead(UPPER_IDENTIFIER)) {
            Token moduleReference = matchToken(UPPER_IDENTIFIER);
            matchToken(DOT);
            Token valueReference = matchToken(LOWER_IDENTIFIER);
            return new ASNValue.DefinedValue(moduleReference.text, valueReference.text);
        } else {
            Token valueReference = matchToken(LOWER_IDENTIFIER);
            return new ASNValue.DefinedValue(valueReference.text);
        }
    }

    /**
     * Accepts "ANY" alone, or "ANY DEFINED BY field", in which case the field name is kept.
     */
    ASNType.Type any() throws ParseException, IOException {
        matchToken(ANY);
        if (lookahead(DEFINED)) {
            matchToken(DEFINED);
            matchToken(BY);
            Token definingField = matchToken(LOWER_IDENTIFIER);
            return new ASNType.AnyType(definingField.text);
        }
        return new ASNType.AnyType();

    }

    ASNType.Type choice() throws ParseException, IOException {
        matchToken(CHOICE);
        matchToken(L_BRACE);
        matchToken(R_BRACE);
        throw new ParseException("CHOICE not implemented yet", -1);
    }

    /**
     * INTEGER usages are
     * <ul>
     * <li> INTEGER { named number list }
     * <li> INTEGER ( constraints )
     * <li> INTEGER
     * </ul>
     */
    ASNType.Type integerType() throws ParseException, IOException {
        // The first constructor argument says which list follows: true for a named-number list
        // such as "INTEGER { up(1), down(2) }", false for a constraint list such as "INTEGER
        // (0..255)". With neither list, the no-argument constructor is used.
        matchToken(INTEGER);
        ASNType.IntegerType type;
        if (lookahead(L_BRACE)) {
            List namedValues = namedNumberList();
            type = new ASNType.IntegerType(true, namedValues);
        } else if (lookahead(L_PAREN)) {
            List constraints = constraintList();
            type = new ASNType.IntegerType(false, constraints);
        } else {
            type = new ASNType.IntegerType();
        }
        return type;
    }

    /**
     * OCTET STRING usages are
     * <ul>
     * <li> OCTET STRING
     * <li> OCTET STRING ( constraints )
     * </ul>
     */
    ASNType.Type octetStringType()
            throws ParseException, IOException {
        // Both OCTET and STRING are required; a parenthesized list after them, such as a SIZE
        // constraint, is attached.
        matchToken(OCTET);
        matchToken(STRING);
        if (lookahead(L_PAREN)) {
            List constraints = constraintList();
            return new ASNType.OctetStringType(constraints);
        }
        return new ASNType.OctetStringType();
    }

    /**
     * sequencetype ::= SEQUENCE t-ob listoftypedelements t-cb
     */
    ASNType.Type sequenceType()
            throws ParseException, IOException {
        // Reads elements until "}" and treats the comma between them as optional, so both "{ a
        // INTEGER, b INTEGER }" and "{ a INTEGER b INTEGER }" parse, and "{ }" gives an empty
        // element list.
        matchToken(SEQUENCE);
        matchToken(L_BRACE);
        ArrayList elems = new ArrayList();
        while (!lookahead(R_BRACE)) {
            elems.add(typedSequenceElement());
            if (lookahead(COMMA)) {
                matchToken(COMMA);
            }
        }
        matchToken(R_BRACE);
        return new ASNType.SequenceType(elems);
    }

    /**
     * typedelement ::= identifier ! COMPONENTS OF [(FROM | IN) modulereference] ! identifier type optional-stuff
     */
    ASNType.TypedSequenceElement typedSequenceElement()
            throws ParseException, IOException {
        // The element name is optional and taken only when a lower identifier comes first. The
        // type follows, then OPTIONAL, a DEFAULT value, or nothing.
        String name = null;
        if (lookahead(LOWER_IDENTIFIER)) {
            if (lookahead(COMPONENTS, OF)) {
                throw new RuntimeException("COMPONENTS OF case not handled");
            } else {
                name = matchToken(LOWER_IDENTIFIER).text;
            }
        }
        ASNType.Type type = type();
        if (lookahead(OPTIONAL)) {
            matchToken(OPTIONAL);
            return new ASNType.TypedSequenceElement(name, type, true);
        } else if (lookahead(DEFAULT)) {
            matchToken(DEFAULT);
            // ASN.1 grammar defines "default value" as follows
            //   valuedefaultpart ::= definedvalue ! builtinvalue
            // we make a little attempt to look for a defined (symbolic) value
            // first, if that fails, we roll back and try to match a builtin value.

            boolean success = true;
            String definedDefaultValue = null;
            ASNValue.Value builtinDefaultValue = null;
            // First tries a lower identifier followed by a value. If either step throws
            // ParseException, the saved position is restored and the same tokens are read again as
            // one builtin value, as with "DEFAULT 5", where the first match fails on 5.
            try {
                tokenIndexStack[tokenIndexStackPointer++] = currentTokenIndex;
                definedDefaultValue = matchToken(LOWER_IDENTIFIER).text;
                builtinDefaultValue = value();
            } catch (ParseException ex) {
                success = false;
            } finally {
                if (!success) {
                    // rollback for alternative 2
                    currentTokenIndex = tokenIndexStack[--tokenIndexStackPointer];
                    builtinDefaultValue = value();  // possibly throws ParseException
                }
            }
            return new ASNType.TypedSequenceElement(name, type,
                    definedDefaultValue,
                    builtinDefaultValue);
        } else {
            return new ASNType.TypedSequenceElement(name, type, false);
        }
    }

    /**
     * Used in SEQUENCE OF and SEQUENCE SIZE(n)
     */
    ASNType.Type sequenceOfType()
            throws ParseException, IOException {
        // Handles "SEQUENCE OF T" and "SEQUENCE SIZE (1..8) OF T"; anything between SEQUENCE and
        // OF must be a SIZE constraint, since sizeConstraint starts by matching SIZE.
        matchToken(SEQUENCE);
        ASNType.SizeConstraint sizeConstraint = null;
        if (!lookahead(OF))
            sizeConstraint = sizeConstraint();
        matchToken(OF);
        ASNType.Type of = type();
        if (sizeConstraint == null)
            return new ASNType.SequenceOfType(of);
        else
            return new ASNType.SequenceOfType(of, sizeConstraint);
    }

    /**
     * OBJECT-TYPE ::= MACRO BEGIN TYPE NOTATION ::= syntax (UnitsPart)?
     * AccessPart StatusPart ObjectTypeDescrPart ObjectTypeRefPart IndexPart
     * DefValPart "::=" VALUE NOTATION ::= value(VALUE ObjectName)
     **/
    ASNType.ObjectType objectType()
            throws ParseException, IOException {

        // The clauses must come in this fixed order: SYNTAX, UNITS?, ACCESS, STATUS, DESCRIPTION?,
        // REFERENCE?, then INDEX or AUGMENTS?, then DEFVAL?. Clause keywords are upper identifiers
        // checked by their text.
        matchToken(OBJECT_TYPE);

        // "SYNTAX"
        matchToken(UPPER_IDENTIFIER, "SYNTAX");

        // data type
        ASNType.Type t = type();

        // Optional "UNITS"
        Token unitsToken = null;
        // The UNITS string is kept only when the clause is present and is copied onto the object
        // after it is built.
        if (lookahead(UPPER_IDENTIFIER, "UNITS")) {
            matchToken(UPPER_IDENTIFIER);
            unitsToken = matchToken(STRING_LITERAL);
        }

        // ACCESS
        matchToken(UPPER_IDENTIFIER, "ACCESS");
        // The ACCESS and STATUS values are kept as tokens and may be any lower identifier; unlike
        // v2Status, no set of allowed words is checked here.
        Token access = matchToken(LOWER_IDENTIFIER);

        // STATUS
        matchToken(UPPER_IDENTIFIER, "STATUS");
        Token status = matchToken(LOWER_IDENTIFIER);

        // optional DESCRIPTION
        String description = null;
        if (lookahead(UPPER_IDENTIFIER, "DESCRIPTION")) {
            matchToken(UPPER_IDENTIFIER);
            description = matchToken(STRING_LITERAL).text;
        }

        // optional REFERENCE
        String reference = null;
        if (lookahead(UPPER_IDENTIFIER, "REFERENCE")) {
            matchToken(UPPER_IDENTIFIER);
            reference = matchToken(STRING_LITERAL).text;
        }

        // The object is built before INDEX, AUGMENTS and DEFVAL because those clauses write its
        // fields directly.
        ASNType.ObjectType objectType = new ASNType.ObjectType(t, access, status, description, reference);
        if (unitsToken != null) {
            objectType.units = unitsToken.text;
        }

        // optional INDEX
        if (lookahead(UPPER_IDENTIFIER, "INDEX")) {
            matchToken(UPPER_IDENTIFIER);
            matchToken(L_BRACE);
            // The two lists grow in step, one entry each per typeOrValueName call, so "INDEX { a,
            // IMPLIED b }" gives names [a, b] and flags [false, true].
            objectType.indexTypesAndValueNames = new ArrayList();
            objectType.impliedIndices = new ArrayList();
            objectType.indexTypesAndValueNames.add(typeOrValueName(objectType.impliedIndices));
            while (lookahead(COMMA)) {
                matchToken(COMMA);
                objectType.indexTypesAndValueNames.add(typeOrValueName(objectType.impliedIndices));
            }
            matchToken(R_BRACE);
        }
        // optional AUGMENTS
        else if (lookahead(UPPER_IDENTIFIER, "AUGMENTS")) {
            matchToken(UPPER_IDENTIFIER);
            matchToken(L_BRACE);
            Token entryName = matchToken(LOWER_IDENTIFIER);
            matchToken(R_BRACE);
            objectType.augmentedEntryTypeName = entryName.text;
        }

        // optional DEFVAL
        if (lookahead(UPPER_IDENTIFIER, "DEFVAL")) {
            matchToken(UPPER_IDENTIFIER);
            matchToken(L_BRACE);
            // The SYNTAX type is passed on so that a DEFVAL such as "{ a, b }" on a BITS object is
            // read as bit names rather than as an object identifier.
            objectType.defaultValue = value(t);
            matchToken(R_BRACE);
        }

        return objectType;
    }

    /**
     * returns a String (for valuerefname) or
     * an ASNType.Type
     */
    Object typeOrValueName(List implied) throws ParseException, IOException {
        // Reads one INDEX entry: an optional IMPLIED, then a lower-case name returned as a String,
        // or otherwise any type returned as an ASNType.Type. The IMPLIED flag goes into the
        // caller's list in both cases.
        boolean isImplied = false;
        if (lookahead(IMPLIED)) {
            matchToken(IMPLIED);
            isImplied = true;
        }
        implied.add(new Boolean(isImplied));
        if (lookahead(LOWER_IDENTIFIER)) {
            return matchToken(LOWER_IDENTIFIER).text;
        } else {
            return type();
        }
    }

    ASNType.TrapType trapType()
            throws ParseException, IOException {
        // ENTERPRISE must come first; VARIABLES, DESCRIPTION and REFERENCE are each optional but
        // are only recognized in that order.
        matchToken(TRAP_TYPE);

        // ENTERPRISE
        matchToken(UPPER_IDENTIFIER, "ENTERPRISE");
        Token enterprise = matchToken(LOWER_IDENTIFIER);

        ASNType.TrapType trapType = new ASNType.TrapType(enterprise.text);

        // VARIABLES
        if (lookahead(UPPER_IDENTIFIER, "VARIABLES")) {
            matchToken(UPPER_IDENTIFIER);
            matchToken(L_BRACE);
            // listMatch consumes the closing brace and drops repeated variable names.
            trapType.variables = listMatch(new IsLowerIdentifier(), COMMA, R_BRACE, new TextTransform());
        }

        // DESCRIPTION
        if (lookahead(UPPER_IDENTIFIER, "DESCRIPTION")) {
            matchToken(UPPER_IDENTIFIER);
            trapType.description = matchToken(STRING_LITERAL).text;
        }

        // REFERENCE
        if (lookahead(UPPER_IDENTIFIER, "REFERENCE")) {
            matchToken(UPPER_IDENTIFIER);
            trapType.reference = matchToken(STRING_LITERAL).text;
        }

        return trapType;
    }

    ASNType.NotificationType notificationType()
            throws ParseException, IOException {
        // OBJECTS is optional and gives an empty list when absent. STATUS and DESCRIPTION are
        // required, and v2Status accepts only current, deprecated or obsolete; REFERENCE is
        // optional and null when absent.
        matchToken(NOTIFICATION_TYPE);
        Token status = null;
        String description = null;
        String reference = null;
        List objects;
        if (lookahead(UPPER_IDENTIFIER, "OBJECTS")) {
            matchToken(UPPER_IDENTIFIER, "OBJECTS");
            matchToken(L_BRACE);
            // listMatch returns an untyped List; copying it through toStringList gives the
            // List<String> of names.
            objects =
                    toStringList(listMatch(new IsLowerIdentifier(), COMMA, R_BRACE, new TextTransform()));
        } else {
            objects = new ArrayList();
        }
        status = v2Status();
        description = v2Description();
        reference = v2Reference();
        return new ASNType.NotificationType(objects, status, description, reference);
    }

    /**
     * Copies the list into a new list, casting each element to String.
     */
    static List<String> toStringList(List origList) {
        // An element that is not a String throws ClassCastException; lists built with
        // TextTransform hold only Strings.
        ArrayList newList = new ArrayList();
        for (Object o : origList)
            newList.add((String) o);
        return newList;
    }

    /**
     * MODULE-IDENTITY  ::= MACRO ::= BEGIN
     * TYPE NOTATION  ::=
     * "LAST-UPDATED" value(VALUE UTCTime)
     * "ORGANIZATION" Text
     * "CONTACT-INFO" Text
     * "DESCRIPTION" Text
     * RevisionPart
     * VALUE NOTATION ::=  value(VALUE OBJECT IDENTIFIER)
     */
    ASNType.ModuleIdentityType moduleIdentityType()
            throws ParseException, IOException {
        // All four clauses are required and must come in this order, each followed by a string
        // literal.
        matchToken(MODULE_IDENTITY);

        // LAST-UPDATED
        matchToken(UPPER_IDENTIFIER, "LAST-UPDATED");
        Token lastUpdated = matchToken(STRING_LITERAL);

        // ORGANIZATION
        matchToken(UPPER_IDENTIFIER, "ORGANIZATION");
        Token organization = matchToken(STRING_LITERAL);

        // CONTACT-INFO
        matchToken(UPPER_IDENTIFIER, "CONTACT-INFO");
        Token contactInfo = matchToken(STRING_LITERAL);

        // DESCRIPTION
        matchToken(UPPER_IDENTIFIER, "DESCRIPTION");
        Token description = matchToken(STRING_LITERAL);

        ASNType.ModuleIdentityType moduleIdentityType = new ASNType.ModuleIdentityType(
                lastUpdated.text,
                organization.text,
                contactInfo.text,
                description.text);

        // Each REVISION clause, a string followed by DESCRIPTION and a string, is consumed so
        // parsing can continue, but its values are not stored in the returned object.
        while (lookahead(UPPER_IDENTIFIER, "REVISION")) {
            matchToken(UPPER_IDENTIFIER);
            matchToken(STRING_LITERAL);
            matchToken(UPPER_IDENTIFIER, "DESCRIPTION");
            matchToken(STRING_LITERAL);
        }
        return moduleIdentityType;
    }


    /**
     * OBJECT-GROUP ::= MACRO ::= BEGIN
     * TYPE NOTATION ::=
     * ObjectsPart
     * "STATUS" Status
     * DescriptionPart
     * ReferPart
     * VALUE NOTATION ::=  value(VALUE OBJECT IDENTIFIER)
     */
    ASNType.ObjectGroupType objectGroupType()
            throws ParseException, IOException {
        // OBJECTS with a non-empty braced list is required, then STATUS and DESCRIPTION; REFERENCE
        // is optional and set on the object afterwards.
        matchToken(OBJECT_GROUP);

        // OBJECTS
        matchToken(UPPER_IDENTIFIER, "OBJECTS");
        matchToken(L_BRACE);
        List objects = listMatch(new IsLowerIdentifier(), COMMA, R_BRACE, new TextTransform());
        Token status = v2Status();
        String description = v2Description();
        ASNType.ObjectGroupType type = new ASNType.ObjectGroupType(objects, status, description);
        type.reference = v2Reference();
        return type;
    }

    /**
     * NOTIFICATION-GROUP ::= MACRO ::= BEGIN
     * TYPE NOTATION ::=
     * NotificationsPart
     * "STATUS" Status
     * DescriptionPart
     * ReferPart
     * VALUE NOTATION ::=  value(VALUE OBJECT IDENTIFIER)
     */
    ASNType.NotificationGroupType notificationGroupType()
            throws ParseException, IOException {
        // Same layout as objectGroupType, with NOTIFICATIONS naming the list.
        matchToken(NOTIFICATION_GROUP);

        // NOTIFICATIONS
        matchToken(UPPER_IDENTIFIER, "NOTIFICATIONS");
        matchToken(L_BRACE);
        List notifications = listMatch(new IsLowerIdentifier(), COMMA, R_BRACE, new TextTransform());
        Token status = v2Status();
        String description = v2Description();
        ASNType.NotificationGroupType type =
                new ASNType.NotificationGroupType(notifications, status, description);
        type.reference = v2Reference();
        return type;
    }

    /**
     * OBJECT-IDENTITY MACRO ::=
     * BEGIN
     * TYPE NOTATION ::= Status Description ReferPart
     * VALUE NOTATION ::= value(VALUE OBJECT IDENTIFIER)
     */
    ASNType.ObjectIdentityType objectIdentityType()
            throws ParseException, IOException {
        // STATUS and DESCRIPTION are required and REFERENCE is optional; the status word is not
        // checked against an allowed set here.
        matchToken(OBJECT_IDENTITY);
        matchToken(UPPER_IDENTIFIER, "STATUS");
        Token status = matchToken(LOWER_IDENTIFIER);
        matchToken(UPPER_IDENTIFIER, "DESCRIPTION");
        String description = matchToken(STRING_LITERAL).text;
        ASNType.ObjectIdentityType type =
                new ASNType.ObjectIdentityType(status, description);
        if (lookahead(UPPER_IDENTIFIER, "REFERENCE")) {
            matchToken(UPPER_IDENTIFIER);
            type.reference = matchToken(STRING_LITERAL).text;
        }
        return type;
    }


    /**
     * AGENT CAPABILITIES ::=
     * BEGIN
     * TYPE NOTATION ::= ProductReleasePart
     * Status Description
     * ModulePart
     * VALUE NOTATION ::= value(VALUE OBJECT IDENTIFIER)
     */
    ASNType.AgentCapabilitiesType agentCapabilitiesType()
            throws ParseException, IOException {
        // PRODUCT-RELEASE is optional, STATUS and DESCRIPTION are required, and then come at most
        // one SUPPORTS clause and any number of VARIATION clauses.
        matchToken(AGENT_CAPABILITIES);

        // PRODUCT-RELEASE
        String productRelease = null;
        if (lookahead(UPPER_IDENTIFIER, "PRODUCT-RELEASE")) {
            matchToken(UPPER_IDENTIFIER);
            productRelease = matchToken(STRING_LITERAL).text;
        }

        Token status = v2Status();
        String description = v2Description();
        String groupName = null;
        List variations = null;

        // SUPPORTS
        if (lookahead(UPPER_IDENTIFIER, "SUPPORTS")) {
            matchToken(UPPER_IDENTIFIER);
            // The group name is taken from the next token whatever its type, then INCLUDES and a
            // braced list of names must follow.
            groupName = nextToken().text;
            matchToken(INCLUDES);
            matchToken(L_BRACE);
            variations = listMatch(new IsLowerIdentifier(), COMMA, R_BRACE, new TextTransform());
        }
        ASNType.AgentCapabilitiesType type = new ASNType.AgentCapabilitiesType(status, description);
        type.setProductRelease(productRelease);
        type.setSupport(groupName, variations);

        // Each VARIATION clause is a name, an optional ACCESS, an optional SYNTAX type and a
        // required DESCRIPTION; the tokens are consumed so parsing can continue, and nothing from
        // them is stored.
        while (lookahead(UPPER_IDENTIFIER, "VARIATION")) {
            matchToken(UPPER_IDENTIFIER);
            matchToken(LOWER_IDENTIFIER);
            if (lookahead(UPPER_IDENTIFIER, "ACCESS")) {
                matchToken(UPPER_IDENTIFIER, "ACCESS");
                matchToken(LOWER_IDENTIFIER);
            }
            if (lookahead(UPPER_IDENTIFIER, "SYNTAX")) {
                matchToken(UPPER_IDENTIFIER, "SYNTAX");
                type();
            }
            matchToken(UPPER_IDENTIFIER, "DESCRIPTION");
            matchToken(STRING_LITERAL);
        }
        return type;
    }

    /**
     * Returns the whole token so callers keep its line number; only the words current, deprecated
     * and obsolete pass.
     */
    Token v2Status() throws ParseException, IOException {
        matchToken(UPPER_IDENTIFIER, "STATUS");
        Token t = matchToken(LOWER_IDENTIFIER);
        String vstr = t.text;
        if (!vstr.equals("current") && !vstr.equals("deprecated") && !vstr.equals("obsolete"))
            throw new ParseException("status must be current, deprecated, or obsolete", t.lineNumber);
        return t;
    }

    String v2Description() throws ParseException, IOException {
        matchToken(UPPER_IDENTIFIER, "DESCRIPTION");
        return matchToken(STRING_LITERAL).text;
    }

    /**
     * Returns null when no REFERENCE clause follows.
     */
    String v2Reference() throws ParseException, IOException {
        if (lookahead(UPPER_IDENTIFIER, "REFERENCE")) {
            matchToken(UPPER_IDENTIFIER);
            return matchToken(STRING_LITERAL).text;
        }
        return null;
    }

    /**
     * TEXTUAL-CONVENTION ::= MACRO ::= BEGIN
     * TYPE NOTATION ::= DisplayPart
     * "STATUS" Status
     * "DESCRIPTION" Text
     * ReferPart "SYNTAX" Syntax
     * VALUE NOTATION ::= value(VALUE Syntax)
     */
    ASNType.TextualConventionType textualConventionType()
            throws ParseException, IOException {
        // The order is DISPLAY-HINT?, STATUS, DESCRIPTION, REFERENCE?, SYNTAX type; only the text
        // of the status token is passed to the result.
        matchToken(TEXTUAL_CONVENTION);
        String displayHint = null;
        if (lookahead(UPPER_IDENTIFIER, "DISPLAY-HINT")) {
            matchToken(UPPER_IDENTIFIER);
            displayHint = matchToken(STRING_LITERAL).text;
        }
        Token status = v2Status();
        String description = v2Description();
        String reference = v2Reference();
        matchToken(UPPER_IDENTIFIER, "SYNTAX");
        ASNType.Type type = type();
        return new ASNType.TextualConventionType(type, displayHint, status.text, description, reference);
    }


    /**
     * MODULE-COMPLIANCE ::= MACRO ::= BEGIN
     * TYPE NOTATION ::= Status Description ReferPart ModulePart
     * VALUE NOTATION ::= value(VALUE OBJECT IDENTIFIER)
     */
    ASNType.ModuleComplianceType moduleComplianceType()
            throws ParseException, IOException {
        // Any number of MODULE clauses may follow, including none, which gives an empty spec list.
        matchToken(MODULE_COMPLIANCE);
        Token status = v2Status();
        String description = v2Description();
        String reference = v2Reference();

        ArrayList modspecs = new ArrayList();

      /* ModulePart      ::= *** -- SEQUENCE OF ModuleModule
         ModuleModule    ::= "MODULE" ModuleSpec
         ModuleSpec      ::= identifier MandGroupPart CompliancePart            */
        while (lookahead(UPPER_IDENTIFIER, "MODULE")) {
            modspecs.add(moduleComplianceSpec());
        }

        return new ASNType.ModuleComplianceType(status, description, reference, modspecs);
    }

    ASNType.ModuleComplianceSpec moduleComplianceSpec() throws ParseException, IOException {
        // Matched by type only; the loop in moduleComplianceType has already checked the text
        // MODULE.
        matchToken(UPPER_IDENTIFIER); // MODULE keyword
        // MandGroupPart   ::= MANDATORY-GROUPS {GroupList}

        List mandatoryGroups = null;
        List compliances = new ArrayList();
        String moduleName = null;
        // skip an optional module name
        if (!lookahead(UPPER_IDENTIFIER, "MANDATORY-GROUPS") &&
                !lookahead(UPPER_IDENTIFIER, "GROUP") &&
                lookahead(UPPER_IDENTIFIER))
            matchToken(UPPER_IDENTIFIER);

        // Just before this, an upper identifier after MODULE other than MANDATORY-GROUPS or GROUP
        // is consumed as a module name. MANDATORY-GROUPS is optional, and mandatoryGroups stays
        // null without it.
        if (lookahead(UPPER_IDENTIFIER, "MANDATORY-GROUPS")) {
            matchToken(UPPER_IDENTIFIER);
            matchToken(L_BRACE);
            mandatoryGroups = listMatch(new IsLowerIdentifier(), COMMA, R_BRACE, new TextTransform());
        }
        // CompliancePart  ::= *** -- SEQUENCE OF CompliancePart
        // CompPart        ::= CompGroup | CompObject
        // CompObject      ::= "OBJECT" identifier ObjectSyntax ObjectAccess ObjectDescription
        // ObjectSyntax    ::= *** -- 0/1 Syntax

        while (lookahead(UPPER_IDENTIFIER, "GROUP") || lookahead(OBJECT)) {
            // The loop condition admits only GROUP and OBJECT, so this consumes that keyword, and
            // any text other than GROUP means OBJECT. A GROUP entry is a name plus DESCRIPTION. An
            // OBJECT entry is a name, then optional SYNTAX, WRITE-SYNTAX and MIN-ACCESS in that
            // order, then DESCRIPTION.
            if (nextToken().text.equals("GROUP")) {
                Token what = matchToken(LOWER_IDENTIFIER);
                String v = v2Description();
                compliances.add(
                        new ASNType.ConditionalOrOptionalComplianceGroup(what.text, v));
            } else {
                Token what = matchToken(LOWER_IDENTIFIER);
                ASNType.Type syntaxType = null;
                ASNType.Type writeSyntax = null;
                String minAccess = null;
                if (lookahead(UPPER_IDENTIFIER, "SYNTAX")) {
                    matchToken(UPPER_IDENTIFIER);
                    syntaxType = type();
                }
                if (lookahead(UPPER_IDENTIFIER, "WRITE-SYNTAX")) {
                    matchToken(UPPER_IDENTIFIER);
                    writeSyntax = type();
                }
                if (lookahead(UPPER_IDENTIFIER, "MIN-ACCESS")) {
                    matchToken(UPPER_IDENTIFIER);
                    minAccess = matchToken(LOWER_IDENTIFIER).text;
                }
                String description = v2Description();
                compliances.add(
                        new ASNType.ConditionalOrOptionalComplianceObject(what.text, syntaxType, writeSyntax, minAccess, description));
            }
        }
        return new ASNType.ModuleComplianceSpec(moduleName, mandatoryGroups, compliances);
    }

    /**
     * t-ob constraintseries t-cb
     */
    List constraintList()
            throws ParseException, IOException {
        // Parses "( c | c ... )" with at least one constraint, for example "(1 | 5..10)" yields a
        // single value 1 and a range 5 to 10.
        ArrayList series = new ArrayList();
        matchToken(L_PAREN);
        while (true) {
            if (series.size() > 0)
                matchToken(BAR);
            series.add(constraint());
            if (!lookahead(BAR))
                break;
        }
        matchToken(R_PAREN);
        return series;
    }

    /**
     * constraint ::= single ! multiple ! range ! contains ! size ! alphabet ! inner
     */
    ASNType.Constraint constraint() throws ParseException, IOException {
        // SIZE and FROM select their own forms, and anything else is read as a single value or a
        // range.
        if (lookahead(SIZE)) {
            return sizeConstraint();
        } else if (lookahead(FROM)) {
            return alphabetConstraint();
        } else {
            return valueConstraint();
        }
    }

    ASNType.SizeConstraint sizeConstraint()
            throws ParseException, IOException {
        matchToken(SIZE);
        List constraints = constraintList();
        return new ASNType.SizeConstraint(constraints);
    }

    /**
     * from constraint ::= FROM ( permittedalphabet | constrainedtype PERMITTED-ALPHABET )
     */
    ASNType.Constraint alphabetConstraint()
            throws ParseException, IOException {
        throw new RuntimeException("implement me!");
    }

    /**
     * Accepts the full unsigned 32-bit range by wrapping it into an int. "4294967295" fails
     * Integer.parseInt, parses as the long 4294967295, passes the mask test and casts to -1.
     * "4294967296" masks to 0, which differs from the value, so it throws, and so does
     * "-3000000000".
     */
    static int parseIntAllowingUnsigned(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ex) {
            long x = Long.parseLong(text);
            if (x == (x & 0xFFFFFFFFL))
                return (int) (x & 0xFFFFFFFFL);
            else
                throw new NumberFormatException(text +
                        "cannot be interpreted as signed or unsigned 32-bit integer");
        }
    }

    /**
     * single value
     * lower value .. upper value
     */
    ASNType.ValueConstraint valueConstraint()
            throws ParseException, IOException {
        // (MIN [<] | value [<]) .. [<] (MAX | value)
        ASNValue.Value minValue = null;
        // MIN and MAX leave the value null and set the matching Present flag, so the flags tell a
        // keyword bound from an explicit value.
        boolean range = false;
        boolean minValuePresent = false;
        boolean minValueExclusive = false;
        boolean maxValuePresent = false;
        boolean maxValueExclusive = false;

        // "MIN..10" and "MIN<..10" always form a range, and only the LESS after MIN sets
        // minValueExclusive. With a value first, "5" alone stays a single value, while "5..10" or
        // a LESS before ".." makes a range.
        if (lookahead(MIN)) {
            matchToken(MIN);
            range = true;
            minValuePresent = true;
            if (lookahead(LESS)) {
                matchToken(LESS);
                minValueExclusive = true;
            }
            matchToken(DOTDOT);
        } else {
            minValue = value();
            if (lookahead(LESS)) {
                matchToken(LESS);
                range = true;
                matchToken(DOTDOT);
            } else if (lookahead(DOTDOT)) {
                matchToken(DOTDOT);
                range = true;
            }
        }

        // nothing more to do
        if (!range)
            return new ASNType.ValueConstraint(minValue);

        // For "0..255" the result is min 0 and max 255 with both flags false; "0..MAX" leaves
        // maxValue null and sets maxValuePresent.
        ASNValue.Value maxValue = null;

        if (lookahead(LESS)) {
            matchToken(LESS);
            maxValueExclusive = true;
        }
        if (lookahead(MAX)) {
            matchToken(MAX);
            maxValuePresent = true;
        } else {
            maxValue = value();
        }

        return new ASNType.ValueConstraint(
                minValuePresent, minValue, minValueExclusive,
                maxValuePresent, maxValue, maxValueExclusive);
    }

    /**
     * Reads a value without a type hint, so braced name lists become object identifiers.
     */
    ASNValue.Value value() throws ParseException, IOException {
        return value(null);
    }

    /**
     * The type, if known, decides whether a braced list of names is read as BITS.
     */
    ASNValue.Value value(ASNType.Type type) throws ParseException, IOException {
        // Peeks first; the first switch handles the one-token literals, and every other token
        // falls through to the second switch.
        Token t = peekToken();
        switch (t.type) {
            case TRUE:
                matchToken(TRUE);
                return new ASNValue.BooleanValue(true);
            case FALSE:
                matchToken(FALSE);
                return new ASNValue.BooleanValue(false);
            case NULL:
                matchToken(NULL);
                return new ASNValue.NullValue();
            case PLUS_INFINITY:
                matchToken(PLUS_INFINITY);
                return new ASNValue.RealValue(true, true);
            case MINUS_INFINITY:
                matchToken(MINUS_INFINITY);
                return new ASNValue.RealValue(true, false);
        }
        switch (t.type) {
            case NUMBER: {
                t = matchToken(NUMBER);
                // Read through parseIntAllowingUnsigned, so unsigned values up to 4294967295 fit
                // in an int.
                return new ASNValue.NumberValue(parseIntAllowingUnsigned(t.text));
            }
            case MINUS_SIGN: {
                matchToken(MINUS_SIGN);
                t = matchToken(NUMBER);
                // The sign is prefixed before parsing, so "-2147483648" is in range; the unsigned
                // fallback is not used for negative numbers.
                return new ASNValue.NumberValue(Integer.parseInt("-" + t.text));
            }
            case STRING_LITERAL: {
                t = matchToken(STRING_LITERAL);
                return new ASNValue.CharStringValue(t.text);
            }
            case UPPER_IDENTIFIER:
            case LOWER_IDENTIFIER: {
                // Identifiers become a DefinedValue; an upper-case one must be followed by
                // ".value".
                return definedValue();
            }
            case L_BRACE: {
                // "{ }" always gives an empty BitStringValue, whatever the type.
                if (lookahead(L_BRACE, R_BRACE)) {
                    matchToken(L_BRACE);
                    matchToken(R_BRACE);
                    return new ASNValue.BitStringValue(new ArrayList());
                }
                if (type instanceof ASNType.BitsType) {
                    matchToken(L_BRACE);
                    List bits = listMatch(new IsLowerIdentifier(), COMMA, R_BRACE, new TextTransform());
                    return new ASNValue.BitStringValue(bits);
                }
                // Any other braced value is read as an object identifier.
                return objectIdentifierValue();
            }
            case BIT_LITERAL: {
                t = matchToken(BIT_LITERAL);
                return new ASNValue.BitStringValue(t.bits, t.text);
            }
            case BYTE_LITERAL: {
                t = matchToken(BYTE_LITERAL);
                return new ASNValue.OctetStringValue(t.bytes, t.text);
            }
            case SINGLE_QUOTE: {
                throw new RuntimeException("implement Single-quoted hex and binary strings");
            }
            default: {
                throw new ParseException("unknown value syntax starting with " + t, t.lineNumber);
            }
        }
    }

    /**
     * object identifier value        ::= t-ob namecomponent more-namecomponent* t-cb
     * more-namecomponent       ::= namecomponent*
     * namecomponent            ::= identifier idappend* ! t-integer
     * identifier               ::= typefieldref ! valuefieldref | lcletter more-id*
     * more-id                  ::= upper ! lower ! digit | hyphen-seq
     * hyphen-seq               ::= hyphen upper-or-lower-or-digit hyphen-seq ! hyphen upper-or-lower-or-digit
     * idappend                 ::= t-op (t-integer | definedvalue) t-cp
     */
    ASNValue.ObjectIdentifierValue objectIdentifierValue()
            throws ParseException, IOException {
        // Each component is a number, a name, "name(number)" or "name(ref)"; "{ iso(1) org 6 }"
        // gives three components. At least one component is read before the check for "}", so "{
        // }" fails in matchIdentifierToken.
        ArrayList namecomponents = new ArrayList();
        matchToken(L_BRACE);
        while (true) {
            if (lookahead(NUMBER)) {
                Token value = matchToken(NUMBER);
                namecomponents.add(new ASNValue.ObjectIdentifierComponent(Integer.parseInt(value.text)));
            } else {
                Token name = matchIdentifierToken();
                if (lookahead(L_PAREN)) {
                    matchToken(L_PAREN);
                    if (lookahead(NUMBER)) {
                        Token value = matchToken(NUMBER);
                        namecomponents.add(new ASNValue.ObjectIdentifierComponent(name.text, Integer.parseInt(value.text)));
                    } else {
                        namecomponents.add(new ASNValue.ObjectIdentifierComponent(name.text, definedValue()));
                    }
                    matchToken(R_PAREN);
                } else
                    namecomponents.add(new ASNValue.ObjectIdentifierComponent(name.text));
            }
            if (lookahead(R_BRACE)) {
                break;
            }
        }
        matchToken(R_BRACE);
        return new ASNValue.ObjectIdentifierValue(namecomponents);
    }

    /**
     * Consumes one token and accepts either identifier case; the error names both expected types.
     */
    Token matchIdentifierToken() throws IOException, ParseException {
        Token t = nextToken();
        if (t.type != LOWER_IDENTIFIER && t.type != UPPER_IDENTIFIER)
            throw new ParseException("expecting type " +
                    Token.tokenNames.get(LOWER_IDENTIFIER) + " or " +
                    Token.tokenNames.get(UPPER_IDENTIFIER) +
                    ", received " + Token.tokenNames.get(t.type), t.lineNumber);
        return t;
    }

    /**
     * The token stays consumed when the check fails, and the error names only the line.
     */
    String upperIdentifier() throws ParseException, IOException {
        Token t = nextToken();
        if (t.type == UPPER_IDENTIFIER)
            return t.text;

        throw new ParseException("expecting upper-case identifier", t.lineNumber);
    }

    // ****************
    // module accessors
    // ****************

    public static String getModuleName(BufferedInputStream in) throws IOException, ParseException {
        // Reads only the header and leaves the stream open; the caller owns it.
        Parser parser = new Parser(in);
        return parser.parseModuleName();
    }

    public static String getModuleName(File file) throws IOException, ParseException {
        // The stream is closed in finally whether the header parse succeeds or throws. An
        // exception from close is swallowed and printed only under trace, so it cannot replace the
        // parse result or the parse error.
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            return getModuleName(in);
        } finally {
            try {
                in.close();
            } catch (IOException ex) {
                if (parseTrace) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static Collection<MibModule.ImportSpec> getImportSpecs(File file) throws IOException, ParseException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            // The parse stops after the IMPORTS clause, and the stream is closed the same way as
            // in getModuleName.
            Parser parser = new Parser(in);
            return parser.parseImportSpecs();
        } finally {
            try {
                in.close();
            } catch (IOException ex) {
                if (parseTrace) ex.printStackTrace();
            }
        }
    }

    // ********************
    // serialization tester
    // ********************

    /**
     * The first argument is the SMI-format file to test; an optional second
     * argument "-trace" turns on parse tracing.
     * The mib is first parsed from the flat file to an in-memory representation.
     * The in-memory representation is then serialized to a stream.
     */
    public static void main(String[] args) {
        // args[0] is read outside the try block, so running with no arguments does not reach any
        // of the handlers below.
        String fileName = args[0];
        parseTrace = (args.length >= 2 && args[1].equals("-trace"));
        int exitCode = 0;
        try {
            Parser parser = new Parser(new BufferedInputStream(new FileInputStream(fileName)));
            MibModule mib = parser.mibModule();
            ByteArrayOutputStream outPipe = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(outPipe);
            // The bytes are written to memory and discarded; what counts is whether writeObject
            // throws NotSerializableException for an object in the module's graph.
            oos.writeObject(mib);
            System.out.println(mib.getName() + " [" + fileName + "] : module is serializable");
            oos.close();
        } catch (ParseException pe) {
            System.err.println("probably not a MIB: " + fileName);
            pe.printStackTrace();
            exitCode = 1;
        } catch (NotSerializableException nse) {
            System.err.println("not serializable MIB: " + fileName);
            nse.printStackTrace();
            exitCode = 2;
        } catch (IOException ioexc) {
            System.err.println("i/o error in file " + fileName);
            ioexc.printStackTrace();
            exitCode = 3;
        } catch (RuntimeException ex) {
            System.err.println("unexpected error in " + fileName);
            ex.printStackTrace();
            exitCode = 4;
        }
        // Exit code 0 means parsed and serialized, 1 a parse error, 2 not serializable, 3 another
        // I/O error and 4 any other runtime exception.
        System.exit(exitCode);
    }

}
