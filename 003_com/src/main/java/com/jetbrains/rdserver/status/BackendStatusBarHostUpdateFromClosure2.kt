/*
 * Returns a widget's tooltip text, possibly null, from a suspend block whose coroutine scope
 * argument goes unused.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.WidgetPresentation
import kotlinx.coroutines.CoroutineScope

internal class BackendStatusBarHostUpdateFromClosure2(
  private val presentation: WidgetPresentation,
) : suspend (CoroutineScope) -> String? {
  override suspend fun invoke(scope: CoroutineScope): String? {
    return presentation.getTooltipText()
  }
}
