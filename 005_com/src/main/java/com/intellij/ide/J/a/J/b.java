package com.intellij.ide.J.a.J;

import javax.swing.Icon;

/**
 * A link of a licence dialog item: its text, icon and the label it carries.
 */
public class b {
  private final String text;
  private final Icon icon;
  private final String label;

  public b(String text, Icon icon, short keyHigh, int keyMiddle, int keyLow, String label) {
    this.text = text;
    this.icon = icon;
    this.label = label;
  }
}
