/*
 * Checks that each of TlsRelayConnector's three start paths returns null when the host side is
 * missing, and that the connector then holds no transport.
 */
package com.intellij.cwm.connection

import com.intellij.platform.split.connection.security.tls.model.TlsData
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class TlsRelayConnectorTest {
  @Test
  fun `a connect with no host endpoint opens no transport`(): Unit = runBlocking {
    val lifetime = LifetimeDefinition()
    val connector = TlsRelayConnector()
    assertNull(connector.startRelay(lifetime, null, TlsData("host")))
    assertNull(connector.startQuic(lifetime, null, null, TlsData("host")))
    // The guest endpoint is given here, yet the missing host address still yields null.
    assertNull(connector.startTurn(lifetime, null, "127.0.0.1:0", TlsData("host")))
    assertNull(connector.transport)
    lifetime.terminate()
  }
}
