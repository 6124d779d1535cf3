package com.intellij.ide.codewithme.session;

import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.text.JTextComponent;

/**
 * The buttons and fields of the consent panel, made alike.
 */
final class SessionUi {
  private SessionUi() {
  }

  /**
   * The text and the listener are set in one place, so all consent buttons are built alike.
   */
  static JButton createButton(String text, ActionListener action, long key) {
    JButton button = new JButton(text);
    button.addActionListener(action);
    return button;
  }

  static void installDefaults(JTextComponent field) {
    // Opaque so that the field paints its own background.
    field.setOpaque(true);
  }
}
