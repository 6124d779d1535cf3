package com.intellij.cwm.plugin.ports

import com.intellij.ui.components.fields.ExtendableTextField
import com.intellij.util.ui.ColumnInfo
import javax.swing.table.TableCellEditor

/** The "port" column: edited in a text field that is checked when editing stops, and drops its row when left with an invalid port. */
class CodeWithMePortsTableModel2(private val model: CodeWithMePortsTableModel, name: String) : ColumnInfo<UiForwardedPort, String>(name) {
  override fun valueOf(item: UiForwardedPort): String = item.port

  fun getEditor(item: UiForwardedPort): TableCellEditor {
    val cellEditor = ExtendableTextField()
    // On focus loss, the row is dropped if the field holds an invalid port, as PortsTableTest
    // shows.
    cellEditor.addFocusListener(CodeWithMePortsTableModel2GetEditor2(model, item, cellEditor))
    // Editing stops only on a valid port; a taken number keeps the editor open.
    return CodeWithMePortsTableModel2GetEditor3(cellEditor, model, item)
  }
}
