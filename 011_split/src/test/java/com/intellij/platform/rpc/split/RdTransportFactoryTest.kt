package com.intellij.platform.rpc.split

import com.jetbrains.rd.framework.Protocol
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class RdTransportFactoryTest {
  @Test
  fun `both sides of the transport get the protocol already created`() = runBlocking {
    val protocol = Protocol()
    assertSame(protocol, RdTransportFactory.serverProtocolProvider(protocol)())
    assertSame(protocol, RdTransportFactory.clientProtocolProvider(protocol)())
  }
}
