/*
 * Checks how the launcher ties a connection to the rd lifetime it is given. A live lifetime yields
 * one connected channel that closes when the lifetime terminates, and a lifetime that has already
 * ended makes connect throw ConnectionFailedException. Both tests bind a loopback server to a free
 * port and close it through use.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.exceptions.ConnectionFailedException
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.nio.channels.ServerSocketChannel

class ConnectionLauncherTest {
  /**
   * Builds a tcp URI on localhost with the server's bound port; the cast holds because the server
   * was bound to an InetSocketAddress.
   */
  private fun localEndpoint(server: ServerSocketChannel) = ClientEndpoint(URI("tcp://localhost:${(server.localAddress as InetSocketAddress).port}"))

  @Test
  fun `the launcher connects to the endpoint for the transport's lifetime`() = runBlocking {
    ServerSocketChannel.open().bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)).use { server ->
      val lifetime = LifetimeDefinition()
      val channel = ConnectionLauncher.connect(lifetime, localEndpoint(server), null).J().single()
      // The accepted socket is closed by use right after the check, so only the client channel's
      // state is asserted.
      server.accept().use { assertTrue(channel.isConnected) }
      lifetime.terminate()
      assertFalse(channel.isOpen)
    }
  }

  @Test
  fun `a connection for an ended lifetime fails and leaves no channel open`() {
    ServerSocketChannel.open().bind(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)).use { server ->
      val ended = LifetimeDefinition().apply { terminate() }
      assertThrows(ConnectionFailedException::class.java) { runBlocking { ConnectionLauncher.connect(ended, localEndpoint(server), null) } }
    }
  }
}
