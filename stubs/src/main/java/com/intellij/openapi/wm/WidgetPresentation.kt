// Stand-in for the host platform: how a status-bar widget shows.
package com.intellij.openapi.wm

interface WidgetPresentation {
  suspend fun getShortcutText(): String? = null
  suspend fun getTooltipText(): String? = null
}
