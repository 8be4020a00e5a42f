/*
 * Decodes BER-encoded bytes into a tree of element objects and encodes such trees back into bytes,
 * with SNMP helpers for checking message shape and walking OIDs. Parsing a byte array goes through
 * readBERTree1. It reads one tag and length and picks an element class from the tag and the
 * application type (SNMP, LDAP, X509, GSSAPI). For constructed types it recurses, advancing by
 * each child's getTotalLength. Stream input is first buffered into exactly one complete element
 * and then parsed the same way. Encoding calls writeHeader and then fills the content, so each
 * element's getTotalLength must match what its write emits. OID decoding and parsing borrow
 * scratch int arrays from a shared static pool, and unknown tags are counted in a shared static
 * table.
 */
package com.velvalin.ber;

import com.velvalin.core.DebugUtil;
import com.velvalin.core.IntHashtable;
import com.velvalin.core.ObjectPool;
import com.velvalin.core.logging.CoreLogger;
import com.velvalin.core.util.ByteUtils;
import com.velvalin.core.util.StringUtils;
import com.velvalin.snmp.SNMPConstants;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class supports reading BER elements from an input stream or byte block.
 * It also contains a large number of classes that represent concrete BER element
 * types both generic ASN.1 types and various SNMP-specific types and LDAP-specific types.
 */

@SuppressWarnings("JavaDoc")
public class BER implements Serializable {

    private static final CoreLogger log = CoreLogger.getLog(BER.class);

    /**
     * Default trace flag for the byte-array overloads that take no flag; when true, the parser
     * prints an indented tree to standard output as it reads.
     */
    static boolean debug = false;
    
    /**
     * Application-type selectors passed down through every recursive call. SNMP turns on the SNMP
     * application tags. LDAP keeps non-universal primitives as raw octets. X509 lets an over-wide
     * INTEGER become a BERBigInteger. GSSAPI gets no special case in the parser shown.
     */
    public static final int SNMP = 0;
    public static final int LDAP = 1;
    public static final int X509 = 2;
    public static final int GSSAPI = 3;
    
    /**
     * A distinct subclass of IOException, so the INTEGER case can catch just this width failure
     * and fall back to BERBigInteger under X509, while every other decoding error passes straight
     * through.
     */
    public static class BERIntegerWidthException extends IOException {
        BERIntegerWidthException(String msg) {
            super(msg);
        }
    }

    /**
     * @param buf      the buffer to read
     * @param position the position of the first bytes to be read
     * @return the resulting BERTree root
     * @throws java.io.IOException if there is a problem with the encoding of the data or there is an internal
     *                             error
     */
    public static BERElement readBERTree(byte[] buf, int position) throws IOException {
        // Starts at nesting level 0 and assumes the SNMP application type; the static debug flag
        // decides whether the tree is traced.
        return BER.readBERTree(buf, position, 0, debug, SNMP);
    }

    /**
     * Same as the two-argument form, but the caller chooses tracing; SNMP is still assumed.
     */
    public static BERElement readBERTree(byte[] buf, int position, boolean debug) throws IOException {
        return BER.readBERTree(buf, position, 0, debug, SNMP);
    }

    /**
     * Lets the caller choose the application type while tracing follows the static debug flag.
     */
    public static BERElement readBERTree(byte[] buf, int position, int applicationType) throws IOException {
        return BER.readBERTree(buf, position, 0, debug, applicationType);
    }

    public static BERElement readBERTree(byte[] buf, int position, boolean debug, int applicationType) throws IOException {
        return BER.readBERTree(buf, position, 0, debug, applicationType);
    }
    
    /**
     * read the length of a BER element, leaving the rest of the element data in the stream
     *
     * @param iStream the stream to read the length from
     * @return the length of the element
     * @throws java.io.IOException if there is a problem with the encoding of the data or there is an internal
     *                             error
     */
    public static int readBERElementLength(InputStream iStream) throws IOException {
        // Reads only the length octets; the caller must already have consumed the tag byte. Short
        // form: a first octet below 0x80 is the length itself, so 0x25 gives 37. Long form: the
        // low seven bits count the octets that follow, which are shifted in big-endian, so 0x82
        // 0x01 0x0A gives (1 << 8) + 10 = 266. The value octets are left in the stream.
        int length = 0;
        int encodedLengthLength = 1;
        int b1 = iStream.read();

        // A lone 0x80 means indefinite length, which has no byte count, so -1 is returned instead.
        if (b1 == 0x80) {
            return -1; // BER indefinite
        }
        
        if ((b1 & 0x80) == 0) {
            length = b1 & 0xff;
        } else {
            encodedLengthLength = b1 & 0x7f;
            // More than four length octets cannot fit in an int. At end of stream, read() returns
            // -1, whose low seven bits give a count of 127, so an exhausted stream is also refused
            // here.
            if (encodedLengthLength > 4) {
                throw new IOException("cannot handle encode length of more than 4 bytes");
            }
            if (log.debug) {
                log.debug("encll = " + encodedLengthLength);
            }
            while (encodedLengthLength > 0) {
                length = (length << 8) + iStream.read();
                if (log.debug) {
                    log.debug("length is " + length);
                }
                encodedLengthLength--;
            }
            encodedLengthLength++;
        }
        return length;
    }
    
    /**
     * Counts of unknown tags already reported, keyed by the unsigned tag value. It is static, so
     * counts build up across every parse in the process and limit how often handleUnknownTypeCode
     * dumps a buffer.
     */
    static IntHashtable unknownTypeCodesSeen = new IntHashtable(101);
    static final int TYPE_CODE_WARNING_LIMIT = 10;
    
    /**
     * Pool helper that creates int arrays of one fixed length and zeroes an array when the pool
     * cleans it, so a reused array holds no sub-identifiers from an earlier use.
     */
    private static class IntArrayPoolAssistant implements ObjectPool.Assistant<int[]> {
        private final int arrayLength;
        
        IntArrayPoolAssistant(int arrayLength) {
            this.arrayLength = arrayLength;
        }

        @Override
        public int[] create() {
            return new int[arrayLength];
        }

        @Override
        public int[] clean(int[] object) {
            Arrays.fill(object, 0);
            return object;
        }
    }

    /**
     * Shared scratch arrays of 512 ints for OID decoding and OID text parsing. The 512 slots cap
     * how many sub-identifiers a single OID may have. Every take in this class is paired with an
     * offer in a finally block, so an array goes back to the pool even when decoding throws.
     */
    private static final ObjectPool<int[]> intArray512Pool = new ObjectPool<int[]>(100, new IntArrayPoolAssistant(512));

    /**
     * Wraps readBERTree1 so that every element records the buffer offset of its tag byte,
     * including each child read during recursion. getPosition and getDataPosition depend on this.
     */
    private static BERElement readBERTree(byte[] buffer, int position, int level, boolean debug, int applType) throws IOException {
        BERElement element = BER.readBERTree1(buffer, position, level, debug, applType);
        element.position = position;
        return element;
    }
    
