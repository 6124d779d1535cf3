/*
 * Reports the string value of every CWMHostNotifications.DisplayId entry as a known balloon ID for
 * statistics.
 */
package com.intellij.cwm.plugin.statistics

import com.intellij.cwm.plugin.ui.CWMHostNotifications
import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder

internal class CwmHostBalloonIdsHolder : BalloonIdsHolder {
  override fun getBalloonIds(): List<String> {
    // New DisplayId entries are included automatically, in their declaration order.
    return CWMHostNotifications.DisplayId.values().map { it.value }
  }
}
