/*
 * Public exception for split connection failures that requires a message.
 */
package com.intellij.platform.split.connection.errors

class SplitConnectionException(
  message: String,
) : Exception(message) {
}
