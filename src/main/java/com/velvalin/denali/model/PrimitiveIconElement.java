/*
 * Describes one icon drawing primitive: a rectangle, ellipse, arc, polygon, polyline, text, image
 * or path, given by a shape code, an array of DefinitionValue arguments and an optional color and
 * font. The constructors map between shape name and code, and they mark the element as
 * parameterized when any argument is a DefinitionParameterReference or EmbeddableJavaExpression.
 * checkArguments validates argument counts and types through the element's definition and sets the
 * text and image flags, so it must run before getShape, getText, getImageName or the offset and
 * dimension getters can tell text and images apart from shapes. getShape then evaluates the
 * arguments against bindings and a RuntimeEnvironment to build a java.awt Shape, overrideSettings
 * prepares a Graphics2D, and writeSourceCode emits a constructor call that rebuilds the element.
 */
package com.velvalin.denali.model;

import com.velvalin.core.DebugUtil;
import com.velvalin.denali.beanserver.beans.ArrayInfo;
import com.velvalin.denali.beanserver.beans.XmlBeanInfo;
import com.velvalin.denali.eval.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.Vector;

public class PrimitiveIconElement extends IconElement implements Serializable, PathSegmentTypes {

     
    static final long serialVersionUID = 1L;

    static {
		// Tells the XML bean machinery that the arguments property is an array whose elements are
		// DefinitionValue, so the persisted array can be read back with that element type.
		XmlBeanInfo.getBeanInfo(PrimitiveIconElement.class).add("arguments",
				new ArrayInfo(DefinitionValue.class));
	}

	String shapeName;
    int shapeCode;
    /**
     * The layout depends on the shape. Rectangle and ellipse take x, y, width and height. Arc adds
     * start, extent and an int arc type. Polygon takes a winding rule followed by x,y pairs, and
     * polyline takes only x,y pairs. Text takes a string, x and y, and image takes a name, x, y,
     * width and height. Path takes a start x and y followed by PathSegment values.
     */
    DefinitionValue[] arguments;
    /**
     * When true, getShape rebuilds the shape on every call instead of reusing cachedShape.
     */
    boolean hasParameterizedCoordinates = false;
    boolean isOutline;
    /**
     * Not serialized, so after deserialization it is null and getShape rebuilds it on first use.
     */
    transient Shape cachedShape;
    /**
     * Both stay false until checkArguments runs; getShape relies on them to refuse non-shape
     * elements.
     */
    boolean isText, isImage;

    /**
     * The index of each name is its shape code, so this order must match the constants below;
     * getShapeName and getShapeCode rely on that.
     */
    static String[] shapes = {"rectangle", "ellipse", "arc", "polygon", "polyline", "text", "image", "path"  };

    // shape codes:
    public static final int RECTANGLE = 0;
    public static final int ELLIPSE = 1;
    public static final int ARC = 2;
    public static final int POLYGON = 3;
    public static final int POLYLINE = 4;
    public static final int TEXT = 5;
    public static final int IMAGE = 6;
    public static final int PATH = 7;


    /** Constructor for XML persistence
      */

    public PrimitiveIconElement() {
    }

    public PrimitiveIconElement(String name, String shapeName, DefinitionValue color, DefinitionValue font, DefinitionValue[] arguments, boolean isOutline) {
	this(shapeName, getShapeCode(shapeName), color, font, arguments, isOutline);
	setName(name);
    }

    public PrimitiveIconElement(String shapeName, DefinitionValue color, DefinitionValue font,
			       DefinitionValue[] arguments, boolean isOutline) {
	this(shapeName, getShapeCode(shapeName), color, font, arguments, isOutline);
    }

    public PrimitiveIconElement(int shapeCode, DefinitionValue color, DefinitionValue font, DefinitionValue[] arguments, boolean isOutline) {
	this(getShapeName(shapeCode), shapeCode, color, font, arguments, isOutline);
    }


    /**
     * All public constructors end here. arguments must be non-null because its length is read. An
     * unknown name reaches this point as code -1 and is rejected, while an out-of-range int code
     * is already rejected in getShapeName.
     */
    private PrimitiveIconElement(String shapeName, int shapeCode, DefinitionValue color, DefinitionValue font, DefinitionValue[] arguments, boolean isOutline) {
	this.shapeName = shapeName;
	this.shapeCode = shapeCode;
	if (shapeCode == -1) { throw new IllegalArgumentException("unknown shape " + shapeName); }
	this.color = color;
	this.font = font;
	this.arguments = arguments;
	int nargs = arguments.length;
	// Arguments that reference definition parameters or embed expressions
	// may change the geometry, so such shapes are not cached (see getShape).

	for (int i = 0; i < nargs; i++) {
	    if (arguments[i] instanceof DefinitionParameterReference
		||
		arguments[i] instanceof EmbeddableJavaExpression) {
		hasParameterizedCoordinates = true;
		break;
	    }
	}
	this.isOutline = isOutline;
    }