    /**
     * Decodes the single element whose tag byte is at position and returns it with its whole
     * subtree. Only one-byte tags are handled: the first byte is the tag and the second starts the
     * length. Constructed types recurse through readBERTree and step forward by each child's
     * getTotalLength, so a child's computed size must equal the bytes it actually took. level only
     * controls indentation in the debug trace.
     */
    private static BERElement readBERTree1(byte[] buffer, int position, int level, boolean debug, int applType) throws IOException {
        
        int encodedLengthLength = 1;
        int length = 0; // length value than comes from the encoded length
        boolean definiteness = true;
        
        // The tag and the first length octet must both be present; for example, a one-byte buffer
        // at position 0 fails because 0 + 2 > 1.
        if (!(position + 2 <= buffer.length)) {
            throw new IOException("short packet in header at offset " + position);
        }
        byte code = buffer[position];
        byte b1 = buffer[position + 1];
        
        // With indefinite length, length stays 0 and definiteness becomes false; the constructed
        // cases below reject such elements.
        if (b1 == (byte) 0x80) {
            definiteness = false;// BER indefinite
        } else if ((b1 & (byte) 0x80) == 0) { // short length
            encodedLengthLength = 1; // consume just the length byte
            length = (b1 & 0xff);
        } else { // long length
            // Long form: the low seven bits give the number of length octets. The loop walks them
            // from last to first, shifting each one 8 bits further left, so 0x82 0x01 0x0A gives
            // 0x0A + (0x01 << 8) = 266.
            encodedLengthLength = (b1 & 0x7f);
            int shift = 0;
            for (int i = position + 1 + encodedLengthLength; i > position + 1; i--) {
                // A fifth length octet would need a shift of 32, which is beyond an int, so counts
                // above four are refused when the loop reaches one.
                if (shift > 24) {
                    throw new IOException("cannot handle encode length of more than 4 bytes");
                }
                length += ((buffer[i] & 0xff) << shift);
                shift += 8;
            }
            // From here on encodedLengthLength includes the initial length octet, which
            // getTotalLength and dataStart rely on.
            encodedLengthLength += 1; // for b1
            // With four length octets and the top bit set, the sum overflows to a negative int;
            // for example, 0x84 0x80 0x00 0x00 0x00 gives Integer.MIN_VALUE, which is refused
            // here.
            if (length < 0) {
                throw new IOException("invalid BER length " + length + " at offset " + position);
            }
        }

        // The whole value must lie inside the buffer. For example, a two-byte header at offset 0
        // with length 10 needs at least 0 + 1 + 1 + 10 = 12 bytes.
        if (!(position + 1 + encodedLengthLength + length <= buffer.length)) {
            throw new IOException("short packet in value at offset " + position + " for length " + length
                    + " where buffer.length=" + buffer.length);
        }
        
        // dataStart is the first content octet and dataEnd is one past the last; the cases below
        // read only within these bounds.
        int dataStart = position + 1 + encodedLengthLength;
        int dataEnd = position + 1 + encodedLengthLength + length;
        if (debug) {
            for (int i = 0; i < level; i++) {
                System.out.print(" ");
            }
            System.out.println("code=" + Integer.toHexString(code & 0xff) + " at offset=" + position + " encodedLengthLength=" + encodedLengthLength
                    + " length=" + length + " dataStart=" + dataStart);
        }
        // LDAP primitives (not constructed) outside the universal class are kept as raw octets
        if (applType == LDAP && (code & 32) == 0 && (code & 0xc0) != 0) {           
            // Bit 0x20 clear means primitive, and a non-zero class field (0xc0) means not
            // universal. So tag 0x80 is kept here, while 0x04 and 0xA0 fall through to the switch.
            // The value octets are copied, so the element does not keep a reference to the input
            // buffer.
            byte[] destBuf = new byte[length];
            System.arraycopy(buffer, position + 1 + encodedLengthLength, destBuf, 0, length);
            return new BERLDAPPrimitive(code, encodedLengthLength, length, destBuf);
        }
        // code is a signed byte, so the context-class tags 0x80, 0x81 and 0x82 appear below as
        // -128, -127 and -126.
        switch (code) {
            case 1: // BOOLEAN
                // A BOOLEAN must have exactly one content octet; any non-zero octet reads as true.
                if (length != 1) {
                    throw new IOException("malformed boolean, value length == " + length);
                }
                boolean val = !(buffer[position + 2] == 0);
                return new BERBoolean(definiteness, encodedLengthLength, length, val);
                
            case 2: // INTEGER
                try {
                    // readIntegerValue handles up to four content octets, or five with a leading
                    // zero, and throws BERIntegerWidthException for anything wider.
                    int intValue = readIntegerValue(buffer, dataStart, length);
                    return new BERInteger(definiteness, encodedLengthLength, length, intValue);
                } catch (BERIntegerWidthException bwe) {
                    // is this necessary?  How do we know it's BigInteger?
                    if (applType == X509) {
                        // An over-wide INTEGER is kept only under X509: its content octets are
                        // copied into a BERBigInteger. Under any other application type the width
                        // exception goes to the caller.
                        byte[] bbuf = new byte[dataEnd - dataStart];
                        System.arraycopy(buffer, dataStart, bbuf, 0, dataEnd - dataStart);
                        BERBigInteger bigInteger = new BERBigInteger(encodedLengthLength, bbuf);
                        System.out.println("big integer seen, " + bigInteger + " debug = " + debug);
                        return bigInteger;
                    }
                    throw bwe;
                }

            case 4: // OCTET STRING
                // The content is copied into a new array, so the element stays valid when the
                // input buffer is later reused, as the receive buffer in trap_main is.
                byte[] destBuf = new byte[length];
                System.arraycopy(buffer, position + 1 + encodedLengthLength, destBuf, 0, length);
                return new BEROctetString(code, definiteness, encodedLengthLength, length, destBuf);

            case 5: // NULL
                // The returned NULL always reports a one-octet length field and length 0, so its
                // getTotalLength is 2.
                return new BERNull();
                
            case 6: // OBJECT IDENTIFIER
                // The scratch array is borrowed from the pool and offered back in the finally
                // block. BEROID copies only the filled slots, so the pool can hand the array out
                // again straight away.
                int[] intBuffer = intArray512Pool.take();

                try {
                    int intBufFill = 0;
                    // The first content octet packs the first two sub-identifiers as 40 * X + Y;
                    // for example, 43 gives 1 and 3.
                    intBuffer[intBufFill++] = buffer[dataStart] / 40;
                    intBuffer[intBufFill++] = buffer[dataStart] % 40;
                    
                    int offset = dataStart + 1;
                    while (offset < dataEnd) {
                        // The check runs before each sub-identifier is stored, so an OID with more
                        // than 512 sub-identifiers (including the two from the first octet) is
                        // rejected rather than overrunning the array.
                        if (intBufFill >= intBuffer.length) {
                            throw new IOException("oid has more than " + intBuffer.length + " sub-identifiers at offset " + position);
                        }
                        byte b = buffer[offset++];

                        // A set high bit marks a base-128 continuation octet: seven bits are taken
                        // from each octet until one with a clear high bit ends the value. For
                        // example, 0x81 0x48 gives (1 << 7) | 0x48 = 200.
                        if ((b & (byte) 0x80) != 0) {
                            // value of first octet
                            int vvalue = b & 0x7f;
                            // accumulate the next seven bits of each continuation octet
                            while (((b = buffer[offset++]) & (byte) 0x80) != 0) {
                                vvalue = ((vvalue << 7) | (b & 0x7f));
                            }
                            // The closing octet, whose high bit is clear, adds the last seven
                            // bits.
                            vvalue = ((vvalue << 7) | (b & 0x7f));
                            intBuffer[intBufFill++] = vvalue;
                        } else {
                            // An octet below 0x80 is a whole sub-identifier by itself.
                            intBuffer[intBufFill++] = b;
                        }
                    }
                    // intBufFill is the number of sub-identifiers decoded, and the constructor
                    // copies exactly that many.
                    BEROID oid = new BEROID(definiteness, encodedLengthLength, length, intBuffer, intBufFill);
                    if (debug) {
                        for (int i = 0; i < level; i++) {
                            System.out.print(" ");
                        }
                        System.out.println("  " + oid);
                    }
                    return oid;
                } finally {
                    intArray512Pool.offer(intBuffer);
                }

            case 10: { // ENUMERATED
                // ENUMERATED content is decoded like an INTEGER. The new element recomputes its
                // size from the value with getIntegerSize and uses a one-octet length field, so
                // the encoded lengths are not kept.
                int intValue = readIntegerValue(buffer, dataStart, length);
                return new BEREnumeration((byte) 10, intValue);
            }

            case 48: // SEQUENCE
                // Children are read one after another from dataStart. Each call returns the
                // element at offset, and the loop steps by its getTotalLength until it reaches
                // dataEnd; a length of 0 gives an empty sequence. addForReading keeps the decoded
                // length instead of adding the children up again.
                BERSequence sequence = new BERSequence(definiteness, encodedLengthLength, length);
                if (definiteness) {
                    int offset = dataStart;
                    if (debug) {
                        indentPrintln("START " + sequence, level, debug);
                    }
                    while (offset < dataEnd) {
                        BERElement nextElement = readBERTree(buffer, offset, level + 1, debug, applType);
                        // sequences and context specific types print their own START/END lines
                        if (debug && !(nextElement instanceof BERSequence) && !(nextElement instanceof BERContextSpecificConstructedType)) {
                            indentPrintln("" + nextElement + ", len=" + nextElement.getTotalLength(), level + 1, debug);
                        }
                        sequence.addForReading(nextElement);
                        offset += nextElement.getTotalLength();
                    }
                    if (debug) {
                        indentPrintln("END   " + sequence + ", len=" + sequence.getTotalLength(), level, debug);
                    }
                    return sequence;
                } else {
                    throw new IOException("indefinite sequence length not yet supported");
                }
                
            case 49: // SET
                // Same child-reading loop as the SEQUENCE case, producing a BERSet.
                BERSet set = new BERSet(definiteness, encodedLengthLength, length);
                if (definiteness) {
                    int offset = dataStart;
                    if (debug) {
                        indentPrintln("START " + set, level, debug);
                    }
                    while (offset < dataEnd) {
                        BERElement nextElement = readBERTree(buffer, offset, level + 1, debug, applType);
                        // sequences and context specific types print their own START/END lines
                        if (debug && !(nextElement instanceof BERSequence) && !(nextElement instanceof BERContextSpecificConstructedType)) {
                            indentPrintln("" + nextElement + ", len=" + nextElement.getTotalLength(), level + 1, debug);
                        }
                        set.addForReading(nextElement);
                        offset += nextElement.getTotalLength();
                    }
                    if (debug) {
                        indentPrintln("END   " + set + ", len=" + set.getTotalLength(), level, debug);
                    }
                    return set;
                } else {
                    throw new IOException("indefinite sequence length not yet supported");
                }
                
            // SNMP types
            case 67: // TimeTicks
                // SNMP application tags are decoded only under the SNMP application type. Under
                // any other type the element becomes a BERBlob that holds just the tag and
                // lengths, and the parent's offset arithmetic still skips its content. TimeTicks
                // is read unsigned, so four octets with the top bit set stay positive.
                if (applType == SNMP) {
                    long longValue = readLongValue(buffer, dataStart, length);
                    return new BERSNMPTimeTicks(definiteness, encodedLengthLength, length, longValue);
                } else {
                    log.warning("encountered unknown BER.1 type " + code + " -  making blob");
                    return new BERBlob(code, definiteness, encodedLengthLength, length);
                }
            case 64: // IpAddress
                if (applType == SNMP) {
                    // An IpAddress must have exactly four octets; the constructor copies them from
                    // dataStart.
                    if (length != 4) {
                        throw new IOException("bad ip address length " + length);
                    }
                    return new BERSNMPIpAddress(definiteness, encodedLengthLength, length, buffer, dataStart);
                } else {
                    log.warning("encountered unknown BER.1 type " + code + " -  making blob");
                    return new BERBlob(code, definiteness, encodedLengthLength, length);
                }
            case 65: // Counter32
                if (applType == SNMP) {
                    // Counter32 is read into a signed int, so counts of 2^31 and above come back
                    // negative. The element's write masks the value with 0xffffffffL to encode it
                    // as unsigned again.
                    int intValue = readIntegerValue(buffer, dataStart, length); 
                    return new BERSNMPCounter(definiteness, encodedLengthLength, length, intValue);
                } else {
                    log.warning("encountered unknown BER.1 type " + code + " -  making blob");
                    return new BERBlob(code, definiteness, encodedLengthLength, length);
                }
            case 70: // Counter64
                if (applType == SNMP) {
                    // readLongValue reads the octets unsigned; with nine octets and a leading
                    // zero, the zero is shifted out and the value still fits in a long.
                    long longValue = readLongValue(buffer, dataStart, length);
                    return new BERSNMPCounter64(definiteness, encodedLengthLength, length, longValue);
                } else {
                    log.warning("encountered unknown BER.1 type " + code + " -  making blob");
                    return new BERBlob(code, definiteness, encodedLengthLength, length);
                }
            case 66: // Gauge
                if (applType == SNMP) {
                    // Gauge follows the same signed-int reading and unsigned writing as Counter32.
                    int intValue = readIntegerValue(buffer, dataStart, length); 
                    return new BERSNMPGauge(definiteness, encodedLengthLength, length, intValue);
                } else {
                    log.warning("encountered unknown BER.1 type " + code + " -  making blob");
                    return new BERBlob(code, definiteness, encodedLengthLength, length);
                }
            case 68: // Opaque
                if (applType == SNMP) {
                    // The content octets are copied into the element, so it does not depend on the
                    // input buffer.
                    byte[] destbuf = new byte[dataEnd - dataStart];
                    System.arraycopy(buffer, dataStart, destbuf, 0, destbuf.length);
                    return new BEROpaque(definiteness, encodedLengthLength, length, destbuf);
                } else {
                    log.warning("encountered unknown BER.1 type " + code + " -  making blob");
                    return new BERBlob(code, definiteness, encodedLengthLength, length);
                }
            case 71: // Unsigned32
                if (applType == SNMP) {
                    // Unsigned32 is returned as a BERInteger, whose type is always 2, so the
                    // element reports tag 2 rather than the tag that was read.
                    int intValue = readIntegerValue(buffer, dataStart, length); 
                    return new BERInteger(definiteness, encodedLengthLength, length, intValue);
                } else {
                    log.warning("encountered unknown BER.1 type " + code + " -  making blob");
                    return new BERBlob(code, definiteness, encodedLengthLength, length);
                }
                
            case -128: // noSuchObject
                if (applType == SNMP) {
                    // noSuchObject and noSuchInstance become implicit nulls that keep their own
                    // tag, so their write reproduces it.
                    return new BERSNMPImplicitNull(code);
                } else {
                    log.warning("encountered unknown BER.1 type " + code + " -  making blob");
                    return new BERBlob(code, definiteness, encodedLengthLength, length);
                }
            case -127: // noSuchInstance
                if (applType == SNMP) {
                    return new BERSNMPImplicitNull(code);
                } else {
                    log.warning("encountered unknown BER.1 type " + code + " -  making blob");
                    return new BERBlob(code, definiteness, encodedLengthLength, length);
                }
            case -126: // endOfMibView
                if (applType == SNMP) {
                    // endOfMibView also keeps its tag through BERSNMPImplicitNull.
                    return new BERSNMPEndOfMibView(code);
                } else {
                    log.warning("encountered unknown BER.1 type " + code + " -  making blob");
                    return new BERBlob(code, definiteness, encodedLengthLength, length);
                }
                
            default:
                // constructed context specific (0xa0) or constructed application (0x60) types
                if ((code & 0xe0) == 160
                        || (code & 0xe0) == 96) {
                    // now, we can't decode this, but we may try.
                    // this might be implicitly typed, but in some cases, it might be in a way that is not unambiguous.  
                    // We would have to know the application type.
                    BERCompound element;
                    // Inside this branch code & 0xe0 is either 0xA0 or 0x60. Masking with 0xa0
                    // gives 0xA0 for the context-specific group and 0x20 for the application group
                    // (0x60 & 0xa0), so this test separates the two.
                    if ((code & 0xa0) == 160) {
                        element = new BERContextSpecificConstructedType(code, definiteness, encodedLengthLength, length);
                    } else {
                        element = new BERApplicationConstructedType(code, definiteness, encodedLengthLength, length);
                    }
                    if (definiteness) {
                        if (debug) {
                            BER.indentPrintln("START " + element, level, debug);
                        }
                        int offset = dataStart;
                        while (offset < dataEnd) {
                            // Children are parsed with the same application type, so the fields
                            // inside an SNMP PDU are still decoded with the SNMP tags.
                            BERElement nextElement = BER.readBERTree(buffer, offset, level + 1, debug, applType);
                            // sequences and context specific types print their own START/END lines
                            if (debug && !(nextElement instanceof BERSequence) && !(nextElement instanceof BERContextSpecificConstructedType)) {
                                BER.indentPrintln("" + nextElement + ", len=" + nextElement.getTotalLength(), level + 1, debug);
                            }
                            element.addForReading(nextElement);
                            offset += nextElement.getTotalLength();
                        }
                        if (debug) {
                            BER.indentPrintln("END   " + element + ", len=" + element.getTotalLength(), level, debug);
                        }
                    } else {
                        throw new IOException("indefinite constructed element length not yet supported");                        
                    }
                    return element;
                }
                
                // well, we don't really know what to do with this.
                // so, we are going to emit a warning and the toss the data associated with it.
                handleUnknownTypeCode(buffer, position, code);

                // hope for the best in the future.
                BERElement blob = new BERBlob(code, definiteness, encodedLengthLength, length);
                // The blob keeps the declared lengths, so the parent still advances past content
                // that was never decoded.
                return blob;
        }
    }
    
    /**
     * Logs every unknown tag, but dumps the whole buffer only for the first occurrences of each
     * tag. The count is stored as 0 on the first sighting and raised by one per dump until it
     * reaches 10, which gives eleven dumps per tag over the life of the process.
     */
    static void handleUnknownTypeCode(byte[] buffer, int position, byte code) {
        log.warning("encountered unknown BER.1 type " + code + " hex=0x" + Integer.toHexString(code) + " at offset " + position + " -  making blob");
        
        // The signed tag is masked to 0..255, so 0x9F is counted under 159 rather than -97.
        int ucode = code & 255;
        Integer n = (Integer) unknownTypeCodesSeen.get(ucode);
        // only dump the buffer for the first few occurrences of each code
        if (n == null || n < 10) {
            ByteUtils.dumpBuffer(buffer);
            unknownTypeCodesSeen.put(ucode, n == null ? new Integer(0) : new Integer(n + 1));
        }
    }

