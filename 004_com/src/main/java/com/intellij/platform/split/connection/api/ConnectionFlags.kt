/*
 * Wraps a connection for checks. checkConnection throws IllegalStateException, with the
 * connection's name, when its byte channel is closed. The companion flags return fixed constants.
 */
package com.intellij.platform.split.connection.api

/** Checks on a connection. */
class ConnectionFlags(private val connection: Connection) {
  fun connectionOf(): Connection = connection

  fun checkConnection() {
    check(connection.byteChannel.isOpen) { connection.name + ": the channel is closed" }
  }

  companion object {
    @JvmStatic fun isDisabled(): Boolean = false

    @JvmStatic fun checkOpenOnInit(): Boolean = true
  }
}