    public String getShapeName() {
        return shapeName;
    }

    public void setShapeName(String shapeName) {
        this.shapeName = shapeName;
    }
    
    public int getShapeCode() {
        return shapeCode;
    }

    public void setShapeCode(int shapeCode) {
        this.shapeCode = shapeCode;
    }


    public DefinitionValue[] getArguments() {
        return arguments;
    }

    public void setArguments(DefinitionValue[] arguments) {
	this.arguments = arguments;
    }

    public boolean getHasParameterizedCoordinates() {
        return hasParameterizedCoordinates;
    }

    /**
     * Setting this to false lets the next getShape result be cached even if arguments contain
     * references or expressions.
     */
    public void setHasParameterizedCoordinates(boolean hasParameterizedCoordinates) {
        this.hasParameterizedCoordinates = hasParameterizedCoordinates;
    }

    public void setOutline(boolean isOutline) {
        this.isOutline = isOutline;
    }

    /**
     * Text is recognised by shapeName, while every other shape is dispatched on shapeCode, so the
     * two fields must agree. Each failing count or type check throws IllegalArgumentException.
     */
    @Override
    void checkArguments() {
	if (color != null) {
	    acceptableArgument(color, Paint.class);
	}

	// A font may only be a FontRecipe or a reference to a definition parameter, matching what
	// resolveReference later resolves it to.
	if (font != null
	    && !(font instanceof FontRecipe)
	    && !(font instanceof DefinitionParameterReference)) {
	    throw new IllegalArgumentException("bad font" + font);
	}

	int n = arguments.length;
	if (shapeName.equals("text")) {
	    if (arguments.length != 3 ||
		!acceptableArgument(arguments[0], String.class) ||
		!acceptableArgument(arguments[1], Number.class) ||
		!acceptableArgument(arguments[2], Number.class)) {
		throw new IllegalArgumentException("Bad string arguments");
	    }
	    isText = true;
	}
	else {
	    switch (shapeCode) {
	    case RECTANGLE:
	    case ELLIPSE:
		if (n != 4) {
		    throw new IllegalArgumentException("Too many shape arguments");
		}
		for (int i = 0; i < n; i++) {
		    if (!acceptableArgument(arguments[i], Number.class))
			{
			    throw new IllegalArgumentException("Bad shape argument " +
							       arguments[i] + " desired class is " + Number.class);
			}
		}
		break;
	    case ARC:
		if (n != 7) {
		    throw new IllegalArgumentException("Too many arc arguments");
		}
		for (int i = 0; i < 7; i++) {
		    if (!acceptableArgument(arguments[i], Number.class))
			{
			    throw new IllegalArgumentException("Bad arc argument " +
							       arguments[i] + " desired class is " + Number.class);
			}
		}
		break;
	    case POLYGON:
		// A winding rule plus at least three points needs at least 7 arguments, and the count must
		// be odd. For example, 7 gives rule + 3 pairs, 9 gives rule + 4 pairs, and 8 is rejected.
		if (n < 7 || (n % 2) != 1) {
		    throw new IllegalArgumentException("Wrong number of polygon arguments");
		}
		if (!acceptableArgument(arguments[0], Integer.class)) {
		    throw new IllegalArgumentException("Winding rule arg must be an Integer");
		}
		for (int i = 1; i < n; i++) {
		    if (!acceptableArgument(arguments[i], Number.class))
			{
			    throw new IllegalArgumentException("Bad polygon argument " +
							       arguments[i] + " desired class is " + Number.class);
			}
		}
		break;
	    case POLYLINE:
		// At least two points and whole pairs are required, so the count must be even and at least
		// 4.
		if (n < 4 || (n % 2) != 0) {
		    throw new IllegalArgumentException("Wrong number of polyline arguments");
		}
		for (int i = 0; i < n; i++) {
		    if (!acceptableArgument(arguments[i], Number.class)) {
			throw new IllegalArgumentException("Bad rectangle arguments");
		    }
		}
		break;
	    case IMAGE:
		if (n != 5) {
		    throw new IllegalArgumentException("Wrong number of image arguments");
		}
		if (!acceptableArgument(arguments[0], String.class)) {
		    throw new IllegalArgumentException("Bad image name argument" + arguments[0]);
		}
		for (int i = 1; i < n; i++) {
		    if (!acceptableArgument(arguments[i], Number.class)) {
			throw new IllegalArgumentException("Bad image parameter argument(s)");
		    }
		}
		isImage = true;
		break;
	    case PATH:
		// Start x and start y plus at least one segment.
		if (n < 3) {
		    throw new IllegalArgumentException("Path must have at least three arguments");
		}
		if (!acceptableArgument(arguments[0], Number.class)) {
		    throw new IllegalArgumentException("Bad Path Start X" + arguments[0]);
		}
		if (!acceptableArgument(arguments[1], Number.class)) {
		    throw new IllegalArgumentException("Bad Path Start Y" + arguments[1]);
		}

		for (int i = 2; i < n; i++) {
		    // Each element after the start point is cast to PathSegment, so any other value type
		    // fails here with ClassCastException.
		    acceptablePathArgument((PathSegment)arguments[i]);
		}
		break;
	    }
	}
    }

