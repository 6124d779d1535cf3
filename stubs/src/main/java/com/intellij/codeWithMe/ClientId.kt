// Stand-in for the host platform: the id of a client (a local or remote user) of the IDE.
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    private val current = ThreadLocal<ClientId?>()

    /** The id of the host's own (local) user. */
    @JvmStatic val localId: ClientId = ClientId("Host")

    @JvmStatic val currentOrNull: ClientId? get() = current.get()

    /** Runs [action] with [clientId] as the current client id of this thread. */
    @JvmStatic fun <T> withExplicitClientId(clientId: ClientId?, action: () -> T): T {
      val previous = current.get()
      current.set(clientId)
      try {
        return action()
      }
      finally {
        current.set(previous)
      }
    }
  }
}
