package com.intellij.ide.codewithme.session;

/**
 * Told by the session when the consent panel must be refreshed.
 */
final class RefreshCallback implements SessionListener {
  private final ConsentPanel panel;

  /**
   * Holds a strong reference to the panel for as long as this listener is kept.
   */
  RefreshCallback(ConsentPanel panel) {
    this.panel = panel;
  }
}