    /**
     * Checks only the coordinates the segment type uses. x1 and y1 are always required, a linear
     * segment stops there, and a quadratic stops after x2 and y2. For later points, a null field
     * is skipped rather than rejected.
     */
    private void acceptablePathArgument(PathSegment p) {
	if (!acceptableArgument(p.x1, Number.class)) {
	    throw new IllegalArgumentException("Bad Path argument " + p.x1);
	}
	if (!acceptableArgument(p.y1, Number.class)) {
	    throw new IllegalArgumentException("Bad Path argument " + p.y1);
	}

	// line segment: one point only
	if (p.type == LINEAR) {
	    return;
	}

	if (p.x2 != null && !acceptableArgument(p.x2, Number.class)) {
	    throw new IllegalArgumentException("Bad Path argument " + p.x2);
	}
	if (p.y2 != null && !acceptableArgument(p.y2, Number.class)) {
	    throw new IllegalArgumentException("Bad Path argument " + p.y2);
	}

	// quadratic segment: two points only
	if (p.type == QUADRATIC) {
	    return;
	}

	if (p.x3 != null && !acceptableArgument(p.x3, Number.class)) {
	    throw new IllegalArgumentException("Bad Path argument " + p.x3);
	}
	if (p.y3 != null && !acceptableArgument(p.y3, Number.class)) {
	    throw new IllegalArgumentException("Bad Path argument " + p.y3);
	}

    }


    private static String getShapeName(int shapeCode) {
	if (0 <= shapeCode && shapeCode < shapes.length) {
	    return shapes[shapeCode];
	}
	else {
	    throw new IllegalArgumentException("unknown shapeCode " + shapeCode);
	}
    }

    private static int getShapeCode(String shapeName) {
	int n = shapes.length;
	for (int i = 0; i < n; i++) {
	    if (shapes[i].equals(shapeName)) {
		return i;
	    }
	}
	return -1;
    }
    /**
     * Type checking is delegated to the owning definition, which can accept parameter references
     * and expressions as well as literal values.
     */
    private boolean acceptableArgument(Object argValue, Class expectedType) {
	return definition.acceptable2DArgument(argValue, expectedType);
    }


    public boolean isText() {
	return isText;
    }

    public boolean isImage() {
	return isImage;
    }

    public boolean isOutline() {
	return isOutline;
    }

    public Shape getShape(RuntimeEnvironment env) {
	return getShape(null, env);
    }

