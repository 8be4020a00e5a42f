/*
 * Type codes stored in PathSegment.type and switched on in its toString.
 */
package com.velvalin.denali.model;

public interface PathSegmentTypes {
	public static final int LINEAR = 1;
	public static final int QUADRATIC = 2;
	public static final int CUBIC = 3;
}
