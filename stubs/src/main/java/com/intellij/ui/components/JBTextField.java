// Stand-in for the host platform: a text field.
package com.intellij.ui.components;

public class JBTextField extends javax.swing.JTextField {
  private final com.intellij.util.ui.StatusText emptyText = new com.intellij.util.ui.StatusText();

  public com.intellij.util.ui.StatusText getEmptyText() {
    return emptyText;
  }
}
