/*
 * Turns model objects into Java source text. The print helpers put a run of spaces before the
 * text. parseableType and parseableValue return Java expressions that rebuild a class or a value
 * when the generated code runs. parseableValue chooses a form by the declared type or by the
 * argument's runtime class, recursing for arrays and calling back into objects that write their
 * own text with this writer. printDefinitionArg picks one of these routes for a single argument
 * and prints it with a suffix. velvalin hands out numbered names from one counter shared by every
 * caller of the same writer.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.events.HookupSpecification;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * This is generally used by model classes to generate legal Java code.
 */

public class SourceCodeWriter extends PrintWriter implements ParseableValueWriter {
  /**
   * Counter behind velvalin(); starting at 1, the first name made from "x" is "x1", then "x2".
   */
  int highestVelvaLin = 1;
  /**
   * These empty arrays are only used for their getClass() results, which parseableValue compares
   * with the declared type to spot array types.
   */
  private SharedDefinitionReference[] sharedDefinitionReferenceArray = new SharedDefinitionReference[]{};
  private DependentNodeSpecification[] dependentNodeSpecificationArray = new DependentNodeSpecification[]{};
  private PortPositionSpecification[] portPositionSpecificationArray = new PortPositionSpecification[]{};
  private DefinitionParameter[] definitionParameterArray = new DefinitionParameter[]{};
  private String[] stringArray = new String[]{};
  private float[] floatArray = new float[]{};

  /**
   * The constructor is package-private, so writers are made inside this package, and all text goes
   * to the given Writer through PrintWriter.
   */
  SourceCodeWriter(Writer writer) throws IOException {
    super(writer);
  }

  /**
   * The indent is depth single spaces, so depth 8 puts eight spaces before s.
   */
  void println(int depth, String s) {
    for (int i = 0; i < depth; i++) print(" ");
    println(s);
  }

  void print(int depth, String s) {
    for (int i = 0; i < depth; i++) print(" ");
    print(s);
  }

  void indent(int depth) {
    for (int i = 0; i < depth; i++) print(" ");
  }

  /**
   * Elements are printed exactly as given, with no quoting, so callers pass text that is already
   * Java; {"a","b"} at depth 2 prints two spaces, then new String[] {a, b} and a newline, and an
   * empty array prints new String[] {} and a newline.
   */
  void printlnStringArray(int depth, String[] s) {
    indent(depth);
    print("new String[] {");
    if (s.length == 0) print("}\n");
    for (int i = 0; i < s.length; i++) print(s[i] + (i + 1 < s.length ? ", " : "}\n"));
  }

  void printDefinitionArg(int depth, Class type, Object arg, String suffix) {
    for (int i = 0; i < depth; i++) print(" ");
    printDefinitionArg(type, arg, suffix);
  }

  /**
   * The tests run in order, so a JavaExpression or DefinitionParameterReference takes its own form
   * before the DefinitionValue test is tried; other DefinitionValues are written by their runtime
   * class, and only the remaining arguments use the declared type.
   */
  void printDefinitionArg(Class type, Object arg, String suffix) {
    if (arg instanceof JavaExpression)
      print(parseableJavaExpression((JavaExpression) arg) + suffix);
    else if (arg instanceof DefinitionParameterReference)
      print("new DefinitionParameterReference(\"" + ((DefinitionParameterReference) arg).name + "\")" + suffix);
    else if (arg instanceof DefinitionValue)
      print(parseableValue(arg) + suffix);
    else
      print(parseableValue(type, arg) + suffix);
  }


