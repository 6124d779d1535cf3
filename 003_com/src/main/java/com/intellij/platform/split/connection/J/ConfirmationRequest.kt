package com.intellij.platform.split.connection.J

/** Whether a client asks the host to confirm its connection. */
class ConfirmationRequest(private val required: Boolean) {
  /**
   * True when the host must confirm the client's connection.
   */
  fun p(): Boolean = required
}
