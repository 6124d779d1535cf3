// Stand-in for the host platform: the IDE's default starter, which would open the IDE frame; no frame is drawn here.
package com.intellij.idea

import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.diagnostic.Logger

open class IdeStarter : ModernApplicationStarter() {
  override val isHeadless: Boolean get() = false

  override suspend fun start(args: List<String>) {
    Logger.getInstance(IdeStarter::class.java).info("IDE started with $args")
  }
}
