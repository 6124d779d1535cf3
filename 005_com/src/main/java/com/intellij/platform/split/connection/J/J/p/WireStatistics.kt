package com.intellij.platform.split.connection.J.J.p

import com.intellij.platform.split.connection.J.p.c
import com.jetbrains.rd.framework.RdId
import java.util.concurrent.ConcurrentHashMap

/** The wire's traffic statistics in counting mode [mode]; per entity, one [J] each. */
class WireStatistics(private val mode: c) {
  private val perEntity = ConcurrentHashMap<RdId, J>()

  fun J(): c = mode

  fun J(rdid: RdId): J = perEntity.getOrPut(rdid) { com.intellij.platform.split.connection.J.J.p.J(rdid) }
}
