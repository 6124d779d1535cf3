package com.jetbrains.rdserver.requests

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.sync.withLock

// Advances the generation of the global retry timestamp while holding the retry mutex.
internal class BackendAsyncRequestExecutorBindWithModelClosure2(
    private val executor: BackendAsyncRequestExecutor
) : suspend (Lifetime, Unit) -> Unit {
    override suspend fun invoke(lifetime: Lifetime, unit: Unit) {
        executor.retryTimestampMutex.withLock {
            executor.globalRetryTimestamp = executor.globalRetryTimestamp.incrementGeneration()
        }
    }
}
