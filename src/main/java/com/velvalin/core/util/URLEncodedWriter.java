package com.velvalin.core.util;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes name/value pairs as an URL query string, "name1=value1&amp;name2=value2", names and
 * values URL-encoded in UTF-8. An array or Collection value gives one pair per element, which
 * StringUtils.parseURLStyleQueryString reads back as a String[].
 */
public class URLEncodedWriter extends FilterWriter {
    private boolean first = true;
    private IOException error;

    public URLEncodedWriter(Writer out) {
        super(out);
    }

    /**
     * Writes every entry of the map; a null value gives "name=". A write failure is kept and
     * thrown by the next flush.
     */
    public void writeMap(Map<?, ?> map) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object value = e.getValue();
            if (value instanceof Collection) {
                for (Iterator<?> i = ((Collection<?>) value).iterator(); i.hasNext(); ) {
                    writePair(e.getKey(), i.next());
                }
            } else if (value != null && value.getClass().isArray()) {
                int n = Array.getLength(value);
                for (int i = 0; i < n; i++) {
                    writePair(e.getKey(), Array.get(value, i));
                }
            } else {
                writePair(e.getKey(), value);
            }
        }
    }

    private void writePair(Object name, Object value) {
        try {
            if (!first) {
                write('&');
            }
            first = false;
            write(encode(name));
            write('=');
            write(encode(value));
        } catch (IOException e) {
            if (error == null) {
                error = e;
            }
        }
    }

    private static String encode(Object o) throws UnsupportedEncodingException {
        return o == null ? "" : URLEncoder.encode(o.toString(), "UTF-8");
    }

    public void flush() throws IOException {
        if (error != null) {
            IOException e = error;
            error = null;
            throw e;
        }
        super.flush();
    }
}
