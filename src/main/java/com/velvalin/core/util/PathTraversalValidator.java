/*
 * Returns a path unchanged if it has an optional leading drive prefix such as C:\ or a single /, \
 * or ~, and contains no ".." anywhere; validate also rejects any of < > " | ? *, while validateDb2
 * rejects only ".." and *. Any other path throws InvalidPathException.
 */
package com.velvalin.core.util;

import java.nio.file.InvalidPathException;
import java.util.regex.Pattern;

public class PathTraversalValidator {
  public static String validate(String filepath) {
    if (Pattern.matches("^(\\w:\\\\|[/\\\\~])?((?!\\.\\.)[^<>\\\"\\|\\?\\*])*$", filepath)) { 
      return filepath;
    } else {
      throw new InvalidPathException(filepath, "Contains invalid characters in path.");
    }
  }

  public static String validateDb2(String filepath) {
    if (Pattern.matches("^(\\w:\\\\|[/\\\\~])?((?!\\.\\.)[^\\*])*$", filepath)) {
      return filepath;
    } else {
      throw new InvalidPathException(filepath, "Contains invalid characters in path.");
    }
  }
}
