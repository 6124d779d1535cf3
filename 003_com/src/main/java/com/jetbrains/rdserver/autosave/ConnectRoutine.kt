/*
 * Holds a handler and an address; run suspends while the handler connects to that address.
 */
package com.jetbrains.rdserver.autosave

import java.net.InetSocketAddress

private class ConnectRoutine(private val connectionRunner: ConnectionHandler, private val address: InetSocketAddress) {
  suspend fun run() {
    connectionRunner.connect(address)
  }
}
