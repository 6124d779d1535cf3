package com.intellij.ide.codewithme.session;

import java.util.function.Consumer;
import javax.swing.text.JTextComponent;

/**
 * Lets the user edit the name only on the sign-in card.
 */
final class FieldWatcher implements Consumer<CardKind> {
  private final ConsentPanel panel;
  private final JTextComponent field;

  FieldWatcher(ConsentPanel panel, JTextComponent field) {
    this.panel = panel;
    this.field = field;
  }

  @Override
  public void accept(CardKind card) {
    field.setEditable(card == CardKind.Signin);
  }
}