    /**
     * @param iStream the input stream to read
     * @return the resulting BERTree root
     * @throws IOException if there is a problem with the encoding of the data or there is an internal
     *                     error
     */
    public static BERElement readBERTree(InputStream iStream) throws IOException {
        // Stream form with tracing off and SNMP assumed.
        return BER.readBERTree(iStream, false, SNMP);
    }

    public static BERElement readBERTree(InputStream iStream, boolean debug) throws IOException {
        return BER.readBERTree(iStream, debug, SNMP);
    }
    
    public static BERElement readBERTree(InputStream iStream, int applicationType) throws IOException {
        return BER.readBERTree(iStream, false, applicationType);
    }
    
    public static BERElement readBERTree(InputStream iStream, boolean debug, int applicationType) throws IOException {
        // Reads exactly one element from the stream (tag, length octets and content), copies every
        // byte into baos, and then parses that copy from offset 0 with the byte-array parser.
        // Bytes after the element stay unread, so repeated calls read consecutive elements from
        // the same stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int encodedLengthLength = 1;
        int length = 0;

        baos.write(iStream.read());
        byte b = (byte) (iStream.read() & 0xff);
        
        baos.write(b);
        // An indefinite length gives no byte count to buffer, so null is returned; the two header
        // bytes already read are gone from the stream.
        if (b == (byte) 0x80) {
            return null;
        }
        
         if ((b & (byte) 0x80) == 0) { // short length
            length = (b & 0xff);
        } else {                       // long length
            // Each following length octet is shifted into length big-endian and also copied into
            // baos, so the buffered header is the same as the original. For example, 0x82 0x01
            // 0x0A gives 266.
            encodedLengthLength = (b & 0x7f);
            if (encodedLengthLength > 4) {
                throw new IOException("cannot handle encode length of more than 4 bytes");
            }
            while (encodedLengthLength > 0) {
                length = (length << 8);
                b = (byte) iStream.read();
                baos.write(b);
                length += (b & 0xff);
                encodedLengthLength--;
            }
            encodedLengthLength++;
        }

        // here we know the value length.  There may be more on the stream, though,
        // so consume exactly the header and value bytes and parse them from a byte array.
        if (length < 0) {
            throw new IOException("invalid BER length " + length);
        }
        // The content is read in chunks of at most 4096 bytes. read may return fewer bytes than
        // requested, so the loop repeats until length bytes have arrived or the stream ends. A
        // zero length allocates an empty chunk and skips the loop.
        byte[] chunk = new byte[Math.min(length, 4096)];
        int bytesRead = 0;
        while (bytesRead < length) {
            int n = iStream.read(chunk, 0, Math.min(chunk.length, length - bytesRead));
            if (n < 0) {
                throw new EOFException("stream ended after " + bytesRead + " of " + length + " value bytes");
            }
            baos.write(chunk, 0, n);
            bytesRead += n;
        }
        // The buffered element always starts at offset 0, so any positions recorded in the tree
        // refer to this copy, not to the stream.
        return BER.readBERTree(baos.toByteArray(), 0, debug, applicationType);
    }

    /**
     * Decodes a two's-complement big-endian INTEGER of one to five content octets into an int.
     * Four octets fill all 32 bits. Five are accepted only when the first is 0x00, which covers
     * unsigned 32-bit values whose top bit is set; these become negative ints, so 00 FF FF FF FF
     * gives -1.
     */
    static int readIntegerValue(byte[] buffer, int dataStart, int length) throws IOException {
        int intValue;
        if (length > 4) {// only a 5-byte value with a leading zero fits in an int
            // Any other width above four raises the width exception, which the INTEGER case may
            // turn into a BERBigInteger.
            if (length != 5 || (buffer[dataStart] & 0xff) != 0) {
                throw new BERIntegerWidthException("malformed int, value length == " + length);
            }
            // chop off the leading zero and read as an int.
            intValue = (buffer[dataStart + 1] & 0xff) << 24 |
                    ((buffer[dataStart + 2] & 0xff) << 16) |
                    ((buffer[dataStart + 3] & 0xff) << 8) |
                    (buffer[dataStart + 4] & 0xff);
        } else if (length == 4) {
            // The first octet's top bit becomes the sign bit, so 0x80 0x00 0x00 0x00 gives
            // Integer.MIN_VALUE.
            intValue = (buffer[dataStart] & 0xff) << 24 |
                    ((buffer[dataStart + 1] & 0xff) << 16) |
                    ((buffer[dataStart + 2] & 0xff) << 8) |
                    (buffer[dataStart + 3] & 0xff);
        } else if (length == 3) {
            // The leading octet is left signed so that Java sign-extends it; for example, 0xFF
            // 0xFF 0x7F gives 0xFFFFFF7F = -129. The same applies to the two-octet and one-octet
            // forms below, where 0xFF 0x7F is -129 and 0x80 is -128.
            intValue = (buffer[dataStart] << 16) |
                    ((buffer[dataStart + 1] & 0xff) << 8) |
                    (buffer[dataStart + 2] & 0xff);
        } else if (length == 2) {
            intValue = ((buffer[dataStart]) << 8) |
                    (buffer[dataStart + 1] & 0xff);
        } else {
            intValue = (buffer[dataStart]);
        }
        return intValue;
    }

    /**
     * Reads the content octets as an unsigned big-endian number, masking each octet to 0..255, so
     * 0x80 0x00 0x00 0x00 gives 2147483648 rather than a negative value. Zero octets give 0. With
     * more than eight octets, the earliest ones are shifted out of the long.
     */
    static long readLongValue(byte[] buffer, int dataStart, int length) throws IOException {
        long longValue = 0;
        for (int i = 0; i < length; i++) {
            longValue = (longValue << 8) | (buffer[dataStart + i] & 0xff);
        }
        return longValue;
    }
    
