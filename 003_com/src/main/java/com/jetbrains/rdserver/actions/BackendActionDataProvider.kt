package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.extensions.ExtensionPointName

/** Adds data to the context an action of a client runs with, from what the client's request carries. */
interface BackendActionDataProvider {
  /**
   * Implementations write into sink and read what the client's request carries from snapshot.
   */
  fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot)

  companion object {
    // Implementations are registered under this name in a plugin descriptor.
    @JvmField val EP_NAME: ExtensionPointName<BackendActionDataProvider> = ExtensionPointName("com.intellij.backendActionDataProvider")
  }
}
