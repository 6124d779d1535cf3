package com.jetbrains.crypto;

/**
 * Guard flag that the trust helpers test; nothing sets it, so it stays null.
 */
final class RuntimeFlag {
  private static String value;

  private RuntimeFlag() {
  }

  /**
   * A plain static read with no locking; this class has no setter.
   */
  static String get() {
    return value;
  }
}
