/*
 * Picks a list cell renderer on each call: when the current ClientId is not local,
 * BeUIDslListRowRenderer wraps renderContent; otherwise the inherited default is used.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.codeWithMe.ClientId
import com.intellij.ui.dsl.listCellRenderer.LcrRow
import com.intellij.ui.dsl.listCellRenderer.impl.DefaultUiDslRendererProvider
import javax.swing.ListCellRenderer

class BeUIDslRendererProvider : DefaultUiDslRendererProvider() {
  // Only remote clients get the custom renderer
  private val isApplicable: Boolean
    get() = !ClientId.isCurrentlyUnderLocalId

  /**
   * The client is checked each time a renderer is requested, not once per provider.
   */
  override fun <T> getLcrRenderer(renderContent: (LcrRow<T>) -> Unit): ListCellRenderer<T> =
    if (isApplicable) BeUIDslListRowRenderer(renderContent) else super.getLcrRenderer(renderContent)
}
