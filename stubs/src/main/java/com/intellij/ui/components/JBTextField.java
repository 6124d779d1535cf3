// Stand-in for the host platform: a text field.
package com.intellij.ui.components;

public class JBTextField extends javax.swing.JTextField {
}
