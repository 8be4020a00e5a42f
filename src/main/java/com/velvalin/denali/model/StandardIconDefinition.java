/*
 * Holds an icon definition built from icon elements and parameters, evaluates element arguments
 * with width and height as built-in variables, and writes itself out as Java source through
 * SourceCodeWriter. makeEvaluationEnvironment first recompiles, binding each element to this
 * definition and checking its arguments, and then returns an environment. That environment answers
 * width and height from its own numbers, and other names from overrides and then from parameter
 * defaults. The float and int evaluators read width and height from that environment and pass
 * everything else to the superclass. resolveIconLocation searches the image elements for a single
 * location.
 */
package com.velvalin.denali.model;

import com.velvalin.core.logging.CoreLogger;
import com.velvalin.denali.eval.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

/**
 * The definition of a standard icon built from a list of icon elements.
 */
public class StandardIconDefinition extends IconDefinition {
  static final long serialVersionUID = 1L;
  private static final CoreLogger log = CoreLogger.getLog(StandardIconDefinition.class);
  /**
   * The no-argument constructor leaves this null, and recompile, writeSourceCode and
   * resolveIconLocation index into it without checking.
   */
  private IconElement[] elements;

  public StandardIconDefinition(String name, DefinitionParameter[] parameters, IconElement[] elements) {
    super(name);
    setParameters(parameters);
    setElements(elements);
  }

  /**
   * The name is null and elements stays unset until setElements is called.
   */
  public StandardIconDefinition() {
    super(null);
  }

  public IconElement[] getElements() {
    return this.elements;
  }

  public void setElements(IconElement[] nElements) {
    this.elements = nElements;
  }

  /**
   * Each element is bound to this definition before its arguments are checked, in array order, and
   * the method is synchronized so two recompiles of one definition do not interleave.
   */
  public synchronized void recompile() {
    int len = elements.length;
    for (int i = 0; i < len; i++) {
      elements[i].definition = this;
      elements[i].checkArguments();
    }
  }

  /**
   * Outside an environment, width and height resolve to a fixed 50; any other name, and any
   * argument that is not a reference, goes to the superclass.
   */
  Object resolveReference(Object arg, Class type, Vector overrides) {
    if (arg instanceof DefinitionParameterReference) {
      String var = ((DefinitionParameterReference) arg).name;
      if (var.equals("width"))
        return new Integer(50);
      else if (var.equals("height"))
        return new Integer(50);
    }
    return super.resolveReference(arg, type, overrides);
  }

  private class EvaluationEnvironment implements RuntimeEnvironment {
    Vector overrides;
    int width, height;

    /**
     * Overrides may be null, in which case getValue goes straight to the parameter defaults.
     */
    private EvaluationEnvironment(Vector overrides, int width, int height) {
      this.overrides = overrides;
      if (log.debug) {
        log.debug("overrides = " + overrides + ", parameters = " + Arrays.toString(parameters));
      }
      this.width = width;
      this.height = height;
    }

    public boolean isVariableDefined(String name) {
      return name.equals("width") || name.equals("height") || parameterExists(name);
    }

    /**
     * The lookup order is the built-in names, then the first override with a matching name in
     * vector order, then the parameter default, so an override named color hides color's default;
     * an unknown name throws.
     */
    public Object getValue(String name) {
      if (name.equals("width"))
        return new Integer(width);
      else if (name.equals("height"))
        return new Integer(height);
      else {
        if (overrides != null) {
          int n = overrides.size();
          for (int i = 0; i < n; i++) {
            DefinitionParameterOverride ov = (DefinitionParameterOverride) overrides.elementAt(i);
            if (ov.name.equals(name))
              return ov.value;
          }
        }
        if (parameterExists(name)) {
          Object val = getParameterDefaultValue(name);
          if (log.debug) {
            log.debug("parameter " + name + " exists, default val=" + val + " class=" + val.getClass());
          }
          return val;
        }
      }
      throw new RuntimeException("Undefined variable " + name);
    }

    /**
     * Writes are discarded, so evaluation cannot change any value this environment reports.
     */
    public void setValue(String var, Object val) {
    }
  }

  public RuntimeEnvironment makeEvaluationEnvironment(Vector overrides, int width, int height) {
    // Recompiling before each new environment means element bindings and argument checks are
    // current when evaluation starts.
    recompile();
    return new EvaluationEnvironment(overrides, width, height);
  }

