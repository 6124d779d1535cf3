package com.jetbrains.thinclient.connection

import kotlinx.coroutines.CoroutineScope

// Runs the given block in the supplied scope; the block never returns normally.
internal class ScopedBlockRunner(private val block: suspend CoroutineScope.() -> Nothing) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.block()
    }
}