  /**
   * A primitive becomes its wrapper's TYPE constant (int gives Integer.TYPE), String gives the
   * short String.class, and any other class gives its full name with .class (java.lang.Integer
   * gives java.lang.Integer.class).
   */
  public String parseableType(Class clas) {
    if (clas.isPrimitive()) {
      if (clas == Integer.TYPE)
        return "Integer.TYPE";
      else if (clas == Long.TYPE)
        return "Long.TYPE";
      else if (clas == Character.TYPE)
        return "Character.TYPE";
      else if (clas == Short.TYPE)
        return "Short.TYPE";
      else if (clas == Byte.TYPE)
        return "Byte.TYPE";
      else if (clas == Boolean.TYPE)
        return "Boolean.TYPE";
      else if (clas == Float.TYPE)
        return "Float.TYPE";
      else if (clas == Double.TYPE)
        return "Double.TYPE";
      else
        throw new RuntimeException("huh?");
    } else if (Number.class.isAssignableFrom(clas)) {
      return clas.getName() + ".class";
    } else if (clas == String.class) {
      return "String.class";
    } else {
      return clas.getName() + ".class";
    }
  }

  /**
   * The first matching branch wins. Most branches compare the declared type by identity, but some
   * test the argument with instanceof, so a branch's place in the chain decides which form an
   * object gets.
   */
  public String parseableValue(Class type, Object arg) {
    // For a primitive type, the argument's text goes into a wrapper constructor, so the int 5
    // gives new Integer(5).
    if (type.isPrimitive()) {
      if (type == Integer.TYPE)
        return "new Integer(" + arg + ")";
      else if (type == Long.TYPE)
        return "new Long(" + arg + ")";
      else if (type == Character.TYPE)
        return "new Character(" + arg + ")";
      else if (type == Short.TYPE)
        return "new Short(" + arg + ")";
      else if (type == Byte.TYPE)
        return "new Byte(" + arg + ")";
      else if (type == Boolean.TYPE)
        return "new Boolean(" + arg + ")";
      else if (type == Float.TYPE)
        return "new Float(" + arg + ")";
      else if (type == Double.TYPE)
        return "new Double(" + arg + ")";
      else
        throw new RuntimeException("huh?");
    } else if (arg == null) {
      // A null value of any reference type is written as the literal null, before any branch would
      // cast it.
      return "null";
    }
    // Number subclasses
    else if (Number.class.isAssignableFrom(type)) {
      // Only the simple class name is kept, so the Integer 7 gives new Integer(7), and the
      // generated code needs that simple name to resolve.
      String fullname = type.getName();
      int dot = fullname.lastIndexOf('.');
      return "new " + fullname.substring(dot + 1) + "(" + arg.toString() + ")";
    }
    // Strings
    else if (type == String.class) {
      return parseableString((String) arg);
    }
    // Parseable value providers
    else if (ParseableValueProvider.class.isAssignableFrom(type)) {
      // These types write their own text and are handed this writer so they can recurse into their
      // parts.
      return ((ParseableValueProvider) arg).parseableValue(this);
    }
    // Color
    else if (type == Color.class) {
      Color c = (Color) arg;
      // Alpha is always included, so opaque red gives new Color(255, 0, 0, 255).
      return "new Color(" + c.getRed() + ", " + c.getGreen() + ", " + c.getBlue() + ", " + c.getAlpha() + ")";
    }
    // Font
    else if (type == Font.class) {
      Font f = (Font) arg;
      String name = f.getName();
      int st = f.getStyle();
      int sz = f.getSize();
      // The style is written as its int, so a bold 12-point Dialog font gives new Font("Dialog",
      // 1, 12).
      return "new Font(\"" + name + "\", " + st + ", " + sz + ")";
    } else if (type == FontRecipe.class) {
      FontRecipe f = (FontRecipe) arg;
      String fam = f.family;
      int st = f.style;
      int sz = f.size;
      // A FontRecipe is rebuilt from its family, style and size fields in the same shape as a
      // Font.
      return "new FontRecipe(\"" + fam + "\", " + st + ", " + sz + ")";
    }
    // Dimension
    else if (type == Dimension.class) {
      Dimension c = (Dimension) arg;
      return "new Dimension(" + c.width + "," + c.height + ")";
    }
    // String array
    else if (type == stringArray.getClass()) {
      String array[] = (String[]) arg;
      StringBuffer buf = new StringBuffer("new String[] {");
      for (int i = 0; i < array.length; i++) {
        // Each element goes through parseableValue(Object), so {"a", null} gives new String[]
        // {"a", null}.
        buf.append(parseableValue(array[i]) + ((i + 1 < array.length) ? ", " : ""));
      }
      buf.append("}");
      return buf.toString();
    }
    // Bean recipe
    else if (type == BeanRecipe.class) {
      return ((BeanRecipe) arg).parseableValue(this);
    }
    // Shared definition reference
    else if (type == SharedDefinitionReference.class) {
      SharedDefinitionReference ref = (SharedDefinitionReference) arg;
      // The reference is rebuilt from its real module name and its name, both quoted.
      return "new SharedDefinitionReference(\"" + ref.getRealModuleName() + "\", \"" + ref.getName() + "\")";
    }
    // Shared definition reference array
    else if (type == sharedDefinitionReferenceArray.getClass()) {
      SharedDefinitionReference array[] = (SharedDefinitionReference[]) arg;
      StringBuffer buf = new StringBuffer("new SharedDefinitionReference[] {");
      for (int i = 0; i < array.length; i++) {
        // Each element is dispatched by its runtime class, so it reaches the single-reference
        // branch above.
        buf.append(parseableValue(array[i]) + (i + 1 < array.length ? ", " : ""));
      }
      buf.append("}");
      return buf.toString();
    }
    // DependentNodeSpecification and its array
    else if (arg instanceof DependentNodeSpecification) {
      // This test is on the argument rather than the declared type, so a
      // DependentNodeSpecification matches here under any declared type that reached this point.
      return ((DependentNodeSpecification) arg).parseableValue(this);
    } else if (type == dependentNodeSpecificationArray.getClass()) {
      DependentNodeSpecification array[] = (DependentNodeSpecification[]) arg;
      StringBuffer buf = new StringBuffer("new DependentNodeSpecification[] {");
      for (int i = 0; i < array.length; i++) {
        buf.append(parseableValue(array[i]) + (i + 1 < array.length ? ", " : ""));
      }
      buf.append("}");
      return buf.toString();
    }
    // DependentNodeSpecification array
    else if (type == dependentNodeSpecificationArray.getClass()) {
      DependentNodeSpecification array[] = (DependentNodeSpecification[]) arg;
      StringBuffer buf = new StringBuffer("new DependentNodeSpecification[] {");
      for (int i = 0; i < array.length; i++) {
        buf.append(parseableValue(array[i]) + (i + 1 < array.length ? ", " : ""));
      }
      buf.append("}");
      return buf.toString();
    }
    // PortPositionSpecification and its array
    else if (arg instanceof PortPositionSpecification) {
      // As with dependent nodes, the argument's class decides this branch, and the object writes
      // its own text.
      return ((PortPositionSpecification) arg).parseableValue(this);
    } else if (type == portPositionSpecificationArray.getClass()) {
      PortPositionSpecification array[] = (PortPositionSpecification[]) arg;
      StringBuffer buf = new StringBuffer("new PortPositionSpecification[] {");
      for (int i = 0; i < array.length; i++) {
        buf.append(parseableValue(array[i]) + (i + 1 < array.length ? ", " : ""));
      }
      buf.append("}");
      return buf.toString();
    }
    // DefinitionParameter
    else if (arg instanceof DefinitionParameter) {
      DefinitionParameter dp = (DefinitionParameter) arg;
      // The default value is written as the definition value it is, whatever the declared type.
      return "new DefinitionParameter(\"" + dp.name + "\", "
              + parseableType(dp.getValueType()) + ", "
              + parseableValue(dp.defaultDefinitionValue)
              + ")";
    }
    // DefinitionParameter array
    else if (type == definitionParameterArray.getClass()) {
      DefinitionParameter array[] = (DefinitionParameter[]) arg;
      StringBuffer buf = new StringBuffer("new DefinitionParameter[] {");
      for (int i = 0; i < array.length; i++) {
        buf.append(parseableValue(array[i]) + (i + 1 < array.length ? ", " : ""));
      }
      buf.append("}");
      return buf.toString();
    }
    // JavaExpression
    else if (arg instanceof JavaExpression) {
      // This branch is reached only when the declared type matched none of the earlier type tests.
      return parseableJavaExpression((JavaExpression) arg);
    }
    // float array
    else if (type == floatArray.getClass()) {
      float array[] = (float[]) arg;
      StringBuffer buf = new StringBuffer("new float[] {");
      for (int i = 0; i < array.length; i++) {
        // Each value gets an f suffix so it compiles as a float, so {1.5, 2} gives new float[]
        // {1.5f, 2.0f}.
        buf.append(array[i] + "f" + ((i + 1 < array.length) ? ", " : ""));
      }
      buf.append("}");
      return buf.toString();
    }
    // Definition constants, through the constructor that takes their value
    else if (arg instanceof DefinitionColor) {
      // The wrapped colour goes through the Color branch, so blue gives new DefinitionColor(new
      // Color(0, 0, 255, 255)).
      return "new DefinitionColor(" + parseableValue(Color.class, ((DefinitionColor) arg).getColorValue()) + ")";
    } else if (arg instanceof DefinitionConstant) {
      // The constant's literal comes from parseableConstant, so a long 3 gives new
      // DefinitionConstant(3L).
      return "new DefinitionConstant(" + parseableConstant((DefinitionConstant) arg) + ")";
    }
    // DefinitionParameterReference
    else if (arg instanceof DefinitionParameterReference) {
      return "new DefinitionParameterReference(\"" + ((DefinitionParameterReference) arg).name + "\")";
    } else if (arg instanceof HookupSpecification) {
      return "new HookupSpecification(\"write me!\")"; // XXX STUB
    } else {
      // A value that matches no branch stops generation with a RuntimeException naming its type.
      throw new RuntimeException("can't write type " + type);
    }
  }

