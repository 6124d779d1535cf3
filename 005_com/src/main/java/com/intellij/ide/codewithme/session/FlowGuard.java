package com.intellij.ide.codewithme.session;

/**
 * Guard marker that the consent classes test; nothing sets it, so it stays null.
 */
final class FlowGuard {
  private static String marker;

  private FlowGuard() {
  }

  /**
   * Null until something assigns the field, and this class has no setter.
   */
  static String marker() {
    return marker;
  }
}
