package com.jetbrains.crypto;

/**
 * Guard marker that the iterators test; nothing sets it, so it stays null.
 */
final class FlowState {
  private static String marker;

  private FlowState() {
  }

  /**
   * Returns the field with no copy or locking; this class has no setter.
   */
  static String marker() {
    return marker;
  }
}
