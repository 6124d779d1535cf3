/*
 * Exception for a closed connection, with optional message and cause.
 */
package com.intellij.platform.split.connection.errors

internal class ConnectionClosedException(
  message: String?,
  cause: Throwable? = null,
) : Exception(message, cause) {

}
