/*
 * Suspends while the registry's stale-cleanup loop runs over the registry's lifetime, checking at
 * its interval.
 */
package com.intellij.platform.split.connection.polling

internal class LifetimeTimeoutAwaiter(private val registry: ClientWireRegistry) {
    suspend fun await() {
        // Any non-null holder skips the loop entirely.
        if (ClientWireRegistry.holder != null) return

        registry.runStaleCleanupLoop(registry.lifetime, registry.checkInterval())
    }
}
