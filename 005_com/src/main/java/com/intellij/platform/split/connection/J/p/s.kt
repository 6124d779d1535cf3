package com.intellij.platform.split.connection.J.p

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.J.J.J.K

/** The client's handshake over a new protocol: [n] once its wire is open to the peer, null where there is no open wire. */
object s {
  /**
   * Returns null when the wire is not open, including when it has no channels. The handshake info
   * is not used.
   */
  fun J(clientId: ClientId, handshakeInfo: String, protocol: K.WireProtocol): Any? =
    if (protocol.J().isOpen) n(clientId) else null
}
