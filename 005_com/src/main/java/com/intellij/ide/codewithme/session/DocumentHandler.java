/*
 * Document listener for the name field. Any insertion or removal clears the field's outline client
 * property, so an error outline goes away as soon as the user edits the name.
 */
package com.intellij.ide.codewithme.session;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Clears the name field's error mark as soon as it is edited.
 */
final class DocumentHandler implements DocumentListener {
  private final ConsentPanel panel;
  private final JTextComponent field;

  DocumentHandler(ConsentPanel panel, JTextComponent field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    field.putClientProperty("JComponent.outline", null);
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    field.putClientProperty("JComponent.outline", null);
  }

  /**
   * Attribute changes leave the text unchanged, so the outline stays as it is.
   */
  @Override
  public void changedUpdate(DocumentEvent e) {
  }
}
