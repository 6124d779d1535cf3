/*
 * Coroutine body that, when ThinClientTabIconHolder.isEnabled() is true, suspends for the period
 * from holder.getDelayFromRegistry().
 */
package com.jetbrains.thinclient.fileEditors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ThinClientTabIconHolderLoadingSpinnerWaitingClosure1x1(private val holder: ThinClientTabIconHolder) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (ThinClientTabIconHolder.isEnabled()) {
      // A zero or negative period makes delay return without suspending.
      delay(holder.getDelayFromRegistry())
    }
  }
}
