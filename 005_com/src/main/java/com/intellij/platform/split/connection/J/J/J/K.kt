package com.intellij.platform.split.connection.J.J.J

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import java.nio.channels.SocketChannel

/** Builds the protocol of a connection over the channels that connected; they are closed when [lifetime] ends. */
class K(private val lifetime: Lifetime) {
  private var channels: List<SocketChannel> = emptyList()

  /**
   * The list is kept as given and is read when the protocol is built, not now.
   */
  fun J(endpoints: List<SocketChannel>) {
    channels = endpoints
  }

  /**
   * The wire closes when either lifetime ends, whichever comes first. Closing a channel that is
   * already closed has no effect, so the second close does nothing.
   */
  fun J(lifetime: Lifetime): WireProtocol {
    val wire = Wire(channels)
    this.lifetime.onTermination { wire.a() }
    lifetime.onTermination { wire.a() }
    // The name is the remote addresses joined with ", ". An empty list gives an empty name.
    return WireProtocol(channels.joinToString { it.remoteAddress.toString() }, wire)
  }

  /** The protocol over one connection's [wire]. */
  class WireProtocol(val name: String, private val wire: Wire) : Protocol() {
    fun J(): Wire = wire
  }

  /** The channels a protocol runs over. */
  class Wire(private val channels: List<SocketChannel>) {
    /**
     * An empty list counts as not open, since all() on an empty list is true.
     */
    val isOpen: Boolean get() = channels.isNotEmpty() && channels.all { it.isOpen }

    /**
     * If one close throws, the channels after it are not closed.
     */
    fun a() = channels.forEach { it.close() }
  }
}
