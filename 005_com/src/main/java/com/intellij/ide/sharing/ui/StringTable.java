package com.intellij.ide.sharing.ui;

import javax.swing.JPanel;

/**
 * A view a wizard step shows; also the holder of the sharing panels' guard strings, which nothing sets.
 */
abstract class StringTable extends JPanel {
  private static String[] flags;
  private static String[] markers;

  /**
   * Both arrays are returned as they are: null until something sets them, and never a copy.
   */
  static String[] flags() {
    return flags;
  }

  static String[] markers() {
    return markers;
  }
}
