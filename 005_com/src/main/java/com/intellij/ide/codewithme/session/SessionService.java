package com.intellij.ide.codewithme.session;

import java.io.IOException;

/**
 * The sign-in service a consent panel uses; reached reflectively for its work.
 */
final class SessionService {
  private static final SessionService instance = new SessionService();

  static SessionService getInstance(long key) {
    return instance;
  }

  /**
   * Always throws, so every caller must be ready to show no link.
   */
  static String createLink(long key) throws IOException {
    throw new IOException("no sign-in service is configured");
  }

  void refresh(long key) {
  }

  void reset(long key) {
  }
}
