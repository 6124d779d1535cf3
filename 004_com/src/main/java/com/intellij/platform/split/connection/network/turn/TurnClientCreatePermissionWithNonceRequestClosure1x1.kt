package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.message.request.CreatePermissionRequest
import org.ice4j.message.Message

// Runs on a CreatePermission response: records the peer permission and passes the response through.
internal class TurnClientCreatePermissionWithNonceRequestClosure1x1(
  private val turnClient: TurnClient,
  private val request: CreatePermissionRequest,
) : suspend (Message) -> Message {
  override suspend fun invoke(response: Message): Message {
    turnClient.updatePeerPermissions(request.transportPeerAddress)
    return response
  }
}
