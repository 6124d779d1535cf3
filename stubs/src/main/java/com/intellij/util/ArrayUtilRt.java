// Stand-in for the host platform: array constants and helpers.
package com.intellij.util;

import java.util.Collection;

public final class ArrayUtilRt {
  public static final String[] EMPTY_STRING_ARRAY = new String[0];
  public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

  private ArrayUtilRt() {
  }

  public static String[] toStringArray(Collection<String> collection) {
    return collection == null ? EMPTY_STRING_ARRAY : collection.toArray(EMPTY_STRING_ARRAY);
  }
}
