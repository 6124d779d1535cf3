package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.observable.ConnectionState
import com.intellij.platform.split.connection.observable.ObservableProperty
import java.util.concurrent.BlockingDeque

/** A transport over one QUIC stream: bytes to send and bytes received are queued, a wake-up queue rouses its loop. */
abstract class QuicStreamTransport {
  abstract val name: String
  /**
   * Blocking deques let the loop and its callers hand bytes across threads.
   */
  abstract val receivedQueue: BlockingDeque<ByteArray>
  abstract val toSendQueue: BlockingDeque<ByteArray>
  abstract val wakeupQueue: BlockingDeque<Boolean>
  internal abstract val connected: ObservableProperty
}

/** The log line of a connection state change. */
internal fun describe(previous: ConnectionState?, current: ConnectionState): String = "Connection state: $previous -> $current"
