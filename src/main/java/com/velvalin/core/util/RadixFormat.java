/*
 * Formats whole numbers as text in a chosen radix and parses such text back to a Long. format
 * first checks for the zero substitute, then builds the digits either signed or, by default, from
 * an unsigned view of the value. It applies upper case if set, then fits the digits to length by
 * cutting from the left or zero-padding. toFixedHex keeps one shared fixed-width, padded,
 * upper-case hex formatter per width.
 */
package com.velvalin.core.util;

import com.velvalin.core.IntHashtable;
import com.velvalin.core.logging.CoreLogger;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

/**
 * A Format that is used to format or parse Numbers using a specific radix.
 */

public class RadixFormat extends Format {
    private static CoreLogger log = CoreLogger.getLog(RadixFormat.class);

    static final long serialVersionUID = 1;

    private static IntHashtable fixedHexFormatters = new IntHashtable();

    /**
     * Leaves radix and length at 0, so both must be set before formatting; with length 0, every
     * value is cut to an empty string.
     */
    public RadixFormat() {
    }

    public RadixFormat(int radix, int length, boolean pad, boolean signed, boolean uppercase) {
        this.radix = radix;
        this.length = length;
        this.pad = pad;
        this.signed = signed;
        this.uppercase = uppercase;
    }

    public int getRadix() {
        return radix;
    }

    public void setRadix(int radix) {
        this.radix = radix;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean isPad() {
        return pad;
    }

    public void setPad(boolean pad) {
        this.pad = pad;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public boolean isUppercase() {
        return uppercase;
    }

    public void setUppercase(boolean uppercase) {
        this.uppercase = uppercase;
    }

    public Format getFormat() {
        return this;
    }

    public String getZeroString() {
        return zeroString;
    }

    public void setZeroString(String string) {
        zeroString = string;
    }

    public Object parseObject(String string, ParsePosition parsePosition) {
        // Parses the whole string regardless of the position's current index, then moves the index
        // past it; bad digits throw NumberFormatException rather than recording an error index.
        Long l = new Long(Long.parseLong(string, radix));
        parsePosition.setIndex(parsePosition.getIndex() + string.length());
        return l;
    }

    public StringBuffer format(Object obj, StringBuffer stringBuffer, FieldPosition fieldPosition) {
        // Any number equal to zero, including 0.0, is replaced by zeroString before the other
        // settings apply.
        if (zeroString != null && obj instanceof Number && ((Number) obj).doubleValue() == 0)
            return stringBuffer.append(zeroString);

        String value;

        if (signed) {
            // Signed output keeps a minus sign: -255 in radix 16 gives -ff.
            value = Long.toString(((Number) obj).longValue(), radix);
        } else {
            long longValue;
            // Byte, Short and Integer go through MathUtils first. A negative Long in radix 2, 8 or
            // 16 is printed as its two's-complement bit pattern, so -1L in radix 16 gives sixteen
            // f digits.
            if (obj instanceof Byte)
                longValue = MathUtils.signedByteToPositiveShort(((Byte) obj).byteValue());
            else if (obj instanceof Short)
                longValue = MathUtils.signedShortToPositiveInt(((Short) obj).shortValue());
            else if (obj instanceof Integer)
                longValue = MathUtils.signedIntToPositiveLong(((Integer) obj).intValue());
            else if (obj instanceof Long)
                longValue = ((Long) obj).longValue();
            else if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                // Only whole-valued floats are accepted: 3.0f formats as 3, while 2.5f and NaN are
                // rejected.
                if (floatValue == (long) floatValue)
                    longValue = (long) floatValue;
                else
                    throw new IllegalArgumentException("Cannot format " + obj);
            } else if (obj instanceof Double) {
                double doubleValue = ((Double) obj).doubleValue();
                if (doubleValue == (long) doubleValue)
                    longValue = (long) doubleValue;
                else
                    throw new IllegalArgumentException("Cannot format " + obj);
            } else
                throw new IllegalArgumentException("Cannot format " + obj);
            switch (radix) {
                case 2:
                    value = Long.toBinaryString(longValue);
                    break;
                case 8:
                    value = Long.toOctalString(longValue);
                    break;
                case 16:
                    value = Long.toHexString(longValue);
                    break;
                default:
                    value = Long.toString(longValue, radix);
            }
        }

        if (uppercase)
            value = value.toUpperCase();

        int len = value.length();
        // Longer values keep their rightmost digits, so length 4 turns 12345 into 2345; shorter
        // values are zero-padded only when pad is set, so ff becomes 00ff.
        if (len > length) {
            stringBuffer.append(value.substring(len - length));
        } else {
            if (pad) {
                int newlen = length - len;
                for (int i = 0; i < newlen; i++)
                    stringBuffer.append('0');
                stringBuffer.append(value);
            } else {
                stringBuffer.append(value);
            }
        }

        return stringBuffer;
    }

    int radix;
    int length;
    boolean pad;
    boolean signed;
    boolean uppercase;
    String zeroString;

    public static String toFixedHex(
            long object,
            int length) {
        // Built once per width and then reused from the static table.
        RadixFormat fixedHex = (RadixFormat) fixedHexFormatters.get(length);
        if (fixedHex == null) {
            fixedHex = new RadixFormat(16, length, true, false, true);
            fixedHexFormatters.put(length, fixedHex);
        }
        return (fixedHex.format(new Long(object)));
    }

    /**
     * The byte widens to a long with its sign, so (byte) -1 first becomes sixteen f digits and is
     * then cut to FF.
     */
    public static String toFixedHex(byte object) {
        return toFixedHex(object, 2);
    }

    public static String toFixedHex(short object) {
        return toFixedHex(object, 4);
    }

    public static String toFixedHex(int object) {
        return toFixedHex(object, 8);
    }

    public static String toFixedHex(long object) {
        return toFixedHex(object, 16);
    }

    /**
     * Takes arguments in groups of three (value, radix, length): ff 16 4 prints straight
     * up=255;formated=00ff.
     */
    public static void main(String[] arg) {
        for (int i = 0; i < arg.length; i+=3) {
            RadixFormat radixFormat = new RadixFormat();
            radixFormat.setRadix(Integer.parseInt(arg[i+1]));
            radixFormat.setLength(Integer.parseInt(arg[i+2]));
            radixFormat.setPad(true);
            try {
                Long val = (Long)radixFormat.parseObject(arg[i]);
                System.out.println("straight up="+val+";formated="+radixFormat.format(val));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
