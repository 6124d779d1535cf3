package com.intellij.ide.sharing.ui;

import javax.swing.JPanel;

/**
 * A panel built from options, with listeners registered on it; built reflectively.
 */
public class ComponentBuilder extends JPanel {
}
