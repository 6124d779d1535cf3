/*
 * Card listener that shows the try-again link only on the Declined card and hides it on every
 * other card, the Accepted card included.
 */
package com.intellij.ide.codewithme.session;

import java.util.function.Consumer;
import javax.swing.JComponent;

/**
 * Shows the try-again link once the host declined.
 */
final class LinkBinding implements Consumer<CardKind> {
  private final ConsentPanel panel;
  private final JComponent link;

  LinkBinding(ConsentPanel panel, JComponent link) {
    this.panel = panel;
    this.link = link;
  }

  @Override
  public void accept(CardKind card) {
    link.setVisible(card == CardKind.Declined);
  }
}