  public String parseableValue(Object arg) {
    // The runtime class serves as the declared type, so the Integer 4 takes the Number branch and
    // gives new Integer(4), never a primitive branch.
    return arg == null ? "null" : parseableValue(arg.getClass(), arg);
  }

  /**
   * The Java literal of a constant's value, typed so that the matching DefinitionConstant
   * constructor is chosen; an unset constant gives the empty string.
   */
  String parseableConstant(DefinitionConstant constant) {
    // Examples: a float 2.5 gives 2.5f, an int 3 gives 3, and a String goes through
    // parseableString; any non-primitive type other than String throws.
    Class t = constant.getType();
    if (t == null)
      return "";
    else if (t == String.class)
      return parseableString((String) constant.getValue());
    else if (t == Long.TYPE)
      return constant.getValue() + "L";
    else if (t == Float.TYPE)
      return constant.getValue() + "f";
    else if (t.isPrimitive())
      return constant.getValue().toString();
    else
      throw new RuntimeException("can't write constant of type " + t);
  }

  public String parseableJavaExpression(JavaExpression jex) {
    // The runtime class's simple name is used, so a JavaExpression subclass is rebuilt as that
    // subclass, from its source code as a quoted string and its imports written by their runtime
    // class.
    Class clas = jex.getClass();
    String fullname = clas.getName();
    int dot = fullname.lastIndexOf('.');
    return "new " + fullname.substring(dot + 1) + "("
            + parseableString(jex.getSourceCode()) + ", "
            + parseableValue(jex.getImports())
            + ")";
  }

  /**
   * Backslash, double quote and line ends are escaped; every other character is copied unchanged,
   * so a"b\c becomes "a\"b\\c".
   */
  String parseableString(String s) {
    StringBuffer r = new StringBuffer("\"");
    int n = s.length();
    for (int i = 0; i < n; i++) {
      char c = s.charAt(i);
      if (c == '\\') r.append("\\\\");
      else if (c == '"') r.append("\\\"");
      else if (c == '\n') r.append("\\n");
      else if (c == '\r') r.append("\\r");
      else r.append(c);
    }
    r.append("\"");
    return r.toString();
  }

  String velvalin(String root) {
    // The counter is shared by every root, so velvalin("a") and then velvalin("b") give a1 and b2.
    return root + (highestVelvaLin++);
  }
}
