package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.ConnectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import java.net.URI

/** Where the client connects to (the connection settings): the link's [uri], and the kind of connection it makes. */
class ClientEndpoint(val uri: URI, val type: ConnectionType = ConnectionType.SPLIT) {
  /**
   * Returns the same value as the uri property.
   */
  fun uri(): URI = uri

  /** Holds this endpoint while a reconnection to it runs; ends when [scope]'s watch is cancelled. */
  suspend fun watch(scope: CoroutineScope): Nothing = awaitCancellation()

  /**
   * The URI alone, so failure messages built from an endpoint show just the link.
   */
  override fun toString(): String = uri.toString()
}
