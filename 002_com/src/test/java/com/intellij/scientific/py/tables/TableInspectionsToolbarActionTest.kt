/*
 * Runs the registered inspections toolbar action against tables of three data types. It checks
 * what actionPerformed and update do to the presentation. Performing the action attaches an
 * inspections controller to the table, and each test then sets the controller's execution state.
 * Update reads the project and table from the event and shows a count, icon and enablement that
 * follow that state; for a table type with no controller it hides the button.
 */
package com.intellij.scientific.py.tables

import com.intellij.database.datagrid.DataGrid
import com.intellij.database.datagrid.GridPanel
import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.project.Project
import com.intellij.scientific.py.tables.inspections.InspectionsController
import com.intellij.scientific.py.tables.inspections.api.InspectionsExecutionState
import com.intellij.scientific.tables.api.DSDataFrameInfo
import com.intellij.scientific.tables.api.DSTableDataType
import com.intellij.scientific.tables.panel.DSTableImpl
import com.intellij.scientific.tables.panel.DS_TABLE_DATA_KEY
import com.intellij.ui.AnimatedIcon
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JComponent
import javax.swing.JPanel

class TableInspectionsToolbarActionTest {
  /**
   * A bare project object, passed only through the event's data.
   */
  private val project = object : Project {}
  /**
   * The !! fails the test if no action is registered under this id.
   */
  private val action = ActionManager.getInstance().getAction("TableInspectionsToolbarAction")!!

  /**
   * A table over a grid whose panel has no top component. Its frame info is fixed apart from
   * tableType, which is set after construction.
   */
  private fun table(type: DSTableDataType) = DSTableImpl(JPanel(), object : DataGrid {
    override fun getPanel() = object : GridPanel {
      override fun getTopComponent(): JComponent? = null
    }
  }, DSDataFrameInfo(3, 1, listOf("a"), mutableListOf("int64")).apply { tableType = type })

  /**
   * A fresh event with a new presentation on each call, so every update is checked from a clean
   * presentation.
   */
  private fun event(table: DSTableImpl) = AnActionEvent(Presentation(), mapOf(CommonDataKeys.PROJECT to project, DS_TABLE_DATA_KEY to table))

  @Test
  fun `performing the action opens the table's inspections, whose run the toolbar button then shows`() {
    val table = table(DSTableDataType.PANDAS_DATA_FRAME)
    action.actionPerformed(event(table))
    // The controller exists only because actionPerformed ran first.
    val controller = InspectionsController.findInspectionsController(table)!!
    // With a controller but no execution state set yet, update leaves the button hidden.
    assertFalse(event(table).also(action::update).presentation.isVisible)

    // While a run is going with 2 issues, the button is shown and enabled, with the count as text
    // and an animated icon.
    controller.executionState = InspectionsExecutionState.Running(2)
    val presentation = event(table).also(action::update).presentation
    assertTrue(presentation.isEnabledAndVisible)
    assertEquals("2 issues", presentation.text)
    assertSame(AnimatedIcon.Default.INSTANCE, presentation.icon)
  }

  @Test
  fun `a run that found nothing disables the button and shows the all-clear icon`() {
    val table = table(DSTableDataType.POLARS_DATA_FRAME)
    action.actionPerformed(event(table))
    // A completed run with 0 issues.
    InspectionsController.findInspectionsController(table)!!.executionState = InspectionsExecutionState.Completed(0)

    val presentation = event(table).also(action::update).presentation
    assertTrue(presentation.isVisible)
    assertFalse(presentation.isEnabled)
    assertSame(AllIcons.General.InspectionsOK, presentation.icon)
    assertEquals("The inspections found no issues", presentation.description)
  }

  @Test
  fun `a NumPy array gets no inspections and its button stays hidden with its text unchanged`() {
    // For a NumPy array, performing the action attaches no controller.
    val table = table(DSTableDataType.NUMPY_ARRAY)
    action.actionPerformed(event(table))
    assertNull(InspectionsController.findInspectionsController(table))

    // The text is preset to "before", so the assertion shows that update did not touch it.
    val e = event(table).apply { presentation.text = "before" }.also(action::update)
    assertFalse(e.presentation.isVisible)
    assertEquals("before", e.presentation.text)
  }
}
