/*
 * Card listener that shows the waiting component only while the connection is on the Waiting card
 * and hides it on every other card.
 */
package com.intellij.ide.codewithme.session;

import java.util.function.Consumer;
import javax.swing.JComponent;

/**
 * Shows the waiting row while the host decides.
 */
final class BoxHandler implements Consumer<CardKind> {
  private final ConsentPanel panel;
  private final JComponent waitPanel;

  BoxHandler(ConsentPanel panel, JComponent waitPanel) {
    this.panel = panel;
    this.waitPanel = waitPanel;
  }

  @Override
  public void accept(CardKind card) {
    waitPanel.setVisible(card == CardKind.Waiting);
  }
}
