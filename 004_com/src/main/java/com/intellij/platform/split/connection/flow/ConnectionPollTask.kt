/*
 * Adds a suspending ChannelSource extension that returns only once awaitChannel completes for the
 * given session id.
 */
package com.intellij.platform.split.connection.flow

internal suspend fun ChannelSource.pollConnection(sessionId: Long) {
  awaitChannel(sessionId)
}
