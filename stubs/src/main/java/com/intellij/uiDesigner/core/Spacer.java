// Stand-in for the host platform: an empty cell that takes the spare space of a form grid.
package com.intellij.uiDesigner.core;

public class Spacer extends javax.swing.JComponent {
}
