/*
 * Acts as the per-icon collector for the icon flow: it moves to the EDT and passes the models plus
 * the icon to BackendStatusBarHostToProtocolClosure3x1x1.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.application.EDT
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import javax.swing.Icon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackendStatusBarHostToProtocolClosure3x1(
  private val presentationModel: WidgetPresentationModel,
  private val widgetModel: PredefinedWidgetModel,
) : suspend (Icon?) -> Unit {
  // Applies the icon on the EDT
  override suspend fun invoke(icon: Icon?) {
    // A null icon is passed on unchanged to the inner block.
    withContext(Dispatchers.EDT, BackendStatusBarHostToProtocolClosure3x1x1(presentationModel, icon, widgetModel))
  }
}
