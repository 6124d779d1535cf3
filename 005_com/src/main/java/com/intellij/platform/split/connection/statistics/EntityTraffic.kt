package com.intellij.platform.split.connection.statistics

import com.jetbrains.rd.framework.RdId

/** The traffic counted for one protocol entity. */
class EntityTraffic(val rdid: RdId) {
  /**
   * Volatile makes each write visible; an increment is still a separate read and a separate write.
   */
  @Volatile var bytesSent: Long = 0
  @Volatile var bytesReceived: Long = 0
}
