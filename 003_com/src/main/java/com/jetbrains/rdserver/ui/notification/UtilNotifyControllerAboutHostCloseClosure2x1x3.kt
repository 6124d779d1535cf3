/*
 * Bounds a suspended wait with the host close timeout setting and passes the connectionTerminated
 * deferred to the inner closure that does the waiting.
 */
package com.jetbrains.rdserver.ui.notification

import com.jetbrains.rdserver.connection.settings.TimeoutProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration

// Runs the inner wait on the connection termination, bounded by the configured timeout.
internal class UtilNotifyControllerAboutHostCloseClosure2x1x3(
  val connectionTerminated: CompletableDeferred<Unit>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The timeout is read and cast to Duration on every invoke; when it elapses, withTimeout
    // cancels the inner block and throws TimeoutCancellationException to the caller.
    withTimeout(
      TimeoutProvider.instance.hostCloseTimeout().currentValue() as Duration,
      UtilNotifyControllerAboutHostCloseClosure2x1x3x1(connectionTerminated)
    )
  }
}
