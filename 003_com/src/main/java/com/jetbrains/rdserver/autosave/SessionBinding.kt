package com.jetbrains.rdserver.autosave

import com.intellij.openapi.client.ClientSession
import java.util.concurrent.ConcurrentHashMap

abstract class SessionBinding(val session: ClientSession) {
  protected abstract val connectionManager: ActionRunner

  init {
    bindings[session] = this
  }

  /** The transport of this session's client. */
  fun transport(): SessionTransport = SessionTransport(session.clientId)

  companion object {
    private val bindings = ConcurrentHashMap<ClientSession, SessionBinding>()

    /** The binding made for the session when it connected. */
    fun getInstance(session: ClientSession): SessionBinding = bindings.getValue(session)
  }
}
