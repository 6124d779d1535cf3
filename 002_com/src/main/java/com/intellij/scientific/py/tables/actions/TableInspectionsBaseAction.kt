package com.intellij.scientific.py.tables.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.scientific.py.tables.inspections.InspectionsController
import com.intellij.scientific.py.tables.inspections.utils.TableInspectionSupportService
import com.intellij.scientific.tables.panel.DS_TABLE_DATA_KEY

/** Opens the inspections popup of the table in the action's context, for tables the inspections can run on. */
abstract class TableInspectionsBaseAction : DumbAwareAction() {
  override fun actionPerformed(e: AnActionEvent) {
    val project = e.project ?: return
    val table = e.getData(DS_TABLE_DATA_KEY) ?: return
    // Only pandas and Polars frames have inspections; for any other table the action does nothing.
    if (!TableInspectionSupportService.canRunInspection(table)) return
    // There is one controller per table, so reopening the popup keeps a running or finished state.
    InspectionsController.getOrCreate(project, table).showPopup()
  }
}
