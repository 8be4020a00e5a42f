/*
 * Converts one value of type From into a value of type To.
 */
package com.velvalin.core.util;

public interface Transform<From, To> {
    To transform(From input);
}
