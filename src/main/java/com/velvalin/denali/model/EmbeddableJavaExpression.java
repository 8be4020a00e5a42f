package com.velvalin.denali.model;

import com.velvalin.denali.eval.CompileEnvironment;
import com.velvalin.denali.eval.CompilerException;
import com.velvalin.denali.eval.RuntimeEnvironment;

/**
 * An expression that can be both evaluated at runtime and compiled.
 *
 */
public interface EmbeddableJavaExpression {
    /**
     * Evaluates this expression in the given runtime environment.
     */
    public Object  evaluate(RuntimeEnvironment rc);
    
    /**
     * Compiles this expression against ce. Throws CompilerException if it cannot.
     */
    public void compileAndSetToCurrent(CompileEnvironment ce) throws CompilerException;
    
}
