/*
 * An IconElement whose image name is a definition value. The inherited definition checks the name,
 * evaluates it to a String and writes it back out as source.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.eval.RuntimeEnvironment;

import java.util.Vector;

/**
 * An icon element showing the image of the given name.
 */
public class ImageIconElement extends IconElement {
    static final long serialVersionUID = 1L;

    DefinitionValue imageName;

    public ImageIconElement(DefinitionValue imageName) {
        this.imageName = imageName;
    }

    public DefinitionValue getImageName() {
        return imageName;
    }

    public String getImageName(Vector overrides, RuntimeEnvironment env) {
        return definition.evaluateStringArgument(imageName, overrides, env);
    }

    /**
     * Rejects an image name that definition will not accept as a String argument, and puts the
     * offending value in the IllegalArgumentException message.
     */
    void checkArguments() {
        if (!definition.acceptable2DArgument(imageName, String.class)) {
            throw new IllegalArgumentException("Bad image name argument " + imageName);
        }
    }

    /**
     * Writes the constructor call; the closing parenthesis is passed as the text that follows the
     * argument.
     */
    void writeSourceCode(SourceCodeWriter out, int indentLevel) {
        out.print(indentLevel, "new ImageIconElement(");
        out.printDefinitionArg(String.class, imageName, ")");
    }
}
