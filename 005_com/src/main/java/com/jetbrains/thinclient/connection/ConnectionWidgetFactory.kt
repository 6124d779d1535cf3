package com.jetbrains.thinclient.connection

import com.intellij.openapi.wm.StatusBarWidgetFactory

/** Makes the status-bar widget that shows the connection to the host. */
class ConnectionWidgetFactory : StatusBarWidgetFactory {
  /**
   * The status bar tells its widgets apart by this id, so it must stay unique.
   */
  override fun getId(): String = "ConnectionWidget"
}
