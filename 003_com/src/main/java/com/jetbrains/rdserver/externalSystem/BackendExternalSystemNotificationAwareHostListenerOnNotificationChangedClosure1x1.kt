/*
 * Suspend function object that sends the captured visibility to the host, then replaces the
 * listener's flags with a new zeroed three-element array unless the timestamp flag is set.
 */
package com.jetbrains.rdserver.externalSystem

import com.jetbrains.rdserver.actions.ActionTimestamp
import kotlinx.coroutines.CoroutineScope

internal class BackendExternalSystemNotificationAwareHostListenerOnNotificationChangedClosure1x1(
  private val host: BackendExternalSystemNotificationAwareHost,
  private val isVisible: Boolean
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Runs before the flag check, so the change is sent whether or not the flags are reset.
    host.sendChange(isVisible)
    // Resets the listener's flags when the timestamp flag is not set
    if (!ActionTimestamp.isFlagSet()) {
      BackendExternalSystemNotificationAwareHost.Listener.setFlags(IntArray(3))
    }
  }
}
