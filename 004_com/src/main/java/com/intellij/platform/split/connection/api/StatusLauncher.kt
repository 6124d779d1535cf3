/*
 * Starts a status loop for a watcher as a coroutine on the client dispatcher and returns its Job
 * to the caller.
 */
package com.intellij.platform.split.connection.api

import com.intellij.platform.split.connection.client.ClientContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private class StatusLauncher(
  private val watcher: ConnectionStatusWatcher,
  private val startDelay: Long,
  private val endDelay: Long,
) {
  suspend fun launch(scope: CoroutineScope): Job {
    return scope.launch(ClientContext.dispatcher()) {
      // Builds the loop with both delays unchanged and invokes it; the job completes when that
      // call returns.
      StatusLoop(watcher, startDelay, endDelay)()
    }
  }
}
