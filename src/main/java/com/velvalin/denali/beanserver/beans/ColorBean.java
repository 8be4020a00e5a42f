/*
 * Replacement bean for java.awt.Color. It holds the four components as int properties, builds a
 * new Color from them in getObject and copies them back from a Color in setObject.
 */
package com.velvalin.denali.beanserver.beans;

import java.awt.Color;

/**
 * Stores a {@link Color} as its red, green, blue and alpha components (0 to 255).
 */
public class ColorBean extends AbstractBean implements BeanReplacement {

    private static final long serialVersionUID = 1L;

    private int red;
    private int green;
    private int blue;
    /**
     * Defaults to 255, so a stored bean that sets no alpha still yields an opaque color.
     */
    private int alpha = 255;

    public ColorBean() {
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public Object getObject() {
        // The Color constructor throws IllegalArgumentException when any component lies outside 0
        // to 255.
        return new Color(red, green, blue, alpha);
    }

    public void setObject(Object object) {
        if (object != null) {
            Color color = (Color) object;
            red = color.getRed();
            green = color.getGreen();
            blue = color.getBlue();
            alpha = color.getAlpha();
        }
    }
}
