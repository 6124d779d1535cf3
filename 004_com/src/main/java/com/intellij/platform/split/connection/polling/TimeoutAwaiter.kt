/*
 * Suspends while the registry's expiry loop runs over its lifetime and check interval.
 */
package com.intellij.platform.split.connection.polling

internal class TimeoutAwaiter(private val registry: ClientWireRegistry) {
    suspend fun await() {
        // Returns at once, without looping, when a holder is set.
        if (ClientWireRegistry.holder != null) return

        registry.runExpiryLoop(registry.lifetime, registry.checkInterval())
    }
}
