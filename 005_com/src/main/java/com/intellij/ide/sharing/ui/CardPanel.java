package com.intellij.ide.sharing.ui;

import javax.swing.JPanel;

/**
 * A card of a banner: a titled panel; built reflectively.
 */
class CardPanel extends JPanel {
}
