package com.intellij.platform.split.connection.widget

import com.intellij.platform.split.connection.metrics.TrafficMeter

internal object WireStatsPresentationUtil {
  /** The read and write rates of all wires together, brought up to date. */
  fun getWireStatsPresentableText(wires: List<TrafficMeter>): String {
    wires.forEach { it.updateRates() }
    // Integer division: a total of 1536 B/s shows as 1 KB/s, and anything under 1024 as 0.
    return "in ${wires.sumOf { it.readRate } / 1024} KB/s, out ${wires.sumOf { it.writeRate } / 1024} KB/s"
  }
}
