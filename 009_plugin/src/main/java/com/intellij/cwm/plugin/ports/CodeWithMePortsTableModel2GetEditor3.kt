/*
 * Cell editor for a port column that lets editing finish only when checkPort reports no error,
 * except that entering the port's current number again skips the check.
 */
package com.intellij.cwm.plugin.ports

import com.intellij.ui.components.fields.ExtendableTextField
import javax.swing.DefaultCellEditor

class CodeWithMePortsTableModel2GetEditor3(private val cellEditor: ExtendableTextField,
                                           private val model: CodeWithMePortsTableModel,
                                           private val port: UiForwardedPort) : DefaultCellEditor(cellEditor) {
    override fun stopCellEditing(): Boolean {
        val editedPortNumber = cellEditor.text
        // For example, port "8080" and text "08080" both parse to 8080, so editing stops without
        // validation.
        if (editedPortNumber.toIntOrNull() != null && port.port.toIntOrNull() != null
            && port.port.toInt() == editedPortNumber.toInt()) {
            return super.stopCellEditing()
        }
        val error = model.checkPort(port, editedPortNumber, cellEditor)
        return if (error == null) {
            super.stopCellEditing()
        }
        else false
    }
}
