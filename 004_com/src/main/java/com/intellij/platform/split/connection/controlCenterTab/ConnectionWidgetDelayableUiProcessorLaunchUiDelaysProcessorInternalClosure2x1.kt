/*
 * Repeatedly freezes the UI thread for the given duration, then lets it run for one second,
 * looping until the coroutine is cancelled. A null delay returns at once. Otherwise each freeze
 * spins on the EDT, sleeping in slices and checking cancellation between slices.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.application.EDT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

internal class ConnectionWidgetDelayableUiProcessorLaunchUiDelaysProcessorInternalClosure2x1 : suspend (Duration?) -> Unit {
    override suspend fun invoke(uiDelay: Duration?) {
        if (uiDelay == null) return
        // Slices are capped at 100 ms, so cancellation is noticed within about that long: 30 ms
        // gives 30 ms slices, and 250 ms gives 100 ms slices.
        val threadSleepDelay = if (uiDelay.toLong(DurationUnit.MILLISECONDS) < 100) {
            uiDelay.toLong(DurationUnit.MILLISECONDS)
        } else {
            100L
        }
        while (true) {
            coroutineScope {
                val innerScope = this
                /**
                 * blocks the EDT for uiDelay
                 */
                withContext(Dispatchers.EDT) {
                    /**
                     * performs spinwait loop with only system time check
                     */
                    val begin = System.nanoTime()
                    while (System.nanoTime() < begin + uiDelay.inWholeNanoseconds) {
                        // Throws if the scope is cancelled, which is what ends the infinite loop
                        // while the EDT is blocked.
                        innerScope.ensureActive()
                        java.lang.Thread.sleep(threadSleepDelay)
                    }
                }
            }
            // Suspends without holding the EDT, so the UI can run between freezes.
            delay(1.seconds)
        }
    }
}
