package com.jetbrains.thinclient.lux.swing

import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import java.awt.Graphics
import javax.swing.JPanel

/** The Swing panel in which a host panel is drawn; its local components are placed by their bounds. */
class LuxFrontendPanel(val luxId: String) : JPanel(null) {
  /**
   * Set only from this module; until then, the panel paints its background and nothing of the host
   * panel.
   */
  var adapter: LuxFrontendPanelAdapter? = null
    internal set

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    adapter?.paintComponent(g)
  }

  interface LuxComponentSignalListener {
    fun signalReceived(name: String, value: Any?)
    fun signalSent(name: String, value: Any?)
  }
}
