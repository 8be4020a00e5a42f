/*
 * A serializable type that declares only its version id and no other state.
 */
package com.velvalin.denali.product;

import java.io.Serializable;

/**
 * The dependency order of products, as returned by ProductConfigManager.getProductDependency.
 */
public class ProductDependency implements Serializable
{
  private static final long serialVersionUID = 1L;
}
