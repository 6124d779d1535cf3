/*
 * Key listener that empties the name field when Escape is pressed and ignores all other keys.
 */
package com.intellij.ide.codewithme.session;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.text.JTextComponent;

/**
 * Clears the name field on Escape.
 */
final class FieldKeyHandler extends KeyAdapter {
  private final ConsentPanel panel;
  private final JTextComponent field;

  FieldKeyHandler(ConsentPanel panel, JTextComponent field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    // setText fires the document's removal event, so document listeners on the field also see the
    // change.
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) field.setText("");
  }
}
