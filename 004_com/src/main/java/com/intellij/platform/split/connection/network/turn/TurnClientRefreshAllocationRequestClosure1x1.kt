package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import org.ice4j.message.Message

// Records the lifetime carried by a refresh response and passes the message on unchanged.
internal class TurnClientRefreshAllocationRequestClosure1x1(private val turnClient: TurnClient) : suspend (Message) -> Message {
    override suspend fun invoke(refreshReq: Message): Message {
        turnClient.updateAllocationLifetime(TurnAttributeCollector.getLifetime(refreshReq))
        return refreshReq
    }
}
