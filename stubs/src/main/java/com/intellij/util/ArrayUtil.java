// Stand-in for the host platform: array helpers.
package com.intellij.util;

import java.util.Arrays;
import java.util.Objects;

public final class ArrayUtil {
  private ArrayUtil() {
  }

  public static <T> T[] append(T[] src, T element) {
    T[] result = Arrays.copyOf(src, src.length + 1);
    result[src.length] = element;
    return result;
  }

  @SafeVarargs
  public static <T> boolean contains(T o, T... objects) {
    for (T object : objects) if (Objects.equals(o, object)) return true;
    return false;
  }
}
