package com.intellij.platform.split.connection.statistics

import com.jetbrains.rd.framework.RdId
import java.util.concurrent.ConcurrentHashMap

/** The wire's traffic statistics in counting mode [mode]; per entity, one [EntityTraffic] each. */
class WireStatistics(private val mode: CountingMode) {
  /**
   * One entry per entity id, made on first use whatever the counting mode.
   */
  private val perEntity = ConcurrentHashMap<RdId, EntityTraffic>()

  fun countingMode(): CountingMode = mode

  /**
   * For a concurrent map, getOrPut may build a spare EntityTraffic under a race, but it always
   * returns the instance that is in the map.
   */
  fun entity(rdid: RdId): EntityTraffic = perEntity.getOrPut(rdid) { EntityTraffic(rdid) }
}
