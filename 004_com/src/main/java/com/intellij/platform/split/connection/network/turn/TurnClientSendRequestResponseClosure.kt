/*
 * Adapts a CompletableFuture of a STUN response into a suspending function: the message it
 * completes with is returned, and a failure it completes with is rethrown to the caller.
 */
package com.intellij.platform.split.connection.network.turn

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import org.ice4j.message.Message

// Suspends until the pending response future completes.
internal class TurnClientSendRequestResponseClosure(@JvmField val responseFuture: CompletableFuture<Message>) : suspend (CoroutineScope) -> Message {
    override suspend fun invoke(scope: CoroutineScope): Message {
        return responseFuture.await()
    }
}
