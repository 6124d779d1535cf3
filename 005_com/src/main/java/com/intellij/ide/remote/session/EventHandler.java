package com.intellij.ide.remote.session;

/**
 * Handles the event of a link.
 */
public interface EventHandler {
  /**
   * Gets the whole key as one long, not split into parts.
   */
  void handleEvent(long key);
}
