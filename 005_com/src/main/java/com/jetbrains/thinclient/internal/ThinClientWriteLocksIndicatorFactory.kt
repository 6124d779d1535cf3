package com.jetbrains.thinclient.internal

import com.intellij.openapi.wm.StatusBarWidgetFactory

/** Makes the status-bar widget that shows the host's write locks. */
class ThinClientWriteLocksIndicatorFactory : StatusBarWidgetFactory {
  /**
   * The status bar tells its widgets apart by this id, so it must stay unique.
   */
  override fun getId(): String = "ThinClientWriteLocksIndicator"
}
