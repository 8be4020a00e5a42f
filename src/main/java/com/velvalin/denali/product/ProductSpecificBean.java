/*
 * A serializable type whose only declared member is its version id.
 */
package com.velvalin.denali.product;

import java.io.Serializable;

/**
 * A bean together with the product it belongs to, as returned by ProductConfigManager.
 */
public class ProductSpecificBean implements Serializable
{
  private static final long serialVersionUID = 1L;
}
