/*
 * Exposes a module-internal logger for SocketConnection, both directly and through an object
 * accessor.
 */
package com.intellij.platform.split.connection.api

import com.intellij.openapi.diagnostic.logger

internal val reconnectLog = logger<SocketConnection>()

internal object ReconnectLog {
  fun getLogger() = reconnectLog
}
