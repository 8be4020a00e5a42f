package com.velvalin.denali.model;

import java.awt.Color;

/**
 * An implementation of DefinitionValue to handle Color.
 *
 *
 */
public class DefinitionColor extends DefinitionConstant {
    
	/**
	 * Constant <code>serialVersionUID=1L</code>
	 */
	private static final long serialVersionUID = 1L;
	Color colorValue;

	/**
	 * Constructs a <code>DefinitionColor</code> object with no value.
	 */
	public DefinitionColor() {

	}
	
	/**
	 * <p>Constructor for DefinitionColor.</p>
	 *
	 * @param c a {@link java.awt.Color} object.
	 */
	public DefinitionColor (Color c) {
		setColorValue(c);
	}


	/**
	 * <p>Get the type of value this DefinitionValue encapsulates.</p>
	 *
	 * @return a {@link java.lang.Class} object.
	 */
	public Class getType() {
        return Color.class;
	}

    /**
     * Get the color value of this object.
     */
    public Color getColorValue() {
        return colorValue;
    }

	/**
	 * Sets the color value in the <code>DefinitionColor</code> object.
	 *
	 * @param x  the <code>Color</code> object to be set
	 */
	public void setColorValue(Color x) {
		// Both fields are needed. colorValue serves getColorValue, and the inherited value serves
		// getValue. The inherited type field is never set here, so getType must stay overridden to
		// answer Color.class.
		this.colorValue = x;
		this.value = x;
	}
    
    /**
     * Shared, non-final instances. Calling setColorValue on one changes it for every user, and
     * reassigning the field changes what every later reader gets.
     */
    public static DefinitionColor red = new DefinitionColor(Color.red);
    public static DefinitionColor blue = new DefinitionColor(Color.blue);
    public static DefinitionColor green = new DefinitionColor(Color.green);
    public static DefinitionColor yellow = new DefinitionColor(Color.yellow);
    public static DefinitionColor orange = new DefinitionColor(Color.orange);
    public static DefinitionColor white = new DefinitionColor(Color.white);
    public static DefinitionColor gray = new DefinitionColor(Color.gray);
    public static DefinitionColor black = new DefinitionColor(Color.black);
    /**
     * Alpha 0, so fully see-through whatever the RGB.
     */
    public static DefinitionColor transparent = new DefinitionColor(new Color(0,0,0,0));

}
