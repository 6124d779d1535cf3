package com.jetbrains.rdserver.externalSystem

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import kotlinx.coroutines.launch

/** Tells the client whether the external-system (build tool) reload notification shows. */
class BackendExternalSystemNotificationAwareHost(internal val lifetime: Lifetime) {
  /**
   * Starts false, so the client shows no notification until a change is sent.
   */
  val notificationVisible: Property<Boolean> = Property(false)

  fun sendChange(isVisible: Boolean) {
    notificationVisible.set(isVisible)
  }

  /** Hears the notification change on the host. */
  object Listener {
    fun onNotificationChanged(host: BackendExternalSystemNotificationAwareHost, isVisible: Boolean) {
      // The change runs in a coroutine in the host's lifetime, after this call returns.
      host.lifetime.coroutineScope.launch { BackendExternalSystemNotificationAwareHostListenerOnNotificationChangedClosure1x1(host, isVisible)(this) }
    }

    /** Kept for the closure's call; the listener keeps no flags. */
    @JvmStatic fun setFlags(flags: IntArray) {}
  }
}
