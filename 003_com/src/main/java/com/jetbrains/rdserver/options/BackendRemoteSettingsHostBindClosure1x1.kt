package com.jetbrains.rdserver.options

import kotlinx.coroutines.CoroutineScope

/** Puts the first settings session into the model. */
internal class BackendRemoteSettingsHostBindClosure1x1(private val host: BackendRemoteSettingsHost) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Makes the first session through the same refresh a plug-in change triggers.
    host.requestRefresh()
  }
}
