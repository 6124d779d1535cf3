/*
 * Suspending callback that passes a message to the TURN client's
 * activateAllocationFromSuccessResponse and returns it.
 */
package com.intellij.platform.split.connection.network.turn

import org.ice4j.message.Message

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
internal class TurnClientAllocateWithAuthTurnRequestClosure1x1(
  private val turnClient: TurnClient,
) : suspend (Message) -> Message {
  override suspend fun invoke(message: Message): Message {
    turnClient.activateAllocationFromSuccessResponse(message = message)
    // Nothing is changed or wrapped; the same instance goes back.
    return message
  }
}
