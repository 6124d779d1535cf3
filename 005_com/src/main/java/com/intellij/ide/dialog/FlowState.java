package com.intellij.ide.dialog;

/**
 * Guard strings that the error dialogs test; nothing sets them, so they stay null.
 */
final class FlowState {
  private static String[] state;

  private FlowState() {
  }

  /**
   * Null until something assigns the field, and this class has no setter.
   */
  static String[] current() {
    return state;
  }
}
