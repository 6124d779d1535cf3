// Stand-in for the rd platform: the backend's split components; a component's subscription completes when the backend disposes it
// (the stand-in backend disposes none).
package com.jetbrains.rd.platform.codeWithMe.rpc

import com.intellij.ui.split.SplitComponentId
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class SplitComponentApi {
  fun subscribeOnDispose(id: SplitComponentId): Deferred<Unit> = CompletableDeferred()

  companion object {
    private val instance = SplitComponentApi()
    fun getInstance(): SplitComponentApi = instance
  }
}
