package com.intellij.platform.rpc.split

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol

// Hands the already created protocol to the server side of the transport.
internal class RdTransportFactoryCompanionServerClosure(private val protocol: Protocol) : suspend () -> IProtocol {
  override suspend fun invoke(): IProtocol {
    return protocol
  }
}
