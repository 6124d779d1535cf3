/*
 * Checks that ConnectionInfoProvider reads from the current session: it throws until the session
 * reports connected, then returns the Info's values.
 */
package com.intellij.platform.frontend.split.connection

import com.jetbrains.thinclient.connection.ThinClientSession
import com.jetbrains.thinclient.connection2.ConnectionStates
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.URI

class ConnectionInfoProviderTest {
  @Test
  fun `the registered provider tells the connected session's data, and refuses before the backend answered`() {
    ConnectionStates.begin(URI("tcp://localhost:5990"))
    // The connection has begun, but no backend answer has arrived yet.
    assertThrows(IllegalStateException::class.java) { ConnectionInfoProvider.sessionId }
    ThinClientSession.getInstance().connected(ThinClientSession.Info("s1", "253.1", "backend", "fp", controllerMode = true))
    assertEquals("s1", ConnectionInfoProvider.sessionId)
    assertEquals("backend", ConnectionInfoProvider.backendName)
    // The session was connected with controllerMode = true.
    assertTrue(ConnectionInfoProvider.isSplitMode)
  }
}
