package com.jetbrains.rdserver.autosave

import java.net.InetSocketAddress

/** Opens a connection to an address. */
interface ConnectionHandler {
  /**
   * A suspend function, so it can only be called from a coroutine.
   */
  suspend fun connect(address: InetSocketAddress)
}
