package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.ui.JBColor
import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import java.awt.Color
import javax.swing.JLabel

/** The status beside the host's name: hidden while normal, coloured by how bad it is. */
open class StatusLabel : JLabel() {
  init {
    // Hidden until a status arrives.
    isVisible = false
  }

  fun updateStatus(kind: MetricsStatus, status: String?) {
    text = status
    // Shown only with non-empty text and a non-NORMAL kind. A NORMAL status stays hidden even when
    // it has text.
    isVisible = !status.isNullOrEmpty() && kind != MetricsStatus.NORMAL
    foreground = when (kind) {
      MetricsStatus.NORMAL -> JBColor.foreground()
      // These fixed colours do not follow the theme, unlike the NORMAL foreground.
      MetricsStatus.WARNING, MetricsStatus.WARNING_RESOURCES_LOW -> Color(0xC27D04)
      MetricsStatus.DANGER, MetricsStatus.DANGER_RESOURCES_CRITICAL -> Color(0xDB3B4B)
    }
  }
}
