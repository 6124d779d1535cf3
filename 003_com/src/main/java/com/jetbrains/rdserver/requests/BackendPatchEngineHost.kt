package com.jetbrains.rdserver.requests

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** Runs the patch work of a client session in its own scope. */
class BackendPatchEngineHost(private val session: ClientAppSession) {
  /**
   * With a SupervisorJob, one failing child does not cancel the others or the scope. Having no
   * dispatcher, its coroutines run on Dispatchers.Default.
   */
  val scope: CoroutineScope = CoroutineScope(SupervisorJob())

  companion object {
    fun getInstance(session: ClientAppSession): BackendPatchEngineHost = session.service()
  }
}
