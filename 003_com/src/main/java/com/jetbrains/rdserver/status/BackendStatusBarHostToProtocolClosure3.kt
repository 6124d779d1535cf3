/*
 * Collects the widget's icon flow, skips consecutive equal icons and hands each new one to
 * BackendStatusBarHostToProtocolClosure3x1, which forwards it to the protocol models;
 * collectLatest cancels an unfinished forward as soon as a newer icon arrives.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.IconWidgetPresentation
import com.intellij.openapi.wm.WidgetPresentation
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Invoking requires presentation to be an IconWidgetPresentation, because invoke casts it
 * unchecked and the cast throws otherwise.
 */
internal class BackendStatusBarHostToProtocolClosure3(
  private val presentation: WidgetPresentation,
  private val presentationModel: WidgetPresentationModel,
  private val widgetModel: PredefinedWidgetModel,
) : suspend (CoroutineScope) -> Unit {
  // Follows the widget's icon and forwards every distinct value to the protocol model
  override suspend fun invoke(scope: CoroutineScope) {
    (presentation as IconWidgetPresentation).icon()
      .distinctUntilChanged()
      .collectLatest(BackendStatusBarHostToProtocolClosure3x1(presentationModel, widgetModel))
  }
}
