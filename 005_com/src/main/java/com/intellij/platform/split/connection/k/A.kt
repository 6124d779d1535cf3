package com.intellij.platform.split.connection.k

import java.nio.channels.SocketChannel

/** A launched connection: the channels that connected to the endpoint. */
class A(private val channels: List<SocketChannel>) {
  /**
   * The list is returned as given, not copied.
   */
  fun J(): List<SocketChannel> = channels
}
