package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.IProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Pings the other side; once it answers, stops the updater and shows the round-trip time
internal class ProtocolPingTrackerDoPingPingCallClosure3x1(
  private val call: RdCall<Unit, Unit>,
  private val update: Deferred<Unit>,
  private val pingProperty: IProperty<Int>,
  private val tracker: ProtocolPingTracker,
  private val time: Long,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      call.startSuspending(Unit)
      // Round trip in milliseconds, counted from time, which was taken before the call.
      pingProperty.set((System.currentTimeMillis() - time).toInt())
    }
    finally {
      // Cancelled whether the call answered or failed, so the updater never outlives its ping.
      update.cancel()
    }
  }
}
