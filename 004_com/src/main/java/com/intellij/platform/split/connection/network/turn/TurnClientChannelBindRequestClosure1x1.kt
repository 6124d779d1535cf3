/*
 * Suspending callback that, once run with a message, marks the client's channel record for the
 * captured channel number and peer as ACTIVE, restarts its lifetime and returns the message.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.data.ChannelState
import org.ice4j.TransportAddress
import org.ice4j.message.Message
import java.net.InetSocketAddress

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
internal class TurnClientChannelBindRequestClosure1x1(
  private val turnClient: TurnClient,
  private val channelNumber: Char,
  private val peerAddress: TransportAddress,
) : suspend (Message) -> Message {

  override suspend fun invoke(message: Message): Message {
    // The cast works because ice4j's TransportAddress extends InetSocketAddress; the message
    // itself is not read.
    turnClient.getOrPutChannelInfo(channelNumber, peerAddress as InetSocketAddress).apply {
      state.set(ChannelState.ACTIVE)
      updateChannelLifetimeFromNow()
    }
    return message
  }
}
