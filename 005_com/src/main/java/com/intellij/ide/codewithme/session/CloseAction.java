package com.intellij.ide.codewithme.session;

/**
 * Told by the session when the consent panel must close.
 */
final class CloseAction implements SessionListener {
  private final ConsentPanel panel;

  CloseAction(ConsentPanel panel) {
    this.panel = panel;
  }
}
