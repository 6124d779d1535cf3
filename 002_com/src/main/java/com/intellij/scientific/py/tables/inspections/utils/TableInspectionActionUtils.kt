/*
 * Maps a table's inspection state to how the inspections UI looks, and works out where to anchor
 * its popup. determineActionState yields the state that all the other functions take as input. It
 * returns SwitchedOff when the table cannot run inspections. Otherwise it returns the controller's
 * current state, or ReadyToRun if the table has no controller yet. The remaining functions are
 * pure mappings from that state to visibility, enablement, icon, text and description, with no
 * shared mutable state.
 */
package com.intellij.scientific.py.tables.inspections.utils

import com.intellij.database.datagrid.DataGrid
import com.intellij.icons.AllIcons
import com.intellij.scientific.py.tables.PyTablesBundle
import com.intellij.scientific.py.tables.ScientificPYTablesIcons
import com.intellij.scientific.py.tables.inspections.InspectionsController
import com.intellij.scientific.py.tables.inspections.api.InspectionsExecutionState
import com.intellij.scientific.tables.panel.DSTableImpl
import com.intellij.ui.AnimatedIcon
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.AbstractPopup

import java.awt.Point

import javax.swing.Icon

import kotlin.math.max

object TableInspectionActionUtils {
  /**
   * Vertical offset in pixels, used only when the grid panel has no top component to measure.
   */
  private const val DEFAULT_HEIGHT_DELTA = 15

  fun determineActionState(table: DSTableImpl) =
    when {
      TableInspectionSupportService.canRunInspection(table) -> {
        // A table that supports inspections but has no controller is treated as not yet started.
        InspectionsController.findInspectionsController(table)?.executionState ?: InspectionsExecutionState.ReadyToRun
      }
      else -> InspectionsExecutionState.SwitchedOff
    }

  /**
   * The toolbar action is hidden before any run (SwitchedOff, ReadyToRun) and shown for any other
   * state.
   */
  fun isVisibleToolbarAction(state: InspectionsExecutionState) = when (state) {
    is InspectionsExecutionState.SwitchedOff -> false
    is InspectionsExecutionState.ReadyToRun -> false
    else -> true
  }

  /**
   * Only a completed run with zero issues disables the action, since there is nothing to open;
   * every other state leaves it enabled.
   */
  fun isEnabledToolbarAction(state: InspectionsExecutionState) = when (state) {
    is InspectionsExecutionState.Completed -> state.issueCount != 0
    else -> true
  }

  /**
   * This is the reverse of the toolbar case for ReadyToRun: before the first run the action
   * appears only in the "more" menu.
   */
  fun isVisibleInMoreAction(state: InspectionsExecutionState) = when (state) {
    is InspectionsExecutionState.ReadyToRun -> true
    else -> false
  }

  /**
   * Null for SwitchedOff tells callers there is nothing to render.
   */
  fun getIconAndText(state: InspectionsExecutionState): Pair<Icon, String>? = when (state) {
    is InspectionsExecutionState.SwitchedOff -> null
    is InspectionsExecutionState.ReadyToRun -> Pair(ScientificPYTablesIcons.TableInspections,
                                                    PyTablesBundle.message("popup.inspections.ready.to.run.text"))
    is InspectionsExecutionState.Running -> Pair(AnimatedIcon.Default.INSTANCE,
                                                 PyTablesBundle.message("popup.inspections.icons.issues.number", state.issueCount))
    is InspectionsExecutionState.Completed -> Pair(
      when (state.issueCount) {
        // A finished run with no issues gets the OK icon; any nonzero count keeps the inspections
        // icon.
        0 -> AllIcons.General.InspectionsOK
        else -> ScientificPYTablesIcons.TableInspections
      }, PyTablesBundle.message("popup.inspections.icons.issues.number", state.issueCount)
    )
    is InspectionsExecutionState.Failed -> TODO()
  }

  fun getDescription(state: InspectionsExecutionState): String = when (state) {
    is InspectionsExecutionState.SwitchedOff -> PyTablesBundle.message("popup.inspections.switched.off.description")
    is InspectionsExecutionState.ReadyToRun -> PyTablesBundle.message("popup.inspections.ready.to.run.description")
    is InspectionsExecutionState.Running -> PyTablesBundle.message("popup.inspections.running.description")
    is InspectionsExecutionState.Completed -> when (state.issueCount) {
      // Zero issues uses a separate message with no count argument.
      0 -> PyTablesBundle.message("popup.inspections.finished.no.issues.description")
      else -> PyTablesBundle.message("popup.inspections.finished.has.issues.description", state.issueCount)
    }
    is InspectionsExecutionState.Failed -> TODO()
  }

  // Places the popup at the right edge of the table, just below the grid's top component
  fun computeRelativePoint(grid: DataGrid, table: DSTableImpl, popup: AbstractPopup): RelativePoint {
    val heightDelta = grid.panel.topComponent?.height ?: DEFAULT_HEIGHT_DELTA
    val widthDelta = max(popup.preferredContentSize.width, popup.minimumSize.width)
    // For example, a table 800 px wide, a popup preferring 300 px with a 250 px minimum, and a 30
    // px top component give the point (500, 30).
    val relativePointCoordinates = Point(table.component.size.width - widthDelta, heightDelta)
    return RelativePoint(table.component, relativePointCoordinates)
  }

}
