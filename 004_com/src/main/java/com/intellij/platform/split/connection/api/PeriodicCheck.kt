/*
 * Calls the connection check, then waits the interval, repeating while the given scope stays
 * active.
 */
package com.intellij.platform.split.connection.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration

private class PeriodicCheck(
  private val flags: ConnectionFlags,
  private val interval: Duration,
) {
  suspend fun run(scope: CoroutineScope) {
    // The first check runs at once, with no initial delay.
    while (scope.isActive) {
      flags.checkConnection()
      delay(interval)
    }
  }
}
