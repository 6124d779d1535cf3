package com.intellij.platform.split.connection.launch

import com.intellij.platform.split.connection.flow.Connection
import com.intellij.platform.split.connection.flow.frame.AckFrame
import com.intellij.platform.split.connection.flow.frame.Frame
import java.nio.ByteBuffer

/**
 * A transport that came up: the frame protocol that runs over it, the frame connection it answers through,
 * and the frame (encoded) to send first once the other side took it.
 */
class TransportInfo(
  val name: String,
  val protocol: TransportProtocol,
  private val sender: Connection,
  private val payload: ByteBuffer,
  private val pingDelayController: PingDelayController,
) {
  /** The other side's answer to this transport. */
  suspend fun ack(): AckFrame = sender.receive()

  /**
   * Each call returns a duplicate with its own position, so reading it never moves the stored
   * buffer.
   */
  fun payload(): ByteBuffer = payload.duplicate()

  fun sender(): Connection = sender

  fun pingDelayController(): PingDelayController = pingDelayController

  companion object {
    /**
     * Always false, so this switch never disables a transport.
     */
    @JvmStatic fun isDisabled(): Boolean = false
  }
}

/** The frame protocol of a transport. */
interface TransportProtocol {
  fun sendFrame(frame: Frame)

  fun isReady(): Boolean

  /** Waits until the other side answers that the transport is ready. */
  suspend fun awaitTransportReady(): AckFrame
}

/** Pings the other side. */
fun interface PingDelayController {
  /** Sends a ping and waits for its answer. */
  suspend fun awaitAck(): AckFrame
}
