/*
 * Suspending callback that runs a select-in on the given target for a file context. All three
 * inputs are captured at construction, and the coroutine scope is ignored.
 */
package com.jetbrains.rdserver.projectView

import com.intellij.ide.FileSelectInContext
import com.intellij.ide.SelectInTarget
import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingSelectFromFrontendClosure2(
  val selectInTarget: SelectInTarget,
  val context: FileSelectInContext,
  val requestFocus: Boolean
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(p1: CoroutineScope) {
    // The requestFocus flag is passed through unchanged, so whether focus moves is decided by the
    // target's selectIn.
    selectInTarget.selectIn(context, requestFocus)
    return
  }
}
