// Stand-in for the host platform: a separator line with a title.
package com.intellij.ui;

public class TitledSeparator extends javax.swing.JLabel {
}
