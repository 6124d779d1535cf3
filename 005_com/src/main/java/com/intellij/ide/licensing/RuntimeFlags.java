package com.intellij.ide.licensing;

/**
 * Guard flags that the JSON dispatcher tests; nothing sets them, so they stay null.
 */
final class RuntimeFlags {
  private static int[] flags;

  private RuntimeFlags() {
  }

  /**
   * Returns the array itself, not a copy, and null for as long as nothing assigns the field;
   * callers must allow for null.
   */
  static int[] current() {
    return flags;
  }
}
