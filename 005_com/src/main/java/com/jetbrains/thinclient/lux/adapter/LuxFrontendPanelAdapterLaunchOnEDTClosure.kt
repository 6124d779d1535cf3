/*
 * Turns a plain callback into a suspend block that runs it once and ignores the scope.
 */
package com.jetbrains.thinclient.lux.adapter

import kotlinx.coroutines.CoroutineScope

internal class LuxFrontendPanelAdapterLaunchOnEDTClosure(private val runnable: () -> Unit) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    runnable()
  }
}
