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
     * Shared by all parsers. When on, each assignment is printed as it is parsed.
     */
    static boolean parseTrace = false;

    Parser(BufferedInputStream is) {
        this(new Tokenizer(is));
    }

    Parser(Tokenizer t) {
        this.tokenizer = t;
    }

    Tokenizer tokenizer;
    String currentModuleName = null;
    int currentTokenIndex = 0;
    /**
     * Every token ever read stays in this list, so backtracking only resets currentTokenIndex.
     * Nothing is ever handed back to the tokenizer.
     */
    ArrayList tokenBuffer = new ArrayList();
    /**
     * Saved positions for lookahead and rollback. Each push is matched by a pop in a finally
     * block. Nesting deeper than 2000 saved positions throws ArrayIndexOutOfBoundsException.
     */
    int[] tokenIndexStack = new int[2000];
    int tokenIndexStackPointer = 0;
    /**
     * When on, every token handed out by nextToken is printed with its buffer index.
     */
    static boolean tokenTrace = false;

    /**
     * Returns the buffered token at currentTokenIndex when there is one. Only when the index sits
     * exactly at the end of the buffer is a new token pulled from the tokenizer and appended.
     */
    Token nextToken() throws IOException, ParseException {
        if (currentTokenIndex < tokenBuffer.size()) {
            if (tokenTrace)
                System.out.println(currentTokenIndex + " -> " +
                        tokenBuffer.get(currentTokenIndex));
            return (Token) tokenBuffer.get(currentTokenIndex++);
        }

        // An index past the end would mean a position was restored that was never reached. Reading
        // on from there would leave a gap in the buffer.
        if (currentTokenIndex != tokenBuffer.size())
            throw new IllegalStateException("skipped past end of token buffer");

        Token t = tokenizer.getNextToken();
        // Running out of input is always an error here. It is reported at the line of the last
        // buffered token, or at line 1 if no token was ever read.
        if (t == null) {
            if (currentTokenIndex == 0)
                throw new ParseException("no token seen at or after current line", 1);

            throw new ParseException("no token seen at or after current line", (
                    (Token) tokenBuffer.get(currentTokenIndex - 1)).lineNumber);

        }
        tokenBuffer.add(t);
        if (tokenTrace)
            System.out.println(currentTokenIndex + " -> " + tokenBuffer.get(currentTokenIndex));
        currentTokenIndex++;
        return t;
    }

    /**
     * lim must not exceed the number of tokens already consumed, or get throws
     * IndexOutOfBoundsException.
     */
    void showRecentTokens(int lim) {
        for (int i = 0; i < lim; i++)
            System.out.println("  " + tokenBuffer.get(currentTokenIndex - (1 + i)));
    }

    Token matchToken(int tokenType) throws IOException, ParseException {
        Token t = nextToken();
        if (t.type != tokenType)
            throw new ParseException("expecting type " +
                    Token.tokenNames.get(tokenType) + ", received " +
                    Token.tokenNames.get(t.type), t.lineNumber);
        return t;
    }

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
     * Reads one token, then restores the position so the next nextToken returns the same token.
     * The restore runs even when nextToken throws, but the exception still propagates, so peeking
     * at the end of input fails rather than returning null.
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
     * Uses the same save and restore as peekToken. At the end of input this throws ParseException
     * instead of returning false, so lookahead cannot be used to test for end of file.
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
     * The text comparison is exact and case-sensitive, so "units" does not match "UNITS".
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
     * The second token is read only if the first matches. A mismatch on the first never pulls a
     * second token from the tokenizer.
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

    interface TokenPredicate {
        boolean accept(Token t);
    }

    interface TokenTransform {
        Object transform(Token t);
    }


    static class TextTransform implements TokenTransform {

        public Object transform(Token t) {
            // Interned, so repeated names share one String instance.
            return t.text.intern();
        }
    }

    static class IsIdentifier implements TokenPredicate {

        public boolean accept(Token t) {
            return (t.type == 201 || t.type == 202);
        }
    }

    /**
     * Accepts identifiers plus token types 301 through 310, the same types that start the macro
     * clauses dispatched in assignments, so imports can list them.
     */
    static class IsIdentifierOrWellKnownMacroName implements TokenPredicate {

        public boolean accept(Token t) {
            return (t.type == 201 || t.type == 202 ||
                    t.type == 301 || t.type == 302 ||
                    t.type == 303 || t.type == 304 ||
                    t.type == 305 || t.type == 306 ||
                    t.type == 307 || t.type == 308 ||
                    t.type == 309 || t.type == 310);
        }
    }

    static class IsLowerIdentifier implements TokenPredicate {

        public boolean accept(Token t) {
            return (t.type == 202);
        }
    }

    static class IsUpperIdentifier implements TokenPredicate {

        public boolean accept(Token t) {
            return (t.type == 201);
        }
    }

    /**
     * Reads a list whose opening token the caller has already consumed, up to and including
     * endType. At least one element is required, because an immediate endType fails the predicate.
     * A delimiter directly before endType is also rejected. A later element equal to one already
     * held is dropped and first-seen order is kept, so elements a, b, a give [a, b].
     */
    List listMatch(TokenPredicate m, int delimiterType, int endType, TokenTransform xform)
            throws IOException, ParseException {
        final Token t1 = nextToken();
        ArrayList result = new ArrayList();
        // The first element is transformed before it is checked. If it fails the predicate, the
        // value is discarded along with the exception.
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
     * Reads only the module header and then stops, leaving the rest of the input unread.
     */
    String parseModuleName() throws ParseException, IOException {
        String moduleName = upperIdentifier();
        matchToken(22);
        matchToken(101);
        matchToken(9);
        currentModuleName = moduleName;
        return moduleName;
    }

    /**
     * Reads the same header as mibModule, then only the imports; assignments are never read.
     */
    Collection<MibModule.ImportSpec> parseImportSpecs() throws ParseException, IOException {
        String moduleName = upperIdentifier();
        matchToken(22);
        matchToken(101);
        matchToken(9);
        currentModuleName = moduleName;
        // Exports are rejected outright, with line number -1.
        if (lookahead(30))
            throw new ParseException("Exports not handled", -1);
        if (lookahead(42))
            return imports();
        return Collections.emptyList();
    }

    MibModule mibModule() throws ParseException, IOException {

        // header
        String moduleName = upperIdentifier();
        matchToken(22);
        matchToken(101);
        matchToken(9);

        currentModuleName = moduleName;
        MibModule mib = new MibModule(moduleName);

        // exports
        if (lookahead(30)) {
            throw new ParseException("Exports not handled", -1);
        }

        // imports
        if (lookahead(42)) {
            mib.importSpecs = imports();
            if (parseTrace)
                System.out.println("imports " + mib.importSpecs);
        }

        // main part: assignments
        assignments(mib);

        return mib;
    }

    /**
     * Each group is one or more symbols ended by a type-34 token, followed by the type-201 token
     * that names the source module. The whole clause ends at a type-119 token, which is consumed.
     * An immediate type-119 token gives an empty collection.
     */
    Collection<MibModule.ImportSpec> imports() throws ParseException, IOException {
        matchToken(42);
        ArrayList result = new ArrayList();
        while (true) {
            if (lookahead(119)) {
                matchToken(119);
                break;
            }

            List sym = listMatch(new IsIdentifierOrWellKnownMacroName(), 104, 34, new TextTransform());
            Token t = matchToken(201);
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
        boolean repeat = true;
        do {
            // These tests run in order, and the more specific ones must come first. Each
            // 202-plus-macro pair (301 to 310) is tested before the bare 202 value assignment. The
            // 201, 101, 306 triple is tested before 201, 101, because a textual convention starts
            // with the same two tokens as a type assignment. Testing plain 201 earlier would turn
            // every type assignment into an uppercase value assignment.
            if (lookahead(202, 301))
                mib.assignments.add(objectTypeAssignment());
            else if (lookahead(202, 303))
                mib.assignments.add(notificationTypeAssignment());
            else if (lookahead(202, 302))
                mib.assignments.add(trapTypeAssignment());
            else if (lookahead(202, 304))
                mib.assignments.add(moduleIdentityAssignment());
            else if (lookahead(202, 307))
                mib.assignments.add(moduleComplianceAssignment());
            else if (lookahead(202, 305))
                mib.assignments.add(objectGroupAssignment());
            else if (lookahead(202, 308))
                mib.assignments.add(notificationGroupAssignment());
            else if (lookahead(202, 309))
                mib.assignments.add(AgentCapabilitiesAssignment());
            else if (lookahead(202, 310))
                mib.assignments.add(objectIdentityAssignment());
            else if (lookahead(201, 101, 306))
                mib.assignments.add(textualConventionAssignment());
            else if (lookahead(201, 101))
                mib.assignments.add(typeAssignment());
            else if (lookahead(202))
                mib.assignments.add(valueAssignment());
            else if (lookahead(201))
                mib.assignments.add(valueAssignmentUppercase());
            else {
                Token t = nextToken();
                throw new ParseException("unknown assignment type " + t, t.lineNumber);
            }
            // The separator after an assignment is optional and is consumed when present.
            if (lookahead(119))
                matchToken(119);
            // The loop stops only when the next token is type 24, which is left unconsumed. At
            // least one assignment is always parsed, and input that ends before type 24 fails with
            // a ParseException from lookahead.
            if (lookahead(24)) {
                repeat = false;
            }
        } while (repeat);
    }

    /**
     * typeassignment ::= typereference ::= [CLASS] type [value]
     */
    MibModule.TypeAssignment typeAssignment()
            throws ParseException, IOException {
        Token name = matchToken(201);
        matchToken(101);
        ASNType.Type type = type();
        if (parseTrace)
            System.out.println("TYPE ASSIGN " + name + " type=" + type);
        return new MibModule.TypeAssignment(name.text, type);
    }

    MibModule.TypeAssignment textualConventionAssignment()
            throws ParseException, IOException {
        Token name = matchToken(201);
        matchToken(101);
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
        Token name = matchToken(202);
        ASNType.Type type = type();
        matchToken(101);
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
        Token name = matchToken(201);
        // The token is rewritten in place in the shared buffer. Anything that later reads this
        // position again sees type 202.
        name.type = 202;
        ASNType.Type type = type();
        matchToken(101);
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
        Token name = matchToken(202);
        ASNType.ObjectType type = objectType();
        matchToken(101);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("OBJECT-TYPE ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment notificationTypeAssignment()
            throws ParseException, IOException {
        Token name = matchToken(202);
        ASNType.NotificationType type = notificationType();
        matchToken(101);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("NOTIFICATION-TYPE ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment moduleIdentityAssignment()
            throws ParseException, IOException {
        Token name = matchToken(202);
        ASNType.ModuleIdentityType type = moduleIdentityType();
        matchToken(101);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("MODULE-IDENTITY ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment moduleComplianceAssignment()
            throws ParseException, IOException {
        Token name = matchToken(202);
        ASNType.ModuleComplianceType type = moduleComplianceType();
        matchToken(101);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("MODULE-COMPLIANCE ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }


    MibModule.ValueAssignment objectGroupAssignment()
            throws ParseException, IOException {
        Token name = matchToken(202);
        ASNType.ObjectGroupType type = objectGroupType();
        matchToken(101);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("OBJECT-GROUP ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }


    MibModule.ValueAssignment AgentCapabilitiesAssignment()
            throws ParseException, IOException {
        Token name = matchToken(202);
        ASNType.AgentCapabilitiesType type = agentCapabilitiesType();
        matchToken(101);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment notificationGroupAssignment()
            throws ParseException, IOException {
        Token name = matchToken(202);
        ASNType.NotificationGroupType type = notificationGroupType();
        matchToken(101);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("NOTIFICATION-GROUP ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment objectIdentityAssignment()
            throws ParseException, IOException {
        Token name = matchToken(202);
        ASNType.ObjectIdentityType type = objectIdentityType();
        matchToken(101);
        ASNValue.ObjectIdentifierValue value = objectIdentifierValue();
        if (parseTrace)
            System.out.println("OBJECT IDENTITY ASSIGN " + name.text + " type=" + type + " value " + value);
        return new MibModule.ValueAssignment(name.text, type, value);
    }

    MibModule.ValueAssignment trapTypeAssignment()
            throws ParseException, IOException {
        Token name = matchToken(202);
        ASNType.TrapType type = trapType();
        matchToken(101);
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
        // type1 only moves the position forward, so the buffer entries from ti0 up to ti1 are
        // exactly the tokens of this type, nested types included.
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
                // No space is added before tokens of type 104 or 118. For three tokens "x", "y",
                // "z", with the last of type 104, the raw text is "x yz".
                switch (current.type) {
                    case 104:
                    case 118:
                        break;
                    default:
                        raw.append(" ");
                }
            }
            raw.append(current.text);
            previous = current;
        }
        // Nested type() calls have already set their own rawText; this one covers the whole span.
        t.rawText = raw.toString().intern();
        return t;
    }


    /**
     * built in type ::= buildintypesym | subtypeof
     */
    ASNType.Type type1() throws ParseException, IOException {
        Token symbol = peekToken();
        switch (symbol.type) {
            case 201: {
                Token definedTypeToken = matchToken(201);
                // BITS arrives as an ordinary type-201 token and is recognised by its text.
                // Without a following brace it gets an empty bit list.
                if (definedTypeToken.text.equals("BITS")) {
                    // non-standard ASN.1 BITS is used by various MIB module authors
                    ASNType.BitsType type;
                    if (lookahead(111)) {
                        List bitNames = namedNumberList();
                        type = new ASNType.BitsType(bitNames);
                    } else {
                        type = new ASNType.BitsType(new ArrayList());
                    }
                    return type;
                } else {
                    Token modulereference = definedTypeToken;
                    ASNType.DefinedType definedType;
                    // A 201, 105, 201 sequence gives a module-qualified reference; otherwise the
                    // module part is null.
                    if (lookahead(105)) {
                        matchToken(105);
                        Token typereference = matchToken(201);
                        definedType = new ASNType.DefinedType(
                                modulereference.text, typereference.text);
                    } else {
                        definedType = new ASNType.DefinedType(null, modulereference.text);
                    }
                    // Constraints and named numbers are exclusive here. If a type-113 token
                    // follows, the named-number branch is never tried.
                    if (lookahead(113)) {
                        definedType.constraints = constraintList();
                    } else if (lookahead(111)) {
                        definedType.enumeratedValues = namedNumberList();
                    }
                    return definedType;
                }
            }
            case 45:
                return integerType();
            case 10:
                throw new RuntimeException("implement me");
            case 56:
                return octetStringType();
            case 52:
                matchToken(52);
                return new ASNType.NullType();
            case 55:
                matchToken(55);
                matchToken(39);
                return new ASNType.ObjectIdentifierType();
            case 14:
                throw new RuntimeException("implement me");
            case 15:
                return choice();
            case 4:
                return any();
            case 25:
                return enumeratedType();
            case 70:
                // Both forms begin with type 70, so the second token decides between them.
                if (lookahead(70, 111)) {
                    return sequenceType();
                }
                if (lookahead(70, 58) || lookahead(70, 72)) {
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
        matchToken(25);
        List namedValues = namedNumberList();
        return new ASNType.EnumeratedType(namedValues);
    }

    /**
     * namednumberlist ::= t-ob namednumber more-named-numbers t-cb more-named-numbers ::= (t-comma namednumber)*
     */
    List<ASNType.NamedNumber> namedNumberList()
            throws ParseException, IOException {
        // At least one named number is required; an empty pair of braces fails inside namedNumber.
        matchToken(111);
        ArrayList namedValues = new ArrayList();
        while (true) {
            if (namedValues.size() > 0)
                matchToken(104);
            namedValues.add(namedNumber());
            // The comma is only peeked, so the loop exits with the closing token still unread for
            // the match below.
            if (!lookahead(104))
                break;
        }
        matchToken(116);
        return namedValues;
    }

    /**
     * namednumber ::= identifier t-op number t-cp
     */
    ASNType.NamedNumber namedNumber() throws ParseException, IOException {
        Token name = matchToken(202);
        matchToken(113);
        int value = 0;
        ASNValue.DefinedValue definedValue = null;
        // The number is a literal, a negated literal after a type-114 token, or a defined value.
        // The int stays 0 when a defined value is used. Digits outside the int range make
        // Integer.parseInt throw NumberFormatException, not ParseException.
        if (lookahead(203)) {
            value = Integer.parseInt(matchToken(203).text);
        } else if (lookahead(114)) {
            matchToken(114);
            value = 0 - Integer.parseInt(matchToken(203).text);
        } else {
            definedValue = definedValue();
        }
        matchToken(118);
        if (definedValue != null)
            return new ASNType.NamedNumber(name.text, definedValue);
        else
            return new ASNType.NamedNumber(name.text, value);
    }

    /**
     * defined value ::= externalvaluereference ! identifier
     */
    ASNValue.DefinedValue definedValue() throws ParseException, IOException {
        if (lookahead(201)) {
            Token moduleReference = matchToken(201);
            matchToken(105);
            Token valueReference = matchToken(202);
            return new ASNValue.DefinedValue(moduleReference.text, valueReference.text);
        } else {
            Token valueReference = matchToken(202);
            return new ASNValue.DefinedValue(valueReference.text);
        }
    }

    /**
     * After type 4 comes an optional 21, 13 pair, followed by a type-202 token whose text is kept
     * as the defining field.
     */
    ASNType.Type any() throws ParseException, IOException {
        matchToken(4);
        if (lookahead(21)) {
            matchToken(21);
            matchToken(13);
            Token definingField = matchToken(202);
            return new ASNType.AnyType(definingField.text);
        }
        return new ASNType.AnyType();

    }

    ASNType.Type choice() throws ParseException, IOException {
        matchToken(15);
        matchToken(111);
        matchToken(116);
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
        matchToken(45);
        ASNType.IntegerType type;
        if (lookahead(111)) {
            List namedValues = namedNumberList();
            // The flag tells the shared constructor whether the list holds named numbers (true) or
            // constraints (false).
            type = new ASNType.IntegerType(true, namedValues);
        } else if (lookahead(113)) {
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
        matchToken(56);
        matchToken(73);
        if (lookahead(113)) {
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
        matchToken(70);
        matchToken(111);
        ArrayList elems = new ArrayList();
        // Commas between elements are optional, and an empty body gives an empty sequence. The
        // loop ends only at type 116.
        while (!lookahead(116)) {
            elems.add(typedSequenceElement());
            if (lookahead(104)) {
                matchToken(104);
            }
        }
        matchToken(116);
        return new ASNType.SequenceType(elems);
    }

    /**
     * typedelement ::= identifier ! COMPONENTS OF [(FROM | IN) modulereference] ! identifier type optional-stuff
     */
    ASNType.TypedSequenceElement typedSequenceElement()
            throws ParseException, IOException {
        String name = null;
        if (lookahead(202)) {
            if (lookahead(17, 58)) {
                throw new RuntimeException("COMPONENTS OF case not handled");
            } else {
                name = matchToken(202).text;
            }
        }
        ASNType.Type type = type();
        if (lookahead(60)) {
            matchToken(60);
            return new ASNType.TypedSequenceElement(name, type, true);
        } else if (lookahead(20)) {
            matchToken(20);
            // ASN.1 grammar defines "default value" as follows
            //   valuedefaultpart ::= definedvalue ! builtinvalue
            // we make a little attempt to look for a defined (symbolic) value
            // first, if that fails, we roll back and try to match a builtin value.

            boolean success = true;
            String definedDefaultValue = null;
            ASNValue.Value builtinDefaultValue = null;
            try {
                tokenIndexStack[tokenIndexStackPointer++] = currentTokenIndex;
                definedDefaultValue = matchToken(202).text;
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
        matchToken(70);
        ASNType.SizeConstraint sizeConstraint = null;
        if (!lookahead(58))
            sizeConstraint = sizeConstraint();
        matchToken(58);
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

        // Clauses must appear in exactly this order. SYNTAX, ACCESS and STATUS are required and
        // the rest are optional. The ACCESS and STATUS values are taken as any type-202 token,
        // with no check on their text.
        matchToken(301);

        // "SYNTAX"
        matchToken(201, "SYNTAX");

        // data type
        ASNType.Type t = type();

        // Optional "UNITS"
        Token unitsToken = null;
        if (lookahead(201, "UNITS")) {
            matchToken(201);
            unitsToken = matchToken(204);
        }

        // ACCESS
        matchToken(201, "ACCESS");
        Token access = matchToken(202);

        // STATUS
        matchToken(201, "STATUS");
        Token status = matchToken(202);

        // optional DESCRIPTION
        String description = null;
        if (lookahead(201, "DESCRIPTION")) {
            matchToken(201);
            description = matchToken(204).text;
        }

        // optional REFERENCE
        String reference = null;
        if (lookahead(201, "REFERENCE")) {
            matchToken(201);
            reference = matchToken(204).text;
        }

        ASNType.ObjectType objectType = new ASNType.ObjectType(t, access, status, description, reference);
        if (unitsToken != null) {
            objectType.units = unitsToken.text;
        }

        // optional INDEX
        if (lookahead(201, "INDEX")) {
            matchToken(201);
            matchToken(111);
            // impliedIndices runs parallel to indexTypesAndValueNames. typeOrValueName appends one
            // flag for each entry, so both lists keep the same length and order.
            objectType.indexTypesAndValueNames = new ArrayList();
            objectType.impliedIndices = new ArrayList();
            objectType.indexTypesAndValueNames.add(typeOrValueName(objectType.impliedIndices));
            while (lookahead(104)) {
                matchToken(104);
                objectType.indexTypesAndValueNames.add(typeOrValueName(objectType.impliedIndices));
            }
            matchToken(116);
        }
        // optional AUGMENTS
        else if (lookahead(201, "AUGMENTS")) {
            // Reached only when there is no INDEX clause. If both clauses appear, AUGMENTS stays
            // unread and the caller's next match fails.
            matchToken(201);
            matchToken(111);
            Token entryName = matchToken(202);
            matchToken(116);
            objectType.augmentedEntryTypeName = entryName.text;
        }

        // optional DEFVAL
        if (lookahead(201, "DEFVAL")) {
            matchToken(201);
            matchToken(111);
            // The syntax type is passed so that a braced list of names is read as BITS. Only a
            // direct BITS syntax qualifies, not a defined type that refers to one.
            objectType.defaultValue = value(t);
            matchToken(116);
        }

        return objectType;
    }

    /**
     * returns a String (for valuerefname) or
     * an ASNType.Type
     */
    Object typeOrValueName(List implied) throws ParseException, IOException {
        // Appends exactly one flag per call, whether or not the type-41 marker is present. It
        // returns a String for a type-202 token and a type otherwise, so callers must test which
        // one they got.
        boolean isImplied = false;
        if (lookahead(41)) {
            matchToken(41);
            isImplied = true;
        }
        implied.add(new Boolean(isImplied));
        if (lookahead(202)) {
            return matchToken(202).text;
        } else {
            return type();
        }
    }

    ASNType.TrapType trapType()
            throws ParseException, IOException {
        matchToken(302);

        // ENTERPRISE
        matchToken(201, "ENTERPRISE");
        Token enterprise = matchToken(202);

        ASNType.TrapType trapType = new ASNType.TrapType(enterprise.text);

        // VARIABLES
        if (lookahead(201, "VARIABLES")) {
            matchToken(201);
            matchToken(111);
            trapType.variables = listMatch(new IsLowerIdentifier(), 104, 116, new TextTransform());
        }

        // DESCRIPTION
        if (lookahead(201, "DESCRIPTION")) {
            matchToken(201);
            trapType.description = matchToken(204).text;
        }

        // REFERENCE
        if (lookahead(201, "REFERENCE")) {
            matchToken(201);
            trapType.reference = matchToken(204).text;
        }

        return trapType;
    }

    ASNType.NotificationType notificationType()
            throws ParseException, IOException {
        matchToken(303);
        Token status = null;
        String description = null;
        String reference = null;
        List objects;
        // A missing OBJECTS clause gives an empty list, never null.
        if (lookahead(201, "OBJECTS")) {
            matchToken(201, "OBJECTS");
            matchToken(111);
            objects =
                    toStringList(listMatch(new IsLowerIdentifier(), 104, 116, new TextTransform()));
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
        // Throws ClassCastException at the first element that is not a String.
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
        matchToken(304);

        // LAST-UPDATED
        matchToken(201, "LAST-UPDATED");
        Token lastUpdated = matchToken(204);

        // ORGANIZATION
        matchToken(201, "ORGANIZATION");
        Token organization = matchToken(204);

        // CONTACT-INFO
        matchToken(201, "CONTACT-INFO");
        Token contactInfo = matchToken(204);

        // DESCRIPTION
        matchToken(201, "DESCRIPTION");
        Token description = matchToken(204);

        ASNType.ModuleIdentityType moduleIdentityType = new ASNType.ModuleIdentityType(
                lastUpdated.text,
                organization.text,
                contactInfo.text,
                description.text);

        // Revision clauses are read for their syntax only; none of their text reaches the returned
        // type.
        while (lookahead(201, "REVISION")) {
            matchToken(201);
            matchToken(204);
            matchToken(201, "DESCRIPTION");
            matchToken(204);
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
        matchToken(305);

        // OBJECTS
        matchToken(201, "OBJECTS");
        matchToken(111);
        List objects = listMatch(new IsLowerIdentifier(), 104, 116, new TextTransform());
        Token status = v2Status();
        String description = v2Description();
        ASNType.ObjectGroupType type = new ASNType.ObjectGroupType(objects, status, description);
        // REFERENCE is optional and stays null when absent.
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
        matchToken(308);

        // NOTIFICATIONS
        matchToken(201, "NOTIFICATIONS");
        matchToken(111);
        List notifications = listMatch(new IsLowerIdentifier(), 104, 116, new TextTransform());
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
        matchToken(310);
        matchToken(201, "STATUS");
        Token status = matchToken(202);
        matchToken(201, "DESCRIPTION");
        String description = matchToken(204).text;
        ASNType.ObjectIdentityType type =
                new ASNType.ObjectIdentityType(status, description);
        if (lookahead(201, "REFERENCE")) {
            matchToken(201);
            type.reference = matchToken(204).text;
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
        matchToken(309);

        // PRODUCT-RELEASE
        String productRelease = null;
        if (lookahead(201, "PRODUCT-RELEASE")) {
            matchToken(201);
            productRelease = matchToken(204).text;
        }

        Token status = v2Status();
        String description = v2Description();
        String groupName = null;
        List variations = null;

        // SUPPORTS
        if (lookahead(201, "SUPPORTS")) {
            matchToken(201);
            // The group name comes from the next token of any type. Only one SUPPORTS clause is
            // read; a second one would stop the variation loop and fail in the caller.
            groupName = nextToken().text;
            matchToken(43);
            matchToken(111);
            variations = listMatch(new IsLowerIdentifier(), 104, 116, new TextTransform());
        }
        ASNType.AgentCapabilitiesType type = new ASNType.AgentCapabilitiesType(status, description);
        type.setProductRelease(productRelease);
        type.setSupport(groupName, variations);

        // Variation clauses are parsed and then dropped; nothing from them is stored.
        while (lookahead(201, "VARIATION")) {
            matchToken(201);
            matchToken(202);
            if (lookahead(201, "ACCESS")) {
                matchToken(201, "ACCESS");
                matchToken(202);
            }
            if (lookahead(201, "SYNTAX")) {
                matchToken(201, "SYNTAX");
                type();
            }
            matchToken(201, "DESCRIPTION");
            matchToken(204);
        }
        return type;
    }

    Token v2Status() throws ParseException, IOException {
        matchToken(201, "STATUS");
        Token t = matchToken(202);
        String vstr = t.text;
        // Status values must match exactly, so "Current" is rejected.
        if (!vstr.equals("current") && !vstr.equals("deprecated") && !vstr.equals("obsolete"))
            throw new ParseException("status must be current, deprecated, or obsolete", t.lineNumber);
        return t;
    }

    String v2Description() throws ParseException, IOException {
        matchToken(201, "DESCRIPTION");
        return matchToken(204).text;
    }

    String v2Reference() throws ParseException, IOException {
        // A missing REFERENCE clause gives null.
        if (lookahead(201, "REFERENCE")) {
            matchToken(201);
            return matchToken(204).text;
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
        matchToken(306);
        String displayHint = null;
        if (lookahead(201, "DISPLAY-HINT")) {
            matchToken(201);
            displayHint = matchToken(204).text;
        }
        Token status = v2Status();
        String description = v2Description();
        String reference = v2Reference();
        matchToken(201, "SYNTAX");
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
        matchToken(307);
        Token status = v2Status();
        String description = v2Description();
        String reference = v2Reference();

        ArrayList modspecs = new ArrayList();

      /* ModulePart      ::= *** -- SEQUENCE OF ModuleModule
         ModuleModule    ::= "MODULE" ModuleSpec
         ModuleSpec      ::= identifier MandGroupPart CompliancePart            */
        while (lookahead(201, "MODULE")) {
            modspecs.add(moduleComplianceSpec());
        }

        return new ASNType.ModuleComplianceType(status, description, reference, modspecs);
    }

    ASNType.ModuleComplianceSpec moduleComplianceSpec() throws ParseException, IOException {
        matchToken(201); // MODULE keyword
        // MandGroupPart   ::= MANDATORY-GROUPS {GroupList}

        List mandatoryGroups = null;
        List compliances = new ArrayList();
        String moduleName = null;
        // skip an optional module name
        if (!lookahead(201, "MANDATORY-GROUPS") &&
                !lookahead(201, "GROUP") &&
                lookahead(201))
            matchToken(201);

        if (lookahead(201, "MANDATORY-GROUPS")) {
            matchToken(201);
            matchToken(111);
            mandatoryGroups = listMatch(new IsLowerIdentifier(), 104, 116, new TextTransform());
        }
        // CompliancePart  ::= *** -- SEQUENCE OF CompliancePart
        // CompPart        ::= CompGroup | CompObject
        // CompObject      ::= "OBJECT" identifier ObjectSyntax ObjectAccess ObjectDescription
        // ObjectSyntax    ::= *** -- 0/1 Syntax

        while (lookahead(201, "GROUP") || lookahead(55)) {
            // The loop condition guarantees the next token is either GROUP or a type-55 token.
            // Consuming it and checking its text picks the branch. Every entry must end with a
            // DESCRIPTION clause.
            if (nextToken().text.equals("GROUP")) {
                Token what = matchToken(202);
                String v = v2Description();
                compliances.add(
                        new ASNType.ConditionalOrOptionalComplianceGroup(what.text, v));
            } else {
                Token what = matchToken(202);
                ASNType.Type syntaxType = null;
                ASNType.Type writeSyntax = null;
                String minAccess = null;
                if (lookahead(201, "SYNTAX")) {
                    matchToken(201);
                    syntaxType = type();
                }
                if (lookahead(201, "WRITE-SYNTAX")) {
                    matchToken(201);
                    writeSyntax = type();
                }
                if (lookahead(201, "MIN-ACCESS")) {
                    matchToken(201);
                    minAccess = matchToken(202).text;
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
        ArrayList series = new ArrayList();
        // One or more constraints, separated by type-102 tokens and closed by type 118.
        matchToken(113);
        while (true) {
            if (series.size() > 0)
                matchToken(102);
            series.add(constraint());
            if (!lookahead(102))
                break;
        }
        matchToken(118);
        return series;
    }

    /**
     * constraint ::= single ! multiple ! range ! contains ! size ! alphabet ! inner
     */
    ASNType.Constraint constraint() throws ParseException, IOException {
        // Any start other than type 72 or type 34 is read as a value constraint.
        if (lookahead(72)) {
            return sizeConstraint();
        } else if (lookahead(34)) {
            return alphabetConstraint();
        } else {
            return valueConstraint();
        }
    }

    ASNType.SizeConstraint sizeConstraint()
            throws ParseException, IOException {
        matchToken(72);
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
     * Accepts -2147483648 through 4294967295. Values above Integer.MAX_VALUE keep only their low
     * 32 bits, so "4294967295" becomes -1 and "3000000000" becomes -1294967296. "4294967296"
     * throws NumberFormatException. Text that is not a number at all also throws
     * NumberFormatException, from Long.parseLong.
     */
    static int parseIntAllowingUnsigned(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException ex) {
            long x = Long.parseLong(text);
            // True only when the upper 32 bits are zero, which also rules out every negative long.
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
        boolean range = false;
        boolean minValuePresent = false;
        boolean minValueExclusive = false;
        boolean maxValuePresent = false;
        boolean maxValueExclusive = false;

        // A leading type-51 token sets the min flag and leaves minValue null. An optional type-110
        // token before the range token sets minValueExclusive.
        if (lookahead(51)) {
            matchToken(51);
            range = true;
            minValuePresent = true;
            if (lookahead(110)) {
                matchToken(110);
                minValueExclusive = true;
            }
            matchToken(106);
        } else {
            minValue = value();
            if (lookahead(110)) {
                matchToken(110);
                range = true;
                matchToken(106);
            } else if (lookahead(106)) {
                matchToken(106);
                range = true;
            }
        }

        // nothing more to do
        if (!range)
            return new ASNType.ValueConstraint(minValue);

        // From here on the constraint is a range; a first value with no range token after it has
        // already returned as a single value.
        ASNValue.Value maxValue = null;

        if (lookahead(110)) {
            matchToken(110);
            maxValueExclusive = true;
        }
        // A type-49 token sets the max flag and leaves maxValue null.
        if (lookahead(49)) {
            matchToken(49);
            maxValuePresent = true;
        } else {
            maxValue = value();
        }

        return new ASNType.ValueConstraint(
                minValuePresent, minValue, minValueExclusive,
                maxValuePresent, maxValue, maxValueExclusive);
    }

    ASNValue.Value value() throws ParseException, IOException {
        return value(null);
    }

    /**
     * The type, if known, decides whether a braced list of names is read as BITS.
     */
    ASNValue.Value value(ASNType.Type type) throws ParseException, IOException {
        // The peeked token picks the branch, and each case then consumes it itself.
        Token t = peekToken();
        switch (t.type) {
            case 76:
                matchToken(76);
                return new ASNValue.BooleanValue(true);
            case 33:
                matchToken(33);
                return new ASNValue.BooleanValue(false);
            case 52:
                matchToken(52);
                return new ASNValue.NullValue();
            case 63:
                matchToken(63);
                return new ASNValue.RealValue(true, true);
            case 50:
                matchToken(50);
                return new ASNValue.RealValue(true, false);
        }
        switch (t.type) {
            case 203: {
                t = matchToken(203);
                return new ASNValue.NumberValue(parseIntAllowingUnsigned(t.text));
            }
            case 114: {
                matchToken(114);
                t = matchToken(203);
                // Prefixing "-" to the digits lets the whole int range parse, including
                // -2147483648, whose magnitude alone does not fit an int. Unlike the unsigned path
                // above, nothing wraps.
                return new ASNValue.NumberValue(Integer.parseInt("-" + t.text));
            }
            case 204: {
                t = matchToken(204);
                return new ASNValue.CharStringValue(t.text);
            }
            case 201:
            case 202: {
                return definedValue();
            }
            case 111: {
                // An empty pair of braces is always an empty bit string, whatever the type.
                // objectIdentifierValue needs at least one component, so it could not read this
                // form.
                if (lookahead(111, 116)) {
                    matchToken(111);
                    matchToken(116);
                    return new ASNValue.BitStringValue(new ArrayList());
                }
                if (type instanceof ASNType.BitsType) {
                    matchToken(111);
                    List bits = listMatch(new IsLowerIdentifier(), 104, 116, new TextTransform());
                    return new ASNValue.BitStringValue(bits);
                }
                // Without a BITS type, any other braced list is read as an object identifier
                // value.
                return objectIdentifierValue();
            }
            case 206: {
                t = matchToken(206);
                return new ASNValue.BitStringValue(t.bits, t.text);
            }
            case 205: {
                t = matchToken(205);
                return new ASNValue.OctetStringValue(t.bytes, t.text);
            }
            case 120: {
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
        // Components have no separators between them, at least one is required, and the list ends
        // at type 116. For { iso(1) org 6 }, the components are a name with a number, a bare name
        // and a bare number.
        ArrayList namecomponents = new ArrayList();
        matchToken(111);
        while (true) {
            if (lookahead(203)) {
                Token value = matchToken(203);
                namecomponents.add(new ASNValue.ObjectIdentifierComponent(Integer.parseInt(value.text)));
            } else {
                Token name = matchIdentifierToken();
                if (lookahead(113)) {
                    matchToken(113);
                    if (lookahead(203)) {
                        Token value = matchToken(203);
                        namecomponents.add(new ASNValue.ObjectIdentifierComponent(name.text, Integer.parseInt(value.text)));
                    } else {
                        // After a name and a type-113 token, anything other than a number is read
                        // as a defined value.
                        namecomponents.add(new ASNValue.ObjectIdentifierComponent(name.text, definedValue()));
                    }
                    matchToken(118);
                } else
                    namecomponents.add(new ASNValue.ObjectIdentifierComponent(name.text));
            }
            if (lookahead(116)) {
                break;
            }
        }
        matchToken(116);
        return new ASNValue.ObjectIdentifierValue(namecomponents);
    }

    Token matchIdentifierToken() throws IOException, ParseException {
        Token t = nextToken();
        if (t.type != 202 && t.type != 201)
            throw new ParseException("expecting type " +
                    Token.tokenNames.get(202) + " or " +
                    Token.tokenNames.get(201) +
                    ", received " + Token.tokenNames.get(t.type), t.lineNumber);
        return t;
    }

    /**
     * Returns the text of a type-201 token; any other type is a ParseException. The token is
     * consumed either way.
     */
    String upperIdentifier() throws ParseException, IOException {
        Token t = nextToken();
        if (t.type == 201)
            return t.text;

        throw new ParseException("expecting upper-case identifier", t.lineNumber);
    }

    // ****************
    // module accessors
    // ****************

    public static String getModuleName(BufferedInputStream in) throws IOException, ParseException {
        Parser parser = new Parser(in);
        return parser.parseModuleName();
    }

    /**
     * The stream is closed even when parsing fails. A failure to close is swallowed and printed
     * only when parseTrace is on, so it never replaces the parse result or exception.
     */
    public static String getModuleName(File file) throws IOException, ParseException {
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
        String fileName = args[0];
        // parseTrace is static, so this setting applies to every Parser in the JVM.
        parseTrace = (args.length >= 2 && args[1].equals("-trace"));
        int exitCode = 0;
        try {
            Parser parser = new Parser(new BufferedInputStream(new FileInputStream(fileName)));
            MibModule mib = parser.mibModule();
            ByteArrayOutputStream outPipe = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(outPipe);
            oos.writeObject(mib);
            // Printed only after writeObject has serialized the whole module graph into memory;
            // nothing is written to a file.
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
        System.exit(exitCode);
    }

}
