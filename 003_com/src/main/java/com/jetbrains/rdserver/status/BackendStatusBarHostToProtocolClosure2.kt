/*
 * Mirrors a text widget's text flow into its protocol model, writing each new value to the model's
 * text property on the EDT and then firing the widget model's updated signal.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.application.EDT
import com.intellij.openapi.wm.TextWidgetPresentation
import com.intellij.openapi.wm.WidgetPresentation
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.TextWidgetPresentationModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

internal class BackendStatusBarHostToProtocolClosure2(
  private val presentation: WidgetPresentation,
  private val presentationModel: WidgetPresentationModel,
  private val widgetModel: PredefinedWidgetModel
) : suspend (CoroutineScope) -> Unit {
  /**
   * Both casts must hold (TextWidgetPresentation and TextWidgetPresentationModel) or they throw;
   * collectLatest cancels an unfinished update when newer text arrives.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    (presentation as TextWidgetPresentation).text()
      .distinctUntilChanged()
      .collectLatest { text ->
        // The protocol model is updated on the EDT
        withContext(Dispatchers.EDT) {
          (presentationModel as TextWidgetPresentationModel).text.set(text ?: "")
          // Fired after the set, so listeners see the new text, with null text stored as an empty
          // string.
          widgetModel.updated.fire(Unit)
        }
      }
  }
}
