/*
 * Card listener that enables the submit button only while the Signin card is shown. The link and
 * name field are held here, but only the button's state changes.
 */
package com.intellij.ide.codewithme.session;

import java.util.function.Consumer;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.text.JTextComponent;

/**
 * Lets the user submit a name only on the sign-in card.
 */
final class SubmitHandler implements Consumer<CardKind> {
  private final ConsentPanel panel;
  private final JEditorPane link;
  private final JTextComponent field;
  private final JButton button;

  SubmitHandler(ConsentPanel panel, JEditorPane link, JTextComponent field, JButton button) {
    this.panel = panel;
    this.link = link;
    this.field = field;
    this.button = button;
  }

  @Override
  public void accept(CardKind card) {
    // On any other card, such as Waiting after a submit, the button is disabled and fires no
    // further actions.
    button.setEnabled(card == CardKind.Signin);
  }
}
