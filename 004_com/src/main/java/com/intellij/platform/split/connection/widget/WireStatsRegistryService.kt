/*
 * Keeps the traffic meters of open wires in one shared service instance; getInstance returns that
 * instance, so every caller sees the same list.
 */
package com.intellij.platform.split.connection.widget

import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.metrics.TrafficMeter
import java.util.concurrent.CopyOnWriteArrayList

/** The traffic meters of the open wires. */
internal class WireStatsRegistryService {
  /**
   * Copy-on-write, so a reader iterates a snapshot while wires are added or removed.
   */
  val registeredWires: MutableList<TrafficMeter> = CopyOnWriteArrayList()

  companion object {
    fun getInstance(): WireStatsRegistryService = service()
  }
}
