package com.intellij.ide.J.a.k;

import javax.swing.JPanel;

/**
 * One licence entry of the licence dialog's details; its guard strings are never set.
 */
class Z extends JPanel {
  private static String[] guard;

  static String[] J() {
    return guard;
  }
}
