// Stand-in for the host platform: BeDSL helpers (the stand-in's screen is not scaled; balloon positions as model positions).
package com.jetbrains.rd.ui.bedsl.util

import com.intellij.openapi.ui.popup.Balloon
import com.jetbrains.ide.model.uiautomation.BePosition

object BeUtil {
  fun toBePosition(position: Balloon.Position?): BePosition = when (position) {
    Balloon.Position.below -> BePosition.Below
    Balloon.Position.atLeft -> BePosition.Left
    Balloon.Position.atRight -> BePosition.Right
    else -> BePosition.Above
  }

  fun descale(value: Int): Int = value
}
