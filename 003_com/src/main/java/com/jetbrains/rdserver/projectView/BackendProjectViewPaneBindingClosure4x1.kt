/*
 * Captures a binding and an RdFileId so a coroutine can later pass it to expandByIdSuspending.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.rd.ide.model.RdFileId
import kotlinx.coroutines.CoroutineScope

class BackendProjectViewPaneBindingClosure4x1(
  private val binding: BackendProjectViewPaneBinding,
  private val path: RdFileId
) : suspend (CoroutineScope) -> Int {
  /**
   * The scope is ignored, and the binding's Int result is returned unchanged.
   */
  override suspend fun invoke(scope: CoroutineScope): Int {
    return binding.expandByIdSuspending(path)
  }
}
