/*
 * Suspends until the transport's ping delay controller yields an acknowledgement frame, then
 * returns it.
 */
package com.intellij.platform.split.connection.launch

import com.intellij.platform.split.connection.flow.frame.AckFrame
import kotlinx.coroutines.coroutineScope

internal suspend fun TransportInfo.awaitPingAck(): AckFrame = coroutineScope {
  pingDelayController().awaitAck()
}