    /**
     * Puts two spaces per nesting level in front of the message. It prints to standard output only
     * when the caller's debug flag is set, and passes the line to log.debug whenever either flag
     * is on.
     */
    static void indentPrintln(String message, int level, boolean debug) {
        if (log.debug || debug) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < level * 2; i++) {
                b.append(" ");
            }
            b.append(message);
            if (debug) {
                System.out.println(b.toString());
            }
            log.debug(b.toString());
        }
    }

    /**
     * An abstract BER element that has a type, a lengthIsDefinite, a lengthLength and a length
     */
    public static abstract class BERElement implements Serializable {
        private static final long serialVersionUID = 3966288562052505368L;
        /**
         * Tag byte, written first by writeHeader.
         */
        byte type;
        /**
         * False only for elements read with the indefinite form; every element built in code sets
         * it to true.
         */
        boolean lengthIsDefinite;
        /**
         * Size of the length field including its first octet: 1 for the short form, 3 for 0x82
         * 0x01 0x0A.
         */
        int encodedLengthLength;
        /**
         * Content length in octets, not counting the tag or the length field.
         */
        int length;
        // offset in the buffer this element was read from, or -1
        int position = -1;
        
        BERElement(byte type, boolean lengthIsDefinite, int encodedLengthLength, int length) {
            this.type = type;
            this.lengthIsDefinite = lengthIsDefinite;
            this.encodedLengthLength = encodedLengthLength;
            this.length = length;
        }

        /**
         * @return an int representing the size of this element
         */
        public int getTotalLength() {
            // Tag octet plus length field plus content; for example, a 266-octet sequence with
            // encodedLengthLength 3 spans 270 bytes. Parent parsers advance by this value and
            // toByteArray sizes its buffer with it, so it must agree with what write emits.
            return 1 /* for the type */ + encodedLengthLength + length;
        }

        /**
         * Allocates exactly getTotalLength bytes, which write then fills from offset 0.
         */
        public byte[] toByteArray() {
            byte[] buffer = new byte[getTotalLength()];
            write(buffer, 0);
            return buffer;
        }
        
        public int getPosition() {
            return position;
        }
        
        /**
         * Offset of the first content octet in the parsed buffer. For an element built in code,
         * position is -1 and the result is not a real offset.
         */
        public int getDataPosition() {
            return position + 1 + encodedLengthLength;
        }

        /**
         * Writes the whole encoding starting at pos; the buffer must hold at least getTotalLength
         * bytes from pos.
         */
        public abstract void write(byte[] buffer, int pos);

        /**
         * Smallest signed octet count for the value. -128..127 need 1 and -32768..32767 need 2.
         * Positive values up to 0x7FFFFF need 3, and everything else, including negatives below
         * -32768, needs 4. For example, 128 gives 2, 40000 gives 3 and -40000 gives 4.
         */
        protected static int getIntegerSize(int intValue) {
            if (Byte.MIN_VALUE <= intValue && intValue <= Byte.MAX_VALUE) {
                return 1;
            } else if (Short.MIN_VALUE <= intValue && intValue <= Short.MAX_VALUE) {
                return 2;
            } else if (Short.MAX_VALUE + 1 <= intValue && intValue <= 0x7FFFFF) {
                return 3;
            }
            return 4;
        }

        /**
         * Sizes an unsigned 32-bit value with a leading zero where needed. When bit 31 is set it
         * needs five octets: a 0x00 and then four. Otherwise it starts at four and drops an octet
         * each time bits 23..31 are all clear, shifting left by 8. For example, 100 shrinks to 1,
         * while 200 stops at 2 because 0xC8 << 16 sets bit 23; it is then written as 0x00 0xC8.
         */
        protected static int getUnsignedIntegerSize(long intValue) {
            int totalContentLength = 4;
            // there was a leading bit, so now this value takes five bytes
            if ((intValue & 0x80000000L) != 0) {
                totalContentLength++;
            } else {
                while ((intValue & 0xFF800000L) == 0 && totalContentLength > 1) {
                    totalContentLength--;
                    intValue <<= 8;
                }
            }
            return totalContentLength;
        }

        /**
         * Octets needed for a signed big-endian encoding of the long, from 1 to 9. It grows while
         * bits at or above the top bit of an n-octet encoding are non-zero; for example, 127 needs
         * 1 and 255 needs 2 (255 >>> 7 is 1, 255 >>> 15 is 0). Every negative value has bit 63
         * set, so it reaches 9 octets, the same as Long.MIN_VALUE.
         */
        protected static int getLongSize(long intValue) {
            if (intValue == Long.MIN_VALUE) {
                return 9;
            }
            int totalLength = 1;
            // grow until the top bit of the leading byte is clear, so that a leading zero byte is written when needed
            while (totalLength < 9 && (intValue >>> (8 * totalLength - 1)) != 0) {
                totalLength++;
            }
            return totalLength;
        }
        
        /**
         * Chooses the number of octets from the value using the same ranges as getIntegerSize and
         * writes them big-endian. For example, 128 is written as 0x00 0x80 and -129 as 0xFF 0x7F.
         */
        protected static void writeInteger(int intLength, int intValue, byte[] buffer, int pos) {
            if (Byte.MIN_VALUE <= intValue && intValue <= Byte.MAX_VALUE) {
                buffer[pos] = (byte) intValue;
            } else if (Short.MIN_VALUE <= intValue && intValue <= Short.MAX_VALUE) {
                short shortValue = (short) intValue;
                // network order -- MSB first as ordered
                buffer[pos] = (byte) ((shortValue >> 8) & 0xff);
                buffer[pos + 1] = (byte) (shortValue & 0xff);
            } else if (Short.MAX_VALUE + 1 <= intValue && intValue <= 0x7FFFFF) {
                // write an extra byte
                buffer[pos] = (byte) ((intValue >> 16) & 0xff);
                buffer[pos + 1] = (byte) ((intValue >> 8) & 0xff);
                buffer[pos + 2] = (byte) (intValue & 0xff);
            } else {
                buffer[pos] = (byte) ((intValue >> 24) & 0xff);
                buffer[pos + 1] = (byte) ((intValue >> 16) & 0xff);
                buffer[pos + 2] = (byte) ((intValue >> 8) & 0xff);
                buffer[pos + 3] = (byte) (intValue & 0xff);
            }
        }

        /**
         * With a content length of 5, a 0x00 is written first and the remaining four octets are
         * filled from the value. The loop fills from the last slot backwards, one low byte per
         * step. For example, length 2 with value 200 writes 0x00 0xC8.
         */
        protected static void writeUnsignedInteger(int contentLength, long intValue, byte[] buffer, int pos) {
            int destOffset = 0;
            if (contentLength == 5) {
                buffer[pos + (destOffset++)] = (byte) 0;
                contentLength--;
            }
            for (int i = 1; i <= contentLength; i++) {
                buffer[pos + destOffset + (contentLength - (i))] = (byte) (0xFF & intValue);
                intValue >>>= 8;
            }
        }

        /**
         * Fills longLength octets from the last slot backwards with an unsigned shift. With 9
         * octets the first slot gets what is left after 64 bits have been shifted out, which is
         * always 0, so negative values are encoded as unsigned.
         */
        protected static void writeLong(int longLength, long longValue, byte[] buffer, int pos) {
            for (int i = 1; i <= longLength; i++) {
                buffer[pos + (longLength - (i))] = (byte) (0xFF & longValue);
                longValue >>>= 8;
            }
        }

        /**
         * Length-field size for a content length. Up to 127 fits in one octet; otherwise one 0x8n
         * octet is followed by n bytes. For example, 200 gives 2 (0x81 0xC8) and 266 gives 3 (0x82
         * 0x01 0x0A).
         */
        protected static int getEncodedLengthLength(int length) {
            if (length <= 0x7F) {
                return 1;
            }
            if (length <= 0xFF) {
                return 2;
            }
            if (length <= 0xFFFF) {
                return 3;
            }
            if (length <= 0xFFFFFF) {
                return 4;
            }
            // throw an error!  Or just assume it can't happen??
            return 5;
        }

        /**
         * Writes the tag and length field and returns the offset of the first content octet. The
         * long form writes 0x80 | n and then the length big-endian in n octets, so length 266 with
         * encodedLengthLength 3 gives 0x82 0x01 0x0A. The short form keeps only the low byte of
         * length, so encodedLengthLength must be large enough for length.
         */
        protected int writeHeader(byte[] buffer, int pos) {
            buffer[pos] = type;
            if (encodedLengthLength == 1) { // short form.  Just stick the length in the length byte.
                buffer[pos + 1] = (byte) length;
            } else {   // long form
                int llen = encodedLengthLength - 1;
                buffer[pos + 1] = (byte) (0xff & (llen | 0x80));
                for (int i = 0; i < llen; i++) {
                    buffer[pos + 2 + i] = (byte) ((length >> 8 * (llen - (i + 1))) & 0xff);
                }
            }
            return pos + 1 + encodedLengthLength;
        }

        public byte getType() {
            return type;
        }
        
        /**
         * Encodes into an 8192-byte scratch buffer and re-parses it with SNMP rules and tracing
         * on, which prints the tree to standard output. Parse failures are logged and printed, not
         * thrown.
         */
        public void dump() {
            try {
                byte[] buf = new byte[8192];
                write(buf, 0);
                getTotalLength();
                BER.readBERTree(buf, 0, true);
            } catch (IOException e) {
                e.printStackTrace();
                log.warning("failed to pprint BERElement " + this + " " + e);
            }
        }
    }
    

    /**
     * A BERNull has no value and is a late binding unspecified type.
     */
    public static class BERNull extends BERElement {
        private static final long serialVersionUID = 1010883643611612140L;
        /**
         * Tag 5 with a one-octet length field and no content, so it always spans 2 bytes.
         */
        public BERNull() {
            super((byte) 5, true, 1, 0);
        }
        
        /**
         * Lets subclasses reuse the empty-content form under a different tag.
         */
        protected BERNull(byte type) {
            super(type, true, 1, 0);
        }
        
        /**
         * Always writes tag 5, whatever type holds; BERSNMPImplicitNull overrides this to write
         * its own tag.
         */
        public void write(byte[] buffer, int pos) {
            buffer[pos] = 5;
            buffer[pos + 1] = (byte) 0;
        }
        
        @Override
        public String toString() {
            return "<BERNull>";
        }
    }
    
    /**
     * an ASN.1 INTEGER
     */
    
    public static class BERInteger extends BERElement {
        private static final long serialVersionUID = -8425608888380208747L;
        int value;
        
        BERInteger(boolean lengthIsDefinite, int encodedLengthLength, int length, int value) {
            super((byte) 2, lengthIsDefinite, encodedLengthLength, length);
            this.value = value;
        }

        /**
         * Sizes the content with getIntegerSize. The content is at most four octets, so a
         * one-octet length field is always enough.
         */
        public BERInteger(int value) {
            this(true, 1, getIntegerSize(value), value);
        }
        
        public int getValue() {
            return value;
        }
        
        /**
         * Widens the signed int; BERLongInteger overrides this to return its own long.
         */
        public long getLongValue() {
            return value;
        }
        
        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            BERElement.writeInteger(length, value, buffer, pos);
        }
        
        @Override
        public String toString() {
            return "<BERInteger " + value + ">";
        }
    }
    
    /**
     * Holds a long inside a BERInteger-typed element. The inherited int value is always 0, so
     * getValue returns 0 and callers must use getLongValue.
     */
    public static class BERLongInteger extends BERInteger {
        private static final long serialVersionUID = 8974112852307771095L;
        long longValue;

        BERLongInteger(boolean lengthIsDefinite, int encodedLengthLength, int length, long longValue) {
            super(lengthIsDefinite, encodedLengthLength, length, 0);
            this.longValue = longValue;
        }

        public BERLongInteger(long longValue) {
            // Sizes the content with getLongSize, so any negative value takes nine octets.
            super(true, 1, BERElement.getLongSize(longValue), 0);
            this.longValue = longValue;
        }
        
        public long getLongValue() {
            return longValue;
        }

        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            throw new RuntimeException("write me!");
        }
        
        @Override
        public String toString() {
            return "<BERLongInteger " + this.longValue + ">";
        }
    }
    
    /**
     * Holds an INTEGER too wide for an int. The copied content octets are read by BigInteger's
     * two's-complement big-endian constructor.
     */
    public static class BERBigInteger extends BERElement {
        private static final long serialVersionUID = 104L;
        BigInteger value;
        
        public BERBigInteger(int encodedLengthLength, byte[] octets) {
            super((byte) 2, true, encodedLengthLength, octets.length);
            value = new BigInteger(octets);
        }

        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            throw new RuntimeException("write me!");
        }
        
        @Override
        public String toString() {
            return "<BERBigInteger " + value + ">";
        }
    }
    
    static char[] hexDigits = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    
    /**
     * Formats each byte as two lowercase hex digits, with one space between bytes and none at the
     * end, so n bytes give 3n - 1 characters; {0x0A, 0xFF} gives "0a ff". The early return for an
     * empty array avoids a char array of size -1.
     */
    public static String writeHex(byte[] bbuf) {
        if (bbuf.length == 0) {
            return new String();
        }
        char[] cbuf = new char[bbuf.length * 3 - 1];
        for (int i = 0; i < bbuf.length; i++) {
            cbuf[3 * i + 1] = hexDigits[bbuf[i] & 0x0f];
            cbuf[3 * i] = hexDigits[(bbuf[i] & 0xf0) >> 4];
            if (i != bbuf.length - 1) {
                cbuf[3 * i + 2] = ' ';
            }
        }
        return new String(cbuf);
    }
    
    /**
     * an ASN.1 OCTET STRING. It is stored internally and conceptually as a byte[], although the this
     * class has convenience methods to facilitate other interpretations
     */
    public static class BEROctetString extends BERElement {
        private static final long serialVersionUID = 932523363740307203L;

        /**
         * Shared arrays handed to the constructors are stored, not copied, so changing their
         * contents affects every element built from them.
         */
        public static final byte[] PUBLIC = StringUtils.getBytes("public");
        public static final byte[] EMPTY = new byte[0];
        byte[] octets;

        /**
         * Takes the given array without copying; readBERTree1 always passes a freshly copied one.
         */
        BEROctetString(byte type, boolean lengthIsDefinite, int encodedLengthLength, int length, byte[] buffer) {
            super(type, lengthIsDefinite, encodedLengthLength, length);
            this.octets = buffer;
        }

        public BEROctetString(byte[] octets) {
            this((byte) 4, octets);
        }
        
        /**
         * Sizes the length field from the array length; for example, 200 octets give
         * encodedLengthLength 2.
         */
        BEROctetString(byte type, byte[] octets) {
            super(type, true, BERElement.getEncodedLengthLength(octets.length), octets.length);
            this.octets = octets;
        }

        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            for (int i = 0; i < octets.length; i++) {
                buffer[pos + i] = octets[i];
            }
        }

        /**
         * Decodes with the platform default charset; getOctetsAsString maps each byte directly to
         * a char instead.
         */
        public String getString() {
            return new String(octets);
        }

        /**
         * return a string of 2-digit hex numbers separated by spaces
         *
         * @return the string as a sequence of hex numbers
         */
        public String toHexString() {
            return BER.writeHex(octets);
        }

        public byte[] getOctets() {
            return octets;
        }
        
        /**
         * Maps each byte to the char with the same value 0..255, so the result does not depend on
         * the default charset and each char stands for one byte.
         */
        public String getOctetsAsString() {
            char[] cb = new char[octets.length];
            for (int i = 0; i < octets.length; i++) {
                cb[i] = (char) (octets[i] & 0xff);
            }
            return new String(cb);
        }

        public String getString(String charset) throws UnsupportedEncodingException {
            return new String(octets, 0, octets.length, charset);
        }

        @Override
        public String toString() {
            // Shows the octets as text when isPrintable accepts them, and as spaced hex otherwise.
            if (isPrintable()) {
                return "<BEROctetString as String \"" + new String(octets) + "\">";
            } else {
                return "<BEROctetString as hex \"" + toHexString() + "\">";
            }
        }
        
        /**
         * Checks only the first 32 octets. Bytes are signed, so every octet of 0x80 or above is
         * below 32 here as well, and any data containing such octets is shown in hex.
         */
        private boolean isPrintable() {
            int lim = Math.min(octets.length, 32);
            for (int i = 0; i < lim; i++) {
                if (octets[i] < 32) {
                    return false;
                }
            }
            return true;
        }
    }
    
    /**
     * Used for implicitly typed context specific types.  This is an octet string with
     * a configurable type and is a primitive type (unlike implicit Sets and Sequences)
     *
     * @see BERContextSpecificConstructedType
     */
    public static class BERContextSpecificOctetString extends BEROctetString {
        private static final long serialVersionUID = -3420321221198714243L;
        
        /**
         * A primitive with a tag chosen by the caller; the length field is sized from the buffer.
         */
        public BERContextSpecificOctetString(byte type, byte[] buffer) {
            super(type, buffer);
        }
        
        BERContextSpecificOctetString(byte type, boolean lengthIsDefinite, int encodedLengthLength, int length, byte[] buffer) {
            super(type, lengthIsDefinite, encodedLengthLength, length, buffer);
        }
    }
    
    /**
     * a boolean ASN.1 element
     */
    public static class BERBoolean extends BERElement {
        private static final long serialVersionUID = 7197826866906413444L;
        boolean value;

        BERBoolean(boolean lengthIsDefinite, int encodedLengthLength, int length, boolean value) {
            super((byte) 1, lengthIsDefinite, encodedLengthLength, length);
            this.value = value;
        }
        
        /**
         * Always one content octet, so the total length is 3.
         */
        public BERBoolean(boolean value) {
            super((byte) 1, true, 1, 1);
            this.value = value;
        }

        /**
         * Writes tag 1, length 1 and 0x01 or 0x00, whatever the stored length fields say.
         */
        public void write(byte[] buffer, int pos) {
            buffer[pos] = 1;
            buffer[pos + 1] = 1; // always length 1 for booleans
            buffer[pos + 2] = value ? (byte) 1 : 0;
        }

        public boolean getValue() {
            return value;
        }
        
        @Override
        public String toString() {
            return "<BERBoolean " + this.value + ">";
        }
    }
    
    /**
     * an ASN.1 OBJECT IDENTIFIER
     */
    public static class BEROID extends BERElement implements Comparable {
        private static final long serialVersionUID = 1L;

        // stored internally as an integer array, which helps with equals and startsWith
        int[] oidValues;
        /**
         * Set only by the short-OID constructor; write refuses such OIDs because their length
         * fields are placeholders.
         */
        boolean inMemoryOnly; // not to be encoded
        /**
         * Supplied by callers and read only by isPureInstanceRef. It is transient, so it is 0
         * after deserialization.
         */
        transient int countOfNeighbors;

        /**
         * Copies the first fillPointer entries out of the pooled scratch array so that the pool
         * can reuse the array.
         */
        BEROID(boolean lengthIsDefinite, int encodedLengthLength, int length, int[] octets, int fillPointer) {
            super((byte) 6, lengthIsDefinite, encodedLengthLength, length);
            this.oidValues = new int[fillPointer];
            System.arraycopy(octets, 0, oidValues, 0, fillPointer);
        }

        /**
         * Content length of the encoding: one octet for the first two sub-identifiers together,
         * plus the base-128 octets for each later one, each read as unsigned 32-bit. For example,
         * 1.3.6.1.2.1 gives 1 + 4 = 5 octets and 1.3.200 gives 1 + 2 = 3. Arrays with fewer than
         * two values are rejected.
         */
        static int getEncodedLength(int[] oidVals) {
            int vlen = oidVals.length;
            if (vlen < 2) {
                throw new IllegalArgumentException("oid value array has fewer than two elements " + DebugUtil.printArray(oidVals, 0, -1));
            }
            int totalLength = 1; // for the first two sub-identifiers
            // just get the length
            for (int i = 2; i < vlen; i++) {
                totalLength += getEncodedLength(0xffffffffL & oidVals[i]);
            }
            return totalLength;
        }
        
        @Override
        public int hashCode() {
            // Folds each sub-identifier in order into the hash: shift left 4 bits, or in bits
            // moved down from the top, then xor the value. Equal arrays give equal hashes, as
            // equals requires.
            int hc = 0;
            for (int i = 0; i < oidValues.length; i++) {
                hc = (hc << 4 | ((hc & 0xF0000000) >> 28)) ^ oidValues[i];
            }
            return hc;
        }
        
        @Override
        public boolean equals(Object other) {
            // Equal only to another BEROID with the same sub-identifiers in the same order; tag
            // and length fields are ignored.
            if (other instanceof BEROID) {
                BEROID otherOID = (BEROID) other;
                if (oidValues.length == otherOID.oidValues.length) {
                    for (int i = 0; i < oidValues.length; i++) {
                        if (oidValues[i] != otherOID.oidValues[i]) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
                
        public int compareTo(Object object) {
            if (object instanceof BEROID) {
                BEROID oid = (BEROID) object;
                int lenSelf = oidValues.length;
                int lenThat = oid.oidValues.length;
                int imin = Math.min(lenSelf, lenThat);
                for (int i = 0; i < imin; i++) {
                    int self = oidValues[i];
                    int that = oid.oidValues[i];
                    if (self < that) {
                        return -1;
                    } else if (self > that) {
                        return 1;
                    }
                    // keep on going
                }
                if (lenSelf < lenThat) {
                    return -1;
                } else if (lenSelf > lenThat) {
                    return 1;
                }
                return 0;
            }
            return 0;
        }
        
        public boolean startsWith(BEROID superString) {
            return this.startsWith(superString.oidValues);
        }
        
        /**
         * Returns the sub-identifier at slot, or -1 when slot is out of range.
         */
        public int getOctet(int slot) {
            if (slot >= 0 && slot < oidValues.length) {
                return oidValues[slot];
            }
            return -1;
        }
        
        /**
         * True when vals is a prefix of this OID, including when they are equal; an empty vals
         * matches every OID.
         */
        public boolean startsWith(int[] vals) {
            if (vals.length <=  oidValues.length) {
                for (int i = 0; i < vals.length; i++) {
                    if (vals[i] != oidValues[i]) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * Octets in the base-128 form. Each octet carries 7 bits, so the limits are 2^7, 2^14,
         * 2^21 and 2^28; for example, 16383 needs 2 and 16384 needs 3. Values up to 2^32 - 1 need
         * 5.
         */
        private static int getEncodedLength(long oidElementValue) {
            // allow up through 2^32-1 as an Oid element value,
            // which is the max value of an unsigned 32-bit integer
            if (oidElementValue < 128) {
                return 1;
            }
            if (oidElementValue < 16384) {
                return 2;
            }
            if (oidElementValue < 2097152) {
                return 3;
            }
            if (oidElementValue < 268435456) {
                return 4;
            }
            if (oidElementValue <= 0xFFFFFFFFL) {
                return 5;
            }
            throw new IllegalArgumentException("oid values above 2^32-1 not supported " + oidElementValue);
        }
        
        /**
         * Writes the header, then the combined first octet, then each later sub-identifier as
         * base-128 groups from most to least significant, with 0x80 set on every group but the
         * last. For example, 200 becomes 0x81 0x48.
         */
        public void write(byte[] buffer, int pos) {
            if (inMemoryOnly) {
                throw new IllegalStateException("cannot write short memory-only oids");
            }
            pos = writeHeader(buffer, pos);
            // the first two sub-identifiers share one octet
            byte val = (byte) ((byte) (oidValues[0] * 40) + (byte) oidValues[1]);
            buffer[pos++] = val;
            for (int i = 2; i < oidValues.length; i++) {
                // Masking to unsigned lets negative ints, which stand for 2^31 and above, be
                // written in five octets.
                long oidValue = 0xffffffffL & oidValues[i];
                int encodedLength = getEncodedLength(oidValue);
                for (int j = 0; j < encodedLength; j++) {
                    int bitsToWrite = encodedLength - (j + 1);
                    byte bitsToWriteValue = (byte) ((oidValue >> (7 * bitsToWrite)) & 0x7F);
                    if (bitsToWrite != 0) {
                        bitsToWriteValue |= 0x80;
                    }
                    buffer[pos++] = bitsToWriteValue;
                }
            }
        }

        public BEROID(String oidString) {
            this(BEROID.parse(oidString));
        }

        /**
         * Stores the caller's array without copying, so later changes to it change this OID, its
         * hash and its ordering. The computed content length is used both for the length field
         * size and for the length itself.
         */
        public BEROID(int[] oidValues) {
            super((byte) 6, true, BERElement.getEncodedLengthLength(BEROID.getEncodedLength(oidValues)),
                  BEROID.getEncodedLength(oidValues));
            this.oidValues = oidValues;
        }
        
        public BEROID(int[] oidValues, int countOfNeighbors) {
            super((byte) 6, true, BERElement.getEncodedLengthLength(BEROID.getEncodedLength(oidValues)),
                  BEROID.getEncodedLength(oidValues));
            this.oidValues = oidValues;
            this.countOfNeighbors = countOfNeighbors;
        }

        /**
         * The lengths are placeholders (content 0, total 2) whatever shortOID is, and the
         * two-element minimum is not checked; only shortOID true makes write refuse the OID.
         */
        public BEROID(int[] oidValues, boolean shortOID) {
            super((byte) 6, true, 1 /* the length byte */, 0);
            this.inMemoryOnly = shortOID;
            this.oidValues = oidValues;
        }

        /**
         * Returns the internal array itself; toIntArray(true) gives a copy that can be changed
         * freely.
         */
        public int[] getOid() {
            return this.oidValues;
        }

        public int[] toIntArray() {
            return this.oidValues;
        }

        public int getLength() {
            return this.oidValues.length;
        }

        public int[] toIntArray(boolean copy) {
            if (copy) {
                int[] values = new int[this.oidValues.length];
                System.arraycopy(this.oidValues, 0, values, 0, this.oidValues.length);
                return values;
            }
            return this.oidValues;
        }
        
        /**
         * Splits on dots and parses each part as a decimal int. StringTokenizer skips empty parts,
         * so ".1.3" and "1..3" both give {1, 3}. A 1024-character string holds at most 512 numbers
         * (512 digits and 511 dots), so the limit keeps the parts within the pooled 512-slot
         * array. A non-numeric part throws NumberFormatException.
         */
        public static int[] parse(String oidString) {
            if (oidString.length() > 1024) {
                throw new IllegalArgumentException("oid string must be < 1024 in length");
            }
            StringTokenizer st = new StringTokenizer(oidString, ".");
            int[] valBuf = intArray512Pool.take();
            try {
                int index = 0;
                while (st.hasMoreTokens()) {
                    String numberString = st.nextToken();
                    valBuf[index++] = Integer.parseInt(numberString);
                }
                int[] vals = new int[index];
                System.arraycopy(valBuf, 0, vals, 0, index);
                return vals;
            } finally {
                intArray512Pool.offer(valBuf);
            }
        }

        /**
         * @return a string parseable in other places (i.e. no ASNs)  
         */
        public String toParseableString() {
            // Puts a dot before every sub-identifier, so {1, 3, 6} gives ".1.3.6", which parse
            // accepts back.
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < oidValues.length; i++) {
                b.append('.');
                b.append(Integer.toString(oidValues[i]));
            }
            return b.toString();
        }

        /**
         * @return the parent oid, i.e. the OID without the last sub-identifier of the receiver oid.  
         */
        public BEROID getParent() {
            // The parent must still have two sub-identifiers because the constructor rejects
            // shorter arrays, so the parent of 1.3 throws.
            int[] parentOidValues = new int[oidValues.length - 1];
            System.arraycopy(oidValues, 0, parentOidValues, 0, oidValues.length - 1);
            return new BEROID(parentOidValues);
        }
        
        /**
         * Always builds a new OID; the receiver is left unchanged.
         */
        public BEROID extend(int val) {
            int[] newOidValues = new int[oidValues.length + 1];
            System.arraycopy(oidValues, 0, newOidValues, 0, oidValues.length);
            newOidValues[oidValues.length] = val;
            return new BEROID(newOidValues);
        }
        
        public BEROID extend(int[] oidExtension) {
            int[] newOidVal = new int[oidValues.length + oidExtension.length];
            System.arraycopy(oidValues, 0, newOidVal, 0, oidValues.length);
            System.arraycopy(oidExtension, 0, newOidVal, oidValues.length, oidExtension.length);
            return new BEROID(newOidVal);
        }
        
        /**
         * lop off tail elements and return a new OID that has those oid deleted
         *
         * @param tailLength the number of elements to lop off from the end of the argument OID.
         * @return the shortened oid
         */
        public BEROID shorten(int tailLength) {
            // At least two sub-identifiers must remain, for the same constructor reason as
            // getParent.
            int[] newOidValues = new int[oidValues.length - tailLength];
            System.arraycopy(oidValues, 0, newOidValues, 0, newOidValues.length);
            return new BEROID(newOidValues);
        }

        @Override
        public String toString() {
            return "<BEROID " + DebugUtil.printArray(oidValues, 0, this.oidValues.length - 1) + ">";
        }
        
        /**
         * @return <code>true</code> if the last sub-identifier is 0 and this oid has exactly one neighbor, otherwise false 
         */
        public boolean isPureInstanceRef() {
            return oidValues[oidValues.length - 1] == 0 && countOfNeighbors == 1;
        }
    }
    
    /**
     * a simple enumeration value
     */
    public static class BEREnumeration extends BERElement {
        private static final long serialVersionUID = -3446098048693480678L;

        int value;

        /**
         * Sizes the content from the value with getIntegerSize and always uses a one-octet length
         * field; the parser passes type 10.
         */
        public BEREnumeration(byte type, int value) {
            super(type, true, 1, BERElement.getIntegerSize(value));
            this.value = value;
        }

        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            BERElement.writeInteger(length, value, buffer, pos);
        }

        public int getValue() {
            return this.value;
        }
        
        @Override
        public String toString() {
            return "<BEREnumeration " + this.value + ">";
        }

    }
    
    /**
     * a BER-Compound element of various lists and sequences
     */
    
    public static class BERCompound extends BERElement {
        private static final long serialVersionUID = 8770565544415389652L;
        /**
         * Children in wire order; write emits them in list order.
         */
        ArrayList<BERElement> elements = new ArrayList<BERElement>();

        public BERCompound(byte code, boolean lengthIsDefinite, int encodedLengthLength, int length) {
            super(code, lengthIsDefinite, encodedLengthLength, length);
        }

        /**
         * Appends without changing length, because during parsing length already came from the
         * input; using add here would count each child twice.
         */
        void addForReading(BERElement element) {
            elements.add(element);
        }
        
        /**
         * Grows the content length by the child's total size and resizes the length field. For
         * example, adding children of 100 and 50 bytes to an empty compound gives length 150 and
         * encodedLengthLength 2. A child must be complete before it is added, since later changes
         * to it are not reflected in this length.
         */
        public void add(BERElement element) {
            length += element.getTotalLength();
            encodedLengthLength = getEncodedLengthLength(length);
            elements.add(element);
        }
        
        /**
         * Writes the header, then each child at the running offset, advancing by that child's
         * getTotalLength.
         */
        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            for (int i = 0, im = size(); i < im; i++) {
                BERElement element = elements.get(i);
                int elementLength = element.getTotalLength();
                element.write(buffer, pos);
                pos += elementLength;
            }
        }

        public int size() {
            return elements.size();
        }

        public BERElement get(int i) {
            return elements.get(i);
        }
    }
    
    /**
     * an ASN.1 sequence
     */
    
    public static class BERSequence extends BERCompound {
        private static final long serialVersionUID = 5066268996781748701L;
        public static byte TYPE = 48;

        BERSequence(boolean lengthIsDefinite, int encodedLengthLength, int length) {
            super((byte) 48, lengthIsDefinite, encodedLengthLength, length);
        }

        /**
         * Starts empty with length 0; each add brings the length fields up to date.
         */
        public BERSequence() {
            super((byte) 48, true, 1, 0);
        }
        
        public BERSequence(BERElement e1) {
            super((byte) 48, true, 1, 0);
            this.add(e1);
        }

        public BERSequence(BERElement e1, BERElement e2) {
            super((byte) 48, true, 1, 0);
            this.add(e1);
            this.add(e2);
        }
        
        public BERSequence(BERElement e1, BERElement e2, BERElement e3) {
            super((byte) 48, true, 1, 0);
            this.add(e1);
            this.add(e2);
            this.add(e3);
        }
        
        public BERSequence(BERElement e1, BERElement e2, BERElement e3, BERElement e4) {
            super((byte) 48, true, 1, 0);
            this.add(e1);
            this.add(e2);
            this.add(e3);
            this.add(e4);
        }
        
        public BERSequence(BERElement e1, BERElement e2, BERElement e3, BERElement e4, BERElement e5) {
            super((byte) 48, true, 1, 0);
            this.add(e1);
            this.add(e2);
            this.add(e3);
            this.add(e4);
            this.add(e5);
        }
        
        public BERSequence(BERElement e1, BERElement e2, BERElement e3, BERElement e4, BERElement e5, BERElement e6) {
            super((byte) 48, true, 1, 0);
            this.add(e1);
            this.add(e2);
            this.add(e3);
            this.add(e4);
            this.add(e5);
            this.add(e6);
        }
        
        /**
         * Returns the internal list; elements appended through it are not counted in length, so
         * encodings should be built with add.
         */
        public List<BERElement> getList() {
            return elements;
        }

        @Override
        public String toString() {
            return "<BERSequence " + elements + ">";
        }
    }
    
    /**
     * an ASN.1 set
     */
    public static class BERSet extends BERCompound {
        private static final long serialVersionUID = 3245694451100462484L;

        /**
         * Used by the parser with the decoded lengths; the public constructors start empty and use
         * add.
         */
        BERSet(boolean lengthIsDefinite, int encodedLengthLength, int length) {
            super((byte) 49, lengthIsDefinite, encodedLengthLength, length);
        }

        public BERSet() {
            super((byte) 49, true, 1, 0);
        }

        public BERSet(BERElement e1) {
            super((byte) 49, true, 1, 0);
            add(e1);
        }

        public BERSet(BERElement e1, BERElement e2) {
            super((byte) 49, true, 1, 0);
            add(e1);
            add(e2);
        }

        public BERSet(BERElement e1, BERElement e2, BERElement e3) {
            super((byte) 49, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
        }

        public BERSet(BERElement e1, BERElement e2, BERElement e3, BERElement e4) {
            super((byte) 49, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
        }

        public BERSet(BERElement e1, BERElement e2, BERElement e3, BERElement e4, BERElement e5) {
            super((byte) 49, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
            add(e5);
        }

        public BERSet(BERElement e1, BERElement e2, BERElement e3, BERElement e4, BERElement e5, BERElement e6) {
            super((byte) 49, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
            add(e5);
            add(e6);
        }

        public List<BERElement> getList() {
            return elements;
        }

        @Override
        public String toString() {
            return "<BERSet>";
        }
    }
    
    /**
     * an ASN.1 element indicating an SNMP IP address
     */
    public static class BERSNMPIpAddress extends BERElement {
        private static final long serialVersionUID = 652417463459346297L;
        byte[] addressBytes = new byte[4];

        /**
         * Copies the four octets from the parse buffer; the caller has already checked that the
         * length is exactly 4.
         */
        BERSNMPIpAddress(boolean lengthIsDefinite, int encodedLengthLength, int length, byte[] buffer, int dataStart) {
            super((byte) 64, lengthIsDefinite, encodedLengthLength, length);
            System.arraycopy(buffer, dataStart, this.addressBytes, 0, 4);
        }

        /**
         * InetAddress.getAddress gives 4 bytes for IPv4 and 16 for IPv6; the content length
         * follows the array length.
         */
        public BERSNMPIpAddress(InetAddress address) {
            this(address.getAddress());
        }
        
        /**
         * Stores the array directly. A one-octet length field is enough for both 4 and 16.
         */
        public BERSNMPIpAddress(byte[] octets) {
            super((byte) 64, true, 1 /* length of length 1 byte! */, octets.length);
            addressBytes = octets;
        }
        
        public String getParseableAddressString() {
            return ((addressBytes[0] & 0xff) + "." + (addressBytes[1] & 0xff) + "." + (addressBytes[2] & 0xff) + "." + (addressBytes[3] & 0xff));
        }

        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            // write the 4 or 16 address bytes
            for (int i = 0; i < addressBytes.length; i++) {
                buffer[pos + i] = addressBytes[i];
            }
        }

        /**
         * Goes through the dotted text, which InetAddress.getByName accepts as a literal address.
         */
        public InetAddress getInetAddress() throws UnknownHostException {
            return InetAddress.getByName(getParseableAddressString());
        }

        @Override
        public String toString() {
            return "<BERSNMPIPAddress " + (addressBytes[0] & 0xff) + "." + (addressBytes[1] & 0xff) + "." + (addressBytes[2] &
                                                                                                             0xff) + "." +
                    (addressBytes[3] & 0xff) + ">";
        }
    }
    
    /**
     * a BER element for an SNMP counter ASN.1 type
     */
    public static class BERSNMPCounter extends BERElement {
        private static final long serialVersionUID = -2790452501727713564L;
        /**
         * The unsigned 32-bit count is kept in a signed int.
         */
        int value;
        
        BERSNMPCounter(boolean lengthIsDefinite, int encodedLengthLength, int length, int value) {
            super((byte) 65, lengthIsDefinite, encodedLengthLength, length);
            this.value = value;
        }
        
        /**
         * Sizes the content as unsigned; for example, -1 stands for 4294967295 and needs 5 octets,
         * 0x00 followed by four 0xFF.
         */
        public BERSNMPCounter(int value) {
            super((byte) 65, true, 1, BERElement.getUnsignedIntegerSize(value & 0xffffffffL));
            this.value = value;
        }
        
        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            BERElement.writeUnsignedInteger(length, value & 0xffffffffL, buffer, pos);
        }
        
        /**
         * Counts of 2^31 and above come back negative; masking with 0xffffffffL gives the unsigned
         * value.
         */
        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "<BERSNMPCounter " + this.value + ">";
        }
    }
    
    /**
     * Holds a Counter64 in a long; values of 2^63 and above are negative in the long.
     */
    public static class BERSNMPCounter64 extends BERElement {
        private static final long serialVersionUID = 1127764450027334920L;
        long value;
        
        BERSNMPCounter64(boolean lengthIsDefinite, int encodedLengthLength, int length, long value) {
            super((byte) 70, lengthIsDefinite, encodedLengthLength, length);
            this.value = value;
        }

        /**
         * getLongSize gives a negative value 9 octets, and writeLong then makes the first one
         * 0x00, so the value is encoded as unsigned.
         */
        public BERSNMPCounter64(long value) {
            super((byte) 70, true, 1, BERElement.getLongSize(value));
            this.value = value;
        }

        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            BERElement.writeLong(length, value, buffer, pos);
        }
        
        public long getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "<BERSNMPCounter64 " + this.value + ">";
        }
    }
    
    /**
     * an ASN.1 Gauge
     */
    public static class BERSNMPGauge extends BERElement {
        private static final long serialVersionUID = -3815154683093838705L;
        int value;
        
        BERSNMPGauge(boolean lengthIsDefinite, int encodedLengthLength, int length, int value) {
            super((byte) 66, lengthIsDefinite, encodedLengthLength, length);
            this.value = value;
        }
        
        /**
         * Sized and written as unsigned, in the same way as BERSNMPCounter.
         */
        public BERSNMPGauge(int value) {
            super((byte) 66, true, 1, BERElement.getUnsignedIntegerSize(value & 0xffffffffL));
            this.value = value;
        }
        
        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            BERElement.writeUnsignedInteger(length, value & 0xffffffffL, buffer, pos);
        }

        public int getValue() {
            return value;
        }
        
        @Override
        public String toString() {
            return "<BERSNMPGauge " + this.value + ">";
        }

    }
    
    /**
     * a BER element for an SNMP TimeTicks type
     */
    
    public static class BERSNMPTimeTicks extends BERElement {
        private static final long serialVersionUID = -5390766561031984253L;
        /**
         * Holds the value read unsigned by readLongValue, so four octets with the top bit set stay
         * positive.
         */
        long value;

        BERSNMPTimeTicks(boolean lengthIsDefinite, int encodedLengthLength, int length, long value) {
            super((byte) 67, lengthIsDefinite, encodedLengthLength, length);
            this.value = value;
        }

        /**
         * Sized with getLongSize, so 0x80000000 takes five octets with a leading zero.
         */
        public BERSNMPTimeTicks(long value) {
            super((byte) 67, true, 1, BERElement.getLongSize(value));
            this.value = value;
        }

        public long getValue() {
            return value;
        }

        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            BERElement.writeLong(length, value, buffer, pos);
        }

        @Override
        public String toString() {
            return "<BERSNMPTimeTicks " + this.value + ">";
        }
    }
    
    /**
     * an ASN.1 element that is an implicit null with a non-null or non-UNIVERSAL tag.
     */
    public static class BERSNMPImplicitNull extends BERNull {
        private static final long serialVersionUID = -6546242973978134734L;

        /**
         * Keeps whatever tag the parser saw, for example 0x80 or 0x81.
         */
        public BERSNMPImplicitNull(byte code) {
            super(code);
        }
        
        /**
         * Writes its own tag with zero length, unlike BERNull.write, which always writes 5.
         */
        public void write(byte[] buffer, int pos) {
            buffer[pos] = this.type;
            buffer[pos + 1] = (byte) 0;
        }
        
        @Override
        public String toString() {
            return "<BERSNMPImplicitNull " + Integer.toHexString(this.type & 0xff) + ">";
        }
    }
    
    /**
     * an ASN.1 element that is an end of mib view
     */
    public static class BERSNMPEndOfMibView extends BERSNMPImplicitNull {
        private static final long serialVersionUID = 3120445280815093699L;

        /**
         * Same empty encoding as its parent; only the text form differs.
         */
        public BERSNMPEndOfMibView(byte code) {
            super(code);
        }
        
        @Override
        public String toString() {
            return "<BERSNMPEndOfMibView>";
        }
    }

    /**
     * A general tagged BER-compound element.
     */
    public static class BERApplicationConstructedType extends BERCompound {
        private static final long serialVersionUID = -8054102449376307652L;

        /**
         * Used by the parser with the decoded lengths; children arrive through addForReading.
         */
        BERApplicationConstructedType(byte code, boolean lengthIsDefinite, int encodedLengthLength, int length) {
            super(code, lengthIsDefinite, encodedLengthLength, length);
        }
        
        /**
         * Starts with no content; each add grows the length fields.
         */
        public BERApplicationConstructedType(byte code) {
            super(code, true, 1, 0);
        }

        public BERApplicationConstructedType(byte code, BERElement element) {
            super(code, true, 1, 0);
            add(element);
        }

        public BERApplicationConstructedType(byte code, BERElement e1, BERElement e2) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
        }

        public BERApplicationConstructedType(byte code, BERElement e1, BERElement e2, BERElement e3) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
        }

        public BERApplicationConstructedType(byte code, BERElement e1, BERElement e2, BERElement e3, BERElement e4) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
        }

        public BERApplicationConstructedType(byte code, BERElement e1, BERElement e2, BERElement e3, BERElement e4, BERElement e5) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
            add(e5);
        }

        public BERApplicationConstructedType(byte code, BERElement e1, BERElement e2, BERElement e3, BERElement e4, BERElement e5,
                                             BERElement e6) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
            add(e5);
            add(e6);
        }

        public BERApplicationConstructedType(byte code, BERElement e1, BERElement e2, BERElement e3, BERElement e4, BERElement e5, BERElement e6, BERElement e7) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
            add(e5);
            add(e6);
            add(e7);
        }

        public BERApplicationConstructedType(byte code, BERElement e1, BERElement e2, BERElement e3, BERElement e4, BERElement e5, BERElement e6, BERElement e7, BERElement e8) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
            add(e5);
            add(e6);
            add(e7);
            add(e8);
        }

        /**
         * Returns the internal list; use add so that the length stays correct.
         */
        public List<BERElement> getList() {
            return elements;
        }

        @Override
        public String toString() {
            return "<BERApplicationConstructedType " + Integer.toHexString(this.type & 0xff) + ">";
        }
    }
    
    /**
     * an ASN.1 context specific constructed type.
     */
    public static class BERContextSpecificConstructedType extends BERCompound {
        private static final long serialVersionUID = 3731621105557045833L;
        
        BERContextSpecificConstructedType(byte code, boolean lengthIsDefinite, int encodedLengthLength, int length) {
            super(code, lengthIsDefinite, encodedLengthLength, length);
        }
        
        public BERContextSpecificConstructedType(byte code) {
            super(code, true, 1, 0);
        }
        
        public BERContextSpecificConstructedType(byte code, BERElement e1) {
            super(code, true, 1, 0);
            add(e1);
        }
        
        public BERContextSpecificConstructedType(byte code, BERElement e1, BERElement e2) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
        }
        
        public BERContextSpecificConstructedType(byte code, BERElement e1, BERElement e2, BERElement e3) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
        }
        
        public BERContextSpecificConstructedType(byte code, BERElement e1, BERElement e2, BERElement e3, BERElement e4) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
        }
        
        public BERContextSpecificConstructedType(byte code, BERElement e1, BERElement e2, BERElement e3, BERElement e4, BERElement e5) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
            add(e5);
        }
        
        public BERContextSpecificConstructedType(byte code, BERElement e1, BERElement e2, BERElement e3, BERElement e4, BERElement e5, BERElement e6) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
            add(e5);
            add(e6);
        }
        
        public BERContextSpecificConstructedType(byte code, BERElement e1, BERElement e2, BERElement e3, BERElement e4, BERElement e5, BERElement e6, BERElement e7) {
            super(code, true, 1, 0);
            add(e1);
            add(e2);
            add(e3);
            add(e4);
            add(e5);
            add(e6);
            add(e7);
        }
        
        public List<BERElement> getList() {
            return elements;
        }
        
        /**
         * True when a fourth child exists and is a non-empty sequence. This matches getBindings,
         * which takes the fourth child of a non-trap PDU; a fourth child that is not a BERSequence
         * causes a ClassCastException.
         */
        public boolean hasBinding() {
            if (this.size() > 3) {
                BERSequence subSeq = (BERSequence) this.get(3);
                return !(subSeq.getList().isEmpty()); 
            }
            return false;
        }
        
        @Override
        public String toString() {
            return "<BERContextSpecificConstructedType " + Integer.toHexString(this.type & 0xff) + " " + elements + ">";
        }
    }
    
    /**
     * an LDAP ASN.1 primitive element that is NOT a constructed type and NOT an implicitly typed type
     */
    
    public static class BERLDAPPrimitive extends BERElement {
        private static final long serialVersionUID = 772275964793542788L;
        byte[] octets;

        /**
         * Stores the given array without copying; the parser passes a fresh copy.
         */
        public BERLDAPPrimitive(byte code, int encodedLengthLength, int length, byte[] buffer) {
            super(code, true, encodedLengthLength, length);
            this.octets = buffer;
        }

        /**
         * Sizes the length field from the array.
         */
        public BERLDAPPrimitive(byte code, byte[] octets) {
            super(code, true, BERElement.getEncodedLengthLength(octets.length), octets.length);
            this.octets = octets;
        }

        public void write(byte[] buffer, int pos) {
            pos = writeHeader(buffer, pos);
            for (int i = 0; i < octets.length; i++) {
                buffer[pos + i] = octets[i];
            }
        }

        public byte[] getValue() {
            return octets;
        }

        @Override
        public String toString() {
            return "<BERLDAPPrimitive>";
        }
    }
    
    /**
     * a blob element.  This is used to store code that is implicitly tagged or otherwise unknown by this decoder.
     */
    public static class BERBlob extends BERElement {
        private static final long serialVersionUID = 6551938789899607917L;
        /**
         * Set only by the public constructor; blobs made by the parser keep just the tag and
         * lengths.
         */
        byte[] data;
        
        BERBlob(byte type, boolean lengthIsDefinite, int encodedLengthLength, int length) {
            super(type, lengthIsDefinite, encodedLengthLength, length);
        }
        
        /**
         * Blobs built from data use tag 0xa9 and a length field sized from the array.
         */
        public BERBlob(byte[] data) {
            this((byte) 0xa9, true, BERElement.getEncodedLengthLength(data.length), data.length);
            this.data = data;
        }
        
        public void write(byte[] buffer, int pos) {
            throw new RuntimeException("unsupported operation");            
        }
    }
    
    /**
     * this is not currently entirely implemented.  I am using it as a marker.  It could have a blob superclass
     * if I make that more general.  Just a place holder for now.
     */
    public static class BEROpaque extends BERElement {
        private static final long serialVersionUID = 5451769819125921388L;
        /**
         * Starts as an empty array so that toString works even before data is set.
         */
        byte[] data = new byte[0];
        
        BEROpaque(boolean lengthIsDefinite, int encodedLengthLength, int length, byte[] data) {
            super((byte) 68, lengthIsDefinite, encodedLengthLength, length);
            this.data = data;
        }
        
        /**
         * Sizes the length field from the data length.
         */
        public BEROpaque(byte[] data) {
            this(true, BERElement.getEncodedLengthLength(data.length), data.length, data);
        }
        
        public void write(byte[] buffer, int pos) {
            throw new RuntimeException("unsupported operation");
        }
        
        @Override
        public String toString() {
            return "<BEROpaque len=" + data.length + ">";
        }
    }
    
    /**
     * Names in PDU tag order; getSnmpMessageTypeName indexes this array by tag minus
     * PDU_TYPE_GET_REQUEST.
     */
    static String[] snmpPduTypeNames = new String[] {"Get", "GetNext", "Response", "Set", "Trap", "GetBulk", "Inform", "Notification", "Report"};
    
    /**
     * simple heavy-weight test for whether this is a well-formed v1 or v2 SNMP message
     *
     * @param be the candidate BER encoding of an SNMP message
     * @return whether the BER provides a plausible SNMP message
     */
    public static boolean isValidV1Or2cSNMPMessage(BERElement be) {
        // Accepts a three-element sequence of INTEGER version, OCTET STRING community and
        // context-specific constructed PDU. The version must be 0 or 1, and the PDU tag must lie
        // between PDU_TYPE_GET_REQUEST and PDU_TYPE_NOTIFICATION inclusive.
        if (be instanceof BERSequence) {
            BERSequence seq = (BERSequence) be;
            if (seq.size() == 3) {
                // more tests
                BERElement subelem = seq.get(0);
                BERElement subelem1 = seq.get(1);
                BERElement subelem2 = seq.get(2);
                if (subelem instanceof BERInteger && subelem1 instanceof BEROctetString && subelem2 instanceof BERContextSpecificConstructedType) {
                    // more testing
                    BERInteger version = (BERInteger) subelem;
                    BERContextSpecificConstructedType pduElement = (BERContextSpecificConstructedType) subelem2;
                    int versionValue = version.getValue();
                    if (versionValue == 0 || versionValue == 1) {
                        return (pduElement.getType() >= SNMPConstants.PDU_TYPE_GET_REQUEST && pduElement.getType() <= SNMPConstants.PDU_TYPE_NOTIFICATION); 
                    }
                }
            }
        }
        return false;
    }

    /**
     * Accepts four elements: INTEGER 3, a header sequence, an OCTET STRING, and either an OCTET
     * STRING or a sequence for the last element. Their inner contents are not examined.
     */
    public static boolean isValidV3SNMPMessage(BERElement be) {
        if (be instanceof BERSequence) {
            BERSequence seq = (BERSequence) be;
            if (seq.size() == 4) {
                BERElement subelem = seq.get(0);
                BERElement subelem1 = seq.get(1);
                BERElement subelem2 = seq.get(2);
                BERElement subelem3 = seq.get(3);
                if (subelem instanceof BERInteger && subelem1 instanceof BERSequence && subelem2 instanceof BEROctetString
                        &&
                        (subelem3 instanceof BEROctetString || subelem3 instanceof BERSequence)
                        ) {
                    BERInteger version = (BERInteger) subelem;
                    return version.getValue() == 3;                    
                }                
            }
        }
        return false;
    }

    // note, do more testing
    public static int getValidSNMPMessageVersion(BERElement be) {
        // Returns 0 or 1 for a message of the shape isValidV1Or2cSNMPMessage accepts, 3 for a v3
        // message whose header is consistent, and -1 otherwise. For v3, the second element must be
        // a four-element sequence whose third item is a one-octet OCTET STRING of flags.
        if (be instanceof BERSequence) {
            BERSequence seq = (BERSequence) be;
            int count = seq.size();
            BERElement subelem = seq.get(0);
            if (subelem instanceof BERInteger & count >= 3) {
                int versionValue = ((BERInteger) subelem).getValue();
                // more tests
                BERElement subelem1 = seq.get(1);
                BERElement subelem2 = seq.get(2);
                if (versionValue == 0 || versionValue == 1) {
                    if (count == 3 && subelem1 instanceof BEROctetString &&
                            subelem2 instanceof BERContextSpecificConstructedType) {
                        // more testing
                        BERContextSpecificConstructedType pduElement = (BERContextSpecificConstructedType) subelem2;
                        if (pduElement.getType() >= SNMPConstants.PDU_TYPE_GET_REQUEST && pduElement.getType() <= SNMPConstants.PDU_TYPE_NOTIFICATION) {
                            return versionValue;
                        }
                    }
                } else if (versionValue == 3) {
                    if (count == 4 && subelem1 instanceof BERSequence && subelem2 instanceof BEROctetString) {
                        BERSequence usmsecparms = (BERSequence) subelem1;
                        BERElement subelem3 = seq.get(3);
                        if (usmsecparms.size() == 4 && usmsecparms.get(2) instanceof BEROctetString) {
                            BEROctetString flagOctets = (BEROctetString) usmsecparms.get(2);
                            byte[] flagElements = flagOctets.getOctets();
                            // there had better be one flag element here
                            if (flagElements.length == 1) {
                                // Bit 0x02 of the single flags octet decides the expected form of
                                // the last element: an OCTET STRING when it is set, a sequence
                                // when it is clear.
                                boolean needsAuthentication = (flagElements[0] & 0x2) != 0;
                                if (needsAuthentication) {
                                    return subelem3 instanceof BEROctetString ? versionValue : -1;
                                } else {
                                    return subelem3 instanceof BERSequence ? versionValue : -1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Indexes the names array directly, so the tag should first be checked to lie in the PDU
     * range, for example with isValidV1Or2cSNMPMessage.
     */
    public static String getSnmpMessageTypeName(BERContextSpecificConstructedType type) {
        return snmpPduTypeNames[type.getType() - SNMPConstants.PDU_TYPE_GET_REQUEST];
    }

    /**
     * Casts without checking, so it is meant for messages that passed isValidV1Or2cSNMPMessage,
     * where the PDU is the third element.
     */
    public static BERContextSpecificConstructedType getV1OrV2cPDU(BERElement be) {
        BERSequence topLevel = (BERSequence) be;
        BERContextSpecificConstructedType pdu = (BERContextSpecificConstructedType) topLevel.get(2);
        return pdu;
    }

    /**
     * A trap PDU carries its bindings as the sixth child and other PDUs as the fourth; returns
     * null when that child is not a sequence.
     */
    public static BERSequence getBindings(BERContextSpecificConstructedType pdu) {
        BERElement el;
        if (pdu.getType() == SNMPConstants.PDU_TYPE_TRAP) {
            el = pdu.get(5);
        } else {
            el = pdu.get(3);
        }
        return el instanceof BERSequence ? (BERSequence) el : null;
    }

    /**
     * which is zero-based. Each binding is read elsewhere as a sequence whose first element is the
     * OID and whose second is the value.
     */
    public static BERSequence getBinding(BERContextSpecificConstructedType pdu, int which) {
        return (BERSequence) BER.getBindings(pdu).get(which);
    }

    /**
     * The same prefix test as BEROID.startsWith, applied to the binding's first element.
     */
    public static boolean bindingOidStartsWith(BERSequence binding, int[] matchingOid) {
        int[] oidValues = ((BEROID) binding.get(0)).oidValues;
        if (matchingOid.length <= oidValues.length) {
            for (int i = 0; i < matchingOid.length; i++) {
                if (matchingOid[i] != oidValues[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    public static String getBindingString(BERSequence binding) {
        return "<Binding " + binding.get(0) + " to " + binding.get(1) + ">";
    }

    public static boolean oidInRange(BEROID base, BEROID oidInQuestion, BEROID prevResultOid) {
        return oidInRange(base, oidInQuestion, prevResultOid, false);
    }

    /**
     * True when oidInQuestion lies in the subtree under base (base itself passes) and, unless the
     * checks are suppressed, does not go back or repeat compared with prevResultOid. For example,
     * base 1.3.6.1.2.1.2 rejects 1.3.6.1.2.1.3.1 at the prefix test. A null prevResultOid skips
     * the order check.
     */
    public static boolean oidInRange(BEROID base, BEROID oidInQuestion, BEROID prevResultOid, boolean suppressLexicographicChecks) {
        int[] baseOidValues = base.toIntArray();
        int[] valuesOfResult = oidInQuestion.toIntArray();
        int baseLen = baseOidValues.length;
        if (valuesOfResult.length < baseLen) {
            // it must, at least, be longer than the base, that is, a leaf or table cell contained by base.
            return false;
        }
        for (int i = 0; i < baseLen; i++) {
            if (baseOidValues[i] != valuesOfResult[i]) {
                // it's not in the range of the subtree
                return false;
            }
        }
        
        // even if an SNMP implementation returns objects out of lexicographic
        // order, the subtree check above is still useful; only the infinite
        // loop check below is skipped.
        if (suppressLexicographicChecks) {
        	return true;
       	}
        	
        // out of order lexicographically?  If so, that's a hanging (or bad offline data problem)
        if (prevResultOid != null && outOfOrder(prevResultOid, oidInQuestion)) {
            return false;
        }
        return true;
    }
   
    /**
     * 
     * Does objID represent an object id in the subtree defined by rootoid, starting at the prevObjID position in the subtree?
     *
     */
    public static boolean isInSubTree(int[] rootoid, BEROID objID, BEROID prevObjID, boolean suppressLexicographicChecks) {
        // The same checks as oidInRange, with the root given as an int array; a null objID gives
        // false.
        if (objID == null) {
            return false;
        }
        int[] valuesOfResult = objID.toIntArray();
        if (valuesOfResult == null) {
            return false;
        }
        // it must, at least, be longer than the base, that is, a leaf or table cell contained by base.
        if (valuesOfResult.length < rootoid.length) {
            return false;
        }
        for (int i = 0; i < rootoid.length; i++) {
            if (valuesOfResult[i] != rootoid[i]) {
                // it's not in the range of the subtree
                return false;
            }
        }
        
        // even if an SNMP implementation returns objects out of lexicographic
        // order, the subtree check above is still useful; only the infinite
        // loop check below is skipped.
        if (suppressLexicographicChecks) {
        	return true;
        }        	  
          
        // out of order lexicographically?  If so, that's a hanging (or bad offline data problem)
        if (prevObjID != null && outOfOrder(prevObjID, objID)) {
            return false;
        }
        return true;
    }
   
    
    public static boolean outOfOrder(BEROID lastOid, BEROID thisOid) {
        int[] lastOids = lastOid.toIntArray();
        int[] thisOids = thisOid.toIntArray();
        int len = Math.min(lastOids.length, thisOids.length);
        for (int i = 0; i < len; i++) {
            // if a current value is greater than the lexicographically next value, it's out of order
            if (lastOids[i] > thisOids[i]) {
                log.debug("failing " + lastOid + " >? " + thisOid);
                return true;
            } else if (lastOids[i] < thisOids[i]) {
                return false;
            }
        }
        // Identical OIDs mean the previous result came back again, and continuing would repeat it
        // forever.
        if (lastOids.length == thisOids.length && lastOids[len - 1] == thisOids[len - 1]) {
            log.debug("SNMP agent returned data out of order. Oids are exactly the same " + lastOid + ", infinite loop averted");
            return true;
        }
        return false;
    }

    /**
     * Encodes into a 1024-byte buffer and logs the first getTotalLength bytes in hex, without zero
     * padding.
     */
    static void testWriteElement(BERElement el) {
        byte[] buf = new byte[1024];
        el.write(buf, 0);
        int length = el.getTotalLength();
        StringBuilder hb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            hb.append(" ").append(Integer.toHexString(0xff & buf[i]));
        }
        log.debug(hb.toString());
    }

    // some test packets if used for test
    static byte[] testPacket1 =
            {0, 0, 12, 90, 107, 106, 0, 2, 85, 93, -1, 77, 8, 0, 69, 0, 0, 69, -36, -50, 0, 0, -128, 17, 126, -99,
             -84, 16, 67, 29, -84, 16, 67, -2, 7, 10, 0, -95, 0, 49, -27, 41, 48, 39, 2, 1, 1, 4, 6, 112, 117, 98, 108,
             105, 99, -91, 26, 2, 1, 1, 2, 1, 0, 2, 1, 50, 48, 15, 48, 13, 6, 9, 43, 6, 1, 2, 1, 2, 2, 1, 1, 5, 0};
    
    static byte[] testNotificationPacket = {
        0, 2, 85, 93, -1, 77, 0, 0, 12, 90, 107, 106, 8, 0, 69, 0, 0, -92, 1, -117, 0, 0, -1, 17, -38, -127, -84, 16, 67, -2, -84, 16, 67, 29, -49, -120, 0, -94,
        0, -112, -90, -119, 48, -127, -123, 2, 1, 1, 4, 6, 112, 117, 98, 108, 105, 99, -89, 120, 2, 2, 1, -117, 2, 1, 0, 2, 1, 0, 48, 108, 48, 16, 6, 8, 43, 6,
        1, 2, 1, 1, 3, 0, 67, 4, 38, -109, 7, 0, 48, 25, 6, 10, 43, 6, 1, 6, 3, 1, 1, 4, 1, 0, 6, 11, 43, 6, 1, 4, 1, 9, 9, 43, 2, 0, 1, 48, 19, 6, 14, 43, 6,
        1, 4, 1, 9, 9, 43, 1, 1, 6, 1, 3, 10, 2, 1, 1, 48, 19, 6, 14, 43, 6, 1, 4, 1, 9, 9, 43, 1, 1, 6, 1, 4, 10, 2, 1, 4, 48, 19, 6, 14, 43, 6, 1, 4, 1, 9, 9,
        43, 1, 1, 6, 1, 5, 10, 2, 1, 2};

    /**
     * Sample input that main parses with tracing on.
     */
    static byte[] badPacket = {48, -126, 1, 10, 2, 1, 0, 4, 6, 112, 117, 98, 108, 105, 99, -92, -127, -4, 6, 7, 43, 6, 1, 2, 1, 14, 16, 64, 4, 10, -128, 101, 1, 2, 1, 6, 2, 1, 11, 67, 4, 86, 109, 40, 60, 48, -127, -34, 48, 17, 6, 9, 43, 6, 1, 2, 1, 14, 1, 1, 0, 64, 4, 10, -128, 100, 56, 48, 23, 6, 15, 43, 6, 1, 2, 1, 14, 7, 1, 1, 10, -127, 0, 101, 1, 0, 64, 4, 10, -128, 101, 1, 48, 20, 6, 15, 43, 6, 1, 2, 1, 14, 7, 1, 2, 10, -127, 0, 101, 1, 0, 2, 1, 0, 48, 23, 6, 15, 43, 6, 1, 2, 1, 14, 10, 1, 3, 10, -127, 0, 101, 2, 0, 64, 4, 10, -128, 101, 2, 48, 15, 6, 10, 43, 6, 1, 2, 1, 14, 16, 1, 3, 0, 2, 1, 4, 48, 30, 6, 25, 43, 6, 1, 2, 1, 14, 4, 1, 2, 0, -127, 0, 100, 0, 1, 10, -127, 0, 100, 56, 10, -127, 0, 100, 56, 2, 1, 1, 48, 33, 6, 25, 43, 6, 1, 2, 1, 14, 4, 1, 3, 0, -127, 0, 100, 0, 1, 10, -127, 0, 100, 56, 10, -127, 0, 100, 56, 64, 4, 10, -128, 100,
                    56, 48, 33, 6, 25, 43, 6, 1, 2, 1, 14, 4, 1, 4, 0, -127, 0, 100, 0, 0, 10, -127, 0, 100, 56, 10, -127, 0, 100, 56, 64, 4, 10, -128, 100, 56, 48, 4, 6, 0, 48, 4, 6, 0, 0};

    static byte[] testPacket2 = {48, -126, 1, 37, 2, 1, 1, 4, 6, 112, 117, 98, 108, 105, 99, -89, -126, 1, 22, 2, 1, 0, 2, 1, 0,
            2, 1, 0, 48, -126, 1, 9, 48, 16, 6, 8, 43, 6, 1, 2, 1, 1, 3, 0, 67, 4, 3, 94, -105, 12, 48, 23, 6, 10, 43,
            6, 1, 6, 3, 1, 1, 4, 1, 0, 6, 9, 43, 6, 1, 2, 1, 14, 16, 2, 11, 48, 17, 6, 9, 43, 6, 1, 2, 1, 14, 1, 1, 0,
            64, 4, 10, -128, 101, 2, 48, 23, 6, 15, 43, 6, 1, 2, 1, 14, 7, 1, 1, 10, -127, 0, 101, 2, 0, 64, 4, 10,
            -128, 101, 2, 48, 20, 6, 15, 43, 6, 1, 2, 1, 14, 7, 1, 2, 10, -127, 0, 101, 2, 0, 2, 1, 0, 48, 23, 6, 15,
            43, 6, 1, 2, 1, 14, 10, 1, 3, 10, -127, 0, 101, 1, 0, 64, 4, 10, -128, 100, 56, 48, 15, 6, 10, 43, 6, 1, 2,
            1, 14, 16, 1, 3, 0, 2, 1, 4, 48, 30, 6, 25, 43, 6, 1, 2, 1, 14, 4, 1, 2, 0, -127, 0, 100, 0, 1, 10, -127, 0,
            101, 2, 10, -127, 0, 101, 2, 2, 1, 1, 48, 33, 6, 25, 43, 6, 1, 2, 1, 14, 4, 1, 3, 0, -127, 0, 100, 0, 1, 10,
            -127, 0, 101, 2, 10, -127, 0, 101, 2, 64, 4, 10, -128, 101, 2, 48, 33, 6, 25, 43, 6, 1, 2, 1, 14, 4, 1, 4,
            0, -127, 0, 100, 0, 0, 10, -127, 0, 101, 2, 10, -127, 0, 101, 2, 64, 4, 10, -128, 101, 2, 48, 4, 6, 0, 48,
            4, 6, 0};

    /**
     * Parses testPacket2 with SNMP rules, and System.exit(0) then ends the process straight away.
     */
    public static void main(String args[]) {
        try {
            BER.readBERTree(BER.testPacket2, 0, SNMP);
            System.exit(0);
            BER.testWriteElement(new BERInteger(72));
            BER.testWriteElement(new BERInteger(127));
            BER.testWriteElement(new BERInteger(-128));
            BER.testWriteElement(new BERInteger(128));
            BER.testWriteElement(new BERInteger(Short.MAX_VALUE));
            BER.testWriteElement(new BERInteger(Short.MIN_VALUE));
            BER.testWriteElement(new BERInteger(8388607));
            BER.testWriteElement(new BEROID(new int[] {1, 3, 6, 1, 2, 1, 2, 2, 1, 1}));
            BER.testWriteElement(
                    new BERSequence(new BERInteger(1), new BEROctetString(BEROctetString.PUBLIC), new BERContextSpecificConstructedType(
                            SNMPConstants.PDU_TYPE_GET_BULK,
                            new BERInteger(1), new BERInteger(0), new BERInteger(50),
                            new BERSequence(new BERSequence(new BEROID(new int[] {1, 3, 6, 1, 2, 1, 2, 2, 1, 1}), new BERNull())))));
            BER.testWriteElement(
                    new BERSequence(new BERInteger(1), new BEROctetString(BEROctetString.PUBLIC), new BERContextSpecificConstructedType(
                            SNMPConstants.PDU_TYPE_NOTIFICATION,
                            new BERInteger(395), new BERInteger(0), new BERInteger(0),
                            new BERSequence(new BERSequence(new BEROID(new int[] {1, 3, 6, 1, 2, 1, 1, 3, 0}),
                                                            new BERSNMPTimeTicks(647169792L)),
                                            new BERSequence(new BEROID(new int[] {1, 3, 6, 1, 6, 3, 1, 1, 4, 1, 0}),
                                                            new BEROID(new int[] {1, 3, 6, 1, 4, 1, 9, 9, 43, 2, 0, 1})),
                                            new BERSequence(new BEROID(new int[] {1, 3, 6, 1, 4, 1, 9, 9, 43, 1, 1, 6, 1, 3, 10}),
                                                            new BERInteger(1)),
                                            new BERSequence(new BEROID(new int[] {1, 3, 6, 1, 4, 1, 9, 9, 43, 1, 1, 6, 1, 4, 10}),
                                                            new BERInteger(4)),
                                            new BERSequence(new BEROID(new int[] {1, 3, 6, 1, 4, 1, 9, 9, 43, 1, 1, 6, 1, 5, 10}),
                                                            new BERInteger(2)))
                    )));
            
            byte[] iarray = new byte[] {
                2, 1, 72, 2, 1, 127, 2, 1, -128, 2, 2, 0, -128, 2, 2, 127, -1, 2, 2, -1, -1, 2, 2, -128, 0, 2, 3, -128, 0, 0, 2, 3, 127, -1, -1, 2, 3, -1, -1, -1, 2,
                3, 0, -128, 0, 2, 4, -128, 0, 0, 0, 2, 4, 127, -1, -1, -1, 2, 4, -1, -1, -1, -1, 2, 4, 0, 0, -128, 0, 6, 9, 43, 6, 1, 2, 1, 2, 2, 1, 1
            };
            int loc = 0;
            // Reads sixteen consecutive top-level elements from iarray, stepping forward by each
            // element's getTotalLength.
            for (int i = 0; i < 16; i++) {
                BERElement el = BER.readBERTree(iarray, loc);
                System.out.println("offset " + loc + " " + el);
                loc += el.getTotalLength();
            }
            // 42 matches none of the application-type constants, so SNMP application tags in these
            // packets become blobs.
            BERElement element = BER.readBERTree(BER.testPacket1, 0, 42);
            System.out.println("GetBulk PDU  " + element);

            element = BER.readBERTree(BER.testNotificationPacket, 0, 42);
            System.out.println("notification PDU  " + element);
            
            element = BER.readBERTree(BER.badPacket, 0, true, SNMP);
            System.out.println("bad packet PDU  " + element);
            

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public static void trap_main(String[] args) {
        try {
            // Listens on UDP port 162 and parses each datagram from offset 0 with SNMP rules,
            // forever. The single 2048-byte buffer is reused for every receive, which the parser
            // allows because octet strings and OID values are copied out of it; the parse result
            // itself is discarded.
            DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
            DatagramSocket  s = new DatagramSocket(162);
            while (true) {
                s.receive(packet);
                System.out.println("found trap len " + packet.getLength());
                BER.readBERTree(packet.getData(), 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