  public String toString() {
    // Produces text such as <StdIconDef name elts(...) params (...)>, or NO ELEMENTS and NO_PARAMS
    // when those arrays are null.
    StringBuffer r = new StringBuffer("<StdIconDef " + getName() + " elts(");
    if (elements != null) {
      int n = elements.length;
      for (int i = 0; i < n; i++)
        r.append(elements[i].toString());
    } else {
      r.append("NO ELEMENTS");
    }
    if (parameters != null) {
      int n = parameters.length;
      r.append(") params (");
      for (int i = 0; i < n; i++)
        r.append(parameters[i].toString());
      r.append(")>");
    } else {
      r.append(") NO_PARAMS>");
    }
    return r.toString();
  }

  float evaluateFloatArgument(Object arg, Vector overrides, RuntimeEnvironment re) {
    return evaluateFloatArgument1(arg, overrides, re);
  }

  float evaluateFloatArgument1(Object arg, Vector overrides, RuntimeEnvironment re) {
    if (arg instanceof DefinitionParameterReference) {
      Number n = null;
      DefinitionParameterReference dref = (DefinitionParameterReference) arg;
      // Any failure in getValue, including a null environment, is swallowed so the argument falls
      // back to the superclass; with an environment built 100 wide, a width reference gives
      // 100.0f.
      try {
        if (dref.name.equals("width"))
          n = (Number) re.getValue("width");
        else if (dref.name.equals("height"))
          n = (Number) re.getValue("height");
      } catch (Exception e) {
      }
      if (n != null) {
        return n.floatValue();
      }
    }
    return super.evaluateFloatArgument(arg, overrides, re);
  }

  int evaluateIntArgument(Object arg, Vector overrides, RuntimeEnvironment re) {
    // This mirrors evaluateFloatArgument1 but truncates with intValue, so a width of 100 gives
    // 100.
    if (arg instanceof DefinitionParameterReference) {
      Number n = null;
      DefinitionParameterReference dref = (DefinitionParameterReference) arg;
      try {
        if (dref.name.equals("width"))
          n = (Number) re.getValue("width");
        else if (dref.name.equals("height"))
          n = (Number) re.getValue("height");
      } catch (Exception e) {
      }
      if (n != null) {
        return n.intValue();
      }
    }
    return super.evaluateIntArgument(arg, overrides, re);
  }

  // Write the definition as Java code
  void writeSourceCode(SourceCodeWriter sw) throws IOException {
    // The declaration sits at depth 6 and the arguments at depth 8, and the parameter and element
    // lists are written inline so that the whole is one constructor call closed by "});". Empty
    // lists become new X[0].
    final int i = 8;
    String velvalin = sw.velvalin("iconDefinition");
    sw.println(i - 2, "StandardIconDefinition " + velvalin + " = new StandardIconDefinition(");
    sw.println(i, "\"" + getName() + "\",");
    int pn = parameters.length;
    if (pn > 0) {
      sw.println(i, "new DefinitionParameter[] {");
      for (int p = 0; p < pn; p++) {
        sw.print(i, "");
        parameters[p].writeSourceCode(sw);
        if (p + 1 < pn)
          sw.println(",");
        else
          sw.println("},");
      }
    } else {
      sw.println(i, "new DefinitionParameter[0],");
    }
    int n = elements.length;
    if (n > 0) {
      sw.println(i, "new IconElement[] {");
      for (int p = 0; p < n; p++) {
        elements[p].writeSourceCode(sw, i + 2);
        if (p + 1 < n)
          sw.println(",");
        else
          sw.println("});");
      }
    } else {
      sw.println(i, "new IconElement[0]);");
    }
    // The generated code registers the new variable, such as iconDefinition3, on a variable m that
    // the surrounding generated code must declare.
    sw.println(i, "m.setSharedDefinition(" + velvalin + ");");
  }

  public String resolveIconLocation(Vector overrides) {
    // The empty string means no constant has been seen yet, a non-empty string means exactly one
    // has been seen, and null means a second constant has been seen. null stays null, so two or
    // more constant names give a null result.
    String location = new String();
    for (int i = 0; i < elements.length; ++i) {
      IconElement element = elements[i];

      if (element instanceof ImageIconElement) {
        ImageIconElement image_element = (ImageIconElement) element;
        DefinitionValue value = image_element.getImageName();
        if (value instanceof JavaExpression) {
          // The first image whose name is an expression wins outright, evaluated in a 0 by 0
          // environment with the given overrides, even if constants were seen before it.
          return image_element.getImageName(overrides, makeEvaluationEnvironment(overrides, 0, 0));
        } else if (value instanceof DefinitionConstant) {
          String constant_string = ((DefinitionConstant) value).getStringValue();
          if (constant_string != null && location != null) {
            location = location.isEmpty() ? constant_string : null;
          }
        }
      }
    }
    return (location != null && !location.isEmpty()) ? location : null;
  }
}
