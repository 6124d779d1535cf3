/*
 * A suspend callback that, when expiryGuard() returns null, marks the notification model expired
 * and then terminates the lifetime it was given.
 */
package com.jetbrains.rdserver.ui.notification

import com.jetbrains.codeWithMe.model.NewNotificationModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope

internal class BackendNotificationsHostSendNotificationClosure3x1(
  private val model: NewNotificationModel,
  private val lifetime: LifetimeDefinition
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Nothing is expired while the host-level guard is present
    if (expiryGuard() != null) return
    model.isExpired.set(true)
    // The flag is set before termination, so handlers bound to this lifetime are still attached
    // when isExpired changes.
    lifetime.terminate()
  }
}
