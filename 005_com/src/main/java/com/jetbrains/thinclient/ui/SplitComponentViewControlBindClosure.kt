/*
 * Waits for the backend to report a bound component disposed, then removes that component from the
 * owner's cache and cancels its scope.
 */
package com.jetbrains.thinclient.ui

import com.intellij.ui.split.SplitComponentId
import com.jetbrains.rd.platform.codeWithMe.rpc.SplitComponentApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class SplitComponentViewControlBindClosure(
  private val placeId: String,
  private val modelUid: Int,
  private val owner: SplitComponentViewControl,
  private val id: SplitComponentViewControl.SplitComponentIdWithPlace,
  private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(coroutineScope: CoroutineScope) {
    try {
      val api = SplitComponentApi.getInstance()
      val componentId = SplitComponentId(placeId, modelUid)
      api.subscribeOnDispose(componentId).await()
    }
    finally { // On error or on dispose
      // This runs in finally, so a failed subscription or cancellation also clears the entry, and
      // a later bind with the same id then makes a fresh scope.
      owner.cache.remove(id)
      scope.cancel()
    }
  }
}
