/*
 * Streams XML through a buffered UTF-8 writer while keeping a stack of open element names and,
 * beside it, whether each one has child elements. start writes the declaration once, closes any
 * pending start tag and marks the parent as having children; end pops both stacks. Every write
 * goes through write, which keeps only the first IOException, so calls can be chained and the
 * failure surfaces at flush. For example start("a"), start("b"), print("x"), end(), end() gives
 * <a>, a newline, two spaces, <b>x</b>, a newline, </a> and a final newline.
 */
package com.velvalin.core.util;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Writes an XML document in UTF-8, element by element: start opens an element, addAttribute adds
 * to the element just started, print adds escaped text and end closes the innermost element
 * (as an empty element when nothing was put in it). Elements that hold other elements are
 * indented two spaces a level; text is written as given. Write failures are kept and thrown by
 * flush.
 */
public class XmlPrinter {
    private final Writer out;
    private final ArrayList<String> elements = new ArrayList<String>();
    /** For each open element: whether it holds child elements. */
    private final ArrayList<Boolean> hasChildren = new ArrayList<Boolean>();
    /**
     * True while the last start tag still lacks its >; start and print write it before any
     * content, and end uses it to choose />.
     */
    private boolean tagOpen;
    private boolean started;
    private IOException error;

    public XmlPrinter(OutputStream os) {
        out = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
    }

    public XmlPrinter start(String element) {
        if (!started) {
            started = true;
            write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        }
        closeStartTag();
        int depth = elements.size();
        if (depth > 0) {
            hasChildren.set(depth - 1, Boolean.TRUE);
            newLine(depth);
        }
        write("<");
        write(element);
        elements.add(element);
        hasChildren.add(Boolean.FALSE);
        tagOpen = true;
        return this;
    }

    /**
     * Adds an attribute to the element just started; a null value is written as "".
     */
    public XmlPrinter addAttribute(String name, String value) {
        // Writes straight after whatever was last written, so it belongs only directly after start
        // or another addAttribute, while the tag is open; it does not check this.
        write(" ");
        write(name);
        write("=\"");
        write(escape(value, true));
        write("\"");
        return this;
    }

    public XmlPrinter print(String text) {
        closeStartTag();
        write(escape(text, false));
        return this;
    }

    public XmlPrinter end() {
        // Calling end with no open element makes depth -1, and the remove throws
        // IndexOutOfBoundsException.
        int depth = elements.size() - 1;
        String element = elements.remove(depth);
        boolean children = hasChildren.remove(depth).booleanValue();
        if (tagOpen) {
            write("/>");
            tagOpen = false;
        } else {
            // Only an element with child elements gets its closing tag on a new line at its own
            // indent; text-only content keeps the closing tag on the same line.
            if (children) {
                newLine(depth);
            }
            write("</");
            write(element);
            write(">");
        }
        if (depth == 0) {
            write("\n");
        }
        return this;
    }

    /**
     * out.flush runs first so buffered text reaches the stream; the kept error is cleared before
     * it is thrown, so a later flush reports only new failures.
     */
    public void flush() throws IOException {
        out.flush();
        if (error != null) {
            IOException e = error;
            error = null;
            throw e;
        }
    }

    private void closeStartTag() {
        if (tagOpen) {
            write(">");
            tagOpen = false;
        }
    }

    private void newLine(int depth) {
        write("\n");
        for (int i = 0; i < depth; i++) {
            write("  ");
        }
    }

    private void write(String s) {
        try {
            out.write(s);
        } catch (IOException e) {
            if (error == null) {
                error = e;
            }
        }
    }

    private static String escape(String s, boolean attribute) {
        if (s == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                // XML attribute-value normalization turns raw newlines and tabs into spaces, so
                // inside attributes these are written as character references, and quotes are
                // escaped because the value is delimited by them; text keeps all three as they
                // are.
                case '"': sb.append(attribute ? "&quot;" : "\""); break;
                case '\n': sb.append(attribute ? "&#10;" : "\n"); break;
                // A carriage return is always a reference, since XML parsers turn a raw \r or \r\n
                // into \n.
                case '\r': sb.append("&#13;"); break;
                case '\t': sb.append(attribute ? "&#9;" : "\t"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
