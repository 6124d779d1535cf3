package com.intellij.ide.codewithme.session;

/**
 * Guard label that the consent dialogs test; nothing sets it, so it stays null.
 */
final class LabelState {
  private static String label;

  private LabelState() {
  }

  /**
   * Null until something assigns the field, and this class has no setter.
   */
  static String currentLabel() {
    return label;
  }
}
