package com.intellij.cwm.plugin.ports

import com.intellij.util.ui.ColumnInfo
import javax.swing.JComponent
import javax.swing.table.AbstractTableModel

/** The ports the host forwards to its guests, one row each: the port and its type. */
class CodeWithMePortsTableModel(ports: List<UiForwardedPort>) : AbstractTableModel() {
  /**
   * This is a copy, so removing rows leaves the caller's list unchanged. The row objects
   * themselves are shared.
   */
  val items: MutableList<UiForwardedPort> = ports.toMutableList()
  val columnInfos: List<ColumnInfo<UiForwardedPort, String>> = listOf(CodeWithMePortsTableModel2(this, "Port"), CodeWithMePortsTableModel3("Type"))

  override fun getRowCount(): Int = items.size
  override fun getColumnCount(): Int = columnInfos.size
  override fun getColumnName(column: Int): String = columnInfos[column].name
  override fun getValueAt(rowIndex: Int, columnIndex: Int): Any? = columnInfos[columnIndex].valueOf(items[rowIndex])
  /**
   * Only the port column is editable; a row's type stays as created.
   */
  override fun isCellEditable(rowIndex: Int, columnIndex: Int): Boolean = columnIndex == 0

  override fun setValueAt(aValue: Any?, rowIndex: Int, columnIndex: Int) {
    // Only column 0 is editable, so the value is always stored as the port text.
    items[rowIndex].port = aValue as String
    fireTableCellUpdated(rowIndex, columnIndex)
  }

  fun indexOf(item: UiForwardedPort): Int = items.indexOf(item)

  fun removeRow(index: Int) {
    items.removeAt(index)
    fireTableRowsDeleted(index, index)
  }

  /** The error of [text] as the port of [port] (not a port number, or one another row holds), shown on [component]; null if it is valid. */
  fun checkPort(port: UiForwardedPort, text: String, component: JComponent): String? {
    val number = text.toIntOrNull()
    val error = when {
      // The range check refuses 0, negatives and anything above 65535. For example, "65536" and
      // "0" are both errors.
      number == null || number !in 1..65535 -> "Port must be a number from 1 to 65535"
      // The identity check skips the row being edited, so keeping its own number is no clash. Rows
      // whose port is not a number never clash.
      items.any { it !== port && it.port.toIntOrNull() == number } -> "Port $number is already forwarded"
      else -> null
    }
    // A valid port sets the tooltip back to null.
    component.toolTipText = error
    return error
  }
}