    /**
     * argumentBindings may be null, as getShape(env) passes. Text and image elements have no
     * geometry and throw here. A cached shape is returned only when no argument is parameterized.
     */
    public Shape getShape(Vector argumentBindings, RuntimeEnvironment env) {
	if (isText || isImage) {
	    throw new RuntimeException("PrimitiveIconElement is not a shape");
	}

	if (hasParameterizedCoordinates || cachedShape == null) {
	    Shape shape = null;
	    switch (shapeCode) {
	    case RECTANGLE:
		shape = new Rectangle2D.Float(evaluateFloatArgument(0, argumentBindings, env),
						   evaluateFloatArgument(1, argumentBindings, env),
						   evaluateFloatArgument(2, argumentBindings, env),
						   evaluateFloatArgument(3, argumentBindings, env));
		break;
	    case ELLIPSE:
		shape = new Ellipse2D.Float(evaluateFloatArgument(0, argumentBindings, env),
						 evaluateFloatArgument(1, argumentBindings, env),
						 evaluateFloatArgument(2, argumentBindings, env),
						 evaluateFloatArgument(3, argumentBindings, env));
		break;
	    case ARC:
		shape = new Arc2D.Float(evaluateFloatArgument(0, argumentBindings, env),
					evaluateFloatArgument(1, argumentBindings, env),
					evaluateFloatArgument(2, argumentBindings, env),
					evaluateFloatArgument(3, argumentBindings, env),
					evaluateFloatArgument(4, argumentBindings, env),
					evaluateFloatArgument(5, argumentBindings, env),
					evaluateIntArgument(6, argumentBindings, env));
		break;
	    case POLYGON:
	    case POLYLINE:
		// polygons carry their winding rule as the first argument
		GeneralPath path = new GeneralPath(shapeCode == POLYLINE ? GeneralPath.WIND_EVEN_ODD
						   : evaluateIntArgument(0, argumentBindings, env));
		// Polygons skip the winding rule at index 0. For 7 polygon arguments this gives
		// moveTo(a1,a2), lineTo(a3,a4), lineTo(a5,a6), then closePath.
		int i = shapeCode == POLYLINE ? 0 : 1;
		int n = arguments.length;

		path.moveTo(evaluateFloatArgument(i++, argumentBindings, env),
			    evaluateFloatArgument(i++, argumentBindings, env));
			
		// Consumes two arguments per step, so it relies on checkArguments having enforced whole
		// pairs; an odd leftover would index past the array.
		while (i < n) {
		    path.lineTo(evaluateFloatArgument(i++, argumentBindings, env),
				evaluateFloatArgument(i++, argumentBindings, env));
		}
		// Polygons are always closed, whatever isOutline says; polylines stay open.
		if (shapeCode == POLYGON) {
		    path.closePath();
		}
		shape = path;
		break;
	    case PATH:
		GeneralPath newPath = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
		shape = newPath;

		newPath.moveTo(evaluateFloatArgument(0, argumentBindings, env),
			    evaluateFloatArgument(1, argumentBindings, env));
		int k = 2;
		n = arguments.length;
		while (k < n) {
		    // Segments are evaluated one by one through the definition, and each type adds one,
		    // two or three points after the previous end point.
		    PathSegment p = (PathSegment)arguments[k++];
		    switch (p.type) {
		    case LINEAR: // line
			newPath.lineTo(definition.evaluateFloatArgument(p.x1, argumentBindings, env),
				       definition.evaluateFloatArgument(p.y1, argumentBindings, env));
			break;
			
		    case QUADRATIC: // quadratic curve
			newPath.quadTo(definition.evaluateFloatArgument(p.x1, argumentBindings, env),
				       definition.evaluateFloatArgument(p.y1, argumentBindings, env),
				       definition.evaluateFloatArgument(p.x2, argumentBindings, env),
				       definition.evaluateFloatArgument(p.y2, argumentBindings, env));
			break;
		    case CUBIC: // cubic curve
			newPath.curveTo(definition.evaluateFloatArgument(p.x1, argumentBindings, env),
					definition.evaluateFloatArgument(p.y1, argumentBindings, env),
					definition.evaluateFloatArgument(p.x2, argumentBindings, env),
					definition.evaluateFloatArgument(p.y2, argumentBindings, env),
					definition.evaluateFloatArgument(p.x3, argumentBindings, env),
					definition.evaluateFloatArgument(p.y3, argumentBindings, env));
			break;
		    default:
			throw new IllegalStateException("bad path segment type");
		    }
		}
		// Paths use isOutline to choose between an open outline and a closed figure.
		if (! isOutline) {
		    newPath.closePath();
		}
		break;

	    default:
		throw new IllegalStateException("Internal Error: unknown shapeCode");
	    }
	    // The shape is cached only for literal geometry, because parameterized shapes can change
	    // with each set of bindings.
	    if (! hasParameterizedCoordinates) {
		cachedShape = shape;
	    }
	    return shape;
	}
	return cachedShape;
    }

    /**
     * s is an index into arguments; the definition turns a literal, reference or expression into a
     * float.
     */
    public float evaluateFloatArgument(int s, Vector argumentBindings, RuntimeEnvironment env) {
	return definition.evaluateFloatArgument(arguments[s], argumentBindings, env);
    }

    public int evaluateIntArgument(int s, Vector argumentBindings, RuntimeEnvironment env) {
	return definition.evaluateIntArgument(arguments[s], argumentBindings, env);
    }

