package com.intellij.ide.licensing;

/**
 * Guard state that the licensing classes test; nothing sets it, so it stays null.
 */
final class FlowGuard {
  private static int[] state;

  private FlowGuard() {
  }

  /**
   * Null until something assigns the field, and this class has no setter.
   */
  static int[] state() {
    return state;
  }
}
