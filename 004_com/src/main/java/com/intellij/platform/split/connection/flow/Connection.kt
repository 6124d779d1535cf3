package com.intellij.platform.split.connection.flow

import com.intellij.platform.split.connection.flow.frame.AckFrame
import com.intellij.platform.split.connection.flow.frame.Frame
import com.jetbrains.rd.util.lifetime.Lifetime

/** A connection that carries frames. */
interface Connection {
  val name: String

  fun send(frame: Frame)

  /** Passes a frame that came from elsewhere on to the other side. */
  fun deliver(frame: Frame) = send(frame)

  /**
   * Only frames that pass filter reach handler, and the subscription is bound to lifetime.
   */
  fun onFrame(lifetime: Lifetime, filter: (frame: Frame) -> Boolean, handler: (frame: Frame) -> Unit)

  fun onError(lifetime: Lifetime, handler: (error: Throwable) -> Unit)

  fun open()

  fun close()

  /** Waits for the next answer of the other side. */
  suspend fun receive(): AckFrame
}
