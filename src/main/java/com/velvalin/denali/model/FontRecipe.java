/*
 * Describes a font by family, style and size, and builds the AWT Font from them only when first
 * asked. Only the three fields are serialized.
 */
package com.velvalin.denali.model;

import java.awt.Font;

/**
 * A definition value describing a font by family, style and size.
 */
public class FontRecipe implements DefinitionValue {
    static final long serialVersionUID = 1L;

    String family;
    int style;
    int size;

    /**
     * Not serialized; made again on first use.
     */
    private transient Font font;

    public FontRecipe(String family, int style, int size) {
        this.family = family;
        this.style = style;
        this.size = size;
    }

    /**
     * After deserialization font is null again, so the first call rebuilds it from the three
     * fields and later calls return that same Font.
     */
    public Font getOrMakeFont() {
        if (font == null)
            font = new Font(family, style, size);
        return font;
    }

    /**
     * A recipe is its own definition value.
     */
    public Object getValue() {
        return this;
    }

    public String toString() {
        return "<FontRecipe " + family + " " + style + " " + size + ">";
    }
}
