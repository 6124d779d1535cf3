package com.intellij.ide.licensing;

/**
 * Guard flags that the session guard tests; nothing sets them, so they stay null.
 */
final class FlowState {
  private static int[] flags;

  private FlowState() {
  }

  /**
   * Null until something assigns the field, and this class has no setter.
   */
  static int[] current() {
    return flags;
  }
}
