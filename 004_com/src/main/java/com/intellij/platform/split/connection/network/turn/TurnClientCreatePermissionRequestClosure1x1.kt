/*
 * Suspending callback that, when run with a message, updates the TURN client's permissions for the
 * captured peer address and returns the message.
 */
package com.intellij.platform.split.connection.network.turn

import org.ice4j.TransportAddress
import org.ice4j.message.Message

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
internal class TurnClientCreatePermissionRequestClosure1x1(
  private val turnClient: TurnClient,
  private val transportPeerAddress: TransportAddress,
) : suspend (Message) -> Message {

  override suspend fun invoke(message: Message): Message {
    // The captured address, not anything in the message, decides which peer is updated.
    turnClient.updatePeerPermissions(address = transportPeerAddress)
    return message
  }
}
