package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.k.A
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.connection.exceptions.ConnectionFailedException
import com.intellij.platform.split.connection.connection.drop.ConnectionDropper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import java.net.InetSocketAddress
import java.nio.channels.SocketChannel

/**
 * Connects to [endpoint] for [lifetime]: through [connector] where one is given, else straight to the endpoint's host and port,
 * after the dropper's delay and not while the connection is dropped. The channel is closed when the lifetime ends.
 */
internal class ConnectCoroutine(
  private val endpoint: ClientEndpoint,
  private val lifetime: Lifetime,
  private val progressWindow: ConnectionProgressWindow?,
  private val connector: ClientConnector?,
) : suspend (CoroutineScope) -> A {
  override suspend fun invoke(scope: CoroutineScope): A {
    if (connector != null) {
      // A connector takes over entirely, with no dropper check, delay or window; a null result
      // counts as a failure.
      return connector.connect(endpoint.uri, lifetime, progressWindow) ?: throw ConnectionFailedException(endpoint.toString())
    }
    val dropper = ConnectionDropper.dropper
    // Checked before the delay, so a dropped connection fails at once.
    if (dropper.isDropped) throw ConnectionFailedException("$endpoint: the connection is dropped")
    delay(dropper.duration)
    // Shown only after the dropper's delay.
    progressWindow?.show()
    // runInterruptible lets a cancelled coroutine interrupt the blocking open.
    val channel = runInterruptible { SocketChannel.open(InetSocketAddress(endpoint.uri.host, endpoint.uri.port)) }
    // If the lifetime has already ended, no close is registered, so the channel is closed here
    // rather than left open.
    if (!lifetime.onTerminationIfAlive { channel.close() }) {
      channel.close()
      throw ConnectionFailedException(endpoint.toString())
    }
    return A(listOf(channel))
  }
}
