package com.intellij.platform.split.connection.polling

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.launch.TransportInfo
import com.jetbrains.rd.util.lifetime.Lifetime

/** A client's wire as the [ClientWireRegistry] keeps it; [stampMillis] is when it was stamped (null: not stamped). */
class WireEntry(val connection: Wire) {
  /**
   * Milliseconds. It is volatile, so other threads see a new stamp without locking.
   */
  @Volatile var stampMillis: Long? = null

  interface Wire {
    val connectionState: State
    val protocol: Protocol

    fun close()
  }

  interface State {
    val id: ClientId
    val name: String
    val presentableName: String
    val transportInfo: TransportInfo?

    /** The bytes the wire holds. */
    val byteCount: Long
  }

  interface Protocol {
    val lifetime: Lifetime
  }

  override fun toString(): String = "WireEntry(${connection.connectionState.presentableName}, stamp=$stampMillis)"
}
