package com.jetbrains.thinclient.coroutines

/** A connection the client can make, with the name it shows. */
interface ConnectionHandler {
  val displayName: String

  /**
   * Called from a coroutine; displayName is what the user sees for it.
   */
  suspend fun connect()
}
