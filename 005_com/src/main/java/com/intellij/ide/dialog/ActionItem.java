package com.intellij.ide.dialog;

import javax.swing.JPanel;

/**
 * A panel of a consent dialog for one change source, with its actions.
 */
public class ActionItem extends JPanel {
}
