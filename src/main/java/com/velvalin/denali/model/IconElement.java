package com.velvalin.denali.model;

import com.velvalin.denali.beanserver.beans.XmlBean;

import java.io.Serializable;

/**
 * The package-private constructor limits subclasses to this package.
 */
public abstract class IconElement implements Serializable, XmlBean {
    
    static final long serialVersionUID = 1L;
    
    private String name;
    
    /**
     * Fields are package-private, so classes in this package can set them directly without going
     * through the setters.
     */
    StandardIconDefinition definition;
    
    // Formatting
    DefinitionValue font;
    DefinitionValue color;

    IconElement() {
        super();
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Each subclass supplies its own check.
     */
    abstract void checkArguments();
    
    /**
     * @return the color
     */
    public DefinitionValue getColor() {
        return color;
    }

    /**
     * @return the font
     */
    public DefinitionValue getFont() {
        return font;
    }

    /**
     * @param color the color to set
     */
    public void setColor(DefinitionValue color) {
        this.color = color;
    }

    /**
     * @param font the font to set
     */
    public void setFont(DefinitionValue font) {
        this.font = font;
    }

    /**
     * Writes nothing by default. Subclasses override it to emit their own source.
     */
    void writeSourceCode(SourceCodeWriter writer, int level) {
    }
}
