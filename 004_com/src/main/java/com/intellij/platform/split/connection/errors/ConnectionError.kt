/*
 * Internal connection exception that carries only an optional message.
 */
package com.intellij.platform.split.connection.errors

internal class ConnectionError(
  message: String?,
) : Exception(message) {
}
