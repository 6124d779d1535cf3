// Stand-in for the host platform: the patterns on plain values.
package com.intellij.patterns;

public class StandardPatterns {
  public static StringPattern string() {
    return new StringPattern();
  }
}
