// Stand-in for the host platform: a label.
package com.intellij.ui.components;

public class JBLabel extends javax.swing.JLabel {
}
