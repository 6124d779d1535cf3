package com.jetbrains.thinclient.connection.protocol

import com.intellij.platform.split.connection.network.quic.QuicStreamTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Connects a guest to its host over one of part 004's QUIC transports; [transport] is the one it connected over. */
open class ClientConnector {
  @Volatile var transport: QuicStreamTransport? = null
    private set

  /** Runs [start]; a transport it opens becomes this connector's, and the connector is returned (null when none was opened). */
  protected suspend fun establishConnection(start: suspend (CoroutineScope) -> QuicStreamTransport?): ClientConnector? {
    // coroutineScope returns only once all of [start]'s children finish; a null result leaves any
    // earlier [transport] unchanged.
    val opened = coroutineScope { start(this) } ?: return null
    transport = opened
    return this
  }
}
