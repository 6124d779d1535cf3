package com.intellij.platform.split.connection.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal class ChannelConsumer(
  private val host: ChannelSource,
) {
  // Runs each received action after its connection's delay; the channel is cancelled once consumed.
  suspend fun consume(scope: CoroutineScope) {
    val channel = host.channel
    channel.consume {
      for (action in this) {
        host.delay(action.connection.delay)
        action.action(action.connection.id)
      }
    }
  }
}
