package com.intellij.platform.split.connection.connection

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.jetbrains.thinclient.connection.ClientTransport
import kotlinx.coroutines.CoroutineScope

/** The frontend's current connection: the transport whose protocol was bound last, and the scope of the connection's work. */
@Service(Service.Level.APP)
class FrontendConnectionManager {
  class Connection(val transport: ClientTransport?, val scope: CoroutineScope)

  /**
   * Starts with no transport and with the application-wide split-connection scope.
   */
  @Volatile var connection: Connection = Connection(null, SplitConnectionScopeProvider.getInstance().coroutineScope)
    private set

  fun connected(transport: ClientTransport) {
    // A new Connection is built rather than changed in place, so a reader of the volatile field
    // sees the transport and the scope together. The scope stays the same one.
    connection = Connection(transport, connection.scope)
  }

  companion object {
    val instance: FrontendConnectionManager get() = service<FrontendConnectionManager>()
  }
}
