// Stand-in for the host platform: the id of a client (a local or remote user) of the IDE.
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    private val threadClientId = ThreadLocal<ClientId?>()

    /** The id of the host's own (local) user. */
    val localId: ClientId = ClientId("Host")

    val currentOrNull: ClientId? get() = threadClientId.get()

    /** The client id of this thread, the local one by default. */
    val current: ClientId get() = currentOrNull ?: localId

    val isCurrentlyUnderLocalId: Boolean get() = current == localId

    /** The current client id as a coroutine context (the stand-in keeps no id in coroutine contexts). */
    fun coroutineContext(): kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext

    fun <T> withClientId(clientId: ClientId?, action: () -> T): T = withExplicitClientId(clientId, action)

    /** Runs [action] with [clientId] as the current client id of this thread. */
    fun <T> withExplicitClientId(clientId: ClientId?, action: () -> T): T {
      val previous = threadClientId.get()
      threadClientId.set(clientId)
      try {
        return action()
      }
      finally {
        threadClientId.set(previous)
      }
    }
  }
}
