package com.intellij.ide.codewithme.session;

import com.intellij.ide.licensing.ClientGateway;

/**
 * Tells a client session's gateway that consent was enabled or not, with a message.
 */
final class SessionNotifier {
  private final ClientSessionProxy session;
  private final ClientGateway gateway;
  private final boolean enabled;
  private final String message;

  /**
   * The enabled flag and the message are fixed at construction, so a changed state needs a new
   * notifier.
   */
  SessionNotifier(ClientSessionProxy session, ClientGateway gateway, boolean enabled, String message, long key) {
    this.session = session;
    this.gateway = gateway;
    this.enabled = enabled;
    this.message = message;
  }
}
