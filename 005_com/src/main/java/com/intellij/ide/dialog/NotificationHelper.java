package com.intellij.ide.dialog;

/**
 * Guard strings that the licence dialog tests; nothing sets them, so they stay null.
 */
final class NotificationHelper {
  private static String[] cachedStrings;

  private NotificationHelper() {
  }

  /**
   * Null until something assigns the field, and this class has no setter.
   */
  static String[] getCachedStrings() {
    return cachedStrings;
  }
}
