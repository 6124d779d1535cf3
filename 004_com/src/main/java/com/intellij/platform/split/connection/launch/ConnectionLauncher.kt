package com.intellij.platform.split.connection.launch

import com.intellij.platform.split.connection.core.protocol.flow.AckFrame
import kotlinx.coroutines.coroutineScope

internal suspend fun TransportInfo.awaitPingAck(): AckFrame = coroutineScope {
  pingDelayController().awaitAck()
}
