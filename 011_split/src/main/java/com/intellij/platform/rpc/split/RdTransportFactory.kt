package com.intellij.platform.rpc.split

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol

class RdTransportFactory {
  /**
   * Both providers hand over the same kind of ready protocol, one per side.
   */
  companion object {
    // The ready protocol, handed to the server side of the transport.
    fun serverProtocolProvider(protocol: Protocol): suspend () -> IProtocol = RdTransportFactoryCompanionServerClosure(protocol)

    // The ready protocol, handed to the client side of the transport.
    fun clientProtocolProvider(protocol: Protocol): suspend () -> IProtocol = RdTransportFactoryCompanionClientClosure(protocol)
  }
}
