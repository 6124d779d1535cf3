package com.intellij.ide.codewithme.session;

import javax.swing.JButton;

/**
 * A flat button showing a consent item's icon.
 */
final class IconButton extends JButton {
  private final ConsentPanel panel;

  IconButton(ConsentPanel panel) {
    this.panel = panel;
    // Without the border and the content fill, only the icon is painted.
    setBorderPainted(false);
    setContentAreaFilled(false);
  }
}
