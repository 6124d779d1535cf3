package com.intellij.ide.dialog;

import javax.swing.JPanel;

/**
 * The options of a licence dialog; filled reflectively.
 */
public class OptionsPanel extends JPanel {
}
