/*
 * Runs a repeating ping loop as a suspending block, until the lifetime ends or the scope is
 * cancelled. Each round gets a Long from a reflectively resolved static method. It hands that
 * value to an updater closure and a ping-call closure, both started lazily in the given scope. It
 * then waits for the ping job and sleeps for the configured interval.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.codeWithMe.model.ReflectionLookup
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.thinclient.settings.PingSettings
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ProtocolPingTrackerDoPingClosure3(private val lifetime: Lifetime, private val tracker: ProtocolPingTracker, private val pingProperty: IProperty<Int>, private val call: RdCall<Unit, Unit>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (lifetime.isAlive && scope.isActive) {
            // Resolved reflectively; shared by the updater and the ping call of this round
            val arguments = ReflectionLookup.packEmpty()
            val method: Method = ReflectionLookup.resolveMethod(-2222405028651184852L, 126281276252278L)
            val time = try {
                method.invoke(null, *arguments) as Long
            } catch (e: InvocationTargetException) {
                // Rethrows the invoked method's own exception rather than the reflection wrapper.
                throw e.targetException
            }
            val update = scope.async(start = CoroutineStart.LAZY, block = ProtocolPingTrackerDoPingUpdaterClosure3x1(lifetime, tracker, time, pingProperty))
            val ping = scope.async(start = CoroutineStart.LAZY, block = ProtocolPingTrackerDoPingPingCallClosure3x1(call, update, pingProperty, tracker, time))
            ping.start()
            update.start()
            // Only the ping job is joined, so the updater may still be running when the delay
            // begins.
            ping.join()
            delay(PingSettings.instance.intervalSetting().currentValue())
        }
    }
}
