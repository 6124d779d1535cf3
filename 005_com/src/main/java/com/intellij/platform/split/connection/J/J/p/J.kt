package com.intellij.platform.split.connection.J.J.p

import com.jetbrains.rd.framework.RdId

/** The traffic counted for one protocol entity. */
class J(val rdid: RdId) {
  @Volatile var bytesSent: Long = 0
  @Volatile var bytesReceived: Long = 0
}
