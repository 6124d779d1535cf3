package com.intellij.cwm.plugin.join

import kotlinx.coroutines.delay

/** Runs [action] up to [attempts] times until it does not throw, waiting a second, then [factor] times longer before each next try. */
suspend fun <T> withExponentialRetry(factor: Double, attempts: Int, action: suspend () -> T): T {
  var wait = 1000.0
  // Example: factor 2 and attempts 4 wait 1 s, 2 s, then 4 s between tries. An exception from the
  // last try reaches the caller. With attempts of 1 or less the action runs once, with no retry.
  repeat(attempts - 1) {
    try {
      return action()
    }
    catch (e: Exception) {
      delay(wait.toLong())
      wait *= factor
    }
  }
  return action()
}
