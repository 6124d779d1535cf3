/*
 * Suspend lambda that calls ThinClientTabIconHolder.isEnabled(), discarding its result, then
 * cancels the given loadingSpinnerWaiting job.
 */
package com.jetbrains.thinclient.fileEditors

import kotlinx.coroutines.Job

internal class ThinClientTabIconHolderClosure1x1x2(private val loadingSpinnerWaiting: Job) : suspend () -> Unit {
  override suspend fun invoke() {
    ThinClientTabIconHolder.isEnabled()
    loadingSpinnerWaiting.cancel()
  }
}
