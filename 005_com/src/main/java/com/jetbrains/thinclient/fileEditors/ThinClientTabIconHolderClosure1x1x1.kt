/*
 * Suspend lambda that shows the holder's loading spinner only when
 * ThinClientTabIconHolder.isAvailable() returns false.
 */
package com.jetbrains.thinclient.fileEditors

internal class ThinClientTabIconHolderClosure1x1x1(private val holder: ThinClientTabIconHolder) : suspend () -> Unit {
  override suspend fun invoke() {
    if (!ThinClientTabIconHolder.isAvailable()) {
      holder.setLoadingSpinner()
    }
  }
}
