/*
 * Stores one path segment as up to three control points built from DefinitionValues, with the type
 * chosen by the constructor used: two values give LINEAR, four QUADRATIC and six CUBIC.
 * Coordinates a constructor does not take stay null.
 */
package com.velvalin.denali.model;

import java.io.Serializable;

/**
 * A linear, quadratic or cubic path segment.
 */
public class PathSegment implements DefinitionValue, PathSegmentTypes, Serializable {
	DefinitionValue x1, y1, x2, y2, x3, y3;
	int type;
	
	public PathSegment(DefinitionValue x1, DefinitionValue y1, DefinitionValue x2, DefinitionValue y2, DefinitionValue x3, DefinitionValue y3) {
		this.x1 = x1; this.y1 = y1;
		this.x2 = x2; this.y2 = y2;
		this.x3 = x3; this.y3 = y3;
		type = CUBIC;
	}
	public PathSegment(DefinitionValue x1, DefinitionValue y1, DefinitionValue x2, DefinitionValue y2) {
		this.x1 = x1; this.y1 = y1;
		this.x2 = x2; this.y2 = y2;
		type = QUADRATIC;
	}
	public PathSegment(DefinitionValue x1, DefinitionValue y1) {
		this.x1 = x1; this.y1 = y1;
		type = LINEAR;
	}
	
	public String toString() {
		switch(type) {
			case LINEAR: return "<PathSegment: (LINEAR) x1=" + x1 + " y1=" + y1 + ">";
			case QUADRATIC: return "<PathSegment: (QUADRATIC) x1=" + x1 + " y1=" + y1 + " x2=" + x2 + " y2=" + y2 + ">";
			case CUBIC: return "<PathSegment: (CUBIC) x1=" + x1 + " y1=" + y1 + " x2=" + x2 + " y2=" + y2 + " x3=" + x3 + " y3=" + y3 + ">";
		}
		// Reached for the type 0 left by the no-argument constructor or any value outside the
		// three constants.
		return "<PathSegment: (UNKNOWN!)>";
	}
	
	/** For object-based copiers. */
	PathSegment() {}

	/**
	 * A segment serves as its own definition value.
	 */
	public Object getValue() { return this; }
}
