package com.jetbrains.thinclient.connection.errors

/** An error of the remote-development backend that ends the link, with the message the user sees. */
class RemoteDevError(private val userMessage: String) : Exception(userMessage) {
  /**
   * The same text as the exception's message, kept for showing to the user.
   */
  fun errorMessage(): String = userMessage
}
