/*
 * Formats a byte array by boxing each byte and running it through the Format of a delegate
 * FormatBean. When a separator is set, it is appended after every byte, the last included. For
 * example, {1, 2} with separator "," and a decimal delegate gives "1,2,". Any other object yields
 * a localized message from the package's Messages bundle instead of an exception.
 */
package com.velvalin.denali.format;

import com.velvalin.message.Resource;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public class ByteArrayFormatBean  extends Format implements FormatBean {
    private static final long serialVersionUID = 1L;
    static Resource i18n = Resource.getBundle("com.velvalin.denali.format.Messages");
    private FormatBean byteFormatBean;
    private String separator;
    public ByteArrayFormatBean(){
    }
    public Format getFormat(){
        return this;
    }
    public String getSeparator(){ return separator; }
    public void setSeparator(String separator){
        this.separator = separator;
    }
    public FormatBean getByteFormatBean(){
        return byteFormatBean;
    }
    public void setByteFormatBean( FormatBean byteFormatBean ){
        this.byteFormatBean = byteFormatBean;
    }

    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos){
        try {
            if (Class.forName("[B").isInstance(obj)) {
                byte[] byteArray = (byte[]) obj;
                // The delegate is read even for an empty array, so it must be set before any byte
                // array is formatted.
                Format byteFormat = byteFormatBean.getFormat();
                for (int i = 0; i < byteArray.length; i++ ){
                    toAppendTo.append((byteFormat.format(new Byte(byteArray[i]))));
                    if (separator != null)
                        toAppendTo.append(separator);
                }
                return toAppendTo;
            } else {
                return toAppendTo.append (i18n.format ("FailedToFormatNoneByteArray", obj));
            }
        } catch ( ClassNotFoundException cnfe){
            return toAppendTo.append (obj + ":" + cnfe.toString());
        }
    }
    public Object parseObject(String source, ParsePosition pos){
        return null;
    }
}
