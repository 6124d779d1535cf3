// Stand-in for the host platform: null-safe comparisons.
package com.intellij.openapi.util;

import java.util.Objects;

public final class Comparing {
  private Comparing() {
  }

  public static <T> boolean equal(T arg1, T arg2) {
    return Objects.equals(arg1, arg2);
  }
}
