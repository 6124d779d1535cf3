package com.intellij.cwm.plugin.common

import com.intellij.idea.AppMode

/** Whether the shared-session feature is offered: on an IDE started normally, not on a remote-development host. */
object CodeWithMeAvailabilityService {
  @JvmStatic fun isAvailable(): Boolean = !AppMode.isRemoteDevHost()

  val isAvailable: Boolean
    /**
     * A separate JVM name, since a getter named isAvailable would clash with the function of the
     * same signature.
     */
    @JvmName("isAvailableProperty") get() = isAvailable()
}
