/*
 * Provides a toolbar button for table inspections whose appearance follows the table's inspection
 * execution state. Each update runs on the background thread. It derives that state from the
 * DSTableImpl in the event's data context and maps it through TableInspectionActionUtils to
 * visibility, enablement, description and, when available, icon and text. The custom button picks
 * its background only once, from the icon present when the component is created.
 */
package com.intellij.scientific.py.tables.actions

import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.CustomComponentAction
import com.intellij.openapi.actionSystem.impl.ActionButtonWithText
import com.intellij.scientific.py.tables.ScientificPYTablesIcons
import com.intellij.scientific.py.tables.inspections.api.InspectionsExecutionState
import com.intellij.scientific.py.tables.inspections.utils.TableInspectionActionUtils
import com.intellij.scientific.tables.panel.DSTableImpl
import com.intellij.scientific.tables.panel.DS_TABLE_DATA_KEY
import com.intellij.util.ui.JBUI
import java.awt.Color
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.UIManager

class TableInspectionsToolbarAction : TableInspectionsBaseAction(), CustomComponentAction {
  override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.BGT

  override fun createCustomComponent(presentation: Presentation, place: String): JComponent {
    // A warning banner background is used only if the presentation already shows the
    // TableInspections icon at creation time; any other icon gets the plain panel background.
    val color: Color = if (presentation.icon == ScientificPYTablesIcons.TableInspections) {
      JBUI.CurrentTheme.Banner.WARNING_BACKGROUND
    }
    else {
      UIManager.getColor("Panel.background")
    }
    return ActionButtonWithText(this, presentation, place, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE).also { it.background = color }
  }

  override fun update(e: AnActionEvent) {
    // Without a DSTableImpl in the context the presentation is left untouched.
    val table = e.getData(DS_TABLE_DATA_KEY) as? DSTableImpl ?: return
    val tableActionState = TableInspectionActionUtils.determineActionState(table)
    updatePresentation(e, tableActionState)
  }

  fun updatePresentation(e: AnActionEvent, tableActionState: InspectionsExecutionState) {
    val presentation = e.presentation
    presentation.setVisible(TableInspectionActionUtils.isVisibleToolbarAction(tableActionState))
    presentation.setEnabled(TableInspectionActionUtils.isEnabledToolbarAction(tableActionState))
    presentation.setDescription(TableInspectionActionUtils.getDescription(tableActionState))

    // A null pair leaves icon and text as earlier updates set them, so only visibility, enablement
    // and description are refreshed.
    val toolbarPresentation = TableInspectionActionUtils.getIconAndText(tableActionState) ?: return
    setPresentationState(e, toolbarPresentation.first, toolbarPresentation.second)
  }

  private fun setPresentationState(e: AnActionEvent, icon: Icon, text: String?) {
    e.presentation.setIcon(icon)
    // A null text keeps the previous label, so only the icon changes.
    if (text != null) {
      e.presentation.text = text
    }
  }

}