    private String evaluateStringArgument(int s, Vector argumentBindings, RuntimeEnvironment env) {
	return definition.evaluateStringArgument(arguments[s], argumentBindings, env);
    }

    public Object getColorArgument() {
	return color;
    }


    public Paint evaluatePaintArgument(Vector argumentBindings, RuntimeEnvironment env) {
	return definition.evaluatePaintArgument(color, argumentBindings, env);
    }


    public String getText(Vector argumentBindings, RuntimeEnvironment env) {
	if (isText) {
	    return evaluateStringArgument(0, argumentBindings, env);
	}
	else {
	    throw new RuntimeException("Icon Element is not text");
	}
    }

    public String getImageName(Vector argumentBindings, RuntimeEnvironment env) {
	if (isImage) {
	    return evaluateStringArgument(0, argumentBindings, env);
	}
	else {
	    throw new RuntimeException("Icon Element is not image");
	}
    }

    /**
     * Truncates the x and y arguments to ints; the Point2D.Float overload below keeps the
     * fractional part.
     */
    public void getOffset(Point p, Vector argumentBindings, RuntimeEnvironment env) {
	if (isText || isImage) {
	    p.x = evaluateIntArgument(1, argumentBindings, env);
	    p.y = evaluateIntArgument(2, argumentBindings, env);
	}
	else {
	    throw new RuntimeException("Icon Element is not text or image");
	}
    }

    /**
     * Width and height are image arguments 3 and 4.
     */
    public void getDimension(Dimension d, Vector argumentBindings, RuntimeEnvironment env) {
	if (isImage) {
	    d.width = evaluateIntArgument(3, argumentBindings, env);
	    d.height = evaluateIntArgument(4, argumentBindings, env);
	}
	else {
	    throw new RuntimeException("Icon Element is not an image");
	}
    }


    public void getOffset(Point2D.Float p, Vector argumentBindings, RuntimeEnvironment env) {
	if (isText || isImage) {
	    p.x = evaluateFloatArgument(1, argumentBindings, env);
	    p.y = evaluateFloatArgument(2, argumentBindings, env);
	}
	else {
	    throw new RuntimeException("Icon Element is not text or image");
	}
    }

    /**
     * Returns null when no font is set; otherwise it resolves the value, possibly a parameter
     * reference, to a FontRecipe and returns its font.
     */
    public Font evaluateFontArgument(Vector argumentBindings) {
	if (font == null) return null;
	return ((FontRecipe)definition.resolveReference(font, FontRecipe.class, argumentBindings)).getOrMakeFont();
    }

    /**
     * Throws ClassCastException when the evaluated paint is not a Color, such as a gradient.
     */
    public Color evaluateColorArgument(Vector argumentBindings, RuntimeEnvironment env) {
	return (Color)evaluatePaintArgument(argumentBindings, env);
    }

    /**
     * Font and paint change only when this element sets them, so otherwise the Graphics2D keeps
     * its current font and paint. Antialiasing is always switched on.
     */
    public void overrideSettings(Graphics2D g, Vector argumentBindings, RuntimeEnvironment env) {
	if (font!= null) {
	    g.setFont(((FontRecipe)definition.resolveReference(font, FontRecipe.class, argumentBindings)).getOrMakeFont());
	}
	if ( color != null) {
	    g.setPaint(evaluatePaintArgument(argumentBindings, env));
	}

	g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			   RenderingHints.VALUE_ANTIALIAS_ON);

