// Stand-in for the host platform: the platform's data keys.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.wm.StatusBar

object PlatformDataKeys {
  @JvmField val STATUS_BAR: DataKey<StatusBar> = DataKey.create("STATUS_BAR")
}
