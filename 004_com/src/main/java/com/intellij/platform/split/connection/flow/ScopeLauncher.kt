/*
 * Starts two coroutines in the caller's scope, one delivering channel events and one running
 * ChannelConsumer.
 */
package com.intellij.platform.split.connection.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScopeLauncher(
    private val owner: FeatureFlags,
    private val connection: Connection
) {
    /**
     * Returns without waiting; cancelling scope stops both jobs.
     */
    fun launch(scope: CoroutineScope) {
        scope.launch {
            scope.collectChannel(owner, connection)
        }

        scope.launch {
            ChannelConsumer(owner).run { consume(scope) }
        }
    }
}
