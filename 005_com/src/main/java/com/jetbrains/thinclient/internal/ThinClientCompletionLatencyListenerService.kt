package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.Lookup
import com.intellij.openapi.components.Service

/** Measures how long completion lists take to show their first items on the frontend. */
@Service(Service.Level.APP)
class ThinClientCompletionLatencyListenerService {
  private var watchStartNanos: Long? = null
  private val latencies = mutableListOf<Long>()

  /** The measured latencies, in milliseconds. */
  val latenciesMillis: List<Long> get() = synchronized(this) { latencies.toList() }

  fun activeLookupChanged(newLookup: Lookup?) {
    // A null lookup leaves the current watch running.
    if (newLookup == null) return
    // A new lookup restarts the watch, so an unfinished earlier watch is not recorded.
    synchronized(this) { watchStartNanos = System.nanoTime() }
    newLookup.addLookupListener(ThinClientCompletionLatencyListenerServiceActiveLookupChangedClosure(newLookup, this))
  }

  fun stopCurrentWatch() {
    synchronized(this) {
      // With no watch running, nothing is recorded, so each watch adds at most one latency.
      val start = watchStartNanos ?: return
      watchStartNanos = null
      // Nanoseconds to whole milliseconds, rounded down: 2,999,999 ns gives 2.
      latencies.add((System.nanoTime() - start) / 1_000_000)
    }
  }
}
