package com.intellij.platform.split.connection.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend fun CoroutineScope.collectChannel(owner: FeatureFlags, connection: Connection) {
    // The channel is cancelled once it has been consumed or the loop fails.
    owner.events.consumeEach { event ->
        owner.awaitSequence(event.sequenceId())
        connection.deliver(event.payload())
    }
}
