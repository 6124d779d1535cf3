package com.jetbrains.crypto;

/**
 * Guard flag that the codec and socket helpers test; nothing sets it, so it stays null.
 */
final class ControlFlag {
  private static String value;

  private ControlFlag() {
  }

  /**
   * Both accessors read the same field, so they always agree.
   */
  static String value() {
    return value;
  }

  static String get() {
    return value;
  }
}
