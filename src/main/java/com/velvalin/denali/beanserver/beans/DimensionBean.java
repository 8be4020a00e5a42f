/*
 * Replacement bean for java.awt.Dimension. Width and height are int properties; getObject builds a
 * new Dimension from them and setObject copies a given Dimension's fields in.
 */
package com.velvalin.denali.beanserver.beans;

import java.awt.Dimension;

/**
 * Stores a {@link Dimension} as its width and height.
 */
public class DimensionBean extends AbstractBean implements BeanReplacement {

    private static final long serialVersionUID = 1L;

    /**
     * Zero until set, so a stored bean with no width gives a Dimension of width 0.
     */
    private int width;
    private int height;

    public DimensionBean() {
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Object getObject() {
        return new Dimension(width, height);
    }

    public void setObject(Object object) {
        if (object != null) {
            // Any object other than a Dimension fails here with ClassCastException.
            Dimension dimension = (Dimension) object;
            width = dimension.width;
            height = dimension.height;
        }
    }
}
