/*
 * Drives a real loopback connection through the connection launcher and a client transport, then
 * asks the internal drop action to disable the connection for 300 ms. A listening server socket
 * stays open the whole time, so connect attempts can succeed once the drop window is over. The
 * test checks that the channel closes, that a connect inside the window throws
 * ConnectionFailedException, and that a connect after it returns channels again.
 */
package com.jetbrains.thinclient.actions.connection

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.J.J.J.K
import com.intellij.platform.split.connection.J.P
import com.intellij.platform.split.connection.J.u
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.ClientEndpoint
import com.jetbrains.thinclient.connection.ClientTransport
import com.jetbrains.thinclient.connection.ConnectionLauncher
import com.jetbrains.thinclient.connection.exceptions.ConnectionFailedException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.nio.channels.ServerSocketChannel
import kotlin.time.Duration.Companion.milliseconds

class GuestDropConnectionTest {
  @Test
  fun `dropping the connection for a while closes the wire and refuses connections until the time is over`() = runBlocking<Unit> {
    // Port 0 lets the OS pick a free loopback port; nothing here accepts on the server, so the
    // connects rely only on its listen backlog.
    ServerSocketChannel.open().bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)).use { server ->
      val endpoint = ClientEndpoint(URI("tcp://localhost:${(server.localAddress as InetSocketAddress).port}"))
      val lifetime = LifetimeDefinition()
      val transport = ClientTransport("test", ClientId("guest"))
      val channel = ConnectionLauncher.connect(lifetime, endpoint, null).J().single()
      transport.J(K(lifetime).apply { J(listOf(channel)) }.J(lifetime))
      assertEquals(u.v, transport.values.value)

      GuestDropConnectionForShortTimeInternalAction.disableConnectionForSpecifiedDuration(300.milliseconds)
      // Polls every 10 ms with no timeout until the transport's value is a P, so the checks below
      // run only after the drop has taken hold.
      while (transport.values.value !is P) delay(10)
      assertFalse(channel.isOpen)
      assertThrows(ConnectionFailedException::class.java) { runBlocking { ConnectionLauncher.connect(lifetime, endpoint, null) } }
      // 600 ms is twice the 300 ms drop window, which leaves slack for the connection to be
      // allowed again before this connect.
      delay(600)
      assertFalse(ConnectionLauncher.connect(lifetime, endpoint, null).J().isEmpty())
      // Terminating the lifetime closes the channels opened on it, as ConnectionLauncherTest
      // checks, before use closes the server socket.
      lifetime.terminate()
    }
  }
}
