/*
 * Builds a sample icon definition with four parameters and four elements, then checks how the
 * elements evaluate in a runtime environment made from parameter overrides plus a width and
 * height. The icon and override builders are also shared with other tests. The checks cover shape
 * bounds, text and its offset, paint and font applied to a Graphics2D, image-name resolution, type
 * checking of overrides, and refusal of an expression that names an unknown variable.
 */
package com.velvalin.denali.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.velvalin.denali.eval.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Test;

public class StandardIconDefinitionTest {
    /**
     * Wraps a parameter name as a value that evaluates to that parameter's current value, either
     * its default or an override, as the inset checks show.
     */
    static DefinitionValue ref(String name) {
        return new DefinitionParameterReference(name);
    }

    /**
     * A box inset from both sides, a label, a gradient triangle drawn as an outline path, and an
     * image named after the label.
     */
    static StandardIconDefinition icon() {
        // Parameter defaults are inset 2, fill red, label hi and a bold 12-point Dialog font. The
        // rectangle takes x, y, width and height, so at width 40 with inset 5 it runs from x 5
        // with width 40 - 10 = 30. The text is label + "!" at offset 1, 2.5. The path starts at
        // 0,0, goes to width,0, then to width/2,height with 0,height as an extra point, and is
        // painted with a gradient from fill at 0,0 to blue at width,0. The image name is label +
        // ".png".
        return new StandardIconDefinition("box",
                new DefinitionParameter[] {
                        new DefinitionParameter("inset", int.class, new DefinitionConstant(2)),
                        new DefinitionParameter("fill", Paint.class, DefinitionColor.red),
                        new DefinitionParameter("label", String.class, new DefinitionConstant("hi")),
                        new DefinitionParameter("font", FontRecipe.class, new FontRecipe("Dialog", Font.BOLD, 12)) },
                new IconElement[] {
                        new PrimitiveIconElement("rectangle", ref("fill"), ref("font"), new DefinitionValue[] {
                                ref("inset"), new DefinitionConstant(0), new JavaExpression("width - 2 * inset"), ref("height") },
                                false),
                        new PrimitiveIconElement("text", null, null, new DefinitionValue[] {
                                new JavaExpression("label + \"!\""), new DefinitionConstant(1), new DefinitionConstant(2.5f) },
                                false),
                        new PrimitiveIconElement("path",
                                new ParameterizedDefinitionValue(GradientPaint.class, new DefinitionValue[] {
                                        new DefinitionConstant(0f), new DefinitionConstant(0f), ref("fill"),
                                        new JavaExpression("(float) width"), new DefinitionConstant(0f), DefinitionColor.blue }),
                                null, new DefinitionValue[] {
                                        new DefinitionConstant(0), new DefinitionConstant(0),
                                        new PathSegment(new JavaExpression("width"), new DefinitionConstant(0)),
                                        new PathSegment(new DefinitionConstant(0), ref("height"),
                                                new JavaExpression("width / 2"), ref("height")) },
                                true),
                        new ImageIconElement(new JavaExpression("label + \".png\"")) });
    }

    /**
     * Arguments alternate name and value, so overrides("inset", 5, "fill", Color.blue) yields two
     * overrides in that order.
     */
    static Vector overrides(Object... nameValues) {
        Vector v = new Vector();
        for (int i = 0; i < nameValues.length; i += 2)
            v.add(new DefinitionParameterOverride((String) nameValues[i], nameValues[i + 1]));
        return v;
    }

