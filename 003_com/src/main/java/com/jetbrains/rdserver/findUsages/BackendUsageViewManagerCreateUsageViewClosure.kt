package com.jetbrains.rdserver.findUsages

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.requests.getEngine
import kotlinx.coroutines.CoroutineScope

internal class BackendUsageViewManagerCreateUsageViewClosure(
  private val session: ClientProjectSession,
  private val manager: BackendUsageViewManager,
  private val usageView: RdUsageView,
  private val lifetime: Lifetime
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Wait until all pending patches are applied before registering the session
    session.appSession.getEngine().awaitNoPatches()

    val newSessionId = manager.sessionId.incrementAndGet()
    manager.currentClientFindUsagesModel.sessions.put(newSessionId, usageView.usageSession)
    manager.currentClientFindUsagesModel.sessions.advise(lifetime) { event ->
      // Dispose the view once its session is removed from the model
      if (event.key == newSessionId && event.newValueOpt == null) {
        Disposer.dispose(usageView)
      }
    }
  }
}
