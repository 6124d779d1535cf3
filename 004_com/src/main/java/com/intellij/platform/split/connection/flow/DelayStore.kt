/*
 * Keeps one Duration in an AtomicReference, so a value set on any thread is what getDelay returns
 * next; it reads as zero until setDelay is called.
 */
package com.intellij.platform.split.connection.flow

import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration

class DelayStore : DelayProvider {
    private val stored = AtomicReference(Duration.ZERO)

    override fun getDelay(): Duration = stored.get()

    override fun setDelay(value: Duration) {
        stored.set(value)
    }
}
