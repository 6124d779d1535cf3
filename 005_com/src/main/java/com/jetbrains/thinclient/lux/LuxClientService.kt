package com.jetbrains.thinclient.lux

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.statistics.WireStatistics
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel

/** The client side of Lux: shows the host's panels, and holds the wire's traffic statistics when they are gathered. */
class LuxClientService {
  /**
   * Null when statistics are not gathered. Volatile, so a newly set value is seen by other
   * threads.
   */
  @Volatile var wireStats: WireStatistics? = null

  /** A Swing panel showing [model] while [lifetime] lasts. */
  fun createPanel(lifetime: Lifetime, luxId: String, model: LxPanel): LuxFrontendPanel {
    val panel = LuxFrontendPanel(luxId)
    // The adapter takes the finished panel, so it is set after construction; it lives for
    // lifetime.
    panel.adapter = LuxFrontendPanelAdapter(lifetime, panel, model)
    return panel
  }

  companion object {
    @JvmStatic
    fun getInstance(): LuxClientService = service<LuxClientService>()
  }
}
