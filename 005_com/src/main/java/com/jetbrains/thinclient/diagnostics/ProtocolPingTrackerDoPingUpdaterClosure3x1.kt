/*
 * Runs while a ping is unanswered and only ever raises the shown value as the wait grows. It loops
 * until the lifetime ends or its scope is no longer active.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.thinclient.settings.PingSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// While a ping is unanswered, shows the time waited so far once it exceeds the last ping
internal class ProtocolPingTrackerDoPingUpdaterClosure3x1(
  private val lifetime: Lifetime,
  private val tracker: ProtocolPingTracker,
  private val time: Long,
  private val pingProperty: IProperty<Int>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    while (lifetime.isAlive && scope.isActive) {
      // The interval is read on each pass, so a changed setting applies from the next pass. delay
      // also ends the loop when the coroutine is cancelled.
      delay(PingSettings.instance.intervalSetting().currentValue())
      val waited = (System.currentTimeMillis() - time).toInt()
      // Last ping 120 with 80 waited leaves 120; 300 waited sets 300.
      if (waited > pingProperty.value) pingProperty.set(waited)
    }
  }
}
