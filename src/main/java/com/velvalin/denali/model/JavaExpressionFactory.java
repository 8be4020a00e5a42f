/*
 * Builds an EmbeddableJavaExpression from source text by reflectively constructing a named class
 * through AgentBootstrap, turning any exception into an Error.
 */
package com.velvalin.denali.model;

import com.velvalin.denali.agents.AgentBootstrap;

public class JavaExpressionFactory {

public synchronized static EmbeddableJavaExpression createJavaExpression(String source) {
	try {
		return (EmbeddableJavaExpression) AgentBootstrap.createObject("com.velvalin.denali.model.JavaExpression",
				new Class[] {String.class},
				new Object[]{source});
	} catch (Exception e) {
		throw new Error(e);
	}

}

}
