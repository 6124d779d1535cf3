/*
 * Pushes one fixed icon, converted to its protocol form, into an icon widget's protocol model and
 * then signals the widget model that it was updated.
 */
package com.jetbrains.rdserver.status

import com.jetbrains.rd.ide.model.IconWidgetPresentationModel
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import com.jetbrains.rd.ui.icons.toModel
import javax.swing.Icon
import kotlinx.coroutines.CoroutineScope

internal class BackendStatusBarHostToProtocolClosure3x1x1(
  private val presentationModel: WidgetPresentationModel,
  private val icon: Icon?,
  private val widgetModel: PredefinedWidgetModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    (presentationModel as IconWidgetPresentationModel).icon.set(icon?.toModel())
    // A null icon sets the model's icon to null before this fires.
    widgetModel.updated.fire(Unit)
  }
}
