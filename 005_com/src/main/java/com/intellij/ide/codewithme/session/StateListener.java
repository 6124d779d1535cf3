package com.intellij.ide.codewithme.session;

import java.util.function.Consumer;

/**
 * Repaints the consent panel when its card changes.
 */
final class StateListener implements Consumer<CardKind> {
  private final ConsentPanel panel;

  StateListener(ConsentPanel panel) {
    this.panel = panel;
  }

  @Override
  public void accept(CardKind card) {
    // Revalidate first so the layout is worked out for the new card, then repaint the result.
    panel.revalidate();
    panel.repaint();
  }
}
