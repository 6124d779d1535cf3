package com.intellij.ide.codewithme.session;

import java.awt.CardLayout;
import java.util.function.Consumer;
import javax.swing.JPanel;

/**
 * Shows the card of the consent panel that the connection is on.
 */
final class CardSwitcher implements Consumer<CardKind> {
  private final ConsentPanel panel;
  private final CardLayout cards;
  private final JPanel container;

  CardSwitcher(ConsentPanel panel, CardLayout cards, JPanel container) {
    this.panel = panel;
    this.cards = cards;
    this.container = container;
  }

  @Override
  public void accept(CardKind card) {
    cards.show(container, card.name());
  }
}
