package com.jetbrains.rdserver.ui.notification

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/** Waits for the connection to end. */
internal class UtilNotifyControllerAboutHostCloseClosure2x1x3x1(private val connectionTerminated: CompletableDeferred<Unit>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Suspends until the deferred completes or the coroutine is cancelled; if the deferred
    // completes exceptionally, await rethrows that exception here.
    connectionTerminated.await()
  }
}
