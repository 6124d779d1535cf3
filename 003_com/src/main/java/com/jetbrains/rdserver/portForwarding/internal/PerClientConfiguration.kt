package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortAttributes

/** A per-client configuration, with the wished-for port on the client's side. */
internal interface PerClientConfiguration {
  /**
   * Holds the preferred client-side port that ForwardedPortImpl.create takes as the counterpart.
   */
  val attributes: ServerSocketPortAttributes
}
