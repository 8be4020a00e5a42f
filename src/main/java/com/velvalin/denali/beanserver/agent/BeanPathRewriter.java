package com.velvalin.denali.beanserver.agent;

import java.io.Serializable;

/**
 * Provides a mechanism to rewrite all BeanPaths at the application server to other paths in which the overridding agent shall see.
 *
 */
public interface BeanPathRewriter extends Serializable
{
  /**
   * Performs and returns the rewriting of path <code>pathToRewrite</code>
   * 
   * @param pathToRewrite The path to rewrite
   * @return The rewritten path
   */
  String[] rewrite(String[] pathToRewrite);
}
