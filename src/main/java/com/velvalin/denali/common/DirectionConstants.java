/*
 * Integer codes 0 to 7 for the four sides followed by the four corners, shared by any class that
 * implements this interface.
 */
package com.velvalin.denali.common;

/**
 * Defines constants that represent cardinal directions.
 *
 */
public interface DirectionConstants {
	public static final int LEFT = 0;
	public static final int TOP = 1;
	public static final int RIGHT = 2;
	public static final int BOTTOM = 3;
	public static final int TOP_LEFT = 4;
	public static final int TOP_RIGHT = 5;
	public static final int BOTTOM_LEFT = 6;
	public static final int BOTTOM_RIGHT = 7;
}