    @Test
    public void shapesTextAndSettingsFollowSizeParametersAndOverrides() {
        StandardIconDefinition def = icon();
        Vector inset5 = overrides("inset", 5, "fill", Color.blue);
        RuntimeEnvironment env = def.makeEvaluationEnvironment(inset5, 40, 20);
        PrimitiveIconElement rect = (PrimitiveIconElement) def.getElements()[0];
        PrimitiveIconElement text = (PrimitiveIconElement) def.getElements()[1];
        PrimitiveIconElement path = (PrimitiveIconElement) def.getElements()[2];

        // With inset 5 at 40 by 20, the rectangle is x 5, y 0, width 40 - 2 * 5 = 30 and height
        // 20; with no overrides at 50 by 10, the default inset 2 gives x 2 and width 46.
        assertEquals(new Rectangle2D.Float(5, 0, 30, 20), rect.getShape(inset5, env));
        assertEquals(new Rectangle2D.Float(2, 0, 46, 10),
                rect.getShape(null, def.makeEvaluationEnvironment(null, 50, 10)));
        assertEquals("hi!", text.getText(inset5, env));
        Point2D.Float at = new Point2D.Float();
        // getOffset fills the point passed to it, taking the text element's values 1 and 2.5 as x
        // and y.
        text.getOffset(at, inset5, env);
        assertEquals(new Point2D.Float(1, 2.5f), at);
        // The path runs from 0,0 to 40,0 and its curve reaches height 20, so its bounds span the
        // full 40 by 20.
        assertEquals(new Rectangle2D.Double(0, 0, 40, 20), path.getShape(inset5, env).getBounds2D());

        // An offscreen ARGB image supplies a real Graphics2D for overrideSettings to change.
        Graphics2D g = new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB).createGraphics();
        // The rectangle's paint and font refer to fill and font, so the overridden blue and the
        // default font end up set on g.
        rect.overrideSettings(g, inset5, env);
        assertEquals(Color.blue, g.getPaint());
        assertEquals(new Font("Dialog", Font.BOLD, 12), g.getFont());
        // With no overrides fill is red, so the gradient runs from red at 0,0 to blue at width 40,
        // 0.
        path.overrideSettings(g, null, def.makeEvaluationEnvironment(null, 40, 20));
        GradientPaint gradient = (GradientPaint) g.getPaint();
        assertEquals(Color.red, gradient.getColor1());
        assertEquals(new Point2D.Float(40, 0), gradient.getPoint2());
    }

    @Test
    public void imageLocationIsEvaluatedOrTheOneConstantName() {
        StandardIconDefinition def = icon();
        assertEquals("hi.png", def.resolveIconLocation(null));
        // Overriding label changes the evaluated name from hi.png to net.png; a constant image
        // name below is returned unchanged.
        assertEquals("net.png", def.resolveIconLocation(overrides("label", "net")));
        StandardIconDefinition constant = new StandardIconDefinition("c", new DefinitionParameter[0],
                new IconElement[] { new ImageIconElement(new DefinitionConstant("a.png")) });
        assertEquals("a.png", constant.resolveIconLocation(null));
    }

    @Test
    public void overridesAreCheckedAgainstParameterTypes() {
        StandardIconDefinition def = icon();
        // A value that already has the parameter's int type passes through unchanged.
        assertEquals(3, def.verifyAndCastOverride("inset", 3));
        assertEquals(4, def.getParameters()[0].resolveReference(4));
        // A number given for the String parameter label is converted to the text "5".
        assertEquals("5", def.verifyAndCastOverride("label", 5));
        // An unknown parameter name gives the UNKNOWN_PARAMETER marker instead of throwing.
        assertSame(SharedDefinition.UNKNOWN_PARAMETER, def.verifyAndCastOverride("nope", 1));
        ParameterizedDefinitionValue gradient = new ParameterizedDefinitionValue(GradientPaint.class,
                new DefinitionValue[] { new DefinitionConstant(0f), new DefinitionConstant(0f), DefinitionColor.red,
                        new JavaExpression("width * 1f"), new DefinitionConstant(0f), DefinitionColor.blue });
        // For the Paint-typed fill, a parameterized gradient value is returned as the same object,
        // and a plain Color is accepted as it is.
        assertSame(gradient, def.verifyAndCastOverride("fill", gradient));
        assertEquals(Color.green, def.verifyAndCastOverride("fill", Color.green));
    }

    @Test(expected = IllegalArgumentException.class)
    public void expressionOverUnknownVariableIsRefused() {
        // The ellipse's width expression names depth, which is neither a declared parameter nor
        // width or height, so recompile refuses it.
        new StandardIconDefinition("bad", new DefinitionParameter[0], new IconElement[] {
                new PrimitiveIconElement("ellipse", null, null, new DefinitionValue[] {
                        new DefinitionConstant(0), new DefinitionConstant(0), new JavaExpression("depth"),
                        new DefinitionConstant(1) }, false) }).recompile();
    }
}
