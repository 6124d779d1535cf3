package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.components.service
import com.jetbrains.rd.util.reactive.Property

/** The client's control of an unattended host (an application service): its control session while there is one. */
class ThinClientUnattendedHostControlHost {
  /**
   * Null while no control session exists; observers see each session start and end.
   */
  val session: Property<UnattendedHostControlSession?> = Property(null)

  companion object {
    val instance: ThinClientUnattendedHostControlHost
      get() = service()
  }
}
