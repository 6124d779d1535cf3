package com.intellij.platform.split.connection.api

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Told of each round of a [StatusLoop]. */
fun interface ConnectionStatusWatcher {
  fun checkStatus()
}

/** After [startDelay] ms, asks the watcher for the status every [endDelay] ms while the coroutine is active. */
class StatusLoop(
  private val watcher: ConnectionStatusWatcher,
  private val startDelay: Long,
  private val endDelay: Long,
) {
  /**
   * For example, startDelay 1000 and endDelay 500 check at about 1.0 s, 1.5 s and 2.0 s, plus time
   * spent in checkStatus.
   */
  suspend operator fun invoke() {
    delay(startDelay)
    // Checked before each round, so a cancelled coroutine makes no further check; delay also
    // throws on cancellation.
    while (currentCoroutineContext().isActive) {
      watcher.checkStatus()
      delay(endDelay)
    }
  }
}
