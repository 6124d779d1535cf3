/*
 * Converts a widget presentation into its protocol model and keeps it current. A type-specific
 * coroutine feeds text or icon into the model, and another fills in shortcut and tooltip. All are
 * launched in the host's scope, so the model is returned at once, still empty.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.IconWidgetPresentation
import com.intellij.openapi.wm.TextWidgetPresentation
import com.intellij.openapi.wm.WidgetPresentation
import com.jetbrains.rd.ide.model.IconWidgetPresentationModel
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.TextWidgetPresentationModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Streams the host's status-bar widgets to the client: text or icon as they change, tooltip and shortcut once. */
class BackendStatusBarHost(private val scope: CoroutineScope) {
  fun toProtocol(presentation: WidgetPresentation, widgetModel: PredefinedWidgetModel): WidgetPresentationModel {
    // Only text and icon presentations are known; any other kind throws before anything is
    // launched.
    val model = when (presentation) {
      is TextWidgetPresentation -> TextWidgetPresentationModel().also { scope.launch { BackendStatusBarHostToProtocolClosure2(presentation, it, widgetModel)(this) } }
      is IconWidgetPresentation -> IconWidgetPresentationModel().also { scope.launch { BackendStatusBarHostToProtocolClosure3(presentation, it, widgetModel)(this) } }
      else -> throw IllegalArgumentException("unknown widget presentation " + presentation.javaClass.name)
    }
    scope.launch { updateFrom(presentation, model) }
    return model
  }

  /**
   * The shortcut is set before the tooltip, each awaited in turn inside one child scope.
   */
  private suspend fun updateFrom(presentation: WidgetPresentation, model: WidgetPresentationModel) = kotlinx.coroutines.coroutineScope {
    model.shortcut.set(BackendStatusBarHostUpdateFromClosure(presentation)(this))
    model.tooltip.set(BackendStatusBarHostUpdateFromClosure2(presentation)(this))
  }
}
