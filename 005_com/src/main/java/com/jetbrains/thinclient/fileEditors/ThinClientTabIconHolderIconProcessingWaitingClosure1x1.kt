/*
 * Coroutine body that suspends on the composite's waitForAvailable() only while
 * ThinClientTabIconHolder.isEnabled() is true, and otherwise returns at once; the passed
 * CoroutineScope is unused.
 */
package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import kotlinx.coroutines.CoroutineScope

internal class ThinClientTabIconHolderIconProcessingWaitingClosure1x1(private val composite: EditorComposite) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (ThinClientTabIconHolder.isEnabled()) {
      composite.waitForAvailable()
    }
  }
}
