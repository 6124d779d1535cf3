package com.intellij.ide.codewithme.session;

import com.intellij.ide.codewithme.licensing.ClientRequest;

/**
 * The connection a client session holds for one request.
 */
final class SessionConnection {
  private final ClientSessionProxy session;
  private final ClientRequest request;

  /**
   * Binds one request to one session, and both fields are final.
   */
  SessionConnection(ClientSessionProxy session, ClientRequest request) {
    this.session = session;
    this.request = request;
  }
}