	// Favour speed over quality for the remaining rendering hints.
	g.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION,
			   RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);
	g.setRenderingHint(RenderingHints.KEY_RENDERING,
			   RenderingHints.VALUE_RENDER_SPEED);
	g.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
			   RenderingHints.VALUE_COLOR_RENDER_SPEED);
    }

    @Override
    public String toString() {
	return super.toString() + " (shape=" + shapeName + ", args=" + DebugUtil.printArray(arguments) + ")";
    }


    /**
     * Writes a call to the five-argument (shapeName, color, font, arguments, isOutline)
     * constructor; the element name is not written. The last printed argument's suffix "}," closes
     * the DefinitionValue array.
     */
    @Override
    void writeSourceCode(SourceCodeWriter out, int indentLevel) {
	out.println(indentLevel, "new PrimitiveIconElement(");
	out.println(indentLevel, "  \"" + shapeName + "\",");
	out.printDefinitionArg(indentLevel + 2, Color.class, color, ",\n");
	out.printDefinitionArg(indentLevel + 2, FontRecipe.class, font, ",\n");
	out.println(indentLevel,
		    "  new DefinitionValue[] {");

	switch (shapeCode) {
	case RECTANGLE:
	case ELLIPSE:
	case ARC:
	    out.printDefinitionArg(indentLevel + 4, Float.class, arguments[0], ",\n");
	    out.printDefinitionArg(indentLevel + 4, Float.class, arguments[1], ",\n");
	    out.printDefinitionArg(indentLevel + 4, Float.class, arguments[2], ",\n");
	    if (shapeCode != ARC) {
		out.printDefinitionArg(indentLevel + 4, Float.class, arguments[3], "},\n");
	    }
	    else {
		out.printDefinitionArg(indentLevel + 4, Float.class, arguments[3], ",\n");
		out.printDefinitionArg(indentLevel + 4, Float.class, arguments[4], ",\n");
		out.printDefinitionArg(indentLevel + 4, Float.class, arguments[5], ",\n");
		out.printDefinitionArg(indentLevel + 4, Integer.class, arguments[6], "},\n");
	    }
	    break;

	case POLYGON:
	case POLYLINE:
	    out.printDefinitionArg(indentLevel + 4, Integer.class, arguments[0], ",\n");
	    int n = arguments.length;
	    for (int i = 1; i < n; i++) {
		// The final element gets "}," instead of ",". For n = 7, i runs from 1 to 6 and only i = 6
		// closes the array.
		out.printDefinitionArg(indentLevel + 4, Float.class, arguments[i], i + 1 < n ? ",\n" : "},\n");
	    }
	    break;

	case TEXT:
	    out.printDefinitionArg(indentLevel + 4, String.class, arguments[0], ",\n");
	    out.printDefinitionArg(indentLevel + 4, Float.class, arguments[1], ",\n");
	    out.printDefinitionArg(indentLevel + 4, Float.class, arguments[2], "},\n");
	    break;

	case IMAGE:
	    out.printDefinitionArg(indentLevel + 4, String.class, arguments[0], ",\n");
	    out.printDefinitionArg(indentLevel + 4, Float.class, arguments[1], ",\n");
	    out.printDefinitionArg(indentLevel + 4, Float.class, arguments[2], ",\n");
	    out.printDefinitionArg(indentLevel + 4, Float.class, arguments[3], ",\n");
	    out.printDefinitionArg(indentLevel + 4, Float.class, arguments[4], "},\n");
	    break;

	case PATH:
	    out.printDefinitionArg(indentLevel + 4, Float.class, arguments[0], ",\n"); // x
	    out.printDefinitionArg(indentLevel + 4, Float.class, arguments[1], ",\n"); // y

	    n = arguments.length;
	    // Each segment is written inline as a PathSegment constructor call with only the
	    // coordinates its type uses. After the loop, the array closer is printed on its own line.
	    for (int i = 2; i < n; i++) {
		PathSegment p = (PathSegment)arguments[i];
		out.print(indentLevel + 4, "new PathSegment(");
		switch (p.type) {
		case LINEAR: // line
		    out.printDefinitionArg(0, Float.class, p.x1, ", ");
		    out.printDefinitionArg(0, Float.class, p.y1, " ");
		    break;
		case QUADRATIC: // quadratic curve
		    out.printDefinitionArg(0, Float.class, p.x1, ", ");
		    out.printDefinitionArg(0, Float.class, p.y1, ", ");
		    out.printDefinitionArg(0, Float.class, p.x2, ", ");
		    out.printDefinitionArg(0, Float.class, p.y2, " ");
		    break;
		case CUBIC: // cubic curve
		    out.printDefinitionArg(0, Float.class, p.x1, ", ");
		    out.printDefinitionArg(0, Float.class, p.y1, ", ");
		    out.printDefinitionArg(0, Float.class, p.x2, ", ");
		    out.printDefinitionArg(0, Float.class, p.y2, ", ");
		    out.printDefinitionArg(0, Float.class, p.x3, ", ");
		    out.printDefinitionArg(0, Float.class, p.y3, " ");
		    break;
		}
		out.println("),");
	    }
	    out.println("},");
	    break;

	default:
	    // Should not happen
	    throw new IllegalStateException("Internal Error: unknown shapeCode: " + shapeCode);
	}

	// The trailing boolean ends the constructor call without a newline, so the caller decides what
	// follows.
	if (isOutline) {
	    out.print(indentLevel, "  true)");
	}
	else {
	    out.print(indentLevel, "  false)");
	}
    }
}
