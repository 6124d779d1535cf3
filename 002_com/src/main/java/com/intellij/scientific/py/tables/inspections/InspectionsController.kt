/*
 * Keeps one controller per table in the table component's client properties, so repeated requests
 * for the same table reach the same state and popup. Setting executionState drives the popup: a
 * running or completed state updates it, and every other state closes it. The popup's stop
 * callback writes ReadyToRun back into executionState, so stopping closes the popup through the
 * same setter.
 */
package com.intellij.scientific.py.tables.inspections

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.scientific.py.tables.inspections.api.InspectionsExecutionState
import com.intellij.scientific.py.tables.inspections.tree.InspectionsTreeComponent
import com.intellij.scientific.py.tables.inspections.utils.TableInspectionActionUtils
import com.intellij.scientific.tables.panel.DSTableImpl
import com.intellij.ui.popup.AbstractPopup

/**
 * Keeps the inspections state of one table and its popup; it is kept on the table's component, where the toolbar action finds it.
 */
class InspectionsController private constructor(project: Project, private val table: DSTableImpl) {
  // Stopping a run makes the inspections ready to run again, which closes the popup.
  private val popupBuilder = InspectionPopupBuilder(project, InspectionsTreeComponent()) {
    executionState = InspectionsExecutionState.ReadyToRun
  }

  /**
   * Kotlin does not run the custom setter for the initial value, so constructing the controller
   * makes no popup call.
   */
  var executionState: InspectionsExecutionState = InspectionsExecutionState.ReadyToRun
    set(value) {
      field = value
      when (value) {
        is InspectionsExecutionState.Running -> popupBuilder.setRunningState()
        is InspectionsExecutionState.Completed -> popupBuilder.setCompletedState()
        else -> popupBuilder.closePopUp()
      }
    }

  fun showPopup() {
    // The popup learns whether a run is in progress only when it is built; later state changes
    // reach it through the executionState setter.
    val popup = popupBuilder.createPopUp(executionState is InspectionsExecutionState.Running)
    popup.show(TableInspectionActionUtils.computeRelativePoint(table.grid, table, popup as AbstractPopup))
  }

  companion object {
    private val CONTROLLER_KEY = Key.create<InspectionsController>("DSTable.InspectionsController")

    fun findInspectionsController(table: DSTableImpl): InspectionsController? =
      table.component.getClientProperty(CONTROLLER_KEY) as? InspectionsController

    /**
     * A stored controller is reused; only the first call for a table makes a new one and stores it
     * under CONTROLLER_KEY, so later calls with any project get that first controller.
     */
    fun getOrCreate(project: Project, table: DSTableImpl): InspectionsController =
      findInspectionsController(table) ?: InspectionsController(project, table).also { table.component.putClientProperty(CONTROLLER_KEY, it) }
  }
}
