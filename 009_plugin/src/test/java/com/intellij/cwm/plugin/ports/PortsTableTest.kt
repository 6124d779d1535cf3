/*
 * Drives the ports table's port-column editor through a real JTable: a port another row already
 * uses is refused, a free one is written into the edited row, and text that is not a number
 * removes the row once the field loses focus.
 */
package com.intellij.cwm.plugin.ports

import com.intellij.ui.components.fields.ExtendableTextField
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.event.FocusEvent
import javax.swing.DefaultCellEditor
import javax.swing.JTable

class PortsTableTest {
  @Test
  fun `a port cell accepts and stores a free port number, refuses a taken one, and drops its row when left invalid`() {
    val web = UiForwardedPort("8080", PortDirectionType.DIRECT)
    val db = UiForwardedPort("5432", PortDirectionType.REVERSED)
    val model = CodeWithMePortsTableModel(listOf(web, db))
    // Column 1 shows the direction's enum name, so the reversed second row reads REVERSED.
    assertEquals("REVERSED", model.getValueAt(1, 1))

    val editor = (model.columnInfos[0] as CodeWithMePortsTableModel2).getEditor(db) as DefaultCellEditor
    val field = editor.component as ExtendableTextField
    val table = JTable(model).apply { columnModel.getColumn(0).cellEditor = editor }
    // Editing starts on row 1, the db row, so 8080 clashes with web's port and the accepted value
    // lands in db.
    assertTrue(table.editCellAt(1, 0))
    field.text = "8080"
    assertFalse(editor.stopCellEditing())
    field.text = "5433"
    assertTrue(editor.stopCellEditing())
    assertEquals("5433", db.port)
    field.text = "port"
    // Focus loss is fired by hand on each of the field's listeners; with "port" left in the field,
    // the db row leaves the model and only web remains.
    field.focusListeners.forEach { it.focusLost(FocusEvent(field, FocusEvent.FOCUS_LOST)) }
    assertEquals(listOf(web), model.items)
  }
}
