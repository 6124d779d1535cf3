package com.jetbrains.rdserver.daemon

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

/** Holds back sending code markup to a client while others change its documents. */
class BackendMarkupSuppressors(private val session: ClientAppSession) {
  /** Suppresses the markup while any reason given to it lives. */
  class Suppressor {
    /**
     * A list, not a set: the same reason may be given twice, and each lifetime removes one copy,
     * so markup stays held back until both end.
     */
    private val reasons = CopyOnWriteArrayList<String>()

    val isSuppressed: Boolean get() = reasons.isNotEmpty()

    fun suppress(lifetime: Lifetime, reason: String) {
      reasons.add(reason)
      lifetime.onTermination { reasons.remove(reason) }
    }
  }

  val globalSuppressor: Suppressor = Suppressor()

  companion object {
    fun getInstance(session: ClientAppSession): BackendMarkupSuppressors = session.service()
  }
}
