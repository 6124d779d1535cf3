package com.intellij.ide.remote.session;

/**
 * A shared session whose guest-access banner can act on it.
 */
public interface ShareSession {
  /**
   * Runs the banner's action on this session.
   */
  void performAction();
}
